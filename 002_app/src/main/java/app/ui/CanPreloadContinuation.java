/*
 * Coroutine body that decides whether a template category may be preloaded, using a ContextRef, a
 * category id and fetch parameters. invoke builds a fresh instance through create and runs
 * invokeSuspend. invokeSuspend reads the cached data list for the category and the pending task
 * for the parameters, then returns a Boolean. It opens a trace section and closes it on every
 * return path.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import template.ContextRef;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCategoryFetcher$canPreload$2", f = "TemplateTabCategoryFetcher.kt", l = {}, m = "invokeSuspend")
public final class CanPreloadContinuation extends _03X7 implements Function2 {
    public final FetchParams2 params;
    public final ContextRef contextRef;
    public final String categoryId;

  public CanPreloadContinuation(ContextRef lContext, String lcomp, FetchParams2 impl, _03X3<? super CanPreloadContinuation> continuation) {
    super(2, (_03X3) continuation);
    this.contextRef = lContext;
    this.categoryId = lcomp;
    this.params = impl;
  }

  @Override
  public final _03X3<Unit> create(Object a, _03X3<?> completion) {
    return (_03X3<Unit>) (_03X3) (new CanPreloadContinuation(contextRef,categoryId,params, (_03X3) completion));
  }

  @Override
  public final Object invoke(Object nullableCompletion, Object setValueParam) {
    return ((CanPreloadContinuation)(Object)(this.create(nullableCompletion, (_03X3)setValueParam))).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("TemplateTabCategoryFetcher@9acf.canPreload$2");
    _03Y4.LJFF();
    ResultUtils.throwOnFailure(obj);
    List<MixAsset> caches = contextRef.getDataList(categoryId, params, false);
    // True when nothing is cached. With data cached, it is true only when no task is pending for
    // these params, and false otherwise.
    if (caches == null || caches.isEmpty()) {
      Boolean b =true;
      TraceLogger.end("TemplateTabCategoryFetcher@9acf.canPreload$2");
      return b;
    }
    if (contextRef.getPendingTask(params) == null) {
      Boolean b =true;
      TraceLogger.end("TemplateTabCategoryFetcher@9acf.canPreload$2");
      return b;
    }
    Boolean b =false;
    TraceLogger.end("TemplateTabCategoryFetcher@9acf.canPreload$2");
    return b;
  }

}
