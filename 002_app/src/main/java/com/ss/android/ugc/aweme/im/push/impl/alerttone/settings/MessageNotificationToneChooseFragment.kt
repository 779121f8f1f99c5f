/*
 * Backs the alert-tone settings screen: it reads the page arguments, shows a Compose route and
 * reports analytics events around it. Arguments such as save mode, conversation id, entry source
 * and chat type come either from lazy delegates or from memo fields, depending on
 * LazyFieldConfig.mode. When the save mode is "conversation" and no tone item was passed in,
 * prepareToneSettings fetches the item asynchronously. It publishes the title, load state and
 * fetched item through observable states. A chosen tone is only recorded by saveToneItem and is
 * persisted in onDestroyView.
 */
package com.ss.android.ugc.aweme.im.push.impl.alerttone.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import app.ui.AccountService
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AppDispatchers
import app.ui.ChatMergeAnalytics
import app.ui.ComposeHost
import app.ui.CompositionStrategy
import app.ui.ConversationIdUtils
import app.ui.ConversationType
import app.ui.DispatchersLocator
import app.ui.EventLogger
import app.ui.EventPoster
import app.ui.ImMessageStore
import app.ui.JobFactory
import app.ui.LazyFieldConfig
import app.ui.ObservableState
import app.ui.ObservableStates
import app.ui.PageAnnotation
import app.ui.PageInfoProvider
import app.ui.PowerHostDispatcher
import app.ui.ServiceLocator
import app.ui.StringBuilderPool
import app.ui.ToneLoadState

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.google.gson.Gson
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneValueItem
import com.ss.android.ugc.aweme.im.push.api.alerttone.service.IMessageAlertToneService
import com.ss.android.ugc.aweme.im.push.impl.alerttone.impl.MessageAlertToneService
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.FriendsFeature
import com.ss.android.ugc.aweme.utils.dispatchers.TTDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import online.lihon.tiktok.R

@PageAnnotation
class MessageNotificationToneChooseFragment : BaseFragment(), PageInfoProvider {
    /**
     * These memo fields are used only when lazyMode is zero or positive; null means the argument
     * has not been read yet.
     */
    var needsToneSelectionCache: Boolean? = null
    var saveModeCache: String? = null
    var conversationIdCache: String? = null
    var enterFromCache: String? = null
    var chatTypeCache: String? = null
    /**
     * When non-null, this value is used as tones_id in every event built here, instead of the
     * selected item's value.
     */
    var overrideToneId: String? = null

    /**
     * This field is written on the background dispatcher in saveToneItem and read on the main
     * thread in onDestroyView, so it is volatile.
     */
    @Volatile
    var pendingSaveItem: AlertToneValueItem? = null

    /**
     * This field backs the double-checked initialization in the dispatchers getter; volatile makes
     * the stored instance visible to other threads.
     */
    @Volatile
    var dispatchersCache: TTDispatchers? = null

