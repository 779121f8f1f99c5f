/*
 * Builds the d8i node tree on each create call and returns it with the caller's context in a
 * LayoutSpec. The root holds five image nodes and one custom node. That custom node is the parent
 * of a group with three text nodes, so the tree is four levels deep.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Layout factory that assembles the node tree for the d8i layout. */
public final class ListItemLayoutProvider implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ContainerNode root = new ContainerNode();
        root.renderer = new Renderer45();

        ImageNode image2 = new ImageNode();
        image2.renderer = new Renderer46();
        image2.setParent(root);

        ImageNode image3 = new ImageNode();
        image3.renderer = new Renderer47();
        image3.setParent(root);

        ImageNode image4 = new ImageNode();
        image4.renderer = new Renderer48();
        image4.setParent(root);

        ImageNode image5 = new ImageNode();
        image5.renderer = new Renderer49();
        image5.setParent(root);

        ImageNode image6 = new ImageNode();
        image6.renderer = new Renderer50();
        image6.setParent(root);

        CustomNode6 custom7 = new CustomNode6();
        custom7.renderer = new Renderer51();
        custom7.setParent(root);

        GroupNode group8 = new GroupNode();
        group8.renderer = new Renderer52();
        // group8 is attached to custom7 rather than to root, so the custom node serves as a
        // container here. The three text nodes below all go into group8.
        group8.setParent(custom7);

        TextNode text9 = new TextNode();
        text9.renderer = new Renderer53();
        text9.setParent(group8);

        TextNode text10 = new TextNode();
        text10.renderer = new Renderer54();
        text10.setParent(group8);

        TextNode text11 = new TextNode();
        text11.renderer = new Renderer55();
        text11.setParent(group8);

        return new LayoutSpec(R.layout.d8i, root, context);
    }
}
