/*
 * Mutable media data holder. Fields start null or zero, except tag, which starts empty rather than
 * null.
 */
package app.ui;

import java.util.List;

public final class MediaInfoHolder {
    public String title;
    public List<MediaItem> items;
    public Object extra;
    public String path;
    public long size;
    public String tag = "";
}
