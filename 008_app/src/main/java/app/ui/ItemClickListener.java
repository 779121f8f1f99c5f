/*
 * Forwards the item of each selection event to the FloatFeatureProperty this listener was built
 * for, through select.
 */
package app.ui;

public final class ItemClickListener implements ItemSelectListener {
    public final FloatFeatureProperty item;

    public ItemClickListener(FloatFeatureProperty item) {
        this.item = item;
    }

    @Override
    public void onItemSelected(ItemSelectEvent event) {
        item.select(event.item);
    }
}
