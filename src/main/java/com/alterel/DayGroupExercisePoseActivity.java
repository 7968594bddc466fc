/*
 * Shows exercise poses in a swipeable ViewPager, built from a comma-separated list passed in the
 * launching Intent under Exercise_pose. The arrow buttons move through getItem, which sets the
 * arrows' enabled and visible state for the target page before the pager moves. The page-change
 * listener sets that state again after any move, including swipes. Every resume shows and loads a
 * banner unless the purchase flag is set, and the back icon swaps the hosting group's view to the
 * day group screen.
 */
package com.alterel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.List;

public class DayGroupExercisePoseActivity extends Activity {
	ImageButton imbtnprev,imbtnnext,imbtnprevoriginal,imbtnnextoriginal;
	ViewPager viewPager;
	PagerAdapter adap;
	List<String> arrexercise;
	String exercise_pose;
	ImageView ivback;
	SharedPreferences sharedPref;
	AdView mAdView;
	/**
	 * Preference file and key read in onResume; the purchased boolean defaults to false, so ads
	 * show until it is stored as true.
	 */
	public static String SHARED_PREF_CHECK_PRO="shared-pref-30day";
	public static String SHARED_PREF_PURCHASED="purchased";
	RelativeLayout relbottom;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise_pose);
		
		viewPager= (ViewPager) findViewById(R.id.pager);
		imbtnprev=(ImageButton) findViewById(R.id.btn_prev);
		imbtnnext=(ImageButton) findViewById(R.id.btn_next);
		imbtnprevoriginal=(ImageButton) findViewById(R.id.btn_prev_original);
		imbtnnextoriginal=(ImageButton) findViewById(R.id.btn_next_original);
		ivback=(ImageView) findViewById(R.id.iv_back);	
		relbottom = (RelativeLayout)findViewById(R.id.relbottom);
		mAdView=(AdView)findViewById(R.id.adView);
		sharedPref=getSharedPreferences(SHARED_PREF_CHECK_PRO,Activity.MODE_PRIVATE);
		// The pager starts on page 0, which onPageSelected does not report, so the previous
		// controls start disabled and hidden here.
		imbtnprev.setEnabled(false);
		imbtnprevoriginal.setEnabled(false);
		imbtnprevoriginal.setVisibility(View.INVISIBLE);
		// The launching Intent must carry Exercise_pose, since the split below needs a string to
		// work on.
		Bundle b=getIntent().getExtras();
		exercise_pose=b.getString("Exercise_pose");
		
		// poses arrive as a comma-separated list of image names
		arrexercise=Arrays.asList(exercise_pose.split("\\s*,\\s*"));
		// The split pattern trims spaces around each comma, so a , b,c gives [a, b, c];
		// Arrays.asList wraps that array in a fixed-size list.
		adap=new ViewPagerAdapter(DayGroupExercisePoseActivity.this, arrexercise);
		viewPager.setAdapter(adap);
		ivback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

					// The target screen is started inside LevelSelectionActivity.group's
					// LocalActivityManager under the id DayGroupActivity, and its decor view
					// replaces this screen within the group instead of opening a new window.
					Intent i = new Intent(DayGroupExercisePoseActivity.this, DayGroupExerciseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					 
				 	View view =
				 		LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", i).getDecorView();
				    LevelSelectionActivity.group.replaceView(view);
			}
		});
		
		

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
				// Runs after every page change, from arrows or swipes; at page 0 the previous
				// arrow is set GONE here but INVISIBLE in getItem, which keeps its layout space.
				imbtnprev.setEnabled(position!=0);
				imbtnnext.setEnabled(position!=arrexercise.size()-1);
				if(viewPager.getCurrentItem()==0){
					imbtnprevoriginal.setVisibility(View.GONE);
					imbtnnextoriginal.setVisibility(View.VISIBLE);
					
				}else if(viewPager.getCurrentItem()== arrexercise.size()-1){
					imbtnprevoriginal.setVisibility(View.VISIBLE);
					imbtnnextoriginal.setVisibility(View.GONE);
				}else{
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
	 * Returns the current page plus i, after setting the arrows for that target. With 3 poses, on
	 * page 1 with i=+1, the target 2 equals size-1, so next is disabled and its icon hidden while
	 * previous is enabled, and 2 is returned.
	 */
	private int getItem(int i){
		Log.e("i",""+(viewPager.getCurrentItem() + i));
		if (viewPager.getCurrentItem()+i==0) {
			imbtnprev.setEnabled(false);
			imbtnprevoriginal.setVisibility(View.INVISIBLE);
        } else {
        	imbtnprev.setEnabled(true);
        	imbtnprevoriginal.setEnabled(true);
        	imbtnprevoriginal.setVisibility(View.VISIBLE);
        	imbtnprevoriginal.setImageResource(R.drawable.icn_prev);
        }	
		if ((viewPager.getCurrentItem()+i == (arrexercise.size()-1))) {   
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

	@Override
	protected void onResume() {
		super.onResume();
		// Checked on each resume, so a purchase recorded while this screen was away hides the bar
		// and banner on return.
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

	@Override
	public void onBackPressed() {
		// back key is ignored; navigation goes through the back icon
	}
}
