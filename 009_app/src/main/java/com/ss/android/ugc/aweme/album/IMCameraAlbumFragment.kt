/*
 * Hosts the chat album media picker inside a fragment that also acts as sheet content and a
 * back-press handler. The picker view is built from fragment arguments, either as a direct send to
 * a conversation or as a for-result picker that returns items through the static sendCallback.
 * Conversation id, session key, picker service and event reporter are resolved on first use,
 * either through Lazy delegates or through cached fields depending on lazyInitMode. The view is
 * created, then onViewCreated reports entry and marks the album panel active, and onDestroyView
 * marks it inactive. Sheet slide and state callbacks move the album bar and swap window
 * animations.
 */
package com.ss.android.ugc.aweme.album

import app.ui.AccountServiceProvider
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AlbumActionBar
import app.ui.AlbumEventReporter
import app.ui.AlbumFeatureGate
import app.ui.AlbumParams
import app.ui.AlbumSendSwitch
import app.ui.AlbumTnsFlagWriter
import app.ui.AlbumViewProvider
import app.ui.AspectRatio
import app.ui.BackPressHandler
import app.ui.ChatEventReporter
import app.ui.ChatSendParams
import app.ui.ConfirmMediaSelectionCoroutine
import app.ui.ContentAttachListener
import app.ui.ConversationIdProvider
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DmCameraLauncher
import app.ui.DurationUtils
import app.ui.EventReporterProvider
import app.ui.EveryonePopupGate
import app.ui.FlagLazyHolder
import app.ui.FragmentNavigator
import app.ui.ImAlbumFeature
import app.ui.ImLogger
import app.ui.ImServiceHolder
import app.ui.ImVersionProvider
import app.ui.InsetsListener
import app.ui.LazyInitConfig
import app.ui.MediaCacheHolder
import app.ui.MediaEditCallback
import app.ui.MediaPickerServiceProvider
import app.ui.MediaPublishEventBus
import app.ui.MobMapDataCreator
import app.ui.NavigationTarget
import app.ui.PaddingInsetsListener
import app.ui.PageParamsProvider
import app.ui.PermissionBannerStyle
import app.ui.PickerEntryType
import app.ui.PickerExitAction
import app.ui.PickerMediaType
import app.ui.PickerStyle
import app.ui.PovLayoutHelper
import app.ui.SendAlbumMediaTask
import app.ui.SessionKeyProvider
import app.ui.SheetContentProvider
import app.ui.UiServiceCallback
import app.ui.UploadPermissionHelper
import app.ui.ViewCallbackHolder
import app.ui.ViewDetachListener
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.creation.publish.album.IAlbumPreuploadManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig

import java.util.UUID

