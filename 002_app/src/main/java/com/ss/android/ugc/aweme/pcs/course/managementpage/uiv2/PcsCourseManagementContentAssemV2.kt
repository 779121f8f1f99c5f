package com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2

import X.AssemArgsProvider
import X.AssemConfig
import X.AssemScopes
import X.AssemVMFactory
import X.BattleStateListener
import X.CourseSelection
import X.CourseVideoListTitleItem
import X.DescItem
import X.EventBus5
import X.JsEvent
import X.ListUpdateProperty
import X.PowerListView
import X.PriceItem
import X.SubmitStateProperty
import X.SubscribeHelper
import X.TitleItem
import X.TopIconItem
import X.VideoListItem
import X.ViewModelLazy2
import X.ViewModelOwnerProvider

import Y.RunnableLambda

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseDescCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CoursePriceCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseTitleCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseTopIconCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListTitleCell
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS32S0010000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS58S1000000_34_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import kotlin.text.b0

import online.lihon.tiktok.R

class PcsCourseManagementContentAssemV2 : UISlotAssem(), BattleStateListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @JvmField
    var powerList: PowerListView? = null

    @JvmField
    var listInitialized = false

    @JvmField
    var hasVideos = false

    @JvmField
    var showFooter = false

    @JvmField
    val vmLazy: ViewModelLazy2<PcsCourseManageVM> = ViewModelLazy2(
        PcsCourseManageVM::class,
        null,
        AssemConfig(),
        AssemArgsProvider.of(this),
        AssemScopes.of(this),
        AFwS209S0000000_34_I1.`get$arr$`(146),
        AwS537S0100000_34_I1(this, 739),
        AssemVMFactory(this, true, true),
        ViewModelOwnerProvider(this)
    )

    @JvmField
    var videoList: List<CourseSelection> = ArrayList()

    val vm: PcsCourseManageVM
        get() = vmLazy.value

    override fun isOnResumeEmpty(): Boolean {
        return false
    }

    override fun onEvent(event: JsEvent) {
        if ("ttsmb_universal_popup_submit" == event.name) {
            if (event.params?.getInt("action") == 1) {
                val text = event.params?.getString("text")
                val pageType = event.params?.getString("page_type")
                if (pageType == "sku_title") {
                    val model = vm
                    val title = text ?: ""
                    val blank = b0.LJJJJIZL(title)
                    model.setState(AwS32S0010000_34_I1(blank, 26))
                    model.setState(AwS58S1000000_34_I1(title, 17))
                    model.submitEdit(true)
                } else if (pageType == "sku_desc") {
                    val model = vm
                    model.setState(AwS58S1000000_34_I1(text ?: "", 16))
                    model.submitEdit(true)
                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.hus
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        listInitialized = false
        EventBus5.register("ttsmb_universal_popup_submit", this)
        powerList = contentView.findViewById(R.id.fdp)
        powerList?.isSaveEnabled = false
        powerList?.adapter?.setStateRestorationPolicy(
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        )
        powerList?.layoutManager?.onRestoreInstanceState(null)
        powerList?.registerCellTypes(
            CourseTopIconCell::class.java,
            CourseTitleCell::class.java,
            CoursePriceCell::class.java,
            CourseVideoListTitleCell::class.java,
            CourseVideoListCell::class.java,
            CourseDescCell::class.java
        )

        powerList?.state?.setItems(
            arrayListOf(
                TopIconItem(),
                TitleItem(),
                PriceItem(),
                CourseVideoListTitleItem()
            ), null
        )
    }

    override fun onResume() {
        super.onResume()
        SubscribeHelper.subscribe(this, vm, ListUpdateProperty, null, AwS599S0100000_34_I1(this, 132), 6)
        SubscribeHelper.subscribe(this, vm, SubmitStateProperty, null, AwS599S0100000_34_I1(this, 133), 6)
        updateVideoList(vm.videoList)

        powerList?.let {
            HandlerHook.viewPost(it, RunnableLambda(this, 86))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus5.unregister("ttsmb_universal_popup_submit", this)
    }

    fun updateVideoList(courseVideos: List<CourseSelection>) {
        videoList = courseVideos
        if (courseVideos.isNotEmpty()) {
            hasVideos = true
        }
        val dataList = ArrayList<Any>().apply {
            add(TopIconItem())
            add(TitleItem())
            add(PriceItem())
            add(CourseVideoListTitleItem())
            addAll(
                courseVideos.mapIndexed { index, selection ->
                    VideoListItem(
                        selection,
                        index == courseVideos.size - 1,
                        index == 0
                    )
                }
            )
            if (hasVideos || showFooter) {
                add(DescItem())
            }
        }
        powerList?.state?.updateWithCallback(dataList, RunnableLambda(this, 87))
    }

}
