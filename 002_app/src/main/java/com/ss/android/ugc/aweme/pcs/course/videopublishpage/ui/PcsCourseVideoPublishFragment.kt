package com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import common.AbilityLocator
import common.AbilityOwners
import app.ui.ActivityBinder
import common.ActivityHost
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.AsyncValue
import app.ui.BackPressAction
import app.ui.BackPressHandler5
import app.ui.DownloadVideoStatusCheck
import app.ui.DownloadVideoStatusProperty
import app.ui.EditPublishStatusProperty
import common.HostStateProducer
import common.HostStoreProducer
import app.ui.LayoutInflaterHelper
import app.ui.LifecycleBinder
import app.ui.LifecycleOwnerHolder
import app.ui.NoOpAction2
import common.ParentOwnerProducer
import common.PcsEditCache
import common.PublishRetryType
import common.ReceiverHolder
import common.ResourceUtils
import common.SceneType
import app.ui.SixArgFunction
import app.ui.SourceHolder
import app.ui.SourceRegistry
import common.StateAction3
import common.StateAction4
import common.StateAction5
import app.ui.StateSelector
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import common.ThemedContext
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.ViewModelHost
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewState
import common.ViewUtils
import common.VmKeyFactory
import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.pcs.course.videoeditpage.vm.PcsVideoEditVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoPublishVM
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoReEditVm
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import online.lihon.tiktok.R

/**
 * PCS 付费课程视频发布页面
 */
class PcsCourseVideoPublishFragment : BaseFragment(), ViewModelHost {

