/*
 * Calls AlaramReceiver.onReceive directly and reads notification 0 to see which day and level the
 * reminder names. A second test checks that only a broadcast carrying the repeat flag schedules
 * the next alarm.
 */
package com.alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

public class ReminderTest extends AppDriver {
	Context app = RuntimeEnvironment.getApplication();

	String remind(Intent intent) {
		// Returns the notification's title and text joined by ": ".
		new AlaramReceiver().onReceive(app, intent);
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
		return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
				+ notification.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	void done(String level, int day) {
		// Records a level's day as finished, so the reminder moves on to the following day.
		prefs("Completeday").edit().putInt(level + "day", day).putBoolean(level + "CompleteExercise", true).commit();
	}

	@Test
	public void reminderFollowsTheLevelChain() {
		String next = "Let's complete your Cardio exercise challenge: You are on Day ";
		// With no preferences stored, the reminder names day 1 of Beginner Level 1.
		assertEquals(next + "1 of level Beginner Level 1!", remind(new Intent()));
		prefs("Completeday").edit().putInt("Beginner1day", 5).commit();
		assertEquals(next + "5 of level Beginner Level 1!", remind(new Intent()));
		done("Beginner1", 5);
		// Day 5 finished gives day 6, and day 30 finished moves on to day 1 of the next level.
		assertEquals(next + "6 of level Beginner Level 1!", remind(new Intent()));
		done("Beginner1", 30);
		assertEquals(next + "1 of level Beginner Level 2!", remind(new Intent()));
		done("Beginner2", 30);
		done("Intermediate1", 30);
		done("Intermediate2", 30);
		done("Advance1", 30);
		done("Advance2", 12);
		prefs("Completeday").edit().putInt("Advance2complete", 5).commit();
		// Every level before Advance2 is finished, so the chain reaches Advance2, where day 12
		// finished gives day 13.
		assertEquals(next + "13 of level Advance Level 2!", remind(new Intent()));
		done("Advance2", 30);
		// Once Advance2's day 30 is finished, the reminder offers a restart instead of a day.
		assertEquals("You are complete challenge: Do you want to restart!", remind(new Intent()));
	}

	@Test
	public void onlyARepeatingAlarmSchedulesTheNextOne() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		remind(new Intent());
		// An intent without the flag schedules nothing.
		assertNull(alarms.peekNextScheduledAlarm());

		remind(new Intent().putExtra(WrappedAlarmManager.REPEAT_ALARM, true));
		Intent next = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(AlaramReceiver.class.getName(), next.getComponent().getClassName());
		// With the flag exactly one alarm follows, again aimed at AlaramReceiver;
		// getNextScheduledAlarm takes it off the queue, so the peek then finds none.
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
