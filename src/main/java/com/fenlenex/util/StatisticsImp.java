/*
 * Contract for the analytics module: AppActivity forwards its lifecycle to pause, resume and
 * destory and passes on the game's reports.
 */
package com.fenlenex.util;

import android.content.Context;

/**
 * 统计模块接口
 */
public interface StatisticsImp {
	void init(Context cxt, boolean isDebug);

	void pause();

	void resume();

	void destory();

	/**
	 * @param id 1事件 2付费 3购买 4关卡 5使用
	 * @param param 以逗号分隔的参数
	 */
	void Statistics(int id, String param);
}
