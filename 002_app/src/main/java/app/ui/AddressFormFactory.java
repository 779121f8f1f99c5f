/*
 * Builds a new layout tree for an address form on each call and wraps it in a LayoutSpec with a
 * layout resource id and the caller's context. Each node pairs a node kind with a provider and is
 * linked by addChild to a node made earlier, so creation order matters.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AddressFormFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new ContainerNode();
        root.provider = new RootFrameNode();
        LayoutNode form = new ContainerNode();
        form.provider = new AddressRootProvider();
        // name, phone, region and detail are linked to form, and the last three nodes are linked
        // to detail, so form and detail must be created before the nodes that link to them.
        form.addChild(root);
        LayoutNode name = new ButtonNode();
        name.provider = new AddressFieldProvider();
        name.addChild(form);
        LayoutNode phone = new ButtonNode();
        phone.provider = new AddressPostalProvider();
        phone.addChild(form);
        LayoutNode region = new TextNode();
        region.provider = new AddressRegionProvider();
        region.addChild(form);
        LayoutNode detail = new ContainerNode();
        detail.provider = new AddressDetailProvider();
        detail.addChild(form);
        LayoutNode detailTitle = new TextNode();
        detailTitle.provider = new AddressCountryProvider();
        detailTitle.addChild(detail);
        LayoutNode detailHint = new TextNode();
        detailHint.provider = new AddressHintProvider();
        detailHint.addChild(detail);
        LayoutNode submitBtn = new ImageNode();
        submitBtn.provider = new AddressSubmitProvider();
        submitBtn.addChild(detail);
        return new LayoutSpec(R.layout.b27, root, context);
    }
}
