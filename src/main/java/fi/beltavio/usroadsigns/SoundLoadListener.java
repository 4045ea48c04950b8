/*
 * Makes the three answer buttons visible each time the SoundPool reports a finished load, whatever
 * the status, so answers can be given only once a sound has loaded.
 */
package fi.beltavio.usroadsigns;

import android.media.SoundPool;
import android.view.View;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
	private QuizActivity qa;
	
	SoundLoadListener(QuizActivity activity)
	{
		qa = activity;
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		qa.answerButton1.setVisibility(View.VISIBLE);
		qa.answerButton2.setVisibility(View.VISIBLE);
		qa.answerButton3.setVisibility(View.VISIBLE);
	}
}
