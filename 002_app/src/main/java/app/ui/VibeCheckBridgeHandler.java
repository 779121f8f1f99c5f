/*
 * Contract for a vibe check handler that takes bridge parameter models, reports whether it is
 * running and exposes its view model.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public interface VibeCheckBridgeHandler {
    boolean isRunning();

    void handleParams(XBaseParamModel XBaseParamModel);

    BaseVibeCheckViewModel getViewModel();
}
