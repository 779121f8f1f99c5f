/*
 * Builds a fresh node tree for the b4z layout on each create call and returns it with the caller's
 * context in a LayoutSpec. Every node gets its own new renderer and is linked to a parent by
 * setParent, so the nesting is set by those calls and not by the order of the statements. The root
 * has seven direct children. One of them, group7, holds two subgroups, and each subgroup carries a
 * button, image-and-text groups and extra nodes. One child loads the b4x layout by name through
 * the context, and another carries a fixed list of four view ids.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Layout factory that assembles the node tree for the b4z layout, including the nested b4x address view. */
public final class AddressLayoutProvider implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ContainerNode root = new ContainerNode();
        root.renderer = new AddressRootRenderer();

        // data2 and data22 share the LayoutNodeKindI type but get different renderer classes:
        // DataBlobSecondary here and DataBlobPrimary under group20.
        LayoutNodeKindI data2 = new LayoutNodeKindI();
        data2.renderer = new DataBlobSecondary();
        data2.setParent(root);

        // Unlike the other nodes, this one takes constructor arguments: the nested b4x layout
        // resource, a name string, and the same context that was passed to create.
        NamedLayoutNodeA container3 = new NamedLayoutNodeA(R.layout.b4x, "commerce_v2_order_submit_add_address_new_view", context);
        container3.renderer = new Renderer78();
        container3.setParent(root);

        CustomNode9 custom4 = new CustomNode9();
        custom4.renderer = new Renderer79();
        custom4.setParent(root);

        CustomNode10 custom5 = new CustomNode10();
        custom5.renderer = new Renderer80();
        custom5.setParent(root);

        IdNode ids6 = new IdNode();
        ids6.renderer = new Renderer81();
        ids6.setParent(root);
        // The id list is set after setParent, and a new four-element array with the ids in this
        // fixed order is built on every create call.
        ids6.idList = new IdList(new int[]{R.id.jz3, R.id.aeq, R.id.aer, R.id.aep});

        // group7 is the parent of group8 and group20, so it must be declared before them.
        GroupNode group7 = new GroupNode();
        group7.renderer = new Renderer82();
        group7.setParent(root);

        // group8 is the parent of button9, group10, data13, custom14 and group15.
        GroupNode group8 = new GroupNode();
        group8.renderer = new Renderer83();
        group8.setParent(group7);

        ButtonNode button9 = new ButtonNode();
        button9.renderer = new Renderer84();
        button9.setParent(group8);

        GroupNode group10 = new GroupNode();
        group10.renderer = new Renderer85();
        group10.setParent(group8);

        ImageNode image11 = new ImageNode();
        image11.renderer = new Renderer86();
        image11.setParent(group10);

        TextNode text12 = new TextNode();
        text12.renderer = new Renderer87();
        text12.setParent(group10);

        LayoutNodeKindI data13 = new LayoutNodeKindI();
        data13.renderer = new Renderer88();
        data13.setParent(group8);

        // custom14 has the same CustomNode9 type as custom4, but it sits one level deeper under
        // group8 and has its own renderer.
        CustomNode9 custom14 = new CustomNode9();
        custom14.renderer = new Renderer89();
        custom14.setParent(group8);

        GroupNode group15 = new GroupNode();
        group15.renderer = new Renderer90();
        group15.setParent(group8);

        ImageNode image16 = new ImageNode();
        image16.renderer = new Renderer91();
        image16.setParent(group15);

        TextNode text17 = new TextNode();
        text17.renderer = new Renderer92();
        text17.setParent(group15);

        TextNode text18 = new TextNode();
        text18.renderer = new Renderer93();
        text18.setParent(group15);

        ImageNode image19 = new ImageNode();
        image19.renderer = new Renderer94();
        image19.setParent(group15);

        // group20 is the second subgroup of group7. Like group8 it has a button, a data node and
        // an image-and-text group, but it adds a frame node between image24 and text26.
        GroupNode group20 = new GroupNode();
        group20.renderer = new Renderer95();
        group20.setParent(group7);

        ButtonNode button21 = new ButtonNode();
        button21.renderer = new Renderer96();
        button21.setParent(group20);

        LayoutNodeKindI data22 = new LayoutNodeKindI();
        data22.renderer = new DataBlobPrimary();
        data22.setParent(group20);

        GroupNode group23 = new GroupNode();
        group23.renderer = new Renderer97();
        group23.setParent(group20);

        ImageNode image24 = new ImageNode();
        image24.renderer = new Renderer98();
        image24.setParent(group23);

        FrameNode frame25 = new FrameNode();
        frame25.renderer = new Renderer99();
        frame25.setParent(group23);

        TextNode text26 = new TextNode();
        text26.renderer = new Renderer100();
        text26.setParent(group23);

        ImageNode image27 = new ImageNode();
        image27.renderer = new Renderer101();
        image27.setParent(group23);

        // custom28 is created last but is attached directly to root. That makes it a sibling of
        // group7, not part of group7's subtree.
        CustomNode11 custom28 = new CustomNode11();
        custom28.renderer = new Renderer102();
        custom28.setParent(root);

        // The outer b4z resource id goes here, not the b4x id that was given to container3.
        return new LayoutSpec(R.layout.b4z, root, context);
    }
}
