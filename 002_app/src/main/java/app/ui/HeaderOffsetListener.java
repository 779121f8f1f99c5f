/*
 * Stores each app bar offset change in the holder's lastOffset field and ignores the layout
 * argument.
 */
package app.ui;

public final class HeaderOffsetListener implements ItemActionListener {
    public final AppBarBehaviorHolder owner;

    public HeaderOffsetListener(AppBarBehaviorHolder appBarBehaviorHolder) {
        owner = appBarBehaviorHolder;
    }

    @Override
    public final void onAppBarOffsetChanged(AppBarLayoutHost abl, int i) {
        owner.lastOffset = i;
    }
}
