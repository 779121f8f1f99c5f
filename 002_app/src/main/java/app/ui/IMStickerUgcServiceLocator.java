/*
 * Resolves the sticker UGC API, first from a pluggable SPI lookup and then from the first
 * statically registered implementation. getVideoStickerBridge builds on getApi and never returns
 * null: it substitutes the no-op bridge when no API resolves or the API has no bridge. Lookup
 * errors in the static path are caught and turned into a null API.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.StaticServiceImplManager;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerUgcApi;

public final class IMStickerUgcServiceLocator {
 public static final IMStickerUgcServiceLocator INSTANCE = new IMStickerUgcServiceLocator();

 public static IMStickerUgcApi getApi() {
  IMStickerUgcApi fromPluggable = PluggableExtentionKt.pluggableSpiForReal(IMStickerUgcApi.class);
  if (fromPluggable != null) {
   return fromPluggable;
  }

  // Fall back to the first statically registered implementation; any failure yields null.
  Object resultOrThrowable;
  try {
   resultOrThrowable = (IMStickerUgcApi) ListUtils3.firstOrNull(StaticServiceImplManager.getInstance().getStaticServiceImplSet(IMStickerUgcApi.class));
   Result.constructor_impl(resultOrThrowable);
  } catch (Throwable th) {
   // The throwable is wrapped as a failure value, so the check below can tell it apart from a real
   // implementation.
   resultOrThrowable = (Object) new ResultFailure(th);
   Result.constructor_impl(resultOrThrowable);
  }
  return Result.isFailure_impl(resultOrThrowable) ? null : (IMStickerUgcApi) resultOrThrowable;
 }

 public static VideoStickerBridge getVideoStickerBridge() {
  IMStickerUgcApi api = getApi();
  if (api != null) {
   VideoStickerBridge bridge = api.getVideoStickerBridge();
   if (bridge != null) {
    return bridge;
   }
  }
  // Reached when no API resolves or the API returns a null bridge, so callers never need a null
  // check.
  return NoOpVideoStickerBridge.INSTANCE;
 }
}
