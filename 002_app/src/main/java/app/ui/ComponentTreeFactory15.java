/*
 * Builds the three-level R.layout.ayt tree. A GroupNode root holds a ButtonNode2, a ContainerNode
 * and a second ButtonNode2, and the container holds a FrameNode plus two TextNodes.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory15 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode group = new GroupNode();

        group.handler = new Tree15RootHandler();
        ViewNode button2 = new ButtonNode2();

        button2.handler = new Tree15ButtonHandler();
        button2.attachTo(group);
        ViewNode container = new ContainerNode();

        container.handler = new Tree15ContainerHandler();
        container.attachTo(group);
        // From here until the trailing button, nodes attach to the container rather than to the
        // root group.
        ViewNode frame = new FrameNode();

        frame.handler = new Tree15FrameHandler();
        frame.attachTo(container);
        ViewNode text = new TextNode();

        text.handler = new Tree15FirstTextHandler();
        text.attachTo(container);
        ViewNode text2 = new TextNode();

        text2.handler = new Tree15SecondTextHandler();
        text2.attachTo(container);
        // This button is attached to the root group after the container, which makes it the
        // group's third direct child.
        ViewNode button22 = new ButtonNode2();

        button22.handler = new Tree15TrailingButtonHandler();
        button22.attachTo(group);
        return new LayoutSpec(R.layout.ayt, group, layoutContext);
    }
}
