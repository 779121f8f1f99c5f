/*
 * Does the same scope setup as CallComponentsBinder, but is the one CallRoomAssemblerInit
 * registers: invoke casts the scope, sets the CallRoomAssem class token as its component and a
 * fixed key, then attaches the captured CallComponents under the name "CallComponents".
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.call.CallComponents;
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallComponentsRegistrar extends LambdaBase implements Function1<AssemblerScope, Unit> {
    public final CallComponents components;

    public CallComponentsRegistrar(CallComponents components) {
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
