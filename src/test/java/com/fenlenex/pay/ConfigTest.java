/*
 * Runs Config against the test assets under Robolectric. It checks the pay table's 1-based
 * numbering, the dropping of malformed lines and the placeholder-only result for a missing asset,
 * then the key=value reader.
 */
package com.fenlenex.pay;

import static org.junit.Assert.*;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
	private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();

	@Test
	public void payTableCountsItemsFromOneAndSkipsBadLines() {
		ArrayList<String> names = new ArrayList<String>(), prices = new ArrayList<String>(),
				descs = new ArrayList<String>(), feeTypes = new ArrayList<String>();
		Config.readPayConfig(assets, "YDMM", names, prices, descs, feeTypes);
		// The shipped YDMM table holds three items, so the size is 4 with the placeholder; each
		// pay code ends in its two-digit item number, e.g. item 3 ends in 03.
		assertEquals(4, descs.size());
		for (int i = 1; i < descs.size(); i++) assertTrue(descs.get(i).endsWith(String.format("%02d", i)));

		Config.readPayConfig(assets, "TEST", names, prices, descs, feeTypes);
		assertEquals(Arrays.asList("", "a", "b"), names);
		assertEquals(Arrays.asList("0", "1", "2"), prices);
		assertEquals(Arrays.asList("", "30000000000001", "30000000000002"), descs);
		assertEquals(Arrays.asList("", "1", "0"), feeTypes);

		// There is no NONE.txt asset, yet the lists are still cleared and left holding only the
		// placeholder.
		Config.readPayConfig(assets, "NONE", names, prices, descs, feeTypes);
		assertEquals(Arrays.asList(""), names);
	}

	@Test
	public void settingsAreKeyValueLines() {
		HashMap<String, String> map = new HashMap<String, String>();
		Config.readConfig(assets, map, "config.txt");
		assertEquals("300000000000", map.get("YDMMAPPID"));
		assertEquals(2, map.size());
		// The same map is reused: noappid.txt overwrites YDMMAPPID with an empty value, and a
		// missing file adds nothing, so the size stays 2.
		Config.readConfig(assets, map, "noappid.txt");
		assertEquals("", map.get("YDMMAPPID"));
		Config.readConfig(assets, map, "none.txt");
		assertEquals(2, map.size());
	}
}
