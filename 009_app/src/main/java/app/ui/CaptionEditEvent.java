/*
 * Field-less BaseEvent subtype; callers share its static INSTANCE object.
 */
package app.ui;

public final class CaptionEditEvent extends BaseEvent {
    public static final CaptionEditEvent INSTANCE = new CaptionEditEvent();
}
