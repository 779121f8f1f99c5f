/*
 * Creates a ThemedContext from the fragment's activity and a fixed style resource each time it is
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallDialogBuilderProvider extends Lambda<ThemedContext> implements Function0<ThemedContext> {
    public final CallRoomDialogFragment this$0;

    public CallDialogBuilderProvider(CallRoomDialogFragment callRoomDialogFragment) {
        super(0);
        this.this$0 = callRoomDialogFragment;
    }

    @Override
    public final ThemedContext invoke() {
        // requireActivity() throws IllegalStateException when the fragment is not attached to an
        // activity.
        return new ThemedContext(this.this$0.requireActivity(), 2131886954);
    }
}
