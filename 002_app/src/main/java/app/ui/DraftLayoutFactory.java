/*
 * Builds the a1v draft tree as a root with two panel nodes, each carrying its own children.
 * shellStage holds a track, an action and a label, and composerShellTitle holds an edit icon and
 * an action. A parent is declared above the nodes that pass it to addChild, since a later line can
 * only reference a node already built.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.a1v}. */
public final class DraftLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ChatCardBackgroundNode();
    root.renderer = new ComposerRootStyle();

    final ViewNode shellStage = new AppSharePanelNode();
    shellStage.renderer = new DraftRenderer1();
    shellStage.addChild(root);

    // All three shell children link to shellStage, so the stage must stay declared above them.
    final ViewNode shellTrack = new SystemImageIconNode();
    shellTrack.renderer = new DraftRenderer2();
    shellTrack.addChild(shellStage);

    final ViewNode shellAction = new SystemImageIconNode();
    shellAction.renderer = new DraftRenderer3();
    shellAction.addChild(shellStage);

    final ViewNode shellLabel = new CollageCellTitleRingNode();
    shellLabel.renderer = new DraftRenderer4();
    shellLabel.addChild(shellStage);

    // This is the second panel, linked straight to root and the parent of the two icon nodes
    // below.
    final ViewNode composerShellTitle = new AppSharePanelNode();
    composerShellTitle.renderer = new DraftRenderer5();
    composerShellTitle.addChild(root);

    final ViewNode composerShellTitleEdit = new SystemImageIconNode();
    composerShellTitleEdit.renderer = new DraftRenderer6();
    composerShellTitleEdit.addChild(composerShellTitle);

    final ViewNode composerShellAction = new SystemImageIconNode();
    composerShellAction.renderer = new DraftRenderer7();
    composerShellAction.addChild(composerShellTitle);

    return new LayoutSpec(R.layout.a1v, root, context);
  }
}
