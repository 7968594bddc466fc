/*
 * Builds the main screen as three tabs, each hosting its own activity, then starts loading one
 * interstitial ad into public static fields and schedules a repeating alarm.
 */
package com.alterel;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TabMyActivity extends TabActivity {
	public static InterstitialAd mInterstitialAd;
	public static AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TabHost tabHost = getTabHost();
		// Each tab's tag doubles as its indicator label, and Levels is added first, so it is the
		// tab shown at start.
		tabHost.addTab(tabHost.newTabSpec("Levels").setIndicator("Levels")
				.setContent(new Intent(this, LevelSelectionActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("Exercises").setIndicator("Exercises")
				.setContent(new Intent(this, ExerciseGroupActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("Info").setIndicator("Info")
				.setContent(new Intent(this, InfoActivity.class)));

		// Each onCreate replaces both static fields with a new ad and request.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		// daily reminder of the next day to do
		new WrappedAlarmManager(this).scheduleRepeatingAlarm(this);
	}
}
