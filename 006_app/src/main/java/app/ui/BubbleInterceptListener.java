/*
 * Logs each intercepted bubble event through the home-tab bubble helper; the show, hide and
 * dismiss callbacks do nothing.
 */
package app.ui;

public final class BubbleInterceptListener implements InterceptListener {
   public final void onDismiss() {
   }

   public final void onHide() {
   }

   public final void onIntercepted(InterceptEvent event) {
      StringBuilder message = StringBuilderUtils.obtain();
      message.append("onIntercepted: ");
      message.append(event);
      HomeTabBubbleHelper.logMessage(StringBuilderUtils.toStringAndRelease(message));
   }

   public final void onShow() {
   }
}
