package com.alterel;

import org.junit.Test;

// The start: builds the launcher under Robolectric and prints the texts of its first screen.
// Kept out of the test run; README names the command.
public class StartApp extends AppDriver {

	@Test
	public void firstScreen() {
		// Prints instead of asserting, so it never fails on content.
		System.out.print(texts(start().getWindow().getDecorView()));
	}
}
