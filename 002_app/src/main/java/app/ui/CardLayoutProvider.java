/*
 * Builds the b1w node tree on each create call and returns it with the caller's context in a
 * LayoutSpec. A container root holds four text nodes and one group, and that group holds a custom
 * node and an image.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Layout factory that assembles the node tree for the b1w layout. */
public final class CardLayoutProvider implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ContainerNode root = new ContainerNode();
        root.renderer = new Renderer70();

        TextNode text2 = new TextNode();
        text2.renderer = new Renderer71();
        text2.setParent(root);

        TextNode text3 = new TextNode();
        text3.renderer = new Renderer72();
        text3.setParent(root);

        TextNode text4 = new TextNode();
        text4.renderer = new Renderer73();
        text4.setParent(root);

        GroupNode group5 = new GroupNode();
        group5.renderer = new Renderer74();
        group5.setParent(root);

        // custom6 and image7 are children of group5, not of root, so group5 has to be declared
        // above them.
        CustomNode8 custom6 = new CustomNode8();
        custom6.renderer = new Renderer75();
        custom6.setParent(group5);

        ImageNode image7 = new ImageNode();
        image7.renderer = new Renderer76();
        image7.setParent(group5);

        TextNode text8 = new TextNode();
        text8.renderer = new Renderer77();
        text8.setParent(root);

        return new LayoutSpec(R.layout.b1w, root, context);
    }
}
