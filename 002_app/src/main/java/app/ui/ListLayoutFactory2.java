/*
 * Assembles the node tree for R.layout.b48: a root with one frame node under it, which in turn
 * holds four leaf nodes, each carrying its own attribute source; the root goes into the returned
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view tree of R.layout.b48. */
public final class ListLayoutFactory2 implements LayoutFactory {

    @Override
    public LayoutSpec buildLayout(LayoutContext context) {
        // Each node gets its compiled attribute source and is attached to its parent node.
        RootViewNode root = new RootViewNode();
        root.source = new RootFrameNode();

        FrameNode list = new FrameNode();
        list.source = new ListBehavior();
        // The list frame hangs from root, and the four nodes below attach to list rather than
        // root, giving a three-level tree.
        list.attachTo(root);

        FrameViewNode body = new FrameViewNode();
        body.source = new TextBehavior6();
        body.attachTo(list);

        TextNode time = new TextNode();
        time.source = new TextBehavior5();
        time.attachTo(list);

        TextNode media = new TextNode();
        media.source = new ImageBehavior3();
        media.attachTo(list);

        ImageNode icon = new ImageNode();
        icon.source = new ListImageBehavior();
        icon.attachTo(list);

        return new LayoutSpec(R.layout.b48, root, context);
    }
}
