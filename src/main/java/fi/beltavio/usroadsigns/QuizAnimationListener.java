/*
 * Makes the question layout visible again when each fade-in starts, after an option listener has
 * hidden it. While questions remain, it also moves the title to the next question number.
 */
package fi.beltavio.usroadsigns;

import android.view.View;
import android.view.animation.Animation;

final class QuizAnimationListener implements Animation.AnimationListener {

	private QuizActivity qa;
	
	QuizAnimationListener(QuizActivity activity)
	{
		qa = activity;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
		
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		qa.questionLayout.setVisibility(View.VISIBLE);
		// After the last answer currentIndex is totalQuestions, so the title stays at "Quiz 20/20".
		if(qa.currentIndex < qa.totalQuestions)
			qa.setTitle("Quiz " + (qa.currentIndex+1) + "/" + qa.totalQuestions);
	}
}
