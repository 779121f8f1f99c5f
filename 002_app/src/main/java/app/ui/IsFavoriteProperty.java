/*
 * Property reference for isFavorite on SeriesDetailState, which reads the field directly from the
 * receiver.
 */
package app.ui;

public final class IsFavoriteProperty extends PropertyReferenceBase {
    public static final IsFavoriteProperty INSTANCE = new IsFavoriteProperty();

    public IsFavoriteProperty() {
        super(SeriesDetailState.class, "isFavorite", "isFavorite()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        // A receiver that is not a SeriesDetailState throws ClassCastException here.
        return ((SeriesDetailState) state).isFavorite;
    }
}
