/*
 * Looks up the TuxTextView under a fixed id in the captured assem's content view whenever it is
 * invoked.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DurationTextViewProvider extends Lambda<TuxTextView> implements Function0<TuxTextView> {
    public final CallRoomAssem $assem;

    public DurationTextViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final TuxTextView invoke() {
        // Gives null if there is no such view, and a different view type at that id throws on the
        // cast.
        return (TuxTextView) ((UIAssem) this.$assem).getContentView().findViewById(2080637335);
    }
}
