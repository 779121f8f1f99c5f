/*
 * Builds a fixed fourteen-node tree under a container root, made up mostly of buttons, and returns
 * it with layout frr and the context as a LayoutSpec. Root holds four buttons and a group. The
 * group's second button nests two further buttons, each wrapping one image, so the deepest images
 * sit four levels below root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class MediaTreeLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createTree(LayoutContext ctx) {
        // Each node gets its creator and is attached to its parent node
        ViewNode root = new ContainerNode();
        root.node = new MediaRootCreator();
        ViewNode v0 = new ButtonNode2();
        v0.node = new MediaFirstButtonCreator();
        v0.addChild(root);
        ViewNode v1 = new ButtonNode2();
        v1.node = new MediaSecondButtonCreator();
        v1.addChild(root);
        // Of the four top-level buttons, only the second one, v1, gets a child, an icon.
        ViewNode v2 = new IconNode();
        v2.node = new MediaIconCreator();
        v2.addChild(v1);
        ViewNode v3 = new ButtonNode2();
        v3.node = new MediaThirdButtonCreator();
        v3.addChild(root);
        ViewNode v4 = new ButtonNode2();
        v4.node = new MediaFourthButtonCreator();
        v4.addChild(root);
        ViewNode v5 = new GroupNode();
        v5.node = new MediaGroupCreator();
        v5.addChild(root);
        ViewNode v6 = new ButtonNode2();
        v6.node = new MediaGroupFirstButtonCreator();
        v6.addChild(v5);
        ViewNode v7 = new ImageNode();
        v7.node = new MediaGroupFirstImageCreator();
        v7.addChild(v6);
        // v8 holds no leaf of its own; its two button children each carry one image, mirroring v6
        // and its image one level up.
        ViewNode v8 = new ButtonNode2();
        v8.node = new MediaGroupSecondButtonCreator();
        v8.addChild(v5);
        ViewNode v9 = new ButtonNode2();
        v9.node = new MediaNestedFirstButtonCreator();
        v9.addChild(v8);
        ViewNode v10 = new ImageNode();
        v10.node = new MediaNestedFirstImageCreator();
        v10.addChild(v9);
        ViewNode v11 = new ButtonNode2();
        v11.node = new MediaNestedSecondButtonCreator();
        v11.addChild(v8);
        ViewNode v12 = new ImageNode();
        v12.node = new MediaNestedSecondImageCreator();
        v12.addChild(v11);
        return new LayoutSpec(R.layout.frr, root, ctx);
    }
}
