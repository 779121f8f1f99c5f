/*
 * Implements a two-argument suspend block that takes a Boolean and returns it as its result,
 * wrapped in trace sections. invoke uses create to build a fresh instance holding the argument,
 * then runs that instance's body at once with Unit as the resume value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler$flushStagedFeatures$1$1$1$1", f = "ChatRoomAssembler.kt", l = {}, m = "invokeSuspend")
public final class ChatRoomFlushFeaturesCoroutine extends _03X7 implements Function2 {
    public boolean flushValue;

    public ChatRoomFlushFeaturesCoroutine(_03X3<? super ChatRoomFlushFeaturesCoroutine> completion) {
        super(2, (_03X3) completion);
    }

    @Override
    public final _03X3<Unit> create(Object value, _03X3<?> completion) {
        ChatRoomFlushFeaturesCoroutine coroutine = new ChatRoomFlushFeaturesCoroutine((_03X3) completion);
        // The cast and unboxing throw for a null or non-Boolean value; copying the argument into
        // the new instance keeps each call's value separate.
        coroutine.flushValue = ((Boolean) value).booleanValue();
        return (_03X3<Unit>) (_03X3) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(((Boolean) obj).booleanValue(), (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.beginSection("ChatRoomAssembler@5031.flushStagedFeatures$1$1$1$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure($result);
        Boolean result = flushValue;
        TraceLogger.endSection("ChatRoomAssembler@5031.flushStagedFeatures$1$1$1$1");
        return result;
    }
}
