/*
 * Supplies a fresh, insertion-ordered parameter map on every call, holding the single entry
 * "is_page" set to "1".
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DefaultPageParams extends LambdaBase implements Function0<Map<String, ? extends String>> {
   public DefaultPageParams() {
      super(0);
   }

   @Override
   public final Object invoke() {
      HashMap params = new LinkedHashMap();
      params.put("is_page", "1");
      return params;
   }
}
