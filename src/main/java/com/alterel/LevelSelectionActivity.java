package com.alterel;

import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alterel.util.IabHelper;
import com.alterel.util.IabResult;
import com.alterel.util.Inventory;
import com.alterel.util.Purchase;
import com.venmo.view.TooltipView;

import java.util.ArrayList;

public class LevelSelectionActivity extends ActivityGroup {
	View rootView;
	RelativeLayout relbeginner1, relbeginner2, relintermediate1,
			relintermediate2, reladvance1, reladvance2;
	Intent intent;
	static String levelselect;
	SharedPreferences sharedPrefcompleteday, sharedPref, sharedPreftooltip;
	public static LevelSelectionActivity group;
	int day;
	ImageView iv_beginnner2, iv_beginner1, iv_intermediate1, iv_intermediate2,
			iv_advance1, iv_advance2, iv_upgrade, iv_lock1, iv_lock2,
			iv_upgrade_original;

	TooltipView tooltip;

	/* Play Store Function */

	// request code for the purchase flow
	static int req_code = 1111111;
	public static String SHARED_PREF_CHECK_PRO = "shared-pref-30day";
	public static String SHARED_PREF_FIRST_CHECK = "first_check";
	public static String SHARED_PREF_TOOLTIP = "shared-pref-tooltip";

	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	String SHARED_PREF_PURCHASED = "purchased";

	// The helper object
	static IabHelper mHelper;
	boolean mIsPremium;
	boolean purchase_intermediate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootView = getLayoutInflater().inflate(R.layout.level_selection, null);
		setContentView(rootView);
		relbeginner1 = (RelativeLayout) findViewById(R.id.rel_beginnerlevel1);
		relbeginner2 = (RelativeLayout) findViewById(R.id.rel_beginnerlevel2);
		relintermediate1 = (RelativeLayout) findViewById(R.id.rel_intermediatelevel1);
		relintermediate2 = (RelativeLayout) findViewById(R.id.rel_intermediatelevel2);
		reladvance1 = (RelativeLayout) findViewById(R.id.rel_advancelevel1);
		reladvance2 = (RelativeLayout) findViewById(R.id.rel_advancelevel2);
		iv_beginner1 = (ImageView) findViewById(R.id.iv_beginner1);
		iv_beginnner2 = (ImageView) findViewById(R.id.iv_beginner2);
		iv_intermediate1 = (ImageView) findViewById(R.id.iv_intermediatelevel1);
		iv_intermediate2 = (ImageView) findViewById(R.id.iv_intermediatelevel2);
		iv_advance1 = (ImageView) findViewById(R.id.iv_advancelevel1);
		iv_advance2 = (ImageView) findViewById(R.id.iv_advancelevel2);
		iv_lock1 = (ImageView) findViewById(R.id.image_lock1);
		iv_lock2 = (ImageView) findViewById(R.id.image_lock2);
		iv_upgrade = (ImageView) findViewById(R.id.iv_upgrade);
		iv_upgrade_original = (ImageView) findViewById(R.id.iv_upgrade_original);
		tooltip = (TooltipView) findViewById(R.id.tooltip);

