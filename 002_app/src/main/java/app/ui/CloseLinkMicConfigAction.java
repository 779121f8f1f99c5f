/*
 * A no-argument callback that closes the LinkMicConfig given at construction and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseLinkMicConfigAction extends LambdaBase implements Function0 {
  public final LinkMicConfig config;

  @Override
  public final Object invoke() {
    // There is no null check, so a null config throws NullPointerException here.
    config.close();
    return Unit.INSTANCE;
  }

  public CloseLinkMicConfigAction(LinkMicConfig cfg) {
    super(0);
    this.config = cfg;
  }
}
