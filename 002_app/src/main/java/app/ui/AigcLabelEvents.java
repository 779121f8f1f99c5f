/*
 * Builds and logs two analytics events for the aigc label info panel. Each event copies the same
 * seven fields from an AigcLabelParams and adds one event-specific value. A null params object is
 * accepted: every copied field is then passed as null to the builder, and only the extra value is
 * filled from the caller. The field copies are written out in both methods, so a new shared field
 * has to be added to each one.
 */
package app.ui;

public final class AigcLabelEvents {
  public static final AigcLabelEvents INSTANCE = new AigcLabelEvents();

  public static void dismissInfoPanel(AigcLabelParams eventParams, String exitMethod) {
    ParamBuilder builder = new ParamBuilder();
    builder.putEncoded("enter_from", eventParams != null ? eventParams.enterFrom : null);
    // aigc_label_type is an Integer, so it goes through putObject, which takes the value first and
    // the key second, the reverse of putEncoded.
    builder.putObject(eventParams != null ? eventParams.aigcLabelType : null, "aigc_label_type");
    builder.putEncoded("group_id", eventParams != null ? eventParams.groupId : null);
    builder.putEncoded("user_id", eventParams != null ? eventParams.userId : null);
    builder.putEncoded("country_code", eventParams != null ? eventParams.countryCode : null);
    builder.putEncoded("aigc_creation_source", eventParams != null ? eventParams.creationSource : null);
    builder.putEncoded("aigc_creation_channel", eventParams != null ? eventParams.creationChannel : null);
    builder.putEncoded("exit_method", exitMethod);
    EventTracker2.logEvent("dismiss_aigc_info_panel", builder.values);
  }

  public static void clickLearnMore(AigcLabelParams eventParams, int learnMoreType) {
    ParamBuilder builder = new ParamBuilder();
    builder.putEncoded("enter_from", eventParams != null ? eventParams.enterFrom : null);
    builder.putObject(eventParams != null ? eventParams.aigcLabelType : null, "aigc_label_type");
    builder.putEncoded("group_id", eventParams != null ? eventParams.groupId : null);
    builder.putEncoded("user_id", eventParams != null ? eventParams.userId : null);
    builder.putEncoded("country_code", eventParams != null ? eventParams.countryCode : null);
    builder.putEncoded("aigc_creation_source", eventParams != null ? eventParams.creationSource : null);
    builder.putEncoded("aigc_creation_channel", eventParams != null ? eventParams.creationChannel : null);
    builder.putInt(learnMoreType, "learn_more_type");
    EventTracker2.logEvent("click_aigc_toggle_learn_more", builder.values);
  }
}
