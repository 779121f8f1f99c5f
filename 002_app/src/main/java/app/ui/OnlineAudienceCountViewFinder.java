/*
 * Zero-argument function that, on each invoke, looks up the online audience count view in the rank
 * widget by id and returns it.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import kotlin.jvm.functions.Function0;
import online.lihon.tiktok.R;

public final class OnlineAudienceCountViewFinder extends LambdaBase implements Function0 {

	public final OnlineAudienceRankWidget widget;

	public OnlineAudienceCountViewFinder(OnlineAudienceRankWidget widget) {
		super(0);
		this.widget = widget;
	}

	public final Object invoke() {
		return this.widget.findViewById(R.id.tv_online_audience_num);
	}
}
