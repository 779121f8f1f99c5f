/*
 * Shows the place's favourite count in a stub-found text view and keeps that count in step with
 * the collect state. The server count and collected flag are captured once in onViewCreated as a
 * baseline. Later collect-status changes arrive through the ability this assem registers in
 * onParentSet, and they are shown as that baseline plus or minus one. onDetailResponse redraws the
 * raw server count. Every path ends in showFavoriteCount, which toggles visibility and writes the
 * formatted text.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import android.view.View
import android.widget.TextView
import app.ui.Ability
import app.ui.AbilityProvider
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import app.ui.DefaultVMStore
import app.ui.DiggCountFormatter
import app.ui.LinqExtentions
import app.ui.StringResolver
import app.ui.UIUtils
import app.ui.ViewVisibility
import app.ui.defaultVMScope
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailContainerViewModel
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import online.lihon.tiktok.R

public class PoiDetailFavoriteDescAssem : PoiDetailBaseUiSlotComponent<Any>(), IPoiCollectStatusAbility, AbilityProvider {
    /**
     * Holds the server-reported count and collected flag as seen at view creation.
     * setCollectStatus computes the display relative to these values, so repeated toggles never
     * add up or drift.
     */
    private var realFavoriteCount: Long = 0L
    private var isCollected: Boolean = false
    private val poiDetailHeaderVm: PoiDetailInfoViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveHost(this, PoiDetailInfoViewModel::class),
        DefaultVMStore,
        defaultVMScope,
        { PoiDetailInfoViewModel::class.java.name },
        { true },
        null,
        true
    )
    private val poiDetailContainerVm: PoiDetailContainerViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveHost(this, PoiDetailContainerViewModel::class),
        DefaultVMStore,
        defaultVMScope,
        { PoiDetailContainerViewModel::class.java.name },
        { true },
        null,
        true
    )
    private val favoriteDescView: Lazy<TextView> = UIUtils.contentViewWithStubFind(this, 2131437165)

    fun showFavoriteCount(favoriteCount: Long) {
        // A zero or negative count hides the view. The text is still written, so it is ready if a
        // later call shows the view again.
        if (favoriteCount <= 0L) {
            ViewVisibility.hide(favoriteDescView.value)
        } else if (favoriteDescView.value.visibility != View.VISIBLE) {
            ViewVisibility.show(favoriteDescView.value)
        }
        // The placeholder becomes %s so String.format accepts the formatted count as text. A %d
        // placeholder only takes integral arguments.
        val favoriteTextContent = StringResolver.getString(2131846031).replace("%d", "%s", false)
        favoriteDescView.value.text = String.format(favoriteTextContent, DiggCountFormatter.formatDiggDetail(favoriteCount))
    }

    override fun setCollectStatus(poiId: String?, collected: Boolean) {
        if (poiId != null) {
            // Events with no id, or for a different place than the header view model's poiId, are
            // ignored.
            if (poiId == poiDetailHeaderVm.poiId) {
                // Example with a baseline of 10 that was already saved: uncollecting shows 9 and
                // collecting again shows 10. With a baseline of 10 that was not saved, collecting
                // shows 11 and uncollecting shows 10.
                if (!collected) {
                    if (isCollected) {
                        showFavoriteCount(realFavoriteCount - 1L)
                    } else {
                        showFavoriteCount(realFavoriteCount)
                    }
                } else if (isCollected) {
                    showFavoriteCount(realFavoriteCount)
                } else {
                    showFavoriteCount(realFavoriteCount + 1L)
                }
            }
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        // Registering lets other components reach this assem through provideAbility and call
        // setCollectStatus on it.
        AssemUtils.registerAbilityProvider(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val response = getDetailResponse()
        if (response != null) {
            // A missing count is treated as 0, which also hides the view. A null response leaves
            // both baseline fields at their defaults and shows nothing.
            realFavoriteCount = response.realFavoriteCnt ?: 0L
            isCollected = LinqExtentions.isTrue(response.isCollected)
            showFavoriteCount(response.realFavoriteCnt ?: 0L)
        }
    }

    override fun provideAbility(abilityType: String): Ability? {
        // Only the ability key with this hash code is served by this assem.
        if (abilityType.hashCode() != 744514706) {
            return null
        }
        return this
    }

    override fun onDetailResponse(response: PoiListApi.PoiDetailResponse) {
        // Only the displayed text changes here, and the baseline fields keep their values. A null
        // count leaves the current text as it is.
        val realFavoriteCnt = response.realFavoriteCnt
        if (realFavoriteCnt != null) {
            showFavoriteCount(realFavoriteCnt)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.poi_detail_favorite_desc
    }
}
