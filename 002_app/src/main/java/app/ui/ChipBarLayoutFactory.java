/*
 * Assembles the au9 chip bar tree three levels deep under a root. A chip track and a pill hang off
 * the root, while a header stage carries two row-and-label pairs, one for icons and one for
 * actions. The root, the layout id and the caller's context then go to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.au9}. */
public final class ChipBarLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ChatCardBackgroundNode();
    root.renderer = new RootFrameRenderer9();

    final ViewNode chipTrack = new AvatarBadgePrimaryFrameDockNode();
    chipTrack.renderer = new ChipBarRenderer1();
    chipTrack.addChild(root);

    // headerStage reuses the root's node type with its own renderer, and both rows below it link
    // here rather than to root.
    final ViewNode headerStage = new ChatCardBackgroundNode();
    headerStage.renderer = new ChipBarRenderer2();
    headerStage.addChild(root);

    final ViewNode iconRow = new StarRatingDockNode();
    iconRow.renderer = new ChipBarRenderer3();
    iconRow.addChild(headerStage);

    // The labels pass their row, not headerStage, to addChild, so each sits one level below its
    // row.
    final ViewNode iconLabel = new CollageCellTitleRingNode();
    iconLabel.renderer = new ChipBarRenderer4();
    iconLabel.addChild(iconRow);

    final ViewNode actionGroup = new StarRatingDockNode();
    actionGroup.renderer = new ChipBarRenderer5();
    actionGroup.addChild(headerStage);

    final ViewNode actionLabel = new CollageCellTitleRingNode();
    actionLabel.renderer = new ChipBarRenderer6();
    actionLabel.addChild(actionGroup);

    final ViewNode pill = new SystemImageIconNode();
    pill.renderer = new ChipBarRenderer7();
    pill.addChild(root);

    return new LayoutSpec(R.layout.au9, root, context);
  }
}
