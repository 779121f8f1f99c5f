package com.bytedance.android.live.liveinteract.competition.game.panel

import Y.ACListenerS155S0100000_28_I1
import Y.ARunnableS79S0200000_28_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton3
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AvatarView
import app.ui.DialogUtils
import app.ui.ImageLoader2
import app.ui.PanelConfig12
import app.ui.PanelItem
import app.ui.ResourceUtils
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AFwS244S0000000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

class CatchBeansManagementPanelFragment : CatchBeansManagementPanelContract.AbsView() {

    @JvmField
    var dialog: LiveDialog? = null

    @JvmField
    var exitIconView: AvatarView? = null

    @JvmField
    var closeButton: ActionButton3? = null

    @JvmField
    var pointIcon1: AvatarView? = null

    @JvmField
    var pointIcon10: AvatarView? = null

    @JvmField
    var pointIcon105: AvatarView? = null

    @JvmField
    var pointIcon1100: AvatarView? = null

    @JvmField
    var pointIcon11500: AvatarView? = null

    @JvmField
    var beanText1: StyledTextView? = null

    @JvmField
    var beanText2: StyledTextView? = null

    @JvmField
    var beanText3: StyledTextView? = null

    @JvmField
    var beanText4: StyledTextView? = null

    @JvmField
    var beanText5: StyledTextView? = null

    @JvmField
    var onSelectAction: Function2<in PanelItem, in Long, Unit> = AFwS244S0000000_28_I1.`get$arr$`(4)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = ViewUtils.inflate(inflater, R.layout.i0l, container, false) as? View
        // Attach the view-tree owners; any failure here is ignored.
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
        val localDialog = this.dialog
        if (localDialog != null) {
            localDialog.dismiss()
            DialogUtils.release(localDialog)
        }
        this.featureEnabledCache?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton = view.findViewById<ActionButton3>(R.id.cur)
        this.closeButton = closeButton
        if (closeButton != null) {
            closeButton.setText(ResourceUtils.getString(2131853351))
        }
        val debounceTarget = this.closeButton
        if (debounceTarget != null) {
            ViewUtils4.setDebouncedClick(500L, debounceTarget, AwS562S0100000_28_I1(this, 139))
        }
        val titleView = view.findViewById<TextView>(R.id.tv_catch_beans_management_panel_title)
        if (titleView != null) {
            titleView.setText(ResourceUtils.getString(2131853345))
        }
        val howToPlayTitleView = view.findViewById<TextView?>(R.id.tv_catch_beans_how_to_play_title)
        if (howToPlayTitleView != null) {
            howToPlayTitleView.setText(ResourceUtils.getString(2131853347))
        }

        val howToPlayContentView = view.findViewById<TextView?>(R.id.tv_catch_beans_how_to_play_content)
        if (howToPlayContentView != null) {
            howToPlayContentView.setText(ResourceUtils.getString(2131853346))
        }

        this.pointIcon1 = (view.findViewById(R.id.lyw)) as AvatarView?
        ImageLoader2.loadImage(this.pointIcon1, "tiktok_live_interaction_demand_10", "ttlive_icon_catch_beans_management_panel_point_1.png")
        this.pointIcon10 = (view.findViewById(R.id.lyx)) as AvatarView?
        ImageLoader2.loadImage(this.pointIcon10, "tiktok_live_interaction_demand_10", "ttlive_icon_catch_beans_management_panel_point_10.png")
        this.pointIcon105 = (view.findViewById(R.id.lyy)) as AvatarView?
        ImageLoader2.loadImage(this.pointIcon105, "tiktok_live_interaction_demand_10", "ttlive_icon_catch_beans_management_panel_point_105.png")
        this.pointIcon1100 = (view.findViewById(R.id.lyz)) as AvatarView?
        ImageLoader2.loadImage(this.pointIcon1100, "tiktok_live_interaction_demand_10", "ttlive_icon_catch_beans_management_panel_point_1100.png")
        this.pointIcon11500 = (view.findViewById(R.id.lz0)) as AvatarView?
        ImageLoader2.loadImage(this.pointIcon11500, "tiktok_live_interaction_demand_10", "ttlive_icon_catch_beans_management_panel_point_11500.png")

        this.beanText1 = (view.findViewById(R.id.tv_catch_beans_bean_text_1)) as StyledTextView?
        val beanText1 = this.beanText1
        if (beanText1 != null) {
            beanText1.setText(ResourceUtils.getStringFormat(2131853357, "1"))
        }
        this.beanText2 = (view.findViewById(R.id.tv_catch_beans_bean_text_2)) as StyledTextView?
        val beanText2 = this.beanText2
        if (beanText2 != null) {
            beanText2.setText(ResourceUtils.getStringFormat(2131853357, "10"))
        }
        this.beanText3 = (view.findViewById(R.id.tv_catch_beans_bean_text_3)) as StyledTextView?
        val beanText3 = this.beanText3
        if (beanText3 != null) {
            beanText3.setText(ResourceUtils.getStringFormat(2131853357, "105"))
        }
        this.beanText4 = (view.findViewById(R.id.tv_catch_beans_bean_text_4)) as StyledTextView?
        val beanText4 = this.beanText4
        if (beanText4 != null) {
            beanText4.setText(ResourceUtils.getStringFormat(2131853357, "1100"))
        }
        this.beanText5 = (view.findViewById(R.id.tv_catch_beans_bean_text_5)) as StyledTextView?
        val beanText5 = this.beanText5
        if (beanText5 != null) {
            beanText5.setText(ResourceUtils.getStringFormat(2131853357, "11500"))
        }

        this.exitIconView = (view.findViewById(R.id.lz1)) as AvatarView?
        val exitIconView = this.exitIconView
        if (exitIconView != null) {
            ViewUtils.setClickHandler(exitIconView, ACListenerS155S0100000_28_I1(this, 27))
        }
        ImageLoader2.loadImage(this.exitIconView, "tiktok_live_interaction_demand_10", if (ResourceUtils.isRtl()) "ttlive_icon_catch_beans_management_panel_exit_left.png" else "ttlive_icon_catch_beans_management_panel_exit.png")
        HandlerHook.viewPost(view, ARunnableS79S0200000_28_I1(this, view, 11))
    }

    companion object {
        const val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4Zyw8JTUpPSYnHELIOSISoiZygyJSBiOS49LSliCi4nKy0OLC49OwgtJy40LSgpJzsDKSspJQkhKSIhLCEn"
    }

    override fun buildPanelConfig(): PanelConfig12 {
        val config = PanelConfig12()
        config.showDivider = false
        config.showTopBar = false
        config.dismissOnOutsideTouch = true
        return config
    }
}
