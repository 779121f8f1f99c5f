/*
 * Back-press callback that delegates to the owning AlphaVideoScene and always reports the press as
 * consumed.
 */
package app.ui;

public final class BackPressHandler6 implements BackPressCallback {
    public final AlphaVideoScene owner;

    public BackPressHandler6(AlphaVideoScene owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onBackPressed() {
        owner.handleBack();
        return true;
    }
}
