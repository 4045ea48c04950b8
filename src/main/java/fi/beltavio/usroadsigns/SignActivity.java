/*
 * Shows one sign in full: the "description" extra as text and the asset signs/<image>.png as the
 * picture, with both extras set by SignClickListener.
 */
package fi.beltavio.usroadsigns;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class SignActivity extends Activity {

	/**
	 * If the asset cannot be opened, the error is only printed and the null stream is handed to
	 * the decoder as is.
	 */
	private Bitmap loadBitmap(String fileName)
	{
		AssetManager am = this.getAssets();
		InputStream is = null;
		try
		{
			is = am.open(fileName);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		try
		{
			if (is != null)
				is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign);
		TextView info = this.findViewById(R.id.textViewInfo);
		info.setText(getIntent().getStringExtra("description"));
		ImageView imageView = this.findViewById(R.id.imageViewSign);
		// The image extra is a code such as 1-12, which gives the path signs/1-12.png.
		imageView.setImageBitmap(loadBitmap("signs/" + getIntent().getStringExtra("image") + ".png"));
	}

}
