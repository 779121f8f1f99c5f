/*
 * Builds a flat node tree for layout R.layout.edd, with text, media, id and image nodes all linked
 * to one container root. The result is returned in a LayoutSpec with the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ListItemLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.creator = new ListRootData();

        ViewNode text = new TextNode();
        text.creator = new ListItemTextData();
        text.addChild(root);

        ViewNode media = new MediaNode();
        media.creator = new ListItemMediaData();
        media.addChild(root);

        ViewNode idNode = new IdNode();
        idNode.creator = new ListItemIdNodeData();
        idNode.addChild(root);
        // The IdNode carries a single view id, R.id.kki, set after it is linked to root.
        idNode.ids = new IdList(new int[]{R.id.kki});

        ViewNode image = new ImageNode();
        image.creator = new ListItemImageData();
        image.addChild(root);

        return new LayoutSpec(R.layout.edd, root, context);
    }
}
