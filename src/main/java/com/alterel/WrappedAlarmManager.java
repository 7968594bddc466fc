/*
 * Schedules a daily reminder broadcast to AlaramReceiver and lets the receiver tell that scheduled
 * alarm apart from other deliveries. The intent carries the REPEAT_ALARM flag, and isRepeatAlarm
 * reads it back from the received extras.
 */
package com.alterel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

public class WrappedAlarmManager {
	public static String REPEAT_ALARM = "repeat_alarm";
	AlarmManager alarmManager;

	public WrappedAlarmManager(Context context) {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public void scheduleRepeatingAlarm(Context context) {
		Intent intent = new Intent(context, AlaramReceiver.class).putExtra(REPEAT_ALARM, true);
		// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so
		// scheduling again replaces the pending alarm instead of adding a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// One day ahead of now, e.g. now + 86,400,000 ms.
		long when = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// an exact alarm goes off once; AlaramReceiver schedules the next one
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, pendingIntent);
		} else {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, when, AlarmManager.INTERVAL_DAY, pendingIntent);
		}
	}

	public boolean isRepeatAlarm(Bundle extras) {
		// Null extras, as from an intent built with none, count as not a repeat alarm.
		return extras != null && extras.getBoolean(REPEAT_ALARM, false);
	}
}
