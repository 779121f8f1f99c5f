/*
 * Builds the R.layout.bhs tree, in which a ContainerNode root holds two GroupNode children, each
 * with two leaves. The tree is then wrapped in a LayoutSpec with the given context. The root is
 * never attached, so it is the top of the tree.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.bhs: a container with two child groups.
 */
public final class BhsLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        ContainerNode container = new ContainerNode();
        container.behavior = new BhsContainerData();

        GroupNode profileGroup = new GroupNode();
        profileGroup.behavior = new BhsProfileGroupData();
        profileGroup.attachTo(container);

        TextNode profileTitle = new TextNode();
        profileTitle.behavior = new BhsProfileTitleData();
        profileTitle.attachTo(profileGroup);

        // playTimeLabel is the only TimerTextNode in these factories; it joins profileTitle in
        // profileGroup.
        TimerTextNode playTimeLabel = new TimerTextNode();
        playTimeLabel.behavior = new BhsPlayTimeLabelData();
        playTimeLabel.attachTo(profileGroup);

        GroupNode notificationGroup = new GroupNode();
        notificationGroup.behavior = new BhsNotificationGroupData();
        notificationGroup.attachTo(container);

        TextNode commentTitle = new TextNode();
        commentTitle.behavior = new BhsCommentTitleData();
        commentTitle.attachTo(notificationGroup);

        // openIcon, an ImageNode, is attached after commentTitle and so ends notificationGroup.
        ImageNode openIcon = new ImageNode();
        openIcon.behavior = new BhsOpenIconData();
        openIcon.attachTo(notificationGroup);


        return new LayoutSpec(R.layout.bhs, container, context);
    }
}
