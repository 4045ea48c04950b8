/*
 * Opens CategoryActivity for the tapped row of the category list, passing the row position as the
 * "cat" extra that the activity reads as its category index.
 */
package fi.beltavio.usroadsigns;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
	private CategoriesActivity ca;

	CategoryItemClickListener(CategoriesActivity activity)
	{
		ca = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		Intent intent = new Intent(ca.getBaseContext(), CategoryActivity.class);
		intent.putExtra("cat", pos);
		ca.startActivity(intent);
	}
}
