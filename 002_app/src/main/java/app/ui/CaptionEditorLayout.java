/*
 * Builds four nodes per call: a root plus three nodes that each link straight to it through
 * addChild. Root, a layout resource id and the context are then wrapped in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CaptionEditorLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ButtonNode2();
    root.binder = new ComposerRootStyle();
    ViewNode input = new ComposerNode2();
    input.binder = new ComposerTextNode();
    input.addChild(root);
    ViewNode icon = new TextNode();
    icon.binder = new ComposerIconNode();
    icon.addChild(root);
    ViewNode submit = new TuxSpinnerCreator();
    submit.binder = new ComposerLabelNode();
    submit.addChild(root);
    return new LayoutSpec(R.layout.cxx, root, context);
  }
}
