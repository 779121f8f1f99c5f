/*
 * Sets up a navigation bar: it supplies the bar's layout and, once the view is created, fills it
 * with a close icon at the start, a title from a string resource and a theme background colour.
 */
package com.ss.android.ugc.aweme.mix.choose

import app.ui.NavActions
import app.ui.NavBarItemModel
import app.ui.NavBarIconConfig
import app.ui.AttrResolver
import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class PlaylistChoosePanelNavbarAssem : UISlotAssem() {
  override fun ur(): Int {
    return R.layout.e2s
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    val navActions: NavActions = NavActions()
    val closeIcon: NavBarIconConfig = NavBarIconConfig()
    closeIcon.initDefaults()
    closeIcon.iconRes = R.raw.icon_x_mark
    closeIcon.enabled = true
    closeIcon.setClickAction(
      AwS518S0100000_15_I1(
        this,
        820
      )
    )
    navActions.addStartActions(closeIcon)
    val titleModel: NavBarItemModel = NavBarItemModel()
    // If no context is available, the title falls back to an empty string instead of null.
    titleModel.title = getContext()?.getString(2131825351) ?: ""
    navActions.titleItem = titleModel
    // Actions and background are applied only when the inflated view is a TuxNavBar; otherwise
    // nothing built above is used.
    if (view is TuxNavBar) {
      val background: Int? = AttrResolver.resolveColorOrNull(R.attr.c3, view.getContext())
      // The bar keeps its own background unless the theme defines this attribute.
      if (background != null) {
        view.setNavBackground(background)
      }
      view.setNavActions(navActions)
      view.LJIIZILJ(true)
    }
  }
}
