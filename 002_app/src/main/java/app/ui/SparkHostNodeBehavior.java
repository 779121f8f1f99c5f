/*
 * Registers a caller-named element that delegates both its shadow node and its UI to the host-node
 * factory methods of ISparkHostApi.
 */
package app.ui;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import uicontext.UiContext;

public final class SparkHostNodeBehavior extends LynxBehavior {
    public final ISparkHostApi sparkHostApi;

    @Override
    public final ShadowNode createShadowNode() {
        // No null check is made here or in createUI, so the api passed to the constructor must not
        // be null.
        return sparkHostApi.createHostNodeShadowNode();
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        return sparkHostApi.createHostNodeUI(context);
    }

    /**
     * The name is supplied by the caller, so the same class can back several tags.
     */
    public SparkHostNodeBehavior(ISparkHostApi sparkHostApi, String name) {
        super(name, false, false, false);
        this.sparkHostApi = sparkHostApi;
    }
}
