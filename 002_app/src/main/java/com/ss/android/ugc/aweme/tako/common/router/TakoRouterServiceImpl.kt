/*
 * Implements the tako router service. openRoute hands a ready route to TakoEnterManager.
 * openFromAweme builds a TakoEnterRoute from a feed item plus its tracking and screen parameters,
 * attaches an enter callback, sets whether the route opens through SAF, and then starts it.
 */
package com.ss.android.ugc.aweme.tako.common.router

import app.ui.FeedParam
import app.ui.OffsetCallback
import app.ui.SafCheck
import app.ui.TakoEnterManager
import app.ui.TakoEnterRoute
import app.ui.TakoEntranceHelper
import app.ui.TakoSafConfigHolder
import app.ui.TakoScreenListener
import app.ui.TakoScreenMode
import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.router.ITakoRouterService
import java.util.Collections
import kotlin.jvm.internal.AwS567S0100000_33_I1

class TakoRouterServiceImpl : ITakoRouterService {

    override fun openRoute(context: Context?, enterRoute: TakoEnterRoute?) {
        TakoEnterManager.startTakoEnter(context, enterRoute)
    }

    override fun openFromAweme(
        context: Context?,
        aweme: Aweme?,
        feedParam: FeedParam?,
        enterFrom: String?,
        creatorId: Long?,
        enterMethod: String?,
        mvId: String?,
        offsetCallback: OffsetCallback?,
        screenMode: TakoScreenMode?,
        screenListener: TakoScreenListener?,
        extraParams: Map<String, String>?,
        aiTrackParams: Map<String, String>?,
        bundleStyleMode: String?,
    ) {
        // Without a context nothing is built or started.
        if (context == null) return
        // Arguments are positional, so order matters: bundleStyleMode goes before enterMethod, and
        // a null mvId becomes a one-element list holding an empty string rather than an empty
        // list.
        val enterRoute = TakoEntranceHelper.buildEnterRoute(
            aweme,
            feedParam,
            enterFrom,
            creatorId,
            bundleStyleMode,
            enterMethod,
            Collections.singletonList(mvId ?: ""),
            null,
            offsetCallback,
            screenMode,
            screenListener,
            null,
            null,
            extraParams,
            null,
            aiTrackParams,
            null,
            null,
        )
        enterRoute.setEnterCallback(AwS567S0100000_33_I1(aweme, 600))
        // SAF opening is set only when the global SAF check and the feed-icon switch in the SAF
        // config are both on.
        enterRoute.enterParam.setOpenBySAF(SafCheck.isEnabled() && TakoSafConfigHolder.getConfig().feedIconSafEnable)
        // Starting comes last so that the callback and the SAF flag are already on the route when
        // it enters.
        enterRoute.start(context)
    }
}
