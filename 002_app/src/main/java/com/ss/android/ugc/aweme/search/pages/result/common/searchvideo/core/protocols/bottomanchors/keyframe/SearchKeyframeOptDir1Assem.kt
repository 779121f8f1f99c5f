/*
 * Slot assem for the first key-frame anchor layout: a reveal group with prev and next arrows, plus
 * a select icon. Card data arrives through onBind into its own SearchVideoKeyFrameViewModel. At
 * view creation it hands that VM the holder VM's DI container, tilts the arrows, binds the reveal
 * click through the holder ability and subscribes to KeyFrameDir1StateProperty. Each state
 * emission then sets partial alpha on the icons.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe

import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.ArrowIconView
import app.ui.AssemBindable
import app.ui.AssemItem
import app.ui.CardBindData
import app.ui.ClickHandlerEntry
import app.ui.DpConverter
import app.ui.KeyFrameDir1StateProperty
import app.ui.SubscribeHelper
import app.ui.ViewAlphaUtils
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoHolderVM
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoKeyFrameViewModel
import online.lihon.tiktok.R

internal class SearchKeyframeOptDir1Assem : ReusedUISlotAssem<SearchKeyframeOptDir1Assem>(), AssemBindable {
    /**
     * Used only when abilityLookupMode is zero or positive; a failed lookup leaves null here, so
     * the next read of holderAbility tries again.
     */
    var cachedHolderAbility: ISearchVideoHolderAbility? = null
    val abilityLookupMode: Int = AbilityLookupConfig.mode
    private val searchVideoHolderVM by assemViewModel(SearchVideoHolderVM::class)
    private val keyFrameVM by assemViewModel(SearchVideoKeyFrameViewModel::class) {
        SearchVideoKeyFrameViewModel()
    }
    /**
     * Built only for a negative mode, which is also the only case where holderAbility dereferences
     * it with !!, so both checks must keep the same condition; runCatching turns a lookup
     * exception into null.
     */
    val holderAbilityLazy: Lazy<ISearchVideoHolderAbility?>? = if (abilityLookupMode < 0) {
        lazy {
            runCatching {
                AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchVideoHolderAbility::class.java, null)
            }.getOrNull()
        }
    } else {
        null
    }

    // A negative lookup mode resolves through the lazy; otherwise the ability is looked up once and cached
    val holderAbility: ISearchVideoHolderAbility?
        get() {
            if (abilityLookupMode < 0) {
                return holderAbilityLazy!!.value
            }
            var ability = cachedHolderAbility
            if (ability == null) {
                val scope = AbilityLocator.scopeOf(this)
                ability = runCatching {
                    AbilityLocator.find(scope, ISearchVideoHolderAbility::class.java, null)
                }.getOrNull()
                cachedHolderAbility = ability
            }
            return ability
        }

    override fun dr(): Int = R.layout.d4n

    override fun onRecycle() {

    }

    override fun onPreBind(data: Any?) {

    }

    override fun isBindable(data: Any?): Boolean {
        return true
    }

    /**
     * Payload updates are handled as a full rebind, passing the AssemItem itself as data.
     */
    override fun onPayloadBind(item: AssemItem, payloads: List<Any?>) {
        onBind(item)
    }

    /**
     * Data must be a CardBindData; any other type makes the cast throw ClassCastException.
     */
    override fun onBind(data: Any?) {
        keyFrameVM.bindCardData(data as CardBindData)
    }

    override fun onViewCreated(view: View) {
        // Gives the key-frame VM the holder VM's DI container, so both read from one container.
        keyFrameVM.diContainer = searchVideoHolderVM.diContainer
        val vgReveal = view.findViewById<View>(R.id.bu7)
        val iconSelect = view.findViewById<TuxIconView>(R.id.lzi)
        val iconNext = view.findViewById<ArrowIconView>(R.id.mlb)
        val iconPrev = view.findViewById<ArrowIconView>(R.id.mlc)
        // The arrows tilt 4 degrees in opposite directions, with signs swapped for right-to-left:
        // left-to-right gives prev 4f and next -4f, right-to-left gives prev -4f and next 4f.
        val isRtl = LJJIZ().layoutDirection == View.LAYOUT_DIRECTION_RTL
        val iconPrevRotation = if (isRtl) -4f else 4f
        iconPrev.rotation = iconPrevRotation
        val iconNextRotation = if (isRtl) 4f else -4f
        iconNext.rotation = iconNextRotation
        ViewAlphaUtils.rippleSelfView(vgReveal, radius = DpConverter.dp(6))
        // Without a holder ability no handler is bound; the entry's callback re-dispatches as a
        // click on vgReveal itself.
        holderAbility?.bindClickHandler(
            vgReveal,
            ClickHandlerEntry(2, null) {
                vgReveal.performClick()
            }
        )

        SubscribeHelper.subscribeWithReceiver(
            subscriber = this,
            hostVM = keyFrameVM,
            property = KeyFrameDir1StateProperty
        ) {
            // A null state skips the update and leaves the previous alpha in place.
            val points = it ?: return@subscribeWithReceiver
            val numRight = points.numRight
            val keyMomentsList = points.keyList
            val keyMomentsListLen = keyMomentsList.size
            val hasRevealGroup = true
            // Partial when numRight is outside 1..list size: with 3 key moments, numRight 0 or 4
            // gives true and 2 gives false. The reveal group and both arrows always get partial =
            // true.
            val hasSelectGroup =  numRight !in 1..keyMomentsListLen
            ViewAlphaUtils.setPartialAlpha(iconSelect, partial = hasSelectGroup)
            ViewAlphaUtils.setPartialAlpha(
                vgReveal,
                iconNext,
                iconPrev,
                partial = hasRevealGroup
            )
        }
    }

    override fun unBind() {

    }
}
