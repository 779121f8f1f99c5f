/*
 * Builds a container root with two text nodes and one image node linked to it for layout
 * R.layout.b5e. The result is returned in a LayoutSpec with the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SmallLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        ViewNode root = new ContainerNode();
        // Shares the root creator class CommonRootData with LargeLayoutFactory.
        root.creator = new CommonRootData();

        ViewNode firstText = new TextNode();
        firstText.creator = new SmallFirstTextData();
        firstText.addChild(root);

        ViewNode image = new ImageNode();
        image.creator = new SmallImageData();
        image.addChild(root);

        ViewNode secondText = new TextNode();
        secondText.creator = new SmallSecondTextData();
        secondText.addChild(root);

        return new LayoutSpec(R.layout.b5e, root, context);
    }
}
