/*
 * Returns its SearchPageState argument unchanged, null included, through a single shared stateless
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction413 implements Function1<SearchPageState, SearchPageState> {
   public static final IdentityFunction413 INSTANCE = new IdentityFunction413();

   @Override
   public final SearchPageState invoke(SearchPageState value) {
      return value;
   }
}
