/*
 * Builds the node tree for layout R.layout.b08: a ViewNodeQ root handled by LayerHandler62, with
 * two ButtonNode2 children attached in this order, each given its own handler class before it is
 * attached.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory01 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode root = new ViewNodeQ();
        root.handler = new LayerHandler62();
        ViewNode button2 = new ButtonNode2();
        button2.handler = new Tree01FirstButtonHandler();
        button2.attachTo(root);
        ViewNode button22 = new ButtonNode2();
        button22.handler = new Tree01SecondButtonHandler();
        button22.attachTo(root);
        return new LayoutSpec(R.layout.b08, root, layoutContext);
    }
}
