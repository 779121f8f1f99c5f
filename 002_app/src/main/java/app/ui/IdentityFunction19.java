/*
 * Single shared Function1 whose invoke hands back its argument as is, null included, reached
 * through INSTANCE.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * 恒等函数（Identity Function）：始终返回传入的值。
 */
public final class IdentityFunction19 implements Function1<Object, Object> {
   public static final IdentityFunction19 INSTANCE = new IdentityFunction19();

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
