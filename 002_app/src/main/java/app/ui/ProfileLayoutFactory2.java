/*
 * Builds the node tree for one profile layout and returns it with R.layout.b4q. The variable
 * toolbar22, a HeaderNode, is the actual root passed to LayoutSpec, while root22 is only its first
 * child and root_cover22 its second. Under root22 sit a header container, a flipper container, a
 * button and a list. The header nests back, right and date groups, reaching down to right_icon22
 * five levels below the root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProfileLayoutFactory2 implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext layoutContext) {
        ViewNode toolbar22 = new HeaderNode();
        toolbar22.binder = new ProfileBinder01();
        ViewNode root22 = new ContainerNode();
        root22.binder = new ProfileBinder02();
        toolbar22.addChild(root22);
        ViewNode header22 = new ContainerNode();
        header22.binder = new ProfileBinder03();
        root22.addChild(header22);
        ViewNode back22 = new StackNode();
        back22.binder = new ProfileBinder04();
        header22.addChild(back22);
        ViewNode back_icon22 = new TextNode();
        back_icon22.binder = new ProfileBinder05();
        back22.addChild(back_icon22);
        ViewNode back_label22 = new ButtonNode();
        back_label22.binder = new ProfileBinder06();
        back22.addChild(back_label22);
        // right22 is added to back22, not header22, so it and its icon and label sit inside the
        // back stack beside back_icon22 and back_label22.
        ViewNode right22 = new ContainerNode();
        right22.binder = new ProfileBinder07();
        back22.addChild(right22);
        ViewNode right_icon22 = new ImageNode();
        right_icon22.binder = new ProfileBinder08();
        right22.addChild(right_icon22);
        ViewNode right_label22 = new TextNode();
        right_label22.binder = new ProfileBinder09();
        right22.addChild(right_label22);
        ViewNode date22 = new ContainerNode();
        date22.binder = new ProfileBinder10();
        header22.addChild(date22);
        ViewNode date_icon22 = new ImageNode();
        date_icon22.binder = new ProfileBinder11();
        date22.addChild(date_icon22);
        ViewNode flipper22 = new ContainerNode();
        flipper22.binder = new ProfileBinder12();
        root22.addChild(flipper22);
        ViewNode flipper_child22 = new FrameNode3();
        flipper_child22.binder = new ProfileBinder13();
        flipper22.addChild(flipper_child22);
        ViewNode book_online_button22 = new ButtonNode2();
        book_online_button22.binder = new ProfileBinder14();
        root22.addChild(book_online_button22);
        ViewNode contain22 = new ListNode();
        contain22.binder = new ProfileBinder15();
        root22.addChild(contain22);
        // Attached to toolbar22 after the whole root22 subtree is built, making it the last child
        // of the tree root.
        ViewNode root_cover22 = new PlaceholderNode();
        root_cover22.binder = new ProfileBinder16();
        toolbar22.addChild(root_cover22);
        return new LayoutSpec(R.layout.b4q, toolbar22, layoutContext);
    }
}
