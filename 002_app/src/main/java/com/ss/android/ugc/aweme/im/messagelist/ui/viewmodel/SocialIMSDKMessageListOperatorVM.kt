/*
 * Bridges a chat message model and a conversation repository into Rx subjects and coroutine flows
 * for a message list screen. On the owner's first onCreate it wires four long-lived subscriptions.
 * The provider's message stream feeds messageSubject. Repository conversation events pass through
 * conversationEventSubject into messageChannel. A later onCreate only re-marks the VM as
 * subscribed and emits an empty OnLoadOlderEvent. onResume starts a single-result conversation
 * load held in disposables, which onStop clears. The long-lived subscriptions sit in
 * observerDisposables until onCleared completes both subjects. A negative sdkMode switches
 * provider and logger from manual caching to lazies.
 */
package com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel

import X._04Fx
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ChatConfig
import app.ui.ChatEvent
import app.ui.ChatMessage
import app.ui.ChatSettings
import app.ui.ConversationEvent
import app.ui.LoadResult
import app.ui.Logger
import app.ui.MessageLogger
import app.ui.OnLoadOlderEvent
import app.ui.SharkSDKFeatureTrace
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import com.ss.android.ugc.aweme.im.sdk.chat.data.rx.MessageModelObservableProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import app.ui.PublishSubject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SocialIMSDKMessageListOperatorVM(
  session: ChatSettings,
  messageModel: ChatConfig,
  conversationRepository: ConversationRepository,
) : MessageListOperatorVM() {

  /**
   * Cached provider, used only when sdkMode is zero or positive; filled on first use during
   * onCreate and kept afterwards.
   */
  private var messageModelProvider: MessageModelObservableProvider? = null

  private var logger: MessageLogger? = null

  /**
   * Becomes true when messageSubject delivers an event on the main thread, or directly on a repeat
   * onCreate; isSubscribed reports it.
   */
  private var hasSubscribed = false

  private val sdkMode = SharkSDKFeatureTrace.sdkMode
  private val messageModel = messageModel

  private val conversationRepository = conversationRepository

  // With a negative mode the provider and the logger come from lazies instead of being cached on first use
  private val messageModelProviderLazy = if (sdkMode < 0) {
    lazy { MessageModelObservableProvider.instance }
  } else {
    null
  }

  /**
   * Holds only the per-resume load from subscribeMessages, so onStop can drop it without touching
   * the long-lived observers below.
   */
  private val disposables = CompositeDisposable()
  /**
   * Holds the subscriptions made on first onCreate; cleared only in onCleared, so they survive
   * stop/start cycles.
   */
  private val observerDisposables = CompositeDisposable()

  private val lazyLogger = if (sdkMode < 0) {
    lazy<Logger> { MessageLogger("SocialIMMessageListOperatorVM") }
  } else {
    null
  }

  private val scheduler = AndroidSchedulers.mainThread()

  private val conversationId = session.conversationId
  /**
   * Guards the wiring in onCreate so that a second onCreate does not add duplicate subscriptions
   * to observerDisposables.
   */
  private var isFirstSubscribe = true

  private val messageSubject = PublishSubject.create<ChatEvent>()

  private val conversationEventSubject = PublishSubject.create<ConversationEvent>()

  /**
   * With no replay and one extra slot, tryEmit succeeds while a slot is free; the boolean it
   * returns is ignored, so an event emitted while the slot is full is lost.
   */
  private val messageChannel = MutableSharedFlow<ConversationEvent>(extraBufferCapacity = 1)
  override fun eventFlow(): MutableSharedFlow<ConversationEvent> = messageChannel

  private val loadMoreState = MutableStateFlow(false)
  override fun loadMoreStateFlow(): StateFlow<Boolean> = loadMoreState

  private val refreshFlag = MutableStateFlow(false)
  override fun refreshFlagFlow(): StateFlow<Boolean> = refreshFlag

  /**
   * Both list accessors return the same model list; nothing here filters the displayed messages.
   */
  override fun getMessageList(): List<ChatMessage> = messageModel.getMessages()
  override fun getDisplayMessageList(): List<ChatMessage> = messageModel.getMessages()
  override fun refresh() = messageModel.refresh()

  override fun initLifecycleOwner(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver, GenericLifecycleObserver {

      override fun onCreate(owner: LifecycleOwner) {
        IMALogApi.instance?.log(
          4,
          "IM-Chatroom",
          "MModelTrace VM.onCreate vm=${System.identityHashCode(this@SocialIMSDKMessageListOperatorVM)}" +
            " messageModel=${System.identityHashCode(this@SocialIMSDKMessageListOperatorVM.messageModel)}" +
            " isFirstSubscribe=${this@SocialIMSDKMessageListOperatorVM.isFirstSubscribe}" +
            " isEverRefreshed=${this@SocialIMSDKMessageListOperatorVM.messageModel.isEverRefreshed()}" +
            " cid=${this@SocialIMSDKMessageListOperatorVM.conversationId}",
        )
        if (this@SocialIMSDKMessageListOperatorVM.isFirstSubscribe) {
          // This chain only sets hasSubscribed on the main thread for each event; its onNext
          // consumer does nothing with the value.
          this@SocialIMSDKMessageListOperatorVM.messageSubject
            .observeOn(this@SocialIMSDKMessageListOperatorVM.scheduler)
            .map { event ->
              this@SocialIMSDKMessageListOperatorVM.hasSubscribed = true
              event
            }
            .observeOn(_04Fx.LIZIZ())
            .subscribeBy(
              onError = { this@SocialIMSDKMessageListOperatorVM.getLogger().e(it) },
              onNext = {},
            )
            .let {
              this@SocialIMSDKMessageListOperatorVM.observerDisposables.add(it)
            }

          IMALogApi.instance?.log(
            4,
            "IM-Chatroom",
            "MModelTrace VM.observe messageModel=${System.identityHashCode(this@SocialIMSDKMessageListOperatorVM.messageModel)}" +
              " isEverRefreshed=${this@SocialIMSDKMessageListOperatorVM.messageModel.isEverRefreshed()}" +
              " cid=${this@SocialIMSDKMessageListOperatorVM.conversationId}",
          )
          // A negative mode reads the lazy (non-null in that mode, so !! holds); otherwise the
          // provider is taken from the cache or fetched once and stored.
          val provider = if (this@SocialIMSDKMessageListOperatorVM.sdkMode < 0) {
            this@SocialIMSDKMessageListOperatorVM.messageModelProviderLazy!!.value
          } else {
            this@SocialIMSDKMessageListOperatorVM.messageModelProvider ?: MessageModelObservableProvider.instance.also {
              this@SocialIMSDKMessageListOperatorVM.messageModelProvider = it
            }
          }
          // Model events are pushed into messageSubject, so callers of events() and the
          // hasSubscribed marker above both see them.
          provider?.observeMessages(this@SocialIMSDKMessageListOperatorVM.messageModel)?.subscribeBy(
            onError = { this@SocialIMSDKMessageListOperatorVM.getLogger().e(it) },
            onNext = this@SocialIMSDKMessageListOperatorVM.messageSubject::onNext,
          )?.let {
            this@SocialIMSDKMessageListOperatorVM.observerDisposables.add(it)
          }

          // Hops repository events to the main thread before handing them to messageChannel.
          this@SocialIMSDKMessageListOperatorVM.conversationEventSubject
            .observeOn(this@SocialIMSDKMessageListOperatorVM.scheduler)
            .subscribeBy(
              onError = { this@SocialIMSDKMessageListOperatorVM.getLogger().e(it) },
              onNext = { this@SocialIMSDKMessageListOperatorVM.messageChannel.tryEmit(it) },
            )
            .let {
              this@SocialIMSDKMessageListOperatorVM.observerDisposables.add(it)
            }

          // Not observed on a scheduler here; the thread hop happens in the
          // conversationEventSubject chain above.
          this@SocialIMSDKMessageListOperatorVM.conversationRepository.conversationEvents(this@SocialIMSDKMessageListOperatorVM.conversationId)
            .subscribeBy(onNext = this@SocialIMSDKMessageListOperatorVM.conversationEventSubject::onNext)
            .let {
              this@SocialIMSDKMessageListOperatorVM.observerDisposables.add(it)
            }

          this@SocialIMSDKMessageListOperatorVM.isFirstSubscribe = false
        } else {
          this@SocialIMSDKMessageListOperatorVM.hasSubscribed = true
          // On a repeat onCreate the existing subscriptions stay live, and this empty successful
          // load event prompts listeners to refresh from the current list.
          this@SocialIMSDKMessageListOperatorVM.messageSubject.onNext(OnLoadOlderEvent(emptyList(), LoadResult.SUCCESS))
        }
      }

      override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
      }

      override fun onResume(owner: LifecycleOwner) {
        // The conversation load is requested before the model resumes; its result reaches
        // messageChannel only if onCreate has already wired conversationEventSubject.
        this@SocialIMSDKMessageListOperatorVM.subscribeMessages()
        this@SocialIMSDKMessageListOperatorVM.messageModel.resume()
      }

      override fun onPause(owner: LifecycleOwner) {
        this@SocialIMSDKMessageListOperatorVM.messageModel.stop()
      }

      override fun onStop(owner: LifecycleOwner) {
        // Clears only resume-time loads; observerDisposables stays intact.
        this@SocialIMSDKMessageListOperatorVM.disposables.clear()
      }

      override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Detaches this observer so the owner's lifecycle no longer references it after
        // destruction.
        lifecycleOwner.lifecycle.removeObserver(this)
      }

      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      }
    })
  }

  fun subscribeMessages() {
    // Single-result load whose success is pushed into conversationEventSubject; PublishSubject
    // drops it if no downstream is subscribed yet.
    this.conversationRepository.loadConversationEvent(this.conversationId)
      .observeOn(this.scheduler)
      .subscribeBy(
        onError = { getLogger().e(it) },
        onSuccess = { conversationEventSubject.onNext(it) },
      )
      .let {
        this.disposables.add(it)
      }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
  }

  override fun onLoadMore() {
    // Only raises the flag; nothing in this class sets it back to false.
    this.loadMoreState.value = true
  }

  override fun markRefreshed() {
    this.refreshFlag.value = true
  }

  override fun isSubscribed(): Boolean {
    val value = this.hasSubscribed
    return value
  }

  override fun events(): Observable<ChatEvent> {
    val result = this.messageSubject
    return result
  }

  override fun postEvent(input: ChatEvent) = this.messageSubject.onNext(input)

  override fun onCleared() {
    super.onCleared()
    // Completing both subjects ends the streams seen through events() and the conversation chain
    // before the observers are cleared.
    this.messageSubject.onComplete()
    this.conversationEventSubject.onComplete()
    this.observerDisposables.clear()
  }

  /**
   * Negative mode uses the lazy logger; otherwise the logger is created on first call and cached
   * in the logger field.
   */
  fun getLogger(): Logger = if (sdkMode < 0) {
    this.lazyLogger!!.value
  } else {
    this.logger ?: MessageLogger("SocialIMMessageListOperatorVM").also {
      this.logger = it
    }
  }
}
