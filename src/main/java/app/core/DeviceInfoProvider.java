/*
 * Builds a DeviceInfo from the default locale's language tag and the display's pixel width and
 * height; getDisplayInfo checks that the component is initialized first.
 */
package app.core;

import android.util.DisplayMetrics;

import java.util.Locale;

public final class DeviceInfoProvider extends BaseComponent {
	@Override
	public final void onInitialize() {
	}

	public DeviceInfoProvider(Services services) {
		super(services);
	}

	public final DeviceInfo getDisplayInfo() {
		checkInitialized();
		DisplayMetrics dm = getServices().applicationContext.getResources().getDisplayMetrics();
		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.language = LocaleUtil.toLanguageTag(Locale.getDefault());
		deviceInfo.screenWidth = dm.widthPixels;
		deviceInfo.screenHeight = dm.heightPixels;
		return deviceInfo;
	}
}
