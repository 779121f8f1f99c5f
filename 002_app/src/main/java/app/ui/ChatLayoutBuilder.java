/*
 * Builds a two-level node tree: a ContainerNode root whose children are image, text, image, text
 * and frame nodes, each with its own spec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ChatLayoutBuilder implements LayoutFactory {

    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.spec = new ChatLayoutSpecA();
        ViewNode n1 = new ImageNode();
        n1.spec = new ChatLayoutSpecB();
        // Each child gets its spec before it attaches, and all five attach directly to root, so
        // there is no deeper nesting.
        n1.attachTo(root);
        ViewNode n2 = new TextNode();
        n2.spec = new ChatLayoutSpecC();
        n2.attachTo(root);
        ViewNode n3 = new ImageNode();
        n3.spec = new ChatLayoutSpecD();
        n3.attachTo(root);
        ViewNode n4 = new TextNode();
        n4.spec = new ChatLayoutSpecE();
        n4.attachTo(root);
        ViewNode n5 = new FrameNode();
        n5.spec = new ChatLayoutSpecF();
        n5.attachTo(root);
        // The finished tree, a layout resource id and the caller's context are packaged together
        // as the result.
        return new LayoutSpec(R.layout.f76, root, ctx);
    }
}
