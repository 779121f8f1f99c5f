/*
 * TextWatcher that reacts only to onTextChanged and forwards each edit as user input to the
 * read-state controller held by the assem's bridge view model.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiComposerAssem;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.read.LuiReadStateBridgeVM;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.read.LuiReadStateController;

/**
 * 输入文本变化时通知已读状态控制器。
 */
public final class LuiTextWatcher implements TextWatcher {
    public final AiLuiComposerAssem $it;

    public LuiTextWatcher(AiLuiComposerAssem aiLuiComposerAssem) {
        this.$it = aiLuiComposerAssem;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The controller is fetched on every change from the lazily supplied bridge, and it may be
        // null.
        LuiReadStateController controller = ((LuiReadStateBridgeVM) this.$it.readStateBridgeDelegate.getValue()).controller;
        // Input is reported only when a controller exists and is enabled, not paused and tracking;
        // in every other case the edit is ignored.
        if (controller != null && controller.isEnabled && !controller.isPaused && controller.isTracking) {
            controller.suppressed.onUserInput();
        }
    }
}
