/*
 * Builds the f4a layout tree of 14 new nodes under a GroupNode root. Each node gets its own
 * F4aBinder, numbered one past its node index, and the root is returned in a LayoutSpec with the
 * f4a layout resource.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class F4aScreenFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        // node_0 is the unattached root. Its direct children are node_1, node_2, node_10 and
        // node_11.
        ViewNode node_0 = new GroupNode();
        node_0.binder = new F4aBinder1();
        ViewNode node_1 = new ButtonNode();
        node_1.binder = new F4aBinder2();
        node_1.attach(node_0);
        // node_2 nests two inner groups: node_4 holds an image and a text, and node_7 holds a
        // button and an image.
        ViewNode node_2 = new GroupNode();
        node_2.binder = new F4aBinder3();
        node_2.attach(node_0);
        ViewNode node_3 = new TextNode();
        node_3.binder = new F4aBinder4();
        node_3.attach(node_2);
        ViewNode node_4 = new GroupNode();
        node_4.binder = new F4aBinder5();
        node_4.attach(node_2);
        ViewNode node_5 = new ImageNode();
        node_5.binder = new F4aBinder6();
        node_5.attach(node_4);
        ViewNode node_6 = new TextNode();
        node_6.binder = new F4aBinder7();
        node_6.attach(node_4);
        ViewNode node_7 = new GroupNode();
        node_7.binder = new F4aBinder8();
        node_7.attach(node_2);
        ViewNode node_8 = new ButtonNode();
        node_8.binder = new F4aBinder9();
        node_8.attach(node_7);
        ViewNode node_9 = new ImageNode();
        node_9.binder = new F4aBinder10();
        node_9.attach(node_7);
        ViewNode node_10 = new LabelNode();
        node_10.binder = new F4aBinder11();
        node_10.attach(node_0);
        // node_11 is the root's last child and holds two TextNodes.
        ViewNode node_11 = new GroupNode();
        node_11.binder = new F4aBinder12();
        node_11.attach(node_0);
        ViewNode node_12 = new TextNode();
        node_12.binder = new F4aBinder13();
        node_12.attach(node_11);
        ViewNode node_13 = new TextNode();
        node_13.binder = new F4aBinder14();
        node_13.attach(node_11);
        return new LayoutSpec(R.layout.f4a, node_0, context);
    }
}
