/*
 * Shows the anchor's list of text headers in a bottom sheet. The list itself is a child
 * TextHeaderListFragment, which is handed the shared view model and panelType. buildSheetOptions
 * sets how the sheet behaves, and buildSheetConfig sets the header's title and tabs, which depend
 * on panelType. onViewCreated adds the child fragment only when it is not already attached.
 * onDestroy tells the owner through onDestroyCallback once base teardown has run.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor

import app.ui.NoticeBoardType
import app.ui.helpers.ResourceUtils
import app.ui.helpers.SheetHeaderConfig
import app.ui.SheetTab
import app.ui.helpers.TextHeaderListType

import app.ui.callbacks.ClickListenerAction

import android.content.Context
import android.os.Bundle
import android.view.View

import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.BaseTextHeaderSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.TextHeaderListFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS538S0100000_35_I1

import online.lihon.tiktok.R

class AnchorTextHeaderListSheetFragment(
    val panelType: NoticeBoardType,
    channel: DataChannel,
    val viewModel: AnchorTextHeaderViewModel
) : BaseTextHeaderSheetFragment(channel) {

    /**
     * Set by the owner and called at most once per destroy. When it is null, nothing runs.
     */
    public var onDestroyCallback: (() -> Unit)? = null

    override fun layoutId(): Int = R.layout.hvq

    /**
     * The sheet cannot be dragged but closes on an outside touch. The 12 dp corner radius is
     * converted to pixels and truncated to an Int.
     */
    override fun buildSheetOptions(context: Context): SheetOptions {
        val options = SheetOptions()
        options.draggable = false
        options.canceledOnTouchOutside = true
        options.setSheetStyle(1, null)
        options.cornerRadius = ResourceUtils.dpToPx(12f).toInt()
        return options
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager = childFragmentManager
        // The `!is` check also covers null. A new list fragment is added only when the tag finds
        // nothing of that type, so a child kept by the fragment manager is not added twice.
        val existingFragment = fragmentManager.findFragmentByTag(TAG_FRAGMENT)
        if (existingFragment !is TextHeaderListFragment) {
            val f = TextHeaderListFragment(viewModel, TextHeaderListType.ONLY_TEXT_HEADER_AND_CREATE_TYPE, panelType, AwS538S0100000_35_I1(this, 82))
            val transaction = fragmentManager.LJIIJ()
            transaction.LJIJI(R.id.j03, f, TAG_FRAGMENT)
            transaction.LJIIJJI()
        }
    }

    /**
     * Both branches use the same title and hide the divider. Only the design panel adds extraTabs,
     * so it gets two header entries with separate actions, while every other panel type gets one
     * tab.
     */
    override fun buildSheetConfig(): SheetHeaderConfig = if (panelType == NoticeBoardType.DESIGN_PANEL) {
        val config = SheetHeaderConfig()
        config.setTitle(ResourceUtils.getString(2131856320))
        config.showDivider = false
        config.extraTabs = arrayListOf(SheetTab(R.attr.eek, ClickListenerAction(this@AnchorTextHeaderListSheetFragment, 11)))
        config.tabs = arrayListOf(SheetTab(R.attr.esk, ClickListenerAction(this@AnchorTextHeaderListSheetFragment, 12)))
        config
    } else {
        val config = SheetHeaderConfig()
        config.setTitle(ResourceUtils.getString(2131856320))
        config.showDivider = false
        config.tabs = arrayListOf(SheetTab(R.attr.eek, ClickListenerAction(this@AnchorTextHeaderListSheetFragment, 13)))
        config
    }

    override fun onDestroy() {
        // The base teardown runs first, so the callback sees the fragment already destroyed.
        super.onDestroy()
        onDestroyCallback?.invoke()
    }

    public companion object {
        @JvmField
        public val _pnsPageId: String = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZzHELIOSs7LSgpZzs2MDEkLC43LTdiKCEwICo+Zw49Ky0jOxs2MDEELC43LTcAIDwnGy0pLDsVOiQrJCo9PA=="

        /**
         * The same tag is used to look up and to add the child fragment, so both uses must stay in
         * step.
         */
        private val TAG_FRAGMENT: String = "AnchorTextHeaderListSheetFragment"
    }
}
