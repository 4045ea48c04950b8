/*
 * Opens the category list: a click on the main screen's browse button starts CategoriesActivity
 * from the held MainActivity.
 */
package fi.beltavio.usroadsigns;

import android.content.Intent;
import android.view.View;

final class BrowseClickListener implements View.OnClickListener {

	private MainActivity ma;
	
	BrowseClickListener(MainActivity activity)
	{
		ma = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(ma.getBaseContext(), CategoriesActivity.class);
        ma.startActivity(intent);
	}
}
