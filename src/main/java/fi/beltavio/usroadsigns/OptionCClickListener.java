/*
 * Handles the third answer button, which is right when correctIndex is 2. It hides the question,
 * plays the matching sound, counts a miss, advances currentIndex, shows what comes next and fades
 * the layout back in.
 */
package fi.beltavio.usroadsigns;

import android.view.View;

final class OptionCClickListener implements View.OnClickListener {
	
	private QuizActivity qa;
	private float volume;
	
	OptionCClickListener(QuizActivity activity, float vol)
	{
		qa = activity;
		volume = vol;
	}

	@Override
	public final void onClick(View view)
	{
		qa.questionLayout.setVisibility(View.INVISIBLE);
		if(qa.questions.get(qa.currentIndex).correctIndex == 2)
			qa.sp.play(qa.correctSoundId, volume, volume, 1, 0, 1);
		else
		{
			qa.sp.play(qa.wrongSoundId, volume, volume, 1, 0, 1);
			qa.wrongAnswers++;
		}
		qa.currentIndex++;
		qa.showQuestion();
		qa.questionLayout.startAnimation(qa.fadeInAnimation);
	}
}
