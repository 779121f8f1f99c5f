/*
 * An ExtraViewType whose viewType is supplied by the caller rather than fixed.
 */
package app.ui;

public final class SizedExtraViewType extends ExtraViewType {
    public SizedExtraViewType(int viewType) {
        super(viewType);
    }
}
