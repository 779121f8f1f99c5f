/*
 * Describes layout b4n as a ContainerNode root with B4nRootFactory and a single GroupNode child,
 * returned with the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class B4nLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.b4n;
		ViewNode root = new ContainerNode();
		root.factory = new B4nRootFactory();
		ViewNode child1 = new GroupNode();
		child1.factory = new B4nGroupFactory();
		child1.attachTo(root);
		return new LayoutSpec(layoutId, root, context);
	}
}
