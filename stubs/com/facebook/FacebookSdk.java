// Stand-in for the Facebook SDK: there is nothing to initialise here.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
	public static void sdkInitialize(Context context) {
	}
}
