/* Replacement for the QR encoder the app calls (com.zxing.c.a.a(String)): hands on to com.google.zxing:core. */
package com.zxing.c;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class a {
    /** QR code of the text as a 400x400 black-on-white bitmap. */
    public static Bitmap a(String text) throws WriterException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int w = m.getWidth(), h = m.getHeight();
        int[] p = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                p[y * w + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
    }
}
