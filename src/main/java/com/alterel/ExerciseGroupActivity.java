/*
 * Hosts the Exercises tab as a stack of child-activity views: onCreate publishes this instance in
 * the static group and pushes the first screen, replaceView pushes and shows a view, and back pops
 * to the previous view or finishes when only the first remains.
 */
package com.alterel;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public class ExerciseGroupActivity extends ActivityGroup {
	public static ExerciseGroupActivity group;
	private ArrayList<View> history = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		View view = getLocalActivityManager().startActivity("ExerciseGroupExerciseActivity",
				new Intent(this, ExerciseGroupExerciseActivity.class)).getDecorView();
		replaceView(view);
	}

	public void replaceView(View v) {
		history.add(v);
		setContentView(v);
	}

	public void back() {
		if (history.size() > 1) {
			history.remove(history.size() - 1);
			setContentView(history.get(history.size() - 1));
		} else
			finish();
	}
}
