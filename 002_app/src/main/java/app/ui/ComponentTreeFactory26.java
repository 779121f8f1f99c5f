/*
 * Builds the R.layout.edf tree: a GroupNode root whose handler is a ComposerRootStyle instance. It
 * has three direct children attached in this order: a TextNode, a MediaNode and a CardNode2.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory26 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode group = new GroupNode();

        group.handler = new ComposerRootStyle();
        ViewNode text = new TextNode();
        text.handler = new Tree26TextHandler();
        text.attachTo(group);
        ViewNode media = new MediaNode();

        media.handler = new Tree26MediaHandler();
        media.attachTo(group);
        // The card is the last child, following the text and media nodes.
        ViewNode card2 = new CardNode2();
        card2.handler = new Tree26CardHandler();
        card2.attachTo(group);
        return new LayoutSpec(R.layout.edf, group, layoutContext);
    }
}
