package com.ss.android.ugc.aweme.mix.choose

import X._03zp
import adapters.CapturedLambda
import android.text.TextUtils
import android.util.LruCache
import android.view.View
import app.ui.AssemContextUtils
import app.ui.AssemVMFactory
import app.ui.ChooseListSelector
import app.ui.ChooseListStateKey
import app.ui.ChooseListStateSelector
import app.ui.FragmentScope
import app.ui.HierarchyDataGetter
import app.ui.LazyValue3
import app.ui.ListAssemArgsAcceptor
import app.ui.MixRequest
import app.ui.PlaylistChoosePanelHierarchyData
import app.ui.PlaylistChoosePanelStatusListener
import app.ui.PowerListView
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.ToastBuilder
import app.ui.ViewModelInitModes
import com.bytedance.assem.arch.view.UISlotAssem
import kotlin.jvm.internal.AFwS267S0000000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import mixcache.MixDetailCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import online.lihon.tiktok.R

internal class PlaylistChoosePanelListAssem : UISlotAssem() {

    val viewModel: PlaylistChoosePanelViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, PlaylistChoosePanelViewModel::class),
        FragmentScope.INSTANCE,
        ViewModelInitModes.DEFAULT,
        CapturedLambda(PlaylistChoosePanelViewModel::class, 283),
        ListAssemArgsAcceptor.INSTANCE,
        null,
        true
    )

    private val hierarchyLazy: LazyValue3<PlaylistChoosePanelHierarchyData> = LazyValue3(
        checkSupervisorPrepared(),
        HierarchyDataGetter(this, PlaylistChoosePanelHierarchyData::class.java, null)
    )

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (view is PowerListView) {
            view.addCell(PlaylistChoosePanelListCell::class.java)
            view.setPageContext(viewModel.pageSourceLazy.value)
            view.itemAnimator = null
            view.setLoadMoreListener(PlaylistChoosePanelStatusListener(this, view))
        }

        SubscribeHelper.subscribe(
            this,
            viewModel,
            ChooseListStateSelector.INSTANCE,
            SubscriptionConfigs.mainThread(),
            AwS580S0100000_15_I1(this, 105),
            4
        )

        val model = viewModel
        selectSubscribe(
            model,
            ChooseListSelector.INSTANCE,
            ChooseListStateKey.INSTANCE,
            SubscriptionConfigs.of(model.usedInReusedScene),
            null,
            AFwS267S0000000_15_I1.`get$arr$`(4)
        )
        viewModel.refresh()
    }

    @_03zp(threadMode = ThreadMode.MAIN)
    fun onCreateMixListSuccess(event: MixRequest) {
        if (event.success) {
            if (!TextUtils.isEmpty(event.mixId) && !TextUtils.isEmpty(event.mixName)) {
                viewModel.selectPlaylist(event.mixId, 0, event.mixName, true, true)

                (MixDetailCache.instance.value.detailCache.value as LruCache<*, *>).evictAll()
            }

            if (!hierarchyLazy.value.isFromPublish) {
                viewModel.refresh()
                val tipResId = viewModel.getTipResId()
                if (tipResId != null) {
                    val activity = AssemContextUtils.getActivity(this)
                    if (activity != null) {
                        val toast = ToastBuilder(activity)
                        toast.setText(tipResId)
                        toast.show()
                    }
                    return
                }
                viewModel.addAwemeToMix(event.mixId, event.mixName, "create")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override val layoutId: Int
        get() = R.layout.e2r
}
