/*
 * Binds the bulletin board header on the profile page: the board alias text and the subscribe
 * button's selected state, both taken from the shared BulletinProfileViewModel. When the view is
 * created, a BoardInfoKey result fills in the alias and records boardId, and BoardSubscribeKey
 * emissions toggle the button. A tap on the button logs a click event tagged with whatever boardId
 * was last received.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.profile

import android.view.View
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemHostProvider
import app.ui.AssemViewModelLazy
import app.ui.BoardInfoKey
import app.ui.BoardParamKey
import app.ui.BoardSubscribeKey
import app.ui.BulletinEventTracker
import app.ui.ClassRefs
import app.ui.ClickHelper
import app.ui.LazyValue
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelScopeConfig
import app.ui.ViewModelStoreResolver
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

class BulletinBoardProfileInfoAssem : UIContentAssem() {

    /**
     * Stays 0 until the first successful BoardInfoKey result arrives, so a tap before then logs
     * "0".
     */
    var boardId: Long = 0

    val bulletinParams = AssemArgsProvider<BoardParamKey>(
        checkSupervisorPrepared(),
        AssemConfig(this, BoardParamKey::class.java, "bulletin_board_param")
    )
    val viewModelLazy: AssemViewModelLazy<*>

    // Lazily resolves the shared BulletinProfileViewModel for this assem
    init {
        val viewModelClass = ClassRefs.of(BulletinProfileViewModel::class.java)
        val scopeConfig = ViewModelScopeConfig(this, true, true)
        val hostProvider = AssemHostProvider(this)
        viewModelLazy = AssemViewModelLazy(
            viewModelClass,
            { BulletinProfileViewModel::class.java.name },
            ViewModelFactory(),
            ViewModelOwnerProvider.ownerOf(this),
            ViewModelStoreResolver.storeOf(this),
            { it },
            { this@BulletinBoardProfileInfoAssem as AssemHost },
            scopeConfig,
            hostProvider
        )
    }

    /**
     * Only a successful board-info result is handled here. It stores boardId and sets the alias
     * text, and other async outcomes leave the text as it is. The views are looked up by id inside
     * each callback, not cached in fields.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        ((viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel).asyncSubscribe(
            BoardInfoKey.INSTANCE,
            this,
            onSuccess = { boardInfo ->
                boardId = boardInfo.boardId
                view.findViewById<TuxTextView>(R.id.da6)?.text = boardInfo.alias
            }
        )

        // isSelected is true only when the emitted value is exactly true. null and false both
        // clear it.
        SubscribeHelper.subscribe(
            this,
            (viewModelLazy as LazyValue<*>).value as BulletinProfileViewModel,
            BoardSubscribeKey.INSTANCE,
            null,
            { subscribed ->
                view.findViewById<TuxTextView>(R.id.dab)?.isSelected = subscribed == true
            },
            6
        )

        // Same button as the one the subscription styles. If it is missing from the layout, no
        // click listener is set.
        val subscribeButton = view.findViewById<TuxTextView>(R.id.dab)
        if (subscribeButton != null) {
            ClickHelper.setTouchClickListener(subscribeButton, View.OnClickListener {
                // Only logs the click with the current boardId. Nothing in this handler changes
                // the subscription state.
                BulletinEventTracker.logClick(
                    "bulletin_board_detail_page",
                    "click",
                    "subscribe",
                    boardId.toString()
                )
            })
        }
    }
}
