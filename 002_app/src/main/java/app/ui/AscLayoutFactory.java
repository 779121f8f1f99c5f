/*
 * Describes layout asc as a three-level tree: a LayoutNodeKindE root, one ContainerNode beneath
 * it, and three GroupNode children under that container, each node given its own factory.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AscLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.asc;
		ViewNode root = new LayoutNodeKindE();
		root.factory = new AscRootFactory();
		ViewNode child1 = new ContainerNode();
		child1.factory = new AscContainerFactory();
		child1.attachTo(root);
		ViewNode child2 = new GroupNode();
		child2.factory = new AscFirstGroupFactory();
		child2.attachTo(child1);
		// All three groups hang off child1, not the root, so they sit side by side inside the
		// container.
		ViewNode child3 = new GroupNode();
		child3.factory = new AscSecondGroupFactory();
		child3.attachTo(child1);
		ViewNode child4 = new GroupNode();
		child4.factory = new AscThirdGroupFactory();
		child4.attachTo(child1);
		return new LayoutSpec(layoutId, root, context);
	}
}
