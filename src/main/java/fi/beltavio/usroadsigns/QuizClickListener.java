/*
 * Starts QuizActivity from the held MainActivity when the main screen's quiz button is clicked.
 */
package fi.beltavio.usroadsigns;

import android.content.Intent;
import android.view.View;

final class QuizClickListener implements View.OnClickListener {
	
	private MainActivity ma;
	
	QuizClickListener(MainActivity activity)
	{
		ma = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(ma.getBaseContext(), QuizActivity.class);
        ma.startActivity(intent);
	}
}
