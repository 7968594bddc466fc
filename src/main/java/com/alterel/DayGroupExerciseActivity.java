/*
 * Shows the exercise list for one day of a 30-day challenge at the level picked on the level
 * selection screen, and records progress as the user ticks exercises off. onCreate clamps the
 * selected day, loads that day's rows through the database method that matches the level string,
 * and hands them to the inner adapter, which draws each row and handles taps. Exercises can only
 * be ticked in order. Once the database count for the day matches the row count, a completion
 * dialog offers sharing and a save step that writes preferences, may show an interstitial, and
 * returns to the day list. Screens are swapped inside LevelSelectionActivity.group rather than
 * started as normal activities.
 */
package com.alterel;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.venmo.view.TooltipView;

import java.util.ArrayList;
import java.util.List;

public class DayGroupExerciseActivity extends Activity{

	/**
	 * Database helper taken from MyApplication; the adapter fetches the same instance in its
	 * constructor.
	 */
	DatabaseHelper db;
	/**
	 * Day whose exercises are shown; after onCreate it is never above 30.
	 */
	int dayno;
	static ListView list_exercise;
	/**
	 * Rows for the day; the adapter keeps this same list, so its size is the row count the
	 * completion check compares against.
	 */
	ArrayList<Exercise> arrlistexercise;

	/**
	 * Name of the preferences file that holds the purchased flag; the adapter opens the same file
	 * under an identical name.
	 */
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
	public static String SHARED_PREF_PURCHASED = "purchased";

	/**
	 * Container of the bottom banner, hidden together with the banner when the purchased flag is
	 * set.
	 */
	RelativeLayout relbottom;
	AdView mAdView;
	/**
	 * Read in onResume and, because the adapter constructor reassigns it, also read by the
	 * adapter's save handler.
	 */
	SharedPreferences sharedPref;
	/**
	 * Static interstitial that is rebuilt on every onResume and then preloaded by startGame.
	 */
	public static InterstitialAd mInterstitialAd;

	/**
	 * Created fresh in each onCreate; the share dialog registers its callbacks with it.
	 */
	public static CallbackManager callbackManager;
	/**
	 * Built on the parent activity because this activity runs inside an activity group; the
	 * Facebook button in the completion dialog uses it.
	 */
	ShareDialog shareDialog;

