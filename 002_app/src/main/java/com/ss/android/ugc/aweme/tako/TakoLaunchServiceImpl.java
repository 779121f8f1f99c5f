/*
 * Implements the launch service by forwarding to TakoEnabler and TakoEventSender, adding only a
 * chat-activity check that needs both the TakoSwitch flag and a TakoChatRootFragment.
 */
package com.ss.android.ugc.aweme.tako;

import app.ui.ActivityRef;
import app.ui.TakoEnabler;
import app.ui.TakoEventSender;
import app.ui.TakoSwitch;

import com.ss.android.ugc.aweme.tako.ui.TakoChatRootFragment;

import java.util.Map;

import org.json.JSONObject;

public final class TakoLaunchServiceImpl implements ITakoLaunchService {
    @Override
    public final boolean isTakoEnabled() {
        return TakoEnabler.check();
    }

    @Override
    public final boolean isTakoChatActive(ActivityRef next) {
        // Returns true only when TakoSwitch.enabled is true and next is non-null with a
        // TakoChatRootFragment fragment; a null fragment fails instanceof and yields false.
        if ((Boolean) TakoSwitch.enabled.getValue()) {
            if (next == null || !(next.getFragment() instanceof TakoChatRootFragment)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void logEvent(String category, JSONObject MG_STYLE_KEY) {
        TakoEventSender.logEvent(category, MG_STYLE_KEY);
    }

    @Override
    public final void logEventMap(String filterPosition, Map<String, String> buttonList) {
        TakoEventSender.logEventMap(filterPosition, buttonList);
    }
}
