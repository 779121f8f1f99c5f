/*
 * Builds the largest fixed tree here, forty-eight nodes under a container root, and returns it
 * with layout e8c and the context as a LayoutSpec. Most nodes are direct children of root. The
 * rest form shallow branches of groups, buttons and containers, none deeper than three levels
 * below root. Only root is passed on, so every other node is reached solely through the addChild
 * links made in this method.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class TreeLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createTree(LayoutContext ctx) {
        // Each node gets its creator and is attached to its parent node
        ViewNode root = new ContainerNode();
        root.node = new TreeRootCreator();
        // The list, scroll, frame and first text nodes all attach straight to root with no inner
        // structure.
        ViewNode v0 = new ListNode();
        v0.node = new TreeListCreator();
        v0.addChild(root);
        ViewNode v1 = new ScrollNode();
        v1.node = new TreeScrollCreator();
        v1.addChild(root);
        ViewNode v2 = new FrameNode();
        v2.node = new TreeFrameCreator();
        v2.addChild(root);
        ViewNode v3 = new TextNode();
        v3.node = new TreeFirstTextCreator();
        v3.addChild(root);
        // v4 is a second ContainerNode nested in root, and it holds the skeleton, spinner and
        // inner frame.
        ViewNode v4 = new ContainerNode();
        v4.node = new TreeInnerContainerCreator();
        v4.addChild(root);
        ViewNode v5 = new SkeletonNode();
        v5.node = new TreeSkeletonCreator();
        v5.addChild(v4);
        ViewNode v6 = new SpinnerNode();
        v6.node = new TreeSpinnerCreator();
        v6.addChild(v4);
        ViewNode v7 = new FrameNode();
        v7.node = new TreeInnerFrameCreator();
        v7.addChild(v4);
        // The first button, v8, wraps a strip and a bar rather than a text or an image.
        ViewNode v8 = new ButtonNode2();
        v8.node = new TreeFirstButtonCreator();
        v8.addChild(root);
        ViewNode v9 = new StripNode();
        v9.node = new TreeStripCreator();
        v9.addChild(v8);
        ViewNode v10 = new BarNode();
        v10.node = new TreeBarCreator();
        v10.addChild(v8);
        // Texts v11 and v13 through v16 are direct children of root, with the badge v12 between
        // them in call order.
        ViewNode v11 = new TextNode();
        v11.node = new TreeSecondTextCreator();
        v11.addChild(root);
        ViewNode v12 = new BadgeNode();
        v12.node = new TreeBadgeCreator();
        v12.addChild(root);
        ViewNode v13 = new TextNode();
        v13.node = new TreeThirdTextCreator();
        v13.addChild(root);
        ViewNode v14 = new TextNode();
        v14.node = new TreeFourthTextCreator();
        v14.addChild(root);
        ViewNode v15 = new TextNode();
        v15.node = new TreeFifthTextCreator();
        v15.addChild(root);
        ViewNode v16 = new TextNode();
        v16.node = new TreeSixthTextCreator();
        v16.addChild(root);
        // v17 is the only HeaderNode in the tree.
        ViewNode v17 = new HeaderNode();
        v17.node = new TreeHeaderCreator();
        v17.addChild(root);
        // Groups v18, v32, v37 and v40 share one pattern: a group holding an image, then a text.
        ViewNode v18 = new GroupNode();
        v18.node = new TreeFirstGroupCreator();
        v18.addChild(root);
        ViewNode v19 = new ImageNode();
        v19.node = new TreeFirstGroupImageCreator();
        v19.addChild(v18);
        ViewNode v20 = new TextNode();
        v20.node = new TreeFirstGroupTextCreator();
        v20.addChild(v18);
        // The second button, v21, is the deepest branch. It holds a group and a container, and the
        // group holds five children alternating frame, button, frame, button, frame.
        ViewNode v21 = new ButtonNode2();
        v21.node = new TreeSecondButtonCreator();
        v21.addChild(root);
        ViewNode v22 = new GroupNode();
        v22.node = new TreeNestedGroupCreator();
        v22.addChild(v21);
        ViewNode v23 = new FrameNode();
        v23.node = new TreeNestedFirstFrameCreator();
        v23.addChild(v22);
        // These are plain ButtonNode instances, unlike the ButtonNode2 used for v8, v21, v35 and
        // v43.
        ViewNode v24 = new ButtonNode();
        v24.node = new TreeNestedFirstButtonCreator();
        v24.addChild(v22);
        ViewNode v25 = new FrameNode();
        v25.node = new TreeNestedSecondFrameCreator();
        v25.addChild(v22);
        ViewNode v26 = new ButtonNode();
        v26.node = new TreeNestedSecondButtonCreator();
        v26.addChild(v22);
        ViewNode v27 = new FrameNode();
        v27.node = new TreeNestedThirdFrameCreator();
        v27.addChild(v22);
        // v28 is the third ContainerNode in the tree and wraps a single text, three levels below
        // root.
        ViewNode v28 = new ContainerNode();
        v28.node = new TreeNestedContainerCreator();
        v28.addChild(v21);
        ViewNode v29 = new TextNode();
        v29.node = new TreeNestedTextCreator();
        v29.addChild(v28);
        ViewNode v30 = new TextNode();
        v30.node = new TreeSeventhTextCreator();
        v30.addChild(root);
        // v30 and v31 return to root after the v21 branch, so root's text children are spread over
        // several runs of calls.
        ViewNode v31 = new TextNode();
        v31.node = new TreeEighthTextCreator();
        v31.addChild(root);
        ViewNode v32 = new GroupNode();
        v32.node = new TreeSecondGroupCreator();
        v32.addChild(root);
        ViewNode v33 = new ImageNode();
        v33.node = new TreeSecondGroupImageCreator();
        v33.addChild(v32);
        ViewNode v34 = new TextNode();
        v34.node = new TreeSecondGroupTextCreator();
        v34.addChild(v32);
        // Buttons v35 and v43 each wrap exactly one image, unlike v8 and v21, which hold other
        // kinds of node.
        ViewNode v35 = new ButtonNode2();
        v35.node = new TreeThirdButtonCreator();
        v35.addChild(root);
        ViewNode v36 = new ImageNode();
        v36.node = new TreeThirdButtonImageCreator();
        v36.addChild(v35);
        ViewNode v37 = new GroupNode();
        v37.node = new TreeThirdGroupCreator();
        v37.addChild(root);
        ViewNode v38 = new ImageNode();
        v38.node = new TreeThirdGroupImageCreator();
        v38.addChild(v37);
        ViewNode v39 = new TextNode();
        v39.node = new TreeThirdGroupTextCreator();
        v39.addChild(v37);
        ViewNode v40 = new GroupNode();
        v40.node = new TreeFourthGroupCreator();
        v40.addChild(root);
        ViewNode v41 = new ImageNode();
        v41.node = new TreeFourthGroupImageCreator();
        v41.addChild(v40);
        ViewNode v42 = new TextNode();
        v42.node = new TreeFourthGroupTextCreator();
        v42.addChild(v40);
        ViewNode v43 = new ButtonNode2();
        v43.node = new TreeFourthButtonCreator();
        v43.addChild(root);
        ViewNode v44 = new ImageNode();
        v44.node = new TreeFourthButtonImageCreator();
        v44.addChild(v43);
        // The last two images attach straight to root and are the final nodes created, which gives
        // root twenty-four direct children in all.
        ViewNode v45 = new ImageNode();
        v45.node = new TreeFirstImageCreator();
        v45.addChild(root);
        ViewNode v46 = new ImageNode();
        v46.node = new TreeSecondImageCreator();
        v46.addChild(root);
        return new LayoutSpec(R.layout.e8c, root, ctx);
    }
}
