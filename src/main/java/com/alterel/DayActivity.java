/*
 * Lists 30 days for the level named in LevelSelectionActivity.levelselect, ticks each day whose
 * exercises are all complete in the database, and opens a tapped day inside
 * LevelSelectionActivity.group's view stack. showDays reads completion into arrcomplete, which
 * both the list adapter and the restart button read. A restart resets the level's cycle in the
 * database and its preferences, then calls showDays again to redraw the marks.
 */
package com.alterel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class DayActivity extends Activity {
	/**
	 * Holds the 1-based day number of the last tapped row, static so it outlives this activity
	 * instance; tapping the first row sets 1.
	 */
	public static int selectday;
	DatabaseHelper db;
	ListView list_day;
	TextView tvlevel;
	ImageView ivback;
	Button btnrestart;
	SharedPreferences sharedPrefcompleteday;
	/**
	 * Indexed by day 1 to 30, with slot 0 never written, which is why it has 31 entries.
	 */
	boolean[] arrcomplete = new boolean[31];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_day);

		tvlevel = (TextView) findViewById(R.id.tv_level);
		ivback = (ImageView) findViewById(R.id.iv_back);
		btnrestart = (Button) findViewById(R.id.btn_restart);
		list_day = (ListView) findViewById(R.id.list_day);
		db = MyApplication.getDataBase();
		sharedPrefcompleteday = getSharedPreferences("Completeday", Context.MODE_PRIVATE);
		// levelselect must be set before this activity starts, since the title and every database
		// lookup below read it.
		tvlevel.setText(LevelSelectionActivity.levelselect);
		showDays();

		list_day.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectday = position + 1;
				// Started through the group's LocalActivityManager rather than startActivity, so
				// the day view replaces this one inside the same tab and back can return to it.
				Intent in = new Intent(DayActivity.this, DayGroupExerciseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				View v = LevelSelectionActivity.group.getLocalActivityManager()
						.startActivity("DayGroupActivity", in).getDecorView();
				LevelSelectionActivity.group.replaceView(v);
			}
		});

		ivback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LevelSelectionActivity.group.back();
			}
		});

		btnrestart.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")) {
					db.restartCycleBeginner1();
				} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")) {
					db.restartCycleBeginner2();
				} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")) {
					db.restartCycleIntermediate1();
				} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")) {
					db.restartCycleIntermediate2();
				} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")) {
					db.restartCycleAdvance1();
				} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")) {
					db.restartCycleAdvance2();
				}
				Editor editor = sharedPrefcompleteday.edit();
				// Keys are prefixed by the level name, so resetting one level leaves the other
				// levels' progress in the preferences untouched.
				editor.putInt(LevelSelectionActivity.levelselect + "day", 1);
				editor.putInt(LevelSelectionActivity.levelselect + "complete", 1);
				editor.putBoolean(LevelSelectionActivity.levelselect + "CompleteExercise", false);
				// commit writes synchronously, so the values are stored before showDays redraws.
				editor.commit();
				showDays();
			}
		});
	}

	// a day is done when every exercise row of it is complete
	void showDays() {
		String[] arrday = new String[30];
		for (int day = 1; day <= 30; day++) {
			arrday[day - 1] = "Day " + day;
			ArrayList<Exercise> arrexercise = null;
			if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner1")) {
				arrexercise = db.getExerciseDataFromDayBeginner1(day);
			} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Beginner2")) {
				arrexercise = db.getExerciseDataFromDayBeginner2(day);
			} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate1")) {
				arrexercise = db.getExerciseDataFromDayIntermediate1(day);
			} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Intermediate2")) {
				arrexercise = db.getExerciseDataFromDayIntermediate2(day);
			} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance1")) {
				arrexercise = db.getExerciseDataFromDayAdvance1(day);
			} else if (LevelSelectionActivity.levelselect.equalsIgnoreCase("Advance2")) {
				arrexercise = db.getExerciseDataFromDayAdvance2(day);
			}
			// Starts true and any row whose complete value is not 1 clears it, so a day with no
			// rows counts as done.
			arrcomplete[day] = true;
			for (Exercise exercise : arrexercise) {
				if (exercise.getComplete() != 1) {
					arrcomplete[day] = false;
				}
			}
		}
		// The restart button shows only once the last day, 30, is complete.
		btnrestart.setVisibility(arrcomplete[30] ? View.VISIBLE : View.GONE);

		list_day.setAdapter(new ArrayAdapter<String>(this, R.layout.row_activity_exercise, R.id.row_tv_exercise, arrday) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				ImageView ivmark = (ImageView) row.findViewById(R.id.row_image);
				ivmark.setImageResource(R.drawable.right_exercise);
				// Adapter positions are 0-based, so row 0 reads arrcomplete[1] for Day 1.
				ivmark.setVisibility(arrcomplete[position + 1] ? View.VISIBLE : View.INVISIBLE);
				return row;
			}
		});
	}
}
