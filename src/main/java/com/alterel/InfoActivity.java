/*
 * Displays the information layout and shows or hides its bottom ad banner based on the stored
 * purchase flag. The preferences handle is fetched once in onCreate, and the flag is rechecked in
 * each onResume, so the banner disappears when the screen comes back after a purchase.
 */
package com.alterel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfoActivity extends Activity {
	AdView mAdView;
	RelativeLayout relbottom;
	SharedPreferences sharedPref;
	/**
	 * Same file name and key as the exercise list screen, so both screens read one shared flag.
	 */
	public static String SHARED_PREF_CHECK_PRO="shared-pref-30day";
	public static String SHARED_PREF_PURCHASED="purchased";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);

		mAdView=(AdView)findViewById(R.id.adView);
		relbottom=(RelativeLayout)findViewById(R.id.relbottom);
		sharedPref=getSharedPreferences(SHARED_PREF_CHECK_PRO,Activity.MODE_PRIVATE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A missing flag counts as not purchased; the ad is then shown and a new request loaded on
		// each resume.
		if(sharedPref.getBoolean(SHARED_PREF_PURCHASED, false)==false){
			relbottom.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest =new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}else{
			relbottom.setVisibility(View.GONE);
			mAdView.setVisibility(View.GONE);
		}
	}

	
}
