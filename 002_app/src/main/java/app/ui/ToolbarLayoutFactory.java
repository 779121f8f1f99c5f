/*
 * Builds a node tree for layout R.layout.e6g under a RadiusLayoutCreator root and returns it in a
 * LayoutSpec with the caller's context. A frame and a container are linked to the root. Nested
 * groups and the image and id nodes hang off the container. Each addChild call is passed a node
 * built earlier in the method.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ToolbarLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        // Unlike the other factories here, the root is a RadiusLayoutCreator rather than a
        // ContainerNode.
        ViewNode root = new RadiusLayoutCreator();
        root.creator = new ToolbarRootData();

        ViewNode frame = new FrameNode();
        frame.creator = new ToolbarFrameData();
        frame.addChild(root);

        ViewNode container = new ContainerNode();
        container.creator = new ToolbarContainerData();
        container.addChild(root);

        // outerGroup is passed container, and innerGroup is passed outerGroup, so the image and
        // text of innerGroup sit three levels below root.
        ViewNode outerGroup = new GroupNode();
        outerGroup.creator = new ToolbarOuterGroupData();
        outerGroup.addChild(container);

        ViewNode outerGroupText = new TextNode();
        outerGroupText.creator = new ToolbarOuterGroupTextData();
        outerGroupText.addChild(outerGroup);

        ViewNode innerGroup = new GroupNode();
        innerGroup.creator = new ToolbarInnerGroupData();
        innerGroup.addChild(outerGroup);

        ViewNode innerGroupImage = new ImageNode();
        innerGroupImage.creator = new ToolbarInnerGroupImageData();
        innerGroupImage.addChild(innerGroup);

        ViewNode innerGroupText = new TextNode();
        innerGroupText.creator = new ToolbarInnerGroupTextData();
        innerGroupText.addChild(innerGroup);

        // These two images and the IdNode are passed container, not root.
        ViewNode firstImage = new ImageNode();
        firstImage.creator = new ToolbarFirstImageData();
        firstImage.addChild(container);

        ViewNode secondImage = new ImageNode();
        secondImage.creator = new ToolbarSecondImageData();
        secondImage.addChild(container);

        ViewNode idNode = new IdNode();
        idNode.creator = new ToolbarIdNodeData();
        idNode.addChild(container);
        // Gives the IdNode two view ids, R.id.sbb and R.id.s0u.
        idNode.ids = new IdList(new int[]{R.id.sbb, R.id.s0u});

        return new LayoutSpec(R.layout.e6g, root, context);
    }
}
