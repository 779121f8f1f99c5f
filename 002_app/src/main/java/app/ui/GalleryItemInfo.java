/*
 * Plain data holder for a gallery item; enabled defaults to TRUE and the other fields default to
 * null.
 */
package app.ui;

public final class GalleryItemInfo extends BaseItemInfo {
    public String tag;
    public String label;
    public String description;
    public Boolean enabled = Boolean.TRUE;
    public Integer position;
}
