/*
 * Builds a flat tree for R.layout.b3l. Seven nodes, each with its own new behavior, are attached
 * directly to the GroupNode root, which is then returned in a LayoutSpec with the given context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.b3l: a root group with its child nodes.
 */
public final class B3lLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        GroupNode root = new GroupNode();
        root.behavior = new B3lRootData();

        ImageNode overlay = new ImageNode();
        overlay.behavior = new B3lOverlayData();
        overlay.attachTo(root);

        TextNode titleText = new TextNode();
        titleText.behavior = new B3lTitleTextData();
        titleText.attachTo(root);

        TextNode descText = new TextNode();
        descText.behavior = new B3lDescTextData();
        descText.attachTo(root);

        // The action ButtonNode sits between the description text and titleOriginal, since
        // children are attached in the order written.
        ButtonNode actionButton = new ButtonNode();
        actionButton.behavior = new B3lActionButtonData();
        actionButton.attachTo(root);

        TextNode titleOriginal = new TextNode();
        titleOriginal.behavior = new B3lTitleOriginalData();
        titleOriginal.attachTo(root);

        // buttonIcon is an IconButtonNode, a separate node type from the ButtonNode above.
        IconButtonNode buttonIcon = new IconButtonNode();
        buttonIcon.behavior = new B3lButtonIconData();
        buttonIcon.attachTo(root);

        ImageNode reportIcon = new ImageNode();
        reportIcon.behavior = new B3lReportIconData();
        reportIcon.attachTo(root);


        return new LayoutSpec(R.layout.b3l, root, context);
    }
}
