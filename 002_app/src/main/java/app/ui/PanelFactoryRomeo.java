/*
 * Creates a new node tree on each call and returns its root with the context in a LayoutSpec.
 * Seven nodes hang directly from the root container: text, skeleton, button group, search, caption
 * text, button and group. Only the group has children, two text nodes bound by RomeoSubtitleBinder
 * and RomeoHintBinder.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryRomeo implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ContainerNode();
        rootNode.binder = new RomeoContainerBinder();

        ViewNode textNode = new TextNode();
        textNode.binder = new RomeoTextBinder();
        textNode.setParent(rootNode);

        ViewNode skeletonNode = new SkeletonNode();
        skeletonNode.binder = new RomeoSkeletonBinder();
        skeletonNode.setParent(rootNode);

        ViewNode buttonNodeA = new ButtonGroupNode();
        buttonNodeA.binder = new RomeoButtonBinder();
        buttonNodeA.setParent(rootNode);

        ViewNode searchNode = new SearchNode();
        searchNode.binder = new RomeoSearchBinder();
        searchNode.setParent(rootNode);

        ViewNode textNodeB = new TextNode();
        textNodeB.binder = new RomeoCaptionBinder();
        textNodeB.setParent(rootNode);

        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new RomeoActionBinder();
        buttonNode.setParent(rootNode);

        // The group is the only nested branch, and as a local variable it must be declared before
        // the two text nodes that name it as their parent.
        ViewNode groupNode = new GroupNode();
        groupNode.binder = new RomeoGroupBinder();
        groupNode.setParent(rootNode);

        ViewNode textNodeC = new TextNode();
        textNodeC.binder = new RomeoSubtitleBinder();
        textNodeC.setParent(groupNode);

        ViewNode textNodeD = new TextNode();
        textNodeD.binder = new RomeoHintBinder();
        textNodeD.setParent(groupNode);

        return new LayoutSpec(R.layout.atv, rootNode, context);
    }
}
