/*
 * Checks the remove-ads purchase through IabHelper's static purchase. With none set, the app stays
 * unpaid. With the ad item set, buying from the upgrade image, or owning it at first start,
 * records purchased and hides the upgrade image and the banners.
 */
package com.alterel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alterel.util.IabHelper;
import com.alterel.util.Purchase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RemoveAdsTest extends AppDriver {

	@After
	public void unpaid() {
		// The field is static and outlives each test, so it is cleared to keep a purchase from
		// carrying over.
		IabHelper.purchase = null;
	}

	static boolean purchased() {
		return prefs("shared-pref-30day").getBoolean("purchased", false);
	}

	// a finger down and up at the centre of a shown view, through the window
	void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Window coordinates of the view's centre: a 100×40 view at (20, 300) is touched at (70,
		// 320).
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// The events go through the activity's window, as a real finger's would, and the idle that
		// follows runs whatever they post.
		tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	@Test
	public void appIsUnpaidByDefault() {
		start();
		// The first start sets first_check and writes a purchased value.
		assertTrue(prefs("shared-pref-30day").getBoolean("first_check", false));
		assertTrue(prefs("shared-pref-30day").contains("purchased"));
		// With no purchase in the store the flow fails: nothing is recorded, no alert shows and
		// the upgrade image stays.
		LevelSelectionActivity.group.iv_upgrade.performClick();
		assertFalse(purchased());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(View.VISIBLE, LevelSelectionActivity.group.iv_upgrade_original.getVisibility());
	}

	@Test
	public void purchaseFromTheUpgradeButtonHidesItAndTheBanners() {
		start();
		IabHelper.purchase = new Purchase("remove_ad_cardio");
		touch(LevelSelectionActivity.group.iv_upgrade_original);
		assertTrue(purchased());
		// A successful purchase records purchased and shows an alert.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		tab.getTabHost().setCurrentTabByTag("Info");
		InfoActivity info = (InfoActivity) tab.getLocalActivityManager().getActivity("Info");
		// After the purchase, the Info banner, the upgrade image and the day screen's banner are
		// all gone.
		assertEquals(View.GONE, info.relbottom.getVisibility());
		tab.getTabHost().setCurrentTabByTag("Levels");
		assertEquals(View.GONE, LevelSelectionActivity.group.iv_upgrade_original.getVisibility());
		openLevel(R.id.rel_beginnerlevel1);
		assertEquals(View.GONE, openDay(1).relbottom.getVisibility());
	}

	@Test
	public void purchaseOwnedAtFirstStartIsRecorded() {
		// Set before start so that the first start's inventory query finds the item.
		IabHelper.purchase = new Purchase("remove_ad_cardio");
		start();
		assertTrue(purchased());
		assertEquals(View.GONE, LevelSelectionActivity.group.iv_upgrade_original.getVisibility());
	}
}
