/*
 * Provides a slot component that exposes its content view as the ABRoll progress button. Once
 * parented, it registers itself as ABRollButtonAbility on the host from hostLazy, and before
 * destruction it unregisters from that same host. getAbRollProgressButton finds the button by
 * casting the inflated content view and caches it in progressButton.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.abroll

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemButtonHelper
import app.ui.ComponentInitializer
import app.ui.FeatureFlags9
import app.ui.LazyFactory
import app.ui.LazyImpl
import app.ui.LazyValue
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import kotlin.jvm.internal.AwS529S0100000_26_I1
import online.lihon.tiktok.R

class ABRollButtonComponent : BaseCellSlotComponent(), ABRollButtonAbility {
    /**
     * A negative mode makes getAbRollProgressButton read buttonLazy instead of the progressButton
     * cache.
     */
    val flagValue: Int = FeatureFlags9.mode
    val hostLazy: LazyImpl<AbilityHost?> = ComponentInitializer.lazyInit(AwS529S0100000_26_I1(this, 978))
    val buttonLazy: LazyValue<StoryAbRollProgressButton?>? = if (flagValue < 0) {
        LazyFactory.of(AwS529S0100000_26_I1(this, 980))
    } else null

    var progressButton: StoryAbRollProgressButton? = null

    override fun onPrepare() {
    }

    override fun bindContent() {
    }

    /**
     * Availability depends only on slotConfig.enabled, not on the item params.
     */
    override fun isAvailable(params: VideoItemParams): Boolean = slotConfig.enabled

    override fun getLayoutId(): Int {
        return R.layout.fhg
    }

    override fun onBind(data: Any?) {
    }

    override fun onParentSet() {
        super.onParentSet()
        // If the host resolves to null, the component is never registered, so other code cannot
        // find this ability.
        this.hostLazy.getValue()?.let { AbilityLocator.register(
            it,
            this,
            ABRollButtonAbility::class.java,
            null,
            null as String?
        ) }
    }

    override fun onBeforeDestroy() {
        val host = this.hostLazy.getValue()
        if (host != null) {
            // Undoes the registration made in onParentSet, using the same host.
            AbilityLocator.unregister(host, ABRollButtonAbility::class.java, null as String?)
        }
    }

    override fun getAbRollProgressButton(): StoryAbRollProgressButton? {
        // Before the content exists, this returns null without caching, so a later call can still
        // find the button.
        if (!isContentCreated()) return null
        if (flagValue < 0) {
            return this.buttonLazy!!.getValue()
        }
        var btn: StoryAbRollProgressButton? = this.progressButton
        if (btn == null) {
            val v = this.getContentView()
            // A content view of another type yields null, which is stored, so the next call checks
            // again.
            btn = if (v is StoryAbRollProgressButton) v else null
            this.progressButton = btn
        }
        return btn
    }

    override fun inflateContent() {
        // The superclass inflation is handed to the helper as a block, together with the button
        // key and flag.
        AssemButtonHelper.inflate(
            this,
            "story_ab_roll_button",
            true
        ) { super.inflateContent() }
    }
}
