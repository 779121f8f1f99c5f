/*
 * Builds the node graph for one layout and returns it as a LayoutSpec bound to the caller's
 * context. groupNode, made first, is the node given to LayoutSpec; the button, input, switch,
 * badge and check nodes link to it with addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ListLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        ViewNode groupNode = new GroupNode();
        groupNode.binder = new BackgroundStyle2();
        ViewNode buttonNode2 = new ButtonNode2();
        buttonNode2.binder = new ButtonActionBinder();
        buttonNode2.addChild(groupNode);
        ViewNode captionNode = new CaptionNode();
        captionNode.binder = new LabelBinder();
        // captionNode links to buttonNode2 rather than to groupNode, making it the only node two
        // links away from groupNode.
        captionNode.addChild(buttonNode2);
        ViewNode inputNode = new InputNode();
        inputNode.binder = new InputHintBinder();
        inputNode.addChild(groupNode);
        ViewNode switchNode2 = new SwitchNode2();
        switchNode2.binder = new SwitchStateBinder();
        switchNode2.addChild(groupNode);
        ViewNode badgeNode = new BadgeNode();
        badgeNode.binder = new BadgeBinder();
        badgeNode.addChild(groupNode);
        ViewNode checkNode2 = new CheckNode2();
        checkNode2.binder = new CheckBinder();
        checkNode2.addChild(groupNode);
        return new LayoutSpec(R.layout.ays, groupNode, context);
    }
}
