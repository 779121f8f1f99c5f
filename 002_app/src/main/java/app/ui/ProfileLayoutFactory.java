/*
 * Assembles the node tree for R.layout.atx, rooted at a frame node rather than a RootViewNode.
 * Every node is created fresh on each call and gets a new attribute source object before it is
 * attached, so no state carries over between builds. The tree has two nested groups: profileGroup
 * holds eight leaves, and stats holds a col group with two texts plus one text of its own. The
 * remaining nodes sit directly under list, which becomes the LayoutSpec root.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view tree of R.layout.atx. */
public final class ProfileLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec buildLayout(LayoutContext context) {
        // Each node gets its compiled attribute source and is attached to its parent node.
        FrameNode list = new FrameNode();
        // list is never attached to a parent because it is the tree root passed to LayoutSpec at
        // the end.
        list.source = new ListBehavior3();

        FrameViewNode list2 = new FrameViewNode();
        list2.source = new ListBehavior2();
        list2.attachTo(list);

        FrameViewNode frameView = new FrameViewNode();
        frameView.source = new FrameBehavior();
        frameView.attachTo(list);

        LabelNode nick = new LabelNode();
        nick.source = new TextBehavior11();
        nick.attachTo(list);

        TextNode caption = new TextNode();
        caption.source = new RootTextBehavior();
        caption.attachTo(list);

        GroupNode profileGroup = new GroupNode();
        profileGroup.source = new ContainerBehavior3();
        profileGroup.attachTo(list);

        ImageNode avatar = new ImageNode();
        avatar.source = new ImageBehavior4();
        avatar.attachTo(profileGroup);

        TextNode nickname = new TextNode();
        nickname.source = new TextBehavior8();
        nickname.attachTo(profileGroup);

        ScrollViewNode scroll = new ScrollViewNode();
        scroll.source = new ScrollBehavior();
        scroll.attachTo(profileGroup);

        TextNode bio = new TextNode();
        bio.source = new TextBehavior2();
        bio.attachTo(profileGroup);

        ImageNode avatar2 = new ImageNode();
        avatar2.source = new ImageBehavior();
        avatar2.attachTo(profileGroup);

        TextNode follow = new TextNode();
        follow.source = new TextBehavior12();
        follow.attachTo(profileGroup);

        ButtonNode btnMessage = new ButtonNode();
        btnMessage.source = new ClickBehavior();
        btnMessage.attachTo(profileGroup);

        TextNode joinedAt = new TextNode();
        joinedAt.source = new TextBehavior9();
        joinedAt.attachTo(profileGroup);

        GroupNode stats = new GroupNode();
        stats.source = new ContainerBehavior2();
        stats.attachTo(list);

        // col is a group inside stats, so statValue and statLabel sit three levels below list.
        GroupNode col = new GroupNode();
        col.source = new ContainerBehavior4();
        col.attachTo(stats);

        TextNode statValue = new TextNode();
        statValue.source = new TextBehavior7();
        statValue.attachTo(col);

        TextNode statLabel = new TextNode();
        statLabel.source = new TextBehavior10();
        statLabel.attachTo(col);

        TextNode intervalHint = new TextNode();
        intervalHint.source = new TextBehavior3();
        intervalHint.attachTo(stats);

        ImageNode banner = new ImageNode();
        // Unlike the other nodes, banner takes CardLayoutData, whose getData supplies a literal
        // byte array as its attributes.
        banner.source = new CardLayoutData();
        banner.attachTo(list);

        return new LayoutSpec(R.layout.atx, list, context);
    }
}
