/*
 * Zero-argument function that returns the view with id o68 from the rank widget, looked up again
 * on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import kotlin.jvm.functions.Function0;
import online.lihon.tiktok.R;

public final class RankBadgeViewFinder extends LambdaBase implements Function0 {

	public final OnlineAudienceRankWidget widget;

	public RankBadgeViewFinder(OnlineAudienceRankWidget widget) {
		super(0);
		this.widget = widget;
	}

	public final Object invoke() {
		return this.widget.findViewById(R.id.o68);
	}
}
