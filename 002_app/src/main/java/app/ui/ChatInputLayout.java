/*
 * Builds six nodes per call: card and section link to root, row and slot link to section, and
 * holder links to slot, giving a four-deep chain. Root, a layout id and the context go into the
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ChatInputLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ButtonNode2();
    root.binder = new ComposerStyle();
    ViewNode card = new SeekBarNode();
    card.binder = new SeekBarStyle2();
    card.addChild(root);
    ViewNode section = new GroupNode();
    section.binder = new VolumeNode();
    section.addChild(root);
    ViewNode row = new ButtonNode();
    row.binder = new VolumeIconNode();
    row.addChild(section);
    ViewNode slot = new StackNode();
    slot.binder = new VolumeStackNode();
    slot.addChild(section);
    ViewNode holder = new MeterNode();
    holder.binder = new MeterStyle();
    holder.addChild(slot);
    return new LayoutSpec(R.layout.v3, root, context);
  }
}
