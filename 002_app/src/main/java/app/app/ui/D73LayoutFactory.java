/*
 * Builds a flat R.layout.d73 tree from four nodes of three kinds: a LabelNode, two MeterNode
 * instances and an IconViewNode. All four are attached straight to the ContainerNode root, which
 * is then wrapped in a LayoutSpec with the given context.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.d73: a container with its child nodes.
 */
public final class D73LayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        ContainerNode container = new ContainerNode();
        container.behavior = new D73ContainerData();

        LabelNode like = new LabelNode();
        like.behavior = new D73LikeData();
        like.attachTo(container);

        // like2 is a MeterNode, not a second LabelNode.
        MeterNode like2 = new MeterNode();
        like2.behavior = new D73SecondLikeData();
        like2.attachTo(container);

        MeterNode viewCount = new MeterNode();
        viewCount.behavior = new D73ViewCountData();
        viewCount.attachTo(container);

        IconViewNode runOn = new IconViewNode();
        runOn.behavior = new D73RunOnData();
        runOn.attachTo(container);


        return new LayoutSpec(R.layout.d73, container, context);
    }
}
