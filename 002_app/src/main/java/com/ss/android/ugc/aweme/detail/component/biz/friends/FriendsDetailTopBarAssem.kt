/*
 * Builds a panel top-bar component that creates its lazy values when it is constructed and
 * subscribes a FriendsTopBarBinder to the aweme source once its view exists. The fifth and sixth
 * lazy values depend on buildFlag and stay null when it is zero or positive, so readers of those
 * fields must check for null. shouldShowMask is a standalone check on a single Aweme and uses none
 * of the component's state.
 */
package com.ss.android.ugc.aweme.detail.component.biz.friends

import android.view.View
import android.widget.LinearLayout
import app.ui.AwemeDisplayUtils
import app.ui.CommentUtils
import app.ui.FeatureFlags52
import app.ui.FriendsTopBarBinder
import app.LazyFactory
import app.LazyValue
import app.ObserverUtils
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AwS529S0100000_26_I1

public class FriendsDetailTopBarAssem : BasePanelUIComponent() {
    @JvmField
    public val lazyFirst: LazyValue

    @JvmField
    public val lazySecond: LazyValue

    @JvmField
    public val lazyThird: LazyValue

    @JvmField
    public val lazyFourth: LazyValue

    @JvmField
    public val lazySixth: LazyValue?

    @JvmField
    public val lazyFifth: LazyValue?

    @JvmField
    public val buildFlag: Int

    @JvmField
    public var feedPanelAbility: IFeedPanelPlatformAbility? = null

    @JvmField
    public var topBarLayout: LinearLayout? = null

    init {
        // buildFlag must be assigned before the lazy values because the conditional creations
        // below read it.
        this.buildFlag = FeatureFlags52.MODE
        this.lazyFirst = LazyFactory.create(
            AwS529S0100000_26_I1(this, 168)
        )
        this.lazySecond = LazyFactory.create(
            AwS529S0100000_26_I1(this, 167)
        )
        this.lazyThird = LazyFactory.create(
            AwS529S0100000_26_I1(this, 170)
        )
        this.lazyFourth = LazyFactory.create(
            AwS529S0100000_26_I1(this, 172)
        )
        // The last two lookups are only created when the flag is negative.
        this.lazyFifth = if (this.buildFlag < 0) LazyFactory.create(
            AwS529S0100000_26_I1(this, 171)
        ) else null
        val lazy6: LazyValue? = if (this.buildFlag < 0) LazyFactory.create(
            AwS529S0100000_26_I1(this, 169)
        ) else null
        this.lazySixth = lazy6
    }

    public override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Observation starts only after super.onViewCreated has run, so the binder, which is built
        // around this component, is attached to a component whose view already exists.
        ObserverUtils.observe(CommentUtils.getAwemeSource(this), this, FriendsTopBarBinder(this))
    }

    /**
     * Returns false for null; returns true when any of the cover, status or review mask checks
     * passes; otherwise true only if content classification mask info exists with showMask exactly
     * true. For example, with no cover, status or review mask and showMask == null, the result is
     * false.
     */
    public fun shouldShowMask(aweme: Aweme?): Boolean {
        val contentVideoMaskInfo: VideoMaskInfo?
        if (aweme == null) {
            return false
        }
        var showMask = false
        if (!AwemeDisplayUtils.hasCoverMask(aweme)
            && !AwemeDisplayUtils.hasStatusMask(aweme)
            && !AwemeDisplayUtils.hasReviewMask(aweme)
        ) {
            contentVideoMaskInfo = aweme.contentClassificationMaskInfo
            // Comparing with != true makes a null showMask count as false.
            if (contentVideoMaskInfo == null || contentVideoMaskInfo.showMask != true) {
                return showMask
            }
        }
        showMask = true
        return showMask
    }
}
