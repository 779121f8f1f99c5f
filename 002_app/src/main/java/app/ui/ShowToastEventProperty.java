/*
 * Property reference for showToastEvent on SeriesDetailState. Its get casts the receiver and
 * returns the showToastEvent field directly.
 */
package app.ui;

public final class ShowToastEventProperty extends PropertyReferenceBase {

    public static final ShowToastEventProperty INSTANCE = new ShowToastEventProperty();
    public ShowToastEventProperty() {
        super(SeriesDetailState.class, "showToastEvent", "getShowToastEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SeriesDetailState) state).showToastEvent;
    }
}
