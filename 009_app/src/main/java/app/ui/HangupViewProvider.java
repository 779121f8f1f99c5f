/*
 * Returns the view under a fixed id in the captured call-room assem's content view, searched
 * afresh on every call.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HangupViewProvider extends Lambda<View> implements Function0<View> {
    public final CallRoomAssem $assem;

    public HangupViewProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final View invoke() {
        // getContentView() has no null check, so a null content view throws.
        return (View) ((UIAssem) this.$assem).getContentView().findViewById(2080637213);
    }
}
