/*
 * Character filter whose verdict ignores the index and text and reports the shared context's
 * enabled flag at call time.
 */
package app.ui;

public final class ExtendedFlagFilterL implements ExtendedCharFilter {

    public final CapsuleContext state;

    public ExtendedFlagFilterL(CapsuleContext state) {
        this.state = state;
    }

    @Override
    public final boolean accept(int index, CharSequence sequence) {
        return state.enabled;
    }
}
