/*
 * Builds a two-level node tree for layout R.layout.b51 and returns it in a LayoutSpec with the
 * caller's context. Each node gets a fresh creator object and is linked to an earlier node by
 * calling addChild with that node. Because of this, a node can only be linked once the node it is
 * passed exists. Every call builds new nodes, so no state is shared between calls.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LargeLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        // The root uses CommonRootData, which is the same creator class SmallLayoutFactory gives
        // its root. Each factory constructs its own instance.
        ViewNode root = new ContainerNode();
        root.creator = new CommonRootData();

        // The next five nodes (one text, one frame and three images) are all passed firstGroup.
        ViewNode firstGroup = new GroupNode();
        firstGroup.creator = new LargeFirstGroupData();
        firstGroup.addChild(root);

        ViewNode firstGroupImage = new ImageNode();
        firstGroupImage.creator = new LargeFirstGroupImageData();
        firstGroupImage.addChild(firstGroup);

        ViewNode firstGroupText = new TextNode();
        firstGroupText.creator = new LargeFirstGroupTextData();
        firstGroupText.addChild(firstGroup);

        ViewNode firstGroupFrame = new FrameNode();
        firstGroupFrame.creator = new LargeFirstGroupFrameData();
        firstGroupFrame.addChild(firstGroup);

        ViewNode firstGroupSecondImage = new ImageNode();
        firstGroupSecondImage.creator = new LargeFirstGroupSecondImageData();
        firstGroupSecondImage.addChild(firstGroup);

        ViewNode firstGroupThirdImage = new ImageNode();
        firstGroupThirdImage.creator = new LargeFirstGroupThirdImageData();
        firstGroupThirdImage.addChild(firstGroup);

        // innerContainer is passed root. innerGroup and innerContainerImage are then passed
        // innerContainer, and four nodes are passed innerGroup, so the tree here is three levels
        // below root.
        ViewNode innerContainer = new ContainerNode();
        innerContainer.creator = new LargeInnerContainerData();
        innerContainer.addChild(root);

        ViewNode innerGroup = new GroupNode();
        innerGroup.creator = new LargeInnerGroupData();
        innerGroup.addChild(innerContainer);

        ViewNode innerGroupFrame = new FrameNode();
        innerGroupFrame.creator = new LargeInnerGroupFrameData();
        innerGroupFrame.addChild(innerGroup);

        ViewNode innerGroupImage = new ImageNode();
        innerGroupImage.creator = new LargeInnerGroupImageData();
        innerGroupImage.addChild(innerGroup);

        ViewNode innerGroupText = new TextNode();
        innerGroupText.creator = new LargeInnerGroupTextData();
        innerGroupText.addChild(innerGroup);

        ViewNode innerGroupSecondText = new TextNode();
        innerGroupSecondText.creator = new LargeInnerGroupSecondTextData();
        innerGroupSecondText.addChild(innerGroup);

        ViewNode innerContainerImage = new ImageNode();
        innerContainerImage.creator = new LargeInnerContainerImageData();
        innerContainerImage.addChild(innerContainer);

        // rootText and rootGroup are passed root directly. rootGroup has nothing passed to it
        // afterwards.
        ViewNode rootText = new TextNode();
        rootText.creator = new LargeRootTextData();
        rootText.addChild(root);

        ViewNode rootGroup = new GroupNode();
        rootGroup.creator = new LargeRootGroupData();
        rootGroup.addChild(root);

        // Only root is handed to LayoutSpec, so the other nodes are reachable only through the
        // addChild links.
        return new LayoutSpec(R.layout.b51, root, context);
    }
}
