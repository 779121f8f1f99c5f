/*
 * Acts only on request types listed in GiftWidgetKotlin.giftPageRequestTypes and only when the
 * result has a page list. It copies the pages into the widget, rebuilds the realtime gift info,
 * and shares the pages with the leaf root widget. When a debug service and config exist, it also
 * hands the result to the debug gift logger.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.debug.IDebugService;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.GiftLeafRootWidget;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * 礼物页面更新器：将礼物列表结果中的 giftPages 写入 Widget，
 * 更新实时礼物信息，并在存在调试服务时交给调试记录器。
 */
public final class GiftPagesUpdater implements GiftResultCallback {

    public final GiftWidgetKotlin widget;

    public GiftPagesUpdater(GiftWidgetKotlin widget) {
        this.widget = widget;
    }

    @Override
    public void onGiftListResult(GiftListResult giftListResult, int i) {
        // This branch needs giftsInfo to be non-null whenever giftPages is, since its
        // strategyContext is read without a check.
        if (GiftWidgetKotlin.giftPageRequestTypes.contains(i)
                && giftListResult != null
                && giftListResult.giftPages != null) {
            // 更新礼物页面列表
            widget.giftPages = new ArrayList<>(giftListResult.giftPages);
            // 更新实时礼物信息
            widget.realtimeGiftInfo = new RealtimeGiftInfo(
                    giftListResult.giftsInfo.strategyContext,
                    giftListResult.realtimeServerPassthrough
            );
            // 更新叶子 widget 的页面数据
            GiftLeafRootWidget leafRootWidget = widget.leafRootWidget;
            if (leafRootWidget != null) {
                // The leaf widget gets the result's own list rather than the widget's copy, so the
                // two hold separate list objects.
                leafRootWidget.pageData.giftPages = giftListResult.giftPages;
            }
            // 存在调试服务时交给调试记录器
            IDebugService debugService = ServiceLocator.getService(IDebugService.class);
            if (debugService != null) {
                DebugConfig debugLogger = debugService.getDebugConfig();
                if (debugLogger != null) {
                    // Any Throwable from logging is caught and wrapped, including a config that is
                    // not a DebugGiftLogger. The wrapped result is discarded, so logging cannot
                    // interrupt the update.
                    try {
                        GiftConstants.INSTANCE.getClass();
                        ((DebugGiftLogger) debugLogger).logGiftList(
                                giftListResult, i,
                                GiftConstants.debugTag,
                                GiftConstants.debugDetail
                        );
                        Result.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result.constructor_impl(new ResultFailure(th));
                    }
                }
            }
        }
    }
}
