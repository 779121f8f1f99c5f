/*
 * Holds the lazily loaded flag that controls clearing inbox pods on switch.
 */
package app.ui;

public final class ClearInboxPodsFixHolder {
   public static final LazyValue clearInboxPodsFix = LazyFactory.create(new ClearInboxPodsFixLoader());
}
