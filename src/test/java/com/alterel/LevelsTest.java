/*
 * Covers the Levels tab: the first start, opening a level's thirty-day plan, done marks on levels
 * and days, back navigation, and restarting a finished level. State is seeded through the
 * "Completeday" preferences and through DatabaseHelper marks before a level opens, because the
 * plan reads them when it is built.
 */
package com.alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

public class LevelsTest extends AppDriver {

	static void assertLevelList() {
		// Reads the visible text of the Levels group window; every level name must appear in it.
		String shown = texts(LevelSelectionActivity.group.getWindow().getDecorView());
		for (String level : new String[] { "Beginner Level 1", "Beginner Level 2", "Intermediate Level 1",
				"Intermediate Level 2", "Advance Level 1", "Advance Level 2" }) {
			assertTrue(shown, shown.contains(level));
		}
	}

	@Test
	public void startShowsTabsAndLevelsLoadsInterstitialAndSchedulesReminder() {
		String shown = texts(start().getWindow().getDecorView());
		// The tab labels come first because texts walks the window depth first.
		assertTrue(shown, shown.startsWith("Levels\nExercises\nInfo\n"));
		assertLevelList();
		assertTrue(TabMyActivity.mInterstitialAd.isLoaded());

		AlarmManager alarmManager = (AlarmManager) tab.getSystemService(Context.ALARM_SERVICE);
		// The first start schedules the reminder: its PendingIntent targets AlaramReceiver with
		// the repeat flag set.
		ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlaramReceiver.class.getName(), intent.getComponent().getClassName());
		assertTrue(new WrappedAlarmManager(tab).isRepeatAlarm(intent.getExtras()));
		// It must fire about a day out; the 60,000 ms slack covers time passing between scheduling
		// and this check.
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis() + AlarmManager.INTERVAL_DAY - 60000);
	}

	@Test
	public void levelOpensItsPlanAndALevelAtDayThirtyShowsTheDoneMark() {
		// Written before start so the level list reads day 30 when it is built: Beginner2 shows
		// its mark and Beginner1, left at its default, does not.
		prefs("Completeday").edit().putInt("Beginner2day", 30).commit();
		start();
		assertEquals(View.VISIBLE, LevelSelectionActivity.group.findViewById(R.id.iv_beginner2).getVisibility());
		assertEquals(View.GONE, LevelSelectionActivity.group.findViewById(R.id.iv_beginner1).getVisibility());

		DayActivity plan = openLevel(R.id.rel_intermediatelevel1);
		assertEquals("Intermediate1", LevelSelectionActivity.levelselect);
		assertEquals(30, plan.list_day.getCount());
		// Row 29 is "Day 30" because positions are zero-based.
		assertEquals("Day 30", plan.list_day.getItemAtPosition(29));
	}

	@Test
	public void dayPlanMarksDoneDaysAndOpensADay() {
		start();
		DatabaseHelper db = MyApplication.getDataBase();
		// Every row of day 2 is marked, so day 2 is done; day 3 gets only its first row, so it
		// stays unmarked like untouched day 1.
		for (Exercise exercise : db.getExerciseDataFromDayBeginner1(2)) {
			db.setCompleteBeginner1(2, exercise.getComplete_id());
		}
		db.setCompleteBeginner1(3, 1);
		ListView days = openLevel(R.id.rel_beginnerlevel1).list_day;
		assertEquals(View.INVISIBLE, row(days, 0).findViewById(R.id.row_image).getVisibility());
		assertEquals(View.VISIBLE, row(days, 1).findViewById(R.id.row_image).getVisibility());
		assertEquals(View.INVISIBLE, row(days, 2).findViewById(R.id.row_image).getVisibility());
		// The restart button stays hidden while the level is unfinished.
		assertEquals(View.GONE, ((DayActivity) dayFlow()).btnrestart.getVisibility());

		DayGroupExerciseActivity day = openDay(4);
		// Opening day 4 stores 4 in selectday, and the day screen lists as many rows as the
		// database holds for that day.
		assertEquals(4, DayActivity.selectday);
		assertEquals("4", day.tvdayno.getText().toString());
		assertEquals(db.getExerciseDataFromDayBeginner1(4).size(), DayGroupExerciseActivity.list_exercise.getCount());
	}

	@Test
	public void backIconReturnsToTheLevelList() {
		start();
		// Back from the plan returns to the level list.
		openLevel(R.id.rel_beginnerlevel1).ivback.performClick();
		assertLevelList();

		openLevel(R.id.rel_beginnerlevel1);
		// From a day, two backs are needed: one to the plan, one to the levels.
		openDay(3).ivback.performClick();
		((DayActivity) dayFlow()).ivback.performClick();
		assertLevelList();

		// Switching to another tab and back must leave the Levels group still able to open and
		// close a level.
		tab.getTabHost().setCurrentTabByTag("Info");
		tab.getTabHost().setCurrentTabByTag("Levels");
		openLevel(R.id.rel_intermediatelevel1).ivback.performClick();
		assertLevelList();

		assertEquals(30, openLevel(R.id.rel_advancelevel2).list_day.getCount());
		assertEquals("Advance2", LevelSelectionActivity.levelselect);
	}

	@Test
	public void finishedLevelRestartsFromDayOne() {
		start();
		DatabaseHelper db = MyApplication.getDataBase();
		// Marks every row of all thirty days and sets the preferences to day 30 finished, so the
		// plan shows a completed level.
		for (int day = 1; day <= 30; day++) {
			for (Exercise exercise : db.getExerciseDataFromDayAdvance1(day)) {
				db.setCompleteAdvance1(day, exercise.getComplete_id());
			}
		}
		prefs("Completeday").edit().putInt("Advance1day", 30).putInt("Advance1complete", 5)
				.putBoolean("Advance1CompleteExercise", true).commit();
		DayActivity plan = openLevel(R.id.rel_advancelevel1);
		assertEquals(View.VISIBLE, row(plan.list_day, 29).findViewById(R.id.row_image).getVisibility());

		// Restart clears the marks, hides the button and resets the preferences to day 1, complete
		// 1 and a false flag.
		plan.btnrestart.performClick();
		assertEquals(View.GONE, plan.btnrestart.getVisibility());
		assertEquals(View.INVISIBLE, row(plan.list_day, 0).findViewById(R.id.row_image).getVisibility());
		assertEquals(0, db.getCurrentCompleteIdAdvance1(30));
		assertEquals(1, prefs("Completeday").getInt("Advance1day", 0));
		assertEquals(1, prefs("Completeday").getInt("Advance1complete", 0));
		assertFalse(prefs("Completeday").getBoolean("Advance1CompleteExercise", true));
	}
}
