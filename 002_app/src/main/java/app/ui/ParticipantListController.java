/*
 * Adapter that sends a copy of each submitted list to an async differ built with an invite diff
 * callback, along with a runnable bound to itself.
 */
package app.ui;

import Y.ARunnableS114S0100000_18_I1;

import java.util.List;

public final class ParticipantListController extends BaseTypeAdapter {
    public final ItemListDiffer<Object> asyncList = new ItemListDiffer<>(this, new InviteDiffCallback());

    @Override
    public final void submitList(List<?> items) {
        this.asyncList.submit(ListUtils.copyList(items), new ARunnableS114S0100000_18_I1(this, 94));
    }
}
