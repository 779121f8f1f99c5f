/*
 * Builds the f3g node tree: a FixedRatioFrameLayoutCreator root holds two header containers and
 * one ContainerNode, and a nested ContainerNode inside that holds three more nodes. Nodes are
 * created top-down, each gets a new style object and joins its parent via attachTo. The root is
 * returned inside a LayoutSpec for R.layout.f3g.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F3gLayoutFactory implements LayoutFactory {
    /**
     * 构建 f3g 布局的节点树，返回对应的 LayoutSpec。
     */
    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        ViewNode root0 = new FixedRatioFrameLayoutCreator();
        root0.style = new RootNodeStyleA();
        ViewNode container1 = new ButtonNode2();
        container1.style = new HeaderNodeA();
        container1.attachTo(root0);
        ViewNode container2 = new ButtonNode2();
        container2.style = new HeaderNodeB();
        container2.attachTo(root0);
        ViewNode container3 = new ContainerNode();
        container3.style = new ContainerNodeStyleA();
        container3.attachTo(root0);
        ViewNode leaf4 = new TextNode();
        leaf4.style = new ExfLayoutData();
        leaf4.attachTo(container3);
        ViewNode container5 = new ContainerNode();
        container5.style = new ContainerNodeStyleB();
        container5.attachTo(container3);
        ViewNode container6 = new ButtonNode2();
        container6.style = new ContainerChildNodeA();
        container6.attachTo(container5);
        ViewNode leaf7 = new TextNode();
        leaf7.style = new ContainerChildNodeB();
        leaf7.attachTo(container5);
        ViewNode container8 = new ButtonNode2();
        container8.style = new ContainerChildNodeC();
        container8.attachTo(container5);
        // leaf9 and container10 attach to container3 again, after container5's three children, so
        // container3 ends up with four children.
        ViewNode leaf9 = new SideViewNode();
        leaf9.style = new SideNodeStyleA();
        leaf9.attachTo(container3);
        ViewNode container10 = new ButtonNode2();
        container10.style = new FooterNodeA();
        container10.attachTo(container3);
        return new LayoutSpec(R.layout.f3g, root0, context);
    }
}
