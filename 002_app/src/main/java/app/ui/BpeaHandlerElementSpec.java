/*
 * Element spec for id R.id.t7f that holds a lazily built main-looper BPEAHandler from
 * MainHandlerFactory.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import online.lihon.tiktok.R;

public final class BpeaHandlerElementSpec extends GroupableElementSpecImpl {
  public final LazyValue handler = LazyKt.lazy(new MainHandlerFactory());

  public BpeaHandlerElementSpec() {
    super(R.id.t7f);
  }
}
