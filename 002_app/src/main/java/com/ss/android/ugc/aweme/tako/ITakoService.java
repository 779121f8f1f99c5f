/*
 * Declares the single service contract other modules use to reach Tako: startup and teardown,
 * opening chats, pages and detail views, building enter parameters, sharing, event and duration
 * reporting, view factories for entrances, badges, bubbles and tooltips, and getters for settings,
 * repositories, trackers and UI assem flows. Being an interface it holds no state and enforces no
 * call order; any such rules belong to the implementation. Four methods take a parameter named
 * continuation as their last argument and return a plain Object.
 */
package com.ss.android.ugc.aweme.tako;

import X._03X3;

import app.ui.AbilityHost;
import app.ui.ApiMarker;
import app.ui.AssemComponent;
import app.ui.AwemeRef;
import app.ui.BadgeDrawable;
import app.ui.BubbleConfig;
import app.ui.ChatContentType;
import app.ui.ChatWaitingManager;
import app.ui.EntranceIconListener;
import app.ui.EntranceViewCallback;
import app.ui.HostActivity;
import app.ui.ImageInfoCallback;
import app.ui.MarkdownBundle;
import app.ui.MarkdownStyle;
import app.ui.ModeFilter;
import app.ui.ProtocolCallback;
import app.ui.QuestionItem;
import app.ui.RecyclerHelper;
import app.ui.SceneFilter;
import app.ui.SelectableItem;
import app.ui.TakoCallback;
import app.ui.TakoComposeState;
import app.ui.TakoConfig;
import app.ui.TakoConfigInfo;
import app.ui.TakoDialog;
import app.ui.TakoEntranceInfo;
import app.ui.TakoEventListener;
import app.ui.TakoFragmentParams;
import app.ui.TakoIconFactory;
import app.ui.TakoItem;
import app.ui.TakoObserver;
import app.ui.TakoPreference;
import app.ui.TakoRepository;
import app.ui.TakoSessionInfo;
import app.ui.TakoSettings;
import app.ui.TakoShareConfig;
import app.ui.TakoStateListener;
import app.ui.TakoTracker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.BaseMovementMethod;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint;
import com.ss.android.ugc.aweme.tako.mob.ITakoMob;
import com.ss.android.ugc.aweme.tako.model.AIBotInfo;
import com.ss.android.ugc.aweme.tako.model.FeedIconBubbleInfo;
import com.ss.android.ugc.aweme.tako.model.FeedbarDrawCreateInfo;
import com.ss.android.ugc.aweme.tako.model.NimbleParams;
import com.ss.android.ugc.aweme.tako.model.SearchBingItem;
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo;
import com.ss.android.ugc.aweme.tako.model.TakoActionItem;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo;
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker;
import com.ss.android.ugc.aweme.tako.model.TakoImageItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import tiktok.compose.assem.UiComposableAssem;

public interface ITakoService {
    void prepare();

    /**
     * Two overloads send a named event; this one takes its parameters as a JSONObject, the next as
     * a String-to-String map, so nested or non-string values can only travel through this form.
     */
    void sendEventJson(String eventName, JSONObject params);

    void sendEventMap(String eventName, Map<String, String> params);

    /**
     * The continuation's bound accepts String while the declared return is Object;
     * awaitTakoSession shares this shape, awaitReady uses a Unit bound and loadPage a raw type, so
     * check what each call site expects.
     */
    Object loadTakoData(_03X3<? super String> continuation);

    String getTakoTitle();

    RecyclerHelper createRecyclerHelper(RecyclerView recyclerView);

    void setAutoPlay(boolean enabled);

    BubbleConfig getBubbleConfig();

    void addObserver(TakoObserver observer);

    Set<String> getKeySet();

    boolean isTakoOpen();

    int getIconResId();

    /**
     * style is a boxed Integer, so callers may pass null; how null is resolved is left to the
     * implementation.
     */
    Drawable getIconDrawable(Context context, Integer style);

    int getTakoVersion();

    TakoConfig getTakoPanel();

    int getMaxCount();

    Integer getStyleId();

    EntranceIconListener getTakoConfigHolder();

    /**
     * The returned assem is typed by a wildcard over ChatContentType, so callers can read its
     * content type only as ChatContentType, not as a specific subtype.
     */
    ReusedUIAssem<? extends ChatContentType> createAssem(AwemeRef awemeRef);

    boolean isTakoShowing();

    boolean canShareToTako(SharePackage sharePackage);

    String buildShareText(HostActivity hostActivity);

    /**
     * enterFrom, scene and extra are three adjacent Strings, so swapping them still compiles; keep
     * the declared order when calling.
     */
    View createEntranceView(Context context, Aweme aweme, String enterFrom, String scene, String extra,
            EntranceViewCallback callback);

    TakoPreference getTakoPreference();

    /**
     * Takes a LifecycleOwner so the implementation can tie its work to that owner's lifecycle,
     * along with the host activity and aweme reference.
     */
    void bindLifecycle(LifecycleOwner lifecycleOwner, HostActivity hostActivity, AwemeRef awemeRef);

