/*
 * Builds a small card tree whose root uses HeaderProvider, with cover and metaRow linked to it,
 * and returns a LayoutSpec with the layout id and caller's context. A new tree is made on every
 * call.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class MiniCardFactory implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext context) {
        LayoutNode root = new GroupNode();
        root.provider = new HeaderProvider();
        LayoutNode cover = new ImageNode();
        cover.provider = new SubtitleProvider();
        cover.addChild(root);
        LayoutNode metaRow = new TextNode();
        metaRow.provider = new FooterProvider();
        metaRow.addChild(root);
        return new LayoutSpec(R.layout.a3y, root, context);
    }
}
