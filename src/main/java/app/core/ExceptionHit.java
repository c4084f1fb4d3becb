/*
 * Exception hit data. toString formats a null description with fatal set to false, and mergeTo
 * needs another ExceptionHit, otherwise it throws ClassCastException.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;

import analytics.HitData;

public final class ExceptionHit extends HitData {
	@Override
	public final void mergeTo(HitData other) {
		ExceptionHit exceptionHit = (ExceptionHit) other;
		boolean isEmpty = TextUtils.isEmpty(null);
	}

	@Override
	public final String toString() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("description", null);
		map.put("fatal", false);
		return HitData.format(map);
	}
}
