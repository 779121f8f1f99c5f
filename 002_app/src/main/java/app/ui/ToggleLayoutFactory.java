/*
 * Builds one layout's node graph and returns a LayoutSpec for it with the given context.
 * containerNode is created first and is the node given to LayoutSpec; three FrameNode instances,
 * two TextNode instances and a ButtonNode each get a distinct binder, so same-typed nodes differ
 * only by binder and link target.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ToggleLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new ContainerLayoutBinder();
        ViewNode frameNode = new FrameNode();
        frameNode.binder = new ListHeaderBinder();
        frameNode.addChild(containerNode);
        ViewNode frameNode2 = new FrameNode();
        frameNode2.binder = new ListFooterBinder();
        frameNode2.addChild(containerNode);
        ViewNode textNode = new TextNode();
        textNode.binder = new DividerStyleBinder();
        textNode.addChild(containerNode);
        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new ToggleLayoutBinder();
        buttonNode.addChild(containerNode);
        ViewNode groupNode = new GroupNode();
        groupNode.binder = new ImageLayoutBinder();
        groupNode.addChild(containerNode);
        // frameNode3 and textNode2 link to groupNode, not to containerNode, so groupNode must be
        // built first.
        ViewNode frameNode3 = new FrameNode();
        frameNode3.binder = new ListTailBinder();
        frameNode3.addChild(groupNode);
        ViewNode textNode2 = new TextNode();
        textNode2.binder = new DividerLineBinder();
        textNode2.addChild(groupNode);
        return new LayoutSpec(R.layout.azi, containerNode, context);
    }
}
