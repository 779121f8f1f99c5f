/*
 * Builds the atz layout as the shared message root with one badge-panel child that has its own
 * badge renderer.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.atz}. */
public final class MessageBadgeLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    // The root matches the other message factories, so a change to MessageCommonRenderer reaches
    // all three layouts.
    final ViewNode root = new ReplyActionLabelNode();
    root.renderer = new MessageCommonRenderer();

    final ViewNode verbBadgeGroup = new ProgressActionBadgePanelNode();
    verbBadgeGroup.renderer = new MessageBadgeRenderer();
    verbBadgeGroup.addChild(root);

    return new LayoutSpec(R.layout.atz, root, context);
  }
}
