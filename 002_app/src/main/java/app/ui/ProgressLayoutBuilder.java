/*
 * Builds a GroupNode root with one image child and one text child, each with its own spec, and
 * returns them as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProgressLayoutBuilder implements LayoutFactory {

    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {
        ViewNode root = new GroupNode();
        root.spec = new ProgressLayoutSpecA();
        ViewNode n1 = new ImageNode();
        n1.spec = new ProgressLayoutSpecB();
        n1.attachTo(root);
        ViewNode n2 = new TextNode();
        n2.spec = new ProgressLayoutSpecC();
        n2.attachTo(root);
        return new LayoutSpec(R.layout.f_p, root, ctx);
    }
}
