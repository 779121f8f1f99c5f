/*
 * Adapter base that reports zero rows whenever getBasicItemCount is 0, and otherwise the
 * superclass count.
 */
package app.ui;

public abstract class BaseModeratorAdapter extends BaseRecyclerAdapter {
    public ManageListFragmentRef fragmentHolder;
    public ModeratorAdapterHolder adapterHolder;

    @Override
    public final int getItemCount() {
        return getBasicItemCount() == 0 ? 0 : super.getItemCount();
    }
}
