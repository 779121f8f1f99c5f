/*
 * Sets up the navigation bar for the group-management screen: init prepares a lazy TuxNavBar
 * holder, and onViewCreated gives it a background, a leading back icon and a title.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.assem

import android.view.View
import app.ui.AttrResolver
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.StringResolver3
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class ManageGroupNavAssem : UIContentAssem() {

   @JvmField
   val navBarLazy: LazyValue

   init {
      // checkSupervisorPrepared runs before navBarLazy is assigned, so it always precedes building
      // the holder.
      checkSupervisorPrepared()
      navBarLazy = LazyFactory4.create(AwS518S0100000_15_I1(this, 75))
   }

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      val currentContext = context
      // The background is skipped when the context is null or the attribute resolves to null, but
      // the actions below are set either way.
      if (currentContext != null) {
         val background = AttrResolver.resolveAttr(R.attr.navBackgroundColor, currentContext)
         if (background != null) {
            (navBarLazy.value as TuxNavBar).setNavBackground(background)
         }
      }

      val navBar = navBarLazy.value as TuxNavBar
      // The bar receives a single builder that carries both the leading back icon and the title.
      val actions = NavActionsBuilder()
      val backIcon = NavIconAction()
      backIcon.applyDefaults()
      backIcon.iconRes = R.raw.icon_chevron_left_ltr
      backIcon.autoMirrored = true
      backIcon.onClick(AwS518S0100000_15_I1(this, 1177))
      actions.setLeadingActions(arrayOf<NavAction>(backIcon))
      val title = NavTitle()
      title.title = StringResolver3.getString(2131832016)
      actions.navTitle = title
      navBar.setNavActions(actions)
   }
}
