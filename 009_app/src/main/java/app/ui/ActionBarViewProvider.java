/*
 * Looks up one view by a fixed id in the call-room assem's content view each time it is invoked,
 * as a no-argument function.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionBarViewProvider extends Lambda<View> implements Function0<View> {
    public final CallRoomAssem $assem;

    public ActionBarViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final View invoke() {
        // findViewById yields null if no descendant has this id.
        return (View) ((UIAssem) this.$assem).getContentView().findViewById(2080636991);
    }
}
