/*
 * Builds the eh1 layout tree around a NodeTree root, v0, which gets no binder, unlike the roots in
 * the other factories here. Three leaf nodes and a GroupNode hang directly off v0. The group holds
 * four ButtonNode2 cells, and each cell holds one GroupNode with two children, the second of which
 * is always a TextNode. Every node is new per call, and only v0 reaches LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlowGraphEh1 implements LayoutFactory {
  @Override
  public final LayoutSpec buildTree(LayoutContext rt) {
    // v0 is a NodeTree rather than a ViewNode, yet it is still passed to the addChild calls below,
    // and no binder is set on it.
    NodeTree v0 = new NodeTree();
    ViewNode v1 = new ButtonNode();
    TextLeafSource b1 = new TextLeafSource();
    v1.binder = b1;
    v1.addChild(v0);
    // v1 and v2 are the same node class with different binder types, so they differ only in their
    // binders.
    ViewNode v2 = new ButtonNode();
    ListItemCellData b2 = new ListItemCellData();
    v2.binder = b2;
    v2.addChild(v0);
    ViewNode v3 = new FrameNode2();
    ListItemTemplateData b3 = new ListItemTemplateData();
    v3.binder = b3;
    v3.addChild(v0);
    // v4 is the cell row. Each of its four cells, v5, v9, v13 and v17, follows the same
    // three-level pattern: cell, then group, then a first child and a TextNode.
    ViewNode v4 = new GroupNode();
    Eh1GroupBinder b4 = new Eh1GroupBinder();
    v4.binder = b4;
    v4.addChild(v0);
    ViewNode v5 = new ButtonNode2();
    Eh1FirstCellBinder b5 = new Eh1FirstCellBinder();
    v5.binder = b5;
    v5.addChild(v4);
    ViewNode v6 = new GroupNode();
    Eh1FirstCellGroupBinder b6 = new Eh1FirstCellGroupBinder();
    v6.binder = b6;
    v6.addChild(v5);
    // The first child under each cell group is what varies: StackNode2 in the first cell,
    // ImageNode in the second and fourth, and GridNode4 in the third.
    ViewNode v7 = new StackNode2();
    Eh1FirstCellStackBinder b7 = new Eh1FirstCellStackBinder();
    v7.binder = b7;
    v7.addChild(v6);
    ViewNode v8 = new TextNode();
    Eh1FirstCellTextBinder b8 = new Eh1FirstCellTextBinder();
    v8.binder = b8;
    v8.addChild(v6);
    ViewNode v9 = new ButtonNode2();
    Eh1SecondCellBinder b9 = new Eh1SecondCellBinder();
    v9.binder = b9;
    v9.addChild(v4);
    ViewNode v10 = new GroupNode();
    Eh1SecondCellGroupBinder b10 = new Eh1SecondCellGroupBinder();
    v10.binder = b10;
    v10.addChild(v9);
    ViewNode v11 = new ImageNode();
    Eh1SecondCellImageBinder b11 = new Eh1SecondCellImageBinder();
    v11.binder = b11;
    v11.addChild(v10);
    ViewNode v12 = new TextNode();
    Eh1SecondCellTextBinder b12 = new Eh1SecondCellTextBinder();
    v12.binder = b12;
    v12.addChild(v10);
    ViewNode v13 = new ButtonNode2();
    Eh1ThirdCellBinder b13 = new Eh1ThirdCellBinder();
    v13.binder = b13;
    v13.addChild(v4);
    ViewNode v14 = new GroupNode();
    Eh1ThirdCellGroupBinder b14 = new Eh1ThirdCellGroupBinder();
    v14.binder = b14;
    v14.addChild(v13);
    ViewNode v15 = new GridNode4();
    Eh1ThirdCellGridBinder b15 = new Eh1ThirdCellGridBinder();
    v15.binder = b15;
    v15.addChild(v14);
    ViewNode v16 = new TextNode();
    Eh1ThirdCellTextBinder b16 = new Eh1ThirdCellTextBinder();
    v16.binder = b16;
    v16.addChild(v14);
    ViewNode v17 = new ButtonNode2();
    Eh1FourthCellBinder b17 = new Eh1FourthCellBinder();
    v17.binder = b17;
    v17.addChild(v4);
    ViewNode v18 = new GroupNode();
    Eh1FourthCellGroupBinder b18 = new Eh1FourthCellGroupBinder();
    v18.binder = b18;
    v18.addChild(v17);
    ViewNode v19 = new ImageNode();
    Eh1FourthCellImageBinder b19 = new Eh1FourthCellImageBinder();
    v19.binder = b19;
    v19.addChild(v18);
    ViewNode v20 = new TextNode();
    Eh1FourthCellTextBinder b20 = new Eh1FourthCellTextBinder();
    v20.binder = b20;
    v20.addChild(v18);

    return new LayoutSpec(R.layout.eh1, v0, rt);
  }
}
