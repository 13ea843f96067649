/*
 * Loads the plain-text tables that the pay module reads from the APK's assets. readLines opens an
 * asset as UTF-8, trims every line and drops blank and #-prefixed lines. The two public readers
 * then split what is left: one into four parallel pay-item lists, the other into key/value pairs.
 * A missing or unreadable asset is logged and read as empty rather than thrown.
 */
package com.fenlenex.pay;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 读取assets中的计费点表和配置；空行和以#开头的行略过
 */
public class Config {
	private static final String TAG = "Config";

	/**
	 * 读取计费点表 assets/strPayClass.txt，每行一个计费点：名称,价格,计费代码,计费方式。
	 * 计费点编号从1开始，第0项不是计费点。
	 */
	public static void readPayConfig(AssetManager mng, String strPayClass, ArrayList<String> names,
			ArrayList<String> prices, ArrayList<String> descs, ArrayList<String> feeTypes)
	{
		names.clear();
		prices.clear();
		descs.clear();
		feeTypes.clear();
		// The index-0 placeholder keeps list positions equal to 1-based item numbers, so three
		// valid lines give lists of size 4.
		names.add("");
		prices.add("0");
		descs.add("");
		feeTypes.add("");
		for (String line : readLines(mng, strPayClass + ".txt"))
		{
			String[] vals = line.split(",");
			// String.split drops trailing empty fields, so "a,1,c," counts 3 and is skipped, as is
			// a line with a comma inside any field.
			if (vals.length != 4)
			{
				Log.e(TAG, "Invalid pay item: " + line);
				continue;
			}
			names.add(vals[0].trim());
			prices.add(vals[1].trim());
			descs.add(vals[2].trim());
			feeTypes.add(vals[3].trim());
		}
	}

	/**
	 * 读取配置文件 assets/strName，每行一项：键=值
	 */
	public static void readConfig(AssetManager mng, HashMap<String, String> map, String strName)
	{
		for (String line : readLines(mng, strName))
		{
			int i = line.indexOf('=');
			// i > 0 skips lines that begin with '=', while "KEY=" stores an empty value; the map
			// is never cleared, so later files overwrite earlier keys and add to them.
			if (i > 0)
			{
				map.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
			}
		}
	}

	private static ArrayList<String> readLines(AssetManager mng, String strName)
	{
		ArrayList<String> lines = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(mng.open(strName), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#")) lines.add(line);
			}
			reader.close();
		} catch (IOException e) {
			Log.e(TAG, "Cannot read " + strName, e);
		}
		return lines;
	}
}
