/*
 * Builds the aty layout as a root with the shared message renderer and one title-panel child with
 * the alternate renderer.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.aty}. */
public final class MessageAltLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    // The root node type and renderer are the same in all three message factories; only the child
    // and the layout id differ.
    final ViewNode root = new ReplyActionLabelNode();
    root.renderer = new MessageCommonRenderer();

    final ViewNode verbBadgeLabel = new ProgressActionTitlePanelNode();
    verbBadgeLabel.renderer = new MessageAltRenderer();
    verbBadgeLabel.addChild(root);

    return new LayoutSpec(R.layout.aty, root, context);
  }
}
