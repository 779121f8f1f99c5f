/*
 * Holds the shared default upload monitor, whose recorders keep nothing.
 */
package app.ui;

public final class MediaUploadMonitorHolder {

    public static final MediaUploadMonitorHolder INSTANCE = new MediaUploadMonitorHolder();

    public static final DefaultMediaUploadMonitor DEFAULT = new DefaultMediaUploadMonitor();
}
