/*
 * Declares the service contract for third-party network handling: request interception that
 * returns a set, get and set access for pre and post hooks, and a factory for network contexts.
 */
package com.bytedance.pumbaa.aspect.thirdpartynetwork;

import common.NetworkContext;
import common.PostHook;
import common.PostHookHandler;
import common.PreHook;
import common.PreHookHandler;

import java.util.Map;
import java.util.Set;

public interface IPumbaaThirdPartyNetworkService {
    Set interceptRequest(String url, Map headers);

    PreHook getPreHook();

    PostHook getPostHook();

    void setPreHook(PreHookHandler preHookHandler);

    void setPostHook(PostHookHandler postHookHandler);

    NetworkContext createContext();
}
