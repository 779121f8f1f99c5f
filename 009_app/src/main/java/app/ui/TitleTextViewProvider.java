/*
 * Finds the TuxTextView under a fixed id in the captured assem's content view whenever it is
 * invoked.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleTextViewProvider extends Lambda<TuxTextView> implements Function0<TuxTextView> {
    public final CallRoomAssem $assem;

    public TitleTextViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final TuxTextView invoke() {
        // Returns null when the view is absent, and a different view class at that id makes the
        // cast throw.
        return (TuxTextView) ((UIAssem) this.$assem).getContentView().findViewById(2131400009);
    }
}
