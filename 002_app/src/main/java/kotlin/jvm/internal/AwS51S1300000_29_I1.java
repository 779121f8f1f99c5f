/*
 * Packs nine one-argument callbacks into one Function1 type, where the caseIndex given at
 * construction picks the body that runs. invoke passes its argument to a static invoke$N, and that
 * body casts the three Object slots and the String slot back to the types its matching constructor
 * stored. The bodies open a tapped grid media item, save conversation ext data or member lists
 * through a provider built per session id, and attach a status to a canvas processing entry.
 * Others finish interstitial and reward ad loads, decide whether a game notice shows, and rebuild
 * AI composer state. A caller must pair each constructor with the caseIndex whose body expects its
 * types, or the casts in that body fail.
 */
package kotlin.jvm.internal;

import X.ActionLogger;
import X.AdContext;
import X.AdErrorCode;
import X.AdErrorConstants;
import X.AiComposerState;
import X.AppContextProvider4;
import X.AwemeCardType;
import X.AwemeMessageExtractor;
import X.AwemeOpenHelper2;
import X.B2CRequestBody;
import X.BizConvExtRepository;
import X.CanvasCardInfo;
import X.CanvasProcessStatus;
import X.ChatEntryType2;
import X.ChatMessage2;
import X.CollectionUtils;
import X.ComposerState2;
import X.ConversationResult;
import X.ConvScene;
import X.DefaultConversationMemberManager;
import X.EmptyList;
import X.IaaMetricsReporter;
import X.InstanceRegistry;
import X.InterstitialAdManager;
import X.InterstitialResult;
import X.LambdaBase;
import X.LoadFailure2;
import X.LoadResult8;
import X.LoadSuccess;
import X.LogConfig;
import X.ModelFactory;
import X.ObjectRef;
import X.OpenMode;
import X.PendingTaskMarker;
import X.ProcessingEntry;
import X.ProcessingQueue;
import X.ProcessingStatusLocal;
import X.PromptOption;
import X.RecommendationManager;
import X.RecommendationPrompt;
import X.RemoteStatusRecord;
import X.ResponseCallback;
import X.RetryableTask;
import X.RewardResult;
import X.StatusCopier;
import X.StatusRecord;
import X.StatusWrapper;
import X.StringBuilderUtils;
import X.TaskKind;
import X.UnknownStateException;

import android.view.View;

