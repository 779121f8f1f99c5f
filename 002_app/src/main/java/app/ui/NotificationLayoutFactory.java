/*
 * Builds the gnn notification tree as a root with twelve nodes below it. Only headerTrack has
 * children, a clock and a label. The other nine, including the media caption actions and the
 * tooltip, link directly to the root as siblings. Renderers are numbered 1 to 13 in creation
 * order, and the root goes to LayoutSpec with its layout id and context.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.gnn}. */
public final class NotificationLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ChatCardBackgroundNode();
    root.renderer = new NotificationRenderer1();

    // headerTrack reuses the root's node type with its own renderer and is the only grouping node
    // in this tree.
    final ViewNode headerTrack = new ChatCardBackgroundNode();
    headerTrack.renderer = new NotificationRenderer2();
    headerTrack.addChild(root);

    final ViewNode headerClock = new SelectDismissDockNode();
    headerClock.renderer = new NotificationRenderer3();
    headerClock.addChild(headerTrack);

    // Both header nodes pass headerTrack, not root, to addChild, which places them one level below
    // it.
    final ViewNode headerLabel = new NeedleDockActionButtonNode();
    headerLabel.renderer = new NotificationRenderer4();
    headerLabel.addChild(headerTrack);

    // No later node links to composerDockShadowHost, so the shadow and the chevron below are its
    // siblings rather than its children.
    final ViewNode composerDockShadowHost = new VideoEditActionTitleOrbitNode();
    composerDockShadowHost.renderer = new NotificationRenderer5();
    composerDockShadowHost.addChild(root);

    final ViewNode composerDockShadow = new RefreshBadgeTitleOrbitNode();
    composerDockShadow.renderer = new NotificationRenderer6();
    composerDockShadow.addChild(root);

    final ViewNode composerDockChevron = new RefreshBadgeTitleOrbitNode();
    composerDockChevron.renderer = new NotificationRenderer7();
    composerDockChevron.addChild(root);

    final ViewNode mediaStage = new ShoppingCartIndicatorTitleBackgroundNode();
    mediaStage.renderer = new NotificationRenderer8();
    mediaStage.addChild(root);

    final ViewNode actionTrack = new GeneralTextCellOrbitNode();
    actionTrack.renderer = new NotificationRenderer9();
    actionTrack.addChild(root);

    // Five nodes in this tree share the VideoEditActionTitleOrbitNode type and differ only in
    // their renderer instance.
    final ViewNode composerModalSheetAction = new VideoEditActionTitleOrbitNode();
    composerModalSheetAction.renderer = new NotificationRenderer10();
    composerModalSheetAction.addChild(root);

    final ViewNode mediaCaptionImageDockAction = new VideoEditActionTitleOrbitNode();
    mediaCaptionImageDockAction.renderer = new NotificationRenderer11();
    mediaCaptionImageDockAction.addChild(root);

    // The tooltip passes root, not mediaCaptionImageDockAction, to addChild, so the two sit side
    // by side.
    final ViewNode mediaCaptionImageDockActionTooltip = new VideoEditActionTitleOrbitNode();
    mediaCaptionImageDockActionTooltip.renderer = new NotificationRenderer12();
    mediaCaptionImageDockActionTooltip.addChild(root);

    final ViewNode mediaCaptionVideoDockAction = new VideoEditActionTitleOrbitNode();
    mediaCaptionVideoDockAction.renderer = new NotificationRenderer13();
    mediaCaptionVideoDockAction.addChild(root);

    return new LayoutSpec(R.layout.gnn, root, context);
  }
}
