/*
 * Describes a view tree as nodes, each given its own view factory and linked to its parent through
 * setParent. The root group holds a button, a nested group, another group and a final button. The
 * nested group holds a text node and a group containing the item node and a stack. The finished
 * root goes into the returned LayoutSpec along with the layout resource and the context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ContactLayoutBuilder implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext layoutContext) {
        ViewNode n = new GroupNode();
        n.viewFactory = new NodeFactory1();
        ViewNode n2 = new ButtonNode();
        n2.viewFactory = new NodeFactory2();
        n2.setParent(n);
        ViewNode n3 = new GroupNode();
        n3.viewFactory = new NodeFactory3();
        n3.setParent(n);
        ViewNode n4 = new TextNode();
        n4.viewFactory = new NodeFactory4();
        n4.setParent(n3);
        ViewNode n5 = new GroupNode();
        n5.viewFactory = new NodeFactory5();
        n5.setParent(n3);
        ViewNode n6 = new ContactItemViewFactory();
        n6.viewFactory = new NodeFactory6();
        n6.setParent(n5);
        // The stack holds the header, image and button nodes that follow, and it shares a parent
        // group with the item node.
        ViewNode n7 = new StackNode();
        n7.viewFactory = new ContactStackViewFactory();
        n7.setParent(n5);
        ViewNode n8 = new ContactHeaderViewFactory();
        n8.viewFactory = new NodeFactory7();
        n8.setParent(n7);
        ViewNode n9 = new ImageNode();
        n9.viewFactory = new NodeFactory8();
        n9.setParent(n7);
        ViewNode n10 = new ButtonViewNode();
        n10.viewFactory = new NodeFactory9();
        n10.setParent(n7);
        ViewNode n11 = new GroupNode();
        n11.viewFactory = new NodeFactory10();
        n11.setParent(n);
        ViewNode n12 = new ButtonViewNode();
        n12.viewFactory = new NodeFactory11();
        n12.setParent(n11);
        ViewNode n13 = new TextNode();
        n13.viewFactory = new NodeFactory12();
        n13.setParent(n11);
        ViewNode n14 = new ButtonNode2();
        n14.viewFactory = new NodeFactory13();
        n14.setParent(n);
        return new LayoutSpec(R.layout.ct9, n, layoutContext);
    }
}