    val publishVmHolder: ViewModelLazy2<PcsVideoPublishVM> = ViewModelLazy2(
        PcsVideoPublishVM::class,
        null,
        VmKeyFactory(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.from(this),
        AFwS209S0000000_34_I1.`get$arr$`(173),
        HostStoreProducer(this, false),
        HostStateProducer(this, true),
        ParentOwnerProducer(this)
    )

    val editVmHolder: ViewModelLazy2<PcsVideoEditVM> = ViewModelLazy2(
        PcsVideoEditVM::class,
        null,
        VmKeyFactory(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.from(this),
        AFwS209S0000000_34_I1.`get$arr$`(174),
        HostStoreProducer(this, false),
        HostStateProducer(this, true),
        ParentOwnerProducer(this)
    )

    val reEditVmHolder: ViewModelLazy2<PcsVideoReEditVm> = ViewModelLazy2(
        PcsVideoReEditVm::class,
        null,
        VmKeyFactory(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.from(this),
        AFwS209S0000000_34_I1.`get$arr$`(175),
        HostStoreProducer(this, false),
        HostStateProducer(this, true),
        ParentOwnerProducer(this)
    )

    init {
        Bundle()
    }

    val reEditVm: PcsVideoReEditVm
        get() = reEditVmHolder.value

    var cachedSource: SourceHolder? = null

    // Looks up the publish source once and caches it
    fun getSource(): SourceHolder? {
        if (cachedSource == null) {
            val entry = SourceRegistry.lookup(GScope, "source_default_key", SourceHolder::class.java, null)
            cachedSource = entry?.source as SourceHolder?
        }
        return cachedSource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val themeResId = if (LayoutInflaterHelper.checkTheme(context)) {
            R.style.uz
        } else {
            R.style.v1
        }
        val themedInflater = inflater.cloneInContext(
            ThemedContext(requireActivity(), themeResId)
        )
        val view: View? = ViewUtils.inflate(themedInflater, R.layout.hv7, container, false)
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        val vm = reEditVm
        vm.setState(AwS568S0100000_34_I1(vm, 293))
        PcsEditCache.currentEditModel = null
        PcsEditCache.currentCoverPath = null
        PcsEditCache.currentVideoPath = null
        PcsEditCache.currentDraft = null
        PcsEditCache.isEditing = false
        val publishVm = publishVmHolder.value
        publishVm.setState(AwS568S0100000_34_I1(publishVm, 290))
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.setStatusBarColor(
            ResourceUtils.getAttrColor(R.attr.f2l, requireContext())
        )
    }

    var publishLayout: ViewGroup? = null
    var editLayout: ViewGroup? = null
    var loadingAbility2: IPcsLoadingAbility? = null
    var loadingAbility1: IPcsLoadingAbility? = null

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        publishLayout = rootView.findViewById(R.id.f4x)
        editLayout = rootView.findViewById(R.id.oao)

        when (getSource()?.scene) {
            null, SceneType.UNKNOWN -> Unit
            SceneType.CHOOSE_FROM_ALBUM -> {
                val editModel: VideoPublishEditModelKt =
                    editVmHolder.value.getState_2().editModelHolder.model
                val creativeInfo: CreativeInfo? = editModel.creativeInfo
                val creationId = creativeInfo?.creationId ?: ""
                val coverPaths = listOf(editModel.videoCoverPath ?: "")
                val model = PublishModel(
                    "pcs_paid_video", creationId, 0, PublishRetryType.NOT_RETRY, 0, 0, coverPaths, editModel, null,
                    false, "0", false, false, false, false, false, true, null, false, null, null, false
                )
                publishVmHolder.value.setState(AwS568S0100000_34_I1(model, 292))
            }
            SceneType.RE_EDIT_SCENE -> {
                reEditVm.updateEditAction(context)
            }
        }

        LifecycleBinder.bindLifecycle(this, false, null, AwS568S0100000_34_I1(this, 273), 3)

        val ability = AbilityLocator.find(
            AbilityOwners.of(this, null),
            IPcsLoadingAbility::class.java,
            "PcsGenericLoadingAssem1"
        )
        loadingAbility1 = ability?.configure(BackPressAction(BackPressHandler5(this)), false)
        val ability1 = AbilityLocator.find(
            AbilityOwners.of(this, null),
            IPcsLoadingAbility::class.java,
            "PcsGenericLoadingAssem2"
        )
        loadingAbility2 = ability1?.configure(NoOpAction2, true)

        SubscribeHelper.selectSubscribeDefault(
            this, reEditVm, DownloadVideoStatusProperty, null, AwS599S0100000_34_I1(this, 52), 6
        )
        SubscribeHelper.selectSubscribeDefault(
            this, reEditVm, EditPublishStatusProperty, null, AwS599S0100000_34_I1(this, 53), 6
        )
        SubscribeHelper.selectSubscribeDefault(
            this, reEditVm, DownloadVideoStatusCheck, null, AwS599S0100000_34_I1(this, 54), 6
        )
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this
    override val uniqueOnlyDefault: Boolean
        get() = true
    override val actualReceiver: ActualReceiver
        get() = this
    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override fun <S : ViewState, T0, T1, T2, T3, T4> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop0: StateSelector<S, out T0>,
        prop1: StateSelector<S, out T1>,
        prop2: StateSelector<S, out T2>,
        prop3: StateSelector<S, out T3>,
        prop4: StateSelector<S, out T4>,
        config: SubscribeConfig2<Tuple52<T0, T1, T2, T3, T4>>,
        onError: (Throwable) -> Unit,
        action: SixArgFunction<in ActualReceiver, in T0, in T1, in T2, in T3, in T4, Unit>
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(
            this,
            viewModel,
            prop0,
            prop1,
            prop2,
            prop3,
            prop4,
            config,
            onError,
            action
        )
    }

    override fun <S : ViewState, T0, T1, T2, T3> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop0: StateSelector<S, out T0>,
        prop1: StateSelector<S, out T1>,
        prop2: StateSelector<S, out T2>,
        prop3: StateSelector<S, out T3>,
        config: SubscribeConfig2<Tuple4<T0, T1, T2, T3>>,
        onError: (Throwable) -> Unit,
        action: StateAction5<in ActualReceiver, in T0, in T1, in T2, in T3, Unit>
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(
            this,
            viewModel,
            prop0,
            prop1,
            prop2,
            prop3,
            config,
            onError,
            action
        )
    }

    override fun <S : ViewState, T0, T1, T2> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop0: StateSelector<S, out T0>,
        prop1: StateSelector<S, out T1>,
        prop2: StateSelector<S, out T2>,
        config: SubscribeConfig2<Tuple3<T0, T1, T2>>,
        onError: (Throwable) -> Unit,
        action: StateAction4<in ActualReceiver, in T0, in T1, in T2, Unit>
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(this, viewModel, prop0, prop1, prop2, config, onError, action)
    }

    override fun <S : ViewState, T0, T1> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop0: StateSelector<S, out T0>,
        prop1: StateSelector<S, out T1>,
        config: SubscribeConfig2<Tuple2<T0, T1>>,
        onError: (Throwable) -> Unit,
        action: StateAction3<in ActualReceiver, in T0, in T1, Unit>
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(viewModel, this, config, onError, action, prop0, prop1)
    }

    override fun <S : ViewState, T> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop: StateSelector<S, out T>,
        config: SubscribeConfig2<AsyncValue<T>>,
        onError: (Throwable) -> Unit,
        action: ActualReceiver.(T) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribeOnAsync(this, viewModel, prop, config, onError, action)
    }

    override fun <S : ViewState, T> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop: StateSelector<S, out T>,
        config: SubscribeConfig2<AsyncValue<T>>,
        onError: (Throwable) -> Unit,
        action: ActualReceiver.(T) -> Unit
    ): Subscription2 {
        return SubscribeHelper.selectSubscribe(this, viewModel, prop, config, onError, action)
    }

    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        config: SubscribeConfig2<S>,
        onError: (Throwable) -> Unit,
        action: ActualReceiver.(S) -> Unit
    ): Subscription2 {
        return SubscribeHelper.subscribe(this, viewModel, config, onError, action)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUvOmEwJzA+Oip9PiwoLCAjPSHELIOScgIDw7OCQrLGEmIWscKjwQJzA+OioFISEpJh8mKiklOicVOiQrJCo9PA=="
    }
}
