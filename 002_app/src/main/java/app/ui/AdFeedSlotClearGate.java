/*
 * Exposes a boolean switch whose value comes lazily from an AdFeedSlotClearSetting instance.
 */
package app.ui;

public final class AdFeedSlotClearGate {
  public static final LazyValue lazyValue = LazyFactory.lazy(new AdFeedSlotClearSetting());

  public static boolean isAdFeedSlotClearEnabled() {
    return (Boolean) lazyValue.getValue();
  }
}
