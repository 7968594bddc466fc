/*
 * Covers the Exercises and Info tabs. Each of the thirteen exercises must open a two-pose screen
 * whose back icon restores the list. The Info tab must show its text with the bottom banner
 * visible.
 */
package com.alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class ExerciseTabsTest extends AppDriver {

	@Test
	public void exercisesTabListsThirteenExercisesThatEachOpenTheirPoses() {
		start().getTabHost().setCurrentTabByTag("Exercises");
		ListView list = ExerciseGroupExerciseActivity.list_exercise;
		assertEquals(13, list.getCount());
		for (int i = 0; i < 13; i++) {
			row(list, i).performClick();
			// A pose screen replaces the list inside ExerciseGroupActivity, so the list is hidden
			// until back is pressed.
			assertFalse(list.isShown());
			ExerciseGroupExercisePoseActivity poses = (ExerciseGroupExercisePoseActivity) ExerciseGroupActivity.group
					.getLocalActivityManager().getActivity("ExerciseGroupActivity");
			assertEquals((String) list.getItemAtPosition(i), 2, poses.viewPager.getAdapter().getCount());
			for (String pose : poses.arrexercise) {
				assertTrue(pose, tab.getResources().getIdentifier(pose, "drawable", tab.getPackageName()) != 0);
			}
			poses.imbtnnext.performClick();
			// Moving back to page 0 directly, not through prev, must still re-enable next.
			poses.viewPager.setCurrentItem(0);
			assertTrue(poses.imbtnnext.isEnabled());
			poses.ivback.performClick();
			// idle lets the group finish restoring the list before isShown is checked.
			idle();
			assertTrue(list.isShown());
		}
	}

	@Test
	public void infoTabShowsTheInformationAndABanner() {
		start().getTabHost().setCurrentTabByTag("Info");
		InfoActivity info = (InfoActivity) tab.getLocalActivityManager().getActivity("Info");
		assertTrue(texts(info.getWindow().getDecorView()).contains("Six levels of 30 days each"));
		assertEquals(View.VISIBLE, info.relbottom.getVisibility());
	}
}
