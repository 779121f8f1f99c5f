/*
 * Click listener for an e-commerce live watermark: when the watermark has a non-empty cSchema, it
 * first runs the view's optional click callback and then opens that schema with SmartRouter, using
 * the view's context.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECWatcherWaterMark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaterMarkClickListener implements View.OnClickListener {
    public final ECWatcherWaterMark mark;
    public final EcWaterMarkView waterMarkView;

    public WaterMarkClickListener(ECWatcherWaterMark eCWatcherWaterMark, EcWaterMarkView ecWaterMarkView) {
        this.mark = eCWatcherWaterMark;
        this.waterMarkView = ecWaterMarkView;
    }

    public final void onClick(View view) {
        ECWatcherWaterMark eCWatcherWaterMark = this.mark;
        // A null mark, a null schema or an empty schema makes the click a no-op, and the callback
        // is skipped as well.
        if (eCWatcherWaterMark != null) {
            String str = eCWatcherWaterMark.cSchema;
            if (!(str == null || str.length() == 0)) {
                Function0<Unit> onWaterMarkClicked = this.waterMarkView.getOnWaterMarkClicked();
                if (onWaterMarkClicked != null) {
                    onWaterMarkClicked.invoke();
                }
                // Routing runs even when no callback is set; the callback runs first, so it sees
                // the click before navigation starts.
                SmartRouter.buildRoute(this.waterMarkView.getContext(), str).open();
            }
        }
    }
}
