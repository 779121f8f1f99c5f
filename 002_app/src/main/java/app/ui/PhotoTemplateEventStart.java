/*
 * Single shared start event that carries no data, so one instance serves everywhere.
 */
package app.ui;

public final class PhotoTemplateEventStart extends PhotoTemplateEvent {
    public static final PhotoTemplateEventStart INSTANCE = new PhotoTemplateEventStart();
}
