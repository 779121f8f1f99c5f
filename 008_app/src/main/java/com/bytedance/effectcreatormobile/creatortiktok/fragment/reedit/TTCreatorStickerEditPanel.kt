/*
 * A fragment that shows a horizontal toolbar of edit operations for the effect element held in
 * editRecord, and links that element to navigation, audio playback and tooltips. updateOperations
 * picks an operation list from the feature type, using a per-type comma-separated config or a
 * built-in default, then runs it through filterOperations and diffs the result into the lazily
 * created adapter. Playback follows the activity: it pauses when the activity pauses and resumes
 * only from PAUSED. The music trim callback receives selectionCallback as its play listener and
 * stores progressListener here. Most methods read editRecord and return early when it is null, so
 * it must be set before operations, tooltips or navigation to features do anything.
 */
package com.bytedance.effectcreatormobile.creatortiktok.fragment.reedit

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AIGEComposeHost2
import app.ui.AccountIdProvider
import app.ui.ActiveEditorHolder
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AdjustEffectHandle
import app.ui.AnalyticsHolder4
import app.ui.CameraRenderHolder
import app.ui.EditFlags2
import app.ui.FeatUtils
import app.ui.FeatureDetailArgs
import app.ui.FeatureSwitches
import app.ui.FeatureUtils
import app.ui.FileChecker
import app.ui.GreenScreenTipTask
import app.ui.HostPanelArgs
import app.ui.Logger41
import app.ui.MusicProgressListener
import app.ui.MusicRepositoryHolder
import app.ui.MusicTrimPanelLauncher
import app.ui.NavigationHelper
import app.ui.OperationDiffCallback
import app.ui.OperationIndexHelper
import app.ui.ParamConverter
import app.ui.PlayState
import app.ui.PlayerHolder3
import app.ui.PopupDialog
import app.ui.PrefsStore
import app.ui.RecyclerAdapter
import app.ui.RenderModelSwitchTransform2
import app.ui.ResourceTracker
import app.ui.SelectedFeatureObserver
import app.ui.SelectedFeatureState
import app.ui.SettingsHolder
import app.ui.SettingsListType
import app.ui.StickerEditPanelFlags
import app.ui.StickerEditPanelListener2
import app.ui.StickerEditState
import app.ui.StickerFeatureUpdater
import app.ui.StickerTooltipAttachListener
import app.ui.ToolListProvider
import app.ui.ToolbarOperations
import app.ui.TooltipHelper
import app.ui.VideoPlayerContainer
import app.ui.ViewHolderCache
import app.ui.ViewUtil
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.ies.effectcreator.swig.AssetType
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TTCreatorStickerEditPanel : Fragment(), AIGEComposeHost2 {
    var panelHelper: ViewHolderCache? = null
    /**
     * Read once when the fragment is constructed, so a later write to this preference is not
     * reflected in this instance.
     */
    val isGreenScreenFirstLaunch: Boolean = !PrefsStore.getBoolean("key_green_screen_launched")

    private var recyclerView: RecyclerView? = null
    /**
     * Created on first access, which happens in onViewCreated or in updateOperations, whichever
     * runs first.
     */
    val adapterLazy: Lazy<RecyclerAdapter> = lazy { RecyclerAdapter(this) }
    /**
     * Given to the player as its play listener when the music trim panel previews audio.
     */
    val selectionCallback = MusicProgressListener(this)

    val editorListener = StickerEditPanelListener2(this)

    var dialog: PopupDialog? = null

    /**
     * Set by the music trim callback's onCropClick. It stays null until a crop has been clicked.
     */
    var progressListener: ((Float) -> Unit)? = null

    /**
     * The element being edited. updateOperations, checkShowTooltip and the feature navigation
     * methods do nothing while it is null.
     */
    var editRecord: AdjustEffectHandle? = null
    var hasPendingUpdate: Boolean = false

    /**
     * Caches the first successful lookup. onDestroyView clears the cache, so a re-created view is
     * looked up again instead of reusing the old one.
     */
    fun getRecyclerView(): RecyclerView? = recyclerView ?: view?.findViewById<RecyclerView>(
        1678115447
    )?.also { recyclerView = it }

    /**
     * Always consumes the back press, so back navigation goes through dismiss.
     */
    override fun onBackPress(): Boolean {
        dismiss()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        1678180608,
        container,
        false
    ).apply {
        // Any exception while binding the view tree owners or the activity is swallowed, and the
        // inflated view is returned either way.
        kotlin.runCatching {
            if (this != null) {
                ViewTreeLifecycleOwner.set(this, this@TTCreatorStickerEditPanel.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@TTCreatorStickerEditPanel)
                // Stores this fragment as a tag on the root view, so code that only holds the view
                // can reach the fragment.
                setTag(2131401996, this@TTCreatorStickerEditPanel)

                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        // Paired with onResume, which sets the flag again. It is cleared only when the fragment is
        // destroyed, not when it is merely paused.
        StickerEditPanelFlags.isPanelActive = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
    }

    override fun onResume() {
        super.onResume()
        Logger41.info(TAG, "onResume")
        StickerEditPanelFlags.isPanelActive = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the inflated layout has no view with this id, because the toolbar cannot work
        // without it.
        getRecyclerView()!!.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterLazy.value
        }

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        CKEffectEditorContext.selectedFeatureState.observe(
            viewLifecycleOwner,
            SelectedFeatureObserver(this)
        )

        // Observes the activity's lifecycle rather than the fragment's. It resumes only a player
        // that is PAUSED, so an IDLE or stopped player is not started by returning to the app.
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                Logger41.info(
                    TAG,
                    "observeActivityLifeCycle onResume, play state ${PlayerHolder3.get()?.getPlayState()}}"
                )
                if (PlayerHolder3.get()?.getPlayState() == PlayState.PAUSED) {
                    PlayerHolder3.get()?.resume()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                Logger41.info(TAG, "observeActivityLifeCycle onPause")
                PlayerHolder3.get()?.pause()
            }
        })

        // The sticker edit listener is registered only when a view lifecycle owner is available,
        // and it is scoped to that owner.
        ViewUtil.getViewLifecycleOwnerOrNull(this)?.let {
            CKEffectEditorContext.addStickerEditListener(editorListener, it)
        }

        CameraRenderHolder.dispatch(CameraRenderHolder.get(), RenderModelSwitchTransform2())
    }

    fun navigateToSettings() {
        val navController = NavHostFragment.findNavController(this)
        val dialogType = SettingsListType.CUTOUT
        // Uses -1 as the feature id when no element is being edited, so settings still open
        // without a feature.
        val featureId = editRecord?.elementId?.objectId() ?: -1L
        val bundle = Bundle()
        bundle.putString("key_settings_list_type", dialogType.key)
        bundle.putLong("key_feature_id", featureId)
        NavigationHelper.navigateSafely(navController, 1678114843, bundle)
    }

    fun navigateToFeatureDetail() {
        val editRecord = editRecord ?: return
        val bundle = FeatureDetailArgs.create(editRecord.elementId.objectId())
        NavigationHelper.navigateSafely(NavHostFragment.findNavController(this), 1678114841, bundle)
    }

    fun navigateFromHost() {
        val editRecord = editRecord ?: return
        val objectId = editRecord.elementId.objectId()
        // Navigates with the active editor host's nav controller instead of this fragment's. It
        // returns silently when there is no active editor or no host fragment.
        val activityHost = ActiveEditorHolder.get() ?: return
        val hostFragment = activityHost.getNavHostFragment() ?: return
        val bundle = HostPanelArgs.create(objectId, true)
        NavigationHelper.navigateSafely(
            NavHostFragment.findNavController(hostFragment),
            1678114845,
            bundle
        )
    }

    fun onSwitchChanged(checked: Boolean) {
        (CKEffectEditorContext.selectedFeatureState.value as SelectedFeatureState?)
            ?.let { uiState ->
                val featureId = uiState.featureId
                // The launch is tied to the fragment's lifecycleScope, so a pending update is
                // cancelled if the fragment is destroyed. It runs only when a selected feature
                // state is present.
                lifecycleScope.launch(Dispatchers.Main) {
                    StickerFeatureUpdater.update(checked, featureId, this@TTCreatorStickerEditPanel)
                }
            }
    }

    fun openMusicTrimPanel(source: String) {
        // The launcher runs on the IO dispatcher, so it must not touch views directly.
        lifecycleScope.launch(Dispatchers.IO) {
            MusicTrimPanelLauncher.launch(this@TTCreatorStickerEditPanel, source)
        }
    }

    // ==================== Operation List Construction ====================

    private fun operationConfig() = SettingsHolder.get().getInspectorSettings()?.operationConfig

    // Splits the comma separated config (or its default) and lets the mapper add the operation ids
    private fun parseOperations(
        config: String?,
        defaultValue: String,
        mapper: (String, MutableList<Int>) -> Unit
    ): List<Int> {
        // Only a null config falls back to the default. Names are not trimmed, so " delete"
        // matches nothing. Unknown names are skipped, repeated names add repeated ids, and the
        // output follows the config's order. For example, a null audioConfig yields 2, then
        // whatever addBehaviour appends, then 7.
        val operations = ArrayList<Int>()
        for (name in (config ?: defaultValue).split(",")) {
            mapper(name, operations)
        }
        return operations
    }

    fun updateOperations() {
        val editRecord = editRecord ?: return
        val featurePropertyType = FeatureUtils.getFeatureType(editRecord)

        val flags = EditFlags2()
        // Only these media feature types check their asset. isDirty is true when the asset is a
        // video, and every other type keeps the default flag.
        if (featurePropertyType == 1 || featurePropertyType == 2 || featurePropertyType == 3 ||
            featurePropertyType == 13 || featurePropertyType == 14
        ) {
            val bitmapAsset = FeatureUtils.getMediaAsset(editRecord)
            flags.isDirty = bitmapAsset?.asset?.getEAssetType() == AssetType.AssetType_Video
        }
        // Both array flags are computed for every type, but among the mappers only feature type 9
        // reads them.
        flags.hasTextureArray = hasAnnotation(
            editRecord,
            UIAnnotationUIType.UIAnnotationUIType_AssetTextureArray
        )
        flags.hasStringArray = hasAnnotation(
            editRecord,
            UIAnnotationUIType.UIAnnotationUIType_StringArray
        )

        // Each branch maps the names in its config to operation ids. Some names are missing from
        // the default string and appear only when the server config lists them.
        val baseList: List<Int> = when (featurePropertyType) {
            40 -> parseOperations(
                operationConfig()?.logicTemplateConfig,
                "property,delete"
            ) { name, ops ->
                when (name) {
                    "property" -> ops.add(18)
                    "delete" -> ops.add(7)
                }
            }
            31 -> parseOperations(
                operationConfig()?.audioConfig,
                "edit,behaviour,delete"
            ) { name, ops ->
                when (name) {
                    "edit" -> ops.add(2)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "delete" -> ops.add(7)
                }
            }
            32 -> parseOperations(
                operationConfig()?.clipConfig,
                "clip,edit,delete"
            ) { name, ops ->
                when (name) {
                    "edit" -> ops.add(3)
                    "clip" -> ops.add(14)
                    "delete" -> ops.add(7)
                }
            }
            // Media types ignore the config and choose the video or the image list from isDirty.
            1, 2, 3, 13, 14 -> {
                if (flags.isDirty) ToolbarOperations.getVideoOperations()
                else ToolbarOperations.getImageOperations()
            }
            // "tracking" is missing from this default, so id 10 appears only through config.
            // "edit" is added only when the text tool is enabled.
            4, 5, 6, 15, 16, 17, 18, 19 -> parseOperations(
                operationConfig()?.stickerConfig,
                "edit,behaviour,property,delete,flip,copy"
            ) { name, ops ->
                when (name) {
                    "delete" -> ops.add(7)
                    "property" -> ops.add(4)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "edit" -> if (ToolListProvider.getEnabledTools().contains("text")) ops.add(2)
                    "flip" -> ops.add(9)
                    "tracking" -> ops.add(10)
                }
            }
            7 -> parseOperations(
                operationConfig()?.filterConfig,
                "edit,behaviour,property,delete,copy"
            ) { name, ops ->
                when (name) {
                    "delete" -> ops.add(7)
                    "property" -> ops.add(5)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "edit" -> if (ToolListProvider.getEnabledTools().contains("filter")) ops.add(2)
                }
            }
            8 -> parseOperations(
                operationConfig()?.makeupConfig,
                "edit,behaviour,delete,copy"
            ) { name, ops ->
                when (name) {
                    "delete" -> ops.add(7)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "edit" -> if (ToolListProvider.getEnabledTools().contains("makeup")) ops.add(2)
                }
            }
            // Chooses id 18 for "property" when the element has texture-array or string-array
            // annotations, and id 5 otherwise. filterOperations can later drop 5 when there is no
            // float annotation.
            9 -> parseOperations(
                operationConfig()?.effectConfig,
                "edit,behaviour,property,delete,copy"
            ) { name, ops ->
                when (name) {
                    "delete" -> ops.add(7)
                    "property" -> if (!flags.hasTextureArray && !flags.hasStringArray)
                        ops.add(5)
                    else
                        ops.add(18)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "edit" -> if (ToolListProvider.getEnabledTools().contains("effect")) ops.add(2)
                }
            }
            // "mirror" is accepted but adds no operation.
            10 -> parseOperations(
                operationConfig()?.distortionConfig,
                "edit,behaviour,property,mirror,delete,copy"
            ) { name, ops ->
                when (name) {
                    "delete" -> ops.add(7)
                    "mirror" -> {}
                    "property" -> ops.add(5)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "edit" -> if (ToolListProvider.getEnabledTools().contains("distortion")) ops.add(2)
                }
            }
            11 -> parseOperations(
                operationConfig()?.secondaryDistortionConfig,
                "edit,behaviour,delete,copy"
            ) { name, ops ->
                when (name) {
                    "delete" -> ops.add(7)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "edit" -> if (ToolListProvider.getEnabledTools().contains("distortion")) ops.add(2)
                }
            }
            // "property" and "copy" are mapped but missing from this default, and "behaviour" adds
            // id 1 directly instead of going through addBehaviour.
            12 -> parseOperations(
                operationConfig()?.beautifyConfig,
                "edit,behaviour,delete"
            ) { name, ops ->
                when (name) {
                    "delete" -> ops.add(7)
                    "property" -> ops.add(5)
                    "behaviour" -> ops.add(1)
                    "copy" -> ops.add(8)
                    "edit" -> ops.add(3)
                }
            }
            36 -> parseOperations(
                operationConfig()?.faceAreaConfig,
                "tracking,face_area,property,behaviour,delete,copy"
            ) { name, ops ->
                when (name) {
                    "face_area" -> ops.add(16)
                    "delete" -> ops.add(7)
                    "property" -> ops.add(4)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "tracking" -> ops.add(10)
                }
            }
            20, 25, 37 -> parseOperations(
                operationConfig()?.faceFusionConfig,
                "face_fusion,edit,behaviour,delete"
            ) { name, ops ->
                when (name) {
                    "face_fusion" -> ops.add(17)
                    "delete" -> ops.add(7)
                    "property" -> ops.add(5)
                    "behaviour" -> ops.add(1)
                    "copy" -> ops.add(8)
                    "edit" -> ops.add(2)
                }
            }
            // The default lists tracking, behaviour, property, delete and copy. Cutout, edit,
            // flip, placeholder and reshape appear only when the config names them.
            28, 35 -> parseOperations(
                operationConfig()?.greenScreenConfig,
                "tracking,behaviour,property,delete,copy"
            ) { name, ops ->
                when (name) {
                    "cutout" -> ops.add(15)
                    "delete" -> ops.add(7)
                    "property" -> ops.add(4)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "copy" -> ops.add(8)
                    "edit" -> if (ToolListProvider.getEnabledTools().contains("greenscreen")) ops.add(3)
                    "flip" -> ops.add(9)
                    "placeholder" -> ops.add(13)
                    "reshape" -> ops.add(12)
                    "tracking" -> ops.add(10)
                }
            }
            else -> parseOperations(
                operationConfig()?.defaultConfig,
                "behaviour,copy,delete"
            ) { name, ops ->
                when (name) {
                    "copy" -> ops.add(8)
                    "behaviour" -> ToolbarOperations.addBehaviour(ops)
                    "delete" -> ops.add(7)
                }
            }
        }

        // Drop operations the feature does not support
        val filteredOps = filterOperations(editRecord, baseList)

        // Build the adapter items for the operations
        val ops = ResourceTracker.createOperationItems(filteredOps, editRecord, flags)
        // Runs before the adapter changes, but it only registers a child-attach listener, so the
        // tooltip waits until item views attach.
        checkShowTooltip(ops)

        // Update adapter
        val adapter = adapterLazy.value
        // The diff must be computed while the adapter still holds the old items. The list is
        // replaced afterwards, and the updates are dispatched only after the replacement. This
        // relies on the adapter's items being an ArrayList.
        val diffResult = DiffUtil.calculateDiff(OperationDiffCallback(adapter, ops), true)
        (adapter.items as ArrayList<StickerEditState>).apply {
            clear()
            addAll(ops)
        }
        diffResult.dispatchUpdatesTo(adapter)
    }

    // ==================== Music ====================

    suspend fun loadMusic(sticker: AdjustEffectHandle): MusicModel? {
        // Each lookup step returns null when its value is missing. For example, a sticker without
        // an "audio_source" property yields null without touching the repository.
        val localId = sticker.findProperty("audio_source") ?: return null
        val useResourcePipelineId = ParamConverter.toResourceParam(localId) ?: return null
        val music = FeatureUtils.getAudioValue(useResourcePipelineId) ?: return null
        val musicId = FeatureUtils.getMusicId(music) ?: return null
        val currentMusic = MusicRepositoryHolder.get()?.getCurrentMusic()
        // Reuses the repository's current music only when the ids match and its local file still
        // exists. Otherwise the music is fetched by id.
        if (musicId == currentMusic?.musicId) {
            val localPath = currentMusic?.localPath
            if (localPath != null && FileChecker.exists(localPath)) {
                return currentMusic
            }
        }
        val internalId = MusicRepositoryHolder.get()?.getMusicFetcher() ?: return null
        return internalId.fetchMusic(musicId)
    }

    // ==================== Player ====================

    fun attachPlayerLayout() {
        // Attaches a container only while the player is IDLE and the editor's player view is a
        // FrameLayout. In any other case nothing changes.
        if (PlayerHolder3.get()?.getPlayState() == PlayState.IDLE) {
            val player: ViewGroup? = ActiveEditorHolder.get()?.getPlayerContainer()
            if (player is FrameLayout) {
                val container = VideoPlayerContainer(player)
                PlayerHolder3.get()?.attachContainer(container)
            }
        }
    }

    // ==================== Tooltip ====================

    fun showGreenScreenTip(
        version: Int,
        context: Context?,
        targetView: View?,
        isServerForefront: Boolean,
    ) {
        val target = targetView ?: return
        // Shows the tip when the stored version differs from the given one. A missing entry reads
        // as 0, so a stored 2 with version 3 shows it, and version 0 with nothing stored does not.
        val needShowText = Keva.getRepo(
            "cke_main_action_store_repo"
        ).getInt(
            "key_green_screen_tip_version",
            0
        ) != version
        if (needShowText) {
            // The task is posted to the target view's queue, so it runs after the current layout
            // pass rather than immediately.
            HandlerHook.viewPost(target, GreenScreenTipTask(target, context, this, isServerForefront, version))
        }
    }

    fun reportEvent(eventName: String, contentType: String) {
        val analytics = AnalyticsHolder4.get() ?: return
        // Missing pass-through parameters are reported as empty strings instead of being dropped
        // from the event.
        val ameEnterFrom = FeatUtils.getPassThroughParams(this)?.ameEnterFrom.orEmpty()
        val enterFrom = FeatUtils.getPassThroughParams(this)?.enterFrom.orEmpty()

        analytics.onEvent(
            eventName,
            mapOf(
                "crop_from" to contentType,
                "is_ame_data" to "1",
                "ame_enter_from" to ameEnterFrom,
                "enter_from" to enterFrom
            )
        )
    }

    fun dismiss() {
        if (CKEffectEditorContext.getEditingFeature() != null) {
            val data = CKEffectEditorContext.editingFeatureData
            // LiveData's value may be set directly only on the main thread. From any other thread
            // the null is posted and applied later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                data.value = null
            } else {
                data.postValue(null)
            }
        }

        val mRecentLaunchDestination = NavHostFragment.findNavController(this).currentDestination
        // Navigation happens only when the current destination has this id; from any other
        // destination dismiss only clears the editing data.
        if (mRecentLaunchDestination != null && mRecentLaunchDestination.id == 1678115053) {
            // Unless the arguments ask for a simple pop, the back stack is popped to another
            // destination, kept on the stack, and the method returns before LJIJ.
            if (arguments?.getBoolean("arg_simple_pop_back", false) != true) {
                NavHostFragment.findNavController(this).popBackStack(1678115369, false)
                return
            }
            NavHostFragment.findNavController(this).LJIJ()
        }
    }

    fun checkShowTooltip(ops: List<StickerEditState>) {
        val editRecord = editRecord ?: return
        val context = context ?: return

        val accountId = AccountIdProvider.getAccountId()
        // Sticker and text features share the same account-scoped preference key, so a tooltip
        // recorded for one also counts for the other.
        val showTrackingTooltip = when {
            FeatureUtils.isStickerFeature(editRecord) -> !PrefsStore.getBoolean(
                "cke_has_inspector_show__tracking_tooltip_%s".format(accountId)
            ).also { tooltipShowed ->
                Logger41.info("ReEditTooltipHelper", "checkNeedShowTooltip sticker hasShow:$tooltipShowed")
            }
            FeatureUtils.isTextFeature(editRecord) -> !PrefsStore.getBoolean(
                "cke_has_inspector_show__tracking_tooltip_%s".format(accountId)
            ).also { tooltipShowed ->
                Logger41.info("ReEditTooltipHelper", "checkNeedShowTooltip text hasShow:$tooltipShowed")
            }
            else -> false
        }

        val logicAccountId = AccountIdProvider.getAccountId()
        // Only feature type 40 can show the logic album tooltip.
        val showLogicAlbumTooltip = if (FeatureUtils.getFeatureType(editRecord) == 40) {
            val hasShowLogicAlbumTooltip = PrefsStore.getBoolean(
                "cke_has_inspector_show_logic_template_tooltip_%s".format(logicAccountId)
            )
            Logger41.info(
                "ReEditTooltipHelper",
                "checkNeedShowLogicAlbumTooltip hasShow:$hasShowLogicAlbumTooltip"
            )
            !hasShowLogicAlbumTooltip
        } else {
            false
        }

        if (!showTrackingTooltip && !showLogicAlbumTooltip) {
            Logger41.warn(TAG, "checkShowTooltip no need show")
            return
        }

        val tooltipManager = TooltipHelper.getTooltipManager() ?: return
        // The tracking tooltip wins when both apply. It targets operation 10, and otherwise
        // operation 18 is used. An index of -1 means the target is not in the toolbar, so nothing
        // is attached.
        val timelineStartPosition = if (showTrackingTooltip) {
            OperationIndexHelper.indexOf(10, ops)
        } else {
            OperationIndexHelper.indexOf(18, ops)
        }
        if (timelineStartPosition == -1) return
        val helper =
            StickerTooltipAttachListener(
                this,
                timelineStartPosition,
                editRecord,
                context,
                tooltipManager,
                showTrackingTooltip
            )
        // The listener is added each time this runs, and no listener is removed here.
        getRecyclerView()!!.addOnChildAttachStateChangeListener(helper)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhLSQ4Jj0nIS44HELIOSJiR9LjctLiI2JjFiOyo2LCw4ZxsHCzcpKDs8OhY4ICw4LTcJLSYnGCQiLCM="
        private const val TAG = "TTCreatorStickerEditPanel"

        @JvmStatic
        fun filterOperations(record: AdjustEffectHandle, operations: List<Int>): List<Int> {
            val result = ArrayList<Int>()
            for (operation in operations) {
                if (operation != 5) {
                    val hidden = if (operation != 13) {
                        operation == 17 &&
                            (!FeatureUtils.supportsFaceFusion(record) || !FeatureSwitches.isFaceFusionEnabled())
                    } else {
                        FeatureUtils.hidesPlaceholder(record)
                    }
                    if (hidden) continue
                } else {
                    if (!record.isValid()) continue
                    when (FeatureUtils.getFeatureType(record)) {
                        // Property panel only makes sense when a float property can be mapped
                        7, 9, 10 -> if (!hasAnnotation(record, UIAnnotationUIType.UIAnnotationUIType_Float)) continue
                        11 -> continue
                    }
                }
                result.add(operation)
            }
            return result
        }

        private fun hasAnnotation(record: AdjustEffectHandle, type: UIAnnotationUIType): Boolean {
            // Reads the mappable property representatives for this element. A null or empty list
            // counts as having no annotation of any type.
            val representatives = record.feature.featureInterface
                ?.getMappableFeaturePropertyRepresentativeList(record.elementId)
                ?.value
            if (representatives == null || representatives.isEmpty()) return false
            return representatives.any { it.eAnnotationType == type }
        }
    }
}
