/*
 * Shows a full-screen, non-draggable sheet that lists Story Reveal items, and keeps at most one
 * such sheet tracked in SheetHolder at a time. SheetHolder.sheet is the shared slot, and it is
 * checked, claimed and cleared only under a lock on the holder. onComplete runs on every path that
 * does not show the sheet, and again when a shown sheet is dismissed. onShown runs right after
 * show.
 */
package app.ui

import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.ComposeView
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.android.ugc.aweme.setting.services.IUpdateSettingService
import kotlin.jvm.internal.Ref

/*
 * Builds and shows the Story Reveal notification sheet. onComplete runs instead
 * when there is nothing to show or another sheet is already open; onShown runs
 * once the sheet has been shown.
 */
fun showRevealSheet(
    items: List<RevealItem>,
    onComplete: (() -> Unit)?,
    sheetHolder: SheetHolder,
    activity: HostActivity,
    updateSettingService: IUpdateSettingService,
    settingService: ISettingService,
    titleText: String,
    descriptionText: String,
    onShown: (() -> Unit)?,
) {
    if (items.isEmpty()) {
        onComplete?.invoke()
        return
    }
    // Guard: don't stack another Reveal sheet over an open one.
    val alreadyOpen = synchronized(sheetHolder) {
        sheetHolder.sheet != null
    }
    if (alreadyOpen) {
        onComplete?.invoke()
        return
    }
    // The Compose content works on this copy, so any changes it makes to the list stay off the
    // caller's list.
    val itemsCopy = StateList<RevealItem>().apply { addAll(items) }

    val composeView = ComposeView(activity).apply {
        setThemedContent(ThemeMode.Auto) {
            RevealSheetContent(itemsCopy, sheetHolder, updateSettingService, settingService, titleText, descriptionText)
        }
    }

    // Frees the holder slot before onComplete runs, so a follow-up sheet started from the callback
    // is not blocked.
    val onDismiss = {
        synchronized(sheetHolder) {
            sheetHolder.sheet = null
        }
        onComplete?.invoke()
    }

    // This is filled in after the sheet is built, and the close action reads it at click time, so
    // a click before then does nothing.
    val sheetRef = Ref.ObjectRef<TuxSheet>()

    // Close (×) icon: a round background with a smaller glyph centred on it.
    val sizePx = DpConverter.toPx(DimenUtils.dp(28))
    val iconSizePx = DpConverter.toPx(DimenUtils.dp(20))
    val bgColor = AttrResolver.resolveColor(R.attr.a27, activity) ?: 0
    val bg: Drawable = SDKGradientDrawableBuilder().apply {
        color = bgColor
        cornerRadius = sizePx / 2f
        width = sizePx
        height = sizePx
    }.build(activity)
    val iconColor = AttrResolver.resolveColor(R.attr.a2c, activity) ?: 0
    val iconParams = TuxIconParams().apply {
        iconRes = R.raw.icon_x_mark_small
        tintColor = iconColor
        iconWidth = iconSizePx
        iconHeight = iconSizePx
    }
    val rawIcon: TuxIconDrawable = iconParams.build(activity)

    val navActions = NavActionsBuilder().apply {
        title = NavTitle().apply {
            text = activity.getString(R.string.story_reveal_sheet_title)
        }
        actions(NavIconAction().apply {
            prepareIcon()
            iconFactory = {
                object : Drawable() {
                    override fun draw(canvas: Canvas) {
                        val saveCount = canvas.save()
                        bg.bounds = bounds
                        bg.draw(canvas)
                        val offset = (sizePx - iconSizePx) / 2
                        canvas.translate(offset.toFloat(), offset.toFloat())
                        rawIcon.bounds = Rect(0, 0, iconSizePx, iconSizePx)
                        rawIcon.draw(canvas)
                        canvas.restoreToCount(saveCount)
                    }
                    override fun setAlpha(alpha: Int) { bg.alpha = alpha; rawIcon.alpha = alpha }
                    override fun setColorFilter(colorFilter: ColorFilter?) { bg.colorFilter = colorFilter; rawIcon.colorFilter = colorFilter }
                    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
                }
            }
            onClick = NavClickListener { sheetRef.element?.dismiss() }
        })
    }

    // Title text colour from the theme; stays null when the attribute is missing.
    val textPrimary = AttrResolver.resolveColor(R.attr.a25, activity)

    val builder = SheetBuilder(false)
    builder.sheet.apply {
        contentView = composeView
        navigationBar = navActions
        confirmClickListener = null
    }
    builder.height(0)
    builder.sheet.fullScreen = true
    // Outside-touch cancel is off here and dragging is disabled below, so the × action is the
    // visible way to close the sheet.
    builder.canceledOnTouchOutside(false)
    val sheet = builder.sheet.apply {
        titleColor = textPrimary
        draggable = false
        dismissListener = DialogInterface.OnDismissListener { onDismiss() }
    }
    sheetRef.element = sheet

    // Checks again and claims the slot in one locked step, because another call may have filled
    // the slot after the earlier check released the lock.
    val shown = synchronized(sheetHolder) {
        if (sheetHolder.sheet != null) {
            false
        } else {
            sheetHolder.sheet = sheet
            true
        }
    }
    // In this case the sheet built above is dropped without being shown.
    if (!shown) {
        onComplete?.invoke()
        return
    }
    sheet.show(activity.supportFragmentManager, "StoryRevealNotifications")
    // This runs after show() returns, so the sheet is already registered in the holder by then.
    onShown?.invoke()
}
