/*
 * Builds the R.layout.bn8 tree, a GroupNode root with four children of which only settingItem has
 * children of its own. The tree is returned in a LayoutSpec with the given context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.bn8: a root group with its child nodes.
 */
public final class Bn8LayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        GroupNode root = new GroupNode();
        root.behavior = new Bn8RootData();

        ClickableGroupNode settingSwitch = new ClickableGroupNode();
        settingSwitch.behavior = new Bn8SettingSwitchData();
        settingSwitch.attachTo(root);

        GroupNode settingItem = new GroupNode();
        settingItem.behavior = new Bn8SettingItemData();
        settingItem.attachTo(root);

        // Despite its name, imageView is a ButtonViewNode, and imageView2 below is a TextNode with
        // item text data.
        ButtonViewNode imageView = new ButtonViewNode();
        imageView.behavior = new Bn8ImageViewData();
        imageView.attachTo(settingItem);

        TextNode imageView2 = new TextNode();
        imageView2.behavior = new Bn8ItemTextData();
        imageView2.attachTo(settingItem);

        // settingTitle and settingsIcon are attached back to root after settingItem's two
        // children.
        TextNode settingTitle = new TextNode();
        settingTitle.behavior = new Bn8SettingTitleData();
        settingTitle.attachTo(root);

        ImageNode settingsIcon = new ImageNode();
        settingsIcon.behavior = new Bn8SettingsIconData();
        settingsIcon.attachTo(root);


        return new LayoutSpec(R.layout.bn8, root, context);
    }
}
