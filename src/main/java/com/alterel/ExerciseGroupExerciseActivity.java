/*
 * Shows a list of exercise names with images and, while no purchase flag is stored, an ad banner
 * at the bottom. onCreate hides the day header and back controls, reads the names from the
 * Exercise_name string array, and hands them with the drawable ids to CAExerciseExercise to fill
 * the list. onResume rereads shared preferences each time the screen returns, so the banner
 * follows the latest purchase state. The back image's click listener delegates to the static
 * ExerciseGroupActivity.group host.
 */
package com.alterel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ExerciseGroupExerciseActivity extends Activity {
	/**
	 * Static, so it can be reached without a reference to this activity; each onCreate overwrites
	 * it with the newest instance's view.
	 */
	static ListView list_exercise;

	String[] arrlistexercise;
	View line_day;
	RelativeLayout relday,relbottom;
	TextView tvdayno;

	SharedPreferences sharedPref;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
	public static String SHARED_PREF_PURCHASED = "purchased";
	/**
	 * Drawable ids passed to the adapter alongside the exercise names; keep their order in step
	 * with the Exercise_name array.
	 */
	int arrexerimage[] = { R.drawable.bear,
			R.drawable.but_kick, R.drawable.forword_lung,
			R.drawable.high_knees, R.drawable.ice_sketers,
			R.drawable.mountain_climber,
			R.drawable.plyo_jacks,
			R.drawable.power_punch, R.drawable.running_in_place,
			R.drawable.split_lung_jump,
			R.drawable.squat_tuck_jumps, R.drawable.sumo_squat,
			R.drawable.tuck_jump };
	ImageView ivback,ivbackoriginal;
	AdView mAdView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise);
		tvdayno = (TextView) findViewById(R.id.tv_day_no);
		relday = (RelativeLayout) findViewById(R.id.rel_day);
		
		list_exercise = (ListView) findViewById(R.id.list_exercise);
		line_day = findViewById(R.id.lineday);
		ivback=(ImageView) findViewById(R.id.iv_back);
		ivbackoriginal=(ImageView) findViewById(R.id.iv_back_original);
		mAdView=(AdView)findViewById(R.id.adView);
		// The shared activity_exercise layout is used here without its day header, divider or back
		// images, so they start hidden.
		relday.setVisibility(View.GONE);
		line_day.setVisibility(View.GONE);
		ivback.setVisibility(View.GONE);
		ivbackoriginal.setVisibility(View.GONE);
		
		arrlistexercise = new String[15];
		// The array's length comes from the resource, not from any fixed size.
		arrlistexercise = getResources().getStringArray(R.array.Exercise_name);

		relbottom = (RelativeLayout) findViewById(R.id.relbottom);
		list_exercise.setAdapter(new CAExerciseExercise(ExerciseGroupExerciseActivity.this,
				R.layout.row_activity_exercise, arrlistexercise, arrexerimage));
		
		ivback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				ExerciseGroupActivity.group.back();
			}
		});
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Read in onResume rather than onCreate, so a purchase made while this screen was away
		// takes effect on return.
		sharedPref = getSharedPreferences(SHARED_PREF_CHECK_PRO,Activity.MODE_PRIVATE);
		// An absent key counts as false, so ads show until the purchased flag is stored as true.
		if (sharedPref.getBoolean(SHARED_PREF_PURCHASED, false) == false) {
			
			relbottom.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
			// A fresh request is built and loaded on every resume while unpurchased.
			AdRequest adRequest =new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			relbottom.setVisibility(View.GONE);
			mAdView.setVisibility(View.GONE);
		}		
	}
}
