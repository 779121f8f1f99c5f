/*
 * Describes layout atd as a RadiusLayoutCreator root over one container. The container holds a
 * button, an AtdSideNode and a ButtonNode2, and that inner ButtonNode2 carries a group with a text
 * node and an image node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AtdLayoutFactory implements LayoutFactory {
	@Override
	public final LayoutSpec createLayout(LayoutContext context) {
		int layoutId = R.layout.atd;
		ViewNode root = new RadiusLayoutCreator();
		root.factory = new AtdRootFactory();
		ViewNode child1 = new ContainerNode();
		child1.factory = new AtdContainerFactory();
		child1.attachTo(root);
		ViewNode child2 = new ButtonNode();
		child2.factory = new AtdButtonFactory();
		child2.attachTo(child1);
		ViewNode child3 = new AtdSideNode();
		child3.factory = new AtdSideFactory();
		child3.attachTo(child1);
		ViewNode child4 = new ButtonNode2();
		child4.factory = new AtdInnerButtonFactory();
		child4.attachTo(child1);
		// The group nests under child4, the ButtonNode2, and not under the container, which gives
		// the tree its fourth level.
		ViewNode child5 = new GroupNode();
		child5.factory = new AtdGroupFactory();
		child5.attachTo(child4);
		ViewNode child6 = new TextNode();
		child6.factory = new AtdTextFactory();
		child6.attachTo(child5);
		ViewNode child7 = new ImageNode();
		child7.factory = new AtdImageFactory();
		child7.attachTo(child5);
		return new LayoutSpec(layoutId, root, context);
	}
}
