/*
 * Exposes a lazily read integer setting as a static boolean check.
 */
package app.ui;

public final class Top1CardRealShowMobFixHolder {
  final public static boolean isRealShowMobFixDisabled() {
      // Returns true when the value is 0, which includes the fallback when the setting read fails.
      return ((Number) Top1CardRealShowMobFixHolder.realShowMobFixLazy.getValue()).intValue() == 0;
  }

  final public static LazyValue realShowMobFixLazy;
  static  {
    realShowMobFixLazy = LazyFactory.create(new Top1CardRealShowMobFixSetting());
  }
}
