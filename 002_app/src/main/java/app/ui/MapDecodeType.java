/*
 * Singleton decode type for map results, named "map". ProtobufDecodeEventCoroutine reports this
 * name as decode_type when this decoder is used.
 */
package app.ui;

import java.util.Map;

public final class MapDecodeType implements ProtobufDecodeType<Map<String, ? extends Object>> {
   public static final MapDecodeType INSTANCE;
   public static final String NAME;

   static {
      MapDecodeType instance = new MapDecodeType();
      INSTANCE = instance;
      ReflectionUtils.simpleName(Map.class);
      NAME = "map";
   }

   @Override
   public final String getName() {
      return NAME;
   }
}
