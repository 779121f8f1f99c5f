/*
 * Implements the conversation store by choosing between two back ends on each call. When
 * SdkSwitch.isEnabled() holds, most methods wrap their arguments in a continuation and either
 * launch it on the shared scope with the IO dispatcher, which reports through the caller's
 * callback, or run it blocking through CoroutineLauncher.runSuspend. Otherwise they call the
 * ConversationApi returned by sdkProvider.getConversationSettings() directly. In the blocking
 * calls, any thrown error becomes an error result with code -1, and missing data falls back to an
 * empty list, zero or null. Observer calls share one ConversationObserverHolder, and tag seeding
 * keeps a per-user flag in a Keva repo; each of these comes from a lazy holder or is built on
 * first use, depending on featureFlag.
 */
package app.ui;

import com.bytedance.ies.im.core.exp.IMSDKSessionAccessNoiseReductionExp;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature;
import com.ss.android.ugc.aweme.im.service.IDmHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.b0;

public final class ConversationListModelImpl implements ImMessageStore {
  /**
   * Supplies the ConversationApi on every call, because no method keeps the settings object. It is
   * also what a new ConversationObserverHolder is built from.
   */
  public final ConvSdkProvider sdkProvider;

  /**
   * Read once when the instance is built. A negative value makes both Keva and the observer holder
   * come from the lazy holders; zero or above makes them come from the null-checked fields below.
   */
  public final int featureFlag = FeatureFlags.flag;

  // Lazy holders are only used when featureFlag is negative; otherwise the fields below are filled on first use.
  public final LazyValue lazyKeva = this.featureFlag < 0 ? LazyFactory.create(new KevaRepoInitializer()) : null;

  /**
   * Filled by initConversationTags on first use when featureFlag is zero or above, with the repo
   * named "ConversationListModelImpl", and reused afterwards.
   */
  public Keva keva;

  /**
   * Shared by every async launch in this class. The supervisor job keeps one failed child from
   * cancelling the others or the scope.
   */
  public final CoroutineScope scope = CoroutineScopeFactory.create(Dispatchers2.DEFAULT.plus(Dispatchers.supervisorJob()));

  public final LazyValue lazyObserverHolder = this.featureFlag < 0 ? LazyFactory.create(new ObserverHolderInitializer(this)) : null;

  /**
   * Built on the first observer call when featureFlag is zero or above. It is then reused, so
   * every registered observer lands in the same holder.
   */
  public ConversationObserverHolder observerHolder;

  public ConversationListModelImpl(ConvSdkProvider sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public final void loadMessages(List conversations, ConversationCallback callback) {
    // Only conversations with a non-null id reach the async path, so a conversation without an id
    // is dropped there. The fallback call receives the full list unchanged.
    if (SdkSwitch.isEnabled()) {
      ArrayList conversationIds = new ArrayList<>();
      for (Conversation conversation : (List<Conversation>) conversations) {
        String conversationId = conversation.getConversationId();
        if (conversationId != null) {
          conversationIds.add(conversationId);
        }
      }
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new RemoveConversationsContinuation(callback, null, this, conversationIds), 2);
    } else {
      this.sdkProvider.getConversationSettings().loadMessages(conversations, callback);
    } 
    // The IDmHelper, when one is plugged in, is told about the whole input list on both paths. It
    // is called right after the work is handed off, not from the callback, so it can run before
    // the callback does.
    IDmHelper helper = PluggableExtentionKt.pluggableSpiForReal(IDmHelper.class);
    if (helper != null)
      helper.onConversationsRemoved(conversations); 
  }
  
  @Override
  public final void removeConversationsByIds(String conversationId, ResponseCallback<Conversation> callback) {
    // A null or empty id succeeds at once with a null result, and neither back end is called.
    if (conversationId == null || conversationId.length() == 0) {
      callback.onSuccess(null);
      return;
    } 
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new GetConversationAsyncContinuation(callback, null, this, conversationId), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().fetchConversationDetail(conversationId, callback);
  }
  
