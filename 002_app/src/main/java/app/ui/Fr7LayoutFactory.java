/*
 * Describes layout fr7 as a deep chain: a GroupNode root, then an outer ButtonNode2 holding a
 * button and a panel, then an inner panel inside that panel, then a group of three ButtonNode2
 * items.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class Fr7LayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.fr7;
		ViewNode root = new GroupNode();
		root.factory = new Fr7RootFactory();
		ViewNode child1 = new ButtonNode2();
		child1.factory = new Fr7OuterButtonFactory();
		child1.attachTo(root);
		ViewNode child2 = new ButtonNode();
		child2.factory = new Fr7ButtonFactory();
		child2.attachTo(child1);
		// child3 shares child1 as its parent with the ButtonNode child2, and it becomes the parent
		// of child4.
		ViewNode child3 = new ButtonNode2();
		child3.factory = new Fr7PanelFactory();
		child3.attachTo(child1);
		ViewNode child4 = new ButtonNode2();
		child4.factory = new Fr7InnerPanelFactory();
		child4.attachTo(child3);
		ViewNode child5 = new GroupNode();
		child5.factory = new Fr7GroupFactory();
		child5.attachTo(child4);
		ViewNode child6 = new ButtonNode2();
		child6.factory = new Fr7FirstItemFactory();
		child6.attachTo(child5);
		ViewNode child7 = new ButtonNode2();
		child7.factory = new Fr7SecondItemFactory();
		child7.attachTo(child5);
		// All three item nodes attach to child5, so they sit at the sixth level when the root
		// counts as the first.
		ViewNode child8 = new ButtonNode2();
		child8.factory = new Fr7ThirdItemFactory();
		child8.attachTo(child5);
		return new LayoutSpec(layoutId, root, context);
	}
}