import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt;
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt;
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingTransientExt;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.viewmodel.MediaGridViewModel;
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData;
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo;
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS51S1300000_29_I1 extends LambdaBase implements Function1 {
  /**
   * Selects the invoke$N body. Only 0 to 8 have one, and any other value makes invoke return null.
   */
  public final int caseIndex;

  /**
   * Holds the receiver, service, option list or ad context, depending on the constructor.
   */
  public Object capturedFirst;

  /**
   * Holds the session id, game id, cache key, task id or preview text, depending on the
   * constructor. It is the only slot that is not cast when read.
   */
  public String capturedString;

  public Object capturedSecond;

  public Object capturedThird;

  /**
   * Captures for case 0: the grid view model, the tapped message, the media list handed on to the
   * open helper, and the session id.
   */
  public AwS51S1300000_29_I1(MediaGridViewModel $receiver, ChatMessage2 $item, List $medias,
      String $sessionId, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = $receiver;
    this.capturedSecond = $item;
    this.capturedThird = $medias;
    this.capturedString = $sessionId;
  }

  /**
   * Stores the core ext pair, which invoke$2 casts back to the core types.
   */
  public AwS51S1300000_29_I1(BizConvExtRepository $receiver, String $sessionId,
      BizConvCorePersistentExt $persistent, BizConvCoreTransientExt $transient, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = $receiver;
    this.capturedString = $sessionId;
    this.capturedSecond = $persistent;
    this.capturedThird = $transient;
  }

  /**
   * Stores the setting ext pair, which invoke$1 casts back to the setting types.
   */
  public AwS51S1300000_29_I1(BizConvExtRepository $receiver, String $sessionId,
      BizConvSettingPersistentExt $persistent, BizConvSettingTransientExt $transient,
      int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = $receiver;
    this.capturedString = $sessionId;
    this.capturedSecond = $persistent;
    this.capturedThird = $transient;
  }

  /**
   * Captures for invoke$3: the invited uid list and the profile map are passed unchanged to
   * updateMemberList.
   */
  public AwS51S1300000_29_I1(DefaultConversationMemberManager $receiver, String $sessionId,
      List $inviteUid, Map $userProfile, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = $receiver;
    this.capturedString = $sessionId;
    this.capturedSecond = $inviteUid;
    this.capturedThird = $userProfile;
  }

  /**
   * Captures for invoke$5 and invoke$6. The cache key indexes the pending-key set and the callback
   * map of the matching manager, and the completion block receives the final result.
   */
  public AwS51S1300000_29_I1(String $cacheableKey, AdContext $adContext, MinisRewardedAdData $ad,
      CompletionBlock $completionBlock, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedString = $cacheableKey;
    this.capturedFirst = $adContext;
    this.capturedSecond = $ad;
    this.capturedThird = $completionBlock;
  }

  /**
   * Captures for invoke$7, which invokes the callback as a Function1 with the Boolean decision.
   */
  public AwS51S1300000_29_I1(ISocialGameService $service, String $gameId,
      SessionInfo $chatSession, AwS220S0300000_29_I1 $callback, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = $service;
    this.capturedString = $gameId;
    this.capturedSecond = $chatSession;
    this.capturedThird = $callback;
  }

  /**
   * Captures for invoke$4. $out is an ObjectRef that receives the chosen status record, and
   * $taskId goes into the wrapper it attaches.
   */
  public AwS51S1300000_29_I1(ActionLogger this$0, CanvasCardInfo $sessionInfo,
      ObjectRef $out, String $taskId, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = this$0;
    this.capturedSecond = $sessionInfo;
    this.capturedThird = $out;
    this.capturedString = $taskId;
  }

  /**
   * Captures for invoke$8: the prompt options, the preview text, the manager that resolves inputs
   * and the list whose emptiness is passed to it.
   */
  public AwS51S1300000_29_I1(List $options, String $preview, RecommendationManager $references,
      List this$0, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = $options;
    this.capturedString = $preview;
    this.capturedSecond = $references;
    this.capturedThird = this$0;
  }

  /**
   * Opens the tapped media item: it extracts an Aweme from the message, builds a session info for
   * the chat, and opens the item either in the story detail path or through the general open
   * helper.
   */
  public static final Object invoke$0(AwS51S1300000_29_I1 this$0, Object it) {
    View itemView = (View) it;
    MediaGridViewModel $receiver = (MediaGridViewModel) this$0.capturedFirst;
    ChatMessage2 $item = (ChatMessage2) this$0.capturedSecond;
    List $medias = (List) this$0.capturedThird;
    String $sessionId = this$0.capturedString;
    String uuid = $sessionId;
    // A null session id skips everything, so no navigation happens.
    if (uuid == null) {
      return Unit.INSTANCE;
    }
    Aweme aweme = null;
    // Only types 1802, 1803 and 1812 yield an Aweme. Any other type leaves aweme null, and null is
    // still passed to both open paths.
    switch ($item.getMsgType()) {
      case 1802:
        aweme = AwemeMessageExtractor.extractPhotoAweme($item, $receiver.getMediaMsgMasking());
        break;
      case 1803:
        aweme = AwemeMessageExtractor.extractVideoAweme($item, $receiver.getMediaMsgMasking());
        break;
      case 1812:
        aweme = AwemeMessageExtractor.extractCardAweme($item);
        break;
    }
    SessionInfo sessionInfo = null;
    // Chat type 3 gets a plain SessionInfo. Every other chat type gets a B2CRequestBody that also
    // carries the view model's from-user, and both branches then set the same three fields.
    if ($receiver.getChatType() == 3) {
      sessionInfo = new SessionInfo(AppContextProvider4.getAppContext());
      sessionInfo.setMediaMsgMasking($receiver.getMediaMsgMasking());
      sessionInfo.setConversationId($item.getConversationId());
      sessionInfo.setChatType($receiver.getChatType());
    } else {
      B2CRequestBody requestBody = new B2CRequestBody(AppContextProvider4.getAppContext());
      sessionInfo = requestBody;
      requestBody.setFromUser($receiver.getFromUser());
      sessionInfo.setMediaMsgMasking($receiver.getMediaMsgMasking());
      sessionInfo.setConversationId($item.getConversationId());
      sessionInfo.setChatType($receiver.getChatType());
    }
    ChatEntryType2 ep = $receiver.isSearchMode() ? ChatEntryType2.DETAIL_SEARCH : ChatEntryType2.DETAIL_MEDIA_GRID;
    // Story messages go to openAwemeDetail, but only when the feature instance exists. The author
    // uid is null whenever no Aweme was extracted.
    if (Intrinsics.areEqual($item.getScene(), ConvScene.STORY.getScene())) {
      AwemeOpenFeature f = AwemeOpenFeature.INSTANCE.getFeature();
      if (f != null) {
        f.openAwemeDetail($sessionId, aweme, aweme != null
            ? AwemeExtKt.getAuthorUid(aweme) : (String) null, $item.getConversationId(),
            "click", sessionInfo, ep);
      }
    } else {
      int msgType = $item.getMsgType();
      // Maps 1802 to MEDIA_PHOTO and 1803 to MEDIA_VIDEO. Any other type, 1812 included, maps to
      // AWEME_CARD.
      AwemeCardType cardType = (msgType != 1802) ? ((msgType != 1803) ? AwemeCardType.AWEME_CARD : AwemeCardType.MEDIA_VIDEO) : AwemeCardType.MEDIA_PHOTO;
      // itemView provides both the context and the anchor view for opening.
      AwemeOpenHelper2.openAweme(AwemeOpenFeature.INSTANCE, itemView.getContext(), itemView, OpenMode.NORMAL, aweme, cardType, $sessionId, $item, sessionInfo, null, true, "click", null, ep, $medias, 2048);
    }
    return Unit.INSTANCE;
  }

  /**
   * Builds the provider for the captured session id through providerFactory and saves the setting
   * ext pair. The incoming callback is handed straight to the save, so the outcome is reported
   * there and not through this return value.
   */
  public static final Object invoke$1(AwS51S1300000_29_I1 this$0, Object it) {
    ResponseCallback h2 = (ResponseCallback) it;
    ((BizConvExtRepository) this$0.capturedFirst).providerFactory.invoke((String) this$0.capturedString).saveSettingExt((BizConvSettingPersistentExt) this$0.capturedSecond, (BizConvSettingTransientExt) this$0.capturedThird, h2);
    return Unit.INSTANCE;
  }

  /**
   * Does the same as invoke$1, but with saveCoreExt and the core ext pair.
   */
  public static final Object invoke$2(AwS51S1300000_29_I1 this$0, Object it) {
    ResponseCallback h2 = (ResponseCallback) it;
    ((BizConvExtRepository) this$0.capturedFirst).providerFactory.invoke((String) this$0.capturedString).saveCoreExt((BizConvCorePersistentExt) this$0.capturedSecond, (BizConvCoreTransientExt) this$0.capturedThird, h2);
    return Unit.INSTANCE;
  }

  /**
   * Builds the provider for the session id and updates its member list, passing the incoming
   * ConversationResult through as the result target.
   */
  public static final Object invoke$3(AwS51S1300000_29_I1 this$0, Object it) {
    ConversationResult it2 = (ConversationResult) it;
    ((DefaultConversationMemberManager) this$0.capturedFirst).providerFactory.invoke((String) this$0.capturedString).updateMemberList((List) this$0.capturedSecond, (Map) this$0.capturedThird, it2);
    return Unit.INSTANCE;
  }

  /**
   * Takes the current time as the argument and tries to attach a status to one active queue entry
   * of the captured card's session. It returns TRUE only when a record was attached and stored in
   * $out, and FALSE when nothing qualified.
   */
  public static final Object invoke$4(AwS51S1300000_29_I1 this$0, Object it) {
    long now = ((Number) it).longValue();
    ProcessingQueue queue = ((ActionLogger) this$0.capturedFirst).queue;
    String sessionId = ((CanvasCardInfo) this$0.capturedSecond).sessionId;
    List<ProcessingEntry> entries = queue.entries;
    ArrayList<ProcessingEntry> candidates = new ArrayList<>();
    for (ProcessingEntry entry : entries) {
      // Candidates are the active entries whose status has the same session id as the card.
      if (Intrinsics.areEqual(entry.status.sessionId, sessionId) && entry.isActive()) {
        candidates.add(entry);
      }
    }
    // Nothing to do when an active entry of this session already carries a status
    for (ProcessingEntry entry : candidates) {
      // One wrapped candidate is enough to stop, even when other candidates have no wrapper.
      if (entry.wrapper != null) {
        return Boolean.FALSE;
      }
    }
    // First choice: the most recently updated entry that is still processing
    ArrayList<ProcessingEntry> processing = new ArrayList<>();
    for (ProcessingEntry entry : candidates) {
      if (entry.state == CanvasProcessStatus.PROCESSING && entry.processingId != null) {
        // Pinned entries qualify whatever their task is. An unpinned entry qualifies only when its
        // task is neither a PendingTaskMarker nor a RetryableTask.
        if (!entry.pinned && ((entry.task instanceof PendingTaskMarker) || (entry.task instanceof RetryableTask))) {
          continue;
        }
        processing.add(entry);
      }
    }
    ProcessingEntry target = null;
    Iterator<ProcessingEntry> iterator = processing.iterator();
    // Only a strictly greater updatedAt replaces the target, so ties keep the earliest entry. For
    // example, with updatedAt values 5, 9 and 9 the second entry wins.
    if (iterator.hasNext()) {
      target = iterator.next();
      long maxUpdatedAt = target.updatedAt;
      while (iterator.hasNext()) {
        ProcessingEntry next = iterator.next();
        long updatedAt = next.updatedAt;
        if (maxUpdatedAt < updatedAt) {
          target = next;
          maxUpdatedAt = updatedAt;
        }
      }
    }
    if (target == null) {
      // Fallback: the most recently updated retryable task without a processing id
      ArrayList<ProcessingEntry> retryable = new ArrayList<>();
      for (ProcessingEntry entry : candidates) {
        if (entry.task instanceof RetryableTask) {
          RetryableTask task = (RetryableTask) entry.task;
          // The fallback wants entries with no processing id whose retryable flag is set. The
          // selection below keeps the earliest entry on ties, as above.
          if (task.retryable && entry.processingId == null) {
            retryable.add(entry);
          }
        }
      }
      Iterator<ProcessingEntry> retryableIterator = retryable.iterator();
      if (retryableIterator.hasNext()) {
        target = retryableIterator.next();
        long maxUpdatedAt = target.updatedAt;
        while (retryableIterator.hasNext()) {
          ProcessingEntry next = retryableIterator.next();
          long updatedAt = next.updatedAt;
          if (maxUpdatedAt < updatedAt) {
            target = next;
            maxUpdatedAt = updatedAt;
          }
        }
      }
      // FALSE is returned with $out left untouched when neither pass found an entry.
      if (target == null)
        return Boolean.valueOf(false);
    }
    ObjectRef $out = (ObjectRef) this$0.capturedThird;
    String $taskId = this$0.capturedString;
    CanvasCardInfo $sessionInfo = (CanvasCardInfo) this$0.capturedSecond;
    String processingId = target.processingId;
    StatusRecord desired;
    // Repeats the first-pass test, so a target from the processing pass gets a local record
    // carrying its processing id, while a fallback target goes to the else branch.
    if (processingId != null && target.state == CanvasProcessStatus.PROCESSING
        && (target.pinned || !((target.task instanceof PendingTaskMarker) || (target.task instanceof RetryableTask)))) {
      desired = new ProcessingStatusLocal(processingId);
    } else {
      TaskKind taskKind = target.task;
      if (!(taskKind instanceof RetryableTask) || !((RetryableTask) taskKind).retryable) {
        $out.element = null;
        return Boolean.valueOf($out.element != null);
      }
      RetryableTask task = (RetryableTask) taskKind;
      // A fallback target becomes a remote record built from its task's id and type.
      desired = new RemoteStatusRecord(task.taskId, task.taskType);
    }
    // Setting the wrapper makes later calls for this session return FALSE at the wrapper check
    // while this entry stays active. The status is also refreshed from the card info, and
    // updatedAt moves to now.
    target.wrapper = new StatusWrapper($taskId, desired);
    target.status = StatusCopier.copyWith(target.status, $sessionInfo);
    target.updatedAt = now;
    $out.element = desired;
    return Boolean.valueOf($out.element != null);
  }

  /**
   * Finishes an interstitial load for the captured cache key. It clears the key from the pending
   * set, takes its waiting callbacks, reports the outcome, then completes the bridge call and
   * notifies the waiters.
   */
  public static final Object invoke$5(AwS51S1300000_29_I1 this$0, Object it) {
    LoadResult8 result = (LoadResult8) it;
    // Removal comes before the enable check. When the context disables completion, the key and its
    // callbacks are therefore dropped, and those callbacks are never invoked.
    InterstitialAdManager.activeKeys.remove(this$0.capturedString);
    List callbacks = InterstitialAdManager.callbacksByKey.remove(this$0.capturedString);
    // A key with no registered callbacks gets an empty list, so the notify loops below do nothing.
    if (callbacks == null) {
      callbacks = EmptyList.INSTANCE;
    }
    AdContext adContext = (AdContext) this$0.capturedFirst;
    // A null context counts as enabled.
    if (adContext != null && !adContext.isEnabledFor("interstitial_load_completion"))
      return Unit.INSTANCE;
    if (result instanceof LoadSuccess) {
      LoadSuccess r = (LoadSuccess) result;
      ((MinisRewardedAdData) this$0.capturedSecond).cacheKey = r.cacheKey;
      int logTag = LogConfig.tag;
      StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("loadInterstitialAds, success, cacheKey:").append(r.cacheKey));
      AdErrorCode errorCodeResult = AdErrorConstants.SUCCESS;
      InterstitialAdManager.reportInterstitialLoad((MinisRewardedAdData) this$0.capturedSecond, false, errorCodeResult, (AdContext) this$0.capturedFirst);
      IaaMetricsReporter.reportInterstitialVideoLoad(errorCodeResult, (AdContext) this$0.capturedFirst);
      InterstitialResult interstitialResult = (InterstitialResult) ModelFactory.create(InterstitialResult.class, null);
      interstitialResult.setSuccess(true);
      interstitialResult.setErrorCode(0);
      ((CompletionBlock) this$0.capturedThird).onSuccess(interstitialResult, "");
      for (Function1 function1 : (List<Function1>) callbacks)
        function1.invoke(r.cacheKey);
      return Unit.INSTANCE;
    }
    // Any result that is neither success nor failure throws UnknownStateException, after the key
    // and callbacks have already been removed.
    if (!(result instanceof LoadFailure2)) {
      throw new UnknownStateException();
    }
    int logTag = LogConfig.tag;
    StringBuilder msgBuilder = StringBuilderUtils.newBuilder().append("loadInterstitialAds, failed, errorCode:");
    LoadFailure2 r = (LoadFailure2) result;
    StringBuilderUtils.logBuilder(msgBuilder.append(r.errorCode).append(", reason:").append(r.reason));
    AdErrorCode errorCodeResult = AdErrorConstants.LOAD_FAILED;
    InterstitialAdManager.reportInterstitialLoad((MinisRewardedAdData) this$0.capturedSecond, true, errorCodeResult, (AdContext) this$0.capturedFirst);
    IaaMetricsReporter.reportInterstitialVideoLoad(errorCodeResult, (AdContext) this$0.capturedFirst);
    InterstitialResult interstitialResult2 = (InterstitialResult) ModelFactory.create(InterstitialResult.class, null);
    interstitialResult2.setSuccess(false);
    // The failure result takes its code from LOAD_FAILED and its message from that constant, with
    // an empty string standing in for a null message. The sub-code comes from the loader's own
    // error.
    interstitialResult2.setErrorCode(errorCodeResult.code());
    String str = errorCodeResult.message;
    if (str == null)
      str = "";
    interstitialResult2.setErrorMsg(str);
    interstitialResult2.setSubErrorCode(r.errorCode.getCode());
    ((CompletionBlock) this$0.capturedThird).onSuccess(interstitialResult2, "");
    for (Function1 function1 : (List<Function1>) callbacks)
      function1.invoke(null);
    return Unit.INSTANCE;
  }

  /**
   * Works the same way as invoke$5 for reward ads. It uses the InstanceRegistry key set and
   * callback map, the reward_load_completion flag, reward reporting and a RewardResult.
   */
  public static final Object invoke$6(AwS51S1300000_29_I1 this$0, Object it) {
    LoadResult8 result = (LoadResult8) it;
    InstanceRegistry.activeKeys.remove(this$0.capturedString);
    List callbacks = InstanceRegistry.callbacksByKey.remove(this$0.capturedString);
    if (callbacks == null) {
      callbacks = EmptyList.INSTANCE;
    }
    AdContext adContext = (AdContext) this$0.capturedFirst;
    // A null context counts as enabled here too. A disabled context returns with the key and
    // callbacks already removed.
    if (adContext != null && !adContext.isEnabledFor("reward_load_completion"))
      return Unit.INSTANCE;
    if (result instanceof LoadSuccess) {
      LoadSuccess r = (LoadSuccess) result;
      ((MinisRewardedAdData) this$0.capturedSecond).cacheKey = r.cacheKey;
      int logTag = LogConfig.tag;
      StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder().append("loadRewardAds, success, cacheKey:").append(r.cacheKey));
      AdErrorCode errorCodeResult = AdErrorConstants.SUCCESS;
      InstanceRegistry.reportRewardLoad((MinisRewardedAdData) this$0.capturedSecond, false, errorCodeResult, (AdContext) this$0.capturedFirst);
      IaaMetricsReporter.reportRewardVideoLoad(errorCodeResult, (AdContext) this$0.capturedFirst);
      RewardResult rewardResult = (RewardResult) ModelFactory.create(RewardResult.class, null);
      rewardResult.setSuccess(true);
      rewardResult.setErrorCode(0);
      ((CompletionBlock) this$0.capturedThird).onSuccess(rewardResult, "");
      for (Function1 function1 : (List<Function1>) callbacks)
        function1.invoke(r.cacheKey);
      return Unit.INSTANCE;
    }
    // Throws UnknownStateException for an unrecognised result type, after the key and callbacks
    // have been cleared.
    if (!(result instanceof LoadFailure2)) {
      throw new UnknownStateException();
    }
    int logTag = LogConfig.tag;
    StringBuilder msgBuilder = StringBuilderUtils.newBuilder().append("loadRewardAds, failed, errorCode:");
    LoadFailure2 r = (LoadFailure2) result;
    StringBuilderUtils.logBuilder(msgBuilder.append(r.errorCode).append(", reason:").append(r.reason));
    AdErrorCode errorCodeResult = AdErrorConstants.LOAD_FAILED;
    InstanceRegistry.reportRewardLoad((MinisRewardedAdData) this$0.capturedSecond, true, errorCodeResult, (AdContext) this$0.capturedFirst);
    IaaMetricsReporter.reportRewardVideoLoad(errorCodeResult, (AdContext) this$0.capturedFirst);
    RewardResult rewardResult2 = (RewardResult) ModelFactory.create(RewardResult.class, null);
    rewardResult2.setSuccess(false);
    rewardResult2.setErrorCode(errorCodeResult.code());
    String str = errorCodeResult.message;
    if (str == null)
      str = "";
    rewardResult2.setErrorMsg(str);
    rewardResult2.setSubErrorCode(r.errorCode.getCode());
    ((CompletionBlock) this$0.capturedThird).onSuccess(rewardResult2, "");
    for (Function1 function1 : (List<Function1>) callbacks)
      function1.invoke(null);
    return Unit.INSTANCE;
  }

  /**
   * Passes false to the callback without calling the service when the argument is false. Otherwise
   * it passes the service's shouldShowNotice answer for the captured session and game.
   */
  public static final Object invoke$7(AwS51S1300000_29_I1 this$0, Object it) {
    boolean confirmed = ((Boolean) it).booleanValue();
    boolean shouldShow = false;
    if (confirmed) {
      ISocialGameService service = (ISocialGameService) this$0.capturedFirst;
      // The game info carries 0, the captured game id and null.
      EmojiGameInfo emojiGameInfo = new EmojiGameInfo(Integer.valueOf(0), this$0.capturedString, null);
      shouldShow = service.shouldShowNotice((SessionInfo) this$0.capturedSecond, emojiGameInfo);
    }
    ((Function1) this$0.capturedThird).invoke(Boolean.valueOf(shouldShow));
    return Unit.INSTANCE;
  }

  /**
   * Maps the incoming composer state to a new one. Every RecommendationPrompt option is copied
   * with selected set to false, other options are kept as they are, and the captured preview is
   * set.
   */
  public static final Object invoke$8(AwS51S1300000_29_I1 this$0, Object it) {
    AiComposerState conversationState = (AiComposerState) it;
    List options = (List) this$0.capturedFirst;
    String preview = this$0.capturedString;
    RecommendationManager references = (RecommendationManager) this$0.capturedSecond;
    List inputs = (List) this$0.capturedThird;
    ComposerState2 composer = conversationState.composer;
    // Pre-sizes the list from the options' size, or 10 when that size is not available.
    ArrayList mappedOptions = new ArrayList(CollectionUtils.collectionSizeOrDefault(options, 10));
    for (PromptOption promptOption : (List<PromptOption>) options) {
      promptOption = (promptOption instanceof RecommendationPrompt) ? (PromptOption) RecommendationPrompt.withSelected((RecommendationPrompt) promptOption, false) : promptOption;
      mappedOptions.add(promptOption);
    }
    List<AiCanvasInput> currentInputs = composer.inputs;
    // Existing composer inputs are kept. When there are none, resolveInputs builds them from the
    // original, unmapped options and is told whether the captured list is empty.
    ComposerState2 updated = ComposerState2.copy$default(composer, false, null, null, currentInputs.isEmpty() ? references.resolveInputs(options, inputs.isEmpty()) : currentInputs, false, null, null, false, false, null, null, mappedOptions, preview, 20471);
    return new AiComposerState(updated);
  }

  /**
   * Routes to the body picked by caseIndex. An index outside 0 to 8 returns null, not Unit.
   */
  @Override
  public final Object invoke(Object p1) {
    switch (caseIndex) {
      case 0:
        return invoke$0(this, p1);
      case 1:
        return invoke$1(this, p1);
      case 2:
        return invoke$2(this, p1);
      case 3:
        return invoke$3(this, p1);
      case 4:
        return invoke$4(this, p1);
      case 5:
        return invoke$5(this, p1);
      case 6:
        return invoke$6(this, p1);
      case 7:
        return invoke$7(this, p1);
      case 8:
        return invoke$8(this, p1);
    }
    return null;
  }
}
