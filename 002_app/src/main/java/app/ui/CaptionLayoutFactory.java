/*
 * Builds the f5b layout as a root with a group renderer and two sibling leaves, an image node and
 * a caption node, both linked to the root.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.f5b}. */
public final class CaptionLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new StarRatingDockNode();
    root.renderer = new CaptionGroupRenderer();

    // The root is created first because both leaves pass it to addChild, and each leaf gets its
    // own renderer.
    final ViewNode dividerTitleLeading = new SystemImageIconNode();
    dividerTitleLeading.renderer = new CaptionImageRenderer();
    dividerTitleLeading.addChild(root);

    final ViewNode bannerTitleTrailing = new VerbBadgeTitleNode();
    bannerTitleTrailing.renderer = new CaptionRenderer();
    bannerTitleTrailing.addChild(root);

    return new LayoutSpec(R.layout.f5b, root, context);
  }
}
