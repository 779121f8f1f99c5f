/*
 * Creates a small view tree for R.layout.azy in which a root group directly holds a header and two
 * items, then returns that root with the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Creates layout components for azy.
 *
 * @see LayoutFactory
 */
public final class SettingsLayoutFactory2 implements LayoutFactory {

    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node1 = new GroupNode();
        node1.binder = new SettingsRootBinder();
        ViewNode node2 = new HeaderNode();
        node2.binder = new SettingsHeaderBinder();
        node2.setParent(node1);
        // Both items use the ItemNode type and differ only by their binders.
        ViewNode node3 = new ItemNode();
        node3.binder = new SettingsUpperItemBinder();
        node3.setParent(node1);
        ViewNode node4 = new ItemNode();
        node4.binder = new SettingsLowerItemBinder();
        node4.setParent(node1);
        return new LayoutSpec(R.layout.azy, node1, context);
    }
}
