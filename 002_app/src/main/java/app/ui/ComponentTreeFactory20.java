/*
 * Builds the R.layout.b4o tree from two ButtonNode2 instances: the first is the root with
 * Tree20RootHandler, and the second, with Tree20ButtonHandler, is attached as its child.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory20 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode button2 = new ButtonNode2();

        button2.handler = new Tree20RootHandler();
        ViewNode button22 = new ButtonNode2();
        button22.handler = new Tree20ButtonHandler();
        button22.attachTo(button2);
        return new LayoutSpec(R.layout.b4o, button2, layoutContext);
    }
}
