// Stand-in for the maker's Assem UI library: an assem that fills the content of its container view.
package com.bytedance.assem.arch.view

import com.bytedance.assem.arch.core.UIAssem

open class UIContentAssem : UIAssem()
