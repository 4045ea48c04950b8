/*
 * Closes the quiz: the OK button of the final score dialog calls finish on the held QuizActivity.
 */
package fi.beltavio.usroadsigns;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener 
{
	private QuizActivity qa;
	
	FinishDialogClickListener(QuizActivity activity)
	{
		qa = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
        qa.finish();
	}	
}
