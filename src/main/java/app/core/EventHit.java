/*
 * Event hit data. toString formats a map whose network, action and target entries are all null,
 * and mergeTo casts its argument to EventHit, so any other type throws ClassCastException.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;

import analytics.HitData;

public final class EventHit extends HitData {
	@Override
	public final void mergeTo(HitData other) {
		EventHit eventHit = (EventHit) other;
		boolean isEmpty = TextUtils.isEmpty(null);
		boolean isEmpty2 = TextUtils.isEmpty(null);
		boolean isEmpty3 = TextUtils.isEmpty(null);
	}

	@Override
	public final String toString() {
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("network", null);
		map.put("action", null);
		map.put("target", null);
		return HitData.format(map);
	}
}
