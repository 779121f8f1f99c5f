/*
 * Builds the au2 layout as the shared message root with one progress-title child carrying the
 * default message renderer.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.au2}. */
public final class MessageLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ReplyActionLabelNode();
    root.renderer = new MessageCommonRenderer();

    final ViewNode headerTitle = new ProgressActionTitleNode();
    headerTitle.renderer = new MessageRenderer();
    headerTitle.addChild(root);

    return new LayoutSpec(R.layout.au2, root, context);
  }
}
