/*
 * Describes layout f7o as a ContainerNode root with F7oRootFactory and one TextNode child whose
 * factory is a ResourceBlobOne instance.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F7oLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.f7o;
		ViewNode root = new ContainerNode();
		root.factory = new F7oRootFactory();
		ViewNode child1 = new TextNode();
		child1.factory = new ResourceBlobOne();
		child1.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
