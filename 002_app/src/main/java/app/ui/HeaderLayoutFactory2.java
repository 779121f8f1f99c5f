/*
 * Builds a three-node graph: headerNode2 is created first and passed to LayoutSpec, while the
 * input and switch nodes, each given their own binder, link to it through addChild.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class HeaderLayoutFactory2 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        ViewNode headerNode2 = new HeaderNode2();
        headerNode2.binder = new HeaderTextBinder();
        ViewNode inputNode = new InputNode();
        inputNode.binder = new InputBinder();
        inputNode.addChild(headerNode2);
        ViewNode switchNode2 = new SwitchNode2();
        switchNode2.binder = new SwitchBinder();
        switchNode2.addChild(headerNode2);
        return new LayoutSpec(R.layout.axo, headerNode2, context);
    }
}
