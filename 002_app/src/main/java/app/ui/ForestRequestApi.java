/*
 * Contract for requesting a resource by URL and parameters in three styles: a blocking handle, an
 * asynchronous response with a typed callback, and a response driven by an untyped callback.
 */
package app.ui;

import com.tiktok.forestx.RequestParamsX;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ForestRequestApi {
    SyncRequestHandle requestBlocking(String url, RequestParamsX params);

    DslResponse<GeckoLoadResult> requestAsync(String url, RequestParamsX params, Function1<? super GeckoLoadResult, Unit> callback);

    DslResponse requestCallback(String url, RequestParamsX params, Function1 function1);
}
