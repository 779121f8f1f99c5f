/*
 * Assembles the node tree for the exf layout. Each ViewNode is created, given a fresh style object
 * and hooked to its parent with attachTo. The finished root goes, with the layout resource and the
 * caller's context, into a new LayoutSpec. Every node and style is created anew on each call, so
 * no two results share them. Statements run top-down, so every parent exists before its children
 * attach.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ExfLayoutFactory implements LayoutFactory {
    /**
     * 构建 exf 布局的节点树，返回对应的 LayoutSpec。
     */
    @Override
    public final LayoutSpec buildLayout(LayoutContext context) {
        // Root of the tree; it directly holds three children: leaf1, container2 and the card
        // subtree under leaf11.
        ViewNode root0 = new ButtonNode2();
        root0.style = new ViewNodeStyleA();
        ViewNode leaf1 = new ViewFactory08();
        leaf1.style = new ViewNodeStyleB();
        leaf1.attachTo(root0);
        ViewNode container2 = new ButtonNode2();
        container2.style = new ViewNodeStyleC();
        container2.attachTo(root0);
        ViewNode leaf3 = new TextNode();
        leaf3.style = new TextNodeStyleA();
        leaf3.attachTo(container2);
        // Of all nodes here only leaf3 receives a textRes, and the value comes from R.style rather
        // than R.string.
        leaf3.textRes = R.style.y1;
        ViewNode container4 = new GroupNode();
        container4.style = new GroupNodeStyleA();
        container4.attachTo(container2);
        ViewNode leaf5 = new ImageNode();
        leaf5.style = new ImageNodeStyleA();
        leaf5.attachTo(container4);
        ViewNode leaf6 = new TextNode();
        leaf6.style = new TextNodeStyleB();
        leaf6.attachTo(container4);
        ViewNode leaf7 = new TextNode();
        leaf7.style = new TextNodeStyleC();
        leaf7.attachTo(container2);
        ViewNode leaf8 = new ViewFactory02();
        leaf8.style = new ScrollNodeStyleA();
        leaf8.attachTo(container2);
        ViewNode leaf9 = new ListViewNode();
        leaf9.style = new ListNodeStyleA();
        leaf9.attachTo(container2);
        ViewNode leaf10 = new ButtonViewNode();
        leaf10.style = new ButtonNodeStyleA();
        leaf10.attachTo(container2);
        // Despite its name, leaf11 is a parent: container12 and container13 attach to it. The
        // deepest branch runs leaf11, container13, container14, container16, leaf17, ending five
        // levels below the root.
        ViewNode leaf11 = new CardViewNode();
        leaf11.style = new CardNodeStyleA();
        leaf11.attachTo(root0);
        ViewNode container12 = new ButtonNode2();
        container12.style = new CardContentNodeA();
        container12.attachTo(leaf11);
        ViewNode container13 = new ButtonNode2();
        container13.style = new CardContentNodeB();
        container13.attachTo(leaf11);
        ViewNode container14 = new GroupNode();
        container14.style = new CardFooterNodeA();
        container14.attachTo(container13);
        ViewNode leaf15 = new IconViewNode();
        leaf15.style = new IconNodeStyleA();
        leaf15.attachTo(container14);
        ViewNode container16 = new GroupNode();
        container16.style = new CardFooterNodeB();
        container16.attachTo(container14);
        ViewNode leaf17 = new ButtonViewNode();
        leaf17.style = new CardActionNode();
        leaf17.attachTo(container16);
        return new LayoutSpec(R.layout.exf, root0, context);
    }
}
