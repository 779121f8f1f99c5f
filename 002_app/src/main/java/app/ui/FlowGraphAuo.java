/*
 * Builds the tree for the auo layout, the deepest nesting in this group, with 31 nodes. A
 * ContainerNode root v0 holds one text, a top container of three frames and a button, and a body
 * container that carries most of the nodes. Each node gets a new binder of its own type and is
 * linked to an earlier node through addChild, so the node passed as an argument must already
 * exist. Only v0 reaches LayoutSpec, together with R.layout.auo and the caller's context, so every
 * node has to trace back to v0 through those links.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlowGraphAuo implements LayoutFactory {
  @Override
  public final LayoutSpec buildTree(LayoutContext rt) {
    ViewNode v0 = new ContainerNode();
    AuoRootBinder b1 = new AuoRootBinder();
    v0.binder = b1;
    ViewNode v1 = new TextNode();
    AuoRootTextBinder b2 = new AuoRootTextBinder();
    v1.binder = b2;
    v1.addChild(v0);
    // v2 is the top strip. The frames v3, v4 and v6 and the ButtonNode2 v5 all pass v2 to
    // addChild, in that creation order.
    ViewNode v2 = new ContainerNode();
    AuoTopContainerBinder b3 = new AuoTopContainerBinder();
    v2.binder = b3;
    v2.addChild(v0);
    ViewNode v3 = new FrameNode();
    AuoTopFirstFrameBinder b4 = new AuoTopFirstFrameBinder();
    v3.binder = b4;
    v3.addChild(v2);
    ViewNode v4 = new FrameNode();
    AuoTopSecondFrameBinder b5 = new AuoTopSecondFrameBinder();
    v4.binder = b5;
    v4.addChild(v2);
    ViewNode v5 = new ButtonNode2();
    AuoTopButtonBinder b6 = new AuoTopButtonBinder();
    v5.binder = b6;
    v5.addChild(v2);
    ViewNode v6 = new FrameNode();
    AuoTopThirdFrameBinder b7 = new AuoTopThirdFrameBinder();
    v6.binder = b7;
    v6.addChild(v2);
    // v7 is the body. Eleven nodes name it directly in addChild: v8, v9, v10, v22 through v27, v29
    // and v30.
    ViewNode v7 = new ContainerNode();
    AuoBodyContainerBinder b8 = new AuoBodyContainerBinder();
    v7.binder = b8;
    v7.addChild(v0);
    ViewNode v8 = new FrameNode();
    AuoBodyFrameBinder b9 = new AuoBodyFrameBinder();
    v8.binder = b9;
    v8.addChild(v7);
    ViewNode v9 = new ButtonNode2();
    AuoBodyButtonBinder b10 = new AuoBodyButtonBinder();
    v9.binder = b10;
    v9.addChild(v7);
    // v10 splits into three sub-branches. These are two containers (v11 with a text and a frame,
    // and v14 with a frame, a text and an image) and the group v18.
    ViewNode v10 = new GroupNode();
    AuoBodyGroupBinder b11 = new AuoBodyGroupBinder();
    v10.binder = b11;
    v10.addChild(v7);
    ViewNode v11 = new ContainerNode();
    AuoInnerFirstContainerBinder b12 = new AuoInnerFirstContainerBinder();
    v11.binder = b12;
    v11.addChild(v10);
    ViewNode v12 = new TextNode();
    AuoInnerFirstTextBinder b13 = new AuoInnerFirstTextBinder();
    v12.binder = b13;
    v12.addChild(v11);
    ViewNode v13 = new FrameNode();
    AuoInnerFirstFrameBinder b14 = new AuoInnerFirstFrameBinder();
    v13.binder = b14;
    v13.addChild(v11);
    ViewNode v14 = new ContainerNode();
    AuoInnerSecondContainerBinder b15 = new AuoInnerSecondContainerBinder();
    v14.binder = b15;
    v14.addChild(v10);
    ViewNode v15 = new FrameNode();
    AuoInnerSecondFrameBinder b16 = new AuoInnerSecondFrameBinder();
    v15.binder = b16;
    v15.addChild(v14);
    ViewNode v16 = new TextNode();
    AuoInnerSecondTextBinder b17 = new AuoInnerSecondTextBinder();
    v16.binder = b17;
    v16.addChild(v14);
    ViewNode v17 = new ImageNode();
    AuoInnerSecondImageBinder b18 = new AuoInnerSecondImageBinder();
    v17.binder = b18;
    v17.addChild(v14);
    ViewNode v18 = new GroupNode();
    AuoInnerGroupBinder b19 = new AuoInnerGroupBinder();
    v18.binder = b19;
    v18.addChild(v10);
    ViewNode v19 = new TextNode();
    AuoInnerGroupTextBinder b20 = new AuoInnerGroupTextBinder();
    v19.binder = b20;
    v19.addChild(v18);
    ViewNode v20 = new ImageNode();
    AuoInnerGroupImageBinder b21 = new AuoInnerGroupImageBinder();
    v20.binder = b21;
    v20.addChild(v18);
    // v21 is the deepest node, four links below the root: v21 to v18 to v10 to v7 to v0.
    ViewNode v21 = new GroupNode();
    AuoNestedGroupBinder b22 = new AuoNestedGroupBinder();
    v21.binder = b22;
    v21.addChild(v18);
    ViewNode v22 = new ContainerNode();
    AuoBodySubContainerBinder b23 = new AuoBodySubContainerBinder();
    v22.binder = b23;
    v22.addChild(v7);
    // Three LayoutNodeKindI items (v23, v24 and v26) and one SlotNode (v25) sit side by side on
    // v7. In creation order, the slot falls between the second and the third item.
    ViewNode v23 = new LayoutNodeKindI();
    AuoBodyFirstItemBinder b24 = new AuoBodyFirstItemBinder();
    v23.binder = b24;
    v23.addChild(v7);
    ViewNode v24 = new LayoutNodeKindI();
    AuoBodySecondItemBinder b25 = new AuoBodySecondItemBinder();
    v24.binder = b25;
    v24.addChild(v7);
    ViewNode v25 = new SlotNode();
    AuoBodySlotBinder b26 = new AuoBodySlotBinder();
    v25.binder = b26;
    v25.addChild(v7);
    ViewNode v26 = new LayoutNodeKindI();
    AuoBodyThirdItemBinder b27 = new AuoBodyThirdItemBinder();
    v26.binder = b27;
    v26.addChild(v7);
    // v27 wraps one more LayoutNodeKindI, v28, so that item sits one level deeper than v23, v24
    // and v26.
    ViewNode v27 = new GroupNode();
    AuoBodyTailGroupBinder b28 = new AuoBodyTailGroupBinder();
    v27.binder = b28;
    v27.addChild(v7);
    ViewNode v28 = new LayoutNodeKindI();
    AuoBodyTailItemBinder b29 = new AuoBodyTailItemBinder();
    v28.binder = b29;
    v28.addChild(v27);
    // Two ListNode children close the body, each with its own binder type.
    ViewNode v29 = new ListNode();
    AuoBodyFirstListBinder b30 = new AuoBodyFirstListBinder();
    v29.binder = b30;
    v29.addChild(v7);
    ViewNode v30 = new ListNode();
    AuoBodySecondListBinder b31 = new AuoBodySecondListBinder();
    v30.binder = b31;
    v30.addChild(v7);

    return new LayoutSpec(R.layout.auo, v0, rt);
  }
}
