/*
 * Builds and wires the portrait audience interaction layer's view tree in one pass of
 * onCreateView. It first tries a cached inflation of R.layout.gt_, taking the layered element
 * manager that belongs to it, and otherwise inflates normally. It then binds a run of widget slots
 * to the inherited DataChannel, hides some slots when per-widget settings allow, and runs check
 * and prepare calls on others. Next, two independent groups of placeholder settings pass chosen
 * containers to ViewUtils helpers. Last, it sets a default image, caches a shared
 * ConstraintSetBuilder on first use, creates and binds a WidgetBinder, and attaches lifecycle,
 * ViewModel and saved-state owners to the root, which later casts require to be a
 * ConstraintLayout.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import X.ActivityBinder
import X.ActivityHost
import X.AnimatedImageView
import X.ConstraintLayoutParams
import X.ConstraintSetBuilder
import X.CreativeToolHolder
import X.EmptyExtras
import X.LayoutInflateHelper
import X.LifecycleOwnerPolicy
import X.PlaceholderHelper
import X.ResourceUtils
import X.ViewBinder3
import X.ViewHelper
import X.ViewUtils
import X.WidgetBinder
import X.WidgetChannels
import com.bytedance.android.livesdk.chatroom.ui.portrait.PortraitLayeredElementManager
import com.bytedance.android.livesdk.chatroom.widget.SwitchDefinitionTipsWidget
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptSetting
import com.bytedance.android.livesdk.livesetting.performance.WidgetPlaceholderOptV2Setting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveInteractViewRequestLayoutOptSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.recycleelement.RecycleLayeredElementManger
import online.lihon.tiktok.R

/**
 * 观众 - 竖屏
 */
open class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {

    /**
     * Set in onCreateView only when the cached layout yields a manager of this portrait subtype.
     * On a fresh inflate it keeps its previous value, which is null the first time.
     */
    var layeredElementManager: PortraitLayeredElementManager? = null
    var switchDefinitionTipsWidget: SwitchDefinitionTipsWidget? = null
    /**
     * Reassigned on every onCreateView from the R.id.eya lookup; the findViewById result is stored
     * as is, so it is null if the root has no such view.
     */
    var bottomPresenter: AnimatedImageView? = null
    /**
     * Recreated from buildFlag on each onCreateView even when binding is skipped, so a non-null
     * value does not mean bind was called.
     */
    var interactionController: WidgetBinder? = null

