/*
 * Lists what a live-commerce audience implementation must provide. It gives access to card state,
 * repository, products and config, and it shows and hides panels. It answers state queries about
 * the shop bag, playback, auction, live end and audience mode. It also builds live and product
 * URLs, reports events and clicks, and routes into video playback and replay screens. As an
 * interface it fixes only the calls, so results and side effects come from the implementing class.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.service;

import app.ui.CoroutineContinuation;
import app.ui.EcommerceConfig;
import app.ui.EcommerceLiveCallback;
import app.ui.LiveRepository;
import app.ui.LiveRoomBinder;
import app.ui.LiveVoucherInfo;
import app.ui.ProductEntry;
import app.ui.RouteProvider;
import app.ui.SearchSubject;
import app.ui.VoucherPayloadFull;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.router.RouteIntent;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public interface IEcommerceLiveService {
  LiveRoomBinder getCardState();

  LiveRepository getLiveRepository();

  List<ProductEntry> getProducts();

  void showPanelFragment(Fragment fragment, Map panelInfo);

  void hidePanelFragment(Fragment fragment, Map panelInfo);

  EcommerceConfig getEcommerceConfig();

  long getLiveDuration();

  boolean isShopBagVisible();

  /**
   * Takes a trailing continuation and returns Object, so the Unit result can arrive later through
   * the callback.
   */
  Object reportAction(String feelId, String contentId,  String contentType, int action, CoroutineContinuation<? super Unit> callback);

  boolean isProductValid(String productId);

  boolean handleFeatureToggle(VoucherPayloadFull toggle, boolean trigger);

  Pair<Boolean, List<String>> getFilterResult();

  void scheduleTask(long delayMs, SearchSubject hasBackgrounded);

  void handleSchema(String schemaUrl);

  void reportClickEvent(String roomId, String authorId, String btmLink);

  boolean isPlaybackPaused();

  boolean isECVisible(Room room);

  boolean isAudienceMode();

  void bindAwemeList(List<? extends Aweme> list);

  boolean isHighlightReplay();

  /**
   * Takes a response code and message together with two flags: whether this is a replay, and
   * whether a room id or log id exists.
   */
  boolean checkPlaybackAllowed(
    int code,
    String msg,
    boolean isReplay,
    boolean hasRoomIdOrLogId
  );

  /**
   * The room id is a primitive long here, while setCurrentRoomId takes a boxed Long that may be
   * null.
   */
  void observeRoomState(
    long roomId,
    HashMap<String, String> logstate,
    LifecycleOwner lifecycleOwner
  );

  boolean isEcommerceReady();

  void notifyRoomEnter(String enterUserId, String logExtra);

  String getLiveUrlWithParams(String roomId, Map<String,String> params);

  /**
   * All four parameters are strings in the order base URL, author id, room id, log extra, so
   * swapped arguments still compile.
   */
  String buildLiveUrl(String baseUrl,String authorId, String roomId, String logExtra);

  /**
   * The three string arguments come in the order web cast id, product id, cover URL, and the
   * compiler will not catch a swap.
   */
  String buildProductUrl(String webCastId, String productId, String coverUrl);

  /**
   * Returns nothing, so any outcome has to reach the caller through the callback.
   */
  void loadAuctionInfo(LiveVoucherInfo voucherInfo, long auctionId, EcommerceLiveCallback callback);

  void startVideoPlaybackActivity(Context context, RouteIntent intent);

  void setCurrentRoomId(Long checkRoomId);

  String formatPrice(LiveVoucherInfo voucherInfo);

  boolean isDetailVisible();

  boolean isAuctionActive();

  boolean isLiveEnded();

  void startVideoReplayActivity(Context context, RouteIntent intent);

  RouteProvider getRouteProvider();

  /**
   * extraData is a raw HashMap, so its key and value types are not checked at compile time.
   */
  void logEvent(int type, long msg, HashMap extraData);

  LifecycleObserver createLifecycleObserver();

  /**
   * type is a boxed Integer and stat is a raw Map, so null and untyped entries both compile.
   */
  void sendStatEvent(Integer type, String schema, Map stat);

  /**
   * Returns a Gson JsonObject built from the H5 URL and body strings.
   */
  JsonObject getLiveRelatedProductInfo(String h5Url, String body);

  Map<String,String> getRoomInfo();

  boolean isEcommerceEnabled();
}
