/*
 * Builds a fresh tree of view nodes for one layout resource on each call to create and wraps it,
 * with the caller's context, in a LayoutSpec. Every node first receives its renderer and is then
 * attached to a parent through attachTo. The root carries two text nodes, a control group with one
 * nested group, a button, a container and a named skeleton node; the container holds a row of four
 * text nodes followed by two texts and a collection. The factory has no fields, so separate calls
 * share no state.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Builds the view-node tree for layout {@code as2}.
 */
public final class LayoutFactoryBundleDeal implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        // The root is the only node never passed to attachTo; it is what the LayoutSpec receives,
        // so every other node reaches it through a chain of parents.
        ViewNode nRoot = new ContainerNode();
        nRoot.renderer = new RootFrameNode();

         ViewNode nText = new TextNode();
        nText.renderer = new BundleDealTextRenderer();
        nText.attachTo(nRoot);

         ViewNode nText2 = new TextNode();
        nText2.renderer = new BundleDealSecondaryTextRenderer();
        nText2.attachTo(nRoot);

         ViewNode nControlGroup = new ControlGroupNode();
        nControlGroup.renderer = new BundleDealControlGroupRenderer();
        nControlGroup.attachTo(nRoot);

         ViewNode nGroup = new GroupNode();
        nGroup.renderer = new BundleDealControlGroupContentRenderer();
        nGroup.attachTo(nControlGroup);

         ViewNode nButton = new ButtonNode();
        nButton.renderer = new BundleDealButtonRenderer();
        nButton.attachTo(nRoot);

         ViewNode nGroup2 = new ContainerNode();
        nGroup2.renderer = new BundleDealContainerRenderer();
        nGroup2.attachTo(nRoot);

         ViewNode nGroup3 = new GroupNode();
        nGroup3.renderer = new BundleDealRowRenderer();
        nGroup3.attachTo(nGroup2);

         ViewNode nText3 = new TextNode();
        nText3.renderer = new BundleDealRowFirstTextRenderer();
        nText3.attachTo(nGroup3);

         ViewNode nText4 = new TextNode();
        nText4.renderer = new BundleDealRowSecondTextRenderer();
        nText4.attachTo(nGroup3);

         ViewNode nText5 = new TextNode();
        nText5.renderer = new BundleDealRowThirdTextRenderer();
        nText5.attachTo(nGroup3);

         ViewNode nText6 = new TextNode();
        nText6.renderer = new BundleDealRowFourthTextRenderer();
        nText6.attachTo(nGroup3);

         ViewNode nText7 = new TextNode();
        nText7.renderer = new BundleDealContainerTextRenderer();
        nText7.attachTo(nGroup2);

         ViewNode nText8 = new TextNode();
        nText8.renderer = new BundleDealContainerSecondaryTextRenderer();
        nText8.attachTo(nGroup2);

         ViewNode nCollection = new CollectionNode();
        nCollection.renderer = new BundleDealCollectionRenderer();
        nCollection.attachTo(nGroup2);

         // The named node carries its own layout resource and name and shares ctx with the outer
         // spec; its view id is set before it is attached.
         NamedLayoutNode nNamedNode = new NamedLayoutNode(
                R.layout.as3, "commerce_pdp_bundle_deal_skeleton", ctx);
        nNamedNode.viewId = R.id.wj7;
        nNamedNode.renderer = new BundleDealSkeletonRenderer();
        nNamedNode.attachTo(nRoot);

        return new LayoutSpec(R.layout.as2, nRoot, ctx);
    }
}
