/*
 * Immutable bundle of a panel's visibility, position, duration, interactivity, host FrameLayout
 * and its select, show and hide callbacks.
 */
package app.ui

import android.widget.FrameLayout

class ContributorConfig(
  @JvmField val visible: Boolean,
  @JvmField val position: Int,
  @JvmField val duration: Long,
  @JvmField val interactive: Boolean,
  @JvmField val layout: FrameLayout,
  @JvmField val onSelect: (Int) -> Unit,
  @JvmField val onShow: () -> Unit,
  @JvmField val onHide: () -> Unit,
)
