/*
 * Zero-argument supplier that returns a new InspirationCardConfigRegistrar on every invoke call,
 * so callers never share an instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.fyp.inspiration.InspirationCardConfigRegistrar;

import kotlin.jvm.functions.Function0;

public final class InspirationCardConfigRegistrarFactory extends Lambda implements Function0<InspirationCardConfigRegistrar> {
   public InspirationCardConfigRegistrarFactory() {
      super(0);
   }

   @Override
   public final InspirationCardConfigRegistrar invoke() {
      return new InspirationCardConfigRegistrar();
   }
}
