/*
 * Builds the ehe settings tree in two branches from the root. A shadow host holds a shadow and a
 * chevron. An item host holds a header track, a header stage with four entries, a metadata group
 * and a jump node. ChatCardBackgroundNode is used for the root and for three grouping nodes, told
 * apart only by their numbered renderers.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.ehe}. */
public final class SettingsLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ChatCardBackgroundNode();
    root.renderer = new SettingsRenderer1();

    final ViewNode composerDockShadowHost = new ChatCardBackgroundNode();
    composerDockShadowHost.renderer = new SettingsRenderer2();
    composerDockShadowHost.addChild(root);

    // The shadow and chevron pass composerDockShadowHost, not root, to addChild.
    final ViewNode composerDockShadow = new SystemImageIconNode();
    composerDockShadow.renderer = new SettingsRenderer3();
    composerDockShadow.addChild(composerDockShadowHost);

    final ViewNode composerDockChevron = new SystemImageIconNode();
    composerDockChevron.renderer = new SettingsRenderer4();
    composerDockChevron.addChild(composerDockShadowHost);

    // itemHost is the parent of every remaining node, either directly or through headerStage.
    final ViewNode itemHost = new ChatCardBackgroundNode();
    itemHost.renderer = new SettingsRenderer5();
    itemHost.addChild(root);

    final ViewNode headerTrack = new RefreshBadgeTitleOrbitNode();
    headerTrack.renderer = new SettingsRenderer6();
    headerTrack.addChild(itemHost);

    final ViewNode headerStage = new ChatCardBackgroundNode();
    headerStage.renderer = new SettingsRenderer7();
    headerStage.addChild(itemHost);

    // These four nodes link to headerStage, placing them three levels below the root.
    final ViewNode chipStage = new RefreshBadgeTitleOrbitNode();
    chipStage.renderer = new SettingsRenderer8();
    chipStage.addChild(headerStage);

    final ViewNode actionTrack = new SystemImageIconNode();
    actionTrack.renderer = new SettingsRenderer9();
    actionTrack.addChild(headerStage);

    final ViewNode actionTitle = new VideoEditActionTitleOrbitNode();
    actionTitle.renderer = new SettingsRenderer10();
    actionTitle.addChild(headerStage);

    final ViewNode messageSync = new SystemImageIconNode();
    messageSync.renderer = new SettingsRenderer11();
    messageSync.addChild(headerStage);

    // metadataGroup and messageJump go back to itemHost, so they are siblings of headerStage, not
    // its children.
    final ViewNode metadataGroup = new VideoEditActionTitleOrbitNode();
    metadataGroup.renderer = new SettingsRenderer12();
    metadataGroup.addChild(itemHost);

    final ViewNode messageJump = new RefreshBadgeTitleOrbitNode();
    messageJump.renderer = new SettingsRenderer13();
    messageJump.addChild(itemHost);

    return new LayoutSpec(R.layout.ehe, root, context);
  }
}
