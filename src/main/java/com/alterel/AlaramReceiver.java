/*
 * Turns an alarm broadcast into a progress reminder: it reads day counters and completion flags
 * from the "Completeday" preferences, works out which level and day to report, and posts a
 * notification that opens TabMyActivity. A level's keys are read only once the level before it is
 * at day 30 and marked complete. On API 19 and above a repeating alarm is scheduled again
 * afterwards.
 */
package com.alterel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public class AlaramReceiver extends BroadcastReceiver {
	SharedPreferences sharedPref, sharedPrefcompleteday;
	int daycnt, completeid;
	/**
	 * MID is the notification id. It starts at 0 and goes up after each post, so a later post from
	 * the same instance gets a new id instead of replacing the last one.
	 */
	int MID;
	String level, title, message;
	boolean CompleteExercise;

	@Override
	public void onReceive(Context context, Intent intent) {

		sharedPrefcompleteday = context.getSharedPreferences("Completeday", Context.MODE_PRIVATE);
		// Missing keys default to day 1, id 1 and not complete, so a fresh install reports Day 1
		// of Beginner Level 1.
		daycnt = sharedPrefcompleteday.getInt("Beginner1day", 1);
		completeid = sharedPrefcompleteday.getInt("Beginner1complete", 1);
		CompleteExercise = sharedPrefcompleteday.getBoolean("Beginner1CompleteExercise", false);
		// Below day 30, a completed day is reported as the next day. For example, stored day 5
		// with the flag set gives "Day 6". The increment lives only in this field and is never
		// written back.
		if (daycnt < 30 && CompleteExercise == false) {
			level = "Beginner Level 1";

		} else if (daycnt < 30 && CompleteExercise == true) {
			level = "Beginner Level 1";
			daycnt++;
		} else if (daycnt == 30 && CompleteExercise == false) {
			level = "Beginner Level 1";
		} else if (daycnt == 30 && CompleteExercise == true) {
			// At day 30 with the flag set, the next level's keys replace the current values. Each
			// nested level repeats this pattern. An unfinished day is reported as stored, without
			// an increment.
			level = "Beginner Level 2";
			daycnt = sharedPrefcompleteday.getInt("Beginner2day", 1);
			completeid = sharedPrefcompleteday.getInt("Beginner2complete", 1);
			CompleteExercise = sharedPrefcompleteday.getBoolean("Beginner2CompleteExercise", false);
			if (daycnt < 30 && CompleteExercise) {
				daycnt++;
			} else if (daycnt == 30 && CompleteExercise) {
				level = "Intermediate Level 1";
				daycnt = sharedPrefcompleteday.getInt("Intermediate1day", 1);
				completeid = sharedPrefcompleteday.getInt("Intermediate1complete", 1);
				CompleteExercise = sharedPrefcompleteday.getBoolean("Intermediate1CompleteExercise", false);
				if (daycnt < 30 && CompleteExercise) {
					daycnt++;
				} else if (daycnt == 30 && CompleteExercise) {
					level = "Intermediate Level 2";
					daycnt = sharedPrefcompleteday.getInt("Intermediate2day", 1);
					completeid = sharedPrefcompleteday.getInt("Intermediate2complete", 1);
					CompleteExercise = sharedPrefcompleteday.getBoolean("Intermediate2CompleteExercise", false);
					if (daycnt < 30 && CompleteExercise) {
						daycnt++;
					} else if (daycnt == 30 && CompleteExercise) {
						level = "Advance Level 1";
						daycnt = sharedPrefcompleteday.getInt("Advance1day", 1);
						completeid = sharedPrefcompleteday.getInt("Advance1complete", 1);
						CompleteExercise = sharedPrefcompleteday.getBoolean("Advance1CompleteExercise", false);
						if (daycnt < 30 && CompleteExercise) {
							daycnt++;
						} else if (daycnt == 30 && CompleteExercise) {
							level = "Advance Level 2";
							daycnt = sharedPrefcompleteday.getInt("Advance2day", 1);
							completeid = sharedPrefcompleteday.getInt("Advance2complete", 1);
							CompleteExercise = sharedPrefcompleteday.getBoolean("Advance2CompleteExercise", false);
							if (daycnt < 30 && CompleteExercise) {
								daycnt++;
							}
						}
					}
				}
			}
		}
		long when = System.currentTimeMillis();

		@SuppressWarnings("static-access")
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(context.NOTIFICATION_SERVICE);

		Intent notificationIntent = new Intent(context, TabMyActivity.class);

		// CLEAR_TOP closes activities above an existing TabMyActivity. FLAG_UPDATE_CURRENT makes
		// request code 0 reuse one PendingIntent and refresh its extras.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// The restart prompt appears only when the last level is at day 30 and completed. Every
		// other state gets the day/level reminder.
		if (daycnt == 30 && level.equalsIgnoreCase("Advance Level 2") && CompleteExercise) {
			title = "You are complete challenge";
			message = "Do you want to restart!";
		} else {
			title = "Let's complete your Cardio exercise challenge";
			message = "You are on Day " + daycnt + " of level " + level + "!";
		}

		Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		// setWhen(0) is overridden by the later setWhen(when). The vibrate array alternates delay
		// and on/off durations of 1000 ms.
		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher).setTicker(title).setWhen(0)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setSound(alarmSound).setAutoCancel(true).setWhen(when)
				.setContentIntent(pendingIntent)
				.setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000 }).setContentText(message)
				.build();

		notificationManager.notify(MID, notification);
		MID++;

		WrappedAlarmManager am = new WrappedAlarmManager(context);
		Bundle extras = intent.getExtras();

		// The repeat check reads the extras of the broadcast that fired, so only alarms marked as
		// repeating get rescheduled.
		if (am.isRepeatAlarm(extras)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// On API 19 and above the repeating alarm is scheduled again by hand.
				am.scheduleRepeatingAlarm(context);
			}
		}
	}
}
