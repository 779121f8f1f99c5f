/*
 * Builds the view-node tree for layout R.layout.asw and returns it in a LayoutSpec with the
 * caller's context. A NodeTree acts as the root, and each ViewNode gets its own creator object
 * before being linked through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class IdListLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext context) {
        NodeTree tree = new NodeTree();

        ViewNode dynamicTab4 = new TabNode4();
        dynamicTab4.creator = new IdListTabData();
        dynamicTab4.addChild(tree);

        ViewNode group = new GroupNode();
        group.creator = new IdListGroupData();
        group.addChild(tree);

        // This is the only node linked to another ViewNode rather than to the tree. It is passed
        // group, so group has to be built first.
        ViewNode nested = new NestedNode();
        nested.creator = new IdListNestedData();
        nested.addChild(group);

        ViewNode text = new TextNode();
        text.creator = new IdListTextData();
        text.addChild(tree);

        ViewNode view = new ViewFactory50();
        view.creator = new IdListViewData();
        view.addChild(tree);

        ViewNode idNode = new IdNode();
        idNode.creator = new IdListIdNodeData();
        idNode.addChild(tree);
        // ids is set after addChild and holds two view ids, R.id.ta0 and R.id.ta2.
        idNode.ids = new IdList(new int[]{R.id.ta0, R.id.ta2});

        return new LayoutSpec(R.layout.asw, tree, context);
    }
}
