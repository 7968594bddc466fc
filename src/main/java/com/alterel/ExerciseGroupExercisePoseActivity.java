/*
 * Shows the two pose images for one named exercise in a ViewPager, choosing them by matching the
 * exercise_name extra against a fixed set of names. The arrow buttons move through getItem, which
 * sets the arrows' state for the target page, and the page-change listener repeats that after any
 * move. The back icon calls ExerciseGroupActivity.group.back(), first showing an interstitial when
 * online and the purchase flag is unset. onResume shows or hides the banner from the same flag.
 */
package com.alterel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ExerciseGroupExercisePoseActivity extends Activity {
	/**
	 * Static, so these fields hold the buttons of the most recently created instance.
	 */
	static ImageButton imbtnprev, imbtnnext,imbtnprevoriginal,
			imbtnnextoriginal;
	ViewPager viewPager;
	PagerAdapter adap;
	ArrayList<String> arrexercise;
	String exercisename;
	SharedPreferences sharedPref;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
	public static String SHARED_PREF_PURCHASED = "purchased";
	RelativeLayout relbottom;
	ImageView ivback;
	AdView mAdView;
	/**
	 * Created in each onCreate with an ad unit id from a string resource, and loaded only when the
	 * back icon is tapped.
	 */
	private InterstitialAd mInterstitialAd;
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise_pose);

		viewPager = (ViewPager) findViewById(R.id.pager);
		imbtnprev = (ImageButton) findViewById(R.id.btn_prev);
		imbtnnext = (ImageButton) findViewById(R.id.btn_next);
		imbtnprevoriginal = (ImageButton) findViewById(R.id.btn_prev_original);
		imbtnnextoriginal = (ImageButton) findViewById(R.id.btn_next_original);
		ivback = (ImageView) findViewById(R.id.iv_back);
		relbottom = (RelativeLayout) findViewById(R.id.relbottom);
		mAdView = (AdView) findViewById(R.id.adView);
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.interstitial_second_ad_unit_id)); 
		sharedPref = getSharedPreferences(SHARED_PREF_CHECK_PRO, Activity.MODE_PRIVATE);
		// The pager starts on page 0, which onPageSelected does not report, so the previous
		// controls start disabled and hidden.
		imbtnprev.setEnabled(false);
		imbtnprevoriginal.setEnabled(false);
		imbtnprevoriginal.setVisibility(View.INVISIBLE);

		Bundle b = getIntent().getExtras();
		// A missing name falls back to an empty string, which matches none of the branches below.
		exercisename = b.getString("exercise_name", "");
		Log.e("exercise name", "" + exercisename);

		// map the exercise name to its pose image names
		if ((exercisename).equalsIgnoreCase("Bear crawls (Easy)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("bear_crawls_1");
			arrexercise.add("bear_crawls_2");

		} else if ((exercisename).equalsIgnoreCase("Butt kicks (Easy)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("butt_kicks_1");
			arrexercise.add("butt_kicks_2");

		} else if ((exercisename).equalsIgnoreCase("Forward lunge (Advanced)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("forward_lunge_1");
			arrexercise.add("forward_lunge_2");

		}

		else if ((exercisename).equalsIgnoreCase("High knees (Easy)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("high_knees_1");
			arrexercise.add("high_knees_2");
		}
		else if ((exercisename).equalsIgnoreCase("Ice skaters (medium)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("ice_skater_1");
			arrexercise.add("ice_skater_2");

		} else if ((exercisename)
				.equalsIgnoreCase("Mountain climbers (medium/advanced)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("mountain_climber_1");
			arrexercise.add("mountain_climber_2");

		} else if ((exercisename).equalsIgnoreCase("Plyo jacks (Easy/advanced)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("plyo_jacks_1");
			arrexercise.add("plyo_jacks_2");

		}

		else if ((exercisename).equalsIgnoreCase("Power Punches (Medium)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("power_punches_1");
			arrexercise.add("power_punches_2");

		}

		else if ((exercisename).equalsIgnoreCase("Running in place(easy/medium)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("secs_running_in_place_1");
			arrexercise.add("secs_running_in_place_2");
		}

		else if ((exercisename)
				.equalsIgnoreCase("Split lunge jumps(advanced)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("split_lunge_jump_1");
			arrexercise.add("split_lunge_jump_2");
		} else if ((exercisename)
				.equalsIgnoreCase("Squat tuck jumps(advanced)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("squat_tuck_jump_1");
			arrexercise.add("squat_tuck_jump_2");
		} else if ((exercisename).equalsIgnoreCase("Sumo squat(advanced)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("sumo_squats_1");
			arrexercise.add("sumo_squats_2");
		} else if ((exercisename).equalsIgnoreCase("Tuck jumps(medium)")) {
			arrexercise = new ArrayList<String>();
			arrexercise.add("tuck_jump_1");
			arrexercise.add("tuck_jump_2");
					
		}

		// The list size drives the arrow logic below; with two pages, page 0 shows only next and
		// page 1 only previous.
		adap = new ViewPagerAdapter(ExerciseGroupExercisePoseActivity.this,
				arrexercise);
		viewPager.setAdapter(adap);
		ivback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
		
				// show an interstitial before going back, unless offline or purchased
				if (isNetworkAvailable()) {
					if (sharedPref.getBoolean(SHARED_PREF_PURCHASED, false) == false) {
					AdRequest adRequest = new AdRequest.Builder().build();
					mInterstitialAd.loadAd(adRequest);
					// The listener is set right after loadAd. Load results are delivered later on
					// the main thread, so it is in place before onAdLoaded or onAdFailedToLoad
					// fires.
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							mInterstitialAd.show();
						}
						
						
						@Override
						public void onAdClosed() {
							// Leaving waits until the interstitial is dismissed, so the user stays
							// on this screen while it shows.
							ExerciseGroupActivity.group.back();
						}
						
						@Override
						public void onAdFailedToLoad(int errorCode) {
							// A failed load still leaves the screen, so an unavailable ad does not
							// block navigation.
							ExerciseGroupActivity.group.back();
						}
					});					

					}else {
						// With the purchase flag set, no interstitial is requested and the screen
						// is left at once.
						ExerciseGroupActivity.group.back();
					}
				}else{
					// Offline, no load is attempted and the screen is left immediately.
					ExerciseGroupActivity.group.back();
				}

			
			}
		});

		// Both arrows compute their target through getItem, which updates the controls before
		// setCurrentItem animates the move.
		imbtnprev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				viewPager.setCurrentItem(getItem(-1), true);
			}

		});

		imbtnnext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				viewPager.setCurrentItem(getItem(+1), true);
			}

		});

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Fires for arrow moves and swipes alike; at page 0 the previous arrow is set GONE
				// here but INVISIBLE in getItem, so its layout space depends on how the page was
				// reached.
				imbtnprev.setEnabled(position != 0);
				imbtnnext.setEnabled(position != arrexercise.size() - 1);
				if (viewPager.getCurrentItem() == 0) {
					imbtnprevoriginal.setVisibility(View.GONE);
					imbtnnextoriginal.setVisibility(View.VISIBLE);

				} else if (viewPager.getCurrentItem() == arrexercise.size() - 1) {
					imbtnprevoriginal.setVisibility(View.VISIBLE);
					imbtnnextoriginal.setVisibility(View.GONE);
				} else {
					imbtnprevoriginal.setVisibility(View.VISIBLE);
					imbtnnextoriginal.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

	}

	/**
	 * Returns the current page plus i, after setting the arrows for that target. With two poses,
	 * on page 0 with i=+1, the target 1 equals size-1, so next is disabled and hidden while
	 * previous is enabled and shown, and 1 is returned.
	 */
	private int getItem(int i) {
		Log.e("i", "" + (viewPager.getCurrentItem() + i));
		if (viewPager.getCurrentItem() + i == 0) {
			imbtnprev.setEnabled(false);
			imbtnprevoriginal.setVisibility(View.INVISIBLE);
		} else {
			imbtnprev.setEnabled(true);
			imbtnprevoriginal.setEnabled(true);
			imbtnprevoriginal.setVisibility(View.VISIBLE);
			imbtnprevoriginal.setImageResource(R.drawable.icn_prev);
		}
		if ((viewPager.getCurrentItem() + i == (arrexercise.size() - 1))) {
			imbtnnext.setEnabled(false);
			imbtnnextoriginal.setVisibility(View.INVISIBLE);
		} else {
			imbtnnext.setEnabled(true);
			imbtnnextoriginal.setEnabled(true);
			imbtnnextoriginal.setVisibility(View.VISIBLE);
			imbtnnextoriginal.setImageResource(R.drawable.icn_next);
		}

		return viewPager.getCurrentItem() + i;

	}
	/**
	 * True only when an active network exists and reports connected; with no active network,
	 * getActiveNetworkInfo returns null and this returns false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume, so the banner and its bar follow the current purchase flag;
		// each unpurchased resume issues a new banner request.
		if (sharedPref.getBoolean(SHARED_PREF_PURCHASED, false) == false) {
			relbottom.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			relbottom.setVisibility(View.GONE);
			mAdView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		// back key is ignored; navigation goes through the back icon
	}
}
