package app.ui;

import com.ss.android.ugc.aweme.requesttask.idle.GeckoCustomRequest;

// Gate: true when PushStateGate.check passes for the request.
public final class GeckoCustomGate {

  public static boolean check() {
    // A new request object is created on every call to check.
    return PushStateGate.check(new GeckoCustomRequest());
  }
}
