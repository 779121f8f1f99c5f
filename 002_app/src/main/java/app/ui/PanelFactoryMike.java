/*
 * Assembles a new four-level tree on every call and returns its root with the context in a
 * LayoutSpec. Under the root group are a tab, a second button group and an overlay. The tab
 * parents a frame, a container and a button group. The container holds another frame and an image,
 * and each of the two button groups holds a text node and a toggle.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryMike implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new GroupNode();
        rootNode.binder = new MikeGroupBinder();

        ViewNode tabNode = new TabNode();
        tabNode.binder = new MikeTabBinder();
        tabNode.setParent(rootNode);

        ViewNode frameNode = new FrameNode();
        frameNode.binder = new MikeFrameBinder();
        frameNode.setParent(tabNode);

        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new MikeContainerBinder();
        containerNode.setParent(tabNode);

        ViewNode frameNodeB = new FrameNode();
        frameNodeB.binder = new MikeInnerFrameBinder();
        frameNodeB.setParent(containerNode);

        ViewNode imageNode = new ImageNode();
        imageNode.binder = new MikeImageBinder();
        imageNode.setParent(containerNode);

        ViewNode buttonNodeA = new ButtonGroupNode();
        buttonNodeA.binder = new MikeButtonBinder();
        buttonNodeA.setParent(tabNode);

        ViewNode textNodeA = new TextNode();
        textNodeA.binder = new MikeTextBinder();
        textNodeA.setParent(buttonNodeA);

        ViewNode toggleNode = new ToggleNode();
        toggleNode.binder = new MikeToggleBinder();
        toggleNode.setParent(buttonNodeA);

        // This second button group hangs from the root, not from the tab, and mirrors the tab's
        // button group with its own text and toggle binders.
        ViewNode buttonNodeB = new ButtonGroupNode();
        buttonNodeB.binder = new MikeSubButtonBinder();
        buttonNodeB.setParent(rootNode);

        ViewNode textNodeB = new TextNode();
        textNodeB.binder = new MikeSubTextBinder();
        textNodeB.setParent(buttonNodeB);

        ViewNode toggleNodeB = new ToggleNode();
        toggleNodeB.binder = new MikeSubToggleBinder();
        toggleNodeB.setParent(buttonNodeB);

        ViewNode overlayNode = new OverlayNode();
        overlayNode.binder = new MikeOverlayBinder();
        overlayNode.setParent(rootNode);

        return new LayoutSpec(R.layout.fub, rootNode, context);
    }
}
