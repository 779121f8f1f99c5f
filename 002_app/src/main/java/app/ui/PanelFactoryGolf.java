/*
 * Returns a freshly built node tree wrapped with the caller's context in a LayoutSpec. The root
 * container holds a skeleton, a header and a tab. The header parents a container, which in turn
 * holds a text node and a tag node, so this branch runs four levels deep.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryGolf implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ContainerNode();
        rootNode.binder = new GolfRootBinder();

        ViewNode skeletonNode = new SkeletonNode();
        skeletonNode.binder = new GolfSkeletonBinder();
        skeletonNode.setParent(rootNode);

        ViewNode headerNode = new HeaderNode();
        headerNode.binder = new GolfHeaderBinder();
        headerNode.setParent(rootNode);

        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new GolfContainerBinder();
        containerNode.setParent(headerNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new GolfTextBinder();
        textNode.setParent(containerNode);

        ViewNode tagNode = new TagNode();
        tagNode.binder = new GolfKindBinder();
        tagNode.setParent(containerNode);

        ViewNode tabNode = new TabNode();
        tabNode.binder = new GolfTabBinder();
        tabNode.setParent(rootNode);

        return new LayoutSpec(R.layout.frv, rootNode, context);
    }
}
