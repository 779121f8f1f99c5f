package com.ss.android.ugc.aweme.detail.component.biz

import X._02u2
import adapters.ClickListenerProxy
import android.view.View
import android.view.ViewGroup
import app.ui.ActionButton2
import app.ui.AbilityLocator
import app.ui.FeatureFlags52
import app.ui.FormEncoded
import app.ui.FormField
import app.ui.GetRequest2
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.Observable2
import app.ui.ProtocolRegistry
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class TrashBinBottomComponent : BasePanelComponent(), IDetailBottomProtocol {

    override fun onCreate() {
        super.onCreate()
        ProtocolRegistry.register(
            AbilityLocator.scopeOf(this),
            IDetailBottomProtocol::class.java,
            ListUtils.listOf(this)
        )
    }

    @JvmField
    var platformAbility: IFeedPanelPlatformAbility? = null

    // Negative values resolve through the lazy holder
    @JvmField
    val cacheMode: Int = FeatureFlags52.abilityCacheMode

    @JvmField
    val restoreApiLazy =
        if (cacheMode < 0)
            LazyFactory.create(AwS529S0100000_26_I1(this, 152))
        else null

    override fun onCreateView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.bnb, parent, false)
        ViewUtils.setOnClickListener(
            view.findViewById<ActionButton2>(R.id.ufv),
            ClickListenerProxy(this, 36)
        )
        return view
    }

    override fun onRecycle() {
    }

    object TrashBinRestoreApiManager {
        @JvmField
        val restoreApi =
            LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(102))


        class TrashBinUpdateResponse : BaseResponse() {
            @_02u2("log_pb")
            @JvmField
            var logPbBean: LogPbBean? = null

            @_02u2("recover_fail_items")
            @JvmField
            var recoverFailItems: List<String>? = null

            @_02u2("recover_success_items")
            @JvmField
            var recoverSuccessItems: List<String>? = null
        }


        interface TrashBinRestoreApi {
            @GetRequest2("/tiktok/activity_center/trash_bin/recover/v1/")
            @FormEncoded
            fun trashBinRestore(
                @FormField("aweme_ids") aweme_ids: String
            ): Observable2<TrashBinUpdateResponse?>?
        }

    }

    companion object {
        @JvmStatic
        fun getRemainingDays(aweme: Aweme): Long = 30 - aweme.trashBinRemainingTime / 1000 / 24 / 3600

    }
}
