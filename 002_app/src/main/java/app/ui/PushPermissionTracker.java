package app.ui;

/**
 * Tracks clicks on the push-permission setting guide.
 */
public final class PushPermissionTracker {

   /**
    * A shared instance. trackGuideClick is static, so it does not need this instance.
    */
   public static final PushPermissionTracker INSTANCE = new PushPermissionTracker();

   /**
    * Track the push-permission guide click event.
    *
    * @param enterFrom  origin page identifier
    * @param popupType  type of popup
    * @param autoDismiss whether the guide auto-dismissed
    */
   public static void trackGuideClick(String enterFrom, String popupType, boolean autoDismiss) {
      // Build params map
      ParamBuilder builder = new ParamBuilder();
      builder.putString("enter_from", enterFrom);
      // Unlike putString, putObject takes the value first and the key second.
      builder.putObject(autoDismiss, "auto_dismiss");
      builder.putString("popup_type", popupType);

      // Send the event
      EventTracker2.sendEvent("push_permission_setting_guide_click", builder.values);
   }
}