		overridePendingTransition(0, 0);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				// hide the tooltip after a short delay
				tooltip.setVisibility(View.GONE);
			}
		}, 2500);

		/* Playstore */

		sharedPref = getSharedPreferences(SHARED_PREF_CHECK_PRO,
				Context.MODE_PRIVATE);
		sharedPreftooltip = getSharedPreferences(SHARED_PREF_TOOLTIP,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreftooltip.edit();
		editor.putBoolean("tooltipset", true);
		editor.commit();

		/* ENd Play Store */
		relbeginner1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				levelselect = "Beginner1";
				{

					Intent in = new Intent(LevelSelectionActivity.this,
							DayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					View view = group.getLocalActivityManager()
							.startActivity("DayGroupActivity", in)
							.getDecorView();
					group.replaceView(view);

				}

			}
		});
		relbeginner2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				levelselect = "Beginner2";
				{
					Intent in = new Intent(LevelSelectionActivity.this,
							DayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					View view = group.getLocalActivityManager()
							.startActivity("DayGroupActivity", in)
							.getDecorView();
					group.replaceView(view);

				}
			}
		});
		relintermediate1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				levelselect = "Intermediate1";
				Intent in = new Intent(LevelSelectionActivity.this,
						DayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				View view = group.getLocalActivityManager()
						.startActivity("DayGroupActivity", in).getDecorView();
				group.replaceView(view);
			}
		});
		relintermediate2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				levelselect = "Intermediate2";
				Intent in = new Intent(LevelSelectionActivity.this,
						DayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				View view = group.getLocalActivityManager()
						.startActivity("DayGroupActivity", in).getDecorView();
				group.replaceView(view);
			}

		});
		reladvance1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				levelselect = "Advance1";
				Intent in = new Intent(LevelSelectionActivity.this,
						DayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				View view = group.getLocalActivityManager()
						.startActivity("DayGroupActivity", in).getDecorView();
				group.replaceView(view);
			}

		});
		reladvance2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				levelselect = "Advance2";
				Intent in = new Intent(LevelSelectionActivity.this,
						DayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				View view = group.getLocalActivityManager()
						.startActivity("DayGroupActivity", in).getDecorView();
				group.replaceView(view);
			}
		});

	}

	@Override
	protected void onResume() {

		super.onResume();

		group = this;
		intent = getIntent();
		sharedPrefcompleteday = getApplicationContext().getSharedPreferences(
				"Completeday", Context.MODE_PRIVATE);
		day = sharedPrefcompleteday.getInt("Beginner1day", 1);
		if (day == 30) {
			iv_beginner1.setImageResource(R.drawable.right_exercise);
			iv_beginner1.setVisibility(View.VISIBLE);
		} else {
			iv_beginner1.setVisibility(View.GONE);
		}
		day = sharedPrefcompleteday.getInt("Beginner2day", 1);
		if (day == 30) {
			iv_beginnner2.setImageResource(R.drawable.right_exercise);
			iv_beginnner2.setVisibility(View.VISIBLE);
		} else {
			iv_beginnner2.setVisibility(View.GONE);
		}
		day = sharedPrefcompleteday.getInt("Intermediate1day", 1);
		if (day == 30) {
			iv_intermediate1.setImageResource(R.drawable.right_exercise);
			iv_intermediate1.setVisibility(View.VISIBLE);
		} else {
			iv_intermediate1.setVisibility(View.GONE);
		}
		day = sharedPrefcompleteday.getInt("Intermediate2day", 1);
		if (day == 30) {
			iv_intermediate2.setImageResource(R.drawable.right_exercise);
			iv_intermediate2.setVisibility(View.VISIBLE);
		} else {
			iv_intermediate2.setVisibility(View.GONE);
		}
		day = sharedPrefcompleteday.getInt("Advance1day", 1);
		if (day == 30) {
			iv_advance1.setImageResource(R.drawable.right_exercise);
			iv_advance1.setVisibility(View.VISIBLE);
		} else {
			iv_advance1.setVisibility(View.GONE);
		}
		day = sharedPrefcompleteday.getInt("Advance2day", 1);
		if (day == 30) {
			iv_advance2.setImageResource(R.drawable.right_exercise);
			iv_advance2.setVisibility(View.VISIBLE);
		} else {
			iv_advance2.setVisibility(View.GONE);

		}
		/* PlayStore Iap */
		if (!sharedPref.getBoolean(SHARED_PREF_FIRST_CHECK, false)) {

			// Create the helper, passing it our context and the public key to
			// verify signatures with
			mHelper = new IabHelper(LevelSelectionActivity.this,
					base64EncodedPublicKey);
			// enable debug logging (for a production application, you should
			// set this to false).
			mHelper.enableDebugLogging(true);

			// Start setup. This is asynchronous and the specified listener
			// will be called once setup completes.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {

					Log.d("start setup", "Setup finished.");

					if (!result.isSuccess()) {
						// Oh noes, there was a problem.
						complain("Problem setting up in-app billing: " + result);
						return;
					}

					// IAB is fully set up. Now, let's get an inventory of
					// stuff we own.
					Log.d("start setup",
							"Setup successful. Querying inventory.");

					mHelper.queryInventoryAsync(mGotInventoryListener);
				}

			});

			
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putBoolean(SHARED_PREF_FIRST_CHECK, true);
			editor.commit();

		}

		
		if (sharedPref.getBoolean(SHARED_PREF_PURCHASED, false))

		{
			iv_upgrade_original.setVisibility(View.GONE);
			tooltip.setVisibility(View.GONE);

		}
		else
		{
			
			iv_upgrade.setOnClickListener(removeAdLitner);
		}

		/* END playstore */
	}

	private ArrayList<View> history = new ArrayList<View>();

	public void replaceView(View v) {
		if (history.size() == 0) {
			if (rootView != null) {
				history.add(rootView);
				rootView = null;
			}
		}
		if (history.size() > 1) {
			// the day screens share one activity id: the view shown before is of a finished activity
			history.remove(history.size() - 1);
		}
		history.add(v);
		setContentView(v);
	}

	public void forthView() {
		if (history.size() > 0) {
			history.remove(history.size() - 1);
			setContentView(history.get(history.size() - 1));
		} else
			finish();
	}

	public void back() {

		if (history.size() == 1) {

		}

		if (history.size() > 0) {
			history.remove(history.size() - 1);
			setContentView(history.get(history.size() - 1));
		} else
			finish();

	}

	View.OnClickListener removeAdLitner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			purchaseLauncher();
		}
	};

	public void purchaseLauncher() {

		// Create the helper, passing it our context and the public key to
		// verify signatures with
		mHelper = new IabHelper(LevelSelectionActivity.this,
				base64EncodedPublicKey);
		// enable debug logging (for a production application, you should
		// set this to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d("start setup", "Setup finished.");
				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				Log.d("start setup", "Setup successful. Querying inventory.");
				mHelper.launchPurchaseFlow(LevelSelectionActivity.this,
						"remove_ad_cardio", req_code,
						mPurchaseFinishedListener);
			}
		});

	}

	// Listener that's called when we finish querying the items and subscriptions
	// we own.
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d("Query inventory finished", "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d("Query inventory finished", "Query inventory was successful.");

			/*
			 * Check for items we own. Notice that for each purchase, we check
			 * the developer payload to see if it's correct! See
			 * verifyDeveloperPayload().
			 */

			// Do we have the premium upgrade?
			Purchase premiumPurchase = inventory.getPurchase("remove_ad_cardio");
			mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			Log.d("LOG", "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));
			if (mIsPremium) {
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean(SHARED_PREF_PURCHASED, true);
				editor.commit();
				if (iv_upgrade_original != null) {
					iv_upgrade_original.setVisibility(View.GONE);
					tooltip.setVisibility(View.GONE);
				}
				
			} else {

				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean(SHARED_PREF_PURCHASED, false);
				editor.commit();
			}
			Log.d("Query inventory finished",
					"Initial inventory query finished; enabling main UI.");
		}
	};

	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		/*
		 * TODO: verify that the developer payload of the purchase is correct.
		 * It will be the same one that you sent when initiating the purchase.
		 * 
		 * WARNING: Locally generating a random string when starting a purchase
		 * and verifying it here might seem like a good approach, but this will
		 * fail in the case where the user purchases an item on one device and
		 * then uses your app on a different device, because on the other device
		 * you will not have access to the random string you originally
		 * generated.
		 * 
		 * So a good developer payload has these characteristics:
		 * 
		 * 1. If two different users purchase an item, the payload is different
		 * between them, so that one user's purchase can't be replayed to
		 * another user.
		 * 
		 * 2. The payload must be such that you can verify it even when the app
		 * wasn't the one who initiated the purchase flow (so that items
		 * purchased by the user on one device work on other devices owned by
		 * the user).
		 * 
		 * Using your own server to store and verify developer payloads across
		 * app installations is recommended.
		 */

		return true;
	}

	// Callback for when purchase flow is complete.
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d("Finish listner", "Purchase finished: " + result
					+ ", purchase: " + purchase);

			if (!result.isFailure()) {

				alert("Advertisement is Removed!");
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean(SHARED_PREF_PURCHASED, true);
				editor.commit();

				if (purchase.getSku().equals("remove_ad_cardio")) {
				}

				Log.d("Finish listner", "Purchase successful.");
			}

		}
	};

	void complain(String message) {
		Log.e("in app", "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}

	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d("in app", "Showing alert dialog: " + message);
		bld.create().show();

	}

	/********************** United Activity Result ******************/
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Pass on the activity result to the helper for handling
		if (mHelper != null) {
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled, so handle it ourselves (here's where you'd
				// perform any handling of activity results not related to in-app
				// billing...
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				Log.d("ActivityResult", "onActivityResult handled by IABUtil.");
			}
		}
	}

	/******************** End United Activity Result Functions ******************/

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			if (result.isSuccess()) {

				alert("Advertisement is Removed!");
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean(SHARED_PREF_PURCHASED, true);
				editor.commit();

			} else {
				complain("Error while consuming: " + result);
			}

			mHelper.dispose();
		}
	};

}
