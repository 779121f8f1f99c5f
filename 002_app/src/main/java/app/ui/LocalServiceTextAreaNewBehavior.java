/*
 * Registers the "ls-textarea-new" element. Its layout uses an AutoHeightInputShadowNode, and its
 * view is a LocalServiceTextAreaNew obtained from the injected ISparkHostApi.
 */
package app.ui;

import com.bytedance.ies.xelement.input.AutoHeightInputShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.poi.textarea.LocalServiceTextAreaNew;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import uicontext.UiContext;

public final class LocalServiceTextAreaNewBehavior extends LynxBehavior {
    public final ISparkHostApi sparkHostApi;

    @Override
    public final ShadowNode createShadowNode() {
        // This node does not depend on sparkHostApi, so it is created even when the api is null.
        return new AutoHeightInputShadowNode();
    }

    public LocalServiceTextAreaNewBehavior(ISparkHostApi sparkHostApi) {
        super("ls-textarea-new", false, false, false);
        this.sparkHostApi = sparkHostApi;
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        // Either a missing api or a null result from createLocalServiceTextAreaNew reaches the
        // throw below, so callers get a UI or an IllegalStateException, never null.
        ISparkHostApi hostApi = this.sparkHostApi;
        if (hostApi != null) {
            LocalServiceTextAreaNew textAreaNew = hostApi.createLocalServiceTextAreaNew(context);
            if (textAreaNew != null) {
                return textAreaNew;
            }
        }
        throw new IllegalStateException("Failed to create emoji adapter");
    }
}
