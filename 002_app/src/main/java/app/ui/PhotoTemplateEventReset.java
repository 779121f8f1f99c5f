/*
 * Single shared reset event that carries no data, so one instance serves everywhere.
 */
package app.ui;

public final class PhotoTemplateEventReset extends PhotoTemplateEvent {
    public static final PhotoTemplateEventReset INSTANCE = new PhotoTemplateEventReset();
}
