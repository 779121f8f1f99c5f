/*
 * Builds a bottom sheet of toolbar rows for managing a multi-guest session. onViewCreated first
 * assembles an ordered list of ToolbarItem entries from runtime checks. It then walks that list,
 * starting a new white rounded CardView whenever groupId changes and adding one ToolbarItemView
 * per entry to that card's vertical LinearLayout. Each row is kept in items with its data, and the
 * applicant-count channel is observed only after all rows are built.
 */
package com.bytedance.android.live.liveinteract.linkroom.toolbarsheet

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.action.ToolbarItemClickListener
import app.action.ToolbarItemRunnable
import app.click.TrackedClickListener
import app.guard.ClickGuardWrapper
import app.ui.BooleanUtils
import app.ui.ClickGuardConfig
import app.ui.ColorUtils
import app.ui.CrashReporter
import app.ui.DataChannelProvider
import app.ui.LayoutParamsHook
import app.ui.LiveShowServiceHelper
import app.ui.ResourceUtils
import app.ui.ToolbarItem
import app.ui.ToolbarItemHolder
import app.ui.ToolbarItemType
import app.ui.ToolbarItemView
import app.ui.ViewExtensions
import app.ui.ViewInjectMode
import app.ui.ViewInjector
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestApplicantNumChangedForModeratorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEarFeedbackSetting
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

class ToolbarMultiGuestManageSheetFragment : LiveSheetFragment() {

    /**
     * Root view found by id in onViewCreated; every card is appended here, so if it is null the
     * cards are built but never attached.
     */
    var sheetContainer: LinearLayout? = null

    // 已创建的列表项视图及其数据
    val items: MutableList<ToolbarItemHolder> = mutableListOf()

    /**
     * Resolves the sheet theme from a theme attribute against the given context.
     */
    override fun getThemeAttr(context: Context): Int {
        return ColorUtils.resolveAttr(R.attr.c89, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sheetContainer = view.findViewById(R.id.o27)

        // List order is display order. LIVE_SHOW uses group 0 and the rest share group 1, so at
        // most two cards appear; for example, with live show allowed and moderator enabled the
        // result is cards [LIVE_SHOW] and [MODERATOR, STATUS].
        val currentItems = buildList {
            // A missing service or a null answer counts as not allowed through orFalse.
            if (BooleanUtils.orFalse(LiveShowServiceHelper.getLiveShowService()?.isShowAllowed())) {
                add(ToolbarItem(0, ResourceUtils.getString(2131844881), ToolbarItemRunnable(this@ToolbarMultiGuestManageSheetFragment, 110), ToolbarItemType.LIVE_SHOW))
            }
            // The applicant count used in this label is read once here, when the view is built.
            if (CrashReporter.isModeratorEnabled()) {
                // 文案中带当前申请人数
                val applicantCount = DataChannelProvider.getDataChannel(this@ToolbarMultiGuestManageSheetFragment)
                    ?.get(MultiGuestApplicantNumChangedForModeratorChannel::class.java) as Int? ?: 0
                add(ToolbarItem(1, ResourceUtils.getFormattedString(2131844710, applicantCount), ToolbarItemRunnable(this@ToolbarMultiGuestManageSheetFragment, 111), ToolbarItemType.MODERATOR))
            }
            // A STATUS row is always added; the setting only decides which string and runnable
            // code, 112 or 113, it gets.
            if (!LiveSdkMultiGuestEarFeedbackSetting.isEnable()) {
                add(ToolbarItem(1, ResourceUtils.getString(2131844822), ToolbarItemRunnable(this@ToolbarMultiGuestManageSheetFragment, 112), ToolbarItemType.STATUS))
            } else {
                add(ToolbarItem(1, ResourceUtils.getString(2131854805), ToolbarItemRunnable(this@ToolbarMultiGuestManageSheetFragment, 113), ToolbarItemType.STATUS))
            }
        }


        // 遍历每一项，分组号变化时开启新的卡片容器
        var lastGroupId = -1
        // Rows join the most recent card, since this changes only when a new card is created.
        var currentGroup: LinearLayout? = null
        currentItems.forEach { item ->
            if (lastGroupId != item.groupId) {
                context?.let {
                    // lastGroupId is still -1 only for the first card, which gets no top margin.
                    val cardView = createCardView(it, lastGroupId == -1)
                    val group = LinearLayout(it).apply {
                        ViewUtils.setLinearLayoutParams(this, LinearLayout.LayoutParams(-1, -2))
                        orientation = LinearLayout.VERTICAL
                    }
                    currentGroup = group
                    cardView.addView(group)
                    sheetContainer?.addView(cardView)
                }
            }
            // Rows fill the card width and wrap their height; LayoutParamsHook is called before
            // the params are assigned.
            val newItemView = ToolbarItemView(context).apply {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                LayoutParamsHook.beforeSetLayoutParams(this)
                layoutParams = params
                setText(item.text)
            }
            // The listener chain is the item listener, wrapped by ClickGuardWrapper only when the
            // config flag is on, then wrapped by TrackedClickListener, which is what the view
            // receives.
            var listener: View.OnClickListener = ToolbarItemClickListener(item, 32)
            if (ClickGuardConfig.enabled) {
                listener = ClickGuardWrapper(listener)
            }
            val trackedListener = TrackedClickListener(listener)
            if (ViewInjectMode.current.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(newItemView)
            }
            newItemView.setOnClickListener(trackedListener)
            currentGroup?.addView(newItemView)
            // Each row is stored with its item in creation order.
            items.add(ToolbarItemHolder(newItemView, item))
            // Updated after the row is added so the next item is compared against this group.
            lastGroupId = item.groupId
        }

        // Starts observing only after every row exists.
        channel()
    }

    // 首张卡片无顶部间距
    private fun createCardView(context: Context, isFirstCard: Boolean): CardView {
        // Cards span the width with 8dp side margins, a 10dp top gap between cards, a 12dp corner
        // radius and no elevation.
        return CardView(context, null).apply {
            ViewUtils.setCardLayoutParams(this, LinearLayout.LayoutParams(-1, -2))
            ViewExtensions.setMarginStart(ResourceUtils.dp2Px(8.0f).toInt(), this)
            ViewExtensions.setMarginEnd(ResourceUtils.dp2Px(8.0f).toInt(), this)
            ViewExtensions.setMarginTop((if (isFirstCard) ResourceUtils.dp2Px(0.0f) else ResourceUtils.dp2Px(10.0f)).toInt(), this)
            ViewExtensions.setMarginBottom(ResourceUtils.dp2Px(0.0f).toInt(), this)
            setCardBackgroundColor(Color.WHITE)
            radius = ResourceUtils.dp2Px(12.0f).toInt().toFloat()
            cardElevation = 0f
        }
    }

    /**
     * Uses this fragment as the lifecycle owner; nothing is registered when the data channel is
     * null.
     */
    private fun channel() {
        DataChannelProvider.getDataChannel(this)?.observe(
            this,
            MultiGuestApplicantNumChangedForModeratorChannel::class.java,
            AwS552S0100000_18_I1(this, 120)
        )
    }

    /**
     * Inflates with attachToRoot set to false, so the returned view is not yet added to the
     * container.
     */
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ViewUtils.inflate(
            inflater,
            R.layout.hmb,
            container,
            false
        )
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyM6Ji4+JiA+ZjHELIOSEjJiMxKTc/ISo2PGsYJiA/KiQ+BDo/PCwLPCogPAgtJy40LRYkLConDjctLiI2JjE="
    }
}
