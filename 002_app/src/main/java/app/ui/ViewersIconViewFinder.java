/*
 * Zero-argument function that returns the viewers icon view from the rank widget, looked up again
 * on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import kotlin.jvm.functions.Function0;
import online.lihon.tiktok.R;

public final class ViewersIconViewFinder extends LambdaBase implements Function0 {

	public final OnlineAudienceRankWidget widget;

	public ViewersIconViewFinder(OnlineAudienceRankWidget widget) {
		super(0);
		this.widget = widget;
	}

	public final Object invoke() {
		return this.widget.findViewById(R.id.viewers_icon);
	}
}
