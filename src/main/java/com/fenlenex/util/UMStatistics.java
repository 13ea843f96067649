/*
 * Routes game statistics to the Umeng game analytics agent. init must run first, because it stores
 * the context that every later call passes on. Statistics splits a comma-separated parameter
 * string and, according to a numeric id, calls the matching UMGameAgent method.
 */
package com.fenlenex.util;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMStatistics implements StatisticsImp {

	public static Context m_cxt = null;
	
	@Override
	public void init(Context cxt, boolean isDebug) {
		// Static, so the context from the last init is used by every instance.
		m_cxt = cxt;
		UMGameAgent.init(m_cxt);
		UMGameAgent.setDebugMode(isDebug);
	} 

	@Override
	public void pause() {
		UMGameAgent.onPause(m_cxt);
	}

	@Override
	public void resume() {
		UMGameAgent.onResume(m_cxt);
	}

	@Override
	public void destory() {
		
	}

	@Override
	public void Statistics(int id, String param) {
		// Ids other than 1 to 5 match no case and send nothing.
		switch(id)
		{
		// event
		case 1:
		{
			String[] vals = param.split(",");
			
			int L = vals.length;
			// Only 1, 2 or 5 fields are used: "open,k1,v1,k2,v2" sends event open with the map
			// {k1=v1, k2=v2}, and any other count is dropped.
			if (L == 1)
			{
				UMGameAgent.onEvent(m_cxt, vals[0]);
			}
			else if (L == 2)
			{
				UMGameAgent.onEvent(m_cxt, vals[0], vals[1]);
			}
			else if (L == 5)
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(vals[1], vals[2]);
				map.put(vals[3], vals[4]);
				UMGameAgent.onEvent(m_cxt, vals[0], map);
			}
		}
			break;
			
			// pay
		case 2:
		{
			String[] vals = param.split(",");
		
			// Expects money,item,number,price,source, for example "6,gold,10,0.6,1". Fewer than
			// five fields or an unparsable number throws, and nothing is sent.
			double money = Double.parseDouble(vals[0]);
			String item = vals[1];
			int number = Integer.parseInt(vals[2]);
			double price = Double.parseDouble(vals[3]);
			int source = Integer.parseInt(vals[4]);
			
			UMGameAgent.pay(money, item, number, price, source);
			
		}
			break;
			
			//buy
		case 3:
			{
				// Fields are item,count,price, and count and price must parse.
				String[] vals = param.split(",");
				//string, int N, double N2
				int N = Integer.parseInt(vals[1]);
				double price = Double.parseDouble(vals[2]);
				UMGameAgent.buy(vals[0], N, price);
			}
		
			break;
			
			// 关卡
		case 4:
			{
				String[] vals = param.split(",");
				
				// Expects a code and a level name: "S,3" starts level 3, "F" fails it and "E"
				// finishes it. Other codes or field counts are ignored.
				if (vals.length == 2)
				{
					if (vals[0].equals("S"))
					{
						UMGameAgent.startLevel(vals[1]);
					}
					else if (vals[0].equals("F"))
					{
						UMGameAgent.failLevel(vals[1]);
					}
					else if (vals[0].equals("E"))
					{
						UMGameAgent.finishLevel(vals[1]);
					}
				}
			}
			break;
			
			// use
		case 5:
		{
			// Uses the same item,count,price layout as case 3.
			String[] vals = param.split(",");
		
			//string, int N, double N2
			
			int number = Integer.parseInt(vals[1]);
			double price = Double.parseDouble(vals[2]);
			
			UMGameAgent.use(vals[0], number, price);
			
		}
			break;
		}
	}

}
