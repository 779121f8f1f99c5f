package com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.AssemConfig
import app.ui.AssemVMFactory
import app.ui.ComponentScope
import app.ui.ComponentStateHolder
import app.ui.ConfigurationFactory
import app.ui.DpConverter
import app.ui.DspEntrySource
import app.ui.DspLogUnknown
import app.ui.DspManager
import app.ui.DspNameFormatter
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.HostActivity
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.Music2DspAuthEvent
import app.ui.Music2DspLinkChangeEvent
import app.ui.PanelCallbackLambda
import app.ui.RecordLambda
import app.ui.SpotlightMusicCallback
import app.ui.Subscribe
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper
import app.ui.click.VisibilityLambda
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.vm.SpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspPlatform
import com.ss.android.ugc.aweme.music.model.DspSheetType
import com.ss.android.ugc.aweme.music.model.LogData
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicETBusinessModule
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo
import com.ss.android.ugc.aweme.music.model.TTToDspLogExtra
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class SpotlightProfileDetailBottomComponent() : BasePanelUIComponent(), IDetailBottomProtocol,
    SpotlightMusicCallback {

    @JvmField
    var platformAbility: IFeedPanelPlatformAbility? = null

    @JvmField
    var viewPagerAbility: IViewPagerComponentAbility? = null

    @JvmField
    var shootView: ActionButton2? = null

    @JvmField
    var addSongView: ActionButton2? = null

    // Negative mode resolves abilities through lazies; otherwise they are looked up and cached on first use
    @JvmField
    val abilityMode = FeatureFlags52.abilityMode

    @JvmField
    val platformAbilityLazy: LazyValue<*>? =
        if (abilityMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 363)) else null

    @JvmField
    val viewPagerAbilityLazy: LazyValue<*>? =
        if (abilityMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 366)) else null

    @JvmField
    val shareVMLazy: ViewModelLazy2<SpotlightProfileDetailShareVM>

    init {
        val viewModelProducer = AwS527S0100000_24_I1(this, 365)
        val vmClass = SpotlightProfileDetailShareVM::class
        val keyProducer = AFwS192S0000000_24_I1.`get$arr$`(142)
        val ownerProducer = AwS527S0100000_24_I1(this, 364)
        val scope = ComponentScope(this, true, true)
        val stateHolder = ComponentStateHolder(this)
        shareVMLazy = ViewModelLazy2(
            vmClass,
            viewModelProducer,
            AssemConfig(),
            AssemVMFactory.hostOf(this),
            ViewModelOwnerProvider.get(this),
            keyProducer,
            ownerProducer,
            scope,
            stateHolder
        )
    }

    fun updateAddSongText() {
        val music = getPlatformAbility()?.getCurrentAweme()?.music ?: return
        val musicPlatform = DspManager.getMusicPlatform(music)
        if (musicPlatform == DspPlatform.UNKNOWN) {
            addSongView?.run {
                setText(R.string.xhs)
            }
        } else {
            addSongView?.run {
                setText(DspNameFormatter.format(musicPlatform))
            }
        }
    }

    override val musicModel: MusicModel?
        get() {
            return getPlatformAbility()?.getCurrentAweme()?.music?.convertToMusicModel()
        }

    override val activity: Activity?
        get() {
            return panelContext.activity
        }

    override val isPanelShowing: Boolean
        get() {
            return panelVisible
        }

    override fun onCreate() {
        super.onCreate()
        ConfigurationFactory.registerProtocol(
            AbilityLocator.getHost(this),
            IDetailBottomProtocol::class.java,
            ListUtils.asList(arrayOf<IDetailBottomProtocol>(this))
        )
        EventBus.getDefault().register(this)
        shareVM.playHelper = MusicDownloadPlayHelper(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        shareVM.playHelper = null
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()

        val pagerAbility = if (abilityMode < 0) {
            viewPagerAbilityLazy?.value as IViewPagerComponentAbility?
        } else {
            viewPagerAbility
                ?: AbilityLocator.getAbility(AbilityLocator.getHost(this), IFeedPanelPlatformAbility::class.java, null)
                    ?.viewPagerAbility
                    .also { viewPagerAbility = it }
        } ?: return

        pagerAbility.setCallback(PanelCallbackLambda(this, 2))
    }

    val shareVM: SpotlightProfileDetailShareVM
        get() = shareVMLazy.value

    override fun onCreateView(parent: ViewGroup): View {
        return ViewUtils.inflate(
            ViewUtils.from(parent.context),
            R.layout.enx,
            parent,
            false
        ).also { view: View ->
            shootView = view.findViewById(R.id.tux_spotlight_shoot)
            addSongView = view.findViewById(R.id.tux_spotlight_add_song)

            shootView?.run {
                ViewVisibilityHelper.setStartMargin(
                    this,
                    DpConverter.dpToPx(8)
                )
            }

            shootView?.let { ViewUtils.setClickListener(VisibilityLambda(this, 8, 42, 42), it) }

            addSongView?.run {
                ViewVisibilityHelper.setStartMargin(
                    this,
                    DpConverter.dpToPx(8)
                )
            }

            addSongView?.let { ViewUtils.setClickListener(VisibilityLambda(this, 9, 42, 42), it) }
        }
    }

    /**
     * Music to dsp auth event listener
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMusic2DspAuthEvent(event: Music2DspAuthEvent) {
        updateAddSongText()
    }

    /**
     * Music to dsp link change event listener
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMusic2DspLinkChangeEvent(event: Music2DspLinkChangeEvent) {
        updateAddSongText()
    }

    fun buildLogData(music: Music): LogData {
        return LogData(
            DspManager.getMusicPlatform(music),
            DspEntrySource.FEED_PROFILE_SPOTLIGHT,
            DspLogUnknown.SMALL,
            "spotlight_video_play",
            if (shareVM.isPersonal) "profile_music_tab_personal" else "profile_music_tab_others",
            MusicETBusinessModule.MUSIC_TAB,
            null,
            music,
            null,
            null,
            "",
            "",
            "0",
            null,
            null,
            TTToDspLogExtra(),
            "",
            null,
            null,
            false,
            0,
            null
        )
    }

    fun openDspSheet(
        addSongContextData: AddSongContextData,
        searchableDsps: List<TT2DSPSongInfo>
    ) {
        DspManager.openSheet(
            FragmentUtils3.getFragment(this),
            addSongContextData,
            DspSheetType.SELECT_DSP,
            searchableDsps,
            null,
            null
        )
    }

    override fun startRecord(musicModel: MusicModel?, localPath: String?, source: String?) {
        musicModel ?: return
        localPath ?: return
        source ?: return
        activity?.let {
            val builder = RecordConfig.Builder()
            builder.musicOrigin(source)
            builder.musicPath(localPath)
            builder.shootWay("spotlight")
            builder.shootFrom("spotlight_video_play")
            shareVM.creationId?.let { creationId ->
                builder.creationId(creationId)
            }
            shareVM.groupId?.let { groupId ->
                builder.groupId(groupId)
            }
            val config = builder.build()
            ServiceManager.get().getService(IExternalService::class.java)
                .asyncService("spotlight", RecordLambda(it as HostActivity, config, musicModel, 6))
        }
    }

    override fun onDownloadProgress(musicModel: MusicModel?, progress: Long) {
    }

    override fun onDownloadFailed(musicModel: MusicModel?, ex: Exception?) {
    }

    override fun onPlayPrepared() {
    }

    override fun onPlayStopped() {
    }

    override fun onMusicSelected(musicModel: MusicModel?) {
    }

    override fun onPlayParamsReady(playParams: Map<*, *>?, musicLocalPath: MusicModel?, source: String?) {
    }

    fun getPlatformAbility(): IFeedPanelPlatformAbility? {
        return if (abilityMode < 0) {
            platformAbilityLazy?.value as IFeedPanelPlatformAbility?
        } else {
            platformAbility
                ?: AbilityLocator.getAbility(
                    AbilityLocator.getHost(this),
                    IFeedPanelPlatformAbility::class.java,
                    null
                )
                    .also { platformAbility = it }
        }
    }

    class ProtocolObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ConfigurationFactory.unregisterProtocol(
                    null,
                    IDetailBottomProtocol::class.java,
                    null
                )
            }
        }
    }
}
