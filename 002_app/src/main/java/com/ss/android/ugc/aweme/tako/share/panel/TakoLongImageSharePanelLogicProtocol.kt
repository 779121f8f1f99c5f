/*
 * Sets up a share panel for long-image sharing. initConfig first applies the base settings, then,
 * only when featureEnabledCache is a TakoLongImageSharePackage, hides the header and channel list,
 * shows an action bar wired to that package, and installs a LongImageShareCallback. createDelegate
 * applies the same type check to choose between LongImageShareDelegate and
 * EmptyLongImageShareDelegate.
 */
package com.ss.android.ugc.aweme.tako.share.panel

import app.ui.EmptyLongImageShareDelegate
import app.ui.LongImageShareCallback
import app.ui.LongImageShareDelegate
import app.ui.ShareActionHolder
import app.ui.SharePanelConfig2
import app.ui.SharePanelDelegate
import android.view.View
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.aweme.share.config.TTSharePanelLogicProtocol

class TakoLongImageSharePanelLogicProtocol(bsp: BaseSharePackage) : TTSharePanelLogicProtocol(bsp) {
    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun initConfig(config: SharePanelConfig2) {
        super.initConfig(config)
        // For any other package type the method returns early, so the base settings from
        // super.initConfig stay as they are.
        featureEnabledCache.let {
            if (it !is TakoLongImageSharePackage) {
                return
            }
            it.run {
                config.showHeader = false
                config.showChannelList = false
                val actionHolder: ShareActionHolder = ShareActionHolder()
                // Inside run, this is the package, so action-bar clicks go to the package's own
                // shareByAction.
                actionHolder.clickListener = this::shareByAction
                config.actionHolder = actionHolder
                config.showActionBar = true
                // Every item click returns false, whatever the action.
                config.itemClickListener = { _, action ->
                    false
                }

                config.shareCallback = LongImageShareCallback(this, this@TakoLongImageSharePanelLogicProtocol)
            }
        }
    }

    override fun createDelegate(): SharePanelDelegate {
        featureEnabledCache.let {
            return if (it is TakoLongImageSharePackage) {
                it.run {
                    return LongImageShareDelegate(this)
                }
            } else {
                EmptyLongImageShareDelegate()
            }
        }
    }

    /**
     * No header view is supplied, which matches showHeader being set to false in initConfig.
     */
    override fun getHeaderView(): View? {
        return null
    }
}
