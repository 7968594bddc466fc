/*
 * Builds one DatabaseHelper at application start and hands it out statically.
 */
package com.alterel;

import android.app.Application;

public class MyApplication extends Application {
	private static DatabaseHelper db;

	@Override
	public void onCreate() {
		super.onCreate();
		db = new DatabaseHelper(getApplicationContext());
	}

	public static DatabaseHelper getDataBase() {
		return db;
	}
}
