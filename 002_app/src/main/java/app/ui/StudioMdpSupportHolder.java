/*
 * Exposes a lazily read boolean search setting as a static check.
 */
package app.ui;

public final class StudioMdpSupportHolder {
  /**
   * Casts the lazy value to Boolean, as StudioMdpSupportSetting returns.
   */
  final public static boolean isStudioMdpSupported() {
      return ((Boolean) StudioMdpSupportHolder.studioMdpLazy.getValue()).booleanValue();
  }

  final public static LazyValue studioMdpLazy;
  static  {
    studioMdpLazy = LazyFactory.create(new StudioMdpSupportSetting());
  }
}
