/*
 * Home screen with a banner ad, buttons to browse signs or start the quiz, and a skill total. The
 * total is rebuilt from the scores QuizActivity saves as JSON under "resultList" in the "results"
 * preferences. It is rebuilt on creation and on every resume, so a newly finished quiz shows up
 * when this screen returns.
 */
package fi.beltavio.usroadsigns;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Set in onCreate after setContentView, so showSkillPoints looks up views only once the layout
	 * exists.
	 */
	private boolean created = false;
	
	private void showSkillPoints()
	{
		if(created)
		{
			//load skill points from Shared Preferences
			SharedPreferences prefs = getSharedPreferences("results", Context.MODE_PRIVATE);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			String pref = prefs.getString("resultList", "");
			
			// The empty default means no quiz has been finished yet; the skill views then keep the
			// visibility the layout gives them.
			if(!pref.equals(""))
			{
				List<Integer> resultList = gson.fromJson(pref, new IntegerListTypeToken(MainActivity.this).getType());
				int points = 0;
				//sum all points
				for(int value : resultList)
				{
					points += value;
				}
				TextView textViewSkillPoints = findViewById(R.id.textViewSkillPoints);
				// QuizActivity keeps at most five scores of up to 20 each, so the sum tops out at
				// 100; e.g. stored [18,20,15] shows "53 / 100".
				textViewSkillPoints.setText(String.valueOf(points) + " / 100");
				textViewSkillPoints.setVisibility(View.VISIBLE);
				TextView textViewSkill = findViewById(R.id.textViewSkillText);
				textViewSkill.setVisibility(View.VISIBLE);
			}			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	    AdView adView = this.findViewById(R.id.adView);
	    adView.loadAd(new AdRequest.Builder()
	    	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("4492423187A3BE53CD79651FD3D30F76")
	        .build());
	    
		created = true;       
        showSkillPoints();
		
		Button buttonBrowse = findViewById(R.id.buttonBrowse);
		buttonBrowse.setOnClickListener(new BrowseClickListener(this));
		Button buttonQuiz = findViewById(R.id.buttonQuiz);
		buttonQuiz.setOnClickListener(new QuizClickListener(this));
		
		//privacy policy notice
		new com.a.a.a.b(MainActivity.this).a("http://roadsigns-app.example/privacy/").a();
	}

	@Override
	protected void onResume()
	{		
		// Recomputed here so a score saved by a quiz that just finished appears when this screen
		// comes back.
		showSkillPoints();
		super.onResume();
	}
}
