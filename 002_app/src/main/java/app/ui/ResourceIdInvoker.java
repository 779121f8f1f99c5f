/*
 * Two-argument function object that reports a template's resource id and its preload flag to a
 * ResourceCallback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceIdInvoker extends LambdaBase implements Function2 {
  public final MixAsset template;
  public final boolean preload;

  public ResourceIdInvoker(MixAsset template, boolean preload) {
    super(2);
    this.template = template;
    this.preload = preload;
  }

  @Override
  public final Object invoke(Object target, Object response) {
    invoke0((ResourceCallback) target);
    return Unit.INSTANCE;
  }

  private void invoke0(ResourceCallback callback) {
    callback.onResult(template.asset.getResource_id(), preload);
  }
}
