/*
 * Builds the ato node tree on each create call and returns it with the caller's context in a
 * LayoutSpec. The root holds two groups and two text nodes. Only the second group, group3, has
 * children: a text node and an image.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Layout factory that assembles the node tree for the ato layout. */
public final class SettingsLayoutProvider implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ContainerNode root = new ContainerNode();
        root.renderer = new Renderer63();

        // group2 is attached to root and is given no children in this method.
        GroupNode group2 = new GroupNode();
        group2.renderer = new Renderer64();
        group2.setParent(root);

        GroupNode group3 = new GroupNode();
        group3.renderer = new Renderer65();
        group3.setParent(root);

        TextNode text4 = new TextNode();
        text4.renderer = new Renderer66();
        text4.setParent(group3);

        ImageNode image5 = new ImageNode();
        image5.renderer = new Renderer67();
        image5.setParent(group3);

        TextNode text6 = new TextNode();
        text6.renderer = new Renderer68();
        text6.setParent(root);

        TextNode text7 = new TextNode();
        text7.renderer = new Renderer69();
        text7.setParent(root);

        return new LayoutSpec(R.layout.ato, root, context);
    }
}
