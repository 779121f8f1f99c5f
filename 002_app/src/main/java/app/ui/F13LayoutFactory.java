/*
 * Builds the f13 node tree, two levels deep. A FixedRatioFrameLayoutCreator root carries seven
 * direct children, and one of them, the ContainerNode container5, carries eight more. Each node
 * gets its own new style instance before it is attached with attachTo. The root is finally wrapped
 * in a LayoutSpec together with R.layout.f13 and the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F13LayoutFactory implements LayoutFactory {
    /**
     * 构建 f13 布局的节点树，返回对应的 LayoutSpec。
     */
    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        ViewNode root0 = new FixedRatioFrameLayoutCreator();
        root0.style = new BannerNodeStyleA();
        ViewNode container1 = new ButtonNode2();
        container1.style = new BannerNodeA();
        container1.attachTo(root0);
        ViewNode container2 = new ButtonNode2();
        container2.style = new BannerNodeB();
        container2.attachTo(root0);
        ViewNode container3 = new ButtonNode2();
        container3.style = new BannerNodeC();
        container3.attachTo(root0);
        ViewNode leaf4 = new ActionViewCreator();
        leaf4.style = new BannerNodeStyleB();
        leaf4.attachTo(root0);
        // container5 is the only node here with children: everything from container6 to
        // container13 attaches to it, while container14 and container15 go back to the root.
        ViewNode container5 = new ContainerNode();
        container5.style = new PanelViewNode();
        container5.attachTo(root0);
        ViewNode container6 = new ButtonNode2();
        container6.style = new PanelNodeA();
        container6.attachTo(container5);
        ViewNode leaf7 = new TextNode();
        leaf7.style = new F13LayoutData();
        leaf7.attachTo(container5);
        ViewNode leaf8 = new TabViewNode();
        leaf8.style = new TabNodeStyleA();
        leaf8.attachTo(container5);
        // The tab node alone is given dataResIds, a ResIdList wrapping exactly two view ids, vbk
        // and vbg, in that order.
        leaf8.dataResIds = new ResIdList(new int[]{R.id.vbk, R.id.vbg});
        ViewNode container9 = new ButtonNode2();
        container9.style = new TabNodeB();
        container9.attachTo(container5);
        ViewNode container10 = new ButtonNode2();
        container10.style = new TabNodeC();
        container10.attachTo(container5);
        ViewNode leaf11 = new SideViewNode();
        leaf11.style = new TabContentNodeA();
        leaf11.attachTo(container5);
        ViewNode container12 = new ButtonNode2();
        container12.style = new PanelNodeB();
        container12.attachTo(container5);
        ViewNode container13 = new ButtonNode2();
        container13.style = new PanelNodeC();
        container13.attachTo(container5);
        ViewNode container14 = new ButtonNode2();
        container14.style = new TabContentNodeB();
        container14.attachTo(root0);
        ViewNode container15 = new ButtonNode2();
        container15.style = new TabContentNodeC();
        container15.attachTo(root0);
        // Only root0 is passed on; the other nodes are reachable solely through the attachTo links
        // built above.
        return new LayoutSpec(R.layout.f13, root0, context);
    }
}
