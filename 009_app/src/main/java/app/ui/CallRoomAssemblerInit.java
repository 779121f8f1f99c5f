/*
 * Sets up an Assembler for a CallRoomDialogFragment in two steps: it provides a state factory that
 * builds CallRoomParams from the captured room, conversation and entry values, then registers a
 * CallComponentsRegistrar that attaches the captured CallComponents. All six values are fixed at
 * construction and reused on every invoke.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallRoomAssemblerInit extends LambdaBase implements Function1<Assembler, Unit> {
    public final CallRoomDialogFragment fragment;
    public final RoomInfo roomInfo;
    public final String conversationId;
    public final String enterFrom;
    public final String enterMethod;
    public final CallComponents components;

    public CallRoomAssemblerInit(
            CallRoomDialogFragment fragment,
            RoomInfo roomInfo,
            String conversationId,
            String enterFrom,
            String enterMethod,
            CallComponents components
    ) {
        super(1);
        this.fragment = fragment;
        this.roomInfo = roomInfo;
        this.conversationId = conversationId;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.components = components;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // The fragment is passed both as the owner and into the factory, which reads the call user
        // from it when the state is built.
        assembler.provideState(fragment, new CallRoomStateFactory(fragment, roomInfo, conversationId, enterFrom, enterMethod));
        assembler.registerAssem(fragment, new CallComponentsRegistrar(components));
        return Unit.INSTANCE;
    }
}
