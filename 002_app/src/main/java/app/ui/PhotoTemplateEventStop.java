/*
 * Single shared stop event that carries no data, so one instance serves everywhere.
 */
package app.ui;

public final class PhotoTemplateEventStop extends PhotoTemplateEvent {
    public static final PhotoTemplateEventStop INSTANCE = new PhotoTemplateEventStop();
}
