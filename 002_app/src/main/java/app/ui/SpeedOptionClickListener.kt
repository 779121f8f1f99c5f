/*
 * Handles a click on a tablet bottom-bar item. Any key other than "speed" is simply selected on
 * the handle. For "speed", a second click while the popup is showing dismisses it. Otherwise a
 * dialog is built as a vertical list of option entries and positioned just above the anchor view.
 * The dialog is stored in the session's popup field, which is what the next click checks for the
 * toggle. Clicks on the entries are handled by listeners built from the session's handle, and the
 * session's popup is cleared through a dismiss listener created with the session and the dialog.
 */
package app.ui

import Y.ACListenerS76S0300000_30_I1
import Y.ADListenerS309S0200000_30_I1

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class SpeedOptionClickListener(
    val option: TabletBarItem,
    val handle: BottomBarHandle,
    val popupHolder: TabletBarSession,
    val anchor: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only the "speed" key opens the popup. The key is selected before the toggle check, so
        // closing the popup also selects it.
        if (this.option.key == "speed") {
            this.handle.select(this.option.key)
            val currentTabletBottomControllistEntries =
                this.handle.getOptions(this.option.key)
            val currentPopup =
                this.popupHolder.popup
            if (currentPopup != null && currentPopup.isShowing) {
                this.popupHolder.dismissPopup()
                return
            } else if (currentTabletBottomControllistEntries.isNotEmpty()) {
                val context: Context = this.anchor.getContext()
                // The popup is 72dp wide and 48dp tall per entry. With four entries, for example,
                // the height is 192dp, which matches the fixed size given to each entry below.
                val popupWidth: Int =
                    DensityUtils.round(
                        DimensionUtils.dpToPx(72)
                    )
                val popupHeight: Int =
                    DensityUtils.round(
                        DimensionUtils.dpToPx(48)
                    ) * currentTabletBottomControllistEntries.size
                val cornerRadius: Float =
                    DimensionUtils.dpToPx(26).toFloat()
                // Entry listeners take the session's handle, which is not necessarily this.handle.
                val session: TabletBarSession =
                    this.popupHolder
                val optionHandle: BottomBarHandle =
                    session.handle
                // If the attribute does not resolve, the color falls back to -1.
                val textColor: Int =
                    AttrResolver.resolveColor(
                        R.attr.er,
                        context
                    ) ?: -1
                val linearLayout: LinearLayout = LinearLayout(context)
                linearLayout.setOrientation(LinearLayout.VERTICAL)
                linearLayout.setGravity(17)
                var index: Int = 0
                for (next: TabletBarOption in currentTabletBottomControllistEntries) {
                    val textView: TuxTextView = TuxTextView(
                        context,
                        null,
                        6,
                        0
                    )
                    textView.setText(next.label)
                    textView.setGravity(17)
                    textView.setSingleLine(true)
                    textView.setMaxLines(1)
                    textView.setTextColor(textColor)
                    textView.setTuxFont(42)
                    textView.setPadding(
                        DensityUtils.round(
                            DimensionUtils.dpToPx(12)
                        ), DensityUtils.round(
                            DimensionUtils.dpToPx(8)
                        ), DensityUtils.round(
                            DimensionUtils.dpToPx(12)
                        ), DensityUtils.round(
                            DimensionUtils.dpToPx(8)
                        )
                    )
                    // A disabled entry is not clickable or focusable and is drawn at 0.4 alpha.
                    textView.setEnabled(next.enabled)
                    textView.setClickable(next.enabled)
                    textView.setFocusable(next.enabled)
                    ViewUtils.setViewAlpha(
                        textView,
                        if (next.enabled) 1.0f else 0.4f
                    )
                    val selected: Boolean = next.selected
                    val isFirst: Boolean = index == 0
                    val isLast: Boolean =
                        index == currentTabletBottomControllistEntries.size - 1
                    // Only the selected entry gets a fill color. Other entries use 0, so the
                    // popup's own background shows through them.
                    val gradientDrawable: GradientDrawable = GradientDrawable()
                    gradientDrawable.setColor(if (selected) 570425343 else 0)
                    val itemRadius: Float =
                        DimensionUtils.dpToPx(26)
                    // Only the outer edges of the first and last entries are rounded
                    gradientDrawable.setCornerRadii(
                        if (isFirst && isLast) {
                            // The eight radii are in pairs: top-left, top-right, bottom-right,
                            // bottom-left. A single entry is rounded on all corners, the first
                            // entry on its top corners, and the last entry on its bottom corners.
                            floatArrayOf(itemRadius, itemRadius, itemRadius, itemRadius, itemRadius, itemRadius, itemRadius, itemRadius)
                        } else if (isFirst) {
                            floatArrayOf(itemRadius, itemRadius, itemRadius, itemRadius, 0.0f, 0.0f, 0.0f, 0.0f)
                        } else if (isLast) {
                            floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, itemRadius, itemRadius, itemRadius, itemRadius)
                        } else {
                            floatArrayOf(
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f
                            )
                        }
                    )
                    textView.setBackground(gradientDrawable)
                    ViewUtils.setViewClickListener(
                        textView,
                        ACListenerS76S0300000_30_I1(
                            optionHandle,
                            next,
                            session,
                            21
                        )
                    )
                    linearLayout.addView(
                        textView, LinearLayout.LayoutParams(
                            DensityUtils.round(
                                DimensionUtils.dpToPx(72)
                            ),
                            DensityUtils.round(
                                DimensionUtils.dpToPx(48)
                            )
                        )
                    )
                    index++
                }
                // Stays null when the dialog has no window, and in that case the session's popup
                // is cleared without anything being shown.
                var shownDialog: Dialog? = null
                val dialog: Dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
                dialog.setContentView(
                    linearLayout, ViewGroup.LayoutParams(popupWidth, popupHeight)
                )
                // A touch outside the dialog closes it, and the dismiss listener set below then
                // handles the session.
                dialog.setCanceledOnTouchOutside(true)
                val window: Window? =
                    dialog.getWindow()
                if (window != null) {
                    window.setWindowAnimations(0)
                    window.setDimAmount(0.0f)
                    // Blur is used only on API 31 or higher when the WindowManager reports that
                    // cross-window blur is enabled. In that case the window carries the rounded,
                    // half-transparent background and a 40dp blur radius.
                    if (Build.VERSION.SDK_INT >= 31 && (context.getSystemService(
                            WindowManager::class.java
                        ) as WindowManager?)?.isCrossWindowBlurEnabled() == true) {
                        val blurColor: Int = ColorUtils.withAlpha(
                            5066061,
                            DensityUtils.round(127.5f)
                        )
                        val gradientDrawable2: GradientDrawable = GradientDrawable()
                        gradientDrawable2.setShape(0)
                        gradientDrawable2.setCornerRadius(cornerRadius)
                        gradientDrawable2.setColor(blurColor)
                        window.setBackgroundDrawable(gradientDrawable2)
                        window.setBackgroundBlurRadius(
                            DensityUtils.round(
                                DimensionUtils.dpToPx(40)
                            )
                        )
                    } else {
                        // Without blur, the window is made transparent and the rounded background
                        // is drawn on the list itself. It uses the R.attr.ob color, or the same
                        // half-transparent color as in the blur branch.
                        window.setBackgroundDrawable(ColorDrawable(0))
                        val backgroundColor: Int =
                            AttrResolver.resolveColor(
                                R.attr.ob,
                                context
                            ) ?: ColorUtils.withAlpha(
                                5066061,
                                DensityUtils.round(127.5f)
                            )
                        val gradientDrawable3: GradientDrawable = GradientDrawable()
                        gradientDrawable3.setShape(0)
                        gradientDrawable3.setCornerRadius(cornerRadius)
                        gradientDrawable3.setColor(backgroundColor)
                        linearLayout.setBackground(gradientDrawable3)
                    }
                    val location: IntArray = IntArray(2)
                    this.anchor.getLocationOnScreen(location)
                    val margin: Int =
                        DensityUtils.round(
                            DimensionUtils.dpToPx(8)
                        )
                    // maxX keeps the popup at least one 8dp margin from the right edge, and is
                    // never below margin, even on a screen narrower than the popup.
                    val width: Int =
                        (this.anchor.getResources().displayMetrics.widthPixels - popupWidth) - margin
                    val maxX: Int = if (width < margin) margin else width
                    val attributes: WindowManager.LayoutParams =
                        window.getAttributes()
                    attributes.gravity = 51
                    attributes.width = popupWidth
                    attributes.height = popupHeight
                    // The popup is centered over the anchor and clamped to the screen. For
                    // example, with a 1080px screen, a 216px popup and a 24px margin, maxX is 840.
                    // An anchor at x 1000 that is 100px wide gives 1000 + (100 - 216) / 2 = 942,
                    // which is clamped to 840.
                    attributes.x = MathUtils.clamp(
                        location[0] + (this.anchor.getWidth() - popupWidth) / 2,
                        margin,
                        maxX
                    )
                    // The popup's bottom edge sits at the anchor's top, and the negative 4dp
                    // offset lifts it a little further up.
                    attributes.y = (location[1] - popupHeight) + DensityUtils.round(
                        DimensionUtils.dpToPx(-4)
                    )
                    window.setAttributes(attributes)
                    dialog.setOnDismissListener(
                        ADListenerS309S0200000_30_I1(
                            session,
                            dialog,
                            3
                        )
                    )
                    ViewUtils.showSafely(dialog)
                    shownDialog = dialog
                }
                // The next click on this option reads this field to decide between dismissing and
                // rebuilding the popup.
                session.popup = shownDialog
                return
            } else {
                return
            }
        }
        // Reached only for keys other than "speed", since every "speed" branch returns.
        this.handle.select(option.key)
    }
}
