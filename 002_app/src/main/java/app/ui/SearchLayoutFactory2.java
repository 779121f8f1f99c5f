/*
 * Builds the view tree for R.layout.asl, where a root node holds one container that directly takes
 * eleven children: ten ButtonNode2 entries and one OptionNode. Every child's setParent receives
 * node2, so the tree is flat beneath the container, and the entries differ only in their binders.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Creates layout components for asl.
 *
 * @see LayoutFactory
 */
public final class SearchLayoutFactory2 implements LayoutFactory {

    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node1 = new RootLayoutNode();
        node1.binder = new SearchRootBinder();
        ViewNode node2 = new ContainerNode();
        node2.binder = new SearchContainerBinder();
        node2.setParent(node1);
        ViewNode node3 = new ButtonNode2();
        node3.binder = new SearchFirstEntryBinder();
        node3.setParent(node2);
        ViewNode node4 = new ButtonNode2();
        node4.binder = new SearchSecondEntryBinder();
        node4.setParent(node2);
        ViewNode node5 = new ButtonNode2();
        node5.binder = new SearchThirdEntryBinder();
        node5.setParent(node2);
        ViewNode node6 = new ButtonNode2();
        node6.binder = new SearchFourthEntryBinder();
        node6.setParent(node2);
        ViewNode node7 = new ButtonNode2();
        node7.binder = new SearchFifthEntryBinder();
        node7.setParent(node2);
        // The sixth child is an OptionNode rather than a ButtonNode2, which is why no sixth entry
        // binder appears between the fifth and the seventh.
        ViewNode node8 = new OptionNode();
        node8.binder = new SearchOptionBinder();
        node8.setParent(node2);
        ViewNode node9 = new ButtonNode2();
        node9.binder = new SearchSeventhEntryBinder();
        node9.setParent(node2);
        ViewNode node10 = new ButtonNode2();
        node10.binder = new SearchEighthEntryBinder();
        node10.setParent(node2);
        ViewNode node11 = new ButtonNode2();
        node11.binder = new SearchNinthEntryBinder();
        node11.setParent(node2);
        ViewNode node12 = new ButtonNode2();
        node12.binder = new SearchTenthEntryBinder();
        node12.setParent(node2);
        ViewNode node13 = new ButtonNode2();
        node13.binder = new SearchEleventhEntryBinder();
        node13.setParent(node2);
        // Only the root node1 is passed on, together with the layout id and the caller's context.
        return new LayoutSpec(R.layout.asl, node1, context);
    }
}
