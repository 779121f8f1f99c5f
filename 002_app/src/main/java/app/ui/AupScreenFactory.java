/*
 * Builds the node tree for the aup layout and returns it wrapped in a LayoutSpec. Each call
 * creates 58 new ViewNode objects, node_0 through node_57, and gives each its own binder, numbered
 * one past the node index. Each node is then linked under its parent with attach. Every parent is
 * created before any child attaches to it, so statements can be moved only if that ordering still
 * holds. The root has eight direct children, and the deepest branch reaches seven attach steps
 * below it.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AupScreenFactory implements LayoutFactory {
    /**
     * Keeps no state between calls. The context is not read here and is only passed on to
     * LayoutSpec.
     */
    @Override
    public final LayoutSpec create(LayoutContext context) {
        // node_0 is the root. It is the only node that is never attached, so every other node must
        // hang from it directly or through a descendant.
        ViewNode node_0 = new ContainerNode();
        node_0.binder = new AupBinder1();
        ViewNode node_1 = new FrameNode();
        node_1.binder = new AupBinder2();
        node_1.attach(node_0);
        ViewNode node_2 = new ActionNode();
        node_2.binder = new AupBinder3();
        node_2.attach(node_0);
        ViewNode node_3 = new FrameNode();
        node_3.binder = new AupBinder4();
        node_3.attach(node_0);
        ViewNode node_4 = new ActionNode();
        node_4.binder = new AupBinder5();
        node_4.attach(node_0);
        ViewNode node_5 = new TextNode();
        node_5.binder = new AupBinder6();
        node_5.attach(node_0);
        // node_6 opens the largest subtree, which runs down to node_47. Because attach always
        // names an explicit parent, nodes created later, such as node_48, can still go back to the
        // root.
        ViewNode node_6 = new ContainerNode();
        node_6.binder = new AupBinder7();
        node_6.attach(node_0);
        ViewNode node_7 = new FrameNode();
        node_7.binder = new AupBinder8();
        node_7.attach(node_6);
        // node_8 holds five leaves, node_9 through node_13: Text, Frame, Text, Label and Image.
        ViewNode node_8 = new GroupNode();
        node_8.binder = new AupBinder9();
        node_8.attach(node_6);
        ViewNode node_9 = new TextNode();
        node_9.binder = new AupBinder10();
        node_9.attach(node_8);
        ViewNode node_10 = new FrameNode();
        node_10.binder = new AupBinder11();
        node_10.attach(node_8);
        ViewNode node_11 = new TextNode();
        node_11.binder = new AupBinder12();
        node_11.attach(node_8);
        ViewNode node_12 = new LabelNode();
        node_12.binder = new AupBinder13();
        node_12.attach(node_8);
        ViewNode node_13 = new ImageNode();
        node_13.binder = new AupBinder14();
        node_13.attach(node_8);
        // node_14 has two ActionNode children. node_15 holds a frame and two buttons, and node_19
        // holds the single container node_20 that carries the rest of this branch.
        ViewNode node_14 = new ActionNode();
        node_14.binder = new AupBinder15();
        node_14.attach(node_6);
        ViewNode node_15 = new ActionNode();
        node_15.binder = new AupBinder16();
        node_15.attach(node_14);
        ViewNode node_16 = new FrameNode();
        node_16.binder = new AupBinder17();
        node_16.attach(node_15);
        ViewNode node_17 = new ButtonNode();
        node_17.binder = new AupBinder18();
        node_17.attach(node_15);
        ViewNode node_18 = new ButtonNode();
        node_18.binder = new AupBinder19();
        node_18.attach(node_15);
        ViewNode node_19 = new ActionNode();
        node_19.binder = new AupBinder20();
        node_19.attach(node_14);
        // node_20 has five children: node_21, node_22, node_23, node_36 and node_47. node_47
        // attaches only after both nested subtrees are built, so it sits far from its siblings in
        // the code.
        ViewNode node_20 = new ContainerNode();
        node_20.binder = new AupBinder21();
        node_20.attach(node_19);
        ViewNode node_21 = new FrameNode();
        node_21.binder = new AupBinder22();
        node_21.attach(node_20);
        ViewNode node_22 = new ActionNode();
        node_22.binder = new AupBinder23();
        node_22.attach(node_20);
        ViewNode node_23 = new GroupNode();
        node_23.binder = new AupBinder24();
        node_23.attach(node_20);
        ViewNode node_24 = new ContainerNode();
        node_24.binder = new AupBinder25();
        node_24.attach(node_23);
        ViewNode node_25 = new TextNode();
        node_25.binder = new AupBinder26();
        node_25.attach(node_24);
        ViewNode node_26 = new FrameNode();
        node_26.binder = new AupBinder27();
        node_26.attach(node_24);
        ViewNode node_27 = new ContainerNode();
        node_27.binder = new AupBinder28();
        node_27.attach(node_23);
        ViewNode node_28 = new FrameNode();
        node_28.binder = new AupBinder29();
        node_28.attach(node_27);
        ViewNode node_29 = new TextNode();
        node_29.binder = new AupBinder30();
        node_29.attach(node_27);
        ViewNode node_30 = new ImageNode();
        node_30.binder = new AupBinder31();
        node_30.attach(node_27);
        ViewNode node_31 = new GroupNode();
        node_31.binder = new AupBinder32();
        node_31.attach(node_23);
        ViewNode node_32 = new TextNode();
        node_32.binder = new AupBinder33();
        node_32.attach(node_31);
        ViewNode node_33 = new TextNode();
        node_33.binder = new AupBinder34();
        node_33.attach(node_31);
        ViewNode node_34 = new ImageNode();
        node_34.binder = new AupBinder35();
        node_34.attach(node_31);
        // node_35 is seven attach steps below the root (node_6, node_14, node_19, node_20,
        // node_23, node_31, node_35), the same depth as node_46.
        ViewNode node_35 = new GroupNode();
        node_35.binder = new AupBinder36();
        node_35.attach(node_31);
        ViewNode node_36 = new ContainerNode();
        node_36.binder = new AupBinder37();
        node_36.attach(node_20);
        ViewNode node_37 = new FrameNode();
        node_37.binder = new AupBinder38();
        node_37.attach(node_36);
        ViewNode node_38 = new ActionNode();
        node_38.binder = new AupBinder39();
        node_38.attach(node_36);
        ViewNode node_39 = new ContainerNode();
        node_39.binder = new AupBinder40();
        node_39.attach(node_36);
        ViewNode node_40 = new TextNode();
        node_40.binder = new AupBinder41();
        node_40.attach(node_39);
        ViewNode node_41 = new FrameNode();
        node_41.binder = new AupBinder42();
        node_41.attach(node_39);
        // node_42 has the same child shape as node_31 (Text, Text, Image, Group), but each of its
        // nodes has a separate binder.
        ViewNode node_42 = new GroupNode();
        node_42.binder = new AupBinder43();
        node_42.attach(node_36);
        ViewNode node_43 = new TextNode();
        node_43.binder = new AupBinder44();
        node_43.attach(node_42);
        ViewNode node_44 = new TextNode();
        node_44.binder = new AupBinder45();
        node_44.attach(node_42);
        ViewNode node_45 = new ImageNode();
        node_45.binder = new AupBinder46();
        node_45.attach(node_42);
        ViewNode node_46 = new GroupNode();
        node_46.binder = new AupBinder47();
        node_46.attach(node_42);
        ViewNode node_47 = new GroupNode();
        node_47.binder = new AupBinder48();
        node_47.attach(node_20);
        // node_48 and node_49 are the root's last two children, created after the whole node_6
        // subtree.
        ViewNode node_48 = new GroupNode();
        node_48.binder = new AupBinder49();
        node_48.attach(node_0);
        // node_49 has seven direct children: three EntryNodes, the node_54 group wrapping a fourth
        // EntryNode, one AupPanelNode and two AupListNodes.
        ViewNode node_49 = new ContainerNode();
        node_49.binder = new AupBinder50();
        node_49.attach(node_0);
        ViewNode node_50 = new EntryNode();
        node_50.binder = new AupBinder51();
        node_50.attach(node_49);
        ViewNode node_51 = new EntryNode();
        node_51.binder = new AupBinder52();
        node_51.attach(node_49);
        ViewNode node_52 = new AupPanelNode();
        node_52.binder = new AupBinder53();
        node_52.attach(node_49);
        ViewNode node_53 = new EntryNode();
        node_53.binder = new AupBinder54();
        node_53.attach(node_49);
        ViewNode node_54 = new GroupNode();
        node_54.binder = new AupBinder55();
        node_54.attach(node_49);
        ViewNode node_55 = new EntryNode();
        node_55.binder = new AupBinder56();
        node_55.attach(node_54);
        ViewNode node_56 = new AupListNode();
        node_56.binder = new AupBinder57();
        node_56.attach(node_49);
        ViewNode node_57 = new AupListNode();
        node_57.binder = new AupBinder58();
        node_57.attach(node_49);
        // The tree is complete only at this point. The spec gets the aup layout resource, root
        // node_0 and the context as received.
        return new LayoutSpec(R.layout.aup, node_0, context);
    }
}
