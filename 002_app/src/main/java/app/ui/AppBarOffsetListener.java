/*
 * Records each app bar offset change in the owning NestedOffsetHelper's offset field, which the
 * offset animation reads every frame.
 */
package app.ui;

public final class AppBarOffsetListener implements ItemActionListener {
    public final NestedOffsetHelper owner;

    public AppBarOffsetListener(NestedOffsetHelper nestedOffsetHelper) {
        owner = nestedOffsetHelper;
    }

    @Override
    public final void onAppBarOffsetChanged(AppBarLayoutHost appBarLayout, int i) {
        owner.offset = i;
    }
}
