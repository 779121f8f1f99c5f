/*
 * Shows the BlockWordsView for managing blocked comment keywords inside a LiveSheetFragment. YS
 * inflates the layout, ZS builds a config with a title and an optional tab, and onViewCreated sets
 * up the view and then registers an add-success callback. With a Room the setup gets the room
 * owner's secUid, the room id and the provided owner flag; without one it gets the current user's
 * secUid, room id 0 and owner true. The last setup argument is true here, and no keyboard observer
 * is registered.
 */
package com.bytedance.android.livesdk.adminsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.BlockWordsView
import app.ui.LazyFactory2
import app.ui.ResourceUtils
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS520S0100000_17_I1
import online.lihon.tiktok.R

/**
 * 弹幕屏蔽词管理 Sheet
 */
class LiveCommentBlockKeywordsFragmentSheet : LiveSheetFragment() {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4ICHELIOSE0ZgklPyoQJyghLCEnCikjKiQYLTw7Jj03OwM+KCg+LSs4Gic2LTE="
    }

    @JvmField
    var blockWordsView: BlockWordsView? = null

    /** Room信息提供者，用于获取主播ID和房间号 */
    val roomProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 119))

    /** Owner标记提供者 */
    val ownerFlagProvider = LazyFactory2.lazy(AwS520S0100000_17_I1(this, 117))

    override fun YS(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ViewUtils.inflate(inflater, R.layout.gio, container, false)
        return view
    }

    override fun ZS(): app.ui.SheetConfig4 {
        val config = app.ui.SheetConfig4()
        config.setTitle(ResourceUtils.getText(2131843971))

        // 添加 Tab
        val tabs = ArrayList<app.ui.SheetTab>()
        val tab = KS()
        // A null tab is left out, leaving an empty list.
        if (tab != null) {
            tabs.add(tab)
        }
        config.tabs = tabs

        return config
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so getBlockWordsView searches the next view instead of returning one from the
        // destroyed view.
        blockWordsView = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        getActivity()
        return inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取 secUid、房间ID和用户权限
        val blockWordsSearchView = getBlockWordsView()
        // The view is fetched once before branching; the !! calls below throw if R.id.c_1 is
        // absent.
        if (roomProvider.value != null) {
            // 模式1：主播模式 - 使用主播的 secuid
            val isOwner = ownerFlagProvider.value as Boolean
            blockWordsSearchView!!.setup(
                (roomProvider.value as Room?)?.owner?.secUid ?: "",
                (roomProvider.value as Room?)?.id ?: 0L,
                "live_take_detail",
                isOwner,
                true
            )
        } else {
            // 模式2：管理员模式 - 使用管理员自己的 secuid
            val userService = UserService.getInstance()
            val currentUser = userService.user()?.currentUser
            val userSecuid = currentUser?.secUid ?: ""
            // Without a Room the current user's secUid is passed with room id 0 and the owner flag
            // true.
            blockWordsSearchView!!.setup(
                userSecuid,
                0L,
                "live_take_detail",
                true,
                true
            )
        }

        // 设置添加成功后的回调
        getBlockWordsView()!!.setOnAddSuccessCallback(AwS520S0100000_17_I1(this, 118))
    }

    /**
     * Caches the lookup per view and returns null before the view exists; the add-success callback
     * in onViewCreated is registered through it after setup in both branches.
     */
    fun getBlockWordsView(): BlockWordsView? {
        if (blockWordsView == null) {
            blockWordsView = getView()?.findViewById<BlockWordsView?>(R.id.c_1)
        }
        return blockWordsView
    }
}
