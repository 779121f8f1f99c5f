/*
 * Builds the R.layout.ayo tree. A StackNode root with Tree25RootHandler holds a TextNode, a
 * GroupNode and a footer TextNode, and the group holds five children of its own.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory25 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode stack = new StackNode();

        stack.handler = new Tree25RootHandler();
        ViewNode text = new TextNode();
        text.handler = new Tree25TextHandler();
        text.attachTo(stack);
        // Every node from the ImageNode through the second ImageNode attaches to this group, in
        // the order written.
        ViewNode group = new GroupNode();

        group.handler = new Tree25GroupHandler();
        group.attachTo(stack);
        ViewNode image = new ImageNode();

        image.handler = new Tree25ImageHandler();
        image.attachTo(group);
        ViewNode button2 = new ButtonNode();

        button2.handler = new Tree25ButtonHandler();
        button2.attachTo(group);
        ViewNode layout = new StripLayoutNode();

        layout.handler = new Tree25StripHandler();
        layout.attachTo(group);
        ViewNode button22 = new ButtonNode();

        button22.handler = new Tree25SecondButtonHandler();
        button22.attachTo(group);
        ViewNode image2 = new ImageNode();

        image2.handler = new Tree25SecondImageHandler();
        image2.attachTo(group);
        // This text node is attached to the stack root, not to the group, so the root ends with a
        // text node as its third child.
        ViewNode text2 = new TextNode();

        text2.handler = new Tree25FooterTextHandler();
        text2.attachTo(stack);
        return new LayoutSpec(R.layout.ayo, stack, layoutContext);
    }
}
