/*
 * Builds the R.layout.b3x tree: a GroupNode root handled by LayerHandler62, as the root in
 * ComponentTreeFactory01 is. It holds a ContainerNode, which contains two TextNodes and a
 * ButtonNode, followed by a FrameNode3.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory16 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode group = new GroupNode();

        group.handler = new LayerHandler62();
        ViewNode container = new ContainerNode();

        container.handler = new Tree16ContainerHandler();
        container.attachTo(group);
        ViewNode text = new TextNode();

        text.handler = new Tree16FirstTextHandler();
        text.attachTo(container);
        ViewNode text2 = new TextNode();
        text2.handler = new Tree16SecondTextHandler();
        text2.attachTo(container);
        ViewNode button2 = new ButtonNode();

        button2.handler = new Tree16ButtonHandler();
        button2.attachTo(container);
        // This FrameNode3 attaches to the root group, not to the container, making it the group's
        // second direct child after the container.
        ViewNode frame3 = new FrameNode3();

        frame3.handler = new Tree16FrameHandler();
        frame3.attachTo(group);
        return new LayoutSpec(R.layout.b3x, group, layoutContext);
    }
}
