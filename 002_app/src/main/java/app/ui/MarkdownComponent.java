/*
 * The element behavior for the x-markdown tag, which pairs a new MarkdownShadowNode with a new
 * MarkdownUI built from the given context and parameter.
 */
package app.ui;

import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.bytedance.xelement.markdown.MarkdownUI;
import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;

import lynx.LynxAppContext;

public final class MarkdownComponent extends ElementBehavior {
    public MarkdownComponent() {
        super("x-markdown", false, true, false);
    }

    @Override
    public final ShadowNode createShadowNode() {
        // A new node is returned on each call, and nothing is cached.
        return new MarkdownShadowNode();
    }

    @Override
    public final LynxUI createUI(LynxAppContext context, Object param) {
        return new MarkdownUI(context, param);
    }
}
