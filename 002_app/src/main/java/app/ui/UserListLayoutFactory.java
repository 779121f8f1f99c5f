/*
 * Builds the gn9 user list tree as a flat root with eight nodes linked straight to it, from a
 * dismiss-dock header to two count nodes. None of these nodes gets children here.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.gn9}. */
public final class UserListLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ChatCardBackgroundNode();
    root.renderer = new UserListRenderer1();

    final ViewNode header = new SelectDismissDockNode();
    header.renderer = new UserListRenderer2();
    header.addChild(root);

    // Five of the eight nodes share VideoEditActionTitleOrbitNode and differ only in their
    // renderer.
    final ViewNode stageRow = new VideoEditActionTitleOrbitNode();
    stageRow.renderer = new UserListRenderer3();
    stageRow.addChild(root);

    final ViewNode stageGroup = new RefreshBadgeTitleOrbitNode();
    stageGroup.renderer = new UserListRenderer4();
    stageGroup.addChild(root);

    final ViewNode headerTrack = new GeneralTextCellOrbitNode();
    headerTrack.renderer = new UserListRenderer5();
    headerTrack.addChild(root);

    final ViewNode footerMutualIndicator = new VideoEditActionTitleOrbitNode();
    footerMutualIndicator.renderer = new UserListRenderer6();
    footerMutualIndicator.addChild(root);

    final ViewNode actionTrack = new VideoEditActionTitleOrbitNode();
    actionTrack.renderer = new UserListRenderer7();
    actionTrack.addChild(root);

    // The followers and following counts are separate node and renderer instances of the same
    // type, both on the root.
    final ViewNode followersNeedleCount = new VideoEditActionTitleOrbitNode();
    followersNeedleCount.renderer = new UserListRenderer8();
    followersNeedleCount.addChild(root);

    final ViewNode followingNeedleCount = new VideoEditActionTitleOrbitNode();
    followingNeedleCount.renderer = new UserListRenderer9();
    followingNeedleCount.addChild(root);

    return new LayoutSpec(R.layout.gn9, root, context);
  }
}
