/*
 * Implements the open-balance bridge method by opening a route taken from config. handle casts the
 * params and calls openBalance. openBalance first passes an optional request filter and request
 * guard, then picks a context, requires type BEANS, and looks that type up in the config's
 * openBalance object to get a URL. It then opens the route and reports success. Each failure path
 * calls onFailure with code 0 and a result whose success flag is false.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings;

import kotlin.jvm.functions.Function1;

public final class MinisOpenBalanceMethod extends OpenBalanceMethodBase {
  public final Context context;
  public final AsyncLease requestGuard;
  public final Function1<String, Boolean> requestFilter;

  /**
   * The no-argument constructor leaves context, guard and filter null, so both gates are skipped
   * and the context comes from ActivityTracker.
   */
  public MinisOpenBalanceMethod() {
    this(null, null, null);
  }

  public MinisOpenBalanceMethod(Context context, AsyncLease requestGuard, Function1<? super String, Boolean> requestFilter) {
    this.context = context;
    this.requestGuard = requestGuard;
    this.requestFilter = (Function1<String, Boolean>) requestFilter;
  }

  public final void openBalance(OpenBalanceParams params, CompletionBlock callback) {
    Context currentContext;
    String url;
    // A filter that returns false for the start event ends the call silently, and no callback of
    // either kind is sent.
    if (requestFilter != null && !requestFilter.invoke("open_balance_request_start").booleanValue())
      return;
    if (requestGuard != null) {
      RequestState state = requestGuard.currentState();
      // 日志文本只被构建，结果未被使用
      int logLevel = LogSettings.level;
      StringBuilderPool.release(StringBuilderPool.obtain().append("request effect=").append("open_balance_request_start").append(" reason=")
          .append(state.reason).append(' ').append(requestGuard.summary()));
      // A disallowed guard state also returns without any callback.
      if (!state.isAllowed())
        return;
    }
    OpenBalanceResult result = (OpenBalanceResult) ModelFactory.create(OpenBalanceResult.class, null);
    result.setSuccess(Boolean.FALSE);
    // With no injected context, the context of the top tracked holder is used; if neither exists,
    // the call fails.
    if (this.context == null) {
      ActivityHolder holder = ActivityTracker.getTopHolder();
      currentContext = (holder != null) ? holder.getContext() : null;
    } else {
      currentContext = this.context;
    }
    if (currentContext == null) {
      callback.onFailure(0, "current page container not minis", result);
      int logLevel = LogSettings.level;
      StringBuilderPool.release(StringBuilderPool.obtain().append("MinisOpenBalanceMethodIDL, handle, params:").append(params)
          .append(", failed"));
      return;
    }
    // The comparison is exact and case-sensitive, so "beans" fails with params type not match.
    if (!"BEANS".equals(params.getType())) {
      callback.onFailure(0, "params type not match", result);
      int logLevel = LogSettings.level;
      StringBuilderPool.release(StringBuilderPool.obtain().append("MinisOpenBalanceMethodIDL, handle, params:").append(params)
          .append(", failed"));
      return;
    }
    MinisConfigSettings.TtopMinisConfigModel config = MinisConfigSettings.getConfig();
    JsonObject openBalance = (config != null) ? config.openBalance : null;
    // A missing config, a missing openBalance object or an absent key all leave schemaKey null,
    // which becomes the empty URL.
    boolean exists = (openBalance != null) ? openBalance.has(params.getType()) : false;
    JsonElement schemaKey = (exists && openBalance != null) ? openBalance.get(params.getType()) : null;
    if (schemaKey != null) {
      url = schemaKey.getAsString();
    } else {
      url = "";
    }
    if (url == null) {
      url = "";
    }
    int logLevel = LogSettings.level;
    StringBuilderPool.release(StringBuilderPool.obtain().append("MinisOpenBalanceMethodIDL, handle, openBalance:").append(openBalance)
        .append(", beansSchemaUrl:").append(url));
    // An empty URL, including an empty string set in config, fails with params url not match.
    if (url.length() == 0) {
      callback.onFailure(0, "params url not match", result);
      StringBuilderPool.release(StringBuilderPool.obtain().append("MinisOpenBalanceMethodIDL, handle, params:").append(params.getType())
          .append(", failed"));
      return;
    }
    SmartRouter.buildRoute(currentContext, url).open();
    // A fresh result with success true is built here; the earlier false result only serves the
    // failure paths.
    OpenBalanceResult successResult = (OpenBalanceResult) ModelFactory.create(OpenBalanceResult.class, null);
    successResult.setSuccess(Boolean.TRUE);
    callback.onSuccess(successResult, "");
    StringBuilderPool.release(StringBuilderPool.obtain().append("MinisOpenBalanceMethodIDL, handle, params:").append(params.getType())
        .append(", success"));
  }

  @Override
  public final void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext bridgeContext) {
    openBalance((OpenBalanceParams) params, callback);
  }
}
