/*
 * Fetches the CallComponents object registered for the assem under the "CallComponents" key and
 * fails fast when none is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallComponentsProvider extends Lambda<CallComponents> implements Function0<CallComponents> {
    public final CallRoomAssem $assem;

    public CallComponentsProvider(CallRoomAssem callRoomAssem) {
        super(0);
        this.$assem = callRoomAssem;
    }

    @Override
    public final CallComponents invoke() {
        Object dependency = LifecycleBinder.getDependency(this.$assem, "CallComponents");
        if (dependency != null) {
            return (CallComponents) dependency;
        }
        // A missing dependency throws IllegalArgumentException instead of returning null, and an
        // object of another type fails the cast.
        throw new IllegalArgumentException("null dependencies");
    }
}
