/*
 * Builds a fresh tree of view nodes for the ash layout each time buildTree runs. Every node gets a
 * new binder of its own type and is then linked to an earlier node by passing that node to
 * addChild. Only v0 is handed to LayoutSpec, together with R.layout.ash and the caller's context,
 * so the rest of the tree is reached through v0 alone.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlowGraphAsh implements LayoutFactory {
  @Override
  public final LayoutSpec buildTree(LayoutContext rt) {
    // v0 is the root. It is the only node passed to LayoutSpec, and every later node traces back
    // to it through a chain of addChild arguments.
    ViewNode v0 = new RootNode();
    AshRootBinder b1 = new AshRootBinder();
    v0.binder = b1;
    ViewNode v1 = new ButtonNode();
    SharedRootButtonBinder b2 = new SharedRootButtonBinder();
    v1.binder = b2;
    v1.addChild(v0);
    // v2 is the second branch off v0 and carries most of the tree. The button v3 with its two
    // images, the container v6 and the image v12 all pass v2 to addChild.
    ViewNode v2 = new RadiusLayoutCreator();
    AshRadiusLayoutBinder b3 = new AshRadiusLayoutBinder();
    v2.binder = b3;
    v2.addChild(v0);
    ViewNode v3 = new ButtonNode2();
    AshRadiusButtonBinder b4 = new AshRadiusButtonBinder();
    v3.binder = b4;
    v3.addChild(v2);
    ViewNode v4 = new ImageNode();
    AshButtonFirstImageBinder b5 = new AshButtonFirstImageBinder();
    v4.binder = b5;
    v4.addChild(v3);
    ViewNode v5 = new ImageNode();
    AshButtonSecondImageBinder b6 = new AshButtonSecondImageBinder();
    v5.binder = b6;
    v5.addChild(v3);
    ViewNode v6 = new ContainerNode();
    AshContainerBinder b7 = new AshContainerBinder();
    v6.binder = b7;
    v6.addChild(v2);
    ViewNode v7 = new TextNode();
    AshContainerFirstTextBinder b8 = new AshContainerFirstTextBinder();
    v7.binder = b8;
    v7.addChild(v6);
    ViewNode v8 = new TextNode();
    AshContainerSecondTextBinder b9 = new AshContainerSecondTextBinder();
    v8.binder = b9;
    v8.addChild(v6);
    // v9 is the deepest grouping, three links below the root (v9 to v6 to v2 to v0), and it holds
    // one image and one text.
    ViewNode v9 = new GroupNode();
    AshGroupBinder b10 = new AshGroupBinder();
    v9.binder = b10;
    v9.addChild(v6);
    ViewNode v10 = new ImageNode();
    AshGroupImageBinder b11 = new AshGroupImageBinder();
    v10.binder = b11;
    v10.addChild(v9);
    ViewNode v11 = new TextNode();
    AshGroupTextBinder b12 = new AshGroupTextBinder();
    v11.binder = b12;
    v11.addChild(v9);
    ViewNode v12 = new ImageNode();
    AshRadiusImageBinder b13 = new AshRadiusImageBinder();
    v12.binder = b13;
    v12.addChild(v2);

    return new LayoutSpec(R.layout.ash, v0, rt);
  }
}
