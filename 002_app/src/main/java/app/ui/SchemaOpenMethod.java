/*
 * Resolves a schema and opens it on the UI thread. handleCall asks the schema provider for data.
 * In non-exact mode, a missing provider or null data falls back to SchemaDefaults.fallbackData and
 * the schema is resolved without a page context. Exact mode needs both data and a page context and
 * returns -1 errors otherwise. The resolved schema and the activity are posted in
 * ARunnableS21S0400000_25_I1.
 */
package app.ui;

import Y.ARunnableS21S0400000_25_I1;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class SchemaOpenMethod extends BaseBridgeMethod4 {
  public final WeakReference<Activity> activityRef;
  public final Function0<SchemaParserData> schemaProvider;
  public final boolean exactMatch;
  public final boolean mockMode;

  public SchemaOpenMethod(WeakReference activityRef, BridgeHandlerContext ctx, boolean mockMode, Function0 schemaProvider, boolean exactMatch) {
    super(ctx);
    this.activityRef = activityRef;
    this.mockMode = mockMode;
    this.schemaProvider = schemaProvider;
    this.exactMatch = exactMatch;
  }

  @Override
  public final JSONObject handleCall(Number callId, JSONObject params) {
    super.handleCall(callId, params);
    if (this.mockMode) {
      return BridgeErrors.mockResult(this, callId);
    }
    Activity activity = this.activityRef.get();
    // A cleared activity reference returns code -1 without a failure callback.
    if (activity == null) return errorResult(-1, null, "activity is null", new JSONObject());
    Function0<SchemaParserData> provider = this.schemaProvider;
    boolean useFallback = !this.exactMatch;
    SchemaParserData data;
    if (provider == null || (data = provider.invoke()) == null) {
      // 非精确模式下回退到默认 schema
      if (useFallback) {
        data = SchemaDefaults.fallbackData;
      } else {
        data = null;
      }
    }
    ResolvedSchema resolved;
    // Exact mode gets no fallback, so data can still be null here and is checked before the page
    // context is fetched.
    if (this.exactMatch) {
      if (data == null) {
        return errorResult(-1, null, "exact schema is null", new JSONObject());
      }
      PageContext pageContext = getPageContext();
      if (pageContext == null) {
        return errorResult(-1, null, "exact Context is null", new JSONObject());
      }
      resolved = SchemaResolver2.resolve(data, pageContext);
    } else {
      resolved = SchemaResolver2.resolve(data, null);
    }
    activity.runOnUiThread(new ARunnableS21S0400000_25_I1(this, callId, resolved, activity, 3));
    return successResult(new JSONObject());
  }
}
