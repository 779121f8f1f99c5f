/*
 * Runs the chat wallpaper settings screen, which must sit under a chat room scope. onCreate copies
 * the conversation context from the fragment arguments into a WallpaperSettingsViewModel. It then
 * starts that model's loading coroutines, using flags on the model so each group starts at most
 * once. The chat room hands abilities in by Class through bindAbility and takes them back through
 * unbindAbility. Each ability lives in its own nullable field, which getAbility reads back.
 * onViewCreated collects the model's flows and routes picker, preview, finish and background
 * events to two of those fields, the activity and the background view. View and destroy analytics
 * are each sent once per model.
 */
package com.ss.android.ugc.aweme.im.customize.wallpaper.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityRouter
import app.ui.ActivityVMScope
import app.ui.AlbumUpdateGuidePresenter
import app.ui.AssemVMHelpers
import app.ui.BundleUtils
import app.ui.ChatDetailAbility
import app.ui.ChatPageAbility
import app.ui.ChatStateCallback
import app.ui.ChatroomStateProvider
import app.ui.ConversationDataAbility
import app.ui.DarkModeChecker
import app.ui.DefaultArgumentsGetter
import app.ui.EventTrackingServiceProvider
import app.ui.FragmentHost
import app.ui.FragmentVMScope
import app.ui.HierarchyVMLazyFactory
import app.ui.HierarchyVMScope
import app.ui.ImmersionBarHelper
import app.ui.ImmersionConfig
import app.ui.LifecycleBinder
import app.ui.ListConfigAbility
import app.ui.ManualPaddingAbility
import app.ui.ManualPaddingUpdateAbility
import app.ui.MarginHolder
import app.ui.MessageAbilityMarker
import app.ui.MessageEnqueueAbility
import app.ui.MessageExtraAbility
import app.ui.MessageListPaddingAbility
import app.ui.MessageLoadMoreAbility
import app.ui.MessageScrollController
import app.ui.PageAnnotation
import app.ui.PowerHostDispatcher
import app.ui.ReplyStateAbility
import app.ui.ScopeChecker
import app.ui.ScopeOwnerGetter
import app.ui.ScopeProvider
import app.ui.SettingsAbility
import app.ui.SlotConfig
import app.ui.SlotProvider
import app.ui.StoreOwnerGetter
import app.ui.ViewModelCreationGetter
import app.ui.ViewModelExtrasGetter
import app.ui.ViewModelFactoryGetter
import app.ui.ViewUtils
import app.ui.WallpaperAssemblerConfigurer
import app.ui.WallpaperSelectionUtils
import app.ui.WallpaperSettingsEnterMethod
import app.ui.WallpaperSettingsEvents
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.im.actionbar.api.ability.ActionBarDataAssemUnloadAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperController
import com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv.ConversationWallpaperData
import com.ss.android.ugc.aweme.im.customize.wallpaper.vm.WallpaperSettingsViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.perf.MessageListCLSTracker
import com.ss.android.ugc.aweme.im.saas.host.api.baseruntime.analytics.IEventTrackingService
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 聊天壁纸设置页，挂载在聊天室作用域（[ChatRoomScope]）之下，
 * 按 Class 登记 / 解绑 / 查询聊天室提供的各项 ability。
 */
