/*
 * Builds the faa title layout as the shared title root with a close badge and a title icon linked
 * to it as siblings.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.faa}. */
public final class TitleWithBadgeLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    // The root node type and TitleCommonRenderer match the other two title factories. Only the
    // first child's type sets this apart from the icon variant.
    final ViewNode root = new ReplyActionLabelNode();
    root.renderer = new TitleCommonRenderer();

    final ViewNode headerCloseBadge = new ReminderTitleBadgeNode();
    headerCloseBadge.renderer = new TitleWithBadgeRenderer1();
    headerCloseBadge.addChild(root);

    final ViewNode headerTitleIcon = new VerbBadgeTitleNode();
    headerTitleIcon.renderer = new TitleWithBadgeRenderer2();
    headerTitleIcon.addChild(root);

    return new LayoutSpec(R.layout.faa, root, context);
  }
}
