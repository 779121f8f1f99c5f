/*
 * Attaches the given CallComponents to an assembler scope: invoke casts the scope, points its
 * component at the CallRoomAssem class token, sets its key, then attaches the components under the
 * name "CallComponents". RootComponentsAssemblerInit registers it with the Assembler.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallComponentsBinder extends LambdaBase implements Function1<AssemblerScope, Unit> {
    public final CallComponents components;

    public CallComponentsBinder(CallComponents components) {
        super(1);
        this.components = components;
    }

    @Override
    public Unit invoke(AssemblerScope assemblerScope) {
        AssemblerScopeImpl scope = (AssemblerScopeImpl) assemblerScope;
        ((AssemblerScopeBase) scope).component = (ClassToken) ClassLookup.of(CallRoomAssem.class);
        scope.key = 2080636986;
        ((AssemblerScopeBase) scope).attach(components, "CallComponents");
        return Unit.INSTANCE;
    }
}