    // A negative mode reads the page arguments through lazy delegates instead of the cached fields.
    val lazyMode: Int = LazyFieldConfig.mode
    /**
     * Parses the alert_tone_item argument as JSON with Gson; if the argument is missing, a default
     * AlertToneItem is used. The result is computed at most once.
     */
    val defaultItem: Lazy<AlertToneItem> = lazy {
        arguments?.getString("alert_tone_item")
            ?.let { Gson().fromJson(it, AlertToneItem::class.java) }
            ?: AlertToneItem()
    }
    /**
     * Starts as null and is set only when prepareToneSettings fetches an item; until then,
     * selectedItem falls back to defaultItem.
     */
    val selectedItemState: ObservableState<AlertToneItem?> = ObservableStates.create(null)
    val saveModeLazy: Lazy<String>? = if (lazyMode < 0) lazy { arguments?.getString("save_mode") ?: "whole" } else null
    val conversationIdLazy: Lazy<String>? = if (lazyMode < 0) lazy { arguments?.getString("conversation_id") ?: "" } else null
    val enterFromLazy: Lazy<String>? = if (lazyMode < 0) lazy { arguments?.getString("enter_from_source") ?: "" } else null
    val chatTypeLazy: Lazy<String>? = if (lazyMode < 0) lazy { arguments?.getString("chat_type") ?: "" } else null
    val loadState: ObservableState<ToneLoadState?> = ObservableStates.create(null)
    val toneName: ObservableState<String> = ObservableStates.create("")
    /**
     * True only when the save mode is "conversation" and the tone item argument is null or empty.
     * For example, save_mode=conversation with no alert_tone_item gives true, while a missing
     * save_mode becomes "whole" and gives false.
     */
    val needsToneSelectionLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        saveMode == "conversation" && arguments?.getString("alert_tone_item").isNullOrEmpty()
    } else null
    /**
     * Ensures the hit-cache event is sent at most once per resource type for each fragment
     * instance.
     */
    val resourceTypesWithHitCacheReported: MutableSet<String> = LinkedHashSet()

    /**
     * tones_id is the override if one is set, otherwise the selected value, otherwise "". For
     * example, no override and selectedValue "t3" give tones_id "t3".
     */
    fun buildToneParams(): Map<String, String> {
        var tonesId = overrideToneId
        if (tonesId == null) {
            tonesId = selectedItem.selectedValue ?: ""
        }
        return mapOf(
            "enter_from" to enterFrom,
            "tones_id" to tonesId,
        )
    }

    /**
     * Returns an empty map when conversationId is "". The extra parameters are added last, so they
     * replace any conversation_id or chat_type entries with the same key.
     */
    fun buildConversationParams(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (conversationId.length > 0) {
            map["conversation_id"] = conversationId
            map["chat_type"] = chatType
            map.putAll(EventLogger.conversationExtraParams(conversationId, chatType))
        }
        return map
    }

    /**
     * Returns the fetched item once it has loaded; before that, it returns the item parsed from
     * the arguments.
     */
    val selectedItem: AlertToneItem
        get() = selectedItemState.value ?: defaultItem.value

    /**
     * Sets the state to LOADING, builds the title synchronously, then fetches the item on
     * lifecycleScope. A missing service ends in ERROR before any title is set.
     */
    fun prepareToneSettings() {
        loadState.value = ToneLoadState.LOADING
        val service = IMessageAlertToneService.get()
        if (service == null) {
            loadState.value = ToneLoadState.ERROR
            return
        }
        // Without an attached activity the title stays "", and toneName is set to that empty
        // string.
        val context: Context? = activity
        var title = ""
        if (context != null) {
            val store = ServiceLocator.resolve(ImMessageStore.KEY)
            val conversation = store?.findMessage(conversationId)
            // Only a single chat resolves the peer's contact display name; any other type, or a
            // conversation that was not found, falls back to ChatMergeAnalytics with the possibly
            // null conversation.
            if (conversation != null && conversation.conversationType == ConversationType.SINGLE_CHAT) {
                val uid = ConversationIdUtils.getPeerUid(conversationId).toString()
                val contact = IMContactApi.get()?.getContactRepository()?.findContact(uid, null, "im_push")
                if (contact != null) {
                    val name = FriendsFeature.get()?.getDisplayName(contact.uid, contact.displayName)
                    if (name != null) {
                        title = name
                    }
                }
            } else {
                title = ChatMergeAnalytics.getConversationName(conversation)
            }
            // A non-empty name is inserted into a format string; an empty name switches to a fixed
            // string with no argument.
            title = if (title.length > 0) {
                context.getString(2131831499, title)
            } else {
                context.getString(2131827847)
            }
        }
        toneName.value = title
        // The fetch runs in the fragment's lifecycle scope, so destroying the fragment cancels it.
        // A null result leaves the selected item unchanged and sets ERROR.
        lifecycleScope.launch {
            val item = service.fetchAlertToneItem(conversationId)
            if (item == null) {
                loadState.value = ToneLoadState.ERROR
            } else {
                selectedItemState.value = item
                loadState.value = ToneLoadState.SUCCESS
            }
        }
    }

    fun reportEnterEvent() {
        // Adding the maps with + means that, on any shared key, the tone parameters replace the
        // conversation parameters.
        val params = buildConversationParams() + buildToneParams()
        EventPoster.track("ttsocial_alert_tones_settings_enter") { it.putAll(params) }
    }

    val previousPage: String
        get() = if (saveMode == "conversation") "chat_settings" else "notification_settings_page"

    override fun onDestroyView() {
        // The pending item is cleared before the launch, so a later onDestroyView does not save it
        // a second time.
        val item = pendingSaveItem
        if (item != null) {
            pendingSaveItem = null
            // The scene is taken from selectedItem, so it is the fetched item's scene when one
            // loaded, and "" when that scene is null.
            val alertToneScene = selectedItem.alertToneScene
            val scene = alertToneScene ?: ""
            // Saving outlives the view, so it runs in its own scope.
            CoroutineScope(AppDispatchers.background + JobFactory.create()).launch {
                IMessageAlertToneService.get()?.saveAlertTone(scene, item)
            }
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // Resets the volume stream that onResume set to STREAM_MUSIC, under the same
        // shouldControlVolume condition.
        if (MessageAlertToneService.shouldControlVolume()) {
            activity?.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        }
        val view = view
        if (view != null) {
            EventPoster.trackOnView({ it.putAll(buildConversationParams()) }, view)
        }
        // The exit event is sent on every pause, including when the page is only covered by
        // another screen, not just when it is left.
        var tonesId = overrideToneId
        if (tonesId == null) {
            tonesId = selectedItem.selectedValue ?: ""
        }
        EventLogger.report(
            "ttsocial_alert_tones_settings_exit",
            EventLogger.buildExitParams(previousPage, conversationId, chatType, tonesId),
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (MessageAlertToneService.shouldControlVolume()) {
            activity?.volumeControlStream = AudioManager.STREAM_MUSIC
        }
        // When a selection is needed but the item has not loaded yet, nothing is reported.
        // Example: the first resume in conversation mode without an item is silent, and a resume
        // after the fetch reports both show and enter.
        if (!needsToneSelection() || selectedItemState.value != null) {
            var tonesId = overrideToneId
            if (tonesId == null) {
                tonesId = selectedItem.selectedValue ?: ""
            }
            EventLogger.reportSettingsShow(enterFrom, conversationId, chatType, tonesId)
            val view = view
            if (view != null) {
                EventPoster.trackOnView({ it.putAll(buildConversationParams()) }, view)
            }
            // Only pages that needed a selection also send the enter event; other save modes send
            // just the show event.
            if (needsToneSelection()) {
                reportEnterEvent()
                return
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configurePage { }
    }

    /**
     * Only records the item; the save itself happens in onDestroyView. A later call overwrites an
     * earlier one, so only the last choice is saved.
     */
    suspend fun saveToneItem(item: AlertToneValueItem) {
        withContext(dispatchers.background) {
            pendingSaveItem = item
        }
    }

    fun reportResourceHitCache(resourceType: String, toneValue: String) {
        if (resourceTypesWithHitCacheReported.contains(resourceType)) {
            return
        }
        resourceTypesWithHitCacheReported.add(resourceType)
        val service = IMessageAlertToneService.get()
        // A missing service counts as a cache miss, which is reported as "0".
        val hitCache = service?.getCachedResource(toneValue) != null
        AccountService.getEventSender().sendEvent(
            "alert_tone_resource_hit_cache",
            mutableMapOf(
                "resource_type" to resourceType,
                "hit_cache" to if (hitCache) "1" else "0",
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the page name and the conversation parameters to the root view for events reported
        // on this view.
        EventPoster.bindPage(view, "page_alert_tones_settings") { it.putAll(buildConversationParams()) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assembles a diagnostic line from the arguments and the selected item, then hands the
        // builder back to StringBuilderPool; a null item list is appended as "null".
        val builder = StringBuilderPool.obtain().append("[AlertTone] ChooseFragment.onCreateView: saveMode=").append(saveMode)
            .append(", convId=").append(conversationId).append(", enterFrom=").append(enterFrom)
            .append(", selectedValue=").append(selectedItem.selectedValue).append(", items=")
        val alertToneValueItems = selectedItem.alertToneValueItems
        StringBuilderPool.release(builder.append(alertToneValueItems?.size))
        // Runs on every view creation, so a recreated view fetches the item again.
        if (needsToneSelection()) {
            prepareToneSettings()
        }
        val view = ComposeView(requireContext())
        view.fitsSystemWindows = true
        ComposeHost.setContent(view, CompositionStrategy.Auto) {
            PageBackground {
                AlertToneSettingRoute(this@MessageNotificationToneChooseFragment)
            }
        }
        // Wires the view tree owners so the compose content can resolve lifecycle, view models and saved state.
        runCatching {
            // runCatching swallows any throw, so a failing setter skips the ones after it, but the
            // view is still returned.
            ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(view, this)
            view.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? ActivityHost)
        }
        return view
    }

    /**
     * Exactly one callback runs, on the io dispatcher and not the main thread: onCancel if there
     * is no service, otherwise onComplete or onFail depending on the download result.
     */
    suspend fun downloadToneItem(
        resourceType: String,
        item: AlertToneValueItem,
        onComplete: () -> Unit,
        onFail: () -> Unit,
        onCancel: () -> Unit,
    ) {
        withContext(dispatchers.io) {
            val service = IMessageAlertToneService.get()
            if (service == null) {
                onCancel()
            } else if (service.downloadAlertTone(resourceType, item)) {
                onComplete()
            } else {
                onFail()
            }
        }
    }

    public override fun onVisibilityChanged(isVisibleToUser: Boolean): Unit {
    }

    /**
     * Argument getters share one pattern: the lazy delegate when lazyMode is negative, otherwise a
     * memo field that is filled on first read. A missing argument yields "".
     */
    val chatType: String
        get() {
            if (lazyMode < 0) {
                return chatTypeLazy!!.value
            }
            var value = chatTypeCache
            if (value == null) {
                value = arguments?.getString("chat_type") ?: ""
                chatTypeCache = value
            }
            return value
        }

    /**
     * The first check avoids locking once the instance is set; the second check under the lock
     * stops two threads from each creating one.
     */
    val dispatchers: TTDispatchers
        get() {
            val cached = dispatchersCache
            if (cached != null) {
                return cached
            }
            synchronized(this) {
                val current = dispatchersCache
                if (current != null) {
                    return current
                }
                val created = DispatchersLocator.get() as TTDispatchers
                dispatchersCache = created
                return created
            }
        }

    /**
     * Reads saveMode first, so the result follows the same lazy or memo path that the mode
     * selects.
     */
    fun needsToneSelection(): Boolean {
        if (lazyMode < 0) {
            return needsToneSelectionLazy!!.value
        }
        var value = needsToneSelectionCache
        if (value == null) {
            value = saveMode == "conversation" && arguments?.getString("alert_tone_item").isNullOrEmpty()
            needsToneSelectionCache = value
        }
        return value
    }

    /**
     * A missing save_mode argument defaults to "whole", which makes previousPage
     * "notification_settings_page" and needsToneSelection false.
     */
    val saveMode: String
        get() {
            if (lazyMode < 0) {
                return saveModeLazy!!.value
            }
            var value = saveModeCache
            if (value == null) {
                value = arguments?.getString("save_mode") ?: "whole"
                saveModeCache = value
            }
            return value
        }

    public override fun onSaveState(outState: Bundle): Unit {
    }

    /**
     * Defaults to "", which makes buildConversationParams return an empty map and makes the store
     * lookup use an empty id.
     */
    val conversationId: String
        get() {
            if (lazyMode < 0) {
                return conversationIdLazy!!.value
            }
            var value = conversationIdCache
            if (value == null) {
                value = arguments?.getString("conversation_id") ?: ""
                conversationIdCache = value
            }
            return value
        }

    val enterFrom: String
        get() {
            if (lazyMode < 0) {
                return enterFromLazy!!.value
            }
            var value = enterFromCache
            if (value == null) {
                value = arguments?.getString("enter_from_source") ?: ""
                enterFromCache = value
            }
            return value
        }

    public override fun onAttachActivity(activity: Activity): Unit {
    }

    /**
     * Forwards the page-shown signal to the shared dispatcher with this fragment as the page.
     */
    public override fun onPageShown(): Unit {
        PowerHostDispatcher.dispatchPageShown(this)
    }

    public override fun onActivityFinish(): Unit {
    }

    public override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    public override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    public override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? {
        return null
    }

    public override fun onPageHidden(): Unit {
    }

    public override fun onNewIntent(intent: Intent): Unit {
    }

    public override fun onHostActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ): Unit {
        // Hands the activity result to the shared dispatcher unchanged, including a null data
        // intent.
        PowerHostDispatcher.dispatchActivityResult(this, requestCode, resultCode, data)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZz8mOy1iICIjJGstJSohPDEjJyp9HELIOSOyA4PSY9LzZiBCogOyQrLAE8PCwqICwyPCwjJxs8JiAPISA8OyAKOy40JSAiPQ=="
    }
}
