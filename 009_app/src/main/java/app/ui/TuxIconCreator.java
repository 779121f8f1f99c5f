/*
 * Creates a TuxIconView from the owner's context showing a fixed icon resource, 28 dp square
 * converted to pixels and drawn mirrored. TuxIconFactory builds a similar icon with another
 * resource and no mirroring.
 */
package app.ui;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.jvm.functions.Function0;

public final class TuxIconCreator extends LambdaBase implements Function0<TuxIconView> {
  public final TuxIconOwner owner;
  public TuxIconCreator(TuxIconOwner owner) { super(0); this.owner = owner; }
  @Override public final Object invoke() {
  TuxIconView iconView = new TuxIconView(this.owner.context, null, 0, 6, null);
	TuxIconParams params = new TuxIconParams();
	params.resId = 2130773199;
	params.width = DimenUtils.toPixels(DpConverter.toFloat(28));
	params.height = DimenUtils.toPixels(DpConverter.toFloat(28));
	params.mirrored = true;
    iconView.setTuxIcon(params);
    return iconView;
  }
}
