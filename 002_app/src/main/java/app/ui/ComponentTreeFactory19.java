/*
 * Builds the R.layout.cxy tree. Its root is an InnerPushPullUpLayoutFactory instance, assignable
 * here to ViewNode and handled by Tree19RootHandler, with one ButtonNode2 child attached beneath
 * it.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory19 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode innerPushPullUpLayoutFactory = new InnerPushPullUpLayoutFactory();

        innerPushPullUpLayoutFactory.handler = new Tree19RootHandler();
        ViewNode button2 = new ButtonNode2();

        button2.handler = new Tree19ButtonHandler();
        button2.attachTo(innerPushPullUpLayoutFactory);
        return new LayoutSpec(R.layout.cxy, innerPushPullUpLayoutFactory, layoutContext);
    }
}
