/*
 * Drives the whole pay path on a launched AppActivity under Robolectric. The SMS SDK answers every
 * order unpaid, and shadows log the native game calls under the tag "game". Each test reads that
 * log back: the scene paused, the scene resumed and the final "nativePay idx info" line, where
 * info 1 means paid and 0 unpaid.
 */
package com.fenlenex.pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private AppActivity act;

	@Before
	public void launch() {
		// m_bPayInit is static and outlives each activity, so it is reset before launch to show
		// that this launch is what sets it.
		PayHandler.m_bPayInit = false;
		act = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Runs whatever the launch left queued on the main looper before a test inspects state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> game() {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) msgs.add(item.msg);
		return msgs;
	}

	static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.equals(msg)) return true;
		return false;
	}

	@Test
	public void startInitsTheSdkFromTheShippedSettings() {
		assertTrue(PayHandler.m_bPayInit);
	}

	@Test
	public void buyingAValidItemIsOrderedAndAnsweredUnpaid() {
		Pay.pay(3, 2);
		assertTrue(logged("IAPListener", "billing finish, status code = 401"));
		// Item 3 exists in the three-item table, yet the game is told "3 0" because the SDK
		// answered 401.
		assertEquals(Arrays.asList("scene paused", "scene resumed", "nativePay 3 0"), game());
		assertEquals(4, PayHandler.m_price);
	}

	@Test
	public void paidAnswerTellsTheGameTheItemOfThePayCode() {
		PayListener listener = new PayListener(act, new PayHandler(act));
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", "30000000000002");
		// Code 1001 with a Paycode in the map counts as paid, and the code resolves to item 2, so
		// the game hears "2 1" after the resume.
		listener.onBillingFinish(1001, result);
		assertEquals(Arrays.asList("scene resumed", "nativePay 2 1"), game());

		PayHandler.m_curPayIndex = 3;
		// With no result map, the listener reports m_curPayIndex unpaid and resets it to -1; its
		// two lines land at positions 2 and 3 of the log.
		listener.onBillingFinish(1001, null);
		assertEquals("nativePay 3 0", game().get(3));
		assertEquals(-1, PayHandler.m_curPayIndex);
	}

	@Test
	public void badIndexIsLoggedAndAnsweredUnpaid() {
		// Index 0 (the placeholder) and index 4 (one past three items) are rejected before any
		// order reaches the SDK, yet the scene is still paused, resumed and told unpaid.
		Pay.pay(0, 0);
		Pay.pay(4, 0);
		assertTrue(logged("Pay", "Invalid pay item index"));
		assertFalse(logged("IAPListener", "billing finish, status code = 401"));
		assertEquals(Arrays.asList("scene paused", "scene resumed", "nativePay 0 0",
				"scene paused", "scene resumed", "nativePay 4 0"), game());
	}

	@Test
	public void payingWithoutAnAppIdFailsAndShowsTheToast() {
		// noappid.txt carries an empty YDMMAPPID, so init fails; the later pay still walks the
		// pause/resume/unpaid path and leaves the failure toast once the looper is idled.
		assertFalse(new Pay().init(act, "YDMM", "noappid.txt"));
		Pay.pay(1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("scene paused", "scene resumed", "nativePay 1 0"), game());
		assertEquals("付费失败，请重试！", ShadowToast.getTextOfLatestToast());
	}
}
