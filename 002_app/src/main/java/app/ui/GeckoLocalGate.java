package app.ui;

import com.ss.android.ugc.aweme.requesttask.idle.GeckoLocalRequestV2;

// Gate: true when the Gecko-delete flag is enabled and PushStateGate.check
// passes for a GeckoLocalRequestV2.
public final class GeckoLocalGate {

  public static boolean check() {
    // The request is built even when the flag is disabled. Only the check is skipped.
    GeckoLocalRequestV2 request = new GeckoLocalRequestV2();
    return GeckoDeleteFlagHolder.isEnabled() && PushStateGate.check(request);
  }
}
