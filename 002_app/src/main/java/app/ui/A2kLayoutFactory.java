/*
 * Describes layout a2k as a lone ViewFactory78 root backed by A2kRootFactory, returned with the
 * caller's context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class A2kLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.a2k;
		ViewNode root = new ViewFactory78();
		root.factory = new A2kRootFactory();
		return new LayoutSpec(layoutId, root, context);
	}
}
