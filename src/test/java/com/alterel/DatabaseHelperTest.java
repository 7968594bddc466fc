/*
 * Checks the seeded exercise database through DatabaseHelper. Each of the six levels must hold
 * thirty days, and completion marks must move per level and per day. A seed that fails must leave
 * the database at version 0 so the next open seeds it again. The tests share the helper that
 * MyApplication hands out.
 */
package com.alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.IntFunction;

public class DatabaseHelperTest extends AppDriver {
	DatabaseHelper db = MyApplication.getDataBase();

	@Test
	@SuppressWarnings("unchecked")
	public void freshInstallHasThirtyDaysInEachLevelWithExistingPoses() {
		IntFunction<ArrayList<Exercise>>[] levels = new IntFunction[] { db::getExerciseDataFromDayBeginner1,
				db::getExerciseDataFromDayBeginner2, db::getExerciseDataFromDayIntermediate1,
				db::getExerciseDataFromDayIntermediate2, db::getExerciseDataFromDayAdvance1,
				db::getExerciseDataFromDayAdvance2 };
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DB_NAME).exists());
		for (IntFunction<ArrayList<Exercise>> level : levels) {
			for (int day = 1; day <= 30; day++) {
				ArrayList<Exercise> rows = level.apply(day);
				// Only days 7, 14, 21 and 28 may be a single row whose exercise is "0", the rest
				// day, and each of those must be.
				assertEquals(day % 7 == 0, rows.size() == 1 && rows.get(0).getExercise().equals("0"));
				for (int i = 0; i < rows.size(); i++) {
					// A day's rows are numbered by complete_id from 1 upward in list order, and
					// all start unfinished.
					assertEquals(i + 1, rows.get(i).getComplete_id());
					assertEquals(0, rows.get(i).getComplete());
					for (String pose : rows.get(i).getExercise_pose().split(",")) {
						// Rest rows are exempt; any other pose name must resolve to a drawable,
						// since getIdentifier returns 0 when none exists.
						assertTrue(pose, day % 7 == 0 || RuntimeEnvironment.getApplication().getResources()
								.getIdentifier(pose, "drawable", "com.alterel") != 0);
					}
				}
			}
			// Day 31 lies past the plan and yields an empty list.
			assertTrue(level.apply(31).isEmpty());
		}
	}

	@Test
	public void completeRowsCurrentIdAndRestartOfOneLevel() {
		assertEquals(0, db.getCurrentCompleteIdIntermediate2(5));
		assertTrue(db.setCompleteIntermediate2(5, 1));
		assertTrue(db.setCompleteIntermediate2(5, 2));
		// No day-5 row has id 9, so nothing is marked and the call returns false.
		assertFalse(db.setCompleteIntermediate2(5, 9));
		assertEquals(2, db.getCurrentCompleteIdIntermediate2(5));
		// Marks are kept per level, so Intermediate1 day 5 is still at 0.
		assertEquals(0, db.getCurrentCompleteIdIntermediate1(5));

		ArrayList<Exercise> complete = db.getDayCompleteExerciseIntermediate2();
		// After the two marks the list has three rows: the first for day 0 and the last for day 5
		// at id 2. A restart cuts it back to one.
		assertEquals(3, complete.size());
		assertEquals(0, complete.get(0).getDay());
		assertEquals(5, complete.get(2).getDay());
		assertEquals(2, complete.get(2).getComplete_id());

		assertTrue(db.restartCycleIntermediate2());
		assertEquals(0, db.getCurrentCompleteIdIntermediate2(5));
		assertEquals(1, db.getDayCompleteExerciseIntermediate2().size());
	}

	@Test
	public void aSeedLineThatFailsLeavesTheDatabaseToBeSeededAtTheNextOpen() {
		Application app = RuntimeEnvironment.getApplication();
		db.closeDB();
		app.deleteDatabase(DatabaseHelper.DB_NAME);
		SQLiteDatabase stale = app.openOrCreateDatabase(DatabaseHelper.DB_NAME, 0, null);
		// A table of that name with the wrong columns makes seeding fail partway, so the
		// constructor throws.
		stale.execSQL("CREATE TABLE AdvanceLevel2 (Day INTEGER)");
		stale.close();
		assertThrows(RuntimeException.class, () -> new DatabaseHelper(app));

		stale = app.openOrCreateDatabase(DatabaseHelper.DB_NAME, 0, null);
		// The version is still 0 after the failure, so the next open treats the file as a new
		// database.
		assertEquals(0, stale.getVersion());
		stale.execSQL("DROP TABLE AdvanceLevel2");
		stale.close();
		// With the stale table gone, a new helper seeds every table; day 1 of Advance2 then has
		// five rows.
		assertEquals(5, new DatabaseHelper(app).getExerciseDataFromDayAdvance2(1).size());
	}
}