	ImageView ivback;
	TextView tvdayno;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise);
		
		tvdayno= (TextView)findViewById(R.id.tv_day_no);
		ivback=(ImageView)findViewById(R.id.iv_back);
		list_exercise= (ListView)findViewById(R.id.list_exercise);
		relbottom = (RelativeLayout)findViewById(R.id.relbottom);
		mAdView = (AdView) findViewById(R.id.adView);
		
		// The SDK is initialised before the callback manager and share dialog below are created.
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.activateApp(getParent());

		callbackManager = CallbackManager.Factory.create();
		shareDialog = new ShareDialog(getParent());
		
		// All three callbacks are empty, so the outcome of a share is not acted on.
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
			
			@Override
			public void onSuccess(Sharer.Result result) {
				
			}
			
			@Override
			public void onError(FacebookException error) {
				
			}
			
			@Override
			public void onCancel() {
				
			}
		});
		
		// Must be opened here, before onResume reads the purchased flag from it.
		sharedPref = getSharedPreferences(SHARED_PREF_CHECK_PRO, Context.MODE_PRIVATE);
		
		// Clamps the day to 30: a selected day of 12 stays 12, while 35 becomes 30.
		if(DayActivity.selectday<=30){
			dayno=DayActivity.selectday;
		}else{
			dayno=30;
		}
		
		// Concatenating with an empty string turns the int into text; setText with a bare int
		// would instead look it up as a string resource id.
		tvdayno.setText(""+dayno);
		
		db= MyApplication.getDataBase();
		// Stays empty if levelselect matches none of the six names, which gives an empty list.
		arrlistexercise= new ArrayList<Exercise>();
		// Level names are matched case-insensitively, so "beginner1" picks the same query as
		// "Beginner1".
		if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")){
			arrlistexercise= db.getExerciseDataFromDayBeginner1(dayno);}
			else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")){
				arrlistexercise= db.getExerciseDataFromDayBeginner2(dayno);}
				else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")){
					arrlistexercise= db.getExerciseDataFromDayIntermediate1(dayno);}
					else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")){
						arrlistexercise= db.getExerciseDataFromDayIntermediate2(dayno);}
						else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")){
							arrlistexercise= db.getExerciseDataFromDayAdvance1(dayno);}
							else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")){
								arrlistexercise= db.getExerciseDataFromDayAdvance2(dayno);}
		
		// The adapter gets this activity as its context; its handlers cast that context back to
		// Activity to reach the parent.
		list_exercise.setAdapter(new CADayExercise(DayGroupExerciseActivity.this, R.layout.row_activity_exercise, arrlistexercise));
		
		// The back icon is the route back to the day list, because onBackPressed does nothing.
		ivback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = null; 
				  
				in = new Intent(DayGroupExerciseActivity.this, DayActivity.class);
				// Starts DayActivity through the group's local activity manager under the id
				// "DayGroupActivity", then puts the returned window's decor view in place of the
				// group's current content. Every screen switch in this file uses the same id.
				Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			    View view = window.getDecorView();
				LevelSelectionActivity.group.replaceView(view);
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Back navigation is handled by the back icon only.
	}

	/**
	 * This only preloads the ad: the listener's onAdLoaded is empty, so nothing is shown here. It
	 * needs mInterstitialAd to exist with an ad unit id, which onResume sets up before calling it.
	 */
	public void startGame() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Ads show unless the purchased flag is true; a missing flag counts as not purchased.
		if (sharedPref.getBoolean(SHARED_PREF_PURCHASED, false) == false) {
			relbottom.setVisibility(View.VISIBLE);
			mAdView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			relbottom.setVisibility(View.GONE);
			mAdView.setVisibility(View.GONE);
		}

		// A new interstitial replaces the static one on every resume. startGame is called on both
		// branches, and a freshly built instance has not loaded yet.
		mInterstitialAd = new InterstitialAd(DayGroupExerciseActivity.this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		if (mInterstitialAd != null) {
			if (mInterstitialAd.isLoaded()) {
				startGame();
			} else {
				startGame();
			}
		}
	}

	// Adapter for the exercises of the selected day
	public class CADayExercise extends ArrayAdapter<Exercise> {
		/**
		 * Holds a row's child views in the row's tag, so a recycled row skips findViewById.
		 */
		public class ViewHolder {
			TextView tvexercise;
			ImageView ivexercise;
			TooltipView tooltip;
			LinearLayout relexercise;
		}

		public LayoutInflater inflater;
		/**
		 * Replaced in the constructor by the list that was passed in, so setComplete calls made
		 * here change the same objects the activity holds.
		 */
		ArrayList<Exercise> arrexercise = new ArrayList<Exercise>();
		/**
		 * Set while binding to the complete id of the most recently bound completed row.
		 */
		int completeid=0;
		Context context;
		DatabaseHelper db;
		/**
		 * The "Completeday" preferences, where the tick and save handlers store each level's day,
		 * complete id and finished flag.
		 */
		SharedPreferences sharedPrefcompleteday;
		/**
		 * The adapter's own interstitial, using the second ad unit id. The save button uses it
		 * when the TabMyActivity interstitial is missing or not loaded.
		 */
		private InterstitialAd mInterstitialAd;
		public String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
		public String SHARED_PREF_PURCHASED="purchased";

		public CADayExercise(Context context, int textViewResourceId,
				ArrayList<Exercise> objects) {
			super(context, textViewResourceId, objects);
			this.context=context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			arrexercise = objects;
			db= MyApplication.getDataBase();
			// The adapter declares no sharedPref field, so this line reassigns the enclosing
			// activity's sharedPref to the same preferences file.
			sharedPref = context.getSharedPreferences(SHARED_PREF_CHECK_PRO, Context.MODE_PRIVATE);
			mInterstitialAd = new InterstitialAd(context);
			mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_second_ad_unit_id));
			sharedPrefcompleteday=context.getSharedPreferences("Completeday", Context.MODE_PRIVATE);			
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			// A new row is inflated only when no recycled view is offered; otherwise its holder
			// comes back from the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.row_activity_exercise, null);
				holder.tvexercise = (TextView) convertView
						.findViewById(R.id.row_tv_exercise);
				holder.ivexercise = (ImageView) convertView
						.findViewById(R.id.row_image);
				holder.relexercise = (LinearLayout) convertView
						.findViewById(R.id.relative);
				holder.tooltip=(TooltipView)convertView.findViewById(R.id.tooltip);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Gets the exercise for this row
			final Exercise exercise =  arrexercise.get(position);
			// An exercise text of "0" marks a row without an exercise. Complete id 1 becomes the
			// disabled REST DAY row and is written to the database as completed for this level.
			// This write runs every time the row is bound.
			if (exercise.getExercise().equalsIgnoreCase("0")&&exercise.getComplete_id()==1){
				holder.tvexercise.setText("REST DAY");
				holder.tvexercise.setEnabled(false);
				holder.ivexercise.setVisibility(View.GONE);
				if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")){
					db.setCompleteBeginner1(exercise.getDay(),1);}
					else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")){
						db.setCompleteBeginner2(exercise.getDay(),1);}
						else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")){
							db.setCompleteIntermediate1(exercise.getDay(),1);}
							else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")){
								db.setCompleteIntermediate2(exercise.getDay(),1);}
								else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")){
									db.setCompleteAdvance1(exercise.getDay(),1);}
									else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")){
										db.setCompleteAdvance2(exercise.getDay(),1);}
			}else if (exercise.getExercise().equalsIgnoreCase("0")&&(exercise.getComplete_id()==2||exercise.getComplete_id()==3||exercise.getComplete_id()==4||exercise.getComplete_id()==5||exercise.getComplete_id()==6||exercise.getComplete_id()==7)){
				holder.tvexercise.setText("");
				holder.ivexercise.setVisibility(View.GONE);
				holder.tvexercise.setEnabled(false);
			}else{
				// A normal exercise row has its text enabled and shows the tick image.
				holder.tvexercise.setText(exercise.getExercise());
				holder.tvexercise.setEnabled(true);
				holder.ivexercise.setVisibility(View.VISIBLE);
			}

			// Resets to the cross on every bind because a recycled row may still show a tick. The
			// tag mirrors the drawable id and is the state the click handler reads.
			holder.ivexercise.setImageResource(R.drawable.cross_exercise);
			holder.ivexercise.setTag(R.drawable.cross_exercise);

			// The tooltip is shown only on the first row of day 1.
			if(exercise.getDay()==1 &&exercise.getComplete_id()==1){
				holder.tooltip.setVisibility(View.VISIBLE);
			}else{
				holder.tooltip.setVisibility(View.GONE);
			}
			
			// Every bind posts a hide 2700 ms later, so the tooltip goes away about 2.7 seconds
			// after the row is drawn or redrawn.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					holder.tooltip.setVisibility(View.GONE);
				}
			}, 2700);

			// For day_completed status
			if (exercise.getComplete() == 1) {
				// Rows already stored as complete get the tick in place of the cross.
				holder.ivexercise.setImageResource(R.drawable.right_exercise);
				holder.ivexercise.setTag(R.drawable.right_exercise);
				completeid=exercise.getComplete_id();
			}

			// Tapping the text opens the pose screen for this exercise inside the group, passing
			// the pose value under "Exercise_pose".
			holder.tvexercise.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Bundle bn=new Bundle();
					bn.putString("Exercise_pose", exercise.getExercise_pose());
					Intent in = null; 
					
					in = new Intent(context, DayGroupExercisePoseActivity.class).putExtras(bn);
					Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
					View view = window.getDecorView();
					LevelSelectionActivity.group.replaceView(view);
				}
			});
			holder.ivexercise.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Ticks only an unticked row whose complete id is exactly one more than the
					// current id the database reports for this day and level. Example: with a
					// current id of 2, tapping the row with id 3 ticks it, while tapping the row
					// with id 5 changes nothing here.
					if (((Integer)holder.ivexercise.getTag() == R.drawable.cross_exercise) && (
							(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")&& exercise.getComplete_id() == db.getCurrentCompleteIdBeginner1(exercise.getDay())+1)||
									(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")&& exercise.getComplete_id() == db.getCurrentCompleteIdBeginner2(exercise.getDay())+1)||
									(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")&& exercise.getComplete_id() == db.getCurrentCompleteIdIntermediate1(exercise.getDay())+1)||
									(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")&& exercise.getComplete_id() == db.getCurrentCompleteIdIntermediate2(exercise.getDay())+1)||
									(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")&& exercise.getComplete_id() == db.getCurrentCompleteIdAdvance1(exercise.getDay())+1)||
									(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")&& exercise.getComplete_id() == db.getCurrentCompleteIdAdvance2(exercise.getDay())+1))
							) {
								// The tooltip is hidden as soon as a tick is accepted.
								holder.tooltip.setVisibility(View.GONE);
								holder.ivexercise.setImageResource(R.drawable.right_exercise);
								holder.ivexercise.setTag(R.drawable.right_exercise);
								// Stores the tick for the active level and marks the in-memory
								// exercise complete, so a later bind keeps the tick.
								if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")){
									db.setCompleteBeginner1(exercise.getDay(),exercise.getComplete_id());
									exercise.setComplete(1);}
									else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")){
										db.setCompleteBeginner2(exercise.getDay(),exercise.getComplete_id());
										exercise.setComplete(1);}
										else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")){
											db.setCompleteIntermediate1(exercise.getDay(),exercise.getComplete_id());
											exercise.setComplete(1);}
											else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")){
												db.setCompleteIntermediate2(exercise.getDay(),exercise.getComplete_id());
												exercise.setComplete(1);}
												else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")){
													db.setCompleteAdvance1(exercise.getDay(),exercise.getComplete_id());
													exercise.setComplete(1);}
													else if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")){
														db.setCompleteAdvance2(exercise.getDay(),exercise.getComplete_id());
														exercise.setComplete(1);}
							}

					// The completion dialog opens only when the database's current id for the day
					// equals the row count and the tapped row shows a tick. Example: on a day with
					// 6 rows, it opens once the current id reaches 6 and the tapped row is ticked.
					// Any other tap goes to the else branch at the bottom.
					if (((LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")&&arrexercise.size() == db.getCurrentCompleteIdBeginner1(exercise.getDay()))||
							(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")&&arrexercise.size() == db.getCurrentCompleteIdBeginner2(exercise.getDay()))||
							(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")&&arrexercise.size() == db.getCurrentCompleteIdIntermediate1(exercise.getDay()))||
							(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")&&arrexercise.size() == db.getCurrentCompleteIdIntermediate2(exercise.getDay()))||
							(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")&&arrexercise.size() == db.getCurrentCompleteIdAdvance1(exercise.getDay()))||	
							(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")&&arrexercise.size()== db.getCurrentCompleteIdAdvance2(exercise.getDay())))&&(((Integer)holder.ivexercise.getTag() == R.drawable.right_exercise)))
					{
						// The dialog is attached to the group's parent activity and cannot be
						// cancelled, so it closes only through one of its four buttons, each of
						// which dismisses it.
						final Dialog dialog = new Dialog(((Activity) context).getParent());
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog_complete_challenge);
						dialog.setCancelable(false);
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

						LinearLayout linearfb = (LinearLayout)dialog.findViewById(R.id.linear1);
						LinearLayout lineartweet = (LinearLayout)dialog.findViewById(R.id.linear2);
						LinearLayout linearemail = (LinearLayout)dialog.findViewById(R.id.linear3);
						LinearLayout linearsave = (LinearLayout)dialog.findViewById(R.id.linear4);


						linearfb.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {            					
								// Shares a link post pointing to the app's store listing when a
								// connection exists and a link share can be shown. The dialog
								// closes in every case.
								if (isNetworkAvailable()){

									if (ShareDialog.canShow(ShareLinkContent.class)) {

										ShareLinkContent linkContent = new ShareLinkContent.Builder()
										.setContentTitle("Beat me if You can...")
										.setContentDescription(
												"Hurrah..!!" + " Day " + exercise.getDay() +" of "+LevelSelectionActivity.levelselect +" cardio challenge accomplished!"
												)
												.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))
												.build();

										shareDialog.show(linkContent);  
									}
								} 
								else
								{
									Toast.makeText(getApplicationContext(), "No internet connection.", Toast.LENGTH_SHORT).show();
								}
								dialog.dismiss(); 
							}
						});


						lineartweet.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {


								// Checks that the "com.twitter.android" package is installed, then
								// sends the text to the first resolved activity whose class name
								// contains "com.twitter". If none matches, nothing starts, but the
								// dialog still closes.
								boolean installed=appInstalledOrNot("com.twitter.android");
								if (isNetworkAvailable()){
									if(installed){

										Intent shareIntent = new Intent(Intent.ACTION_SEND);
										shareIntent.setType("text/plain");
										// Subject and text are read from tags on the tapped
										// layout, stored under the app name and launcher icon
										// resource ids.
										shareIntent.putExtra(Intent.EXTRA_SUBJECT,(String) v.getTag(R.string.app_name));
										shareIntent.putExtra(Intent.EXTRA_TEXT, (String) v.getTag(R.drawable.ic_launcher));
										PackageManager pm = v.getContext().getPackageManager();
										List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
										for (final ResolveInfo app : activityList)
										{
											if ((app.activityInfo.name).contains("com.twitter")) {
												final ActivityInfo activity = app.activityInfo;
												final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
												shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);

												// A new task is needed because the intent is started
												// from a view's context rather than through an
												// activity result.
												shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
												shareIntent.setComponent(name);
												v.getContext().startActivity(shareIntent);
												break;
											}
										}
										dialog.dismiss(); 
									} 
									else
									{
										Toast.makeText(getApplicationContext(), "App is not installed in your phone.", Toast.LENGTH_SHORT).show();
										dialog.dismiss(); 
									}

								} 
								else 
								{
									Toast.makeText(getApplicationContext(), "No internet connection.", Toast.LENGTH_SHORT).show();
									dialog.dismiss(); 
								}
							}
						});

						linearemail.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {

								// The br tag becomes a line break once Html.fromHtml converts the
								// body below.
								String strtext="Hurrah..!!" + " Day " + exercise.getDay() +" of "+LevelSelectionActivity.levelselect +" cardio challenge accomplished!"+" Beat me if You can..."+"<br>Download it from https://play.google.com/store/apps/details?id=" + getPackageName();
								dialog.dismiss();
								Intent emailIntent = new Intent(Intent.ACTION_SEND);
								String[] aEmailList = { "" };

								emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
								emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "30 Day Cardio Challenge");
								emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(strtext));

								emailIntent.setType("plain/text");

								((Activity) context).getParent().startActivity(emailIntent); 
							}
						});	

						linearsave.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// Save closes the dialog first, then stores the day, the complete
								// id and a true finished flag under keys prefixed with the level
								// name.
								dialog.dismiss();	

								if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")){
									Editor editor = sharedPrefcompleteday.edit();
									editor.putInt("Beginner1day", exercise.getDay());
									editor.putInt("Beginner1complete",exercise.getComplete_id());
									editor.putBoolean("Beginner1CompleteExercise", true);
									editor.commit();
								}
								if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")){
									Editor editor = sharedPrefcompleteday.edit();
									editor.putInt("Beginner2day", exercise.getDay());
									editor.putInt("Beginner2complete",exercise.getComplete_id());
									editor.putBoolean("Beginner2CompleteExercise", true);
									editor.commit();
								}
								if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")){
									Editor editor = sharedPrefcompleteday.edit();
									editor.putInt("Intermediate1day", exercise.getDay());
									editor.putInt("Intermediate1complete",exercise.getComplete_id());
									editor.putBoolean("Intermediate1CompleteExercise", true);
									editor.commit();
								}
								if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")){
									Editor editor = sharedPrefcompleteday.edit();
									editor.putInt("Intermediate2day", exercise.getDay());
									editor.putInt("Intermediate2complete",exercise.getComplete_id());
									editor.putBoolean("Intermediate2CompleteExercise", true);
									editor.commit();
								}
								if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")){
									Editor editor = sharedPrefcompleteday.edit();
									editor.putInt("Advance1day", exercise.getDay());
									editor.putInt("Advance1complete",exercise.getComplete_id());
									editor.putBoolean("Advance1CompleteExercise", true);
									editor.commit();
								}
								if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")){
									Editor editor = sharedPrefcompleteday.edit();
									editor.putInt("Advance2day", exercise.getDay());
									editor.putInt("Advance2complete",exercise.getComplete_id());
									editor.putBoolean("Advance2CompleteExercise", true);
									editor.commit();
								}
								// When ads are not purchased and a network is available, an
								// interstitial is shown before returning to the day list;
								// otherwise the screen returns to the day list at once.
								if (sharedPref.getBoolean(SHARED_PREF_PURCHASED, false) == false) {
									if (isNetworkAvailable()) {
										// The TabMyActivity interstitial is used only if it is
										// already loaded; otherwise the adapter's own one is
										// loaded and then shown from onAdLoaded.
										if (TabMyActivity.mInterstitialAd != null) {
											if (TabMyActivity.mInterstitialAd.isLoaded()) {
												TabMyActivity.mInterstitialAd.show();

												// This listener is set after show and returns to the
												// day list when the ad is closed.
												TabMyActivity.mInterstitialAd.setAdListener(new AdListener() {

													@Override
													public void onAdClosed() {
														Intent in = null;                				

														in = new Intent(context, DayActivity.class);
														Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
														View view = window.getDecorView();
														LevelSelectionActivity.group.replaceView(view);
													}
												});
											}
											else {												
												AdRequest adRequest = new AdRequest.Builder().build();
												mInterstitialAd.loadAd(adRequest);
												mInterstitialAd.setAdListener(new AdListener() {
													public void onAdLoaded() {
														mInterstitialAd.show();
													}

													public void onAdClosed() {

														Intent in = null;                				

														in = new Intent(context, DayActivity.class);
														Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
														View view = window.getDecorView();
														LevelSelectionActivity.group.replaceView(view);

													}

													// On a load failure the listener is replaced by an
													// empty one before reloading with
													// TabMyActivity.adRequest, so that reload neither
													// shows the ad nor navigates. The screen then
													// returns to the day list.
													public void onAdFailedToLoad(int errorcode) {

														mInterstitialAd.setAdListener(new AdListener() {});
														mInterstitialAd.loadAd(TabMyActivity.adRequest);

														Intent in = null;                				

														in = new Intent(context, DayActivity.class);
														Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
														View view = window.getDecorView();
														LevelSelectionActivity.group.replaceView(view);            					 
													}
												});
											}
										}else {													
											// With no TabMyActivity interstitial at all, this
											// takes the same load-then-show path as the not-loaded
											// case above.
											AdRequest adRequest = new AdRequest.Builder().build();
											mInterstitialAd.loadAd(adRequest);
											mInterstitialAd.setAdListener(new AdListener() {
												public void onAdLoaded() {
													mInterstitialAd.show();
												}

												public void onAdClosed() {

													Intent in = null;                				

													in = new Intent(context, DayActivity.class);
													Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
													View view = window.getDecorView();
													LevelSelectionActivity.group.replaceView(view);

												}

												public void onAdFailedToLoad(int errorcode) {

													// Same failure handling as above: an empty listener,
													// a silent reload, then a return to the day list.
													mInterstitialAd.setAdListener(new AdListener() {});
													mInterstitialAd.loadAd(TabMyActivity.adRequest);

													Intent in = null;                				

													in = new Intent(context, DayActivity.class);
													Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
													View view = window.getDecorView();
													LevelSelectionActivity.group.replaceView(view);            					 
												}
											});
										}
									} else {
										Intent in = null;                				

										in = new Intent(context, DayActivity.class);
										Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
										View view = window.getDecorView();
										LevelSelectionActivity.group.replaceView(view);	            				
									}

								} else {
									Intent in = null;                				

									in = new Intent(context, DayActivity.class);
									Window window = LevelSelectionActivity.group.getLocalActivityManager().startActivity("DayGroupActivity", in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
									View view = window.getDecorView();
									LevelSelectionActivity.group.replaceView(view);	        				
								}             				

							}
						}); 


						dialog.show();	
					}
					else{
						// A tap that does not finish the day writes the same keys with the
						// finished flag set to false, recording the day and the tapped row's
						// complete id.
						if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")){
							Editor editor = sharedPrefcompleteday.edit();
							editor.putInt("Beginner1day", exercise.getDay());
							editor.putInt("Beginner1complete",exercise.getComplete_id());
							editor.putBoolean("Beginner1CompleteExercise", false);
							editor.commit();
						}
						if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")){
							Editor editor = sharedPrefcompleteday.edit();
							editor.putInt("Beginner2day", exercise.getDay());
							editor.putInt("Beginner2complete",exercise.getComplete_id());
							editor.putBoolean("Beginner2CompleteExercise", false);
							editor.commit();
						}
						if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")){
							Editor editor = sharedPrefcompleteday.edit();
							editor.putInt("Intermediate1day", exercise.getDay());
							editor.putInt("Intermediate1complete",exercise.getComplete_id());
							editor.putBoolean("Intermediate1CompleteExercise", false);
							editor.commit();
						}
						if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")){
							Editor editor = sharedPrefcompleteday.edit();
							editor.putInt("Intermediate2day", exercise.getDay());
							editor.putInt("Intermediate2complete",exercise.getComplete_id());
							editor.putBoolean("Intermediate2CompleteExercise", false);
							editor.commit();
						}
						if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")){
							Editor editor = sharedPrefcompleteday.edit();
							editor.putInt("Advance1day", exercise.getDay());
							editor.putInt("Advance1complete",exercise.getComplete_id());
							editor.putBoolean("Advance1CompleteExercise", false);
							editor.commit();
						}
						if(LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")){
							Editor editor = sharedPrefcompleteday.edit();
							editor.putInt("Advance2day", exercise.getDay());
							editor.putInt("Advance2complete",exercise.getComplete_id());
							editor.putBoolean("Advance2CompleteExercise", false);
							editor.commit();
						}
					}
				}
			});
			return convertView;
		}

		/**
		 * True only when an active network exists and reports itself connected;
		 * getActiveNetworkInfo returns null when there is no network.
		 */
		private boolean isNetworkAvailable() {
			ConnectivityManager connectivityManager
			= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		}

	}

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
	 * case maps to false.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

}
