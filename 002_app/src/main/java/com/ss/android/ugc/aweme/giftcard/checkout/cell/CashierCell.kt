/*
 * Builds a checkout list cell whose view comes from a cashier ability found through the hosting
 * fragment. The lookup mode is read once when the cell is built. A negative mode resolves the
 * ability through a lazy value; any other mode caches it in a field. If no ability is found, item
 * creation falls back to a blank View.
 */
package com.ss.android.ugc.aweme.giftcard.checkout.cell

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutVM
import com.ss.android.ugc.aweme.giftcard.checkout.IGiftCardCheckoutCashierAbility
import app.ui.AbilityLocator
import app.ui.AbsCheckoutCashierAbility
import app.ui.AssemConfig
import app.ui.AttrResolver
import app.ui.FragmentUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem
import online.lihon.tiktok.R

class CashierCell : PowerCell<ListItem>() {
    private val vm: GiftCardCheckoutVM by assemViewModel()
    private var cashierAbility: AbsCheckoutCashierAbility? = null
    private val abilityLookupMode: Int = AssemConfig.abilityLookupMode

    // Only created when the lookup mode is negative; otherwise the ability is cached in cashierAbility.
    private val lazyAbility: LazyValue<AbsCheckoutCashierAbility?>? =
        if (abilityLookupMode < 0) LazyFactory.of {
            currentFragment?.let { fragment ->
                AbilityLocator.find(
                    FragmentUtils.asAbilityOwner(fragment, null),
                    IGiftCardCheckoutCashierAbility::class.java,
                    null
                )?.provideCashier()
            }
        } else null

    /**
     * In the caching mode a null lookup result is stored too, so each later call tries the lookup
     * again until one returns an ability.
     */
    fun getCashierAbility(): AbsCheckoutCashierAbility? {
        if (abilityLookupMode < 0) {
            // The not-null assertion holds because lazyAbility is built exactly when the mode is
            // negative.
            return lazyAbility!!.getValue()
        }
        return cashierAbility
            ?: currentFragment?.let { fragment ->
                AbilityLocator.find(
                    FragmentUtils.asAbilityOwner(fragment, null),
                    IGiftCardCheckoutCashierAbility::class.java,
                    null
                )?.provideCashier()
            }.also { cashierAbility = it }
    }

    override fun onBindItemView(item: ListItem) {
        // A cell without a context skips binding.
        context ?: return
        getCashierAbility()?.setInteractive(itemView, null)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = getCashierAbility()?.createSheet(parent)
            ?: View(parent.context)
        // The background colour is applied only when the theme attribute resolves, whether the
        // view is the ability's sheet or the fallback.
        AttrResolver.resolveColor(R.attr.bx, parent.context)?.let { view.setBackgroundColor(it) }
        return view
    }
}
