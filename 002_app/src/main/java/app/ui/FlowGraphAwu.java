/*
 * Builds the awu layout tree with the same shape as FlowGraphAsh plus one node: an extra
 * ButtonNode, v2, on the root with AwuRootButtonBinder. Every other node pairs the same node class
 * as in FlowGraphAsh with an Awu binder type. The exception is v1, which reuses
 * SharedRootButtonBinder just as FlowGraphAsh does. Each call creates new nodes and binders and
 * hands only v0 to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlowGraphAwu implements LayoutFactory {
  @Override
  public final LayoutSpec buildTree(LayoutContext rt) {
    ViewNode v0 = new RootNode();
    AwuRootBinder b1 = new AwuRootBinder();
    v0.binder = b1;
    ViewNode v1 = new ButtonNode();
    SharedRootButtonBinder b2 = new SharedRootButtonBinder();
    v1.binder = b2;
    v1.addChild(v0);
    // The root has three direct children here (v1, v2 and the radius layout v3), one more than in
    // FlowGraphAsh. As a result, every node from here on sits one index higher than its
    // counterpart there; for example, the ButtonNode2 is v4 here and v3 there.
    ViewNode v2 = new ButtonNode();
    AwuRootButtonBinder b3 = new AwuRootButtonBinder();
    v2.binder = b3;
    v2.addChild(v0);
    ViewNode v3 = new RadiusLayoutCreator();
    AwuRadiusLayoutBinder b4 = new AwuRadiusLayoutBinder();
    v3.binder = b4;
    v3.addChild(v0);
    ViewNode v4 = new ButtonNode2();
    AwuRadiusButtonBinder b5 = new AwuRadiusButtonBinder();
    v4.binder = b5;
    v4.addChild(v3);
    ViewNode v5 = new ImageNode();
    AwuButtonFirstImageBinder b6 = new AwuButtonFirstImageBinder();
    v5.binder = b6;
    v5.addChild(v4);
    ViewNode v6 = new ImageNode();
    AwuButtonSecondImageBinder b7 = new AwuButtonSecondImageBinder();
    v6.binder = b7;
    v6.addChild(v4);
    ViewNode v7 = new ContainerNode();
    AwuContainerBinder b8 = new AwuContainerBinder();
    v7.binder = b8;
    v7.addChild(v3);
    ViewNode v8 = new TextNode();
    AwuContainerFirstTextBinder b9 = new AwuContainerFirstTextBinder();
    v8.binder = b9;
    v8.addChild(v7);
    ViewNode v9 = new TextNode();
    AwuContainerSecondTextBinder b10 = new AwuContainerSecondTextBinder();
    v9.binder = b10;
    v9.addChild(v7);
    ViewNode v10 = new GroupNode();
    AwuGroupBinder b11 = new AwuGroupBinder();
    v10.binder = b11;
    v10.addChild(v7);
    ViewNode v11 = new ImageNode();
    AwuGroupImageBinder b12 = new AwuGroupImageBinder();
    v11.binder = b12;
    v11.addChild(v10);
    ViewNode v12 = new TextNode();
    AwuGroupTextBinder b13 = new AwuGroupTextBinder();
    v12.binder = b13;
    v12.addChild(v10);
    ViewNode v13 = new ImageNode();
    AwuRadiusImageBinder b14 = new AwuRadiusImageBinder();
    v13.binder = b14;
    v13.addChild(v3);

    return new LayoutSpec(R.layout.awu, v0, rt);
  }
}
