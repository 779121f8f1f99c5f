/*
 * Declares the debug-tooling contract: many independent boolean switches, a config object and a
 * state pair, and actions that show panels, dialogs, fragments and pages through a FragmentManager
 * or Context. DefaultIMSaasHostOfflineDebugService implements every method as false, null or an
 * empty body.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.baseruntime;

import common.ChatMessage2;
import common.DebugConfig;
import common.DebugItem;
import common.DebugServiceHolder;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public interface IDebugService {

    DebugServiceHolder instance = DebugServiceHolder.INSTANCE;
    boolean isDebugMode();
    boolean isDebugToolEnabled();
    boolean isDebugBuildEnabled();
    boolean isLocalDebugEnabled();
    boolean isDebugPanelVisible();
    DebugConfig getDebugConfig();
    /**
     * Pairs a boolean flag with an integer; the no-op implementation returns false and 0.
     */
    Pair<Boolean, Integer> getDebugState();
    void resetDebugState();
    boolean isChannelDebugOn();
    boolean isMockDataEnabled();
    boolean isLogEnabled();
    boolean isTraceEnabled();
    boolean isNetworkMockEnabled();
    boolean isWebSocketDebugOn();
    boolean isImageDebugOn();
    boolean isDevToolsEnabled();
    boolean isLeakCheckEnabled();
    boolean isPushDebugOn();
    boolean isMessageDebugOn();
    boolean isRetryDebugOn();
    boolean isHttpDebugOn();
    boolean isSchemaDebugOn();
    boolean isPerfDebugOn();
    void showDebugPanel(FragmentManager fragmentManager);
    void openDebugUrl(Context context, String url, String debugUrl, String tag, UrlModel bannerUrl);
    /**
     * Takes a key and a collection of any DebugItem subtype and returns chat messages; the no-op
     * implementation returns null, so callers cannot assume a list.
     */
    List<ChatMessage2> getDebugItems(String key, Collection<? extends DebugItem> types);
    boolean isDebugSwitchOn();
    void refreshDebugSwitch();
    void showDebugDialog(String title, FragmentManager fragmentManager, ChatMessage2 message);
    void clearDebugCache();
    boolean isDebugToolReady();
    void openDebugPage(Context context, String url);
    boolean isDebugPageOpen();
    void resetDebugPanel();
    boolean isDebugPanelReady();
    void launchDebugPage(Context context, String url);
    void showDebugFragment(FragmentManager fragmentManager, Object fragment, String url, String urlTitle);
    void enableBoe();
    /**
     * Declared void, so it yields no value; enableBoe is likewise void.
     */
    void isPPEEnable();

}
