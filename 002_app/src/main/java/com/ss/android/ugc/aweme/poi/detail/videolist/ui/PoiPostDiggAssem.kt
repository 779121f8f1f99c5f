/*
 * Shows a video list item's like button and digg count, and routes clicks on its view.
 * onViewCreated finds the views and builds an InteractionHelper from the board-provided hierarchy
 * and the fragment's ability host. Each bind then passes the item's aweme to that helper and
 * refreshes the like state and the count.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import app.ui.AssemBindable
import app.ui.AssemLazyValue
import app.ui.BoardParamKey
import app.ui.DiggUpdate
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.InteractionHelper
import app.ui.LikeButton
import app.ui.PostDiggHierarchy
import app.ui.PowerItemHolder
import app.ui.PoiVideoListItemData
import app.ui.ScoreFormatter
import app.ui.ViewUtils
import app.ui.click.AbS64S0100000_25_I1
import kotlin.jvm.internal.AwS620S0100000_25_I1

import android.view.View
import android.widget.LinearLayout

import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme

import online.lihon.tiktok.R

class PoiPostDiggAssem : ReusedUIContentAssem<PoiPostDiggAssem>(), AssemBindable {
    var interactionHelper: InteractionHelper? = null
    var diggContainer: LinearLayout? = null
    var likeButton: LikeButton? = null
    var diggCountText: TuxTextView? = null

    /**
     * Resolved from the board under the key "PoiPostDiggHierarchyData". If nothing is found, the
     * helper gets a null hierarchy.
     */
    val hierarchyDataHolder = AssemLazyValue<PostDiggHierarchy>(
        checkSupervisorPrepared(),
        BoardParamKey(this, PostDiggHierarchy::class.java, "PoiPostDiggHierarchyData")
    )

    override fun onViewRecycled() {}

    override fun onPreBind(data: Any?) {}

    override fun shouldBind(data: Any?): Boolean = true

    override fun onBind(data: Any) {
        val d = data as PoiVideoListItemData
        interactionHelper?.bind(d.aweme)
        updateDiggState(d.aweme)
    }

    override fun unBind() {}

    /**
     * The full onBind always runs first. A DiggUpdate as the first payload then binds the helper
     * and refreshes the like state a second time.
     */
    override fun bindPayloads(item: PowerItemHolder<*>?, payloads: MutableList<Any>?) {
        val d = item as PoiVideoListItemData
        onBind(d)
        if (!payloads.isNullOrEmpty()) {
            if (ListProtector.get(payloads, 0) is DiggUpdate) {
                interactionHelper?.bind(d.aweme)
                updateDiggState(d.aweme)
            }
        }
    }

    override fun onViewCreated(view: View) {
        diggContainer = view.findViewById(R.id.s2z)
        likeButton = view.findViewById(R.id.s39)
        diggCountText = view.findViewById(R.id.s3_)

        val hierarchyData = hierarchyDataHolder.value as PostDiggHierarchy?
        val fragment = FragmentFinder.findFragment(this)
        // The helper is created once per view. Before onViewCreated it is null, and the binds skip
        // it.
        interactionHelper = InteractionHelper(
            "poi_detail",
            context,
            hierarchyData?.hierarchy,
            fragment?.let { FragmentUtils.getAbilityHost(it, null) },
            AwS620S0100000_25_I1(this, 15)
        )

        ViewUtils.bindClickListener(AbS64S0100000_25_I1(this, 16, 42), view)
    }

    // Shows the like state and the digg count, hiding the count when it is zero or unknown
    fun updateDiggState(aweme: Aweme?) {
        if (aweme == null) return
        likeButton?.isSelected = aweme.isLike
        // Null statistics count as 0, which hides the count. For example, a diggCount of 0 hides
        // the text, while any positive count is shown through ScoreFormatter.
        val count = aweme.statistics?.diggCount ?: 0L
        if (count > 0) {
            diggCountText?.visibility = View.VISIBLE
            diggCountText?.text = ScoreFormatter.format(count)
        } else {
            diggCountText?.visibility = View.GONE
        }
    }
}
