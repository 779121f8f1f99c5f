/*
 * Contract for feed card binders: layoutRes() names the layout, bind() wires views from its root,
 * and the getters return views found there.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.AwS476S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1

interface FeedCardBinder {
  fun layoutRes(): Int

  fun bind(root: View, updateVisibility: AwS529S0100000_26_I1, onMusicCoverClicked: AwS560S0100000_26_I1)

  fun getClickTarget(): View?

  fun getIconView(): ImageView?

  fun unbind()

  fun bindActions(onTako: AwS476S0200000_26_I1)
}
