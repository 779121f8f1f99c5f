/*
 * Edits a designated gift setting in a sheet that cannot be dismissed by tapping outside it. It
 * works on giftConfig, a new DesignatedGiftConfig built from the caller's id, name and image URL
 * list. giftConfig is a var, so it can be replaced, and updateGiftText reads it again each time it
 * runs. The view fields are lazy, onViewCreated fills the gift text and binds the pick and dismiss
 * buttons, and the two bottom buttons each get a DesignatedGiftSaveAction built with this sheet.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc

import app.ui.ActionButton
import app.ui.BottomActionsConfig
import app.ui.CoHostSession
import app.ui.DesignatedGiftConfigListener
import app.ui.DesignatedGiftSaveAction
import app.ui.GiftPresenter
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.ListUtils
import app.ui.PlaybookButtonHolder
import app.ui.ResourceUtils
import app.ui.SheetOptionsFactory
import app.ui.SheetTitleConfig
import app.ui.ViewUtils

import Y.ACListenerS155S0100000_28_I1

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookSheetFragment
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.text.b0

import online.lihon.tiktok.R

class DesignatedGiftEditDialog(
    dataChannel: DataChannel,
    config: DesignatedGiftConfig,
    giftPresenter: GiftPresenter,
    coHostSession: CoHostSession,
    onGiftConfirmed: (DesignatedGiftConfig) -> Unit
) : BasePlaybookSheetFragment() {
    @JvmField
    val dataChannel: DataChannel = dataChannel

    @JvmField
    val giftPresenter: GiftPresenter = giftPresenter

    @JvmField
    val coHostSession: CoHostSession = coHostSession

    @JvmField
    val onGiftConfirmed: (DesignatedGiftConfig) -> Unit = onGiftConfirmed

    /**
     * These are created lazily so the lookup runs on first read. In this file that read happens
     * only inside onViewCreated or updateGiftText, after the layout exists.
     */
    @JvmField
    val giftNameView = LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(this, 211))

    @JvmField
    val pickGiftButton = LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(this, 210))

    @JvmField
    val dismissButton = LazyFactory.create(LazyMode.NONE, AwS531S0100000_28_I1(this, 209))

    /**
     * A new config object is built, so replacing giftConfig leaves the caller's object alone. The
     * image URL list is passed by reference, not copied here.
     */
    @JvmField
    var giftConfig: DesignatedGiftConfig = DesignatedGiftConfig(config.giftId, config.giftName, config.giftImageUrls)

    /**
     * Built once with this sheet and kept for the sheet's whole life, so every use shares one
     * listener.
     */
    @JvmField
    val giftConfigListener: DesignatedGiftConfigListener = DesignatedGiftConfigListener(this)

    /**
     * Both buttons share one style. They appear in list order: the action built with 2 comes
     * first, then the one built with 1.
     */
    override fun getBottomActions(): BottomActionsConfig {
        val bottomActionsConfig = BottomActionsConfig()
        bottomActionsConfig.style = 0
        bottomActionsConfig.setActions(
            ListUtils.toList(
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131857129),
                    R.style.playbook_sheet_action_button,
                    DesignatedGiftSaveAction(this, 2)
                ),
                PlaybookButtonHolder(
                    ResourceUtils.getString(2131856030),
                    R.style.playbook_sheet_action_button,
                    DesignatedGiftSaveAction(this, 1)
                )
            )
        )
        return bottomActionsConfig
    }

    override fun getTitleConfig(): SheetTitleConfig {
        val titleConfig = SheetTitleConfig()
        titleConfig.setTitle(ResourceUtils.getString(2131855520))
        // Together with createSheetOptions, neither a close icon nor an outside tap is offered,
        // which leaves the sheet's own buttons as the visible ways out.
        titleConfig.showCloseIcon = false
        return titleConfig
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        // Unlike a call to the base class, this starts from fresh factory options, so base-class
        // defaults are not inherited.
        val create: SheetOptions = SheetOptionsFactory.create(false)
        create.canceledOnTouchOutside = false
        return create
    }

    override fun getLayoutId(): Int = R.layout.dialog_designated_gift_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the button binding so the text already matches the starting config.
        updateGiftText()
        // The casts are nullable, so a missing view reaches bindAction as null.
        ViewUtils.bindAction(pickGiftButton.value as ActionButton?, ACListenerS155S0100000_28_I1(this, 47))
        ViewUtils.bindAction(dismissButton.value as ActionButton?, ACListenerS155S0100000_28_I1(this, 48))
    }

    fun updateGiftText() {
        val textView = giftNameView.value as TextView
        val config = giftConfig
        // There are three cases. Id 0 shows a fixed string. A nonzero id where the b0 check on the
        // name returns false shows the name inside a formatted string. Otherwise the id itself is
        // shown as digits, so id 42 shows "42".
        textView.text = if (config.giftId == 0L) ResourceUtils.getString(2131855523)
        else if (!b0.LJJJJIZL(config.giftName)) ResourceUtils.getFormattedString(2131855524, giftConfig.giftName)
        else giftConfig.giftId.toString()
    }

    companion object {
        const val _pnsPageId: String =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiHELIOSZz8/KTxiOSMyMScjJiR9KyohJCA9ZiAoIDs8Oms8Lix9DCA/ICg9KTEpLQg6LjEJLSYnDCwtJSA0"
    }
}
