/*
 * Builds one layout's node graph and returns it in a LayoutSpec with the caller's context;
 * groupNode, created first, is the node passed to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SearchLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        ViewNode groupNode = new GroupNode();
        groupNode.binder = new SearchBinder();
        ViewNode searchNode = new SearchNode();
        searchNode.binder = new SearchTextBinder();
        searchNode.addChild(groupNode);
        ViewNode buttonNode2 = new ButtonNode2();
        buttonNode2.binder = new ButtonClickBinder();
        buttonNode2.addChild(groupNode);
        ViewNode gridNode = new GridNode();
        gridNode.binder = new GridBinder();
        // gridNode links to buttonNode2, not to groupNode, so buttonNode2 must already exist;
        // every other node links directly to groupNode.
        gridNode.addChild(buttonNode2);
        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new ToggleStateBinder();
        buttonNode.addChild(groupNode);
        ViewNode tabNode3 = new TabNode3();
        tabNode3.binder = new TabBinder();
        tabNode3.addChild(groupNode);
        return new LayoutSpec(R.layout.cwc, groupNode, context);
    }
}
