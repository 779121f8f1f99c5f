/*
 * Returns its GeneralPageHolder argument unchanged, null included, through a single shared
 * stateless INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction116 implements Function1<GeneralPageHolder, GeneralPageHolder> {
   public static final IdentityFunction116 INSTANCE = new IdentityFunction116();

   @Override
   public final GeneralPageHolder invoke(GeneralPageHolder value) {
      return value;
   }
}
