/*
 * Abstract base that holds one boolean flag, fixed when constructed.
 */
package app.ui;

public abstract class FlaggedResult {
    public final boolean flag;

    public FlaggedResult(final boolean flag) {
        this.flag = flag;
    }
}
