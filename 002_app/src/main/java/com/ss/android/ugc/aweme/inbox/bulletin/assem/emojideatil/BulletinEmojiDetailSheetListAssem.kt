/*
 * Provides the emoji detail sheet's paged list: the base list assem takes its view model from
 * getViewModel, its list view from getListAssem and its settings from listConfig.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.emojideatil

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiDetailListViewModel
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import common.ListConfig
import app.ui.PowerListView
import common.assemViewModel
import online.lihon.tiktok.R

class BulletinEmojiDetailSheetListAssem : UIListContentAssem() {
    private val vm: BulletinEmojiDetailListViewModel by assemViewModel()
    private val listView by lazy { containerView!!.findViewById<PowerListView>(R.id.d7q) }
    override fun getViewModel(): AssemListViewModel {
        return vm
    }

    override fun getListAssem(): PowerListView {
        return listView
    }

    override val listConfig: ListConfig
        get() {
            // Each read of the getter builds a new ListConfig, with backOffset 5 and
            // LoadingFooterCell as the loading footer.
            return ListConfig().apply {
                backOffset = 5
                loadingFooterCell = LoadingFooterCell::class.java
            }
        }

}
