// Stand-in for the maker's power list library: an assem whose content is a list, loaded by its view
// model.
package com.bytedance.ext_power_list

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem

abstract class UIListContentAssem<VM : AssemListViewModel<*, *, *>> : UIContentAssem() {
    abstract val vm: VM

    abstract fun getListAssem(): View
}
