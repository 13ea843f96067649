/*
 * A launcher run as a JUnit test. It starts AppActivity under Robolectric with the log sent to
 * standard output, then replays the pay and statistics calls given in the pay and stat system
 * properties. Finally it prints any toast that resulted.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlenex.pay.Pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not one of the tests: launches AppActivity as the host would, then plays the
 * native game's part, e.g. mvn -q test -Dtest=Start -Dpay="2,2 9,0" -Dstat="1:start 4:S,level1"
 * (pay: idx,price; stat: id:param) and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		for (String p : System.getProperty("pay", "").split(" ")) {
			String[] v = p.split(",");
			// Entries that are not exactly idx,price are skipped; the empty default splits to one
			// empty string, so it does nothing.
			if (v.length != 2) continue;
			System.out.println("> pay " + p);
			// A non-numeric idx or price throws NumberFormatException and ends the run.
			Pay.pay(Integer.parseInt(v[0]), Integer.parseInt(v[1]));
			// Idling after each pay lets work it queued on the main looper, such as a toast,
			// finish before the next pay.
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (String s : System.getProperty("stat", "").split(" ")) {
			int i = s.indexOf(':');
			// Only the first colon splits, so the param may itself hold colons; an entry with no
			// colon is skipped.
			if (i < 0) continue;
			System.out.println("> statistics " + s);
			AppActivity.statistics(Integer.parseInt(s.substring(0, i)), s.substring(i + 1));
		}
		if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
