/*
 * Zero-argument factory that returns a newly constructed SecureRandom on every call, using the
 * platform's default algorithm.
 */
package app.ui;

import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;

public final class SecureRandomSupplier extends Lambda implements Function0 {
   public SecureRandomSupplier() {
      super(0);
   }

   @Override
   public final SecureRandom invoke() {
      return new SecureRandom();
   }
}
