/*
 * Builds the c2i node tree on each create call and returns it with the caller's context in a
 * LayoutSpec. The root's four direct children are two ButtonNode2 nodes, one ButtonNode and one
 * CustomNode6, each with its own fresh renderer.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Layout factory that assembles the node tree for the c2i layout. */
public final class CompactLayoutProvider implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ContainerNode root = new ContainerNode();
        root.renderer = new Renderer40();

        ButtonNode2 button2 = new ButtonNode2();
        button2.renderer = new Renderer41();
        button2.setParent(root);

        ButtonNode2 button3 = new ButtonNode2();
        button3.renderer = new Renderer42();
        button3.setParent(root);

        ButtonNode button4 = new ButtonNode();
        button4.renderer = new Renderer43();
        button4.setParent(root);

        CustomNode6 custom5 = new CustomNode6();
        custom5.renderer = new Renderer44();
        custom5.setParent(root);

        return new LayoutSpec(R.layout.c2i, root, context);
    }
}
