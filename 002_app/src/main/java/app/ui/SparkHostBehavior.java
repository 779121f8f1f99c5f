/*
 * Registers a caller-named element whose shadow node and UI both come from the injected
 * ISparkHostApi, so one class can serve several tags.
 */
package app.ui;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import uicontext.UiContext;

public final class SparkHostBehavior extends LynxBehavior {
    public final ISparkHostApi sparkHostApi;

    @Override
    public final ShadowNode createShadowNode() {
        // sparkHostApi is dereferenced without a null check, so it must be non-null before the
        // framework asks for a node or a UI.
        return sparkHostApi.createHostShadowNode();
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return sparkHostApi.createHostUI(context);
    }

    /**
     * The tag name comes from the caller, not from a fixed string.
     */
    public SparkHostBehavior(ISparkHostApi sparkHostApi, String name) {
        super(name, false, false, false);
        this.sparkHostApi = sparkHostApi;
    }
}
