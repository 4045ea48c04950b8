/*
 * Drives QuizActivity through its package-visible fields: the three answer buttons, questions,
 * currentIndex, totalQuestions, wrongAnswers and the sound pool sp. button picks the right or a
 * wrong option for the question currently shown. The last answer appends the score to the
 * "resultList" entry of the "results" preferences. MainActivity sums that list when it resumes.
 */
package fi.beltavio.usroadsigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The quiz from the start screen's button to the score dialog and back.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private static QuizActivity startQuiz(MainActivity main)
	{
		main.findViewById(R.id.buttonQuiz).performClick();
		return BrowseTest.follow(main, QuizActivity.class);
	}

	/**
	 * correctIndex is 0 to 2, and a wrong answer takes the next button round. For example, correct
	 * 2 gives (2 + 1) % 3 = 0.
	 */
	private static Button button(QuizActivity quiz, boolean right)
	{
		Button[] buttons = { quiz.answerButton1, quiz.answerButton2, quiz.answerButton3 };
		int correct = quiz.questions.get(quiz.currentIndex).correctIndex;
		return buttons[right ? correct : (correct + 1) % 3];
	}

	@Test
	public void answersPlayTheirSoundCountMissesAndMoveOn() throws Exception
	{
		QuizActivity quiz = startQuiz(Robolectric.buildActivity(MainActivity.class).setup().get());
		assertEquals("Quiz 1/20", quiz.getTitle().toString());
		// The answer buttons stay hidden until the sound pool reports a load. Reporting
		// R.raw.correct as loaded is enough to show them.
		assertEquals(View.INVISIBLE, quiz.answerButton1.getVisibility());
		ShadowSoundPool sounds = shadowOf(quiz.sp);
		sounds.notifyResourceLoaded(R.raw.correct, true);
		assertEquals(View.VISIBLE, quiz.answerButton3.getVisibility());

		// Each option is a distinct label, and the one at correctIndex belongs to the sign shown.
		Map<String, String> labels = new HashMap<String, String>();
		// Each line is split on ";" into a key "field0-field1" and a label, with an empty label
		// when there is no third field. For example, "a;b;c" gives "a-b" mapped to "c", which
		// imageName must match.
		BufferedReader csv = new BufferedReader(new InputStreamReader(quiz.getAssets().open("data.csv")));
		for (String line; (line = csv.readLine()) != null; )
		{
			String[] data = line.split(";");
			labels.put(data[0] + "-" + data[1], data.length > 2 ? data[2] : "");
		}
		// Only the first totalQuestions entries are asked, so only those are checked.
		for (Question question : quiz.questions.subList(0, quiz.totalQuestions))
		{
			Set<String> options = new HashSet<String>();
			for (String option : question.options)
				options.add(option);
			// The three options must be distinct, and none may come from an unlabelled row.
			assertEquals(3, options.size());
			assertFalse(options.contains(""));
			assertEquals(labels.get(question.imageName), question.options[question.correctIndex]);
		}

		button(quiz, true).performClick();
		assertTrue(sounds.wasResourcePlayed(R.raw.correct));
		assertEquals(0, quiz.wrongAnswers);
		button(quiz, false).performClick();
		assertTrue(sounds.wasResourcePlayed(R.raw.wrong));
		assertEquals(1, quiz.wrongAnswers);
		// Idling the main looper runs whatever the clicks posted, after which the title counts two
		// answered questions.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Quiz 3/20", quiz.getTitle().toString());

		// With nothing stored yet, the first score starts the results.
		while (quiz.currentIndex < quiz.totalQuestions)
			button(quiz, true).performClick();
		// Twenty questions with one miss score 19. With no earlier list stored, the list holds
		// only that score.
		assertEquals("[19]", quiz.getSharedPreferences("results", Context.MODE_PRIVATE).getString("resultList", ""));
	}

	@Test
	public void lastAnswerStoresTheLastFiveScoresAndShowsThePoints()
	{
		Context context = RuntimeEnvironment.getApplication();
		context.getSharedPreferences("results", Context.MODE_PRIVATE).edit()
			.putString("resultList", "[1,2,3,4,5]").commit();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		QuizActivity quiz = startQuiz(main.get());
		// Pausing MainActivity here, as happens behind the quiz, lets the later resume re-read the
		// results.
		main.pause();
		// Only the answer at i = 5 is wrong, so exactly one miss is recorded.
		for (int i = 0; i < quiz.totalQuestions; i++)
			button(quiz, i != 5).performClick();

		// The oldest result gives way to the new score, 20 less one miss.
		assertEquals("[2,3,4,5,19]", context.getSharedPreferences("results", Context.MODE_PRIVATE)
			.getString("resultList", ""));
		// The score dialog is titled with R.string.points and shows the score over 20.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.points), shadowOf(dialog).getTitle().toString());
		assertEquals("19 / 20", shadowOf(dialog).getMessage().toString());
		// Confirming the dialog and idling the looper must finish the quiz.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(quiz.isFinishing());

		main.resume();
		// The list now sums to 2 + 3 + 4 + 5 + 19 = 33.
		assertEquals("33 / 100", ((TextView)main.get().findViewById(R.id.textViewSkillPoints)).getText().toString());
	}
}
