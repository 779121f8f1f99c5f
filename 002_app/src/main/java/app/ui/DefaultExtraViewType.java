/*
 * An ExtraViewType fixed at viewType 12, used as AvatarStackBuilder's default.
 */
package app.ui;

public final class DefaultExtraViewType extends ExtraViewType {
    public DefaultExtraViewType() {
        super(12);
    }
}
