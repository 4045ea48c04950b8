/*
 * Opens SignActivity for one grid cell. It reads the label and code of the SignEntry at the stored
 * position from the adapter's list at click time, not when the listener is created.
 */
package fi.beltavio.usroadsigns;

import android.content.Intent;
import android.view.View;

final class SignClickListener implements View.OnClickListener {
	
	private SignGridAdapter sa;
	private int pos;
	
	SignClickListener(SignGridAdapter adapter, int position)
	{
		sa = adapter;
		pos = position;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(sa.context, SignActivity.class);
		intent.putExtra("description", sa.signs.get(pos).label);
		intent.putExtra("image", sa.signs.get(pos).code);
        sa.context.startActivity(intent);
	}

}
