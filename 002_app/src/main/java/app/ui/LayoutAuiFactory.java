/*
 * Builds a three-level tree for layout aui. The GroupNode root holds two GroupNode branches: the
 * first holds a FrameNode, a GridNode, a TextNode and a second FrameNode, and the second holds one
 * TextNode. Every node gets its own binder before the root is wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: aui
public final class LayoutAuiFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new GroupNode();
        n0.binder = new AuiBinder1();
        ViewNode n1 = new GroupNode();
        n1.binder = new AuiBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new FrameNode();
        n2.binder = new AuiBinder3();
        // From here until n6 is created, children are attached to n1, not to the root.
        n2.attachTo(n1);
        ViewNode n3 = new GridNode();
        n3.binder = new AuiBinder4();
        n3.attachTo(n1);
        ViewNode n4 = new TextNode();
        n4.binder = new AuiBinder5();
        n4.attachTo(n1);
        ViewNode n5 = new FrameNode();
        n5.binder = new AuiBinder6();
        n5.attachTo(n1);
        ViewNode n6 = new GroupNode();
        n6.binder = new AuiBinder7();
        n6.attachTo(n0);
        ViewNode n7 = new TextNode();
        n7.binder = new AuiBinder8();
        n7.attachTo(n6);
        return new LayoutSpec(R.layout.aui, n0, ctx);
    }
}
