/*
 * Holds an optional nav bar model and background model; equals compares both fields, just as the
 * generated equals would.
 */
package app.ui

import com.bytedance.pipo.stellar.base.model.BackgroundDO
import com.bytedance.pipo.stellar.base.model.NavBarDO

data class NavBarBackgroundPair(val navBar: NavBarDO?, val background: BackgroundDO?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavBarBackgroundPair) return false
        return navBar == other.navBar && background == other.background
    }
}
