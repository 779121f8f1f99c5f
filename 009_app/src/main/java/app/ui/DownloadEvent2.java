/*
 * Field-less BaseEvent subtype; the static INSTANCE serves as a reusable marker.
 */
package app.ui;

public final class DownloadEvent2 extends BaseEvent {
    public static final DownloadEvent2 INSTANCE = new DownloadEvent2();
}
