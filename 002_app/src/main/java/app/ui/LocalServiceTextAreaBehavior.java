/*
 * Registers the "ls-textarea" element, whose layout node is an AutoHeightInputShadowNode and whose
 * view comes from the injected ISparkHostApi.
 */
package app.ui;

import com.bytedance.ies.xelement.input.AutoHeightInputShadowNode;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.poi.textarea.LocalServiceTextArea;
import com.ss.android.ugc.aweme.spark.ISparkHostApi;

import uicontext.UiContext;

public final class LocalServiceTextAreaBehavior extends LynxBehavior {
    public final ISparkHostApi sparkHostApi;

    @Override
    public final ShadowNode createShadowNode() {
        // A new shadow node is built on each call without using sparkHostApi, so this works even
        // when the api is null.
        return new AutoHeightInputShadowNode();
    }

    public LocalServiceTextAreaBehavior(ISparkHostApi sparkHostApi) {
        super("ls-textarea", false, false, false);
        this.sparkHostApi = sparkHostApi;
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        // The field is read into a local before the checks. A null api and a null text area both
        // end in IllegalStateException, so this method never returns null.
        ISparkHostApi hostApi = this.sparkHostApi;
        if (hostApi != null) {
            LocalServiceTextArea textArea = hostApi.createLocalServiceTextArea(context);
            if (textArea != null) {
                return textArea;
            }
        }
        throw new IllegalStateException("Failed to create emoji adapter");
    }
}