  @Override
  public final void removeConversations(List conversationIds, ConversationCallback callback) {
    // Looks up the conversations first, through the same switch as getConversationsByIds and
    // blocking when the switch is on. The fallback call and the IDmHelper notice need Conversation
    // objects, while the async path only needs the ids.
    List<Conversation> conversations = getConversationsByIds(conversationIds);
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new RemoveConversationsByIdsContinuation(callback, null, this, conversationIds), 2);
    } else {
      this.sdkProvider.getConversationSettings().loadMessages(conversations, callback);
    } 
    IDmHelper helper = PluggableExtentionKt.pluggableSpiForReal(IDmHelper.class);
    if (helper != null)
      helper.onConversationsRemoved(conversations); 
  }
  
  @Override
  public final void setSyncEnabled(boolean enabled) {
    this.sdkProvider.getConversationSettings().setSyncEnabled(enabled);
  }
  
  @Override
  public final void updateRemoteExt(Map extMap, RemoteExtCallback callback) {
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new UpdateLocalExtContinuation(callback, null, this, extMap), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().setConversationKvBatch(extMap, callback);
  }
  
  @Override
  public final ApiResult<ConversationQueryResult> queryConversations(ConversationQuery2 query) {
    if (SdkSwitch.isEnabled()) {
      // Runs the query blocking on the async path. A thrown error becomes an error result carrying
      // code -1 and its message, or "Unknown error" when the message is null, so this branch
      // returns rather than throws.
      try {
        return (ApiResult) CoroutineLauncher.runSuspend(new QueryConversationsContinuation(null, this, query));
      } catch (Throwable t) {
        String str = t.getMessage();
        return ResultFactory.error(new SdkError(-1, (str == null) ? "Unknown error" : str, t));
      } 
    } 
    return this.sdkProvider.getConversationSettings().queryConversations(query);
  }
  
  @Override
  public final void queryMessages(String conversationId, long sequenceId, int limit, ResponseCallback<Conversation> callback) {
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new FetchMessagesContinuation(callback, null, this, conversationId, sequenceId, limit), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().fetchMessages(conversationId, sequenceId, limit, callback);
  }
  
  @Override
  public final List<Conversation> getConversationsWithSetting(List<String> conversationIds) {
    List<Conversation> conversations;
    if (SdkSwitch.isEnabled()) {
      conversations = null;
      ApiResult apiResult;
      try {
        apiResult = (ApiResult) CoroutineLauncher.runSuspend(new LoadConversationsByIdsContinuation(null, this, conversationIds));
      } catch (Throwable t) {
        String str = t.getMessage();
        apiResult = ResultFactory.error(new SdkError(-1, (str == null) ? "Unknown error" : str, t));
      } 
      // A missing result and a missing list both give the shared empty list, so callers on this
      // path never get null.
      ConversationQueryResult conversationQueryResult = (ConversationQueryResult) apiResult.data;
      if (conversationQueryResult != null)
        conversations = conversationQueryResult.conversations; 
      if (conversations == null)
        return EmptyListInstance.INSTANCE; 
    } else {
      conversations = this.sdkProvider.getConversationSettings().loadConversationsByIds(conversationIds);
    } 
    return conversations;
  }
  
  @Override
  public final List<Conversation> getConversationsByIds(List<String> conversationIds) {
    List conversations;
    if (SdkSwitch.isEnabled()) {
      ApiResult apiResult;
      try {
        apiResult = (ApiResult) CoroutineLauncher.runSuspend(new GetConversationListByIdSyncContinuation(null, this, conversationIds));
      } catch (Throwable t) {
        String str = t.getMessage();
        apiResult = ResultFactory.error(new SdkError(-1, (str == null) ? "Unknown error" : str, t));
      } 
      // When the blocking call fails, data is absent, so the shared empty list is returned instead
      // of null.
      conversations = (List) apiResult.data;
      if (conversations == null)
        return EmptyListInstance.INSTANCE; 
    } else {
      conversations = this.sdkProvider.getConversationSettings().getConversationsByIds(conversationIds);
    } 
    return conversations;
  }
  
  @Override
  public final void getConversationInfoAsync(String conversationId, ResponseCallback<String> callback) {
    // Clears the session state with two empty lists and FALSE before either path runs. This
    // happens whatever the later call does.
    ConvSession session = this.sdkProvider.getConvSession(conversationId);
    EmptyListInstance emptyList = EmptyListInstance.INSTANCE;
    session.updateState(emptyList, emptyList, Boolean.FALSE, null);
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new DeleteConversationContinuation(callback, null, this, conversationId), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().fetchConversationExt(conversationId, callback);
  }
  
  @Override
  public final void setConversationTags(List conversations, ConversationCallback2 callback) {
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new SetConversationTagsContinuation(callback, null, this, conversations), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().fetchConversationBatch(conversations, callback);
  }
  
  @Override
  public final void fetchConversationByCode(String conversationId, ResponseCallback<Conversation> callback) {
    // resolve also receives the callback. A code of zero or below simply ends this method, leaving
    // any report to the caller to resolve.
    long conversationCode = ConversationCodeResolver.resolve(conversationId, callback);
    if (conversationCode <= 0L)
      return; 
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new FetchConversationByCodeContinuation(callback, null, this, conversationCode), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().fetchConversationByCode(conversationCode, callback);
  }
  
  @Override
  public final void loadMessageList(int limit, ResponseCallback callback, String conversationId) {
    // Uses the same guard as fetchConversationByCode: a code of zero or below stops here, and
    // neither back end is called.
    long conversationCode = ConversationCodeResolver.resolve(conversationId, callback);
    if (conversationCode <= 0L)
      return; 
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new LoadMessageListContinuation(callback, null, this, conversationCode, limit), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().fetchConversationsPage(limit, conversationCode, callback);
  }
  
  @Override
  public final Conversation getConversationByCode(Long conversationCode) {
    // A null code returns null without touching the settings object.
    return (conversationCode != null) ? this.sdkProvider.getConversationSettings().getConversationById(conversationCode.longValue()) : null;
  }
  
  @Override
  public final void updateConversationTags(ResponseCallback callback, List conversations, boolean shouldRemove) {
    ConversationApi conversationApi = this.sdkProvider.getConversationSettings();
    EmptyListInstance emptyList = EmptyListInstance.INSTANCE;
    // Syncs with empty add and clear lists, FALSE and no callback first. This runs before the work
    // on either path, so it happens even when the later call fails.
    conversationApi.syncConversationMembers(conversations, emptyList, emptyList, Boolean.FALSE, null);
    if (SdkSwitch.isEnabled()) {
      ArrayList conversationIds = new ArrayList<>();
      for (Conversation conversation : (List<Conversation>) conversations) {
        String conversationId = conversation.getConversationId();
        if (conversationId != null)
          conversationIds.add(conversationId); 
      } 
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new BatchDeleteConversationsContinuation(callback, null, this, conversationIds, shouldRemove), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().updateConversations(conversations, shouldRemove, callback);
  }
  
  @Override
  public final void updateConversationInfo(String conversationId) {
    if (SdkSwitch.isEnabled()) {
      // This launch passes no dispatcher and no callback, so nothing is reported back to the
      // caller.
      CoroutineLauncher.launch(this.scope, null, null, new UpdateConversationInfoContinuation(null, this, conversationId), 3);
      return;
    } 
    this.sdkProvider.getConversationSettings().updateConversationInfo(conversationId);
  }
  
  @Override
  public final void addSyncListener(ChatListLoader listener) {
    this.sdkProvider.getConversationSettings().registerObserver(listener);
  }
  
  @Override
  public final void removeSyncListener(ChatListLoader listener) {
    this.sdkProvider.getConversationSettings().unregisterObserver(listener);
  }
  
  @Override
  public final void updateConversationStatus(long conversationCode, ConversationKind conversationKind, MemberRole[] status, Boolean value, ConversationUpdateCallback callback) {
    this.sdkProvider.getConversationSettings().updateMessageMembers(conversationCode, conversationKind, status, value, callback);
  }
  
  @Override
  public final void updateConversationValue(long id, String value) {
    this.sdkProvider.getConversationSettings().updateConversationValue(id, value);
  }
  
  @Override
  public final void saveMessages(List conversations, boolean shouldRemove, Map properties, ConversationCallback2 callback) {
    if (SdkSwitch.isEnabled()) {
      CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new BatchUpdateConversationSettingsContinuation(callback, null, this, conversations, shouldRemove, properties), 2);
      return;
    } 
    this.sdkProvider.getConversationSettings().updateConversationSettings(conversations, shouldRemove, properties, (ResponseCallback) callback);
  }
  
  @Override
  public final ConversationStatistic getSessionInfo() {
    if (SdkSwitch.isEnabled()) {
      ApiResult apiResult;
      try {
        apiResult = (ApiResult) CoroutineLauncher.runSuspend(new GetConversationStatisticContinuation(null, this));
      } catch (Throwable t) {
        String str = t.getMessage();
        apiResult = ResultFactory.error(new SdkError(-1, (str == null) ? "Unknown error" : str, t));
      } 
      // On failure, data is absent and null is returned, so callers must accept null here.
      return (ConversationStatistic) apiResult.data;
    } 
    return this.sdkProvider.getConversationSettings().getSessionState();
  }
  
  @Override
  public final long getUnreadCount() {
    if (SdkSwitch.isEnabled()) {
      ApiResult apiResult;
      try {
        apiResult = (ApiResult) CoroutineLauncher.runSuspend(new GetUnreadCountContinuation(null, this));
      } catch (Throwable t) {
        String str = t.getMessage();
        apiResult = ResultFactory.error(new SdkError(-1, (str == null) ? "Unknown error" : str, t));
      } 
      // Returns 0 when the blocking call failed or gave no count, so an error reads the same as
      // having no unread items.
      CountResult countResult = (CountResult) apiResult.data;
      if (countResult != null)
        return countResult.count; 
      return 0L;
    } 
    return this.sdkProvider.getConversationSettings().getUnreadCount();
  }
  
  @Override
  public final List<Conversation> listPendingMessages() {
    return this.sdkProvider.getConversationSettings().getUnreadConversations();
  }
  
  @Override
  public final void queryConversationList(int limit, List queryTypes, String sortOrder, Map paginationToken, String contextFilter, String contactFilter, String statusFilter, String statusFilter1, String glossyStatus, Boolean showExpired, MessageFilter2 inbox) {
    // The query types are turned into a list of Long values before the sync call, which takes ids
    // in that form.
    List<Long> conversationIds = UrlListChecker.toLongList(queryTypes);
    this.sdkProvider.getConversationSettings().syncConversationInfo(limit, conversationIds, sortOrder, paginationToken, contextFilter, contactFilter, statusFilter, statusFilter1, glossyStatus, showExpired, inbox);
  }
  
  @Override
  public final boolean hasMessagesAfter(long conversationId, int limit, LegacyConversationQuery query) {
    return this.sdkProvider.getConversationSettings().hasMessage(conversationId, limit, query);
  }
  
  @Override
  public final void addConversationListener(ConversationListener3 observer) {
    this.sdkProvider.getConversationSettings().addListener(observer);
  }
  
  @Override
  public final ConversationListResult queryConversationPage(long time, int limit, LegacyConversationQuery type) {
    return this.sdkProvider.getConversationSettings().getMessageCursor(time, limit, type);
  }
  
  @Override
  public final void addObserver(ConversationObserver observer) {
    // With the observer switch on, the listener joins the shared holder, which is created at most
    // once as described for the fields.
    if (ObserverFeatureSwitch.isEnabled()) {
      ConversationObserverHolder holder;
      if (this.featureFlag < 0) {
        holder = (ConversationObserverHolder) this.lazyObserverHolder.getValue();
      } else {
        holder = this.observerHolder;
        if (holder == null) {
          holder = new ConversationObserverHolder(this.sdkProvider);
          this.observerHolder = holder;
        } 
      } 
      holder.register(observer);
      return;
    } 
    this.sdkProvider.getConversationSettings().removeMessageListener(observer);
  }
  
  @Override
  public final void refreshConversation(Conversation conversation) {
    this.sdkProvider.getConversationSettings().deleteConversations(Collections.singletonList(conversation.getConversationId()));
  }
  
  @Override
  public final List<Conversation> listVisibleConversations() {
    // Copies the map values into a list first, so the loop walks a snapshot rather than the live
    // map.
    List conversations = SequenceUtils.toList(SequenceUtils.fromCollection(this.sdkProvider.getConversationSettings().getConversationMap().values()));
    ArrayList visible = new ArrayList<>();
    for (Object item : conversations) {
      Conversation conversation = (Conversation) item;
      // A filter is created for each conversation. When create returns null, that conversation is
      // left out, so with no filter at all the result is empty. The cast means a filter of any
      // other class throws ClassCastException.
      ConversationFilter filter = ConversationFilterProvider.create();
      if (filter != null) {
        boolean groupChat = conversation.isGroupChat();
        String conversationId = conversation.getConversationId();
        ChatMessage lastShowMessage = conversation.getLastShowMessage();
        long minIndex = conversation.getMinIndex();
        if (((ConversationFilterImpl) filter).host.getVisibilityRule().shouldShow(groupChat, conversationId, lastShowMessage, minIndex)) {
          visible.add(item);
        }
      }
    }
    return visible;
  }
  
  @Override
  public final void modifyConversationTags(List conversations, List statusToAdd, List statusToClear, Boolean needSync, ConversationModifyCallback callback) {
    // Work is done only when there are conversations and at least one change. For example, one
    // conversation with empty add and clear lists and a null needSync skips to the "nothing to
    // change" error. needSync set to FALSE alone counts as a change.
    if (!conversations.isEmpty() && 
      (!statusToAdd.isEmpty() || !statusToClear.isEmpty() || needSync != null)) {
      if (SdkSwitch.isEnabled()) {
        ArrayList conversationIds = new ArrayList<>();
        for (Conversation conversation : (List<Conversation>) conversations) {
          String conversationId = conversation.getConversationId();
          if (conversationId != null)
            conversationIds.add(conversationId); 
        } 
        CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new GetConversationContinuation(callback, null, this, conversationIds, statusToAdd, statusToClear, needSync), 2);
        return;
      } 
      ConversationApi conversationApi = this.sdkProvider.getConversationSettings();
      // Each ConversationTag is replaced by its string value for the settings call. The list is
      // presized to the input size, or 10 when the input is not a Collection.
      ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statusToAdd, 10));
      for (ConversationTag tag : (List<ConversationTag>) statusToAdd) {
        list.add(tag.getValue());
      } 
      ArrayList<String> list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statusToClear, 10));
      for (ConversationTag tag : (List<ConversationTag>) statusToClear) {
        list1.add(tag.getValue());
      } 
      conversationApi.syncConversationMembers(conversations, list, list1, needSync, (ResponseCallback) callback);
      return;
    } 
    // With a null callback, an input that has nothing to change is ignored silently.
    if (callback != null) {
      SendError sendError = SendError.newBuilder().instance;
      sendError.statusMsg = "nothing to change";
      callback.onError(sendError);
    } 
  }
  
  @Override
  public final List<Conversation> listRecentMessages() {
    List<Conversation> list;
    if (SdkSwitch.isEnabled()) {
      list = null;
      ApiResult apiResult;
      try {
        apiResult = (ApiResult) CoroutineLauncher.runSuspend(new ListRecentMessagesContinuation(null, this));
      } catch (Throwable t) {
        String str = t.getMessage();
        apiResult = ResultFactory.error(new SdkError(-1, (str == null) ? "Unknown error" : str, t));
      } 
      ConversationQueryResult conversationQueryResult = (ConversationQueryResult) apiResult.data;
      if (conversationQueryResult != null)
        list = conversationQueryResult.conversations; 
      if (list == null)
        return EmptyListInstance.INSTANCE; 
    } else {
      list = this.sdkProvider.getConversationSettings().getPinnedConversations();
    } 
    return list;
  }
  
  @Override
  public final void observeConversations(ConversationObserver listener) {
    // Registers the listener with the holder, then wires three sources to it: the conversation
    // flow, the event source and a message listener adapter.
    if (ObserverFeatureSwitch.isEnabled()) {
      ConversationObserverHolder holder;
      if (this.featureFlag < 0) {
        holder = (ConversationObserverHolder) this.lazyObserverHolder.getValue();
      } else {
        holder = this.observerHolder;
        if (holder == null) {
          holder = new ConversationObserverHolder(this.sdkProvider);
          this.observerHolder = holder;
        } 
      } 
      holder.register(listener);
      FlowSource flowSource = holder.session.getFlowSource();
      Subscription flowSubscription = flowSource.getConversationFlow().subscribe(new ObserverFlowCollector<>(holder, listener));
      // When the noise reduction experiment is on, no event subscription is made and null is
      // stored in its place.
      Subscription eventSubscription = IMSDKSessionAccessNoiseReductionExp.INSTANCE.isEnabled() ? null : flowSource.getEventSource().getEvents().subscribe(new EventObserverCollector<>(holder, listener));
      MessageListenerAdapter messageListenerAdapter = new MessageListenerAdapter(listener);
      holder.session.getConversationSettings().addMessageListener(messageListenerAdapter);
      // Stores all three handles in the holder, keyed by the listener, so they can be found again
      // later through that listener.
      holder.subscriptions.put(listener, new ObserverSubscription(flowSubscription, eventSubscription, messageListenerAdapter));
      return;
    } 
    this.sdkProvider.getConversationSettings().addMessageListener(listener);
  }
  
  @Override
  public final Conversation findMessage(String conversationId) {
    return (conversationId == null) ? null : this.sdkProvider.getConversationSettings().getConversation(conversationId);
  }
  
  @Override
  public final Conversation fetchConversation(String conversationId) {
    // A null or empty id uses the synchronous lookup even when the switch is on.
    if (SdkSwitch.isEnabled() && conversationId != null && conversationId.length() != 0) {
      ApiResult apiResult;
      try {
        apiResult = (ApiResult) CoroutineLauncher.runSuspend(new GetConversationSyncContinuation(null, this, conversationId));
      } catch (Throwable t) {
        String str = t.getMessage();
        apiResult = ResultFactory.error(new SdkError(-1, (str == null) ? "Unknown error" : str, t));
      } 
      return (Conversation) apiResult.data;
    } 
    return this.sdkProvider.getConversationSettings().findConversation(conversationId);
  }
  
  // Seeds conversation tags once per user for conversations that have none yet, then stores them in the DB.
  @Override
  public final void initConversationTags(ConversationListResult data) {
    NoticeFeature feature = NoticeFeature.Companion.get();
    // Seeding is skipped for the personal inbox mode. When NoticeFeature.Companion.get() returns
    // null, the mode compares as null and seeding continues.
    if (((feature != null) ? feature.getInboxMode() : null) == InboxMode.PERSONAL_INBOX)
      return; 
    Long currentId = ChatSessionType.getCurrentId();
    // A negative current user id stops seeding before any storage is touched.
    if (currentId < 0L)
      return; 
    long sessionId = currentId;
    // The flag key holds the user id, so each user has a separate flag. For id 42 the key is
    // "conv_tags_has_init:42".
    String key = StringBuilderPool.release(StringBuilderPool.acquire().append("conv_tags_has_init:").append(sessionId));
    Keva keva;
    if (this.featureFlag < 0) {
      keva = (Keva) this.lazyKeva.getValue();
    } else {
      keva = this.keva;
      if (keva == null) {
        keva = Keva.getRepo("ConversationListModelImpl");
        this.keva = keva;
      } 
    } 
    // Once the flag is true for this user, the method returns immediately, so tags are seeded once
    // per user until the flag is cleared.
    if (keva.getBoolean(key, false))
      return; 
    long startTime = System.currentTimeMillis();
    // Read once before the loop, with false passed in. It decides whether risky conversations also
    // get the spam and filtered tags.
    boolean isHandleContactsEnabled = ImServiceHolder.get().getImPrivacySettings().isRiskFilterEnabled(false);
    Map<String, String> kvMap = new LinkedHashMap<>();
    for (Conversation conv : data.conversations) {
      ConversationSettingInfo settingInfo = conv.getSettingInfo();
      // Only conversations that have setting info and no tags yet are changed; all others are left
      // as they are.
      if (settingInfo != null && settingInfo.getConversationTags().isEmpty()) {
        // A LinkedHashSet keeps insertion order and drops repeats. For example, SPAM from the ext
        // tag and SPAM from the risk check end up as a single entry.
        Set<String> tags = new LinkedHashSet<>();
        int category = conv.getCategory();
        // The user-set primary category maps to PRIMARY and the user-set secondary category maps
        // to SECONDARY. Any other category adds no category tag.
        if (category == ConversationCategory.USER_SET_CONVERSATION_CATEGORY_PRIMARY.getValue()) {
          tags.add(ConversationTag.PRIMARY.getValue());
        } else if (category == ConversationCategory.USER_SET_CONVERSATION_CATEGORY_SECONDARY.getValue()) {
          tags.add(ConversationTag.SECONDARY.getValue());
        } 
        Map<String, String> ext = conv.getExt();
        if (ext != null) {
          String userTag = ext.get("a:user_conversation_tag");
          if (userTag != null) {
            // Each check passes the ext value, a fixed string and false to b0.LJJIJIIJI, and adds
            // the tag when it returns true.
            if (b0.LJJIJIIJI(userTag, "10005", false))
              tags.add(ConversationTag.SPAM.getValue()); 
            if (b0.LJJIJIIJI(userTag, "10006", false))
              tags.add(ConversationTag.STARRED.getValue()); 
            Iterable keywords = LeadKeywords.keywords;
            // LEAD is added at most once, because the loop breaks at the first keyword that
            // returns true. An empty keyword collection skips the loop.
            if (!(keywords instanceof Collection) || !((Collection) keywords).isEmpty()) {
              for (Object keyword : keywords) {
                if (b0.LJJIJIIJI(userTag, (String) keyword, false)) {
                  tags.add(ConversationTag.LEAD.getValue());
                  break;
                } 
              } 
            } 
          } 
        } 
        // Both SPAM and FILTERED_MSG are added only when the privacy setting returned true and the
        // conversation reports itself as risky.
        if (isHandleContactsEnabled && conv.isRisky()) {
          tags.add(ConversationTag.SPAM.getValue());
          tags.add(ConversationTag.FILTERED_MSG.getValue());
        } 
        // The tags are set in memory even when the conversation has no id. Only conversations with
        // an id are written to kvMap and saved.
        settingInfo.setConversationTags(tags);
        StringBuilderPool.release(StringBuilderPool.acquire().append("initConversationTagsDB, conv_id=").append(conv.getConversationId())
            .append(", str=").append(settingInfo.getConversationTagsStr()));
        String conversationId = conv.getConversationId();
        if (conversationId != null) {
          String conversationTagsStr = settingInfo.getConversationTagsStr();
          if (conversationTagsStr == null)
            conversationTagsStr = ""; 
          kvMap.put(conversationId, conversationTagsStr);
        } 
      } 
    } 
    // The flag is stored only when there was nothing to save or saveKvMap returned true. A false
    // return leaves the flag unset, so the next call tries again for every conversation still
    // without tags.
    if (kvMap.isEmpty() || this.sdkProvider.getConversationSettings().saveKvMap(kvMap)) {
      Keva storeKeva;
      if (this.featureFlag < 0) {
        storeKeva = (Keva) this.lazyKeva.getValue();
      } else {
        storeKeva = this.keva;
        if (storeKeva == null) {
          storeKeva = Keva.getRepo("ConversationListModelImpl");
          this.keva = storeKeva;
        } 
      } 
      storeKeva.storeBoolean(key, true);
      StringBuilderPool.release(StringBuilderPool.acquire().append("init conversationTags success, total conv num: ")
          .append(data.conversations.size()).append(", update conv num: ").append(kvMap.size())
          .append(", time consume: ").append(System.currentTimeMillis() - startTime));
    } 
  }
  
  @Override
  public final void modifyConversationStatus(List conversationIds, List statusToAdd, List statusToClear, Boolean needSync, ConversationCallback2 callback) {
    // statusToAdd and statusToClear are cast to ArrayList, so any other list type throws
    // ClassCastException. The rule for when work is done matches modifyConversationTags: non-empty
    // ids plus at least one change.
    if (!conversationIds.isEmpty()) {
      ArrayList addList = (ArrayList) statusToAdd;
      if (!addList.isEmpty() || !((ArrayList) statusToClear).isEmpty() || needSync != null) {
        if (SdkSwitch.isEnabled()) {
          CoroutineLauncher.launch(this.scope, IoDispatcher.INSTANCE.getDispatcher(), null, new UpdateConversationStatusContinuation(callback, null, this, conversationIds, statusToAdd, statusToClear, needSync), 2);
          return;
        } 
        // The fallback needs Conversation objects, so it resolves the ids first through
        // getConversationsByIds, which blocks when the switch is on.
        List<Conversation> conversations = getConversationsByIds(conversationIds);
        ConversationApi conversationApi = this.sdkProvider.getConversationSettings();
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statusToAdd, 10));
        for (ConversationTag tag : (ArrayList<ConversationTag>) addList) {
          list.add(tag.getValue());
        } 
        ArrayList<String> list1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statusToClear, 10));
        for (ConversationTag tag : (ArrayList<ConversationTag>) statusToClear) {
          list1.add(tag.getValue());
        } 
        conversationApi.syncConversationMembers(conversations, list, list1, needSync, (ResponseCallback) callback);
        return;
      } 
    } 
    // Reached when the ids are empty or there is no change to make. Unlike modifyConversationTags,
    // the callback is not null-checked, so it must be non-null in this case.
    SendError sendError = SendError.newBuilder().instance;
    sendError.statusMsg = "nothing to change";
    callback.onError(sendError);
  }
}
