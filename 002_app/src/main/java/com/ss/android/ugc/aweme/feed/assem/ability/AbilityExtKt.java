/*
 * Static helpers that look up abilities from an AbilityHost. getAdaptionAbility asks
 * AbilityLocator for a CellAdaptionComponentAbility, and when none comes back it returns a new
 * anonymous no-op implementation, so callers always get a non-null object they can call directly.
 * getHomeTabAbility chooses its lookup route from AccountLoginChecker.isEnabled(): when enabled it
 * searches the MainActivityScope bound to the host, otherwise it uses the same AbilityLocator
 * lookup. Unlike the adaption helper, the home tab helper has no fallback, and either route can
 * return null.
 */
package com.ss.android.ugc.aweme.feed.assem.ability;

import app.ui.AbilityBinder;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AbilityMethod;
import app.ui.AbilityScope;
import app.ui.AccountLoginChecker;
import app.ui.AdaptionConfig;
import app.ui.AdaptionContext;
import app.ui.AdaptionSize;
import app.ui.AdaptionUtils;
import app.ui.ResultListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.OcrLocation;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.AdaptionPaddingValues;
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;

public final class AbilityExtKt {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns the host's adaption ability or a stateless fallback; each miss builds a fresh
     * fallback instance, so two calls on the same host need not return the same object.
     */
    public static final CellAdaptionComponentAbility getAdaptionAbility(AbilityHost abilityHost) {
        // The third argument is passed as null; a null result here is what selects the fallback
        // below.
        CellAdaptionComponentAbility cellAdaptionComponentAbility = AbilityLocator.findAbility(abilityHost, CellAdaptionComponentAbility.class, null);
        // No-op fallback used when the host provides no adaption ability
        return cellAdaptionComponentAbility == null ? new CellAdaptionComponentAbility() {

            @Override
            @AbilityMethod
            public final AdaptionSize calculateAdaptionSize(Context context, Aweme aweme, OcrLocation ocrLocation, ViewGroup container) {
                return new AdaptionSize(0, 0);
            }

            @Override
            public final void adaptViews(String tag, Integer firstValue, Integer secondValue, View... views) {
                // This is the only fallback method that still does work: it forwards all four
                // arguments to AdaptionUtils.adaptViews instead of doing nothing.
                AdaptionUtils.adaptViews(tag, firstValue, secondValue, views);
            }

            @Override
            public final AdaptionPaddingValues getPaddingValues() {
                // The fallback getters return null, false or 0, so code that may receive the
                // fallback must tolerate null padding, config, context, view and result values.
                return null;
            }

            @Override
            public final boolean updateAdaption(boolean enabled) {
                return false;
            }

            @Override
            public final int getAdaptionType() {
                return 0;
            }

            @Override
            public final boolean isAdaptionEnabled() {
                return false;
            }

            @Override
            public final boolean isAdaptionApplied() {
                return false;
            }

            @Override
            public final AdaptionPaddingValues getAdaptedPaddingValues() {
                return null;
            }

            @Override
            @AbilityMethod
            public final void adaptViewPair(Context context, Aweme aweme, View firstView, View secondView, OcrLocation ocrLocation, ViewGroup container) {
            }

            @Override
            @AbilityMethod
            public final void adaptView(Context context, Aweme aweme, View view, OcrLocation ocrLocation, ViewGroup container) {
            }

            @Override
            public final View getAdaptionView() {
                return null;
            }

            @Override
            public final boolean isAdaptionReady() {
                return false;
            }

            @Override
            public final void addResultListener(ResultListener<VideoAdaptionResult> listener) {
            }

            @Override
            @AbilityMethod
            public final void adaptViewWithMargins(Context context, View view, Integer firstValue, Integer secondValue, ViewGroup container, Aweme aweme) {
            }

            @Override
            public final void observeResult(ResultListener<VideoAdaptionResult> listener, boolean notifyImmediately) {
            }

            @Override
            public final boolean isAdaptionPending() {
                return false;
            }

            @Override
            public final VideoAdaptionResult getAdaptionResult() {
                return null;
            }

            @Override
            public final AdaptionConfig getAdaptionConfig() {
                return null;
            }

            @Override
            public final AdaptionContext getAdaptionContext() {
                return null;
            }

            @Override
            public final AdaptionPaddingValues getOriginalPaddingValues() {
                return null;
            }

            @Override
            public final VideoAdaptionResult getLastAdaptionResult() {
                return null;
            }
        } : cellAdaptionComponentAbility;
    }

    /**
     * Returns the home tab ability or null; which lookup runs depends on the runtime check below.
     */
    public static final HomeTabAbility getHomeTabAbility(AbilityHost abilityHost) {
        // When the check is enabled, the ability can come only from the MainActivityScope found
        // for this host, never from AbilityLocator.
        if (AccountLoginChecker.isEnabled()) {
            AbilityScope scope = AbilityBinder.findScope(abilityHost, MainActivityScope.class);
            Object ability = null;
            // findScope can yield null; in that case ability stays null and the method returns
            // null.
            if (scope != null) {
                ability = scope.getAbility(HomeTabAbility.class);
            }
            // instanceof is false for null as well, so a missing or differently typed ability
            // returns null instead of failing a cast.
            if (ability instanceof HomeTabAbility) {
                return (HomeTabAbility) ability;
            }
            return null;
        }
        // Disabled path: the same locator lookup as getAdaptionAbility, but with no fallback, so
        // null can be returned.
        return AbilityLocator.findAbility(abilityHost, HomeTabAbility.class, null);
    }
}
