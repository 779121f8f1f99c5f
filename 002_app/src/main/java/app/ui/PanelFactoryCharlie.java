/*
 * Creates a small node tree on each call and returns it, with the caller's context, in a
 * LayoutSpec. A root container parents a nested container (which holds the title), a text node and
 * a composer, and each node has its own binder.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryCharlie implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ContainerNode();
        rootNode.binder = new RootBinder();

        ViewNode scrollNode = new ContainerNode();
        scrollNode.binder = new ScrollBinder();
        scrollNode.setParent(rootNode);

        ViewNode titleNode = new TitleNode();
        titleNode.binder = new TitleBinder();
        titleNode.setParent(scrollNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new TextBinder();
        textNode.setParent(rootNode);

        ViewNode composerNode = new ComposerNode();
        composerNode.binder = new ComposerFooterBinder();
        composerNode.setParent(rootNode);

        return new LayoutSpec(R.layout.ehd, rootNode, context);
    }
}
