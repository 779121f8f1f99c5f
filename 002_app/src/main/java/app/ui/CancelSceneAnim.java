/*
 * Cancel listener that cancels the first and second animations of an AnimHolderPair, skipping
 * either one that is null.
 */
package app.ui;

public final class CancelSceneAnim implements CancelListener2 {
    public final AnimHolderPair holder;
    public CancelSceneAnim(AnimHolderPair holder) {
        this.holder = holder;
    }

    @Override
    public final void onCancel() {
        if (holder.first != null) {
            holder.first.cancel();
        }

        if (holder.second != null) {
            holder.second.cancel();
        }
    }
}
