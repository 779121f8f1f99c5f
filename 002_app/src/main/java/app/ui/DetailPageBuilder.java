/*
 * Assembles a fixed tree of view handlers for one layout resource and returns it inside a
 * LayoutSpec. Each handler is created, given its factory object and then attached to a parent
 * created earlier, so each attach call alone decides the nesting. The root ConstraintLayoutHandler
 * is the only handler handed on, together with the layout id and the incoming context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Builds the view handler tree of layout de8.
 */
public final class DetailPageBuilder implements LayoutFactory {

    /**
     * Builds a new tree on every call, with nothing cached or shared between calls; the context is
     * only forwarded, never read.
     */
    @Override
    public LayoutSpec createLayout(InflateContext context) {
        ConstraintLayoutHandler root = new ConstraintLayoutHandler();
        root.factory = new DetailRootLayoutData();

        // This group hangs off root, the next group hangs off this one, and the view group hangs
        // off that, so the guideline and image below end up four levels under root.
        ButtonGroupHandler child0100 = new ButtonGroupHandler();
        child0100.factory = new DetailOuterGroupData();
        child0100.attach(root);

        ButtonGroupHandler child010100 = new ButtonGroupHandler();
        child010100.factory = new DetailInnerGroupData();
        child010100.attach(child0100);

        ViewGroupHandler viewGroup = new ViewGroupHandler();
        viewGroup.factory = new DetailViewGroupData();
        viewGroup.attach(child010100);

        GuidelineHandler guideline01010001 = new GuidelineHandler();
        guideline01010001.factory = new DetailGuidelineData();
        guideline01010001.attach(viewGroup);

        ImageViewHandler imageView = new ImageViewHandler();
        imageView.factory = new DetailImageData();
        imageView.attach(viewGroup);

        // Attached to child0100 rather than child010100, which makes this layout a sibling of the
        // inner group; the next four handlers all attach here.
        ConstraintLayoutHandler child01010002 = new ConstraintLayoutHandler();
        child01010002.factory = new DetailNestedLayoutData();
        child01010002.attach(child0100);

        LinearLayoutHandler child0101000200 = new LinearLayoutHandler();
        child0101000200.factory = new DetailLinearLayoutData();
        child0101000200.attach(child01010002);

        SpacerHandler spacer = new SpacerHandler();
        spacer.factory = new DetailSpacerData();
        spacer.attach(child01010002);

        RelativeLayoutHandler child0101000201 = new RelativeLayoutHandler();
        child0101000201.factory = new DetailRelativeLayoutData();
        child0101000201.attach(child01010002);

        LabelHandler child0101000202 = new LabelHandler();
        child0101000202.factory = new DetailLabelData();
        child0101000202.attach(child01010002);

        // The divider and the text handler attach back to root and become its last children.
        DividerHandler child01010003 = new DividerHandler();
        child01010003.factory = new DetailDividerData();
        child01010003.attach(root);

        TextHandler child010100010 = new TextHandler();
        // Its factory is the byte-array source, so the factory field accepts LayoutDataSource as
        // well as the other data types.
        child010100010.factory = new BlockLayoutBlobData();
        child010100010.attach(root);

        return new LayoutSpec(R.layout.de8, root, context);
    }
}
