/*
 * Builds the detailed post layout asv around the same root and actions row as the compact variant,
 * but with more actions. Nine nodes hang from actionsRow, and one of them, shareGroup, holds a
 * label. A media cluster, an action track and a dock cluster link straight to the root. Unlike the
 * compact layout, most nodes here have distinct node types.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.asv}. */
public final class PostDetailLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new StarRatingDockNode();
    root.renderer = new BackgroundStyle2();

    final ViewNode actionsRow = new ReplyActionLabelNode();
    actionsRow.renderer = new PostCommonRenderer1();
    actionsRow.addChild(root);

    // This node uses the PostCommonRenderer2 that the compact layout gives its actionTrack, but
    // here it is on a ReportActionNode.
    final ViewNode reportAction = new ReportActionNode();
    reportAction.renderer = new PostCommonRenderer2();
    reportAction.addChild(actionsRow);

    final ViewNode moreButton = new NeedlePillBadgeNode();
    moreButton.renderer = new PostDetailRenderer1();
    moreButton.addChild(actionsRow);

    final ViewNode shareGroup = new ReplyActionLabelNode();
    shareGroup.renderer = new PostDetailRenderer2();
    shareGroup.addChild(actionsRow);

    // shareLabel links to shareGroup, which makes it the only node three levels below the root.
    final ViewNode shareLabel = new NeedlePillLineGroupNode();
    shareLabel.renderer = new PostDetailRenderer3();
    shareLabel.addChild(shareGroup);

    final ViewNode resonanceButton = new ProgressActionBadgePanelNode();
    resonanceButton.renderer = new PostDetailRenderer4();
    resonanceButton.addChild(actionsRow);

    final ViewNode trustGroup = new ProgressActionTitlePanelNode();
    trustGroup.renderer = new PostDetailRenderer5();
    trustGroup.addChild(actionsRow);

    final ViewNode answerGroup = new ProgressActionTitleNode();
    answerGroup.renderer = new PostDetailRenderer6();
    answerGroup.addChild(actionsRow);

    final ViewNode shopIndicator = new AlertIndicatorNode();
    shopIndicator.renderer = new PostDetailRenderer7();
    shopIndicator.addChild(actionsRow);

    final ViewNode directionButton = new SessionDigestViewNode();
    directionButton.renderer = new PostDetailRenderer8();
    directionButton.addChild(actionsRow);

    final ViewNode trendArrowButton = new PanelControlGroupNode();
    trendArrowButton.renderer = new PostDetailRenderer9();
    trendArrowButton.addChild(actionsRow);

    // The last three nodes link to the root and sit beside actionsRow, not inside it.
    final ViewNode mediaCluster = new NeedleRowCommentButtonNode();
    mediaCluster.renderer = new PostDetailRenderer10();
    mediaCluster.addChild(root);

    final ViewNode actionTrack = new ReplyActionLabelNode();
    actionTrack.renderer = new PostDetailRenderer11();
    actionTrack.addChild(root);

    final ViewNode dockCluster = new ProgressActionTitleButtonNode();
    dockCluster.renderer = new PostDetailRenderer12();
    dockCluster.addChild(root);

    return new LayoutSpec(R.layout.asv, root, context);
  }
}
