/*
 * Requests a share string for the logged-in member through MemberApi. showQrCode turns that string
 * into a bitmap, flattens it onto white and displays it. The result is kept in qrBitmap, and
 * shareQrCode hands it to OnekeyShare. The back button, the share button and the image each get a
 * listener built with this activity.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldatro.api.MemberApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class MyQRCodeActivity extends Activity {
	private Button backButton;
	private Button shareButton;
	private ImageView qrImage;
	private TextView shareText;
	Members currentMember=null;
	ProgressDialog progressDialog=null;
	/**
	 * Null until showQrCode produces a bitmap; shareQrCode passes whatever this holds at that
	 * moment, including null.
	 */
	Bitmap qrBitmap=null;
	
	private View.OnClickListener backClickListener=new MyQRCodeBackListener(this);
	private View.OnClickListener shareClickListener=new MyQRCodeShareClickListener(this);
	
	private View.OnClickListener qrClickListener=new MyQRCodeSaveListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myqr_code);
		currentMember=AppPreferences.getLoginMember(this);
		backButton=(Button)findViewById(R.id.but_back);
		shareButton=(Button)findViewById(R.id.but_share);
		qrImage=(ImageView)findViewById(R.id.img_qr);
		shareText=(TextView)findViewById(R.id.txt_share);
		backButton.setOnClickListener(backClickListener);
		shareButton.setOnClickListener(shareClickListener);
		qrImage.setOnClickListener(qrClickListener);
		if (currentMember!=null){
			loadQrCode();
		}
	}
	
	/**
	 * Relies on currentMember being non-null, which onCreate checks before calling.
	 */
	private void loadQrCode(){
		if (!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			MemberApi.getShareUrl(currentMember.getMemberId(), new MyQRCodeRequestCallBack(this));
		}
		
	}
	
	/**
	 * If any step throws, the exception is caught and the image view keeps its earlier content; if
	 * flattening is the step that throws, qrBitmap may still hold the bitmap from com.zxing.c.a.a.
	 */
	void showQrCode(String code){
		try {
			 qrBitmap = com.zxing.c.a.a(code);
			// Replaces the field with the opaque copy, so sharing also gets the white-backed
			// image.
			qrBitmap=flattenOnWhite(qrBitmap);
			qrImage.setImageBitmap(qrBitmap);
			 
		} catch (Exception e) {
			
		}
	}
	
	private  void showProgress(){
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
	final void shareQrCode(){
		OnekeyShare share=new OnekeyShare();
		share.setImageData(qrBitmap);
		share.setCallback(new MyQRCodeShareListener(this));
		share.show(this);
	}
	
	/**
	 * Builds a new opaque ARGB_8888 bitmap of the same size by blending each pixel over white; the
	 * input bitmap is not changed, and null input gives null.
	 */
	public Bitmap flattenOnWhite(Bitmap bmp) {
        if (bmp !=null){
        	int w = bmp.getWidth();
            int h =bmp.getHeight();
            int[] p = new int[w * h];
            int i = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // i runs in row-major order, so p[y*w + x] holds pixel (x, y), which matches
                    // createBitmap's stride of w.
                    p[i++] = backPixel(bmp.getPixel(x, y));
                }
            }
            return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
        }
        return null;
    }
    
    /**
     * Blends each colour channel with the pixel's own alpha; Color.rgb then gives a fully opaque
     * colour.
     */
    private int backPixel(int p) {
        int a = Color.alpha(p);
        int r = Color.red(p);
        int g = Color.green(p);
        int b = Color.blue(p);
        r = blendChannel(r, a);
        g = blendChannel(g, a);
        b = blendChannel(b, a);
        return Color.rgb(r, g, b);
    }
    
    // Composites one colour channel with the given alpha over a white background.
    private static int blendChannel(int pc, int pa) {
        int na = 255 - pa;
        // Integer division truncates: channel 0 at alpha 128 gives 0 + 127 = 127, alpha 255 keeps
        // the channel unchanged, and alpha 0 gives 255 (white).
        pc = pc * pa / 255 + na;
        return (pc > 255) ? 255 : pc;
    }
	
	
}
