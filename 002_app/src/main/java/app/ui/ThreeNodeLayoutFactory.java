/*
 * Builds a container root and two container nodes linked to it for layout R.layout.b7k. The result
 * is returned in a LayoutSpec with the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ThreeNodeLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.creator = new ThreeNodeRootData();

        // All three nodes are ContainerNode instances and differ only in their creator objects.
        ViewNode firstChild = new ContainerNode();
        firstChild.creator = new ThreeNodeFirstChildData();
        firstChild.addChild(root);

        ViewNode secondChild = new ContainerNode();
        secondChild.creator = new ThreeNodeSecondChildData();
        secondChild.addChild(root);

        return new LayoutSpec(R.layout.b7k, root, context);
    }
}
