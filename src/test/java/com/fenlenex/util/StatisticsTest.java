/*
 * Checks how AppActivity.statistics turns each report id and its comma-separated param into a
 * Umeng call, and that the activity lifecycle reaches both modules. Robolectric shadows replace
 * MobclickAgent, UMGameAgent and YDMMPay so that every call is recorded as a space-joined line in
 * the static calls list. launch clears that list after setup, so start-up calls are left out of
 * every comparison.
 */
package com.fenlenex.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.fenlenex.pay.YDMMPay;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {StatisticsTest.Mobclick.class, StatisticsTest.Game.class, StatisticsTest.Pay.class})
public class StatisticsTest {
	// Static because the shadow methods are static and have no test instance; it is shared across
	// tests, which is why launch clears it.
	static final List<String> calls = new ArrayList<String>();
	private ActivityController<AppActivity> activity;

	static void call(Object... args) {
		StringBuilder s = new StringBuilder();
		// Joins the args with single spaces through their toString: a map prints as {a=1, b=20},
		// and a double keeps its fraction, so 2 becomes 2.0.
		for (Object a : args) s.append(s.length() > 0 ? " " : "").append(a);
		calls.add(s.toString());
	}

	@Implements(MobclickAgent.class)
	public static class Mobclick {
		@Implementation protected static void onPause(Context c) { call("onPause"); }
		@Implementation protected static void onResume(Context c) { call("onResume"); }
		@Implementation protected static void onEvent(Context c, String id) { call("onEvent", id); }
		@Implementation protected static void onEvent(Context c, String id, String v) { call("onEvent", id, v); }
		@Implementation protected static void onEvent(Context c, String id, Map<String, String> m) { call("onEvent", id, m); }
	}

	@Implements(UMGameAgent.class)
	public static class Game {
		@Implementation protected static void pay(double m, String item, int n, double p, int s) { call("pay", m, item, n, p, s); }
		@Implementation protected static void buy(String item, int n, double p) { call("buy", item, n, p); }
		@Implementation protected static void use(String item, int n, double p) { call("use", item, n, p); }
		@Implementation protected static void startLevel(String l) { call("startLevel", l); }
		@Implementation protected static void failLevel(String l) { call("failLevel", l); }
		@Implementation protected static void finishLevel(String l) { call("finishLevel", l); }
	}

	@Implements(YDMMPay.class)
	public static class Pay {
		@Implementation protected static void onPause() { call("pay onPause"); }
		@Implementation protected static void onResume() { call("pay onResume"); }
		@Implementation protected static void onDestory() { call("pay onDestory"); }
	}

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(AppActivity.class).setup();
		// Cleared after setup so that the resume calls of launching are not counted.
		calls.clear();
	}

	@Test
	public void eachReportReachesItsUmengCall() {
		AppActivity.statistics(1, "start");
		AppActivity.statistics(1, "win,level1");
		AppActivity.statistics(1, "over,a,1,b,20");
		AppActivity.statistics(2, "6,gold,10,0.6,5");
		AppActivity.statistics(3, "sword,2,1.5");
		AppActivity.statistics(4, "S,level1");
		AppActivity.statistics(4, "F,level1");
		AppActivity.statistics(4, "E,level1");
		AppActivity.statistics(5, "bomb,1,2");
		// Id 1 with one field is a bare event, with two fields an event plus a value, and
		// "over,a,1,b,20" is a name followed by key/value pairs. Id 2 passes five fields to pay in
		// order, with 6 becoming 6.0. Id 3 maps to buy, id 4 maps S/F/E to start/fail/finish
		// level, and id 5 maps to use.
		assertEquals(Arrays.asList("onEvent start", "onEvent win level1", "onEvent over {a=1, b=20}",
				"pay 6.0 gold 10 0.6 5", "buy sword 2 1.5", "startLevel level1", "failLevel level1",
				"finishLevel level1", "use bomb 1 2.0"), calls);
	}

	@Test
	public void otherShapesAreIgnored() {
		// A three-field event, an unknown level letter and a level report with no name all produce
		// no call, and none of them throws.
		AppActivity.statistics(1, "a,b,c");
		AppActivity.statistics(4, "X,level1");
		AppActivity.statistics(4, "S");
		assertEquals(Arrays.asList(), calls);
	}

	@Test
	public void lifecycleReachesPayAndStatistics() {
		activity.pause().resume().pause().stop().destroy();
		// At each step pay is forwarded before statistics; stop adds nothing, and destroy records
		// only "pay onDestory".
		assertEquals(Arrays.asList("pay onPause", "onPause", "pay onResume", "onResume",
				"pay onPause", "onPause", "pay onDestory"), calls);
	}
}
