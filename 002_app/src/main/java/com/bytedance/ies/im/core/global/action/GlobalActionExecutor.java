/*
 * Keeps six action registries, each built from its own factory, and runs the callbacks of some of
 * them when the IM core signals an event. flush runs every flush action in list order,
 * onMessageEvent hands the text to every message callback, and onAccountEvent runs the login
 * actions only for LOGIN while ActionGate is enabled. WsDependImpl reads the release registry when
 * a connection comes up. The nested Service forwards each call to the shared instance.
 */
package com.bytedance.ies.im.core.global.action;

import X._02pJ;
import X._02pL;
import X.InitActionFactory;
import X.FlushActionFactory;
import X.ReleaseActionFactory;
import X.LoginActionFactory;
import X.NetworkActionFactory;
import X.MessageActionFactory;
import X.ActionGate;
import X.ActionRegistry;
import X.CallbackWrapper2;
import X.AccountEvent;
import X.AccountEventParams;
import X.TextActionCallback;

import com.bytedance.ies.im.core.api.service.IGlobalActionExecutor;

import java.util.ArrayList;

public final class GlobalActionExecutor implements IGlobalActionExecutor {
    public static final GlobalActionExecutor instance = new GlobalActionExecutor();

    public static final _02pL initActions = _02pJ.LIZIZ(new InitActionFactory());
    public static final _02pL flushActions = _02pJ.LIZIZ(new FlushActionFactory());
    public static final _02pL releaseActions = _02pJ.LIZIZ(new ReleaseActionFactory());
    public static final _02pL loginActions = _02pJ.LIZIZ(new LoginActionFactory());
    public static final _02pL networkActions = _02pJ.LIZIZ(new NetworkActionFactory());
    public static final _02pL messageActions = _02pJ.LIZIZ(new MessageActionFactory());

    @Override
    public void flush() {
        final ArrayList<CallbackWrapper2> actionList = (ArrayList<CallbackWrapper2>) ((ActionRegistry) flushActions.getValue()).getActions();
        for (CallbackWrapper2 wrapper : actionList) {
            wrapper.action.invoke();
        }
    }

    @Override
    public void onMessageEvent(String text) {
        // Every callback receives the same text, in the order the registry's list returns them. A
        // callback that throws ends the loop, and the rest are skipped.
        final ArrayList<TextActionCallback> callbackList = (ArrayList<TextActionCallback>) ((ActionRegistry) messageActions.getValue()).getActions();
        for (TextActionCallback callback : callbackList) {
            callback.action.invoke(text);
        }
    }

    @Override
    public void onAccountEvent(AccountEvent event, AccountEventParams params) {
        // Both conditions must hold. Any other account event, or a LOGIN while the gate is off,
        // leaves the login actions untouched.
        if (ActionGate.isEnabled() && event == AccountEvent.LOGIN) {
            final ArrayList<CallbackWrapper2> actionList = (ArrayList<CallbackWrapper2>) ((ActionRegistry) loginActions.getValue()).getActions();
            for (CallbackWrapper2 wrapper : actionList) {
                wrapper.action.invoke();
            }
        }
    }

    public final static class Service implements IGlobalActionExecutor {
        public final GlobalActionExecutor impl = instance;

        @Override
        public void onAccountEvent(AccountEvent event, AccountEventParams params) {
            impl.onAccountEvent(event, params);
        }

        @Override
        public void flush() {
            impl.flush();
        }

        @Override
        public void onMessageEvent(String text) {
            impl.onMessageEvent(text);
        }
    }
}
