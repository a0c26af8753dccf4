// Plain stand-in for the StartApp ad SDK, which is an outside ad service and not rebuilt here:
// it shows and loads no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
