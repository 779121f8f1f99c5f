/*
 * Builds a settings panel tree with three direct children under a container root: a settings list
 * node, a panel node and a footer text node.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout factory for {@code layout/eh7.xml}.
 */
public final class SettingsPanelLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ViewNode root = new ContainerNode();
        root.dataSource = new SettingsPanelRootBinder();
        ViewNode node1 = new SettingsListNode();
        node1.dataSource = new SettingsListBinder();
        node1.attachTo(root);
        ViewNode node2 = new SettingsPanelNode();
        node2.dataSource = new SettingsPanelNodeBinder();
        node2.attachTo(root);
        // This panel node is the only node in these factories given a style: R.style.m4 is set on
        // it after it is attached.
        node2.styleRes = R.style.m4;
        ViewNode node3 = new TextNode();
        node3.dataSource = new SettingsPanelFooterBinder();
        node3.attachTo(root);
        return new LayoutSpec(R.layout.eh7, root, context);
    }
}
