/*
 * Assembles a small node tree for R.layout.au4: a root node with two leaf nodes under it, each
 * given its own attribute source, and wraps the root in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view tree of R.layout.au4. */
public final class CardLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec buildLayout(LayoutContext context) {
        // Each node gets its compiled attribute source and is attached to its parent node.
        RootViewNode root = new RootViewNode();
        // Only the root is never attached to a parent, because it is the node handed to LayoutSpec
        // below.
        root.source = new RootBehavior();

        TextNode title = new TextNode();
        title.source = new ImageBehavior2();
        title.attachTo(root);

        ImageNode icon = new ImageNode();
        icon.source = new TextBehavior4();
        icon.attachTo(root);

        return new LayoutSpec(R.layout.au4, root, context);
    }
}
