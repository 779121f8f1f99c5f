/*
 * Assembles the node tree for R.layout.azk, rooted at a frame node named list that is never
 * attached and is passed to LayoutSpec. Two nodes take their attributes from byte-array sources in
 * this package: card uses SettingsLayoutData and banner uses FeedLayoutData, while every other
 * node gets a behavior object. Three groups sit under list: card with two children, settingRow
 * with seven and profileGroup with two; the rest attach to list directly. Every call builds new
 * nodes and sources, so separate builds share nothing.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view tree of R.layout.azk. */
public final class FeedLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec buildLayout(LayoutContext context) {
        // Each node gets its compiled attribute source and is attached to its parent node.
        FrameNode list = new FrameNode();
        // The first three nodes and their sources match the start of ProfileLayoutFactory, so both
        // layouts begin with the same list, list2 and frameView setup.
        list.source = new ListBehavior3();

        FrameViewNode list2 = new FrameViewNode();
        list2.source = new ListBehavior2();
        list2.attachTo(list);

        FrameViewNode frameView = new FrameViewNode();
        frameView.source = new FrameBehavior();
        frameView.attachTo(list);

        GroupNode card = new GroupNode();
        card.source = new SettingsLayoutData();
        card.attachTo(list);

        FrameViewNode list3 = new FrameViewNode();
        list3.source = new ListBehavior4();
        list3.attachTo(card);

        TextNode groupTitle = new TextNode();
        groupTitle.source = new TextBehavior19();
        groupTitle.attachTo(card);

        TextNode sectionTitle = new TextNode();
        sectionTitle.source = new TextBehavior20();
        // sectionTitle attaches to list, not card, so it is a sibling of card rather than its
        // third child.
        sectionTitle.attachTo(list);

        GroupNode settingRow = new GroupNode();
        settingRow.source = new ContainerBehavior5();
        settingRow.attachTo(list);

        FrameViewNode list4 = new FrameViewNode();
        list4.source = new ListBehavior5();
        list4.attachTo(settingRow);

        TextNode settingLabel = new TextNode();
        settingLabel.source = new TextBehavior17();
        settingLabel.attachTo(settingRow);

        TextNode settingDesc = new TextNode();
        settingDesc.source = new TextBehavior18();
        settingDesc.attachTo(settingRow);

        ImageNode settingIcon = new ImageNode();
        settingIcon.source = new ImageBehavior5();
        settingIcon.attachTo(settingRow);

        TextNode settingValue = new TextNode();
        settingValue.source = new TextBehavior();
        settingValue.attachTo(settingRow);

        // settingArrow is the only ButtonNode in this tree, with ClickBehavior2 as its source.
        ButtonNode settingArrow = new ButtonNode();
        settingArrow.source = new ClickBehavior2();
        settingArrow.attachTo(settingRow);

        TextNode settingCheck = new TextNode();
        settingCheck.source = new TextBehavior15();
        settingCheck.attachTo(settingRow);

        TextNode logout = new TextNode();
        logout.source = new TextBehavior13();
        logout.attachTo(list);

        GroupNode profileGroup = new GroupNode();
        profileGroup.source = new TrailingGroupBehavior();
        profileGroup.attachTo(list);

        TextNode userName = new TextNode();
        userName.source = new TextBehavior14();
        userName.attachTo(profileGroup);

        TextNode userId = new TextNode();
        userId.source = new TextBehavior16();
        userId.attachTo(profileGroup);

        ImageNode banner = new ImageNode();
        banner.source = new FeedLayoutData();
        banner.attachTo(list);

        return new LayoutSpec(R.layout.azk, list, context);
    }
}
