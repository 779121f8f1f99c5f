/*
 * Builds the nested tree for R.layout.d2e under a StackNode root handled by a RootFrameNode
 * instance. The root gets three direct children in this order: a panel layout, a group and a text
 * node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory04 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode stack = new StackNode();
        stack.handler = new RootFrameNode();
        ViewNode layout = new PanelLayoutNode();

        layout.handler = new Tree04PanelHandler();
        layout.attachTo(stack);
        // The group is attached to the stack before its own ButtonNode and inner GroupNode
        // children are hung from it.
        ViewNode group = new GroupNode();

        group.handler = new Tree04GroupHandler();
        group.attachTo(stack);
        ViewNode button2 = new ButtonNode();

        button2.handler = new Tree04ButtonHandler();
        button2.attachTo(group);
        ViewNode group2 = new GroupNode();

        group2.handler = new Tree04InnerGroupHandler();
        group2.attachTo(group);
        ViewNode text = new TextNode();

        text.handler = new Tree04TextHandler();
        text.attachTo(stack);
        return new LayoutSpec(R.layout.d2e, stack, layoutContext);
    }
}
