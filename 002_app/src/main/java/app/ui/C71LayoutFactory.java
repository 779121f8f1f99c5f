/*
 * Describes layout c71 as a single C71RootNode root with C71RootFactory and no children, returned
 * with the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class C71LayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.c71;
		ViewNode root = new C71RootNode();
		root.factory = new C71RootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
