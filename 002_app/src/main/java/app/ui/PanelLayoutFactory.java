/*
 * Builds the node graph for one layout resource and wraps it in a LayoutSpec with the caller's
 * context. Each node gets its binder and is then linked by addChild to a node created earlier; the
 * first node, containerNode, is the only one passed to LayoutSpec, and the others are tied to it
 * solely through those links.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new ComposerRootStyle();
        ViewNode frameNode = new FrameNode();
        frameNode.binder = new ListBinder5();
        frameNode.addChild(containerNode);
        ViewNode groupNode = new GroupNode();
        groupNode.binder = new ImageBinder3();
        groupNode.addChild(containerNode);
        ViewNode buttonNode2 = new ButtonNode2();
        buttonNode2.binder = new ButtonBinder5();
        // buttonNode2 links to groupNode rather than to containerNode, and the title, scroll,
        // image and toggle nodes then link to buttonNode2, so the chain runs containerNode,
        // groupNode, buttonNode2, then those four.
        buttonNode2.addChild(groupNode);
        ViewNode layoutNodeKindH = new LayoutNodeKindH();
        layoutNodeKindH.binder = new TitleBinder();
        layoutNodeKindH.addChild(buttonNode2);
        ViewNode scrollNode2 = new ScrollNode2();
        scrollNode2.binder = new ScrollBinder();
        scrollNode2.addChild(buttonNode2);
        ViewNode imageNode = new ImageNode();
        imageNode.binder = new IconBinder();
        imageNode.addChild(buttonNode2);
        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new ToggleBinder();
        buttonNode.addChild(buttonNode2);
        ViewNode labelNode = new LabelNode();
        // The binder here is LayoutBlobC, the byte source, so this node carries raw layout data;
        // it links to groupNode.
        labelNode.binder = new LayoutBlobC();
        labelNode.addChild(groupNode);
        ViewNode footerNode = new FooterNode();
        footerNode.binder = new HeaderBinder();
        footerNode.addChild(containerNode);
        return new LayoutSpec(R.layout.ijg, containerNode, context);
    }
}
