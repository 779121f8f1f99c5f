/*
 * Builds the ehf profile header tree, with buttons, a stats row and an avatar overlay on the root.
 * The overlay holds a fallback image, initials and an embedded header sub-layout. The embedded
 * node is the one place another layout is pulled in, and it receives the same context that the
 * outer LayoutSpec gets.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the node tree for {@code R.layout.ehf}. */
public final class ProfileHeaderLayoutFactory implements LayoutFactory {
  @Override
  public final LayoutSpec buildLayout(LayoutContext context) {
    final ViewNode root = new ChatCardBackgroundNode();
    root.renderer = new ProfileHeaderRenderer1();

    final ViewNode editButton = new RefreshBadgeTitleOrbitNode();
    editButton.renderer = new ProfileHeaderRenderer2();
    editButton.addChild(root);

    final ViewNode backButton = new RefreshBadgeTitleOrbitNode();
    backButton.renderer = new ProfileHeaderRenderer3();
    backButton.addChild(root);

    // avatarOverlay reuses the root's node type and groups the three avatar nodes created below
    // it.
    final ViewNode avatarOverlay = new ChatCardBackgroundNode();
    avatarOverlay.renderer = new ProfileHeaderRenderer4();
    avatarOverlay.addChild(root);

    final ViewNode avatarFallback = new SystemImageIconNode();
    avatarFallback.renderer = new ProfileHeaderRenderer5();
    avatarFallback.addChild(avatarOverlay);

    // EmbeddedSpecNode takes the ehd layout id, a name string and this method's context, then gets
    // a renderer and a parent like any other node.
    final ViewNode headerTrack = new EmbeddedSpecNode(R.layout.ehd, "post_mode_layout_header_profile_v2", context);
    headerTrack.renderer = new ProfileHeaderRenderer6();
    headerTrack.addChild(avatarOverlay);

    final ViewNode avatarInitials = new SystemImageIconNode();
    avatarInitials.renderer = new ProfileHeaderRenderer7();
    avatarInitials.addChild(avatarOverlay);

    // The remaining buttons and the stats row link to the root as siblings of avatarOverlay.
    final ViewNode switchAccountButton = new RefreshBadgeTitleOrbitNode();
    switchAccountButton.renderer = new ProfileHeaderRenderer8();
    switchAccountButton.addChild(root);

    final ViewNode statsRow = new ShoppingCartIndicatorTitleBackgroundNode();
    statsRow.renderer = new ProfileHeaderRenderer9();
    statsRow.addChild(root);

    final ViewNode exploreButton = new RefreshBadgeTitleOrbitNode();
    exploreButton.renderer = new ProfileHeaderRenderer10();
    exploreButton.addChild(root);

    return new LayoutSpec(R.layout.ehf, root, context);
  }
}
