/*
 * Builds, on each call, a fresh node tree for R.layout.aja and wraps it in a LayoutSpec with that
 * layout id and the caller's context. Every node is created, given its own newly made behavior
 * object, and then attached to a parent, so no nodes are shared between calls. Only loginSsoVc has
 * children of its own. Every other node hangs directly off the NodeTree root.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.aja: a node tree with its child nodes.
 */
public final class AjaLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        // The NodeTree root gets no behavior object here, unlike every other node in this method;
        // it serves only as the parent and as the tree handed to LayoutSpec.
        NodeTree container = new NodeTree();

        ClickableGroupNode loginSsoVc = new ClickableGroupNode();
        loginSsoVc.behavior = new AjaLoginSsoVcData();
        loginSsoVc.attachTo(container);

        OverlayNode overlay = new OverlayNode();
        overlay.behavior = new AjaOverlayData();
        // overlay, headerImage and headerText are attached to loginSsoVc rather than to container,
        // which makes them the only second-level nodes in this tree.
        overlay.attachTo(loginSsoVc);

        ImageNode headerImage = new ImageNode();
        headerImage.behavior = new AjaHeaderImageData();
        headerImage.attachTo(loginSsoVc);

        TextNode headerText = new TextNode();
        headerText.behavior = new AjaHeaderTextData();
        headerText.attachTo(loginSsoVc);

        ImageNode topImage = new ImageNode();
        topImage.behavior = new AjaTopImageData();
        topImage.attachTo(container);

        TextNode firstText = new TextNode();
        firstText.behavior = new AjaFirstTextData();
        firstText.attachTo(container);

        TextNode secondText = new TextNode();
        secondText.behavior = new AjaSecondTextData();
        secondText.attachTo(container);

        TextNode thirdText = new TextNode();
        thirdText.behavior = new AjaThirdTextData();
        thirdText.attachTo(container);

        HandleNode loginInputVc = new HandleNode();
        loginInputVc.behavior = new AjaLoginInputVcData();
        loginInputVc.attachTo(container);

        IdNode idGroup = new IdNode();
        idGroup.behavior = new AjaIdGroupData();
        idGroup.attachTo(container);
        // The id list names four R.id entries for this IdNode. It is set after attachTo, so the
        // node is already in the tree when its list is filled.
        idGroup.idList = new IdList(new int[]{R.id.o00, R.id.nca, R.id.air, R.id.pqs});

        TextNode returnTo = new TextNode();
        // Unlike its siblings, this node takes a ResourceBlobProvider as its behavior instead of
        // an Aja-prefixed data class.
        returnTo.behavior = new ResourceBlobProvider();
        returnTo.attachTo(container);

        TextNode runOs = new TextNode();
        runOs.behavior = new AjaRunOsData();
        runOs.attachTo(container);

        GaugeNode inputText = new GaugeNode();
        inputText.behavior = new AjaInputTextData();
        inputText.attachTo(container);

        GaugeNode vcCode = new GaugeNode();
        vcCode.behavior = new AjaVcCodeData();
        vcCode.attachTo(container);


        return new LayoutSpec(R.layout.aja, container, context);
    }
}
