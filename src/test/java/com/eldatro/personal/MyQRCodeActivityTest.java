/*
 * Checks that the QR code screen draws the member's share link and saves the code when it is
 * tapped. The screen is reached through the invitation terms, which must be accepted first. The
 * drawn bitmap is read back with ZXing and compared with the catalogue's shareUrl followed by the
 * member id.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/** My invitation QR code: shown, shared and saved. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyQRCodeActivityTest extends PhoneTest {

	@Test
	public void showsTheShareLinkAsAQrCodeThatATapSaves() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		InvitationActivity invitation = open(personal(), R.id.img_qr);
		invitation.agreeCheckBox.performClick();
		MyQRCodeActivity qr = open(invitation, R.id.but_enter);
		// The bitmap is made asynchronously, so the test waits until qrBitmap is set.
		Phone.idleUntil(() -> qr.qrBitmap != null);
		Bitmap code = qr.qrBitmap;
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		// ZXing reads luminance, so the ARGB pixels are wrapped in an RGBLuminanceSource and
		// binarised before they are decoded.
		BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
		assertEquals(server.catalogue().getString("shareUrl") + id, new QRCodeReader().decode(read).getText());
		qr.findViewById(R.id.but_share).performClick(); // the share sheet (a stand-in that shows nothing)

		// The tap's toast holds the saved file's path after the 已保存到 prefix. The file is named
		// after the member id and must not be empty.
		String saved = tap(qr, R.id.img_qr);
		assertTrue(saved.startsWith("已保存到"));
		File file = new File(saved.substring("已保存到".length()));
		assertEquals(id + ".jpg", file.getName());
		assertTrue(file.length() > 0);
	}
}
