/*
 * Builds a two-level tree per call, a group root with slider and button nodes all linked directly
 * to it. It returns root, a layout resource id and the context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class VideoControlsLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new GroupNode();
    root.binder = new BackgroundStyle2();
    ViewNode slider = new SliderNode();
    slider.binder = new SliderStyle();
    slider.addChild(root);
    ViewNode row = new ButtonNode2();
    row.binder = new ToggleNode();
    row.addChild(root);
    ViewNode group = new ButtonNode();
    group.binder = new ToggleStyle();
    group.addChild(root);
    ViewNode footer = new ButtonNode2();
    footer.binder = new ClickNode();
    footer.addChild(root);
    return new LayoutSpec(R.layout.e_1, root, context);
  }
}
