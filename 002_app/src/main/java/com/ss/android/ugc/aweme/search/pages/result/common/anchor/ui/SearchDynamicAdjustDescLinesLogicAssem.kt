/*
 * Decides whether the card's search_desc line count should change, based on what the card's other
 * elements report. onPrepare creates a fresh deferred result and a TrackerSession over the
 * DescType set held by DescHolder. Sibling elements call track(), and once every expected type has
 * reported, the session callback completes the deferred with the decision and the current
 * maxLines. The assem registers itself as IAdjustAbility in SearchCardScope so siblings can reach
 * track, adjustMaxLines and result. track calls made before any onPrepare are ignored because no
 * session exists yet.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui

import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.DeferredFactory
import app.ui.DeferredValueApi
import app.ui.DescHolder
import app.ui.DescTrackValue
import app.ui.DescType
import app.ui.StringBuilderUtils
import app.ui.TrackValue
import app.ui.TrackerSession
import app.ui.ViewHolder2
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.parser.SearchCardScope
import online.lihon.tiktok.R

class SearchDynamicAdjustDescLinesLogicAssem : ReusedUIContentAssem<SearchDynamicAdjustDescLinesLogicAssem>(), AssemBindable,
    IAdjustAbility {
    /**
     * Stays null when DescHolder or its types are null. track is then a no-op and the result never
     * completes.
     */
    private var tracker: TrackerSession? = null
    private val descView by lazy<AppCompatTextView?> { getView4().findViewById<AppCompatTextView>(R.id.search_desc) }

    /**
     * Replaced on every onPrepare, so a reader must fetch result again after each prepare.
     */
    private var resultDeferred: DeferredValueApi<Pair<Boolean, Int>>? = null

    override val result: DeferredValueApi<Pair<Boolean, Int>>?
        get() = resultDeferred

    private val descHolder = ViewModelLazy<DescHolder>(checkSupervisorPrepared(), ViewModelFactory(this, DescHolder::class.java, null))

    override fun onInit() {

    }

    override fun onPrepare(data: Any) {
        resultDeferred = DeferredFactory.create()
        // The callback reads resultDeferred and maxLines when it fires, not when it is created;
        // maxLines falls back to 0 without a desc view.
        tracker = descHolder.value?.types?.let { types ->
            TrackerSession(types) { shouldAdjust: Boolean ->
                resultDeferred?.complete(Pair(shouldAdjust, descView?.maxLines ?: 0))
            }
        }
        // Debug trace message; the built text is not used further.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("========= start track [")
                .append(descHolder.value?.types?.joinToString()).append("], for ")
                .append(tracker?.hashCode()).append(" ===========")
        )
    }

    override fun accepts(t: Any?): Boolean {
        return true
    }

    override fun bindWithPayloads(holder: ViewHolder2, payloads: MutableList<*>) {
        onBind(holder)
    }

    /**
     * Returns true only when the line count actually changed. For example, with maxLines at 2,
     * adjustMaxLines(2) returns false and adjustMaxLines(3) returns true.
     */
    override fun adjustMaxLines(maxLine: Int): Boolean {
        if (descView == null) {
            return false
        }
        if (descView?.maxLines == maxLine) {
            return false
        }
        descView?.maxLines = maxLine
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("adjust max line: ").append(maxLine).append(", for ").append(descView?.text)
        )
        return true
    }

    /**
     * Resets to 2 lines on every bind so an adjustment made for a previous item does not carry
     * over.
     */
    override fun onBind(item: Any) {
        descView?.apply {
            maxLines = 2
        }
    }

    override fun onViewCreated(view: View) {
        // Registration is what lets sibling assems in the same SearchCardScope look this object up
        // as IAdjustAbility.
        AbilityLocator.register(this, SearchCardScope::class.java, this, IAdjustAbility::class.java, null, null)
    }

    override fun track(type: DescType, trackValue: TrackValue) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("Track(").append(type).append(", ").append(trackValue).append(") for ")
                .append(tracker?.hashCode())
        )
        // A repeated report of the same type overwrites the earlier value, and once the set is
        // complete each further call reruns the decision.
        tracker?.let { session ->
            session.tracked[type] = trackValue
            // Decide only once every expected type has reported.
            if (session.tracked.keys == session.types) {
                (session.tracked[DescType.DESC] as? DescTrackValue)?.apply {
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append(session.tracked.entries.joinToString { "${it.key}=${it.value}" })
                            .append(", for ").append(session.hashCode())
                            .append(", desc: ").append(desc)
                    )
                    // The result is true if any non-DESC value is non-null and not a
                    // DescTrackValue, but a DESC count below 2 forces false. For example, count 1
                    // gives false, while count 3 with one such value gives true.
                    val result = session.tracked.values.any { it !is DescTrackValue && it != null }
                    session.callback(if (count < 2) false else result)
                }
            }
        }
    }

    override fun unBind() {

    }
}
