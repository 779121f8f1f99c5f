/*
 * Builds the compact post layout au0. It has a root with the second background style and an
 * actions row holding four nodes, with a share button linked directly to the root. All six nodes
 * below the root are ReplyActionLabelNode instances, told apart only by their renderers.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.au0}. */
public final class PostCompactLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new StarRatingDockNode();
    root.renderer = new BackgroundStyle2();

    // The root and actions row use the same node types and renderers as PostDetailLayoutFactory,
    // so a change to those renderers affects both layouts.
    final ViewNode actionsRow = new ReplyActionLabelNode();
    actionsRow.renderer = new PostCommonRenderer1();
    actionsRow.addChild(root);

    final ViewNode actionTrack = new ReplyActionLabelNode();
    actionTrack.renderer = new PostCommonRenderer2();
    actionTrack.addChild(actionsRow);

    final ViewNode moreButton = new ReplyActionLabelNode();
    moreButton.renderer = new PostCompactRenderer1();
    moreButton.addChild(actionsRow);

    final ViewNode resonanceButton = new ReplyActionLabelNode();
    resonanceButton.renderer = new PostCompactRenderer2();
    resonanceButton.addChild(actionsRow);

    final ViewNode answerGroup = new ReplyActionLabelNode();
    answerGroup.renderer = new PostCompactRenderer3();
    answerGroup.addChild(actionsRow);

    // The share button sits on the root, outside the actions row.
    final ViewNode shareButton = new ReplyActionLabelNode();
    shareButton.renderer = new PostCompactRenderer4();
    shareButton.addChild(root);

    return new LayoutSpec(R.layout.au0, root, context);
  }
}
