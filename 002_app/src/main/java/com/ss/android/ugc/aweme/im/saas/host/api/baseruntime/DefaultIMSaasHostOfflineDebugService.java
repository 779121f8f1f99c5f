/*
 * Implements IDebugService as a no-op. Every flag query reports false and every action method does
 * nothing. Every object-returning getter gives null except getDebugState, which builds a new Pair
 * of false and 0 on each call. Code reading through this implementation therefore sees debugging
 * fully off and must tolerate null from getDebugConfig and getDebugItems.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import common.ChatMessage2;
import common.DebugConfig;
import common.DebugItem;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public final class DefaultIMSaasHostOfflineDebugService implements IDebugService {

    @Override
    public final boolean isDebugMode() {
        return false;
    }

    @Override
    public final boolean isDebugToolEnabled() {
        return false;
    }

    @Override
    public final boolean isDebugBuildEnabled() {
        return false;
    }

    @Override
    public final boolean isLocalDebugEnabled() {
        return false;
    }

    @Override
    public final boolean isDebugPanelVisible() {
        return false;
    }

    @Override
    public final DebugConfig getDebugConfig() {
        // Null rather than a default config, so callers must null-check before reading any field.
        return null;
    }

    @Override
    public final Pair<Boolean, Integer> getDebugState() {
        // The Pair is built with raw type arguments, so its type parameters are not checked here;
        // each call allocates a new Pair.
        return new Pair(false, 0);
    }

    /**
     * Empty body; getDebugState always builds the same fixed values, so there is no state to
     * reset.
     */
    @Override
    public final void resetDebugState() {
    }

    @Override
    public final boolean isChannelDebugOn() {
        return false;
    }

    @Override
    public final boolean isMockDataEnabled() {
        return false;
    }

    @Override
    public final boolean isLogEnabled() {
        return false;
    }

    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final boolean isNetworkMockEnabled() {
        return false;
    }

    @Override
    public final boolean isWebSocketDebugOn() {
        return false;
    }

    @Override
    public final boolean isImageDebugOn() {
        return false;
    }

    @Override
    public final boolean isDevToolsEnabled() {
        return false;
    }

    @Override
    public final boolean isLeakCheckEnabled() {
        return false;
    }

    @Override
    public final boolean isPushDebugOn() {
        return false;
    }

    @Override
    public final boolean isMessageDebugOn() {
        return false;
    }

    @Override
    public final boolean isRetryDebugOn() {
        return false;
    }

    @Override
    public final boolean isHttpDebugOn() {
        return false;
    }

    @Override
    public final boolean isSchemaDebugOn() {
        return false;
    }

    @Override
    public final boolean isPerfDebugOn() {
        return false;
    }

    /**
     * Does nothing and leaves the FragmentManager untouched, so no panel is ever shown.
     */
    @Override
    public final void showDebugPanel(FragmentManager param0) {
    }

    /**
     * All five arguments are ignored and no URL is opened.
     */
    @Override
    public final void openDebugUrl(Context param0, String param1, String param2, String param3, UrlModel param4) {
    }

    @Override
    public final List<ChatMessage2> getDebugItems(String param0, Collection<? extends DebugItem> param1) {
        // Returns null, not an empty list, for any key and items, so callers that iterate the
        // result must guard against null.
        return null;
    }

    @Override
    public final boolean isDebugSwitchOn() {
        return false;
    }

    /**
     * No switch state is held, so refreshing has nothing to reload and isDebugSwitchOn stays
     * false.
     */
    @Override
    public final void refreshDebugSwitch() {
    }

    @Override
    public final void showDebugDialog(String param0, FragmentManager param1, ChatMessage2 param2) {
    }

    /**
     * This class holds no cache, so clearing has no effect.
     */
    @Override
    public final void clearDebugCache() {
    }

    @Override
    public final boolean isDebugToolReady() {
        return false;
    }

    @Override
    public final void openDebugPage(Context param0, String param1) {
    }

    @Override
    public final boolean isDebugPageOpen() {
        return false;
    }

    @Override
    public final void resetDebugPanel() {
    }

    @Override
    public final boolean isDebugPanelReady() {
        return false;
    }

    @Override
    public final void launchDebugPage(Context param0, String param1) {
    }

    /**
     * Ignores the fragment object and both strings; nothing is added to the FragmentManager.
     */
    @Override
    public final void showDebugFragment(FragmentManager param0, Object param1, String param2, String param3) {
    }

    /**
     * enableBoe and isPPEEnable both have empty bodies here.
     */
    @Override
    public final void enableBoe() {
    }

    @Override
    public final void isPPEEnable() {
    }
}
