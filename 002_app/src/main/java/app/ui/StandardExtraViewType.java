/*
 * An ExtraViewType fixed at viewType 72, with a public no-argument constructor.
 */
package app.ui;

public final class StandardExtraViewType extends ExtraViewType {
    public StandardExtraViewType() {
        super(72);
    }
}