import kotlin.math.roundToInt

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class IMCameraAlbumFragment : BaseFragment(), SheetContentProvider, BackPressHandler {

    // ---------- lazy state ----------
    // A negative mode resolves values through the Lazy delegates, otherwise through the cached fields.
    val lazyInitMode = LazyInitConfig.mode

    /**
     * Only created for a negative mode; getConversationId then dereferences it with !!, so both
     * must read the same lazyInitMode.
     */
    val conversationIdLazy = if (lazyInitMode < 0) lazy(ConversationIdProvider(this)) else null
    var cachedConversationId: String? = null

    /**
     * A missing argument yields "" and that empty string is cached too, so later calls return ""
     * without re-reading arguments.
     */
    fun getConversationId(): String {
        if (lazyInitMode < 0) return conversationIdLazy!!.value as String
        cachedConversationId?.let { return it }
        val result = arguments?.getString("conversation_id") ?: ""
        cachedConversationId = result
        return result
    }

    val sessionKeyLazy = if (lazyInitMode < 0) lazy(SessionKeyProvider(this)) else null
    var cachedSessionKey: String? = null

    /**
     * Uses the conversation id when present; only when it is empty does it fall back to
     * edit_overlay_session_key. For example, id "c1" gives "c1", while id "" with key "k9" gives
     * "k9".
     */
    fun getSessionKey(): String {
        if (lazyInitMode < 0) return sessionKeyLazy!!.value as String
        cachedSessionKey?.let { return it }
        val result = getConversationId().ifEmpty { arguments?.getString("edit_overlay_session_key") ?: "" }
        cachedSessionKey = result
        return result
    }

    /**
     * Set to true when a for-result confirmation starts, so later sendSelectedMedia calls return
     * early while it stays true.
     */
    var uploadInProgress = false
    /**
     * Holds the window's original animation style while the sheet is dragged; null means nothing
     * is saved yet.
     */
    var savedWindowAnimations: Int? = null
    var animationsRestored = false
    /**
     * Consulted by onBackPress; while it is null, back presses are not consumed.
     */
    var backPressHandler: (() -> Boolean)? = null

    val albumViewLazy = lazy(AlbumViewProvider(this))

    fun getAlbumView(): AlbumActionBar? = albumViewLazy.value as AlbumActionBar?

    val mediaPickerServiceLazy = if (lazyInitMode < 0) lazy(MediaPickerServiceProvider()) else null
    var cachedMediaPickerService: SocMediaPickerService? = null

    /**
     * pluggableSpi must return a service here; requireNotNull throws IllegalArgumentException
     * otherwise.
     */
    fun getMediaPickerService(): SocMediaPickerService {
        if (lazyInitMode < 0) return mediaPickerServiceLazy!!.value as SocMediaPickerService
        cachedMediaPickerService?.let { return it }
        val service = requireNotNull(pluggableSpi(SocMediaPickerService::class.java))
        cachedMediaPickerService = service
        return service
    }

    var selectedMedia: List<MediaModel> = emptyList()

    val pageParamsLazy = lazy(PageParamsProvider(this))

    val eventReporterLazy = if (lazyInitMode < 0) lazy(EventReporterProvider(this)) else null
    var cachedEventReporter: AlbumEventReporter? = null

    /**
     * A null result is stored in the cache, but the null check then treats it as missing, so
     * without page params each call re-reads pageParamsLazy.
     */
    fun getEventReporter(): AlbumEventReporter? {
        if (lazyInitMode < 0) return eventReporterLazy!!.value as AlbumEventReporter?
        cachedEventReporter?.let { return it }
        val params = pageParamsLazy.value as AlbumParams?
        val result = if (params != null) AlbumEventReporter(params) else null
        cachedEventReporter = result
        return result
    }

    /**
     * Overwritten in onCreateView with the selector strategy's limit: 1 for SINGLE, 9 for
     * DM_DEFAULT_MULTIPLE, or max_count in for-result mode.
     */
    var maxSelectable = 9

    /**
     * With one extra slot and DROP_OLDEST, emitting never suspends; if no collector keeps up, only
     * the newest value is kept.
     */
    val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // ---------- lifecycle ----------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // chat_type defaults to 0 when absent, since getInt returns 0 for a missing key.
        val chatType = arguments?.getInt("chat_type") ?: 0

        val sendConfig = (arguments?.getSerializable("album_picker_config") as? ChatSendParams)
            ?: ChatSendParams.DM_DEFAULT_MULTIPLE
        val isForResult = arguments?.getBoolean("for_result") ?: false

        // Stays null in for-result mode or when no notice is due, so the title area then gets no
        // subtitle text.
        var tnsResId: Int? = null
        if (!isForResult) {
            if (DmCameraLauncher.shouldShowAlbumTnsNotice(chatType)) {
                // The notice state is written and the shown event reported before the text is
                // chosen, so both happen each time the notice is shown.
                AlbumTnsFlagWriter(chatType)(DmCameraLauncher.getNoticeState())
                ChatEventReporter.instance.reportAlbumNoticeShown()
                tnsResId = if (EveryonePopupGate.isAvailable) {
                    // A failing settings read counts as false, which selects the second resource
                    // instead of the first.
                    val config = try { SettingsManager.LIZ("enable_im_everyone_popup", false) } catch (_: Exception) { false }
                    if (config) 2131831587 else 2131831589
                } else {
                    2131831588
                }
            }
        }

        // A missing key gives 1, and coerceAtLeast clamps values like 0 or -3 up to 1.
        val configMaxCount = (arguments?.getInt("max_count", 1) ?: 1).coerceAtLeast(1)
        val configPageUiStyle = (arguments?.getSerializable("page_ui_style") as? PickerStyle) ?: PickerStyle.GENERAL_STYLE
        val hideCloseButton = arguments?.getBoolean("hide_close_button") ?: false

        // Media-type tabs are only offered in send mode; for-result mode loads images only and
        // shows no tabs.
        val tabAreaUIConfig = if (!isForResult) SocialMediaPickerConfig.TabAreaUIConfig(listOf(PickerMediaType.IMAGE_AND_VIDEO, PickerMediaType.VIDEO_ONLY, PickerMediaType.IMAGE_ONLY)) else null
        val mediaLoadingStrategy = if (isForResult) SocialMediaPickerConfig.MediaLoadingStrategy(PickerMediaType.IMAGE_ONLY, false, false, PermissionBannerStyle.FIXED_TOP) else SocialMediaPickerConfig.MediaLoadingStrategy(PickerMediaType.IMAGE_AND_VIDEO, false, false, PermissionBannerStyle.FIXED_TOP)
        val mediaSelectorStrategy = if (isForResult) SocialMediaPickerConfig.MediaSelectorStrategy(true, configMaxCount) else when (sendConfig) {
            ChatSendParams.SINGLE -> SocialMediaPickerConfig.MediaSelectorStrategy(true, 1, preSelectedPhotos = emptyList())
            ChatSendParams.DM_DEFAULT_MULTIPLE -> {
                val enabled = AlbumSendSwitch.isEnabled()
                val convId = getConversationId()
                // Preselection needs both the send switch and a non-empty conversation id; a
                // throwing store or a null instance falls back to an empty list.
                val preselected = if (enabled && convId.isNotEmpty()) {
                    runCatching {
                        IIMAlbumSelectionStore.getInstance()?.getSelection(convId)?.map { it.id }
                    }.getOrNull() ?: emptyList()
                } else emptyList()
                ImLogger.i("IMCameraAlbumFragment", "plusPanelPreselect: enabled=$enabled, convId=$convId, count=${preselected.size}")
                SocialMediaPickerConfig.MediaSelectorStrategy(true, 9, preSelectedPhotos = preselected)
            }
        }

        maxSelectable = mediaSelectorStrategy.maxSelectable

        val pageParams = pageParamsLazy.value as AlbumParams?
        val creationId = pageParams?.creationId?.takeIf { !it.isBlank() } ?: "chat"

        val config = SocialMediaPickerConfig(
            SocialMediaPickerConfig.PageUIConfig(true, configPageUiStyle, true),
            SocialMediaPickerConfig.TitleAreaUIConfig(hideCloseButton, true, null, tnsResId?.let { getString(it) }),
            null,
            null,
            tabAreaUIConfig,
            SocialMediaPickerConfig.MediaAreaUIConfig(false, false, true, AspectRatio.WIDTH_HEIGHT_1_1, true, true, true, FlagLazyHolder.lazyFlag.value, 20),
            mediaLoadingStrategy,
            mediaSelectorStrategy,
            false,
            false,
            false,
            true
        )

        val shootExtraData = ShootExtraData(
            null, "", 0, false, null, null, null, null, null, null, null, null,
            null, false, null, null, null, null, null, null, null, null, null, false, false
        )

        val enterStoryParam = EnterStoryParam(
            creationId, "unknown", "chat", null, null, null, null, null, shootExtraData, true,
            false, false, 0, 0.0f, 6, PickerExitAction(), config, null, null, null, null, false, null, false,
            PickerEntryType.DEFAULT, null
        )

        val service = getMediaPickerService()
        val hostActivity = requireActivity()
        // The page id is derived from the parameter object's hash, so it changes with any field of
        // enterStoryParam.
        val pageId = enterStoryParam.hashCode().toString()
        // getLong returns 0 for a missing key, so these three values are null only when arguments
        // itself is null.
        val clickEntryTime = arguments?.getLong("click_entry_time")
        val enterActivityTime = arguments?.getLong("enter_activity_time")
        val hasPermissionBefore = arguments?.getBoolean("has_permission_before")
        // A non-View return is turned into null by the safe cast, and onCreateView then returns
        // null.
        val view = service.createPickerView(hostActivity, pageId, enterStoryParam, ViewCallbackHolder(this, configPageUiStyle, tnsResId), clickEntryTime, enterActivityTime, hasPermissionBefore, null) as? View

        // Exceptions while binding the view-tree owners and the activity are swallowed by
        // runCatching, and the view is still returned.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                // Stores this fragment on the view under a resource-id tag so it can be looked up
                // from the view.
                view.setTag(2131401996, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reporter = getEventReporter()
        if (reporter != null) {
            // Entry is reported only when page params exist; a missing current user id is sent as
            // "".
            reporter.report("enter_upload_page", mapOf(
                "creation_id" to reporter.creationId,
                "has_upload_permission" to UploadPermissionHelper.getPermissionState(),
                "user_id" to (AccountServiceProvider.get().curUserId ?: "")
            ))
        }

        if (ImAlbumFeature.isEnabled()) {
            FragmentNavigator.enableEdgeToEdge(this)
            // The view's own bottom padding is captured before the listener is set, so the
            // listener is built from the original value.
            val bottomPadding = view.paddingBottom
            ViewInsetsHelper.setOnApplyWindowInsetsListener(view, PaddingInsetsListener(bottomPadding))
            // Insets can only be requested on an attached view; otherwise ContentAttachListener is
            // registered on the view's attach state.
            if (view.isAttachedToWindow) {
                PovLayoutHelper.requestApplyInsets(view)
            } else {
                view.addOnAttachStateChangeListener(ContentAttachListener(view))
            }
        }

        ImServiceHolder.instance.getUiService().attach(requireActivity(), false, UiServiceCallback(this))
        // Paired with the call in onDestroyView, so the panel is active only while this fragment's
        // view exists.
        markAlbumPanelActive(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        markAlbumPanelActive(false)
    }

    // ---------- panel view creation ----------

    fun createPanelView(): View? {
        // Returns null before the fragment has a context.
        val ctx = context ?: return null
        val wrapper = FrameLayout(ctx).apply {
            clipChildren = false
            clipToPadding = false
        }
        val margin = DimenUtils.dp2px(16).roundToInt()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; gravity 80 is bottom.
        val params = FrameLayout.LayoutParams(-1, -2).apply {
            gravity = 80
            setMargins(margin, 0, margin, 0)
        }
        ViewUtils.setLayoutParams(wrapper, params)
        // Only the bottom padding is replaced with the 16dp margin, which clipToPadding=false lets
        // children draw into.
        wrapper.setPadding(wrapper.paddingLeft, wrapper.paddingTop, wrapper.paddingRight, margin)
        ViewInsetsHelper.setOnApplyWindowInsetsListener(wrapper, InsetsListener(margin))

        if (wrapper.isAttachedToWindow) {
            PovLayoutHelper.requestApplyInsets(wrapper)
        } else {
            wrapper.addOnAttachStateChangeListener(ViewDetachListener(wrapper))
        }

        // Adds the album bar from albumViewLazy, so its first call creates the bar and later calls
        // reuse it.
        wrapper.addView(getAlbumView(), FrameLayout.LayoutParams(-1, -2))
        return wrapper
    }

    // ---------- media operations ----------

    fun cacheMediaIdsForSession(mediaList: List<MediaModel>) {
        // Each id is recorded with the same session key; an empty list records nothing.
        mediaList.forEach { MediaCacheHolder.record(it.id, getSessionKey()) }
    }

    fun sendSelectedMedia(mediaList: List<MediaModel>) {
        // Anything other than an explicit true for_result, including missing arguments, takes the
        // direct-send path.
        if (arguments?.getBoolean("for_result") != true) {
            if (AlbumSendSwitch.isEnabled() && getConversationId().isNotEmpty()) {
                runCatching {
                    // After sending, the stored selection is reset to empty so later preselection
                    // starts empty; failures are only logged.
                    IIMAlbumSelectionStore.getInstance()?.setSelection(getConversationId(), emptyList())
                }.onFailure {
                    ImLogger.e("IMCameraAlbumFragment", "clearPlusPanelAlbumRowSelectionAfterSend: $it")
                }
            }
            // Missing mob maps become empty maps and a missing quote mode becomes QuoteMode.None;
            // header and attachment may stay null.
            val openAlbumMobMap = arguments?.getParcelable<MobMapData>("open_album_mob_map")?.mobMap ?: emptyMap()
            val openAlbumMobMapV2 = arguments?.getParcelable<MobMapData>("open_album_mob_map_v2")?.mobMap ?: emptyMap()
            val quoteMode = arguments?.getParcelable<QuoteMode>("quote_mode")
                ?: QuoteMode.None
            val baseHeader = arguments?.getParcelable<BaseHeaderComponent>("base_header_component")
            val attachment = arguments?.getParcelable<FeatureAttachmentData>("feature_attachment_data")

            // All arguments are read before dismissal, and sending runs after it.
            FragmentNavigator.dismiss(this, NavigationTarget.DEFAULT)
            // Version 2 sends through a launched SendAlbumMediaTask; any other version posts a
            // publish event and then caches the ids under the session key.
            if (ImVersionProvider.getVersion() == 2) {
                val convId = getConversationId()
                CoroutineLauncher.launch(SendAlbumMediaTask(
                    mediaList, convId, openAlbumMobMap, openAlbumMobMapV2,
                    quoteMode, baseHeader, attachment, this, null
                ))
            } else {
                MediaPublishEventBus.post(IMMediaPublishEvent.DMAlbumMediaPublishEvent(
                    getConversationId(), mediaList, openAlbumMobMap, openAlbumMobMapV2,
                    quoteMode, baseHeader, attachment, null, null
                ))
                cacheMediaIdsForSession(mediaList)
            }
            return
        }

        // In for-result mode the result goes through the static sendCallback; without one, the
        // picker is just dismissed.
        val callback = sendCallback
        if (callback == null) {
            FragmentNavigator.dismiss(this, NavigationTarget.DEFAULT)
            return
        }

        // An empty selection returns before uploadInProgress is set, so a later call with items
        // can still proceed.
        if (mediaList.isEmpty() || uploadInProgress) return
        uploadInProgress = true

        val reporter = getEventReporter()
        if (reporter != null) {
            // The picture count is sent as a string, for example three items give "3".
            val count = mediaList.size
            reporter.report("upload_content_next", mapOf(
                "has_upload_permission" to UploadPermissionHelper.getPermissionState(),
                "pic_cnt" to count.toString()
            ))
        }

        // Face detection is off unless the argument is present and true.
        val needFaceDetect = arguments?.getBoolean("require_face_detect") ?: false

        CoroutineLauncher.launch(ConfirmMediaSelectionCoroutine(
            needFaceDetect,
            mediaList,
            this,
            callback,
            null
        ))
    }

    fun editMedia(media: TikTokMediaModel, callback: (String, Int) -> Unit) {
        // Returns without opening the editor when there is no activity or the model has no file
        // path.
        val act = activity ?: return
        val path = media.getFilePath()
        if (path.isNullOrEmpty()) return

        // Any media type other than 4 is opened as an image.
        val isImage = media.type != 4
        ImServiceHolder.instance.getCreationService().getAlbumEditManager().openEditor(
            act, path, isImage, getConversationId(),
            arguments?.getInt("chat_type") ?: 0,
            "chat_album",
            UUID.randomUUID().toString(),
            MediaEditCallback(media, callback, this)
        )
    }

    // ---------- bottom sheet callbacks ----------

    fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
        // Non-positive offsets push the bar down in proportion, for example -0.5 gives 0.5 × 230dp
        // = 115dp.
        if (slideOffset <= 0.0f) {
            getAlbumView()?.let { ViewUtils.setTranslationY(it, (-slideOffset) * DimenUtils.dp2px(230)) }
        } else if (getAlbumView()?.translationY != 0.0f) {
            getAlbumView()?.let { ViewUtils.setTranslationY(it, 0.0f) }
        }
    }

    fun onSheetStateChanged(sheet: TuxSheet, newState: Int) {
        // Window animation handling applies only in for-result mode and needs both a dialog and
        // its window.
        if (arguments?.getBoolean("for_result") != true) return
        val dialog = sheet.dialog ?: return
        val window = dialog.window ?: return
        when (newState) {
            1 -> {
                // The null check keeps the first saved style when state 1 repeats, so the original
                // is not overwritten by the temporary one.
                if (savedWindowAnimations == null) savedWindowAnimations = window.attributes.windowAnimations
                window.setWindowAnimations(android.R.style.Animation)
                window.attributes = window.attributes.apply { windowAnimations = android.R.style.Animation }
            }
            // States 3 and 4 restore the saved style, if any, and clear it so the next drag saves
            // afresh.
            3, 4 -> {
                savedWindowAnimations?.let { anim ->
                    window.setWindowAnimations(anim)
                    window.attributes = window.attributes.apply { windowAnimations = anim }
                }
                savedWindowAnimations = null
            }
            5 -> {
                // Flag 2 is the window's dim-behind flag; clearing it and setting the dim amount
                // to 0 removes the backdrop dim.
                window.clearFlags(2)
                window.setDimAmount(0.0f)
            }
        }
    }

    // ---------- UI helpers ----------

    fun getMaxDurationHint(): String {
        // Limits above 600000 use a fixed string; otherwise the limit is shown in whole seconds,
        // for example 60000 gives "60".
        return if (DurationUtils.getMaxDuration() > 600000) {
            getString(2131832835)
        } else {
            getString(2131831591, (DurationUtils.getMaxDuration() / 1000).toString())
        }
    }

    fun markAlbumPanelActive(active: Boolean) {
        // Does nothing when the feature gate is off or there is no conversation id; errors from
        // the manager are logged, not thrown.
        if (!AlbumFeatureGate.isEnabled()) return
        if (getConversationId().isEmpty()) return
        runCatching {
            IAlbumPreuploadManager.getInstance()?.markAlbumPanelActive(getConversationId(), active)
        }.onFailure {
            ImLogger.e("IMCameraAlbumFragment", "markAlbumPanelActive($active): $it")
        }
    }

    override fun interceptsSheetDrag(): Boolean = false

    /**
     * Returns false when no handler is set, leaving the back press to the host.
     */
    override fun onBackPress(): Boolean = backPressHandler?.invoke() ?: false

    /**
     * Carries a string map through Bundle arguments for the open_album_mob_map keys; equality and
     * hashing follow the map contents only.
     */
    class MobMapData(@JvmField val mobMap: Map<String, String>) : Parcelable {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MobMapData) return false
            return mobMap == other.mobMap
        }

        override fun hashCode(): Int = mobMap.hashCode()

        override fun toString(): String = "MobMapData(mobMap=$mobMap)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            val mobMap = this.mobMap
            // Writes the entry count first and then key/value pairs, so the reader in CREATOR must
            // consume them in that same order.
            parcel.writeInt(mobMap.size)
            for ((key, value) in mobMap) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MobMapData> = MobMapDataCreator()
        }
    }

    /**
     * These callbacks are static, so every instance of the fragment shares them until they are
     * reassigned.
     */
    companion object {
        @JvmField
        var viewCallback: ((View) -> Unit)? = null

        /**
         * Needed by the for-result send path; it receives the confirmed selection through
         * ConfirmMediaSelectionCoroutine.
         */
        @JvmField
        var sendCallback: ((List<String>, View) -> Unit)? = null

        @JvmField
        var onCloseCallback: (() -> Unit)? = null

        @JvmField
        var sendValidator: ((List<String>) -> Boolean)? = null

        @JvmField
        val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiQgHELIOSKzo+ZgwBCi4+LTctCCMxPSgKOy40JSAiPQ=="
    }
}
