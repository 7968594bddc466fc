// Stand-in for Venmo's TooltipView: a plain TextView usable in layouts.
package com.venmo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TooltipView extends TextView {

	public TooltipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
