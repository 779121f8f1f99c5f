package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.HelpClickListener
import app.listeners.ItemsLayoutListener
import app.listeners.PinClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS587S0100000_22_I1
import kotlin.text.b0
import online.lihon.tiktok.R

class SubPrivilegeViewHolder(
    view: View,
    val onMoreClick: () -> Unit
    ): PrivilegeBaseViewHolder(view) {
    val itemContainer: LinearLayout? = view.findViewById(R.id.r0y)
    val helpIcon: ImageView? = view.findViewById(R.id.d0i)
    val moreContainer: ViewGroup? = view.findViewById(R.id.vmz)
    val moreText: TextView? = view.findViewById(R.id.vn5)
    val pinButton: ActionButton2? = view.findViewById(R.id.r_a)
    var sectionReady = false
    var boundPackageId: String? = null
    var hasBound = false

    public override fun bindData(param: ComponentModel) {
        val component = param as ListItemRenderer
        bindRenderer(component)
        val detailFragment = component.detailFragment
        val packageId = detailFragment?.privilege?.packageSummary?.id
        val needRebuild = !hasBound || packageId != boundPackageId
        if (!needRebuild) {
            return
        }
        hasBound = true
        boundPackageId = packageId
        itemContainer?.let { container ->
            ViewUtils.clearViews(container)
        }
        sectionReady = false
        val activity = ActivityResolver5.resolve(itemView.getContext())
        val packageId1 = if (FeatureFlags96.isPrimaryEnabled() && SubscriptionAbTest.isEnabled()) {
            val refresh = AwS525S0100000_22_I1(component, 734)
            PrivilegeSectionFactory.create(component, itemView.getContext(), activity?.supportFragmentManager, refresh, onMoreClick)
        } else {
            val refresh = AwS525S0100000_22_I1(component, 735)
            PrivilegeSectionFactory.create(component, itemView.context, activity?.supportFragmentManager, refresh, null)
        }
        if (packageId1.size > 10) {
            ViewVisibilityUtils2.show(moreContainer)
            moreText?.text = AppContext3.getStringWithArgs(
                2131840799,
                packageId1.size
            )
            val visibleItems = ListUtils3.takeFirst(packageId1,10)
            val packageDetail = ListUtils3.takeLast(packageId1.size - 10,packageId1)
            for (k in visibleItems) {
                itemContainer?.addView(createItemView(k, component))
            }
            moreContainer?.let { container ->
                ViewUtils.addOnLayoutListener(container, ItemsLayoutListener(this, packageDetail, component, 25))
            }
        } else {
            ViewVisibilityUtils2.hide(moreContainer)
            for (k in packageId1) {
                itemContainer?.addView(createItemView(k, component))
            }
        }
        val adminPermission = component.packageDetail.adminPermission
        val sceneContext = detailFragment?.sceneContext
        if (StringUtils13.isTrue(adminPermission?.allowPinPerk) && sceneContext != null && sceneContext.isInLiveRoom && component.fromPage != "others_homepage") {
            pinButton?.let { ViewUtils.setVisibility(0, it) }
            pinButton?.text = AppContext3.getString(2131850900)
            pinButton?.let { ViewUtils.setOnClick(it, PinClickListener(component, this, 105)) }
        } else {
            pinButton?.let { ViewUtils.setVisibility(8, it) }
        }
        helpIcon?.let { ViewUtils.setImageOnClick(it, HelpClickListener(component, 343)) }
    }

    fun createItemView(k: ListItem6, component: ListItemRenderer): PrivilegeItemView {
        val panel = PrivilegeItemView(itemView.getContext(), null, 6, 0)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppContext3.dpToPx(8f).toInt()
            bottomMargin = AppContext3.dpToPx(8f).toInt()
            marginStart = AppContext3.dpToPx(16f).toInt()
            if (k is SubOnlyItemData && (k.type == 1 || k.type == 3)) {
                marginEnd = AppContext3.dpToPx(0f).toInt()
                val holderView = panel.getIconArrow()
                val arrowParams = holderView.layoutParams
                if (arrowParams is ConstraintLayoutParams){
                    val marginParams = arrowParams as ViewGroup.MarginLayoutParams?
                    marginParams?.marginEnd = AppContext3.dpToPx(16f).toInt()
                }
                ViewUtils.applyLayoutParams(holderView, arrowParams)
            } else {
                marginEnd = AppContext3.dpToPx(16f).toInt()
            }
        }.let {
            panel.initView()
            panel.layoutParams = it
            val holderView = panel.getIcon()
            val lp2 = holderView.layoutParams as ViewGroup.LayoutParams
            lp2.width = AppContext3.dpToPx(44f).toInt()
            lp2.height = AppContext3.dpToPx(44f).toInt()
            ViewUtils.applyIconLayoutParams(holderView, lp2)

            panel.setUIData(k)
            if (k is SubOnlyItemData){
                if (k.type == 2){
                    val container = panel.getExtraBottomContainer()
                    if (container != null) {
                        container.clipToPadding = false
                        val spaceInfo = k.detail.spaceInfo
                        spaceInfo?.let {
                            val spaceActivityIndicator = it.spaceActivityIndicator
                            if (spaceActivityIndicator != null && !spaceActivityIndicator.spaceActivityInfoList.isEmpty()){
                                val spaceActivityView = SpaceActivityPresenter(panel.getContext(), null, 6)
                                val layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                spaceActivityView.setStyle(SpaceActivityStyle.DEFAULT, showIcon = true)
                                spaceActivityView.bindIndicator(spaceActivityIndicator, AFwS143S0000000_22_I1.`get$arr$`(248))
                                spaceActivityView.initView()
                                spaceActivityView.layoutParams = layoutParams
                                container.clipToPadding = false
                                container.addView(spaceActivityView)
                            }
                        }
                    }
                }
                if (k.type == 1){
                    val container = panel.getExtraBottomContainer()
                    container?.let{
                        val subOnlyVideosView = SubOnlyPostsView(panel.context)
                        val videoLayoutParams = ViewGroup.LayoutParams(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        subOnlyVideosView.initView()
                        subOnlyVideosView.layoutParams = videoLayoutParams
                        var adapterVideo: ArrayList<SubOnlyVideoCover>? = null
                        val subOnlyPostsBriefInfo = k.detail.subOnlyPostsBriefInfo
                        val borrowedVideo = subOnlyPostsBriefInfo?.sopBriefInfo
                        if (borrowedVideo != null) {
                            adapterVideo = ArrayList<SubOnlyVideoCover>(CollectionUtils.listCapacity(borrowedVideo, 10))
                            for (info in borrowedVideo) {
                                adapterVideo.add(
                                SubOnlyVideoCover(
                                    sovBriefInfo = null,
                                    subOnlyPostsBriefInfo = info,
                                    widthDP = if (!FeatureFlags96.isSecondaryEnabled() && FeatureFlags96.isTertiaryEnabled())90 else 109,
                                    heightDP = if (!FeatureFlags96.isSecondaryEnabled() && FeatureFlags96.isTertiaryEnabled())124 else 150,
                                    subPrivilegeDetailResponse = k.detail
                                )
                                )
                            }
                        }
                        var adapterVideo2: ArrayList<SubOnlyVideoCover>? = null
                        val subOnlyVideosBriefInfo = k.detail.subOnlyVideosBriefInfo
                        val borrowedVideo2 = subOnlyVideosBriefInfo?.sovBriefInfo
                        if (borrowedVideo2 != null) {
                            adapterVideo2 = ArrayList<SubOnlyVideoCover>(CollectionUtils.listCapacity(borrowedVideo2, 10))
                            for (info in borrowedVideo2) {
                                adapterVideo2.add(
                                    SubOnlyVideoCover(
                                        sovBriefInfo = info,
                                        subOnlyPostsBriefInfo = null,
                                        widthDP = if (!FeatureFlags96.isSecondaryEnabled() && FeatureFlags96.isTertiaryEnabled())90 else 109,
                                        heightDP = if (!FeatureFlags96.isSecondaryEnabled() && FeatureFlags96.isTertiaryEnabled())124 else 150,
                                        subPrivilegeDetailResponse = k.detail
                                    )
                                )
                            }
                        }
                        // Posts take precedence over videos
                        var finalList = adapterVideo ?: adapterVideo2
                        val anchorDetail = k.detail.anchorDetail
                        val anchorId = anchorDetail?.id
                        val anchorSecUid = anchorDetail?.secUid
                        if (finalList != null) {
                            run {
                                val adapter = ItemSelectorHolder(SubOnlyVideosAdapterConfig(finalList, anchorId, subOnlyVideosView, anchorSecUid), finalList, anchorId)
                                subOnlyVideosView.recyclerView.setAdapter(adapter)
                            }
                        }
                        container?.addView(subOnlyVideosView)
                    }
                }
                if (k.type == 3){
                    val container = panel.getExtraBottomContainer()
                    container?.let {
                        val subOnlyPlaylistsView = SubOnlyPlaylistsView(panel.context)
                        val playlistLayoutParams = ViewGroup.LayoutParams(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        subOnlyPlaylistsView.initView()
                        subOnlyPlaylistsView.layoutParams = playlistLayoutParams
                        val borrowedPlaylist = k.detail.subOnlyPlaylistsBriefInfo?.soplBriefInfo
                        var adapterPlaylist: ArrayList<SubOnlyPlaylistItem>? = null
                        if (borrowedPlaylist != null) {
                            adapterPlaylist = ArrayList<SubOnlyPlaylistItem>(CollectionUtils.listCapacity(borrowedPlaylist, 10))
                            for (info in borrowedPlaylist){
                                adapterPlaylist.add(SubOnlyPlaylistItem(info))
                            }
                        }
                        val adapterPlaylistListener = AwS587S0100000_22_I1(k, 125)
                        if (adapterPlaylist == null || adapterPlaylist.isEmpty()){
                            subOnlyPlaylistsView.recyclerView.setAdapter(null)
                        }else{
                            subOnlyPlaylistsView.recyclerView.setAdapter(
                                SubOnlyPlaylistAdapter(adapterPlaylist, adapterPlaylistListener)
                            )
                        }
                        container?.addView(subOnlyPlaylistsView)
                    }
                }
            }
            // Tag the posted task with the item's hash, or the view's hash when that is blank
            val id = k.hashCode().toString()
            val listener3 = ItemAttachListener(component, k, this)
            run {
                val tag = if (b0.LJJJJIZL(id)) {
                    panel.hashCode().toString()
                } else {
                    id
                }

                HandlerHook.viewPost(panel, ExposeOnceTask(panel, tag, listener3))
                return panel
            }
        }
    }
}
