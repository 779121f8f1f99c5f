/*
 * Builds a two-level tree for R.layout.fa8 whose root is itself a ButtonNode2 with
 * Tree02RootHandler, and a single FrameNode child is attached beneath it.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory02 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode button2 = new ButtonNode2();
        button2.handler = new Tree02RootHandler();
        ViewNode frame = new FrameNode();

        frame.handler = new Tree02FrameHandler();
        frame.attachTo(button2);
        return new LayoutSpec(R.layout.fa8, button2, layoutContext);
    }
}
