/*
 * Drives day 1 of Beginner Level 1: ticking exercises in order, rest days, and the save and share
 * choices of the complete dialog. Progress is read back from both the database and the
 * "Completeday" preferences. The dialog opens by ticking every row, and its linear1 to linear4
 * views are the choices. Sharing is checked with and without a network connection, and with and
 * without an installed app that handles the share.
 */
package com.alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DayExerciseTest extends AppDriver {
	DatabaseHelper db;

	@Before
	public void openBeginnerDayOne() {
		start();
		openLevel(R.id.rel_beginnerlevel1);
		openDay(1);
		db = MyApplication.getDataBase();
	}

	static Integer mark(int position) {
		// The row image's tag holds the drawable id it shows, right_exercise once ticked and
		// cross_exercise before, so state is read without comparing images.
		return (Integer) row(DayGroupExerciseActivity.list_exercise, position).findViewById(R.id.row_image).getTag();
	}

	// ticks every exercise of the day; the last tick opens the complete dialog
	static Dialog completeDay() {
		// Day 1 has three rows, so this ticks rows 0, 1 and 2 in order.
		for (int i = 0; i < DayGroupExerciseActivity.list_exercise.getCount(); i++) {
			tick(i);
		}
		return ShadowDialog.getLatestDialog();
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void exercisesAreTickedInOrderOnlyAndProgressIsSaved() {
		assertEquals("10 High knees", ((TextView) row(DayGroupExerciseActivity.list_exercise, 0)
				.findViewById(R.id.row_tv_exercise)).getText().toString());
		// Ticking row 1 before row 0 is refused: it keeps its cross mark and the saved id stays 0.
		tick(1);
		assertEquals(R.drawable.cross_exercise, (int) mark(1));
		assertEquals(0, db.getCurrentCompleteIdBeginner1(1));

		tick(0);
		tick(1);
		assertEquals(R.drawable.right_exercise, (int) mark(0));
		assertEquals(R.drawable.right_exercise, (int) mark(1));
		assertEquals(R.drawable.cross_exercise, (int) mark(2));
		// After rows 0 and 1 the saved id is 2, and the preferences hold day 1 and complete 2.
		// CompleteExercise stays false and no dialog shows until the last row is ticked.
		assertEquals(2, db.getCurrentCompleteIdBeginner1(1));
		assertEquals(1, prefs("Completeday").getInt("Beginner1day", 0));
		assertEquals(2, prefs("Completeday").getInt("Beginner1complete", 0));
		assertFalse(prefs("Completeday").getBoolean("Beginner1CompleteExercise", true));
		assertNull(ShadowDialog.getLatestDialog());

		tick(2);
		// The third tick finishes the day and opens the complete dialog.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void restDayShowsRestDayAndIsComplete() {
		((DayGroupExerciseActivity) dayFlow()).ivback.performClick();
		openDay(7);
		View row = row(DayGroupExerciseActivity.list_exercise, 0);
		assertEquals("REST DAY", ((TextView) row.findViewById(R.id.row_tv_exercise)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.row_image).getVisibility());
		// A rest day counts as done once opened: its single row has id 1 and shows no tick image.
		assertEquals(1, db.getCurrentCompleteIdBeginner1(7));
	}

	@Test
	public void saveRecordsTheDayAndReturnsToThePlanAfterTheInterstitial() {
		// linear4 is the save choice.
		completeDay().findViewById(R.id.linear4).performClick();
		assertEquals(1, prefs("Completeday").getInt("Beginner1day", 0));
		// Save records all three rows and sets CompleteExercise, but the screen stays on the day
		// until the queued interstitial work runs.
		assertEquals(3, prefs("Completeday").getInt("Beginner1complete", 0));
		assertTrue(prefs("Completeday").getBoolean("Beginner1CompleteExercise", false));
		assertTrue(dayFlow() instanceof DayGroupExerciseActivity);

		// Draining the queue shows the ad and returns to the plan, where day 1 now has its done
		// mark; afterwards the interstitial no longer reads as loaded.
		idle();
		DayActivity plan = (DayActivity) dayFlow();
		assertFalse(TabMyActivity.mInterstitialAd.isLoaded());
		assertEquals(View.VISIBLE, row(plan.list_day, 0).findViewById(R.id.row_image).getVisibility());
	}

	@Test
	public void completeDialogSharesByEmailTwitterAndFacebook() throws Exception {
		// linear3 sends the day's text through a plain ACTION_SEND.
		completeDay().findViewById(R.id.linear3).performClick();
		Intent email = nextStarted();
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertTrue(email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
				.contains("Day 1 of Beginner1 cardio challenge accomplished!"));

		Dialog dialog = completeDay();
		dialog.findViewById(R.id.linear2).performClick();
		// With no app to handle linear2, a toast says so and the dialog closes.
		assertEquals("App is not installed in your phone.", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
		// Registering this component with a text/plain SEND filter makes the package manager
		// resolve it, so the next linear2 click targets it directly.
		ComponentName twitter = new ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity");
		shadowOf(tab.getPackageManager()).addActivityIfNotPresent(twitter);
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addDataType("text/plain");
		shadowOf(tab.getPackageManager()).addIntentFilterForActivity(twitter, send);
		completeDay().findViewById(R.id.linear2).performClick();
		Intent tweet = nextStarted();
		assertEquals(twitter, tweet.getComponent());
		assertEquals("30 Day Cardio Challenge", tweet.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Beat me if You can... Download it from https://play.google.com/store/apps/details?id=com.alterel",
				tweet.getStringExtra(Intent.EXTRA_TEXT));

		// linear1 also ends in an ACTION_SEND whose text names the day and the level.
		completeDay().findViewById(R.id.linear1).performClick();
		Intent facebook = nextStarted();
		assertEquals(Intent.ACTION_SEND, facebook.getAction());
		assertTrue(facebook.getStringExtra(Intent.EXTRA_TEXT).contains("Day 1 of Beginner1"));
		// Unlike save, none of the shares leaves CompleteExercise true.
		assertFalse(prefs("Completeday").getBoolean("Beginner1CompleteExercise", false));
	}

	@Test
	public void withNoNetworkSharingSaysSoAndSaveReturnsAtOnce() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		completeDay().findViewById(R.id.linear1).performClick();
		assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		completeDay().findViewById(R.id.linear2).performClick();
		assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
		// Without a connection, neither share starts an activity.
		assertNull(nextStarted());

		completeDay().findViewById(R.id.linear4).performClick();
		// With no network, save returns to the plan at once and the interstitial stays loaded, not
		// shown.
		assertTrue(dayFlow() instanceof DayActivity);
		assertTrue(TabMyActivity.mInterstitialAd.isLoaded());
	}

	@Test
	public void saveWhoseInterstitialFailsToLoadReturnsToThePlanOnce() {
		// The first save returns to the plan after idle; day 2 is then completed and saved, and
		// the network is dropped before its queued work runs.
		completeDay().findViewById(R.id.linear4).performClick();
		idle();
		openDay(2);
		completeDay().findViewById(R.id.linear4).performClick();
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// At most nine tasks run; the queue must drain within them, so the failed ad load must not
		// keep posting work.
		for (int i = 0; i < 9 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		assertTrue(dayFlow() instanceof DayActivity);
	}

	@Test
	public void posesOfAnExerciseMoveWithPrevAndNextAndBackReturnsToTheDay() {
		// Clicking an exercise's name opens its poses screen.
		row(DayGroupExerciseActivity.list_exercise, 0).findViewById(R.id.row_tv_exercise).performClick();
		DayGroupExercisePoseActivity poses = (DayGroupExercisePoseActivity) dayFlow();
		ViewPager pager = poses.viewPager;
		assertEquals(2, pager.getAdapter().getCount());
		for (String pose : poses.arrexercise) {
			assertTrue(pose, tab.getResources().getIdentifier(pose, "drawable", tab.getPackageName()) != 0);
		}
		// On the first page prev is disabled; next moves to the last page and disables itself, and
		// prev then restores the first state.
		assertFalse(poses.imbtnprev.isEnabled());

		poses.imbtnnext.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertFalse(poses.imbtnnext.isEnabled());
		assertTrue(poses.imbtnprev.isEnabled());
		poses.imbtnprev.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertFalse(poses.imbtnprev.isEnabled());
		assertTrue(poses.imbtnnext.isEnabled());

		poses.ivback.performClick();
		// Back returns to the same day with its three rows.
		assertTrue(dayFlow() instanceof DayGroupExerciseActivity);
		assertEquals(3, DayGroupExerciseActivity.list_exercise.getCount());
	}
}
