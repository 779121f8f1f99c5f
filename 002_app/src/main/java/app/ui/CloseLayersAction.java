/*
 * A no-argument callback that closes up to three layer handles, skipping any that are null: the
 * session's current handle, a layout layer and a layout layer config. It then detaches the handle
 * from the session.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayer;
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutLayerConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseLayersAction extends LambdaBase implements Function0 {
  public final LinkSession session;
  public final LinkMicLayoutLayer layer;
  public final LinkMicLayoutLayerConfig config;

  @Override
  public final Object invoke() {
    LinkSession ls = session;
    LayerHandle mHandle = ls.layerHandle;
    if (mHandle != null) {
      mHandle.close();
    }
    // The field is set to null even if it already was, so a second run does not close the same
    // handle again.
    ls.layerHandle = null;
    // The layer and its config are assigned to LayerHandle, so both types must be LayerHandle
    // subtypes.
    LayerHandle mHandle2 = layer;
    if (mHandle2 != null) {
      mHandle2.close();
    }
    LayerHandle mHandle3 = config;
    if (mHandle3 != null) {
      mHandle3.close();
    }
    return Unit.INSTANCE;
  }

  public CloseLayersAction(LinkSession session, LinkMicLayoutLayer layer, LinkMicLayoutLayerConfig config) {
    super(0);
    this.session = session;
    this.layer = layer;
    this.config = config;
  }
}
