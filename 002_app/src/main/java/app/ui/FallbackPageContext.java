/*
 * Supplies page context for a StellarCardLayout. The page id and tracking state are always null,
 * params is an empty map owned by this instance, and adapters come from the layout's type map.
 * Actions go to the handler in the layout's config, and every report method forwards to
 * StellarTrackingHelper with this context.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter;
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * FallbackPageContext：基于 StellarCardLayout 的 PageContext 实现。
 *
 * 特点：
 * - 无页面 ID 与页面埋点状态
 * - handle 委托给 trackingContext 的处理器
 */
public
final
class FallbackPageContext implements PageContext {


    public final StellarCardLayout cardLayout;

    public final ActionTrackingContext trackingContext;

    public final Map<String, String> params;

    public FallbackPageContext(StellarCardLayout cardLayout) {
        this.cardLayout = cardLayout;

        // The tracking context is captured once at construction, so a later change to
        // cardLayout.config is not seen here.
        this.trackingContext = cardLayout.config;

        // This is a fresh, mutable map for each instance, and callers of getParams share it and
        // can change it.
        this.params = new LinkedHashMap<>();
    }

    @Override
    public final String getPageId() {
        return null;
    }

    @Override
    public final Map<String, String> getParams() {
        return this.params;
    }

    @Override
    public final StellarCardAdapter<CardEntry2> findAdapter(String cardType) {

        StellarCardAdapter adapter = null;
        if (cardType != null) {
            // Locale.ROOT keeps the upper-casing independent of the device language, so "banner"
            // is always looked up as "BANNER".
            String upperType = cardType.toUpperCase(Locale.ROOT);
            Object found = this.cardLayout.adaptersByType.get(upperType);
            // A missing entry, or a value that is not a StellarCardAdapter, gives null, and a null
            // cardType also gives null.
            if (found instanceof StellarCardAdapter) {
                adapter = (StellarCardAdapter) found;
            }
        }
        return adapter;
    }

    @Override
    public final PageTrackingState getTrackingState() {
        return null;
    }

    @Override
    public final ActionTrackingContext getTrackingContext() {
        return this.trackingContext;
    }

    @Override
    public final void handle(StellarActionDO deepLink, ActionParams3 params, Fragment fragment) {
        ActionTrackingContext actionTrackingContext = this.trackingContext;
        // With no tracking context or no handler, the action is dropped without any report.
        if (actionTrackingContext != null) {
            ButtonAction2 handler = actionTrackingContext.handler;
            if (handler != null) {
                handler.handle(deepLink, params, fragment);
            }
        }
    }

    @Override
    public final void reportEvent(String eventName, Boolean success, String errorReason, Long durationMs, Boolean isCached, String extra) {


        // The helper takes its arguments in a different order from this method: errorReason and
        // durationMs come before success.
        StellarTrackingHelper.reportEvent(this, eventName, errorReason, durationMs, success, isCached, extra);
    }

    @Override
    public final void reportPage(Long enterTimeMillis, String eventType, Long stayTimeMs, Long extra) {


        // In the helper's order, eventType goes before enterTimeMillis.
        StellarTrackingHelper.reportPage(this, eventType, enterTimeMillis, stayTimeMs, extra);
    }

    @Override
    public final void reportCard(CardEntry2 card, long visibleTimeMs, long scrollDepth, long maxDepthRatio, Long extra) {


        StellarTrackingHelper.reportCard(this, card, visibleTimeMs, scrollDepth, maxDepthRatio, extra);
    }

    @Override
    public final void reportCustom(String eventName, String eventNameSuffix, Map<String, ? extends Object> params) {


        StellarTrackingHelper.reportCustom(this, eventName, eventNameSuffix, params);
    }


}
