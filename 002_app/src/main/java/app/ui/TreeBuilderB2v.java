/*
 * Creates nine nodes and gives each one a new binder object. It passes n0 to addChild on the other
 * eight and returns a LayoutSpec made from R.layout.b2v, n0 and the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

// Builds the node tree of layout b2v: a root container with its child nodes.
public final class TreeBuilderB2v implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext c) {
        ContainerNode n0 = new ContainerNode(); n0.binder = new B2vBinder1();
        // Each addChild call takes n0 as its argument, so n0 has to be created first. Every later
        // node links straight to n0, which keeps this tree one level deep.
        FrameNode n1 = new FrameNode(); n1.binder = new B2vBinder2(); n1.addChild(n0);
        TextNode n2 = new TextNode(); n2.binder = new B2vBinder3(); n2.addChild(n0);
        TextNode n3 = new TextNode(); n3.binder = new B2vBinder4(); n3.addChild(n0);
        ButtonNode n4 = new ButtonNode(); n4.binder = new B2vBinder5(); n4.addChild(n0);
        TextNode n5 = new TextNode(); n5.binder = new B2vBinder6(); n5.addChild(n0);
        TextNode n6 = new TextNode(); n6.binder = new B2vBinder7(); n6.addChild(n0);
        TextNode n7 = new TextNode(); n7.binder = new B2vBinder8(); n7.addChild(n0);
        ImageNode n8 = new ImageNode(); n8.binder = new B2vBinder9(); n8.addChild(n0);
        // Only n0 goes to LayoutSpec; the eight nodes linked to it are not passed in directly.
        return new LayoutSpec(R.layout.b2v, n0, c);
    }
}
