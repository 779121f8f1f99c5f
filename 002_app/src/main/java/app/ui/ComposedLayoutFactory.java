/*
 * Builds a new view-node tree for one screen on every create call and returns its root, a layout
 * resource id and the caller's context as a LayoutSpec. Each node gets its own newly made binder,
 * so two returned specs never share a node or a binder. A node is attached under the node passed
 * to its add call, so every parent is created before its children. The tree has twenty-one nodes,
 * four levels deep.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComposedLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec create(LayoutContext context) {
        // node0 is the root. It is never passed to add on another node, and it is the node handed
        // to LayoutSpec.
        ViewNode node0 = new ContainerNode();
        node0.binder = new RootFrameNode();
        ViewNode node1 = new ContainerNode();
        node1.binder = new ComposedBodyBinder();
        node1.add(node0);
        ViewNode node2 = new FrameNode();
        node2.binder = new ComposedBodyFrameBinder();
        node2.add(node1);
        // node3 is the busiest parent, with seven children: four text nodes, a NodeKindH node, the
        // group node9 and one more text node.
        ViewNode node3 = new ContainerNode();
        node3.binder = new ComposedContentBinder();
        node3.add(node1);
        ViewNode node4 = new TextNode();
        node4.binder = new ComposedFirstTextBinder();
        node4.add(node3);
        ViewNode node5 = new TextNode();
        node5.binder = new ComposedSecondTextBinder();
        node5.add(node3);
        ViewNode node6 = new TextNode();
        node6.binder = new ComposedThirdTextBinder();
        node6.add(node3);
        ViewNode node7 = new TextNode();
        node7.binder = new ComposedFourthTextBinder();
        node7.add(node3);
        ViewNode node8 = new NodeKindH();
        node8.binder = new ComposedContentStubBinder();
        node8.add(node3);
        ViewNode node9 = new GroupNode();
        node9.binder = new ComposedGroupBinder();
        node9.add(node3);
        ViewNode node10 = new FrameNode();
        node10.binder = new ComposedGroupFirstFrameBinder();
        node10.add(node9);
        ViewNode node11 = new FrameNode();
        node11.binder = new ComposedGroupSecondFrameBinder();
        node11.add(node9);
        ViewNode node12 = new TextNode();
        node12.binder = new ComposedGroupFirstTextBinder();
        node12.add(node9);
        ViewNode node13 = new TextNode();
        node13.binder = new ComposedGroupSecondTextBinder();
        node13.add(node9);
        ViewNode node14 = new ButtonNode();
        node14.binder = new ComposedGroupButtonBinder();
        node14.add(node9);
        ViewNode node15 = new ScrollNode();
        node15.binder = new ComposedGroupScrollBinder();
        node15.add(node9);
        // node16 is the seventh and last node attached to node3. It is built here, after node9's
        // six children, not beside the other four text nodes.
        ViewNode node16 = new TextNode();
        node16.binder = new ComposedFifthTextBinder();
        node16.add(node3);
        ViewNode node17 = new RecyclerNode();
        node17.binder = new ComposedBodyRecyclerBinder();
        node17.add(node1);
        ViewNode node18 = new TextNode();
        node18.binder = new ComposedBodyFirstTextBinder();
        node18.add(node1);
        ViewNode node19 = new TextNode();
        node19.binder = new ComposedBodySecondTextBinder();
        node19.add(node1);
        // node20 goes straight under the root. The root ends up with two children: the body
        // container node1 and this button.
        ViewNode node20 = new ButtonNode();
        node20.binder = new ComposedRootButtonBinder();
        node20.add(node0);
        // Only node0 is passed on. The other nodes are local variables, so outside this method
        // they can be reached only through the add links made above.
        return new LayoutSpec(R.layout.b1p, node0, context);
    }
}
