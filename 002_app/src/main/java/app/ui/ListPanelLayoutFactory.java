/*
 * Builds a flat node tree for layout R.layout.e86 in which every node is passed the same container
 * root. Image, frame and text nodes repeat three times, followed by an id node and a fourth image.
 * Each node gets a new creator object, and the result is returned in a LayoutSpec with the
 * caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ListPanelLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        // Uses the same root creator class, ListRootData, as ListItemLayoutFactory.
        ViewNode root = new ContainerNode();
        root.creator = new ListRootData();

        ViewNode firstImage = new ImageNode();
        firstImage.creator = new ListPanelFirstImageData();
        firstImage.addChild(root);

        ViewNode firstFrame = new FrameNode();
        firstFrame.creator = new ListPanelFirstFrameData();
        firstFrame.addChild(root);

        ViewNode firstText = new TextNode();
        firstText.creator = new ListPanelFirstTextData();
        firstText.addChild(root);

        ViewNode secondImage = new ImageNode();
        secondImage.creator = new ListPanelSecondImageData();
        secondImage.addChild(root);

        ViewNode secondFrame = new FrameNode();
        secondFrame.creator = new ListPanelSecondFrameData();
        secondFrame.addChild(root);

        ViewNode secondText = new TextNode();
        // The second and third text nodes take RawDataBlobA and RawDataBlobB as creators instead
        // of a ListPanel data class.
        secondText.creator = new RawDataBlobA();
        secondText.addChild(root);

        ViewNode thirdImage = new ImageNode();
        thirdImage.creator = new ListPanelThirdImageData();
        thirdImage.addChild(root);

        ViewNode thirdFrame = new FrameNode();
        thirdFrame.creator = new ListPanelThirdFrameData();
        thirdFrame.addChild(root);

        ViewNode thirdText = new TextNode();
        thirdText.creator = new RawDataBlobB();
        thirdText.addChild(root);

        ViewNode idNode = new IdNode();
        idNode.creator = new ListPanelIdNodeData();
        idNode.addChild(root);
        // Like ListItemLayoutFactory, this IdNode holds only R.id.kki.
        idNode.ids = new IdList(new int[]{R.id.kki});

        ViewNode fourthImage = new ImageNode();
        fourthImage.creator = new ListPanelFourthImageData();
        fourthImage.addChild(root);

        return new LayoutSpec(R.layout.e86, root, context);
    }
}
