package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.widget.LiveNearbyReturnBackWidget;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new LiveNearbyReturnBackWidget on every invoke.
 */
public final class NearbyReturnWidgetFactory implements Function0 {
  @Override
  public Object invoke() {
    // Reads a static of LivePlayFragment, which initializes that class.
    String str = LivePlayFragment._pnsPageId;
    return new LiveNearbyReturnBackWidget();
  }
}
