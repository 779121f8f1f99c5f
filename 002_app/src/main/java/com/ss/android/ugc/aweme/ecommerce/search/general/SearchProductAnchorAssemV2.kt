/*
 * A variant that always builds a SearchAnchorCard, with no experiment gate, and registers the V2
 * playback listener. It looks up the container without caching it, so findAnchorContainer does its
 * own lookup later in the inherited onBind.
 */
package com.ss.android.ugc.aweme.ecommerce.search.general

import common.AbilityLocator
import common.ProductAnchorV2PlaybackListener
import common.SearchAnchorCard

import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Player.PlayerControlAbility

import online.lihon.tiktok.R

class SearchProductAnchorAssemV2 : SearchProductAnchorAssem() {

    override fun onViewCreated(view: View) {
        val feedProvider = { feedItem }
        val group: ViewGroup? = view.findViewById(R.id.sy3)
        if (group != null) {
            val card = SearchAnchorCard(view.context, feedProvider, 6)
            // Set only when the container exists; otherwise productView stays null and onBind
            // hides products.
            this.productView = card
            group.addView(card)
        }
        val host = AbilityLocator.host(this)
        AbilityLocator.get(host, PlayerControlAbility::class.java).addPlaybackListener(
            ProductAnchorV2PlaybackListener(this)
        )
    }
}
