/*
 * Describes a view tree whose root group holds three child groups. The first two each pair a
 * contact node with a text node, and the third holds two nodes of one kind. Every node gets its
 * own view factory and is attached with setParent before the root goes into the returned
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ContactPanelLayoutBuilder implements LayoutFactory {
    @Override
    public final LayoutSpec build(LayoutContext layoutContext) {
        ViewNode n = new GroupNode();
        n.viewFactory = new NodeFactory14();
        ViewNode n2 = new GroupNode();
        n2.viewFactory = new NodeFactory15();
        n2.setParent(n);
        ViewNode n3 = new ContactNode();
        n3.viewFactory = new NodeFactory16();
        n3.setParent(n2);
        ViewNode n4 = new TextNode();
        n4.viewFactory = new NodeFactory17();
        n4.setParent(n2);
        ViewNode n5 = new GroupNode();
        n5.viewFactory = new NodeFactory18();
        n5.setParent(n);
        ViewNode n6 = new ContactNode();
        n6.viewFactory = new NodeFactory19();
        n6.setParent(n5);
        ViewNode n7 = new TextNode();
        n7.viewFactory = new NodeFactory20();
        n7.setParent(n5);
        ViewNode n8 = new GroupNode();
        n8.viewFactory = new NodeFactory21();
        n8.setParent(n);
        ViewNode n9 = new LayoutNodeKindI();
        n9.viewFactory = new NodeFactory22();
        n9.setParent(n8);
        ViewNode n10 = new LayoutNodeKindI();
        n10.viewFactory = new NodeFactory23();
        n10.setParent(n8);
        return new LayoutSpec(R.layout.ct8, n, layoutContext);
    }
}
