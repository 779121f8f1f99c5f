/*
 * Builds the aqt video card tree as an IndicatorFrameNode root with seven nodes linked directly to
 * it and no deeper levels.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.aqt}. */
public final class VideoCardLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    // As in SearchBarLayoutFactory, the root gets no renderer, and only the seven child nodes are
    // given one.
    final IndicatorFrameNode root = new IndicatorFrameNode();

    // feedMoreButton, feedMoreLabel and contentShort share CollageCellTitleRingNode and are told
    // apart only by their renderers.
    final ViewNode feedMoreButton = new CollageCellTitleRingNode();
    feedMoreButton.renderer = new VideoCardRenderer1();
    feedMoreButton.addChild(root);

    final ViewNode feedMoreRing = new AvatarBadgePrimaryFrameDockNode();
    feedMoreRing.renderer = new VideoCardRenderer2();
    feedMoreRing.addChild(root);

    final ViewNode feedMoreLabel = new CollageCellTitleRingNode();
    feedMoreLabel.renderer = new VideoCardRenderer3();
    feedMoreLabel.addChild(root);

    final ViewNode contentShort = new CollageCellTitleRingNode();
    contentShort.renderer = new VideoCardRenderer4();
    contentShort.addChild(root);

    final ViewNode bannerGoTo = new SystemImageIconNode();
    bannerGoTo.renderer = new VideoCardRenderer5();
    bannerGoTo.addChild(root);

    // avatarBadge is the only DismissActionNode in this tree.
    final ViewNode avatarBadge = new DismissActionNode();
    avatarBadge.renderer = new VideoCardRenderer6();
    avatarBadge.addChild(root);

    final ViewNode feedCellLabel = new RefreshBadgeTitleOrbitNode();
    feedCellLabel.renderer = new VideoCardRenderer7();
    feedCellLabel.addChild(root);

    return new LayoutSpec(R.layout.aqt, root, context);
  }
}
