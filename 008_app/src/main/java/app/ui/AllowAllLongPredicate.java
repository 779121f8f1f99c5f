/*
 * Accepts every Long, and isLocked always reports false.
 */
package app.ui;

public final class AllowAllLongPredicate implements LiquifyStateProvider {
    @Override
    public boolean test(Long aLong) {
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
