// Plain stand-in for the StartApp ad SDK, which is an outside ad service and not rebuilt here:
// it takes the calls the app makes and does nothing with them.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
