/*
 * Stores and updates progress for six exercise-plan tables, one per level, in a single SQLite
 * file. Each table is read by Day and Complete_id and holds an Exercise name, an ExercisePose
 * string and a Complete flag. The constructor creates the nested open-helper and opens one
 * writable connection. On first creation, the helper runs each line of a raw resource as SQL.
 * Every level gets the same five operations: read one day's rows, list completed rows, find a
 * day's completed id, mark one row complete, and reset all flags to 0. All of them go through the
 * one db field, so after closeDB each of them hits its catch branch.
 */
package com.alterel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DatabaseHelper{
	/**
	 * The only connection used by every query and update in this class; it is assigned in the
	 * constructor and closed only through closeDB.
	 */
	private SQLiteDatabase db;
	/**
	 * The open-helper that owns the database file; it is kept so the constructor can ask it for a
	 * writable connection.
	 */
	private final ChallengeDataClass challengeDb;

	/**
	 * Both values go to the SQLiteOpenHelper constructor. onUpgrade is empty, so raising
	 * DB_VERSION would make the platform call a method that changes nothing in the tables.
	 */
	public static final String DB_NAME = "cardio.db"; 
	public static final int DB_VERSION = 1;
	/**
	 * Each name is hard-wired into one group of five methods below; the tables themselves come
	 * from the SQL run in onCreate.
	 */
	public static final String DB_TABLE_Beginner1 = "BeginnerLevel1";
	public static final String DB_TABLE_Beginner2 = "BeginnerLevel2";
	public static final String DB_TABLE_Intermediate1 = "IntermediateLevel1";
	public static final String DB_TABLE_Intermediate2 = "IntermediateLevel2";
	public static final String DB_TABLE_Advance1 = "AdvanceLevel1";
	public static final String DB_TABLE_Advance2 = "AdvanceLevel2";

	private static Context acontext;
	public DatabaseHelper(Context context)
	{
		acontext = context;

                // Creating the helper does not open or create the file; that happens on the first
                // getWritableDatabase call below.
                challengeDb = new ChallengeDataClass(context);	
	
	// Asks for a writable connection whenever db holds none or a closed one. The first such call
	// on a device without the file runs onCreate, which fills it from the raw resource.
	if(db!=null){
	if(!db.isOpen()){
				        db = challengeDb.getWritableDatabase();
				        
			        }
	}else if(db==null){
				        db = challengeDb.getWritableDatabase();
	}
	}

	/**
	 * Closes only an open connection, so a second call does nothing. After it, every query and
	 * update below throws IllegalStateException inside its try, so reads return null or 0 and
	 * writes return false.
	 */
	public void closeDB()
	{
		if (db.isOpen())
		{
			Log.e("quote","DB close");
			db.close();
		}
	}
	/**
	 * Lets callers check whether closeDB has already run before they call the level methods.
	 */
	public boolean isOpen(){
		
		return db.isOpen();
		
	}


	/*........................................................Beginner level 1........................................................*/

	public ArrayList<Exercise> getExerciseDataFromDayBeginner1(int dayno)
	{
		// Builds one Exercise per BeginnerLevel1 row whose Day equals dayno, filling all five
		// fields. No orderBy is given, so list order is whatever SQLite yields. A day with no rows
		// gives an empty list; a thrown exception gives null.
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			// The day is concatenated into the selection with no selection args; for dayno 3 the
			// clause is "Day = 3".
			c=db.query(DB_TABLE_Beginner1, null, "Day = "+dayno, null, null, null, null);

			// Checking getCount first keeps the do-while from reading a row when the cursor is
			// empty, since moveToFirst would fail and the body would still run once.
			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					// Logs each exercise name at error level before the row is converted.
					Log.e("exercise", c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)));

					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISEPOSE)),
							c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE))));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Callers must tell null (the query failed) apart from an empty list (the day has no
			// rows).
			exercise = null;
		}
		return exercise;
	}
	/**
	 * Returns every BeginnerLevel1 row with Complete = 1 across all days, each carrying only Day
	 * and Complete_id. The list is prefixed by a (0, 0) entry, so two completed rows give size 3
	 * and none gives size 1. A failure gives null.
	 */
	public ArrayList<Exercise> getDayCompleteExerciseBeginner1()
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Beginner1, null, "Complete = 1" , null, null, null, null);

			// first entry is a placeholder for day 0
			exercise.add(new Exercise(0, 0));
			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					


					// The two-argument Exercise constructor is used here, so exercise name, pose
					// and flag are not read for these entries.
					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID))));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}

	/**
	 * Sets Complete to 1 on rows matching both day and complete_id; for day 2 and id 4 the clause
	 * is "Day = 2 AND Complete_id = 4". Returns true when at least one row matched, including a
	 * row that was already 1. Returns false when nothing matched or the update threw.
	 */
	public boolean setCompleteBeginner1(int day,int complete_id)
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "1");

			i = db.update(DB_TABLE_Beginner1, values, ChallengeDataClass.DAY+" = "+day+" AND "+ChallengeDataClass.COMPLETE_ID+" = "+complete_id, null);

			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Clears the Complete flag on every BeginnerLevel1 row, since the where clause is null.
	 * Returns false only when the table has no rows or the update throws, so a table already all 0
	 * still returns true.
	 */
	public boolean restartCycleBeginner1()
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "0");
			i = db.update(DB_TABLE_Beginner1, values, null, null);
			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Finds completed rows for one day and keeps overwriting completeid in the loop, so the last
	 * row the cursor yields wins. It returns 0 both when the day has no completed row and when the
	 * query throws.
	 */
	public int getCurrentCompleteIdBeginner1(int dayno)
	{
		Cursor c;
		int completeid=0;
		try
		{
			// The trailing space in the clause has no effect on the SQL.
			c=db.query(DB_TABLE_Beginner1, null, "Day = "+dayno+" AND "+ChallengeDataClass.COMPLETE+" = 1 ", null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 

					completeid = c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			completeid = 0;
		}
		return completeid;
	}
	/*........................................................Close Beginner level 1........................................................*/

	/*........................................................Beginner level 2........................................................*/

	public ArrayList<Exercise> getExerciseDataFromDayBeginner2(int dayno)
	{
		// Reads BeginnerLevel2 rows for one day. The five values go to Exercise in the order day,
		// complete id, exercise name, pose, complete flag, the same mapping as every other level.
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Beginner2, null, "Day = "+dayno, null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					Log.e("exercise", c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)));

					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISEPOSE)),
							c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE))));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// As with every read method here, the partly built list is discarded and null is
			// returned on any exception.
			exercise = null;
		}
		return exercise;
	}
	/**
	 * Lists completed BeginnerLevel2 rows after the (0, 0) entry. With three completed rows on
	 * days 1, 1 and 2, the list holds four entries and index 1 is the first real row.
	 */
	public ArrayList<Exercise> getDayCompleteExerciseBeginner2()
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Beginner2, null, "Complete = 1" , null, null, null, null);

			// first entry is a placeholder for day 0
			exercise.add(new Exercise(0, 0));
			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					


					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID))));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}
	/**
	 * Works with setCompleteBeginner2. After day 5 id 2 is marked, this returns 2 for day 5,
	 * unless another completed day-5 row comes later from the cursor.
	 */
	public int getCurrentCompleteIdBeginner2(int dayno)
	{
		Cursor c;
		int completeid=0;
		try
		{
			c=db.query(DB_TABLE_Beginner2, null, "Day = "+dayno+" AND "+ChallengeDataClass.COMPLETE+" = 1 ", null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 

					completeid = c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			completeid = 0;
		}
		return completeid;
	}

	/**
	 * Marks one BeginnerLevel2 row complete by day and complete_id; the result reports whether any
	 * row matched, not whether the value changed.
	 */
	public boolean setCompleteBeginner2(int day,int complete_id)
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "1");

			i = db.update(DB_TABLE_Beginner2, values, ChallengeDataClass.DAY+" = "+day+" AND "+ChallengeDataClass.COMPLETE_ID+" = "+complete_id, null);

			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Resets every BeginnerLevel2 flag to 0, leaving the other five tables untouched; each level
	 * has its own reset.
	 */
	public boolean restartCycleBeginner2()
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "0");
			i = db.update(DB_TABLE_Beginner2, values, null, null);
			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/*........................................................Close Beginner level 2........................................................*/

	/*........................................................Intermediate level 1........................................................*/

	public ArrayList<Exercise> getExerciseDataFromDayIntermediate1(int dayno)
	{
		// Reads IntermediateLevel1 rows for dayno. A day value absent from the table produces an
		// empty list rather than null.
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Intermediate1, null, "Day = "+dayno, null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					Log.e("exercise", c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)));

					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISEPOSE)),
							c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE))));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}
	/**
	 * Lists completed IntermediateLevel1 rows, with the (0, 0) entry at index 0 even when the
	 * table has no completed rows.
	 */
	public ArrayList<Exercise> getDayCompleteExerciseIntermediate1()
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Intermediate1, null, "Complete = 1" , null, null, null, null);

			// first entry is a placeholder for day 0
			exercise.add(new Exercise(0, 0));
			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					


					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID))));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}

	/**
	 * Returns the Complete_id of the last completed IntermediateLevel1 row the cursor yields for
	 * dayno, or 0 when there is none or the query fails.
	 */
	public int getCurrentCompleteIdIntermediate1(int dayno)
	{
		Cursor c;
		int completeid=0;
		try
		{
			c=db.query(DB_TABLE_Intermediate1, null, "Day = "+dayno+" AND "+ChallengeDataClass.COMPLETE+" = 1 ", null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 

					completeid = c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			completeid = 0;
		}
		return completeid;
	}

	/**
	 * Marks IntermediateLevel1 rows matching both values. If several rows share the same day and
	 * complete_id, all of them are set and true is returned.
	 */
	public boolean setCompleteIntermediate1(int day,int complete_id)
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "1");

			i = db.update(DB_TABLE_Intermediate1, values, ChallengeDataClass.DAY+" = "+day+" AND "+ChallengeDataClass.COMPLETE_ID+" = "+complete_id, null);

			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Clears every IntermediateLevel1 flag. After it, getDayCompleteExerciseIntermediate1 returns
	 * only the (0, 0) entry.
	 */
	public boolean restartCycleIntermediate1()
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "0");
			i = db.update(DB_TABLE_Intermediate1, values, null, null);
			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/*........................................................Close Intermediate level 1........................................................*/

	/*........................................................Intermediate level 2........................................................*/

	public ArrayList<Exercise> getExerciseDataFromDayIntermediate2(int dayno)
	{
		// Reads IntermediateLevel2 rows for dayno. Each row also logs its exercise name, so the
		// log grows with the day's row count.
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Intermediate2, null, "Day = "+dayno, null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					Log.e("exercise", c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)));

					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISEPOSE)),
							c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE))));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}
	/**
	 * Lists completed IntermediateLevel2 rows behind the (0, 0) entry; each real entry holds only
	 * Day and Complete_id.
	 */
	public ArrayList<Exercise> getDayCompleteExerciseIntermediate2()
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Intermediate2, null, "Complete = 1" , null, null, null, null);

			// first entry is a placeholder for day 0
			exercise.add(new Exercise(0, 0));
			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					


					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID))));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}

	/**
	 * The last completed IntermediateLevel2 row for dayno decides the result; 0 means no match or
	 * an exception.
	 */
	public int getCurrentCompleteIdIntermediate2(int dayno)
	{
		Cursor c;
		int completeid=0;
		try
		{
			c=db.query(DB_TABLE_Intermediate2, null, "Day = "+dayno+" AND "+ChallengeDataClass.COMPLETE+" = 1 ", null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 

					completeid = c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			completeid = 0;
		}
		return completeid;
	}

	/**
	 * Sets Complete to 1 for matching IntermediateLevel2 rows; it returns false if the connection
	 * was closed by closeDB.
	 */
	public boolean setCompleteIntermediate2(int day,int complete_id)
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "1");

			i = db.update(DB_TABLE_Intermediate2, values, ChallengeDataClass.DAY+" = "+day+" AND "+ChallengeDataClass.COMPLETE_ID+" = "+complete_id, null);

			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Resets every IntermediateLevel2 row, returning false only for an empty table or a failed
	 * update.
	 */
	public boolean restartCycleIntermediate2()
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "0");
			i = db.update(DB_TABLE_Intermediate2, values, null, null);
			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/*........................................................Close Intermediate level 2........................................................*/

	/*........................................................Advance level 1........................................................*/

	public ArrayList<Exercise> getExerciseDataFromDayAdvance1(int dayno)
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			// Same per-day read against AdvanceLevel1; the day is concatenated as an integer into
			// the where clause.
			c=db.query(DB_TABLE_Advance1, null, "Day = "+dayno, null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					Log.e("exercise", c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)));

					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISEPOSE)),
							c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE))));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}
	/**
	 * Completed AdvanceLevel1 rows, indexed from 1 because of the (0, 0) entry added before the
	 * cursor is read.
	 */
	public ArrayList<Exercise> getDayCompleteExerciseAdvance1()
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Advance1, null, "Complete = 1" , null, null, null, null);

			// first entry is a placeholder for day 0
			exercise.add(new Exercise(0, 0));
			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					


					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID))));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}

	/**
	 * Returns the Complete_id of the last completed AdvanceLevel1 row for dayno, or 0 when there
	 * is none or on failure.
	 */
	public int getCurrentCompleteIdAdvance1(int dayno)
	{
		Cursor c;
		int completeid=0;
		try
		{
			c=db.query(DB_TABLE_Advance1, null, "Day = "+dayno+" AND "+ChallengeDataClass.COMPLETE+" = 1 ", null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 

					completeid = c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			completeid = 0;
		}
		return completeid;
	}

	/**
	 * Marks AdvanceLevel1 rows matching day and complete_id, reporting true when any matched.
	 */
	public boolean setCompleteAdvance1(int day,int complete_id)
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "1");

			i = db.update(DB_TABLE_Advance1, values, ChallengeDataClass.DAY+" = "+day+" AND "+ChallengeDataClass.COMPLETE_ID+" = "+complete_id, null);

			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Clears every AdvanceLevel1 flag in one update with no where clause.
	 */
	public boolean restartCycleAdvance1()
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "0");
			i = db.update(DB_TABLE_Advance1, values, null, null);
			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/*........................................................Close Advance level 1........................................................*/

	/*........................................................Advance level 2........................................................*/

	public ArrayList<Exercise> getExerciseDataFromDayAdvance2(int dayno)
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			// Per-day read against AdvanceLevel2, with the same null-on-failure and
			// empty-on-no-rows results as the other levels.
			c=db.query(DB_TABLE_Advance2, null, "Day = "+dayno, null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					Log.e("exercise", c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)));

					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISE)), 
							c.getString(c.getColumnIndex(ChallengeDataClass.EXERCISEPOSE)),
							c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE))));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}
	/**
	 * Completed AdvanceLevel2 rows after the (0, 0) entry; size minus one is the number of
	 * completed rows.
	 */
	public ArrayList<Exercise> getDayCompleteExerciseAdvance2()
	{
		Cursor c;
		ArrayList<Exercise> exercise = new ArrayList<Exercise>();
		try
		{
			c=db.query(DB_TABLE_Advance2, null, "Complete = 1" , null, null, null, null);

			// first entry is a placeholder for day 0
			exercise.add(new Exercise(0, 0));
			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 
					


					exercise.add(new Exercise(c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)), c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID))));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.DAY)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			exercise = null;
		}
		return exercise;
	}

	/**
	 * The last completed AdvanceLevel2 row for dayno gives the result; 0 covers both no match and
	 * failure.
	 */
	public int getCurrentCompleteIdAdvance2(int dayno)
	{
		Cursor c;
		int completeid=0;
		try
		{
			c=db.query(DB_TABLE_Advance2, null, "Day = "+dayno+" AND "+ChallengeDataClass.COMPLETE+" = 1 ", null, null, null, null);

			if ((c.getCount()>0)) {
				c.moveToFirst();
				do { 

					completeid = c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID));
					Log.e("Day",""+c.getInt(c.getColumnIndex(ChallengeDataClass.COMPLETE_ID)));
				}   while(c.moveToNext());
			}



			c.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			completeid = 0;
		}
		return completeid;
	}

	/**
	 * Marks matching AdvanceLevel2 rows complete; a day or id with no row leaves the table
	 * unchanged and returns false.
	 */
	public boolean setCompleteAdvance2(int day,int complete_id)
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "1");

			i = db.update(DB_TABLE_Advance2, values, ChallengeDataClass.DAY+" = "+day+" AND "+ChallengeDataClass.COMPLETE_ID+" = "+complete_id, null);

			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/**
	 * Resets every AdvanceLevel2 flag to 0, returning true when the table has at least one row.
	 */
	public boolean restartCycleAdvance2()
	{
		int i =0;
		boolean flag = false;
		try
		{
			ContentValues values = new ContentValues();	
			values.put(ChallengeDataClass.COMPLETE, "0");
			i = db.update(DB_TABLE_Advance2, values, null, null);
			if(i > 0)
			{
				flag = true;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return flag;
	}
	/*........................................................Close Advance level 2........................................................*/


	private static class ChallengeDataClass extends SQLiteOpenHelper
	{
		/**
		 * Held so onCreate, which receives only the database, can reach the app resources.
		 */
		Context contex;
		/**
		 * Passes a null CursorFactory, so cursors use the platform default. Constructing the
		 * helper opens nothing.
		 */
		public ChallengeDataClass(Context context) 
		{
			super(context, DB_NAME, null, DB_VERSION);

			contex = context;

		}

		/**
		 * Runs only when the database file does not yet exist, inside a transaction opened by
		 * SQLiteOpenHelper. A failure therefore leaves no half-filled file behind.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) 
		{


			// The returned count is the number of lines executed, logged for checking the load.
			int i = insertFromFile(contex, R.raw.cardio, db) ; 
			Log.e("squ statements", "created row="+i);

		}



		/**
		 * Empty, so the tables keep whatever the first onCreate wrote for as long as the file
		 * exists.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{

		}

		// Executes each line of the raw resource as one SQL statement.
		public int insertFromFile(Context context, int resourceId, SQLiteDatabase db) 
		{
			// Counts statements run; it is returned only when every line succeeds.
			int result = 0;
			try
			{
				InputStream insertsStream = context.getResources().openRawResource(resourceId);
				BufferedReader insertReader = new BufferedReader(new InputStreamReader(insertsStream));
				// Reads line by line while the reader reports buffered input. Each line goes to
				// execSQL as it stands, so every statement in the resource must fit on a single
				// line.
				while (insertReader.ready()) 
				{
					String insertStmt = insertReader.readLine();
					db.execSQL(insertStmt);
					result++;
				}
				// The reader, and through it the resource stream, is closed only after the last
				// line has run.
				insertReader.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				result = 0;
				// Rethrowing makes the failure escape onCreate and getWritableDatabase, so the
				// DatabaseHelper constructor fails instead of leaving an empty database.
				throw new RuntimeException(e);
			}
			return result;
		}


		/**
		 * Column names shared by every query and update above; they must match the columns the raw
		 * resource creates, or getColumnIndex lookups fail inside the catch branches.
		 */
		public static final String DAY = "Day";
		public static final String COMPLETE_ID = "Complete_id";
		public static final String EXERCISE = "Exercise";
		public static final String EXERCISEPOSE = "ExercisePose";
		public static final String COMPLETE = "Complete";


	}




}
