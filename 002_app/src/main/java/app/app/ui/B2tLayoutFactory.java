/*
 * Builds the node tree for R.layout.b2t with a GroupNode root holding infoGroup, friendsGroup,
 * handleView and an included layout. infoGroup nests highlightGroup, whose three children sit two
 * levels below the root. The tree, the b2t layout id and the given context are passed to
 * LayoutSpec, and each call makes fresh nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.b2t: nested groups plus an included
 * commerce_mx_address_rfc_layout.
 */
public final class B2tLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        GroupNode root = new GroupNode();
        root.behavior = new SharedRootData();

        GroupNode infoGroup = new GroupNode();
        infoGroup.behavior = new B2tInfoGroupData();
        infoGroup.attachTo(root);

        GroupNode highlightGroup = new GroupNode();
        highlightGroup.behavior = new B2tHighlightGroupData();
        highlightGroup.attachTo(infoGroup);

        TextNode highlightTitle = new TextNode();
        highlightTitle.behavior = new B2tHighlightTitleData();
        highlightTitle.attachTo(highlightGroup);

        TextNode highlightDesc = new TextNode();
        highlightDesc.behavior = new B2tHighlightDescData();
        highlightDesc.attachTo(highlightGroup);

        // grabHandle is a HandleNode placed inside highlightGroup, beside the title and
        // description text.
        HandleNode grabHandle = new HandleNode();
        grabHandle.behavior = new B2tGrabHandleData();
        grabHandle.attachTo(highlightGroup);

        IconButtonNode actionButton = new IconButtonNode();
        actionButton.behavior = new B2tActionButtonData();
        actionButton.attachTo(infoGroup);

        ImageNode volumeIcon = new ImageNode();
        volumeIcon.behavior = new B2tVolumeIconData();
        volumeIcon.attachTo(infoGroup);

        GroupNode friendsGroup = new GroupNode();
        friendsGroup.behavior = new B2tFriendsGroupData();
        // friendsGroup gets no children in this method.
        friendsGroup.attachTo(root);

        BackgroundNode handleView = new BackgroundNode();
        handleView.behavior = new B2tHandleViewData();
        handleView.attachTo(root);

        // The included node is created with the ap7 layout id, the name
        // commerce_mx_address_rfc_layout and the same context passed to build, and it is the last
        // node attached to root.
        IncludedLayoutNode bleAuthDialog = new IncludedLayoutNode(R.layout.ap7, "commerce_mx_address_rfc_layout", context);
        bleAuthDialog.behavior = new B2tIncludeData();
        bleAuthDialog.attachTo(root);


        return new LayoutSpec(R.layout.b2t, root, context);
    }
}
