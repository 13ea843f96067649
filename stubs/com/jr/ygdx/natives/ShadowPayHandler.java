/*
 * Stand-in for the game's native library: PayHandler.nativePay (see ShadowAppActivity).
 */
package com.jr.ygdx.natives;

import android.util.Log;

import com.fenlenex.pay.PayHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PayHandler.class)
public class ShadowPayHandler {

	@Implementation
	protected static void nativePay(int idx, int info) {
		Log.i(ShadowAppActivity.TAG, "nativePay " + idx + " " + info);
	}
}
