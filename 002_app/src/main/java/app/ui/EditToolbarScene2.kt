/*
 * Builds the video edit toolbar scene. It inflates the layout, wires the back icon and tip to
 * click handlers, and subscribes to the toolbar view model's state, events and popup data and to
 * the shared preview state. From the injected edit model it then chooses the tool items to offer,
 * the initial switch state for drafts, whether item 6 is selected and whether item 8 is enabled.
 * All view model access goes through toolbarVm(), so the lookup mode fixed at construction applies
 * everywhere.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.ViewClickLambda
import app.observers.ObserverLambda
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS588S0100000_23_I1
import online.lihon.tiktok.R

class EditToolbarScene2(diContainer: DiContainer) : Scene(),
    JediView,
    DiContainerOwner {
    /**
     * Read once at construction. A negative value selects the lazy path in both lazyViewModel and
     * toolbarVm(), so the two stay consistent.
     */
    val viewModelMode: Int = FeatureFlags.JEDI_VIEW_MODEL_LAZY_LOAD
    override val diContainer = diContainer
    lateinit var rootLayout: ConstraintLayout
    var toolbarViewModel: FTCEditToolbarViewModel? = null
    lateinit var backIcon: ImageView
    lateinit var backTip: TextView
    lateinit var toolbarContainer: ViewGroup
    var bindingHolder: ToolbarBinding? = null

    // 模式小于 0 时由延迟值提供 ViewModel，否则按需直接获取
    val lazyViewModel: LazyValue<FTCEditToolbarViewModel>? = if (viewModelMode < 0) {
        LazyFactory.create(AwS526S0100000_23_I1(this, 1740))
    } else null

    /**
     * In non-lazy mode the first call fetches the view model from the provider and caches it in
     * toolbarViewModel, so later calls return that same instance. In lazy mode lazyViewModel is
     * non-null by construction, which the !! relies on.
     */
    fun toolbarVm(): FTCEditToolbarViewModel {
        return if (viewModelMode < 0) {
            lazyViewModel!!.value
        } else {
            if (toolbarViewModel == null) {
                toolbarViewModel = ViewModelProviderHelper.of(this).get(FTCEditToolbarViewModel::class.java)
            }
            toolbarViewModel!!
        }
    }
    var binder: ToolbarLiveDataBinder? = null
    val mModel: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    val toolViews: MutableMap<Int, View> = LinkedHashMap()
    val sharedViewModel = ViewModelLocator.lazyViewModel(this, EditPreviewApi2::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // The root is stored in rootLayout as it is returned.
        return (ViewUtils.inflate(inflater, R.layout.ews, container, false) as ConstraintLayout).also { rootLayout = it }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // 初始化后退按钮
        backIcon = requireViewById<ImageView>(R.id.bs3).apply {
            // 设置图标并绑定点击
            setImageResource(R.drawable.bze)
            ViewUtils.setOnClick(this, ViewClickLambda(this@EditToolbarScene2, 30))
        }
        backTip = requireViewById<TextView>(R.id.tv_back_tip).apply {
            ViewUtils.setOnTextClick(this, ViewClickLambda(this@EditToolbarScene2, 31))
        }
        toolbarContainer = requireViewById<ViewGroup>(R.id.n61)
        selectNonNullSubscribe(toolbarVm(), BackSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(this, 97))
        selectNonNullSubscribe(toolbarVm(), MusicClickSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(this, 98))
        selectNonNullSubscribe(toolbarVm(), CollapsePanelSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(this, 99))
        selectNonNullSubscribe(toolbarVm(), ReselectMusicSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(this, 100))
        subscribeEvent(toolbarVm(), OpenTabEventSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(this, 95))

        toolbarVm().toolbarStateLiveData().observe(LifecycleUtils.lifecycleOwnerOf(this), ObserverLambda(this, 349))
        selectNonNullSubscribe(toolbarVm(), PopupSelector.INSTANCE, SubscribeConfig3(), AwS588S0100000_23_I1(this, 96))

        val items = arrayListOf<ToolItem>()
        // True only when the MV data and its media list both exist and hold more than one entry. A
        // null list gives false, one entry gives false and three give true.
        val hasMultipleImages = mModel.mvCreateVideoData?.selectMediaList?.size?.let {
            it > 1
        } ?: false
        val currentMusicModel = EditModelUtils.getContentType(mModel)
        val currentMVThemeModel = "slideshow" == currentMusicModel
        // 多图幻灯片时只提供滤镜项
        if (currentMVThemeModel && hasMultipleImages && MusicEligibility.isEligible() && !LegacyFlag.ENABLED) {
            items.add(ToolItem(5, -1, R.string.k7h, resId = R.raw.icon_camera_filter_fill))
            toolbarVm().setToolItems(items)
        } else {
            // Items appear in the order they are added, and 8 and 7 are always last. With legacy
            // off, split and voiceover supported and voice edit off, the list is 5, 15, 10, 8, 7.
            if (!LegacyFlag.ENABLED) {
                items.add(ToolItem(5, -1, R.string.k7h, resId = R.raw.icon_camera_filter_fill))
            }
            if (EditModelUtils.supportsSplit(mModel)) {
                items.add(ToolItem(15, -1, R.string.gz3, resId = R.raw.icon_video_play_split_fill))
            }
            if (AdvancedEditChecker.isVoiceEditEnabled(mModel)) {
                items.add(ToolItem(6, -1, R.string.bgs, resId = R.raw.icon_audio_editing))
            }
            if (PublishParamsFactory.supportsVoiceover(mModel)) {
                items.add(ToolItem(10, -1, R.string.cmz, resId = R.raw.icon_mic_fill))
            }
            items.add(ToolItem(8, R.drawable.c7e, R.string.egw))
            items.add(ToolItem(7, -1, R.string.agcg, resId = R.raw.icon_speaker_2_fill_ltr))
            toolbarVm().setToolItems(items)
        }
        // 处理草稿初始状态
        if (mModel.mIsFromDraft) {
            // Uploaded drafts start with the switch off and other drafts with it on. A photo MV
            // draft whose original is 1 is then forced on and given a tip, which overrides the
            // upload case.
            if (mModel.isUploadVideo) {
                toolbarVm().setSwitchEnabled(false)
            } else {
                toolbarVm().setSwitchEnabled(true)
            }
            if (mModel.isPhotoMvMode && mModel.original == 1) {
                toolbarVm().setSwitchEnabled(true)
                toolbarVm().setSwitchTip(mActivity.resources.getString(R.string.evf))
            }
        }
        if (AdvancedEditChecker.shouldCheckVoiceRecord(mModel)) {
            // Item 6 is selected only when the recorder param reports a record; a null param
            // counts as no record.
            if (mModel.veAudioRecorderParam?.hasRecord() == true) {
                toolbarVm().setItemSelected(6, true)
            } else {
                toolbarVm().setItemSelected(6, false)
            }
        }
        // This runs after either item list is set, including the slideshow list, which has no item
        // 8.
        val useMusic = mModel.mMusicPath != null
        toolbarVm().setItemEnabled(8, useMusic)

        (sharedViewModel.value as EditPreviewApi2).previewStateLiveData().observe(LifecycleUtils.lifecycleOwnerOf(this), ObserverLambda(this, 350))

        // 上报编辑工具
        if (AdvancedEditChecker.isVoiceEditEnabled(mModel)) {
            EditEventReporter.reportToolState(EditEventReporter.STATE_AVAILABLE, "voice")
        } else {
            EditEventReporter.reportToolState(-1, "voice")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binder is released only if one was set, which removes its LiveData observers and
        // disposables.
        binder?.unbind()
    }

}
