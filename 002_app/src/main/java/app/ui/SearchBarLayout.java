/*
 * Builds a two-level tree per call, a container root with grid, text and image nodes linked
 * straight to it. It returns root with a layout resource id and the context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SearchBarLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new SearchBarRootBinder();
    ViewNode grid = new GridNode();
    grid.binder = new GridStyle();
    grid.addChild(root);
    ViewNode footer = new TextNode();
    footer.binder = new TextStyle4();
    footer.addChild(root);
    ViewNode overlay = new ImageNode();
    overlay.binder = new ImageStyle2();
    overlay.addChild(root);
    return new LayoutSpec(R.layout.f0t, root, context);
  }
}
