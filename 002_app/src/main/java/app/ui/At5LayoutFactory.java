/*
 * Describes layout at5 as a lone GroupNode root with AtRootGroupFactory, the same root factory
 * that layout at6 uses.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class At5LayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.at5;
		ViewNode root = new GroupNode();
		root.factory = new AtRootGroupFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
