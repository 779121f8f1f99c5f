/*
 * Collector that copies a boolean value into the edit container dialog's data channel under the
 * EnableDoneEvent key. It takes the value from the holder argument and ignores the first argument.
 * Nothing is written when the dialog has no data channel.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveDialogFragment;
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.shell.EnableDoneEvent;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.page.FullyCustomizedBoardItemEditContainerDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EnableDoneEventAction extends Lambda implements Function2 {
    public final FullyCustomizedBoardItemEditContainerDialog dialog;

    public EnableDoneEventAction(FullyCustomizedBoardItemEditContainerDialog fullyCustomizedBoardItemEditContainerDialog) {
        super(2);
        this.dialog = fullyCustomizedBoardItemEditContainerDialog;
    }

    @Override
    public Object invoke(Object str, Object holder) {
        Object value = ((ValueHolder5) holder).value;
        LiveDialogFragment dialogFragment = this.dialog;
        // The holder's value must be a non-null Boolean, or the cast or unboxing throws.
        boolean booleanValue = (Boolean) value;
        DataChannel dataChannel = dialogFragment.dataChannel;
        // A null channel skips the write without any error.
        if (dataChannel != null) {
            dataChannel.put(EnableDoneEvent.class, booleanValue);
        }
        return Unit.INSTANCE;
    }
}
