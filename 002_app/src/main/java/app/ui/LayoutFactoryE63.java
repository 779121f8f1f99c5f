/*
 * Builds the e63 tree on each call: a GroupNode root with its binder and, linked straight to it
 * through addChild, an image node, a text node and a second image node, each with its own binder.
 */
package app.ui;

import online.lihon.tiktok.R;

/** @layout.e63 */
public final class LayoutFactoryE63 implements LayoutFactory {
    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node0 = new GroupNode();
        node0.binder = new E63RootBinder();
        ViewNode node1 = new ImageNode();
        node1.binder = new E63FirstImageBinder();
        node1.addChild(node0);
        ViewNode node2 = new TextNode();
        node2.binder = new E63TextBinder();
        node2.addChild(node0);
        ViewNode node3 = new ImageNode();
        node3.binder = new E63SecondImageBinder();
        node3.addChild(node0);
        return new LayoutSpec(R.layout.e63, node0, context);
    }
}
