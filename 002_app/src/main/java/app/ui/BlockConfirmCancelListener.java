/*
 * Reports a block_confirm event with target cancel when the dialog it is attached to is cancelled.
 * The event is tagged with the enter_from value given at construction.
 */
package app.ui;

import android.content.DialogInterface;

public final class BlockConfirmCancelListener implements DialogInterface.OnCancelListener {
    public final String enterFrom;

    public BlockConfirmCancelListener(String str) {
        this.enterFrom = str;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("enter_from", this.enterFrom);
        paramBuilder.putEncoded("target", "cancel");
        // The builder's values map is the parameter set handed to the tracker.
        EventTracker2.track("block_confirm", paramBuilder.values);
    }
}
