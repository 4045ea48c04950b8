/*
 * Runs a 20-question sign quiz. onCreate builds the questions from three categories of data.csv,
 * wires up the answer buttons, sound effects and fade animation, then shows the first question.
 * The option listeners read and advance the shared fields currentIndex, wrongAnswers and
 * questions, then call showQuestion. That method fills in the next question or, once currentIndex
 * reaches totalQuestions, saves the score and shows the result dialog. SoundLoadListener makes the
 * answer buttons visible, and QuizAnimationListener makes the layout visible again.
 */
package fi.beltavio.usroadsigns;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizActivity extends Activity {

	/**
	 * Returns a value in [0, max) from a new Random; max must be positive, as nextInt throws
	 * otherwise.
	 */
	private static int randomIndex(int min, int max)
	{
		Random random = new Random();
		return random.nextInt(max);
	}

	/**
	 * Shared with the option listeners, which play correctSoundId or wrongSoundId through it;
	 * released in onDestroy.
	 */
	SoundPool sp;
	
	/**
	 * If opening the asset fails, the error is printed and the still-null stream is handed to the
	 * decoder.
	 */
	private Bitmap loadBitmap(String fileName)
	{
		AssetManager am = this.getAssets();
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

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private com.google.gson.Gson gson;
	
	private ImageView signImage;
	RelativeLayout questionLayout;
	Button answerButton1;
	Button answerButton2;
	Button answerButton3;
	
	/**
	 * Index in questions of the one on screen; each answer click increments it, and showQuestion
	 * treats reaching totalQuestions as the end of the quiz.
	 */
	int currentIndex = 0;
	/**
	 * Starts at the int default 0; the score is totalQuestions minus this count.
	 */
	int wrongAnswers;
	int correctSoundId;
	int wrongSoundId;
	
	/**
	 * buildQuestions creates 21 questions, so after the shuffle one of them is never shown.
	 */
	int totalQuestions = 20;
		
	/**
	 * Unlike the reader in CategoryActivity, this one skips rows without a third field, so every
	 * entry has a label to show as answer text.
	 */
	private List<SignEntry> loadSigns(String csvFile, int selectedCategory)
	{
		List<SignEntry> signList = new ArrayList<SignEntry>();
		BufferedReader br = null;
		String line;
		
		try
		{
			br = new BufferedReader(new InputStreamReader(getAssets().open(csvFile)));

			while ((line = br.readLine()) != null)
			{
				String data[] = line.split(";");
				if(Integer.parseInt(data[0]) == selectedCategory)
					if(data.length > 2)
						signList.add(new SignEntry(data[2], data[0] + "-" + data[1]));
			}
		}

		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		
		return signList;
	}

	List<Question> questions;

	final void showQuestion()
	{
		// Only this branch reads questions, so the index stays within the 21 built entries.
		if(currentIndex < totalQuestions)
		{
			signImage.setImageBitmap(loadBitmap("signs/" + questions.get(currentIndex).imageName + ".png"));
			answerButton1.setText(questions.get(currentIndex).options[0]);
			answerButton2.setText(questions.get(currentIndex).options[1]);
			answerButton3.setText(questions.get(currentIndex).options[2]);
		}
		else
		{
			//read the past results
			String pref = prefs.getString("resultList", "");
			List<Integer> resultList = gson.fromJson(pref, new ResultListTypeToken(QuizActivity.this).getType());

			//in case we have empty preference
			if(resultList == null)
			{
				resultList = new ArrayList<Integer>();
			}
			
			//add new correct answer count
			resultList.add(totalQuestions - wrongAnswers);
			//keep five results only
			if(resultList.size() > 5)
				resultList.remove(0);
			//save the results back to persistent storage
			String json = gson.toJson(resultList);
			// E.g. with stored [12,15,17,19,20] and a new 18, the 12 at index 0 is dropped and
			// [15,17,19,20,18] is saved, keeping the main screen's sum at 100 or less.
			editor.putString("resultList", json);
			// commit writes synchronously, so the score is stored before the dialog can finish the
			// activity and MainActivity reads it on resume.
			editor.commit();
			
			// Not cancelable, so the only way out is OK, whose listener finishes the activity.
			new AlertDialog.Builder(this)
				.setTitle(R.string.points)
				.setMessage(String.valueOf(totalQuestions - wrongAnswers) + " / " + totalQuestions)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, new FinishDialogClickListener(this))
				.show();
		}
	}

	/**
	 * Draws two different wrong labels from a copy of the list and removes each drawn entry so it
	 * is not drawn again. The loop repeats while the second label equals the first, e.g. when two
	 * signs share a label. The caller has already removed the correct entry, and the list needs at
	 * least two entries with different labels.
	 */
	private String[] pickDistractors(List<SignEntry> signList)
	{
		// Copied so the removals below leave the caller's list untouched.
		List<SignEntry> list = new ArrayList<SignEntry>(signList);
		
		int cur = randomIndex(0, list.size());
		String[] opts = new String[2];
		opts[0] = opts[1] = list.get(cur).label;
		list.remove(cur);
		
		while(opts[1].equals(opts[0]))
		{
			cur = randomIndex(0, list.size());
			opts[1] = list.get(cur).label;
			list.remove(cur);
		}
		
		return opts;
	}
	
	/**
	 * Builds seven questions from each of categories 0, 1 and 2, 21 in all, then shuffles them so
	 * the categories mix. Each correct entry is removed from its category list, so no sign is
	 * asked twice. Its label goes to a random option slot, and the two distractors fill the other
	 * two slots in order.
	 */
	private void buildQuestions(){
		questions = new ArrayList<Question>();
		
		List<List<SignEntry>> lists = new ArrayList<List<SignEntry>>();
		lists.add(loadSigns("data.csv", 0));
		lists.add(loadSigns("data.csv", 1));
		lists.add(loadSigns("data.csv", 2));
		
		for(List<SignEntry> list : lists)
		{
			for(int i = 0; i < 7; i++)
			{
				Question question = new Question();
				
				int index = randomIndex(0, list.size());
				SignEntry correctEntry = list.get(index);
				list.remove(index);
				// A value from 0 to 2 choosing which button is the right one.
				int correct = randomIndex(0, 3);
				question.options[correct] = correctEntry.label;
				question.correctIndex = correct;
				question.imageName = correctEntry.code;
				String[] distractors = pickDistractors(list);
				if(correct == 0)
				{
					question.options[1] = distractors[0];
					question.options[2] = distractors[1];
				}
				else if(correct == 1)
				{
					question.options[0] = distractors[0];
					question.options[2] = distractors[1];
				}
				else if(correct == 2)
				{
					question.options[0] = distractors[0];
					question.options[1] = distractors[1];
				}
				questions.add(question);
			}
		}
		
		Collections.shuffle(questions);
	}

	AlphaAnimation fadeInAnimation;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);

        //initialize Shared Preferences
        prefs = getSharedPreferences("results", Context.MODE_PRIVATE);
        editor = prefs.edit();
        gson = new com.google.gson.Gson();

        // currentIndex is still 0 here, so the title reads "Quiz 1/20".
        setTitle("Quiz " + (currentIndex + 1) + "/" + totalQuestions);
        
		// Must run before the showQuestion call at the end of onCreate, which reads questions.
		buildQuestions();
		
		questionLayout = findViewById(R.id.rlay);

		answerButton1 = findViewById(R.id.buttonA1);
		answerButton2 = findViewById(R.id.buttonA2);
		answerButton3 = findViewById(R.id.buttonA3);

		signImage = findViewById(R.id.imageView1);

		//initialise sound effects
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Up to five sounds at once on the music stream, the same stream the volume keys are tied
		// to just above.
		sp = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// SoundLoadListener makes the answer buttons visible once a sound has finished loading.
		sp.setOnLoadCompleteListener(new SoundLoadListener(this));
		
		//detect current music stream volume
		AudioManager audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		// Fraction of the music stream's maximum, e.g. 6 of 15 gives 0.4, used as both left and
		// right play volume; read once here, so later volume changes do not reach the listeners.
		float currentVolume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		correctSoundId = sp.load(this, R.raw.correct, 1);
		wrongSoundId = sp.load(this, R.raw.wrong, 1);
		
		answerButton1.setOnClickListener(new OptionAClickListener(this, currentVolume));

		answerButton2.setOnClickListener(new OptionBClickListener(this, currentVolume));

		answerButton3.setOnClickListener(new OptionCClickListener(this, currentVolume));

		// Fades from transparent to opaque over 1500 ms; the option listeners start it after
		// hiding the layout, and its start callback shows the layout again.
		fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnimation.setDuration(1500);
		
		fadeInAnimation.setAnimationListener(new QuizAnimationListener(this));
		
		//show the first question
		showQuestion();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Frees the loaded sounds when the activity is destroyed.
		sp.release();
	}

}
