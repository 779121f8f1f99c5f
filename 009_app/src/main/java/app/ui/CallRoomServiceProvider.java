/*
 * Factory function that constructs a new IMCallRoomServiceImpl on every invocation, so callers
 * never share an instance through it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.service.IMCallRoomServiceImpl;

import kotlin.jvm.functions.Function0;

public final class CallRoomServiceProvider extends Lambda implements Function0<IMCallRoomServiceImpl> {
    public CallRoomServiceProvider() { super(0); }
    @Override
    public IMCallRoomServiceImpl invoke() { return new IMCallRoomServiceImpl(); }
}
