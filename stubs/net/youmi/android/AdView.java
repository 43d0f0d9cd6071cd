// Stand-in for the ad service's banner: an empty View that holds the banner's place in the layouts.
package net.youmi.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing here, unlike the real banner, which shows ads.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
