/*
 * Builds the R.layout.iig tree. A ContainerNode root holds a GroupNode, a ButtonNode and a footer
 * GroupNode. Nesting reaches four levels because two ButtonNode2 nodes carry children of their
 * own.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory24 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode container = new ContainerNode();

        container.handler = new Tree24RootHandler();
        ViewNode group = new GroupNode();
        group.handler = new Tree24GroupHandler();
        group.attachTo(container);
        // This ButtonNode2 is a parent: the ImageNode and ButtonViewNode below attach to it, not
        // to the group.
        ViewNode button2 = new ButtonNode2();
        button2.handler = new Tree24ButtonHandler();
        button2.attachTo(group);
        ViewNode image = new ImageNode();

        image.handler = new Tree24ImageHandler();
        image.attachTo(button2);
        ViewNode buttonView2 = new ButtonViewNode();

        buttonView2.handler = new Tree24ButtonViewHandler();
        buttonView2.attachTo(button2);
        // The BlockLayoutNode goes back to the group and becomes its second child, after button2.
        ViewNode layout = new BlockLayoutNode();

        layout.handler = new Tree24BlockHandler();
        layout.attachTo(group);
        // From here on, nodes attach to the container again, or to the footer group, group2, which
        // is created next.
        ViewNode button22 = new ButtonNode();

        button22.handler = new Tree24TrailingButtonHandler();
        button22.attachTo(container);
        ViewNode group2 = new GroupNode();

        group2.handler = new Tree24FooterGroupHandler();
        group2.attachTo(container);
        ViewNode button23 = new ButtonNode();

        button23.handler = new Tree24FooterButtonHandler();
        button23.attachTo(group2);
        // Like button2 above, this footer button has a child of its own, the ButtonViewNode
        // attached just after it.
        ViewNode button24 = new ButtonNode2();

        button24.handler = new Tree24FooterSecondButtonHandler();
        button24.attachTo(group2);
        ViewNode buttonView22 = new ButtonViewNode();

        buttonView22.handler = new Tree24FooterButtonViewHandler();
        buttonView22.attachTo(button24);
        return new LayoutSpec(R.layout.iig, container, layoutContext);
    }
}
