/*
 * Builds the azv search bar tree from an IndicatorFrameNode root with five nodes on it. Only
 * actionGroup has children, a label and a sublabel, and the root goes to LayoutSpec with the
 * layout id and context.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.azv}. */
public final class SearchBarLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    // The root is declared as IndicatorFrameNode and, unlike most roots in these factories, gets
    // no renderer here.
    final IndicatorFrameNode root = new IndicatorFrameNode();

    final ViewNode composerDockTitle = new AvatarBadgePrimaryFrameDockNode();
    composerDockTitle.renderer = new SearchBarRenderer1();
    composerDockTitle.addChild(root);

    final ViewNode composerDockTitleIcon = new RefreshBadgeTitleOrbitNode();
    composerDockTitleIcon.renderer = new SearchBarRenderer2();
    composerDockTitleIcon.addChild(root);

    final ViewNode composerDockAction = new SystemImageIconNode();
    composerDockAction.renderer = new SearchBarRenderer3();
    composerDockAction.addChild(root);

    // actionGroup must come before actionLabel and actionSublabel, because both pass it to
    // addChild.
    final ViewNode actionGroup = new StarRatingDockNode();
    actionGroup.renderer = new SearchBarRenderer4();
    actionGroup.addChild(root);

    final ViewNode actionLabel = new CollageCellTitleRingNode();
    actionLabel.renderer = new SearchBarRenderer5();
    actionLabel.addChild(actionGroup);

    final ViewNode actionSublabel = new CollageCellTitleRingNode();
    actionSublabel.renderer = new SearchBarRenderer6();
    actionSublabel.addChild(actionGroup);

    // The close button links to the root, as a sibling of the dock title, the icon, the action and
    // actionGroup.
    final ViewNode composerCloseButton = new RefreshBadgeTitleOrbitNode();
    composerCloseButton.renderer = new SearchBarRenderer7();
    composerCloseButton.addChild(root);

    return new LayoutSpec(R.layout.azv, root, context);
  }
}
