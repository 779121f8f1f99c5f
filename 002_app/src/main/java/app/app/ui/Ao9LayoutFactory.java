/*
 * Builds a two-level node tree for R.layout.ao9 and returns it in a LayoutSpec together with the
 * given context. rootGroup is never attached anywhere, so it is the tree's root. gradientGroup
 * holds four leaf nodes and gradientDrawable holds one container.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.ao9: a root group with nested child nodes.
 */
public final class Ao9LayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        GroupNode rootGroup = new GroupNode();
        rootGroup.behavior = new Ao9RootGroupData();

        GroupNode gradientGroup = new GroupNode();
        gradientGroup.behavior = new Ao9GradientGroupData();
        // Nodes are attached in the order written: gradientGroup and its four children first, then
        // gradientDrawable and its single child.
        gradientGroup.attachTo(rootGroup);

        ImageNode gradientColor = new ImageNode();
        gradientColor.behavior = new Ao9GradientColorData();
        gradientColor.attachTo(gradientGroup);

        // Despite its name, gradientColor2 is a TextNode with a text data behavior, not a second
        // image.
        TextNode gradientColor2 = new TextNode();
        gradientColor2.behavior = new Ao9GradientTextData();
        gradientColor2.attachTo(gradientGroup);

        TextNode policyShow = new TextNode();
        policyShow.behavior = new Ao9PolicyShowData();
        policyShow.attachTo(gradientGroup);

        ImageNode stickerDialogItem = new ImageNode();
        stickerDialogItem.behavior = new Ao9StickerDialogItemData();
        stickerDialogItem.attachTo(gradientGroup);

        ControlGroupNode gradientDrawable = new ControlGroupNode();
        gradientDrawable.behavior = new Ao9GradientDrawableData();
        gradientDrawable.attachTo(rootGroup);

        ContainerNode colorGradientItem = new ContainerNode();
        colorGradientItem.behavior = new Ao9ColorGradientItemData();
        colorGradientItem.attachTo(gradientDrawable);


        return new LayoutSpec(R.layout.ao9, rootGroup, context);
    }
}
