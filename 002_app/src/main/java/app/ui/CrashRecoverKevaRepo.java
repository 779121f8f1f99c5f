/*
 * Supplies the Keva repository named c2pa_crash_recover_keva, so opening it can be deferred behind
 * a lazy value.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class CrashRecoverKevaRepo extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    return Keva.getRepo("c2pa_crash_recover_keva");
  }

  public CrashRecoverKevaRepo() {
    super(0);
  }
}
