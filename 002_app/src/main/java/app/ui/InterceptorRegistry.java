/*
 * Builds, once at class load, the fixed set of network interceptors and the plan for which run
 * before and after a hooked call. Eight interceptor instances are shared across four lists, and
 * two of them serve both phases. The lists are merged into one list without repeats. That list,
 * together with every network library and interceptor type, is packed into interceptorConfig.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class InterceptorRegistry {
    public static final Set<NetworkLibrary> networkLibraries;
    public static final Set<InterceptorType> interceptorTypes;
    public static final List<Interceptor2> beforeCallList;
    public static final List<Interceptor2> beforeCallFullList;
    public static final List<CacheMergeInterceptor> afterCallList;
    public static final List<Interceptor2> afterCallFullList;
    public static final List<Interceptor2> allInterceptors;
    public static final ProfileAssemblyPlan interceptorConfig;

    static {
        networkLibraries = ArrayUtils2.toSet(NetworkLibrary.values());
        interceptorTypes = ArrayUtils2.toSet(InterceptorType.values());
        // each interceptor is a single instance shared between the lists
        NetworkHeaderInterceptor networkHeaderInterceptor = new NetworkHeaderInterceptor();
        NetworkAllowFilter networkAllowFilter = new NetworkAllowFilter();
        NetworkDataPolicy networkDataPolicy = new NetworkDataPolicy();
        CacheMergeInterceptor cacheMergeInterceptor = new CacheMergeInterceptor();
        SandboxStateInterceptor sandboxStateInterceptor = new SandboxStateInterceptor();
        AspectActionBuilder aspectActionBuilder = new AspectActionBuilder();
        AspectActionHandler aspectActionHandler = new AspectActionHandler();
        WeakEventReferenceAspect weakEventReferenceAspect = new WeakEventReferenceAspect();
        beforeCallList = ListFactory.listOf(new Interceptor2[]{networkHeaderInterceptor, networkAllowFilter, networkDataPolicy, weakEventReferenceAspect});
        beforeCallFullList = ListFactory.listOf(new Interceptor2[]{sandboxStateInterceptor, aspectActionBuilder, aspectActionHandler});
        afterCallList = Collections.singletonList(cacheMergeInterceptor);
        afterCallFullList = ListFactory.listOf(new Interceptor2[]{sandboxStateInterceptor, aspectActionBuilder, aspectActionHandler, weakEventReferenceAspect});
        // The insertion-ordered set drops repeated instances. allInterceptors then holds eight
        // entries in first-seen order: header, allow filter, data policy, weak event, sandbox
        // state, action builder, action handler, cache merge.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(beforeCallList);
        linkedHashSet.addAll(beforeCallFullList);
        linkedHashSet.addAll(afterCallList);
        linkedHashSet.addAll(afterCallFullList);
        allInterceptors = ListUtils2.unmodifiable(linkedHashSet);
        // Each phase runs its short list and then its full list. That gives seven interceptors
        // before the call and five after it, with the cache merge running first after the call.
        interceptorConfig = new ProfileAssemblyPlan(allInterceptors, networkLibraries, interceptorTypes, new StagePluginPlan(CallHookPhase.BEFORE_CALL, ListUtils2.concat(beforeCallList, beforeCallFullList)), new StagePluginPlan(CallHookPhase.AFTER_CALL, ListUtils2.concat(afterCallList, afterCallFullList)));
    }
}
