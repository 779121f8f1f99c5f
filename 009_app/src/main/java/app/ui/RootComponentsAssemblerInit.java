/*
 * Sets up an Assembler for a CallRoomRootFragment: it provides a RootStateFactory, which builds
 * CallRoomParams from the fragment and the captured conversation id, then registers a
 * CallComponentsBinder that attaches the captured CallComponents to the CallRoomAssem scope. It
 * mirrors CallRoomAssemblerInit, but draws room, RTC and entry values from the fragment instead of
 * capturing them.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomRootFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootComponentsAssemblerInit extends LambdaBase implements Function1<Assembler, Unit> {
    public final CallRoomRootFragment fragment;
    public final String conversationId;
    public final CallComponents components;

    public RootComponentsAssemblerInit(
            CallRoomRootFragment fragment,
            String conversationId,
            CallComponents components
    ) {
        super(1);
        this.fragment = fragment;
        this.conversationId = conversationId;
        this.components = components;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        assembler.provideState(fragment, new RootStateFactory(fragment, conversationId));
        assembler.registerAssem(fragment, new CallComponentsBinder(components));
        return Unit.INSTANCE;
    }
}
