/*
 * Builds the fa9 title layout as a root with the shared title renderer and one reminder-title
 * child.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.fa9}. */
public final class TitleLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ReplyActionLabelNode();
    root.renderer = new TitleCommonRenderer();

    final ViewNode headerTitle = new ReminderTitleNode();
    headerTitle.renderer = new TitleRenderer();
    headerTitle.addChild(root);

    return new LayoutSpec(R.layout.fa9, root, context);
  }
}
