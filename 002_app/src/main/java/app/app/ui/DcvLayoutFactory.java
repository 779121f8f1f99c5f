/*
 * Builds the R.layout.dcv tree, whose GroupNode root holds an included layout and a
 * ClickableGroupNode. That group nests betNameValue, which holds three leaves three levels down.
 * The tree goes into a LayoutSpec with the given context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.dcv: a root group with an included
 * layout_sticker_normal_name_info and nested child nodes.
 */
public final class DcvLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        GroupNode root = new GroupNode();
        root.behavior = new DcvRootData();

        // The included node takes the dd4 layout id, the name layout_sticker_normal_name_info and
        // the build context, and it is attached before betName.
        IncludedLayoutNode betInfo = new IncludedLayoutNode(R.layout.dd4, "layout_sticker_normal_name_info", context);
        betInfo.behavior = new DcvBetInfoData();
        betInfo.attachTo(root);

        ClickableGroupNode betName = new ClickableGroupNode();
        betName.behavior = new DcvBetNameData();
        betName.attachTo(root);

        GroupNode betNameValue = new GroupNode();
        betNameValue.behavior = new DcvBetNameValueData();
        betNameValue.attachTo(betName);

        MeterNode betNameValueText = new MeterNode();
        betNameValueText.behavior = new DcvBetNameValueTextData();
        betNameValueText.attachTo(betNameValue);

        LabelNode betNameLabel = new LabelNode();
        betNameLabel.behavior = new DcvBetNameLabelData();
        betNameLabel.attachTo(betNameValue);

        // Despite its name, iconViewNode is a MeterNode with icon data; it is the last child of
        // betNameValue.
        MeterNode iconViewNode = new MeterNode();
        iconViewNode.behavior = new DcvIconData();
        iconViewNode.attachTo(betNameValue);


        return new LayoutSpec(R.layout.dcv, root, context);
    }
}
