/*
 * Assembles a fixed hierarchy of ViewNode objects for one layout resource and wraps it in a
 * LayoutSpec. Every node is created, given its own new factory instance, and then linked under its
 * parent with attachTo, so a parent variable must exist before any child refers to it. The root is
 * attached to a NodeTree instead of standing alone, and that tree, not the root, goes into the
 * result. ViewFactory100 through ViewFactory162 are used once apiece in creation order, so the
 * tree holds 63 nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view node tree for {@code R.layout.dl7}. */
public final class NodeTreeBuilderA implements LayoutFactory {

    /**
     * Builds a new tree on every call. The context is only handed on to the LayoutSpec, and the
     * layout id is always R.layout.dl7 whatever the context holds.
     */
    @Override
    public final LayoutSpec build(LayoutContext context) {
        // Only the root attaches to this tree directly; every other node attaches to some node
        // below it.
        NodeTree tree = new NodeTree();
        ViewNode root = new ContainerNode();
        // The root ends with sixteen direct children: v1, v2, v4 and v5 here, and twelve more from
        // v71 onward.
        root.factory = new ViewFactory100(); root.attachTo(tree);
        ViewNode v1 = new PlainNode();
        v1.factory = new ViewFactory101(); v1.attachTo(root);
        ViewNode v2 = new PlainNode();
        v2.factory = new ViewFactory102(); v2.attachTo(root);
        ViewNode v4 = new ButtonNode();
        v4.factory = new ViewFactory103(); v4.attachTo(root);
        // v5 holds v9, v13, v14, v15 and v16, and every node created from here down to v70 sits
        // somewhere beneath it.
        ViewNode v5 = new ContainerNode();
        v5.factory = new ViewFactory104(); v5.attachTo(root);
        // v9 is a child of v5 and the parent of v10 and v11.
        ViewNode v9 = new ButtonNode2();
        v9.factory = new ViewFactory105(); v9.attachTo(v5);
        ViewNode v10 = new ViewFactory13();
        v10.factory = new ViewFactory106(); v10.attachTo(v9);
        ViewNode v11 = new ScrollNode();
        v11.factory = new ViewFactory107(); v11.attachTo(v9);
        ViewNode v13 = new PlainNode();
        v13.factory = new ViewFactory108(); v13.attachTo(v5);
        ViewNode v14 = new ButtonNode();
        v14.factory = new ViewFactory109(); v14.attachTo(v5);
        ViewNode v15 = new IdNode();
        v15.factory = new ViewFactory110(); v15.attachTo(v5);
        // v15 is the only node in this tree given an ids list; the IdList holds these two resource
        // ids in the order written.
        v15.ids = new IdList(new int[]{ R.id.f1j, R.id.jvx });
        ViewNode v16 = new ContainerNode();
        v16.factory = new ViewFactory111(); v16.attachTo(v5);
        // v29 is the only child of v16 and the busiest parent here, with 22 direct children: v30,
        // v44, v57 and nineteen others.
        ViewNode v29 = new GroupNode();
        v29.factory = new ViewFactory112(); v29.attachTo(v16);
        ViewNode v30 = new ListNode();
        v30.factory = new ViewFactory113(); v30.attachTo(v29);
        ViewNode v31 = new GroupNode();
        v31.factory = new ViewFactory114(); v31.attachTo(v30);
        ViewNode v32 = new ContactHeaderViewFactory();
        v32.factory = new ViewFactory115(); v32.attachTo(v31);
        ViewNode v33 = new TextNode();
        v33.factory = new ViewFactory116(); v33.attachTo(v31);
        // v35 is v30's second child, after v31, and it holds v36, v40, v41 and v42.
        ViewNode v35 = new ButtonNode2();
        v35.factory = new ViewFactory117(); v35.attachTo(v30);
        // v36 repeats v31's shape, a ContactHeaderViewFactory node followed by a TextNode, but
        // with its own factories.
        ViewNode v36 = new StackNode();
        v36.factory = new ViewFactory118(); v36.attachTo(v35);
        // v37 and v38 are the deepest nodes, seven attachTo steps below the root: root, v5, v16,
        // v29, v30, v35, v36.
        ViewNode v37 = new ContactHeaderViewFactory();
        v37.factory = new ViewFactory119(); v37.attachTo(v36);
        ViewNode v38 = new TextNode();
        v38.factory = new ViewFactory120(); v38.attachTo(v36);
        ViewNode v40 = new ViewFactory20();
        v40.factory = new ViewFactory121(); v40.attachTo(v35);
        ViewNode v41 = new ViewFactory06();
        v41.factory = new ViewFactory122(); v41.attachTo(v35);
        ViewNode v42 = new SwitchNode();
        v42.factory = new ViewFactory123(); v42.attachTo(v35);
        // v44 hangs from v29 and carries two children, v45 and v46.
        ViewNode v44 = new ViewFactory27();
        v44.factory = new ViewFactory124(); v44.attachTo(v29);
        ViewNode v45 = new TextNode();
        v45.factory = new ViewFactory125(); v45.attachTo(v44);
        ViewNode v46 = new PlainNode();
        v46.factory = new ViewFactory126(); v46.attachTo(v44);
        // Ten PlainNode siblings follow in a row, v47 to v56, all direct children of v29.
        ViewNode v47 = new PlainNode();
        v47.factory = new ViewFactory127(); v47.attachTo(v29);
        ViewNode v48 = new PlainNode();
        v48.factory = new ViewFactory128(); v48.attachTo(v29);
        ViewNode v49 = new PlainNode();
        v49.factory = new ViewFactory129(); v49.attachTo(v29);
        ViewNode v50 = new PlainNode();
        v50.factory = new ViewFactory130(); v50.attachTo(v29);
        ViewNode v51 = new PlainNode();
        v51.factory = new ViewFactory131(); v51.attachTo(v29);
        ViewNode v52 = new PlainNode();
        v52.factory = new ViewFactory132(); v52.attachTo(v29);
        ViewNode v53 = new PlainNode();
        v53.factory = new ViewFactory133(); v53.attachTo(v29);
        ViewNode v54 = new PlainNode();
        v54.factory = new ViewFactory134(); v54.attachTo(v29);
        ViewNode v55 = new PlainNode();
        v55.factory = new ViewFactory135(); v55.attachTo(v29);
        ViewNode v56 = new PlainNode();
        v56.factory = new ViewFactory136(); v56.attachTo(v29);
        // v57 is another child of v29, with four children of its own: two PlainNodes, then two
        // ButtonNode2 nodes.
        ViewNode v57 = new ContainerNode();
        v57.factory = new ViewFactory137(); v57.attachTo(v29);
        ViewNode v58 = new PlainNode();
        v58.factory = new ViewFactory138(); v58.attachTo(v57);
        ViewNode v59 = new PlainNode();
        v59.factory = new ViewFactory139(); v59.attachTo(v57);
        ViewNode v60 = new ButtonNode2();
        v60.factory = new ViewFactory140(); v60.attachTo(v57);
        ViewNode v61 = new ButtonNode2();
        v61.factory = new ViewFactory141(); v61.attachTo(v57);
        // Attachment returns to v29 for v62 through v70, the last nodes placed under that parent.
        ViewNode v62 = new PlainNode();
        v62.factory = new ViewFactory142(); v62.attachTo(v29);
        ViewNode v63 = new PlainNode();
        v63.factory = new ViewFactory143(); v63.attachTo(v29);
        ViewNode v64 = new ButtonNode2();
        v64.factory = new ViewFactory144(); v64.attachTo(v29);
        ViewNode v65 = new PlainNode();
        v65.factory = new ViewFactory145(); v65.attachTo(v29);
        ViewNode v66 = new PlainNode();
        v66.factory = new ViewFactory146(); v66.attachTo(v29);
        ViewNode v67 = new ButtonNode();
        v67.factory = new ViewFactory147(); v67.attachTo(v29);
        ViewNode v68 = new PlainNode();
        v68.factory = new ViewFactory148(); v68.attachTo(v29);
        ViewNode v69 = new PlainNode();
        v69.factory = new ViewFactory149(); v69.attachTo(v29);
        ViewNode v70 = new PlainNode();
        v70.factory = new ViewFactory150(); v70.attachTo(v29);
        // From here on every node attaches straight to the root: six PlainNodes, then six
        // ButtonNode2 nodes.
        ViewNode v71 = new PlainNode();
        v71.factory = new ViewFactory151(); v71.attachTo(root);
        ViewNode v108 = new PlainNode();
        v108.factory = new ViewFactory152(); v108.attachTo(root);
        ViewNode v109 = new PlainNode();
        v109.factory = new ViewFactory153(); v109.attachTo(root);
        ViewNode v110 = new PlainNode();
        v110.factory = new ViewFactory154(); v110.attachTo(root);
        ViewNode v118 = new PlainNode();
        v118.factory = new ViewFactory155(); v118.attachTo(root);
        ViewNode v119 = new PlainNode();
        v119.factory = new ViewFactory156(); v119.attachTo(root);
        ViewNode v178 = new ButtonNode2();
        v178.factory = new ViewFactory157(); v178.attachTo(root);
        ViewNode v192 = new ButtonNode2();
        v192.factory = new ViewFactory158(); v192.attachTo(root);
        ViewNode v199 = new ButtonNode2();
        v199.factory = new ViewFactory159(); v199.attachTo(root);
        ViewNode v209 = new ButtonNode2();
        v209.factory = new ViewFactory160(); v209.attachTo(root);
        ViewNode v225 = new ButtonNode2();
        v225.factory = new ViewFactory161(); v225.attachTo(root);
        ViewNode v238 = new ButtonNode2();
        v238.factory = new ViewFactory162(); v238.attachTo(root);
        // Passes the NodeTree rather than the root node. The other builders in this package hand
        // their root over directly.
        return new LayoutSpec(R.layout.dl7, tree, context);
    }
}
