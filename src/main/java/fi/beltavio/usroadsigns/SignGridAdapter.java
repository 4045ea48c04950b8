/*
 * Feeds the category grid: each SignEntry becomes a 70 by 70 image loaded from the signs/70 asset
 * folder, with a click listener that opens the full sign. The context serves for asset access and,
 * through SignClickListener, for starting activities.
 */
package fi.beltavio.usroadsigns;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class SignGridAdapter extends BaseAdapter
{
	Context context;
	List<SignEntry> signs;

	public SignGridAdapter(Context context, List<SignEntry> signs)
	{
		this.context = context;
		this.signs = signs;
	}
	
	private Bitmap loadBitmap(String fileName)
	{
		AssetManager am = context.getAssets();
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
	public final int getCount()
	{
		return signs.size();
	}

	@Override
	public final Object getItem(int pos)
	{
		return signs.get(pos);
	}

	@Override
	public final long getItemId(int pos)
	{
		// Every item reports id 0; SignClickListener identifies a sign by its position instead.
		return 0;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup viewGroup)
	{
		// A new view is built and its bitmap decoded on each call, whatever view is passed in.
		ImageView imageView = new ImageView(context);

		imageView.setImageBitmap(loadBitmap("signs/70/" + signs.get(pos).code + ".png"));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Sizes are pixels and match the small images in signs/70.
		imageView.setLayoutParams(new AbsListView.LayoutParams(70, 70));
		imageView.setOnClickListener(new SignClickListener(this, pos));

	  return imageView;
	}
}
