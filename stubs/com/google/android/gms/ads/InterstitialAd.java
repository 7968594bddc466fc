// Stand-in for Google Mobile Ads' interstitial: loading succeeds while the device is connected and
// fails with a network error while it is not; showing closes at once. Each is reported through the
// main looper to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener adListener;
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The id is ignored; the real class throws on loadAd when no ad unit id is set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest adRequest) {
		handler.post(new Runnable() {
			public void run() {
				NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
						.getActiveNetworkInfo();
				loaded = network != null && network.isConnected();
				if (adListener != null && loaded) {
					adListener.onAdLoaded();
				} else if (adListener != null) {
					adListener.onAdFailedToLoad(2);
				}
			}
		});
	}

	public void show() {
		handler.post(new Runnable() {
			public void run() {
				loaded = false;
				if (adListener != null) {
					adListener.onAdClosed();
				}
			}
		});
	}
}
