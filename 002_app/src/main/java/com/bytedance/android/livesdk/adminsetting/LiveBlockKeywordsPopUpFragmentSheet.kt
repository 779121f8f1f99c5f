/*
 * Shows a non-cancelable sheet with two buttons and one tab, and reports a popup-seen event once
 * its view exists. The event's admin_type comes from the lazily created anchor flag when the room
 * provider yields a room, and is "anchor" otherwise. The room id falls back to 0.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.ButtonClickLambda
import app.ui.EventFactory
import app.ui.LazyFactory2
import app.ui.PlaybookButtonHolder
import app.ui.ResourceUtils
import app.ui.SheetConfig4
import app.ui.SheetPageConfig
import app.ui.SheetTab
import app.ui.ViewUtils
import listeners.ClickActionListener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room

import java.util.ArrayList

import kotlin.jvm.internal.AwS520S0100000_17_I1

import online.lihon.tiktok.R

class LiveBlockKeywordsPopUpFragmentSheet : LiveSheetFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4HELIOSICE0ZgklPyoRJCovIgQ2MTIjOysgGCo8HD8VOiQrJCo9PBYkLCon"
    }

    val roomProvider = LazyFactory2.create(
        AwS520S0100000_17_I1(this, 108)
    )
    val anchorFlag = LazyFactory2.create(
        AwS520S0100000_17_I1(this, 107)
    )

    /**
     * Two buttons, each built from a string resource, a style and a ButtonClickLambda with index 2
     * or 3 on this sheet.
     */
    public override fun getPages(): SheetPageConfig {
        val sheetPageConfig = SheetPageConfig()
        val list = ArrayList<PlaybookButtonHolder>()
        list.add(
            PlaybookButtonHolder(
                ResourceUtils.getString(2131839886),
                R.style.a7h,
                ButtonClickLambda(this, 2)
            )
        )
        list.add(
            PlaybookButtonHolder(
                ResourceUtils.getString(2131839888),
                R.style.aa3,
                ButtonClickLambda(this, 3)
            )
        )
        sheetPageConfig.setItems(list)
        return sheetPageConfig
    }

    override fun onCreateContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return ViewUtils.inflate(layoutInflater, R.layout.gf8, viewGroup, false)
    }

    override fun getSheetConfig(): SheetConfig4 {
        return SheetConfig4().apply {
            // A single tab whose action is a ClickActionListener on this sheet with index 56.
            tabs = arrayListOf(SheetTab(R.attr.esq, ClickActionListener(this@LiveBlockKeywordsPopUpFragmentSheet, 56)))
            cancelable = false
        }
    }

    override fun getSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            configure(2, null)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Reported on every view creation, so a recreated view reports the event again.
        reportKeywordsPopupEvent("livesdk_comment_keywords_blocking_popup_see")
    }

    /**
     * Values go in before their keys in addParam. Whatever event name is passed, the same four
     * parameters are added, and first_time_see is always "1".
     */
    public fun reportKeywordsPopupEvent(eventName: String) {
        // The anchor flag is read only when there is a room; with no room, admin_type becomes
        // "anchor".
        val isAnchor = if (this.roomProvider.getValue() != null) this.anchorFlag.getValue() as Boolean else true
        val event = EventFactory.create(eventName)
        event.setup()
        event.addParam(UserService.getInstance().user().currentUserId, "user_id")
        event.addParam(if (isAnchor) "anchor" else "admin", "admin_type")
        val room = this.roomProvider.getValue() as Room?
        event.addParam(room?.id ?: 0L, "room_id")
        event.addParam("1", "first_time_see")
        event.report()
    }
}
