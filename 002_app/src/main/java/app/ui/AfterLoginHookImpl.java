/*
 * Adapts two function objects into an AfterLoginHook: the predicate answers isAvailable2, and the
 * two-argument block runs in execute with the login result and the caller's continuation. Type and
 * dispatcher are returned exactly as given, and isRequired is fixed at true.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.hook.AfterLoginHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * AfterLoginHook built from an availability predicate and a suspend block.
 */
public final class AfterLoginHookImpl implements AfterLoginHook {

    public final Function1<LoginResult, Boolean> availability;
    public final Function2<LoginResult, Continuation<? super Unit>, Object> executor;
    public final AccountHookType hookType;
    public final CoroutineContextHolder2 dispatcher;

    public AfterLoginHookImpl(AccountHookType type,
                               CoroutineContextHolder2 dispatcher,
                               Function1<? super LoginResult, Boolean> availability,
                               Function2<? super LoginResult, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The casts narrow the wildcard parameter types to the exact field types; generics are
        // erased in Java, so nothing is checked at runtime here.
        this.availability = (Function1<LoginResult, Boolean>) availability;
        this.executor = (Function2<LoginResult, Continuation<? super Unit>, Object>) (Function2) block;
        this.hookType = type;
        this.dispatcher = dispatcher;
    }

    @Override
    public AccountHookType getType() {
        return hookType;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public CoroutineContextHolder2 getDispatcher() {
        return dispatcher;
    }

    @Override
    public boolean isAvailable2(LoginResult loginResult) {
        return availability.invoke(loginResult);
    }

    @Override
    public Object execute(LoginResult loginResult, Continuation<? super Unit> continuation) {
                    Object result = executor.invoke(loginResult, continuation);
                    // A block that suspends returns the suspension marker, which must be passed
                    // back so the caller waits; any other return value is replaced by Unit, so the
                    // block's own result is discarded.
                    return result == CoroutineSingletons.getCOROUTINE_SUSPENDED()
                            ? result : Unit.INSTANCE;
    }
}
