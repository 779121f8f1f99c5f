/*
 * Creates a TuxIconView from the owner's context showing a fixed icon resource, 28 dp by 28 dp
 * converted to pixels. Unlike TuxIconCreator, it leaves mirroring unset.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.jvm.functions.Function0;

public final class TuxIconFactory extends LambdaBase implements Function0<TuxIconView> {
  public final FlashTool owner;
  public TuxIconFactory(FlashTool owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  TuxIconView iconView = new TuxIconView(this.owner.context, null, 0, 6, null);
	TuxIconParams params = new TuxIconParams();
	params.resId = 2130773205;
	params.width = DimenUtils.toPixels(DpConverter.toFloat(28));
	params.height = DimenUtils.toPixels(DpConverter.toFloat(28));
    iconView.setTuxIcon(params);
    return iconView;
  }
}
