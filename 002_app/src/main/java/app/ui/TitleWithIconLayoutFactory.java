/*
 * Builds the fa_ title layout as the shared title root with a reminder-title node and a title
 * icon, both linked directly to the root.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.fa_}. */
public final class TitleWithIconLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ReplyActionLabelNode();
    root.renderer = new TitleCommonRenderer();

    // This uses the plain ReminderTitleNode that TitleLayoutFactory also uses, where the badge
    // variant uses ReminderTitleBadgeNode.
    final ViewNode headerCloseButtonDockIcon = new ReminderTitleNode();
    headerCloseButtonDockIcon.renderer = new TitleWithIconRenderer1();
    headerCloseButtonDockIcon.addChild(root);

    final ViewNode headerTitleIcon = new VerbBadgeTitleNode();
    headerTitleIcon.renderer = new TitleWithIconRenderer2();
    headerTitleIcon.addChild(root);

    return new LayoutSpec(R.layout.fa_, root, context);
  }
}
