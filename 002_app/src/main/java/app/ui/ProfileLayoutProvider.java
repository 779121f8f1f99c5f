/*
 * Builds the b2s node tree on each create call and returns it with the caller's context in a
 * LayoutSpec. The root holds a text node, a CustomNode7 and a nested container. That container in
 * turn holds a text node, a CustomNode8 and an image.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Layout factory that assembles the node tree for the b2s layout. */
public final class ProfileLayoutProvider implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ContainerNode root = new ContainerNode();
        root.renderer = new Renderer56();

        TextNode text2 = new TextNode();
        text2.renderer = new Renderer57();
        text2.setParent(root);

        CustomNode7 custom3 = new CustomNode7();
        custom3.renderer = new Renderer58();
        custom3.setParent(root);

        // container4 is the parent of the last three nodes, so it has to be declared before them.
        ContainerNode container4 = new ContainerNode();
        container4.renderer = new Renderer59();
        container4.setParent(root);

        TextNode text5 = new TextNode();
        text5.renderer = new Renderer60();
        text5.setParent(container4);

        CustomNode8 custom6 = new CustomNode8();
        custom6.renderer = new Renderer61();
        custom6.setParent(container4);

        ImageNode image7 = new ImageNode();
        image7.renderer = new Renderer62();
        image7.setParent(container4);

        return new LayoutSpec(R.layout.b2s, root, context);
    }
}
