/*
 * Draws the trailing view-more entry of the recommendation list from a RecommendCallback item and
 * opens its jumpSchema on tap.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend

import common.MonitorBinder
import app.ui.RecommendCallback
import common.RichTextBinder
import common.ViewInflater
import common.ViewUtils

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

import online.lihon.tiktok.R

class ProductRecommendViewMoreCell : PowerCell<RecommendCallback>() {
    override fun onCreateItemView(parent: ViewGroup): View? {
        return ViewInflater.inflate(parent.context, R.layout.avn, parent, false)
    }

    override fun onBindItemView(item: RecommendCallback, payloads: MutableList<out Any>?) {
        itemView.findViewById<TextView>(R.id.koe)?.apply {
            // The scene goes into a string template after the fixed prefix, so a null scene
            // appears there as the text "null".
            RichTextBinder.bind(this, item.slideEntrance.displayText, "slide_entrance${item.scene}", null)
        }
        MonitorBinder.bind(itemView, { item }, {})

        // A tap with a null jumpSchema does nothing; otherwise the schema opens through an
        // ACTION_VIEW intent.
        ViewUtils.setOnClickListener({
            item.slideEntrance.jumpSchema?.let { schema ->
                itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(schema)))
            }
        }, itemView)
    }

    /**
     * Returns null when getCurrentFragment yields none. Unlike the holder's activity-scoped
     * lookup, this one uses the fragment's store, keyed by the class name.
     */
    fun getPdpViewModel(): PdpViewModel? {
        return getCurrentFragment()?.let {
            ViewModelProviders.of(it).get(PdpViewModel::class.java.name, PdpViewModel::class.java)
        }
    }
}
