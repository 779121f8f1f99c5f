/*
 * Action that opens the share warning's learn-more URL as a route from the stored context, then
 * returns Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.ShareWarnInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareWarnRouteAction extends Lambda implements Function0 {
    public final Context context;
    public final ShareWarnInfo shareWarnInfo;

    public ShareWarnRouteAction(Context context, ShareWarnInfo shareWarnInfo) {
        super(0);
        this.context = context;
        this.shareWarnInfo = shareWarnInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The URL is read when the action is invoked, not at construction, so later changes to the
        // info are used.
        SmartRouter.buildRoute(this.context, this.shareWarnInfo.learnMoreUrl).open();
        return Unit.INSTANCE;
    }
}
