/*
 * Holds a card slot source and reports the same id, zero, for every instance.
 */
package app.ui;

public class CommerceItemWrapper implements CommerceItem {
    public final ExplanationCardSlotBase<PinCardView2> itemsSource;

    public CommerceItemWrapper(ExplanationCardSlotBase<PinCardView2> itemsSource) {
        this.itemsSource = itemsSource;
    }

    @Override
    public int id() {
        return 0;
    }
}