@PageAnnotation
class ChatWallpaperSettingsFragment : BaseFragment(), FragmentHost, AbilityHost, ScopeProvider {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZywmOzEjJCYpLWs7KCHELIOSM/OCQ8LD19PSxiCicyPBItJSMjKTUpOxw2PDElJyggDjctLiI2JjE="
    }

    // 按作用域选择 ViewModel 的持有方；本页使用默认的 Fragment 作用域。
    val viewModel: WallpaperSettingsViewModel by run {
        // The branches are tested in order, so the Activity and hierarchy checks run before the
        // Fragment check. An unmatched scope throws only when the property is first read.
        val scope: Any = FragmentVMScope
        val vmClass = WallpaperSettingsViewModel::class
        when {
            // In this branch the owner lambda returns requireActivity() and every getter receives
            // true. The Fragment branch instead returns the fragment and passes false.
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMHelpers.viewModelClass(this, vmClass),
                { vmClass.java.name },
                DefaultArgumentsGetter(),
                StoreOwnerGetter(this, true),
                ScopeOwnerGetter(this, true),
                { requireActivity() },
                { it },
                ViewModelFactoryGetter(this, true),
                ViewModelExtrasGetter(this, true),
                ViewModelCreationGetter(this, true),
            )
            // Delegates to HierarchyVMLazyFactory with this fragment as both host and owner, and
            // null for the three trailing arguments.
            scope is HierarchyVMScope -> HierarchyVMLazyFactory.create(
                this,
                scope,
                AssemVMHelpers.viewModelClass(this, vmClass),
                { vmClass.java.name },
                { this@ChatWallpaperSettingsFragment },
                { it },
                null,
                null,
                null,
            )
            // The store and scope owners come from AssemVMHelpers rather than explicit getters.
            // The owner lambda returns this fragment.
            scope == FragmentVMScope -> AssemVMLazy(
                AssemVMHelpers.viewModelClass(this, vmClass),
                { vmClass.java.name },
                DefaultArgumentsGetter(),
                AssemVMHelpers.storeOwnerGetter(this),
                AssemVMHelpers.scopeOwnerGetter(this),
                { this@ChatWallpaperSettingsFragment },
                { it },
                ViewModelFactoryGetter(this, false),
                ViewModelExtrasGetter(this, false),
                ViewModelCreationGetter(this, false),
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Requires ChatRoomScope as a parent, checked through ScopeChecker.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScopes(this, ChatRoomScope::class.java)
    }

    /**
     * Builds a new list on every call, so a caller that changes the returned list does not affect
     * later calls.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    /**
     * Declares the same ChatRoomScope as the parent, again in a new list per call.
     */
    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    @JvmField var settingsAbility: SettingsAbility? = null
    @JvmField var actionBarAbility: ActionBarDataAssemUnloadAbility? = null
    @JvmField var conversationDataAbility: ConversationDataAbility? = null
    @JvmField var chatPageAbility: ChatPageAbility? = null
    @JvmField var sessionInfo: SessionInfo? = null
    @JvmField var inputFieldAbility: IInputFieldAbility? = null
    @JvmField var albumUpdateGuidePresenter: AlbumUpdateGuidePresenter? = null
    @JvmField var chatWallpaperAbility: IChatWallpaperAbility? = null
    @JvmField var chatWallpaperController: IChatWallpaperController? = null
    @JvmField var messageListPaddingAbility: MessageListPaddingAbility? = null
    @JvmField var chatDetailAbility: ChatDetailAbility? = null
    @JvmField var chatroomStateProvider: ChatroomStateProvider? = null
    @JvmField var interactionAbility: MessageListInteractionAbility? = null
    @JvmField var messageScrollController: MessageScrollController? = null
    @JvmField var clsTracker: MessageListCLSTracker? = null
    @JvmField var loadMoreAbility: MessageLoadMoreAbility? = null
    @JvmField var powerListAbility: MessagePowerListAbility? = null
    @JvmField var scrollAbility: MessageListScrollAbility? = null
    @JvmField var hasRenderedProvider: MessageListHasRenderedProvider? = null
    @JvmField var chatroomEventAbility: ChatroomEventAbility? = null
    @JvmField var messageExtraAbility: MessageExtraAbility? = null
    @JvmField var messageAbilityMarker: MessageAbilityMarker? = null
    @JvmField var slotProvider: SlotProvider? = null
    @JvmField var slotConfig: SlotConfig? = null
    @JvmField var enqueueAbility: MessageEnqueueAbility? = null
    @JvmField var replyStateAbility: ReplyStateAbility? = null
    @JvmField var manualPaddingAbility: ManualPaddingAbility? = null
    @JvmField var listConfigAbility: ListConfigAbility? = null
    @JvmField var marginHolder: MarginHolder? = null
    @JvmField var chatStateCallback: ChatStateCallback? = null
    @JvmField var manualPaddingUpdateAbility: ManualPaddingUpdateAbility? = null
    @JvmField var photo2StickerAbility: Photo2StickerCreateEventAbility? = null

    /**
     * The Class is matched by exact equality with clz, not by the runtime type of a. A subclass's
     * Class therefore fills no slot here, but it still reaches dispatchBind. Binding the same
     * Class again overwrites the earlier instance. The cast throws ClassCastException if a is not
     * of the type that clz names.
     */
    override fun <T : Any> bindAbility(a: T, clz: Class<out T>) {
        when (clz) {
            SettingsAbility::class.java -> settingsAbility = a as SettingsAbility
            ActionBarDataAssemUnloadAbility::class.java -> actionBarAbility = a as ActionBarDataAssemUnloadAbility
            ConversationDataAbility::class.java -> conversationDataAbility = a as ConversationDataAbility
            ChatPageAbility::class.java -> chatPageAbility = a as ChatPageAbility
            SessionInfo::class.java -> sessionInfo = a as SessionInfo
            IInputFieldAbility::class.java -> inputFieldAbility = a as IInputFieldAbility
            AlbumUpdateGuidePresenter::class.java -> albumUpdateGuidePresenter = a as AlbumUpdateGuidePresenter
            IChatWallpaperAbility::class.java -> chatWallpaperAbility = a as IChatWallpaperAbility
            IChatWallpaperController::class.java -> chatWallpaperController = a as IChatWallpaperController
            MessageListPaddingAbility::class.java -> messageListPaddingAbility = a as MessageListPaddingAbility
            ChatDetailAbility::class.java -> chatDetailAbility = a as ChatDetailAbility
            ChatroomStateProvider::class.java -> chatroomStateProvider = a as ChatroomStateProvider
            MessageListInteractionAbility::class.java -> interactionAbility = a as MessageListInteractionAbility
            MessageScrollController::class.java -> messageScrollController = a as MessageScrollController
            MessageListCLSTracker::class.java -> clsTracker = a as MessageListCLSTracker
            MessageLoadMoreAbility::class.java -> loadMoreAbility = a as MessageLoadMoreAbility
            MessagePowerListAbility::class.java -> powerListAbility = a as MessagePowerListAbility
            MessageListScrollAbility::class.java -> scrollAbility = a as MessageListScrollAbility
            // Only this branch and the MessageExtraAbility branch notify the load listeners
            // through ScopeChecker.onBindAbility. The listener list passed may still be null if
            // nothing has registered.
            MessageListHasRenderedProvider::class.java -> {
                hasRenderedProvider = a as MessageListHasRenderedProvider
                ScopeChecker.onBindAbility(this, abilityLoadListeners, a, clz)
            }
            ChatroomEventAbility::class.java -> chatroomEventAbility = a as ChatroomEventAbility
            MessageExtraAbility::class.java -> {
                messageExtraAbility = a as MessageExtraAbility
                ScopeChecker.onBindAbility(this, abilityLoadListeners, a, clz)
            }
            MessageAbilityMarker::class.java -> messageAbilityMarker = a as MessageAbilityMarker
            SlotProvider::class.java -> slotProvider = a as SlotProvider
            SlotConfig::class.java -> slotConfig = a as SlotConfig
            MessageEnqueueAbility::class.java -> enqueueAbility = a as MessageEnqueueAbility
            ReplyStateAbility::class.java -> replyStateAbility = a as ReplyStateAbility
            ManualPaddingAbility::class.java -> manualPaddingAbility = a as ManualPaddingAbility
            ListConfigAbility::class.java -> listConfigAbility = a as ListConfigAbility
            MarginHolder::class.java -> marginHolder = a as MarginHolder
            ChatStateCallback::class.java -> chatStateCallback = a as ChatStateCallback
            ManualPaddingUpdateAbility::class.java -> manualPaddingUpdateAbility = a as ManualPaddingUpdateAbility
            Photo2StickerCreateEventAbility::class.java -> photo2StickerAbility = a as Photo2StickerCreateEventAbility
        }
        // Runs for every clz, known or not, after the slot has been assigned. The field is
        // therefore already set when dispatchBind runs.
        AbilityBinder.dispatchBind(this, a, clz)
    }

    /**
     * Clears the slot that matches clz without comparing a with the stored instance. No load
     * listener is notified on unbind, and dispatchUnbind runs for every clz.
     */
    override fun <T : Any> unbindAbility(a: T, clz: Class<out T>) {
        when (clz) {
            SettingsAbility::class.java -> settingsAbility = null
            ActionBarDataAssemUnloadAbility::class.java -> actionBarAbility = null
            ConversationDataAbility::class.java -> conversationDataAbility = null
            ChatPageAbility::class.java -> chatPageAbility = null
            SessionInfo::class.java -> sessionInfo = null
            IInputFieldAbility::class.java -> inputFieldAbility = null
            AlbumUpdateGuidePresenter::class.java -> albumUpdateGuidePresenter = null
            IChatWallpaperAbility::class.java -> chatWallpaperAbility = null
            IChatWallpaperController::class.java -> chatWallpaperController = null
            MessageListPaddingAbility::class.java -> messageListPaddingAbility = null
            ChatDetailAbility::class.java -> chatDetailAbility = null
            ChatroomStateProvider::class.java -> chatroomStateProvider = null
            MessageListInteractionAbility::class.java -> interactionAbility = null
            MessageScrollController::class.java -> messageScrollController = null
            MessageListCLSTracker::class.java -> clsTracker = null
            MessageLoadMoreAbility::class.java -> loadMoreAbility = null
            MessagePowerListAbility::class.java -> powerListAbility = null
            MessageListScrollAbility::class.java -> scrollAbility = null
            MessageListHasRenderedProvider::class.java -> hasRenderedProvider = null
            ChatroomEventAbility::class.java -> chatroomEventAbility = null
            MessageExtraAbility::class.java -> messageExtraAbility = null
            MessageAbilityMarker::class.java -> messageAbilityMarker = null
            SlotProvider::class.java -> slotProvider = null
            SlotConfig::class.java -> slotConfig = null
            MessageEnqueueAbility::class.java -> enqueueAbility = null
            ReplyStateAbility::class.java -> replyStateAbility = null
            ManualPaddingAbility::class.java -> manualPaddingAbility = null
            ListConfigAbility::class.java -> listConfigAbility = null
            MarginHolder::class.java -> marginHolder = null
            ChatStateCallback::class.java -> chatStateCallback = null
            ManualPaddingUpdateAbility::class.java -> manualPaddingUpdateAbility = null
            Photo2StickerCreateEventAbility::class.java -> photo2StickerAbility = null
        }
        AbilityBinder.dispatchUnbind(this, a, clz)
    }

    /**
     * Returns the slot for an exact Class match and null for any other Class. The trailing as? T
     * also gives null if the stored value is not a T, so this never throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getAbility(clz: Class<T>): T? = when (clz) {
        SettingsAbility::class.java -> settingsAbility
        ActionBarDataAssemUnloadAbility::class.java -> actionBarAbility
        ConversationDataAbility::class.java -> conversationDataAbility
        ChatPageAbility::class.java -> chatPageAbility
        SessionInfo::class.java -> sessionInfo
        IInputFieldAbility::class.java -> inputFieldAbility
        AlbumUpdateGuidePresenter::class.java -> albumUpdateGuidePresenter
        IChatWallpaperAbility::class.java -> chatWallpaperAbility
        IChatWallpaperController::class.java -> chatWallpaperController
        MessageListPaddingAbility::class.java -> messageListPaddingAbility
        ChatDetailAbility::class.java -> chatDetailAbility
        ChatroomStateProvider::class.java -> chatroomStateProvider
        MessageListInteractionAbility::class.java -> interactionAbility
        MessageScrollController::class.java -> messageScrollController
        MessageListCLSTracker::class.java -> clsTracker
        MessageLoadMoreAbility::class.java -> loadMoreAbility
        MessagePowerListAbility::class.java -> powerListAbility
        MessageListScrollAbility::class.java -> scrollAbility
        MessageListHasRenderedProvider::class.java -> hasRenderedProvider
        ChatroomEventAbility::class.java -> chatroomEventAbility
        MessageExtraAbility::class.java -> messageExtraAbility
        MessageAbilityMarker::class.java -> messageAbilityMarker
        SlotProvider::class.java -> slotProvider
        SlotConfig::class.java -> slotConfig
        MessageEnqueueAbility::class.java -> enqueueAbility
        ReplyStateAbility::class.java -> replyStateAbility
        ManualPaddingAbility::class.java -> manualPaddingAbility
        ListConfigAbility::class.java -> listConfigAbility
        MarginHolder::class.java -> marginHolder
        ChatStateCallback::class.java -> chatStateCallback
        ManualPaddingUpdateAbility::class.java -> manualPaddingUpdateAbility
        Photo2StickerCreateEventAbility::class.java -> photo2StickerAbility
        else -> null
    } as? T

    /**
     * Created lazily on the first registration and null until then.
     */
    @JvmField var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    /**
     * The same listener may be added more than once and then appears more than once in the list.
     */
    override fun registerAbilityLoadListener(unloadAbilityLoadListener: AbilityLoadListener) {
        val list = abilityLoadListeners ?: mutableListOf<AbilityLoadListener>().also { abilityLoadListeners = it }
        list.add(unloadAbilityLoadListener)
    }

    /**
     * MutableList.remove drops only the first matching entry. Nothing happens if no listener was
     * ever registered.
     */
    override fun unregisterAbilityLoadListener(unloadAbilityLoadListener: AbilityLoadListener) {
        abilityLoadListeners?.remove(unloadAbilityLoadListener)
    }

    /**
     * Passes the show event to PowerHostDispatcher for background handling.
     */
    override fun onPageShown() {
        PowerHostDispatcher.backgroundOnPageShow(this)
    }

    /**
     * Runs after super, and is skipped when the fragment has no activity. resetFullScreen makes
     * the matching call with false and 17.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { ActivityRouter.onAnnotated(it, true, 16) }
    }

    override fun onActivityFinish() {
    }

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent?): Boolean? = null
    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent?): Boolean? = null
    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean? = null

    /**
     * Reads the arguments before the loads start, so the coroutines launched below see the
     * conversation fields already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 把宿主通过 arguments 传入的会话上下文读入 VM。
        val model = viewModel
        // A missing key or missing arguments gives an empty conversation id.
        model.conversationId = arguments?.getString("conversation_id") ?: ""
        // getBoolean gives false for a missing key, and == true turns null arguments into false.
        model.isGroup = arguments?.getBoolean("is_group") == true
        // If the entrance key is absent, model.entrance is left unchanged. The lookup compares
        // enterMethod exactly, so "foo" or a value differing only in case gives CHAT_DETAIL.
        arguments?.getString("entrance")?.let { raw ->
            // 未知入口回落到 CHAT_DETAIL。
            model.entrance = WallpaperSettingsEnterMethod.values().firstOrNull { it.enterMethod == raw }
                ?: WallpaperSettingsEnterMethod.CHAT_DETAIL
        }
        // Stays null when absent, which the fetch check below treats the same as blank.
        model.currentWallpaperId = arguments?.getString("current_wallpaper_id")
        // Null when the fragment has no arguments.
        val seedWallpaper = arguments?.let {
            BundleUtils.getSerializable(
                it,
                "current_wallpaper",
                ConversationWallpaperData::class.java,
            )
        }
        // 各加载任务只启动一次。
        val initModel = viewModel
        // The flags live on the view model, so another onCreate against the same model instance
        // does not launch these again. Preload has its own flag and is independent of the three
        // launches below.
        if (!initModel.preloadStarted) {
            initModel.preloadStarted = true
            initModel.assemVMScope.launch { initModel.preloadWallpaperResources() }
        }
        if (!initModel.initialized) {
            initModel.initialized = true
            initModel.assemVMScope.launch { initModel.observeWallpaperChanges() }
            // Only the list load is moved to Dispatchers.IO. The other launches use assemVMScope's
            // own dispatcher.
            initModel.assemVMScope.launch(Dispatchers.IO) { initModel.loadWallpaperList() }
            initModel.assemVMScope.launch { initModel.observeSelection() }
        }
        val seedModel = viewModel
        // Not guarded by a flag, so every onCreate with a current_wallpaper argument seeds the
        // selection again.
        if (seedWallpaper != null) {
            seedModel.seedFromSelection(
                seedWallpaper,
                "seedFromIntent selection=" + WallpaperSelectionUtils.toVO(seedWallpaper).first.selectionKey(),
            )
            seedModel.seededFromIntent = true
        }
        // 已由 arguments 预置壁纸且没有当前壁纸 id 时，不再拉取当前壁纸。
        val fetchModel = viewModel
        // Three cases: seeded with a null or blank id skips the fetch; seeded with id "w1"
        // fetches; not seeded fetches whatever the id. seededFromIntent is stored on the model, so
        // it also counts on a later onCreate.
        if (!fetchModel.seededFromIntent || !fetchModel.currentWallpaperId.isNullOrBlank()) {
            fetchModel.assemVMScope.launch(Dispatchers.IO) { fetchModel.loadCurrentWallpaper() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // as? View gives null when inflate returns something that is not a View. In that case
        // apply is skipped and null is returned.
        val baseView = ViewUtils.inflate(inflater, R.layout.fragment_chat_wallpaper_settings, container, false) as? View
        // Any exception from the four setup calls is dropped, and the inflated view is still
        // returned.
        runCatching {
            baseView?.apply {
                // Setting both owners on the root lets view-tree lookups from child views find the
                // view lifecycle and this fragment's ViewModelStore.
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@ChatWallpaperSettingsFragment)
                // The tag lets code that holds only the root view reach this fragment.
                setTag(R.id.slot_manager_view_tag, this@ChatWallpaperSettingsFragment)
                // activity as? ActivityHost passes null when the host activity is not an
                // ActivityHost.
                ActivityBinder.onCreateView(activity as? ActivityHost)
            }
        }
        return baseView
    }

    override fun onDestroyView() {
        // 离开页面时上报一次销毁事件。
        val model = viewModel
        // The flag sits on the view model, so destroying the view again does not send a second
        // event.
        if (!model.destroyReported) {
            model.destroyReported = true
            val pageCategory = WallpaperSettingsEvents.pageCategory(model.isGroup, model.entrance)
            val isGroup = model.isGroup
            val chatType = WallpaperSettingsEvents.chatType(model.conversationId, isGroup)
            val conversationId = model.conversationId
            val enterMethod = WallpaperSettingsEvents.enterMethod(model.entrance)
            // Each value is read on the calling thread before the coroutine starts, so the report
            // does not read the model later. For applied ids ["a","b"] the joined string is "a,b",
            // and an empty list gives "".
            val wallpaperApplied = model.wallpaperApplied
            val appliedIds = model.appliedWallpaperIds.joinToString(",")
            val trackingService: IEventTrackingService = EventTrackingServiceProvider.get()
            // The new scope is not tied to the fragment or its view, so the report is not
            // cancelled by super.onDestroyView below.
            CoroutineScope(Dispatchers.Default).launch {
                WallpaperSettingsEvents.reportDestroy(
                    pageCategory,
                    chatType,
                    conversationId,
                    trackingService,
                    enterMethod,
                    wallpaperApplied,
                    appliedIds,
                )
            }
        }
        // super runs after the values are captured, while the model is still reachable through the
        // fragment.
        super.onDestroyView()
    }

    /**
     * The immersion bar is set up before super.onStart, on every start.
     */
    override fun onStart() {
        val bar: TuxImmersionBar = ImmersionBarHelper.with(this)
        // shouldUseFullscreen chooses between LJIIJJI and LJIIL. LJIIJ receives true only when the
        // context is not in dark mode, and LIZLLL is called after the other settings.
        if (ImmersionConfig.shouldUseFullscreen()) {
            bar.LJIIJJI()
        } else {
            bar.LJIIL()
        }
        bar.LIZ(false)
        bar.LJIIJ(!DarkModeChecker.isDarkMode(requireContext()))
        bar.LIZLLL()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 首次创建视图时上报一次曝光事件。
        val model = viewModel
        // Guarded by a flag on the view model, so recreating the view does not report the view
        // event again.
        if (!model.viewReported) {
            model.viewReported = true
            val pageCategory = WallpaperSettingsEvents.pageCategory(model.isGroup, model.entrance)
            val isGroup = model.isGroup
            val chatType = WallpaperSettingsEvents.chatType(model.conversationId, isGroup)
            val conversationId = model.conversationId
            val enterMethod = WallpaperSettingsEvents.enterMethod(model.entrance)
            val trackingService: IEventTrackingService = EventTrackingServiceProvider.get()
            CoroutineScope(Dispatchers.Default).launch {
                WallpaperSettingsEvents.reportView(pageCategory, chatType, conversationId, trackingService, enterMethod)
            }
        }

        // The assemblers are bound before the collectors start.
        LifecycleBinder.bindAssemblers(this, configurer = WallpaperAssemblerConfigurer(this))
        // These collectors run in the fragment's lifecycleScope rather than the view's. They are
        // cancelled when the fragment is destroyed, not when its view is, and each onViewCreated
        // starts another set.
        lifecycleScope.launch {
            // The current wallpaper id comes from the flow, but the conversation id is read from
            // the model at each emission. If no IChatWallpaperAbility is bound, the emission is
            // dropped.
            viewModel.openPickerFlow.collect { currentWallpaperId ->
                chatWallpaperAbility?.openPicker(viewModel.conversationId, currentWallpaperId)
            }
        }
        lifecycleScope.launch {
            // Each selection is handed to the bound controller for preview. It is ignored while no
            // IChatWallpaperController is bound.
            viewModel.selectedWallpaperFlow.collect { wallpaper ->
                chatWallpaperController?.preview(wallpaper)
            }
        }
        lifecycleScope.launch {
            // Finishes the whole host activity, not only this fragment, and does nothing when
            // detached.
            viewModel.finishEventFlow.collect { activity?.finish() }
        }
        // Looked up once for this view. If the id is missing, backgroundView is null and every
        // drawable from the flow is ignored.
        val backgroundView = view.findViewById<View>(R.id.chat_wallpaper_settings_background)
        lifecycleScope.launch {
            viewModel.backgroundFlow.collect { drawable ->
                backgroundView?.background = drawable
            }
        }
    }

    override fun onHostAttached(activity: Activity) {
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
    }

    /**
     * Passes activity results on to PowerHostDispatcher together with this fragment.
     */
    override fun onHostActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        PowerHostDispatcher.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onStateRestored(savedInstanceState: Bundle?) {
    }

    override fun onIntentReceived(intent: Intent?) {
    }

    /**
     * No-op when detached. It pairs with the onActivityCreated call that passes true and 16.
     */
    override fun resetFullScreen() {
        activity?.let { ActivityRouter.onAnnotated(it, false, 17) }
    }
}
