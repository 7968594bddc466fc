/*
 * Launches TabMyActivity under Robolectric and reaches into the app's static activity groups to
 * click through levels, days and exercises as a user would. Each helper returns the screen that
 * results, so tests chain start, openLevel, openDay and tick in that order. Steps that post work
 * rely on idle to run the main looper's queue before anything is checked.
 */
package com.alterel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Drives the app as a user does, from the launcher through its tabs and groups.
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
	TabMyActivity tab;

	TabMyActivity start() {
		// setup drives create, start and resume; the idle that follows runs posted tasks so the
		// tabs and groups exist before a test looks at them.
		tab = Robolectric.buildActivity(TabMyActivity.class).setup().get();
		idle();
		return tab;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	// the screen of the day flow now running in the Levels tab
	static Activity dayFlow() {
		return LevelSelectionActivity.group.getLocalActivityManager().getActivity("DayGroupActivity");
	}

	static DayActivity openLevel(int relId) {
		// The click swaps the DayGroupActivity child inside the Levels group, so the cast holds
		// only when the clicked view opens a day plan.
		LevelSelectionActivity.group.findViewById(relId).performClick();
		return (DayActivity) dayFlow();
	}

	static DayGroupExerciseActivity openDay(int day) {
		ListView list = ((DayActivity) dayFlow()).list_day;
		// Positions are zero-based, so day 1 is row 0; the row view is built fresh from the
		// adapter, which works even when the list was never laid out.
		list.performItemClick(list.getAdapter().getView(day - 1, null, list), day - 1, day - 1);
		return (DayGroupExerciseActivity) dayFlow();
	}

	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void tick(int position) {
		row(DayGroupExerciseActivity.list_exercise, position).findViewById(R.id.row_image).performClick();
	}

	// the texts a user sees in a view
	static String texts(View view) {
		String texts = "";
		// Views that are invisible or gone add nothing, and neither do their children; each
		// visible TextView adds its text and a newline, depth first. A visible group holding
		// "Levels" and "Info" gives "Levels\nInfo\n".
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView) {
				texts += ((TextView) view).getText() + "\n";
			}
			for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
				texts += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return texts;
	}
}
