/*
 * Describes layout fdq as one FdqRootNode root with FdqRootFactory and no children, wrapped with
 * the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FdqLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.fdq;
		ViewNode root = new FdqRootNode();
		root.factory = new FdqRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
