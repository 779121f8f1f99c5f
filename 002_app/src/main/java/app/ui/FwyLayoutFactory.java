/*
 * Describes layout fwy as one FwyRootNode root with FwyRootFactory and no children, returned with
 * the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FwyLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.fwy;
		ViewNode root = new FwyRootNode();
		root.factory = new FwyRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