    /**
     * awemeList is declared with an extends wildcard, so a list of any Aweme subtype is accepted,
     * and the implementation can read from it but not add to it.
     */
    @ApiMarker
    void openTakoPage(Context context, TakoEnterParams takoEnterParams, View anchorView,
            List<? extends Aweme> awemeList, boolean animate, SceneFilter sceneFilter, ModeFilter modeFilter);

    boolean isAwemeEligible(Aweme aweme);

    String transformUrl(String url);

    /**
     * Parameters are positional and many share a type, including raw List and Map, several
     * booleans and runs of adjacent Strings, so a misordered argument still compiles; count
     * positions against this declaration when adding or moving a parameter, and update every
     * caller in the same change.
     */
    @ApiMarker
    TakoEnterParams buildEnterParams(String aiGenerateType, long scene, String pageName, String cmsBusinessType,
            String poiId, List price, String gidStr, String querySource, String gidStr2, String groupLabelName,
            Long titleUiStyle, String id, List topicList, List seriesId, List seriesName, List id2, List category,
            Map environmentVariables, TakoEventTracker eventTracker, TakoActionItem actionItem, boolean isFirstFrame,
            Aweme aweme, FeedbarDrawCreateInfo feedbarDrawCreateInfo, String dataType, String flexHeaderId,
            AIBotInfo botInfo, String preEnterFrom, String agreementLink, Integer searchResultId, boolean couponInfo,
            String namePrivacy, String logParams, String id3, boolean currencyUnit, FeedIconBubbleInfo bubbleInfo,
            SuggestionWordInfo suggestionWordInfo, TakoEntranceRequestInfo entranceRequestInfo, String buttons,
            String imageUrl, String showAwemeBottomLeftLabel, String cardType, String tag,
            SmartSearchItem smartSearchItem, boolean bizUniqueId, boolean businessName, boolean traceId,
            String clickType, String fromThisItemType, Integer ecBusinessResponseInfo, NimbleParams nimbleParams,
            QuestionItem questionItem, String preBusinessLogContent);

    String saveBitmapToFile(Context context, Bitmap bitmap, String path);

    TakoDialog getTakoDialog();

    boolean tryOpenTakoChat(Context context, AwemeRef awemeRef, String sourcePluginId, String group);

    void openWithCallback(Context context, String info, TakoCallback callback);

    void preloadTako(Context context);

    /**
     * Like buildEnterParams, this long positional list mixes raw and wildcard collections with
     * runs of String, and its Long and Integer values are boxed so null is accepted; changing
     * arity fails every caller at compile time, while reordering same-typed Strings does not.
     */
    @ApiMarker
    void openTakoDetail(Context context, String awemeId, String enterFrom, long interactionId, String authorId,
            String topic, String enterMethod, String groupId, String position, String gidStr, String searchResultId,
            Long numberPosition, String authorType, List<? extends Aweme> selectedMediaList,
            List<String> extraEventParams, List<SearchBingItem> searchBingItems, List<TakoImageItem> imageItems,
            List<ReferenceItemBridge> referenceItems, Map<String, String> extraParams,
            List<? extends Aweme> relatedAwemes, TakoEventTracker eventTracker, TakoActionItem actionItem,
            boolean isFirstFrame, Aweme aweme, String gPosition, String dataType, AIBotInfo botInfo,
            String searchKeyword, String actionType, SuggestionWordInfo suggestionWordInfo, String conversationId,
            TakoEntranceRequestInfo entranceRequestInfo, String entranceType, String stickerDisableDownload,
            String timeTaken, String previewContent, String draftId, String preLabelIdList, String key2,
            Integer entranceIndex, NimbleParams nimbleParams, QuestionItem questionItem, String category);

    TakoEntranceInfo getEntranceInfo();

    void updateExtras(Map<String, String> extra);

    String getTakoName();

    void onSessionChanged(String sessionId);

    boolean isTakoInstalled(Context context);

    boolean isTakoReady(Context context);

    void clearState();

    void onTabSelected(int position, String name);

    TakoTracker getTakoTracker();

    void release();

    /**
     * value is a boxed Boolean and may be null, unlike the primitive genRequestIdIfMissing; keep
     * the two apart when passing them.
     */
    String buildTakoUrl(long id, Boolean value, String defaultFallbackColor, String errorCode, String queryString,
            boolean genRequestIdIfMissing);

    boolean isTakoLoaded();

    int getRetryCount();

    TakoRepository getTakoRepository();

    boolean isValidSchema(String schema);

    void attachView(View view);

    void showTakoTip(int type, Context context, String message, boolean force);

    TakoSettings getTakoSettings();

    void showImageBrowser(Fragment fragment, List<TakoImageItem> list, int index, String enterFrom,
            List<String> imageKeys, Map<String, String> extra, boolean needCheck);

