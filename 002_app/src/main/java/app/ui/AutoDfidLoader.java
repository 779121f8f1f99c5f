/*
 * Lazily fetches a dfid as a String, or null, for PrivacyValueReader's unidfid lookup.
 */
package app.ui;

import com.bytedance.pumbaa.utility.dfid.AutoDFIDManager;

import kotlin.jvm.functions.Function0;

public final class AutoDfidLoader extends LambdaBase implements Function0 {
  @Override
  public final Object invoke() {
    if (BpeaFlags.dfidAvailable.get()) {
      try {
        if (AutoDFIDManager.LIZIZ) {
          Integer dfid = AutoDFIDManager.LIZ(8600001);
          return dfid != null ? dfid.toString() : null;
        }
        return null;
      } catch (LinkageError e) {
        BpeaFlags.dfidAvailable.set(false);
      } catch (Throwable t) { /* swallow */ }
    }
    return null;
  }

  public AutoDfidLoader() {
    super(0);
  }
}
