/*
 * Builds a ViewNodeHolderJ root with a ViewNodeHolderK child and a LayoutNodeKindI child, each
 * given its own spec, then wraps the tree with a layout resource id.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SettingsLayoutBuilder implements LayoutFactory {

    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {
        ViewNode root = new ViewNodeHolderJ();
        root.spec = new SettingsLayoutSpecA();
        ViewNode n1 = new ViewNodeHolderK();
        n1.spec = new SettingsLayoutSpecB();
        n1.attachTo(root);
        ViewNode n2 = new LayoutNodeKindI();
        n2.spec = new SettingsLayoutSpecC();
        n2.attachTo(root);
        return new LayoutSpec(R.layout.f__, root, ctx);
    }
}
