/*
 * Builds the node tree for R.layout.aub: a GroupNode root with two groups, pcs and endPopup, each
 * holding five ButtonNode children, plus two buttons directly on the root. Each call creates new
 * nodes and new behavior objects, including a new SharedRootData for the root. The tree is
 * returned wrapped in a LayoutSpec with the given context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.aub: a root group with two groups of buttons.
 */
public final class AubLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        GroupNode root = new GroupNode();
        // SharedRootData is the same behavior class that B2tLayoutFactory gives its root, but a
        // separate instance is made on each build call.
        root.behavior = new SharedRootData();

        ButtonNode topButton = new ButtonNode();
        topButton.behavior = new AubTopButtonData();
        topButton.attachTo(root);

        // pcs is this GroupNode, while pcs2 further down is a ButtonNode inside it, so the two
        // names refer to different nodes.
        GroupNode pcs = new GroupNode();
        pcs.behavior = new AubPcsGroupData();
        pcs.attachTo(root);

        ButtonNode rotation = new ButtonNode();
        rotation.behavior = new AubRotationData();
        rotation.attachTo(pcs);

        ButtonNode fuelPercent = new ButtonNode();
        fuelPercent.behavior = new AubFuelPercentData();
        fuelPercent.attachTo(pcs);

        ButtonNode vh = new ButtonNode();
        vh.behavior = new AubVhData();
        vh.attachTo(pcs);

        ButtonNode pcs2 = new ButtonNode();
        pcs2.behavior = new AubPcsButtonData();
        pcs2.attachTo(pcs);

        ButtonNode toolTip = new ButtonNode();
        toolTip.behavior = new AubToolTipData();
        toolTip.attachTo(pcs);

        // overlay is attached back to root after all five pcs buttons, so among root's children it
        // follows the pcs group.
        ButtonNode overlay = new ButtonNode();
        overlay.behavior = new AubOverlayData();
        overlay.attachTo(root);

        GroupNode endPopup = new GroupNode();
        endPopup.behavior = new AubEndPopupData();
        endPopup.attachTo(root);

        // Despite their names, buttonContainer through buttonContainer5 are plain ButtonNode
        // leaves under endPopup.
        ButtonNode buttonContainer = new ButtonNode();
        buttonContainer.behavior = new AubButtonContainerData();
        buttonContainer.attachTo(endPopup);

        ButtonNode buttonContainer2 = new ButtonNode();
        buttonContainer2.behavior = new AubSecondButtonData();
        buttonContainer2.attachTo(endPopup);

        ButtonNode buttonContainer3 = new ButtonNode();
        buttonContainer3.behavior = new AubThirdButtonData();
        buttonContainer3.attachTo(endPopup);

        ButtonNode buttonContainer4 = new ButtonNode();
        buttonContainer4.behavior = new AubFourthButtonData();
        buttonContainer4.attachTo(endPopup);

        ButtonNode buttonContainer5 = new ButtonNode();
        buttonContainer5.behavior = new AubFifthButtonData();
        buttonContainer5.attachTo(endPopup);


        return new LayoutSpec(R.layout.aub, root, context);
    }
}
