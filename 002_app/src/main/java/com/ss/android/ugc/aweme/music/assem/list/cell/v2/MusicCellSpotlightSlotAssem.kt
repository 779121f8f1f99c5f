package com.ss.android.ugc.aweme.music.assem.list.cell.v2

import Y.AObjectS89S0100000_24_I1
import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.OriginMusicArg
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.MusicCellSpotlightItemCell
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.SpotlightListViewModel
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.vm.SpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import shared.ArgumentLazy
import shared.AssemArgProvider
import shared.AssemOwnerProducer
import shared.AssemSupervisorProducer
import shared.AssemVMHelper
import shared.BulletinRecyclerView
import shared.DefaultVMConfig
import shared.GlobalLayoutListener
import shared.HostProducers
import shared.ListConfig
import shared.ListItem
import app.ui.ListenerRegistry
import app.ui.MusicCellItem
import shared.ReceiverScope
import shared.ScopedViewModelLazy
import shared.SlotBindable
import shared.SpacingDecoration
import shared.SpotlightBusSubscriber
import shared.SpotlightListStateInit
import shared.StateFactories
import app.ui.ViewVisibilityHelper

class MusicCellSpotlightSlotAssem : ReusedUISlotAssem<MusicCellSpotlightSlotAssem>(), SlotBindable {

    var listView: BulletinRecyclerView? = null

    val spotlightVmDelegate = ScopedViewModelLazy(
        SpotlightProfileDetailShareVM::class,
        AwS527S0100000_24_I1(this, 370),
        DefaultVMConfig(),
        AssemVMHelper.ownerProducer(this),
        HostProducers.from(this),
        AFwS192S0000000_24_I1.`get$arr$`(144),
        AwS527S0100000_24_I1(this, 369),
        AssemOwnerProducer(this, true, true),
        AssemSupervisorProducer(this)
    )

    val spotlightVM: SpotlightListViewModel by run {
        val viewModelClass = SpotlightListViewModel::class
        AssemVMHelper.createLazy(
            this,
            AssemVMHelper.resolveClass(this, viewModelClass),
            ReceiverScope,
            StateFactories.of(AFwS192S0000000_24_I1.`get$arr$`(145)),
            AObjectS89S0100000_24_I1(viewModelClass, 312),
            SpotlightListStateInit,
            null,
            true
        )
    }

    val originMusicArgValue = ArgumentLazy<OriginMusicArg>(
        checkSupervisorPrepared(),
        AssemArgProvider(this, OriginMusicArg::class.java, null)
    )

    val busSubscriber = SpotlightBusSubscriber(this)

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().LJIJJ(busSubscriber)
    }

    override fun onRelease() {
        EventBus.getDefault().LJJI(busSubscriber)
    }

    override fun onBind(data: Any) {
        val item = data as MusicCellItem
        val isSpotlighted = item.musicItemModel.isSpotlighted == true
        val awemes: List<Aweme>? = item.musicItemModel.awemes
        // The row is only shown for spotlighted music that has videos
        if (!isSpotlighted || awemes.isNullOrEmpty()) {
            ViewVisibilityHelper.hide(listView)
        } else {
            ViewVisibilityHelper.show(listView)
            spotlightVmDelegate.value.apply {
                spotlightAwemes = awemes
                isMe = originMusicArgValue.value?.isMe == true
                userId = originMusicArgValue.value?.userId.orEmpty()
                hostHashCode = this@MusicCellSpotlightSlotAssem.hashCode()
            }.manualListRefresh()
        }
    }

    override fun onBindPayloads(item: ListItem, payloads: List<*>) {
        onBind(item)
    }

    override fun onPreBind(data: Any) {
    }

    override fun bindData(data: Any): Boolean {
        return true
    }

    override fun onRecycle() {
    }

    override fun getLayoutId(): Int {
        return R.layout.enw
    }

    override fun unBind() {
    }

    override fun onViewCreated(view: View) {
        view.findViewById<BulletinRecyclerView>(R.id.x0w).apply {
            setLayoutManager(WrapLinearLayoutManager(getContext_2(), 0))
            registerCell(MusicCellSpotlightItemCell::class.java)
            itemAnimator = null
            addItemDecoration(SpacingDecoration())
            setListConfig(ListConfig().apply {
                loadMoreDefaultEnable = false
            })
            spotlightVmDelegate.value.setListState(state)
            applyConfig(spotlightVmDelegate.value.config)
            listView = this
            val observer = viewTreeObserver
            if (observer != null) {
                val layoutListener = GlobalLayoutListener(this@MusicCellSpotlightSlotAssem)
                observer.addOnGlobalLayoutListener(layoutListener)
                ListenerRegistry.register(observer, layoutListener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
    }

}
