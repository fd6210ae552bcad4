// Stand-in for the OBD backend service, which can't be had here: the captcha picture, which draws the code's digits
// with a 5x7 dot font into a grey PNG, and the plain one-colour placeholder for the pictures nobody uploaded (PNGs
// written here, so no fonts or display are needed).
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Captcha {
    // rows of the digits 0-9, two hex chars (5 bits, 0x10 = left column) per row
    private static final String[] FONT = {"0E11131519110E", "040C040404040E", "0E11010204081F", "1F02040201110E",
            "02060A121F0202", "1F101E0101110E", "0608101E11110E", "1F010204080808", "0E11110E11110E", "0E11110F01020C"};
    private static final int SCALE = 4;

    static byte[] png(String code) throws IOException {
        int w = (code.length() * 7 + 3) * SCALE, h = 11 * SCALE;
        byte[][] px = new byte[h][w];
        for (byte[] row : px) java.util.Arrays.fill(row, (byte) 0xE8);
        for (int c = 0; c < code.length(); c++) {
            String g = FONT[code.charAt(c) - '0'];
            for (int y = 0; y < 7; y++) {
                int bits = Integer.parseInt(g.substring(y * 2, y * 2 + 2), 16);
                for (int x = 0; x < 5; x++)
                    if ((bits & (0x10 >> x)) != 0)
                        for (int i = 0; i < SCALE * SCALE; i++)
                            px[(y + 2 + (c % 2)) * SCALE + i / SCALE - SCALE / 2][(c * 7 + x + 2) * SCALE + i % SCALE] = 0x20;
            }
        }
        return encode(w, h, 0, px);
    }

    /** a picture of one colour (0xRRGGBB): the placeholder for a picture that nobody uploaded */
    static byte[] solid(int rgb, int w, int h) throws IOException {
        byte[][] px = new byte[h][w * 3];
        for (byte[] row : px) for (int x = 0; x < w * 3; x++) row[x] = (byte) (rgb >> (16 - x % 3 * 8));
        return encode(w, h, 2, px);
    }

    /** rows of 8-bit grey (colour type 0) or RGB (2) pixels as a PNG */
    private static byte[] encode(int w, int h, int colourType, byte[][] px) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (byte[] row : px) { z.write(0); z.write(row); }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream hdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(hdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, (byte) colourType, 0, 0, 0}); // 8 bits a sample, no interlace
        chunk(d, "IHDR", hdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
