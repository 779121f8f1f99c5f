/*
 * Creates a two-node tree, a root and one progress node linked to it, and returns root with a
 * layout resource id and the context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class EmptyStateLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ImmersiveGestureMonitorFactory();
    root.binder = new ProgressStyle3();
    ViewNode progress = new ProgressBarNode();
    progress.binder = new ProgressLabelNode();
    progress.addChild(root);
    return new LayoutSpec(R.layout.fjp, root, context);
  }
}
