/*
 * Runs when a fling ends: on true, it asks the owner's settle scroller to settle the target along
 * the owner's axis, chaining FlingFallbackCallback, and sets state 0 at once when no settle
 * starts.
 */
package app.ui;

// on fling settle end
public final class FlingSettleCallback implements ResultCallback33 {

    public final NestedScrollLayout owner;
    public final NestedScrollTarget target;

    public FlingSettleCallback(NestedScrollLayout owner, NestedScrollTarget target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onResult(boolean scrallable) {
        if (scrallable) {
            if (!owner.settleScroller.settle(target, owner.vertical, new FlingFallbackCallback(this))) {
                owner.setScrollState(0);
            }
        }
    }
}
