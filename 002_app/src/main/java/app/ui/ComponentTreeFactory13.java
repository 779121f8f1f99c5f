/*
 * Builds the R.layout.ass tree: a ButtonNode2 root bound to SearchBinder, with a single FrameNode
 * child carrying Tree13FrameHandler attached beneath it.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory13 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode button2 = new ButtonNode2();

        button2.handler = new SearchBinder();
        ViewNode frame = new FrameNode();

        frame.handler = new Tree13FrameHandler();
        frame.attachTo(button2);
        return new LayoutSpec(R.layout.ass, button2, layoutContext);
    }
}
