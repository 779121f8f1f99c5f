/*
 * Displays one favorite place in the power list: onCreateItemView inflates the row and sets its
 * icon, onBindItemView fills in the title and subtitle, and onItemViewCreated finds the hosting
 * fragment through findHostFragment and reads its page parameters from SourceRegistry. The cell
 * shares NearbyFavoriteListViewModel through assemVM, and row clicks go to CellClickListener.
 */
package com.ss.android.ugc.aweme.favorite.assem

import common.FavoriteCellDelegate
import common.FavoritePlaceItem
import common.FragmentSources
import app.ui.SourceRegistry
import app.ui.TuxIconParams
import common.ViewCallbacks
import common.ViewDelegates
import common.ViewHelper
import common.assemVM

import lambdas.CellClickListener

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteListViewModel
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteMobParams
import com.ss.android.ugc.aweme.favorite.NearbyFavoritePageParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService

import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

class NearbyFavoriteListCell : PowerCell<FavoritePlaceItem>() {

    var pageParams: NearbyFavoritePageParams? = null
    lateinit var titleView: TuxTextView
    lateinit var subtitleView: TuxTextView
    val vm: NearbyFavoriteListViewModel by assemVM()

    /**
     * Views are reused, so every branch sets the subtitle's visibility. The subtitle shows only
     * when it is non-null and differs from the title. For example, title "Cafe" with subtitle
     * "Cafe" hides it, and a null subtitle hides it too. A null title leaves the text from the
     * previous binding in place.
     */
    override fun onBindItemView(item: FavoritePlaceItem) {
        super.onBindItemView(item)
        item.title?.let { t -> titleView.text = t }
        val subtitle = item.subtitle
        if (subtitle != null) {
            if (subtitle != item.title) {
                subtitleView.text = subtitle
                ViewHelper.updateVisibility(subtitleView, View.VISIBLE)
                return
            }
            ViewHelper.updateVisibility(subtitleView, View.GONE)
            return
        }
        ViewHelper.updateVisibility(subtitleView, View.GONE)
    }

    /**
     * titleView and subtitleView are lateinit and are assigned here, so binding depends on this
     * running first.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewHelper.getLayoutInflater(parent.context)
        val view = ViewHelper.inflate(inflater, R.layout.dxv, parent, false)
        titleView = view.findViewById(R.id.sbl)
        subtitleView = view.findViewById(R.id.sbj)
        // The icon view may be missing from the layout, and then no icon is set. When present, its
        // resource comes from the POI service, which is cast to IPoiAnchorService.
        view.findViewById<TuxIconView>(R.id.m98)?.let { iconView: TuxIconView ->
            val icon = TuxIconParams()
            icon.iconRes = (ServiceManager.get().getService(
                IPoiService::class.java
            ) as IPoiAnchorService).getIconResByABExp(false)
            icon.iconAttr = R.attr.a2a
            iconView.setTuxIcon(icon)
        }
        ViewHelper.setOnClick(CellClickListener(this, 17), view)
        return view
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        findHostFragment(parent)?.let {
            SourceRegistry.find(
                FragmentSources.owner(it, null), "source_default_key", NearbyFavoriteMobParams::class.java, null
            )?.source
        }
        // pageParams stays null when no BaseFragment is found up the owner chain or when no
        // NearbyFavoritePageParams source is registered for it.
        pageParams = findHostFragment(parent)?.let {
            SourceRegistry.find(
                FragmentSources.owner(it, null), "source_default_key", NearbyFavoritePageParams::class.java, null
            )?.source as NearbyFavoritePageParams?
        }
        ViewCallbacks.register(itemView, AwS559S0100000_25_I1(this, 82))
        ViewDelegates.attach(itemView, FavoriteCellDelegate(this))
    }

    companion object {
        // Walks up the owner chain until the hosting fragment is found
        @JvmStatic
        fun findHostFragment(some: LifecycleOwner?): Fragment? {
            // The search follows parent links through UIAssem, ReusedAssem and PowerCell owners
            // and stops at the first BaseFragment. Any other type, or null, ends it with null.
            return when (some) {
                is BaseFragment -> some
                is UIAssem -> findHostFragment(some.parent)
                is ReusedAssem -> findHostFragment(some.parent)
                is PowerCell<*> -> findHostFragment(some.parent)
                else -> null
            }
        }
    }
}
