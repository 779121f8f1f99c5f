/*
 * Wraps ParamsEnricher.mobSearchResultShow as a two-argument function: invoke casts both arguments
 * to Map, passes them on in the same order and returns Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobSearchResultShowRef extends FunctionReferenceBase implements Function2<Map<String, ? extends String>, Map<String, ? extends String>, Unit> {
   public MobSearchResultShowRef(ParamsEnricher enricher) {
      super(2, enricher, ParamsEnricher.class, "mobSearchResultShow", "mobSearchResultShow(Ljava/util/Map;Ljava/util/Map;)V", 0);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Map firstParams = (Map)o;
      Map secondParams = (Map)o1;
      ParamsEnricher.mobSearchResultShow(firstParams, secondParams);
      return Unit.INSTANCE;
   }
}
