/*
 * Builds the cy0 thread row tree along the chain of root, header and headerTrack. It then branches
 * into headerLabel and composerDockChevron, with composerDockTitle four levels below the root.
 * Renderers run from 0 to 11 in creation order. Besides header, only messageSync links straight to
 * the root.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.cy0}. */
public final class ThreadLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ReplyActionLabelNode();
    root.renderer = new ThreadRowRenderer0();

    // header is the only StarRatingDockNode here and the ancestor of every node except
    // messageSync.
    final ViewNode header = new StarRatingDockNode();
    header.renderer = new ThreadRowRenderer1();
    header.addChild(root);

    final ViewNode headerTrack = new ReplyActionLabelNode();
    headerTrack.renderer = new ThreadRowRenderer2();
    headerTrack.addChild(header);

    final ViewNode headerLabel = new ReplyActionLabelNode();
    headerLabel.renderer = new ThreadRowRenderer3();
    headerLabel.addChild(headerTrack);

    // composerDockTitle links to headerLabel, so it sits one level deeper than
    // composerDockTitleIcon, which links to headerTrack.
    final ViewNode composerDockTitle = new TextPrimaryTitleRingNode();
    composerDockTitle.renderer = new ThreadRowRenderer4();
    composerDockTitle.addChild(headerLabel);

    final ViewNode composerDockTitleIcon = new TextTitleRingNode();
    composerDockTitleIcon.renderer = new ThreadRowRenderer5();
    composerDockTitleIcon.addChild(headerTrack);

    // composerDockChevron acts as a group, since the next three text nodes pass it to addChild.
    final ViewNode composerDockChevron = new ReplyActionLabelNode();
    composerDockChevron.renderer = new ThreadRowRenderer6();
    composerDockChevron.addChild(headerTrack);

    final ViewNode composerDockAction = new TextPrimaryTitleRingNode();
    composerDockAction.renderer = new ThreadRowRenderer7();
    composerDockAction.addChild(composerDockChevron);

    final ViewNode mediaChatTrack = new TextPrimaryTitleRingNode();
    mediaChatTrack.renderer = new ThreadRowRenderer8();
    mediaChatTrack.addChild(composerDockChevron);

    final ViewNode mediaStage = new TextPrimaryTitleRingNode();
    mediaStage.renderer = new ThreadRowRenderer9();
    mediaStage.addChild(composerDockChevron);

    // This node links to header, which makes it a sibling of headerTrack.
    final ViewNode composerModalSheetAction = new RefreshBadgeTitleOrbitNode();
    composerModalSheetAction.renderer = new ThreadRowRenderer10();
    composerModalSheetAction.addChild(header);

    // messageSync is built last and attaches to the root beside header.
    final ViewNode messageSync = new TextPrimaryTitleRingNode();
    messageSync.renderer = new ThreadRowRenderer11();
    messageSync.addChild(root);

    return new LayoutSpec(R.layout.cy0, root, context);
  }
}