    /**
     * Declared final, so subclasses of this open class cannot replace the view-building sequence;
     * every step below runs before the root is returned.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBag = EmptyExtras.defaults
        // 分层元素管理器
        var rootView = LayoutInflateHelper.instance.inflateCached(R.layout.gt_)
        // A cache hit skips the normal inflate below. The manager registered for that view is
        // stored only if it is the portrait subtype; any other manager type leaves the field
        // unchanged.
        if (rootView != null) {
            val mgr = RecycleLayeredElementManger.getManagerByView(rootView)
            if (mgr is PortraitLayeredElementManager) {
                layeredElementManager = mgr
            }
        }
        // Fallback when the cache returns nothing for R.layout.gt_. It passes the fragment's
        // inflater and container with false, and no layered element manager is looked up on this
        // path.
        if (rootView == null) {
            rootView = ViewUtils.inflate(inflater, R.layout.gt_, container, false)
        }

        // 绑定 WidgetChannel
        val dataChannel: DataChannel? = buildFlag
        // buildFlag is the inherited DataChannel. When it is null, no slot is bound and none of
        // the setting-driven hides below run, because both sit inside this block.
        if (dataChannel != null) {
            // Each call pairs one slot id in the root with the same channel. Several of these ids
            // (R.id.rd2, R.id.by7, R.id.grt, R.id.gm8, R.id.j8c) are later given to the
            // placeholder steps, so binding happens before any placeholder step touches them.
            WidgetChannels.bindWidget(rootView, R.id.rat, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.ncr, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.qmi, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.vs6, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.zka, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.wci, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.j8c, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.grw, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.hj2, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.nwk, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.gm8, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.xzo, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.dk5, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.dld, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.t7n, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.t7j, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.buq, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.nkm, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.nm7, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.nuo, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.j5k, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.uij, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.zs0, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.by7, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.grt, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.video_animate_container, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.orp, dataChannel)
            WidgetChannels.bindWidget(rootView, R.id.rd2, dataChannel)

            // LiveInteractViewRequestLayoutOptSetting 使用
            if (LiveInteractViewRequestLayoutOptSetting.enableWidgetOpt("ClearScreenUserInfoWidget")) {
                val clearScreenUserInfo = rootView.findViewById<View>(R.id.user_info_container)
                clearScreenUserInfo?.let { ViewHelper.hideView(it) }
            }
            // Same pattern with R.id.bdy. That view is also a V1 placeholder candidate, so with
            // both settings on it reaches reparentWithPlaceholder after hideView has run on it.
            if (LiveInteractViewRequestLayoutOptSetting.enableWidgetOpt("OnlineAudienceRankWidget")) {
                val inflatedLayout = rootView.findViewById<View>(R.id.bdy)
                inflatedLayout?.let { ViewHelper.hideView(it) }
            }
            if (LiveInteractViewRequestLayoutOptSetting.enableWidgetOpt("SkylightSwitchWidget")) {
                val inflatedLayout = rootView.findViewById<View>(R.id.wnf)
                inflatedLayout?.let { ViewHelper.hideView(it) }
            }
            // R.id.eag and R.id.wnf, hidden here, can also be reparented by the V1 pass below,
            // again after this hide.
            if (LiveInteractViewRequestLayoutOptSetting.enableWidgetOpt("CloseWidget")) {
                val inflatedLayout = rootView.findViewById<View>(R.id.eag)
                inflatedLayout?.let { ViewHelper.hideView(it) }
            }
            if (LiveInteractViewRequestLayoutOptSetting.enableWidgetOpt("AudienceLeftToolbarWidget")) {
                val inflatedLayout = rootView.findViewById<View>(R.id.n_l)
                inflatedLayout?.let { ViewHelper.hideView(it) }
            }
            if (LiveInteractViewRequestLayoutOptSetting.enableWidgetOpt("AudienceRightToolbarWidget")) {
                val layoutRightToolbar = rootView.findViewById<View>(R.id.upq)
                layoutRightToolbar?.let { ViewHelper.hideView(it) }
            }
            // R.id.eka, R.id.upq and R.id.n_l, hidden in this run, also appear in the V2 list.
            // With both settings on, replacePlaceholder receives a view that hideView has already
            // handled.
            if (LiveInteractViewRequestLayoutOptSetting.enableWidgetOpt("CommentWidget")) {
                val layoutComment = rootView.findViewById<View>(R.id.eka)
                layoutComment?.let { ViewHelper.hideView(it) }
            }
        }

        // 增加直播间返回按钮
        if (WidgetChannels.checkWidget(R.id.bsw, rootView)) {
            // Runs only when checkWidget reports true for R.id.bsw. The user info container's
            // start is then tied to the root's id and the edited params go back through
            // ViewUtils.applyConstraints. Params that are not ConstraintLayoutParams make the safe
            // cast null, and nothing changes.
            val v = rootView.findViewById<View>(R.id.user_info_container)
            (v.layoutParams as? ConstraintLayoutParams)?.let {
                // startToStart takes whatever id the inflated root carries. A root inflated
                // without an id gives View.NO_ID (-1), and that value is written here.
                it.startToStart = rootView.id
                ViewUtils.applyConstraints(v, it)
            }
        }
        // These results are discarded; the calls are made only for whatever checkWidget does with
        // each id inside the root.
        WidgetChannels.checkWidget(R.id.iu0, rootView)
        WidgetChannels.checkWidget(R.id.cmh, rootView)
        WidgetChannels.checkWidget(R.id.foa, rootView)
        WidgetChannels.checkWidget(R.id.fpt, rootView)
        WidgetChannels.checkWidget(R.id.xkc, rootView)
        WidgetChannels.checkWidget(R.id.r_7, rootView)
        WidgetChannels.checkWidget(R.id.nlz, rootView)
        WidgetChannels.checkWidget(R.id.ckn, rootView)
        WidgetChannels.checkWidget(R.id.t7k, rootView)
        WidgetChannels.checkWidget(R.id.xw5, rootView)
        WidgetChannels.checkWidget(R.id.j1o, rootView)
        WidgetChannels.checkWidget(R.id.tqu, rootView)
        WidgetChannels.checkWidget(R.id.cko, rootView)
        WidgetChannels.checkWidget(R.id.ljd, rootView)

        // Same pattern as R.id.bsw: only a true result sets R.id.cik's bottomToTop to R.id.cjx and
        // reapplies its params.
        if (WidgetChannels.checkWidget(R.id.cij, rootView)) {
            val v = rootView.findViewById<View>(R.id.cik)
            (v.layoutParams as? ConstraintLayoutParams)?.let {
                it.bottomToTop = R.id.cjx
                ViewUtils.applyConstraints(v, it)
            }
        }
        // prepareWidget takes the id first and the root second, the reverse of bindWidget, and
        // none of its results are used. Several of these ids return in the V2 list below.
        WidgetChannels.prepareWidget(R.id.j5p, rootView)
        WidgetChannels.prepareWidget(R.id.ckk, rootView)
        WidgetChannels.prepareWidget(R.id.ckm, rootView)
        WidgetChannels.prepareWidget(R.id.j8x, rootView)
        WidgetChannels.prepareWidget(R.id.t7h, rootView)
        WidgetChannels.prepareWidget(R.id.nmf, rootView)
        WidgetChannels.prepareWidget(R.id.qrw, rootView)
        WidgetChannels.prepareWidget(R.id.t7d, rootView)
        WidgetChannels.prepareWidget(R.id.lj6, rootView)
        WidgetChannels.prepareWidget(R.id.wn_, rootView)
        WidgetChannels.prepareWidget(R.id.lif, rootView)

        // The cast is unchecked: a root that is not a ViewGroup throws ClassCastException here,
        // before any placeholder work.
        val flatViewGroup = rootView as ViewGroup
        // The master switch gates every V1 step, and each sub-setting then selects one container.
        // A step runs only if the view is found and its parent is a ViewGroup; the view and that
        // parent are then passed to ViewUtils.reparentWithPlaceholder.
        if (WidgetPlaceholderOptSetting.enable()) {
            if (WidgetPlaceholderOptSetting.enablePkContainerOpt()) {
                // findViewById searches the whole tree, so a nested container is found too. Its
                // direct parent, which need not be the root, is what gets passed on.
                val pkContainer: View? = flatViewGroup.findViewById<View>(R.id.rd2)
                (pkContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(pkContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableBarrageLayoutOpt()) {
                val barrageContainer: View? = flatViewGroup.findViewById<View>(R.id.by7)
                (barrageContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(barrageContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableEcBarrageLayoutOpt()) {
                val ecBarrageContainer: View? = flatViewGroup.findViewById<View>(R.id.grt)
                (ecBarrageContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(ecBarrageContainer, it)
                }
            }
            // R.id.gm8, like R.id.rd2, R.id.by7 and R.id.grt above, was bound to the DataChannel
            // earlier in this method whenever buildFlag was non-null.
            if (WidgetPlaceholderOptSetting.enableDrawGuessCanvasWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.gm8)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            // R.id.xo2, R.id.q35, R.id.li6, R.id.jm3, R.id.mq2, R.id.li8 and R.id.fmn are touched
            // within onCreateView only by their V1 steps.
            if (WidgetPlaceholderOptSetting.enableSubscribeMaskLayerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.xo2)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableNormalInteractWindowContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.q35)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableGameLinkmicInfoContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.j8c)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableInteractCutShortWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.li6)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableGreetingAnimWidgetOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.jm3)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableOthersLikeWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.qmi)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableSelfLikeWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.vs6)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableLiveDecorationContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.nkm)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableLiveRoomStickerContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.nuo)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableKaraokeHoverBallContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.mq2)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableFullVideoLayoutOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.j5k)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableTreasureBoxWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.zs0)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableInteractDebugInfoContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.li8)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableEndWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.hj2)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            // R.id.bsw has already gone through checkWidget, so any constraint change that result
            // triggered was applied before this step.
            if (WidgetPlaceholderOptSetting.enableBackWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.bsw)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            // By this point user_info_container may already have been hidden and had its start
            // constraint rewritten; this step acts on it in that state.
            if (WidgetPlaceholderOptSetting.enableUserInfoContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.user_info_container)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableLikeUserInfoAnimContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.ncr)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableAudienceRankListOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.bdy)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableProgrammedLiveTitleOpt()) {
                val titleContainer: View? = flatViewGroup.findViewById<View>(R.id.t7n)
                (titleContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(titleContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableCumulativeWatchAudienceOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.fmn)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableSkylightSwitchWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.wnf)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableCloseWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.eag)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
            if (WidgetPlaceholderOptSetting.enableFloatingSkylightWidgetContainerOpt()) {
                val widgetContainer: View? = flatViewGroup.findViewById<View>(R.id.iu0)
                (widgetContainer?.parent as? ViewGroup)?.let {
                    ViewUtils.reparentWithPlaceholder(widgetContainer, it)
                }
            }
        }

        // Independent of the V1 switch, so both passes can run in sequence. The root is cast to
        // ConstraintLayout, which throws if the layout root is another ViewGroup.
        if (WidgetPlaceholderOptV2Setting.enable()) {
            val layout = flatViewGroup as ConstraintLayout
            if (WidgetPlaceholderOptV2Setting.enableProgrammedLiveOnlineAudienceWhenMenuCollapseOpt()) {
                // Each lookup uses ConstraintLayout.getViewById and may return null. A view that
                // is present is passed with the layout to ViewUtils.replacePlaceholder.
                val holder = layout.getViewById(R.id.t7j)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableProgrammedLiveUserInfoOpt()) {
                val holder = layout.getViewById(R.id.t7p)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableMicRoomInfoOpt()) {
                // R.id.p1w, like R.id.t7p, R.id.jix, R.id.utj, R.id.jzr, R.id.gmj, R.id.wcj,
                // R.id.zm_, R.id.zm0, R.id.fsi and R.id.nkr, is handled within onCreateView only
                // by its V2 step.
                val holder = layout.getViewById(R.id.p1w)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableProgrammedLiveOnlineAudienceWhenMenuExpandOpt()) {
                // R.id.t7k went through checkWidget and R.id.t7h (below) through prepareWidget
                // earlier, so those calls saw the views before any replacement here.
                val holder = layout.getViewById(R.id.t7k)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableGlobalNotificationOpt()) {
                val holder = layout.getViewById(R.id.jix)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableProgrammedLiveMenuOpt()) {
                val holder = layout.getViewById(R.id.t7h)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableDonationStickerOpt()) {
                val holder = layout.getViewById(R.id.utj)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableHashTagOpt()) {
                val holder = layout.getViewById(R.id.jzr)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableRank1Opt()) {
                val holder = layout.getViewById(R.id.tqt)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            // Only this second rank id was passed to checkWidget earlier; R.id.tqt for the first
            // rank is touched only by its own step above.
            if (WidgetPlaceholderOptV2Setting.enableRank2Opt()) {
                val holder = layout.getViewById(R.id.tqu)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableDrawerEntranceOpt()) {
                val holder = layout.getViewById(R.id.gmj)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableShortTouchOpt()) {
                val holder = layout.getViewById(R.id.wcj)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableWishListOpt()) {
                val holder = layout.getViewById(R.id.zm_)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableTopRightBannerOpt()) {
                val holder = layout.getViewById(R.id.zka)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableShortTouchPreviewWidgetOpt()) {
                val holder = layout.getViewById(R.id.wci)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableTopEffectOpt()) {
                val holder = layout.getViewById(R.id.zm0)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableCaptionDeleteTopOpt()) {
                val holder = layout.getViewById(R.id.dk5)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableDebugInfoOpt()) {
                val holder = layout.getViewById(R.id.fsi)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableBackupTipOpt()) {
                val holder = layout.getViewById(R.id.buq)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableLiveDetectOpt()) {
                val holder = layout.getViewById(R.id.nkr)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableCaptionTextOpt()) {
                val holder = layout.getViewById(R.id.dld)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableLeftToolbarOpt()) {
                val holder = layout.getViewById(R.id.n_l)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            // R.id.ckk, R.id.j8x and R.id.ckm in this and the next steps were all passed to
            // prepareWidget before the V2 pass.
            if (WidgetPlaceholderOptV2Setting.enableBottomLeftLinkHostOpt()) {
                val holder = layout.getViewById(R.id.ckk)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableGamePartnershipEntranceOpt()) {
                val holder = layout.getViewById(R.id.j8x)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableBottomLeftSlotOpt()) {
                val holder = layout.getViewById(R.id.ckm)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            // R.id.ckn also went through checkWidget earlier, with its result dropped there.
            if (WidgetPlaceholderOptV2Setting.enableSubscribeIconLeftOpt()) {
                val holder = layout.getViewById(R.id.ckn)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableCommentInputOpt()) {
                val holder = layout.getViewById(R.id.eka)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
            if (WidgetPlaceholderOptV2Setting.enableRightToolbarOpt()) {
                val holder = layout.getViewById(R.id.upq)
                holder?.let {
                    ViewUtils.replacePlaceholder(it, layout)
                }
            }
        }

        // The result is not null-checked, so the setPlaceholderImage call below needs R.id.xo3 to
        // exist in the root.
        val topPresenter = rootView.findViewById<AnimatedImageView>(R.id.xo3)
        bottomPresenter = rootView.findViewById(R.id.eya)
        // With a context, the placeholder comes from PlaceholderHelper for that context. When
        // context is null, the elvis branch loads R.drawable.ete through ResourceUtils instead.
        context?.let {
            // 设置默认占位图
            topPresenter.setPlaceholderImage(PlaceholderHelper.placeholderFor(it))
        } ?: topPresenter.setPlaceholderImage(ResourceUtils.getDrawable(R.drawable.ete))
        // The builder lives on LayoutInflateHelper and is filled from the first root that reaches
        // this point. Later instances find it set and skip this block, so the cached set reflects
        // that first root as it stood after the steps above.
        if (LayoutInflateHelper.cachedSetBuilder == null) {
            val constraintSetBuilder = ConstraintSetBuilder()
            // This cast has the same ConstraintLayout requirement as the V2 pass.
            constraintSetBuilder.apply(rootView as ConstraintLayout)
            LayoutInflateHelper.cachedSetBuilder = constraintSetBuilder
        }

        // buildFlag is passed as is, so the controller is built even when the channel is null.
        interactionController = WidgetBinder(buildFlag)
        // Both the activity and its window must be present; otherwise bind is skipped and the
        // controller stays unbound for this view.
        if (activity != null && activity?.window != null) {
            // LifecycleOwnerPolicy chooses the owner: true uses what CreativeToolHolder.ownerOf
            // returns for this fragment, and false uses the hosting activity.
            val owner: LifecycleOwner? = if (LifecycleOwnerPolicy.useFragmentOwner()) {
                CreativeToolHolder.ownerOf(this@PortraitAudienceInteractionFragment)
            } else {
                activity
            }
            interactionController?.bind(rootView, owner)
        }
        // Runs whether or not the activity check above passed, binding the root to this fragment.
        ViewBinder3.bind(rootView, this@PortraitAudienceInteractionFragment)
        // runCatching drops any exception. If one line throws, the rest of the block is skipped
        // and the root is still returned, so ActivityBinder.bind runs only after the three owner
        // assignments succeed.
        runCatching {
            ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(rootView, this)
            // Stores the fragment under the view_tree_saved_state_registry_owner tag key, next to
            // the lifecycle and ViewModel store owners set through the ViewTree helpers above.
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            // The safe cast passes null when there is no activity or it does not implement
            // ActivityHost.
            ActivityBinder.bind(activity as? ActivityHost)
        }
        // Returns the same root, cached or freshly inflated, with every change above applied to
        // it.
        return rootView
    }

}
