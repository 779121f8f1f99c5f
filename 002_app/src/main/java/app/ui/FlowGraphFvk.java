/*
 * Builds the fvk layout tree, rooted at a ButtonNode2 (v0) with RootBinder rather than at a
 * RootNode. v0 holds two pagers: v1, which leads down through a page to a RootNode and a wide
 * container, and a second pager, v30. Each node gets a new binder and is linked to an earlier node
 * through addChild, and the two IdNode entries also get an IdList of resource ids. Only v0 is
 * handed to LayoutSpec, together with R.layout.fvk and the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlowGraphFvk implements LayoutFactory {
  @Override
  public final LayoutSpec buildTree(LayoutContext rt) {
    ViewNode v0 = new ButtonNode2();
    RootBinder b1 = new RootBinder();
    v0.binder = b1;
    // v1 has two children: the page v2 and, created much later, the cell v28 that wraps a
    // ScrollNode. The second pager, v30, hangs off v0 instead.
    ViewNode v1 = new PagerNode();
    FvkPagerBinder b2 = new FvkPagerBinder();
    v1.binder = b2;
    v1.addChild(v0);
    ViewNode v2 = new ButtonNode2();
    FvkPageBinder b3 = new FvkPageBinder();
    v2.binder = b3;
    v2.addChild(v1);
    // v3 is a RootNode three links down (v3 to v2 to v1 to v0), not the tree root. It parents the
    // container v4 and the five page-level controls v23 to v27.
    ViewNode v3 = new RootNode();
    FvkPageRootBinder b4 = new FvkPageRootBinder();
    v3.binder = b4;
    v3.addChild(v2);
    // v4 is the widest node: 18 nodes, v5 through v22, pass it to addChild. They mix cells,
    // buttons, two IdNode entries, two LayoutNodeKindH nodes and one VideoViewCreator.
    ViewNode v4 = new ContainerNode();
    FvkContainerBinder b5 = new FvkContainerBinder();
    v4.binder = b5;
    v4.addChild(v3);
    ViewNode v5 = new ButtonNode2();
    FvkFirstCellBinder b6 = new FvkFirstCellBinder();
    v5.binder = b6;
    v5.addChild(v4);
    ViewNode v6 = new ButtonNode2();
    FvkSecondCellBinder b7 = new FvkSecondCellBinder();
    v6.binder = b7;
    v6.addChild(v4);
    ViewNode v7 = new ButtonNode2();
    FvkThirdCellBinder b8 = new FvkThirdCellBinder();
    v7.binder = b8;
    v7.addChild(v4);
    ViewNode v8 = new ButtonNode2();
    FvkFourthCellBinder b9 = new FvkFourthCellBinder();
    v8.binder = b9;
    v8.addChild(v4);
    ViewNode v9 = new ButtonNode2();
    FvkFifthCellBinder b10 = new FvkFifthCellBinder();
    v9.binder = b10;
    v9.addChild(v4);
    ViewNode v10 = new IdNode();
    FvkFirstIdBinder b11 = new FvkFirstIdBinder();
    v10.binder = b11;
    v10.addChild(v4);
    // v10's IdList holds two ids, and v11 below repeats those same two first and adds two more,
    // making four. Each node builds its own int array, so the two lists share no array.
    v10.idList = new IdList(new int[]{R.id.ldx, R.id.yg2});
    ViewNode v11 = new IdNode();
    FvkSecondIdBinder b12 = new FvkSecondIdBinder();
    v11.binder = b12;
    v11.addChild(v4);
    v11.idList = new IdList(new int[]{R.id.ldx, R.id.yg2, R.id.cfu, R.id.xjf});
    ViewNode v12 = new LayoutNodeKindH();
    FvkFirstKindHBinder b13 = new FvkFirstKindHBinder();
    v12.binder = b13;
    v12.addChild(v4);
    ViewNode v13 = new ButtonNode();
    FvkFirstButtonBinder b14 = new FvkFirstButtonBinder();
    v13.binder = b14;
    v13.addChild(v4);
    ViewNode v14 = new ButtonNode2();
    FvkSixthCellBinder b15 = new FvkSixthCellBinder();
    v14.binder = b15;
    v14.addChild(v4);
    ViewNode v15 = new ButtonNode();
    FvkSecondButtonBinder b16 = new FvkSecondButtonBinder();
    v15.binder = b16;
    v15.addChild(v4);
    ViewNode v16 = new ButtonNode2();
    FvkSeventhCellBinder b17 = new FvkSeventhCellBinder();
    v16.binder = b17;
    v16.addChild(v4);
    ViewNode v17 = new ButtonNode2();
    FvkEighthCellBinder b18 = new FvkEighthCellBinder();
    v17.binder = b18;
    v17.addChild(v4);
    ViewNode v18 = new ButtonNode2();
    FvkNinthCellBinder b19 = new FvkNinthCellBinder();
    v18.binder = b19;
    v18.addChild(v4);
    ViewNode v19 = new LayoutNodeKindH();
    FvkSecondKindHBinder b20 = new FvkSecondKindHBinder();
    v19.binder = b20;
    v19.addChild(v4);
    ViewNode v20 = new ButtonNode2();
    FvkTenthCellBinder b21 = new FvkTenthCellBinder();
    v20.binder = b21;
    v20.addChild(v4);
    ViewNode v21 = new ButtonNode2();
    FvkEleventhCellBinder b22 = new FvkEleventhCellBinder();
    v21.binder = b22;
    v21.addChild(v4);
    // The VideoViewCreator is the last of v4's 18 children in creation order.
    ViewNode v22 = new VideoViewCreator();
    FvkVideoBinder b23 = new FvkVideoBinder();
    v22.binder = b23;
    v22.addChild(v4);
    // From here, creation returns to v3. v23 is a ButtonNode, and v24 to v27 are ButtonNode2
    // cells, each with its own Fvk binder type.
    ViewNode v23 = new ButtonNode();
    FvkPageButtonBinder b24 = new FvkPageButtonBinder();
    v23.binder = b24;
    v23.addChild(v3);
    ViewNode v24 = new ButtonNode2();
    FvkPageFirstCellBinder b25 = new FvkPageFirstCellBinder();
    v24.binder = b25;
    v24.addChild(v3);
    ViewNode v25 = new ButtonNode2();
    FvkPageSecondCellBinder b26 = new FvkPageSecondCellBinder();
    v25.binder = b26;
    v25.addChild(v3);
    ViewNode v26 = new ButtonNode2();
    FvkPageThirdCellBinder b27 = new FvkPageThirdCellBinder();
    v26.binder = b27;
    v26.addChild(v3);
    ViewNode v27 = new ButtonNode2();
    FvkPageFourthCellBinder b28 = new FvkPageFourthCellBinder();
    v27.binder = b28;
    v27.addChild(v3);
    ViewNode v28 = new ButtonNode2();
    FvkPagerCellBinder b29 = new FvkPagerCellBinder();
    v28.binder = b29;
    v28.addChild(v1);
    // v29 is the only ScrollNode and sits two levels below v1, inside the pager cell v28.
    ViewNode v29 = new ScrollNode();
    FvkScrollBinder b30 = new FvkScrollBinder();
    v29.binder = b30;
    v29.addChild(v28);
    ViewNode v30 = new PagerNode2();
    FvkSecondPagerBinder b31 = new FvkSecondPagerBinder();
    v30.binder = b31;
    v30.addChild(v0);

    return new LayoutSpec(R.layout.fvk, v0, rt);
  }
}
