/*
 * Builds a fresh node tree for one layout resource on each create call and returns it with the
 * caller's context in a LayoutSpec. Nodes get their renderer first and are then attached, giving
 * the root a panel with two inner nodes, a stack of two texts, a side widget, a second panel, an
 * id node, two buttons, a text and a group. That group holds an inner group of an image and a text
 * plus a stack of a button and an image. No fields are kept, so calls share no state.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Builds the view-node tree for layout {@code eul}.
 */
public final class LayoutFactoryPlayerControl implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode nRoot = new ContainerNode();
        nRoot.renderer = new PlayerControlRootRenderer();

         ViewNode nSpecialNode = new PanelNode();
        nSpecialNode.renderer = new PlayerControlPanelRenderer();
        nSpecialNode.attachTo(nRoot);

         ViewNode nFrame = new InnerWidgetNode();
        nFrame.renderer = new PlayerControlInnerWidgetRenderer();
        nFrame.attachTo(nSpecialNode);

         ViewNode nGroup = new InnerPanelNode();
        nGroup.renderer = new PlayerControlInnerPanelRenderer();
        nGroup.attachTo(nSpecialNode);

         ViewNode nStack = new StackNode();
        nStack.renderer = new PlayerControlStackRenderer();
        nStack.attachTo(nRoot);

         ViewNode nText = new TextNode();
        nText.renderer = new PlayerControlStackTextRenderer();
        nText.attachTo(nStack);

         ViewNode nText2 = new TextNode();
        nText2.renderer = new PlayerControlStackSecondaryTextRenderer();
        nText2.attachTo(nStack);

         ViewNode nFrame2 = new SideWidgetNode();
        nFrame2.renderer = new PlayerControlSideWidgetRenderer();
        nFrame2.attachTo(nRoot);

         // The second panel reuses PanelNode but, unlike the first, gets no children.
         ViewNode nSpecialNode2 = new PanelNode();
        nSpecialNode2.renderer = new PlayerControlSecondaryPanelRenderer();
        nSpecialNode2.attachTo(nRoot);

         // The id node is the only one here given an IdList, built from two view ids; the list is
         // assigned after attachTo, whereas the renderer is set before it.
         ViewNode nSpecialNode3 = new IdNode();
        nSpecialNode3.renderer = new PlayerControlIdGroupRenderer();
        nSpecialNode3.attachTo(nRoot);
        nSpecialNode3.ids = new IdList(new int[]{R.id.o1l, R.id.voice_filter_layout});

         ViewNode nButton = new ButtonNode();
        nButton.renderer = new PlayerControlButtonRenderer();
        nButton.attachTo(nRoot);

         ViewNode nButton2 = new ButtonNode();
        nButton2.renderer = new PlayerControlSecondaryButtonRenderer();
        nButton2.attachTo(nRoot);

         ViewNode nText3 = new TextNode();
        nText3.renderer = new PlayerControlTextRenderer();
        nText3.attachTo(nRoot);

         // nGroup2 is the only branch here that nests further groups: it holds nGroup3 and
         // nStack2, each with two leaf nodes.
         ViewNode nGroup2 = new GroupNode();
        nGroup2.renderer = new PlayerControlGroupRenderer();
        nGroup2.attachTo(nRoot);

         ViewNode nGroup3 = new GroupNode();
        nGroup3.renderer = new PlayerControlInnerGroupRenderer();
        nGroup3.attachTo(nGroup2);

         ViewNode nImage = new ImageNode();
        nImage.renderer = new PlayerControlInnerGroupImageRenderer();
        nImage.attachTo(nGroup3);

         ViewNode nText4 = new TextNode();
        nText4.renderer = new PlayerControlInnerGroupTextRenderer();
        nText4.attachTo(nGroup3);

         ViewNode nStack2 = new StackNode();
        nStack2.renderer = new PlayerControlInnerStackRenderer();
        nStack2.attachTo(nGroup2);

         ViewNode nButton3 = new ButtonNode();
        nButton3.renderer = new PlayerControlInnerStackButtonRenderer();
        nButton3.attachTo(nStack2);

         ViewNode nImage2 = new ImageNode();
        nImage2.renderer = new PlayerControlInnerStackImageRenderer();
        nImage2.attachTo(nStack2);

        return new LayoutSpec(R.layout.eul, nRoot, ctx);
    }
}
