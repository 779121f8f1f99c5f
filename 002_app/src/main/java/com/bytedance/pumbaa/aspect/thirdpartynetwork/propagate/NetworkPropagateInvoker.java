/*
 * Adapts the NetworkPropagate hook to the HookInvoker interface. It forwards each pre-invoke and
 * post-invoke call, with all its arguments unchanged, to the shared NetworkPropagateHooks
 * instance, and returns the result of preInvoke as is.
 */
package com.bytedance.pumbaa.aspect.thirdpartynetwork.propagate;

import app.ui.HookConfig;
import common.HookInvoker;
import app.ui.HookResult;
import common.NetworkPropagateHooks;

public final class NetworkPropagateInvoker implements HookInvoker {

    @Override
    public final String name() {
        return "NetworkPropagate";
    }

    @Override
    public final HookResult preInvoke(int hookType, String className, String methodName, Object thisObj, Object[] args, String descriptor, HookConfig hookConfig) {
        return NetworkPropagateHooks.INSTANCE.preInvoke(hookType, className, methodName, thisObj, args, descriptor, hookConfig);
    }

    @Override
    public final void postInvoke(int hookType, String className, String methodName, Object thisObj, Object[] args, Object result, HookConfig hookConfig, boolean modified) {
        NetworkPropagateHooks.INSTANCE.postInvoke(hookType, className, methodName, thisObj, args, result, hookConfig, modified);
    }
}