    void setTakoVisible(boolean visible);

    boolean shareWithTako(SharePackage sharePackage, String takoVersion);

    /**
     * shareWithTako answers synchronously with a boolean, while this variant also takes a
     * sessionId and passes its Boolean result to callback instead of returning it.
     */
    void shareAsync(SharePackage sharePackage, String sessionId, String takoVersion,
            Function1<? super Boolean, Unit> callback);

    /**
     * Builds a String-to-String map from the Aweme and its reference, the same shape that
     * sendEventMap accepts for its params.
     */
    Map<String, String> buildMobParams(Aweme aweme, AwemeRef awemeRef);

    void setDebugMode(boolean enabled);

    String getTakoSessionId();

    ITakoMob getTakoMob();

    /**
     * count is a boxed Integer, as in bindIconCount, so null can be passed; its handling is up to
     * the implementation.
     */
    void updateBadge(View target, Integer count);

    BaseMovementMethod getLinkMovement();

    MarkdownBundle createBubble(MarkdownStyle style, String targetPage);

    int getEntranceStyle();

    /**
     * callback is a raw Function1, so its argument and return types are not checked at compile
     * time and the implementation decides what it passes.
     */
    void requestPermission(int requestCode, Activity activity, Function1 callback);

    boolean isInForeground();

    void registerListener(TakoEventListener listener);

    ChatWaitingManager getChatWaitingManager();

    boolean isPermissionGranted();

    void reportDuration(long duration, String enterFrom);

    void openSchema(Context context, String schema, String enterFrom);

    /**
     * isVisible is a Function0 the implementation can call whenever it needs the current
     * visibility; onVisibilityChanged takes a Boolean and onClick a String, each returning Unit.
     */
    void bindFeedCard(AwemeRef awemeRef, LifecycleOwner lifecycleOwner, View view, Aweme aweme,
            Function0<Boolean> isVisible, Function1<? super Boolean, Unit> onVisibilityChanged,
            Function1<? super String, Unit> onClick);

    ProtocolCallback createTakoSession(AbilityHost abilityHost);

    void setMode(int mode);

    String getEntryText();

    void setPosition(int position);

    /**
     * width and height are adjacent ints and isRound and hasBorder adjacent booleans, so swapping
     * either pair is not caught by type.
     */
    BadgeDrawable createBadgeDrawable(Drawable drawable, int width, int height, boolean isRound, boolean hasBorder);

    TakoSessionInfo getTakoStore();

    void bindBubble(String key, MarkdownBundle bubble);

    /**
     * callback receives the chosen items as a List of SelectableItem; maxCount, multiSelect and
     * showCamera are separate arguments, so each call sets the selection limit and mode
     * explicitly.
     */
    void showTakoDialog(Activity activity, Function1<? super List<SelectableItem>, Unit> callback, int maxCount,
            boolean multiSelect, String enterFrom, Map<String, String> extra, boolean showCamera);

    TakoIconFactory getTakoAdapter();

    boolean isTakoAvailable(Context context);

    void attachFragment(String tag, Fragment fragment, TakoFragmentParams params);

    /**
     * Both this and getComposableFlow return AssemComponent, one over ReusedUIAssem of a
     * ChatContentType and the other over UiComposableAssem holding TakoComposeState; callers take
     * whichever type they need.
     */
    AssemComponent<? extends ReusedUIAssem<? extends ChatContentType>> getAssemFlow();

    boolean isAwemeSupported(Aweme aweme);

    ImageInfoCallback createTooltip(View anchor, String text, Map params);

    TakoConfigInfo getTakoConfig();

    AssemComponent<? extends UiComposableAssem<TakoComposeState>> getComposableFlow();

    boolean isSearchEnabled();

    boolean isFeedIconShown();

    Object awaitTakoSession(_03X3<? super String> continuation);

    void sendBundleEvent(String eventName, String content, Bundle bundle);

    Object awaitReady(_03X3<? super Unit> continuation);

    /**
     * Unlike the other continuation methods, continuation here is a raw type, so no result type is
     * checked at compile time; page is an int and cursor a long.
     */
    Object loadPage(int page, long cursor, _03X3 continuation);

    TakoShareConfig getShareConfig();

    void reportAwemeShow(Aweme aweme, String enterFrom, String scene);

    void bindIconCount(View view, Integer count);

    void reportStay(long duration, String enterFrom);

    void openTakoFromFeed(Context context, String from, String needSearch, String containerTag, boolean isPortrait,
            String animScene, String sceneName, String filterItemTag, String data, Aweme aweme);

    void restoreState(Bundle state, String reason);

    void clearCache();

    void setListener(TakoStateListener takoStateListener);

    List<TakoItem> getTakoItems();

    /**
     * Returns key-frame points grouped in a Map from String keys to lists of TakoKeyFramePoint for
     * the given host activity.
     */
    Map<String, List<TakoKeyFramePoint>> getKeyFramePoints(HostActivity hostActivity);
}
