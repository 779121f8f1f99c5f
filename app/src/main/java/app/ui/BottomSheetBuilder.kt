package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout

/** A rounded background of one colour (none when the colour is null). */
class BackgroundBuilder {
    @JvmField
    var color: Int? = null

    fun build(context: Context): Drawable = GradientDrawable().apply {
        cornerRadius = 8 * context.resources.displayMetrics.density
        color?.let { setColor(it) }
    }
}

/**
 * A sheet of buttons at the bottom of a page. Each button runs its action with a fresh [ActionFlag];
 * the sheet closes when the action confirmed, dismissed it or reset the page.
 */
class BottomSheetBuilder(private val activity: Activity) {
    private val buttons = ArrayList<Pair<ButtonView, (ActionFlag) -> Unit>>()

    /** Styles the text buttons. */
    var textButtonStyler: ((ButtonView) -> Unit)? = null

    fun addButton(textRes: Int, action: (ActionFlag) -> Unit) {
        buttons.add(ButtonView(activity).apply { setText(textRes) } to action)
    }

    /** A button with [text] at [index] among the buttons. */
    fun addButton(index: Int, text: String, action: (ActionFlag) -> Unit) {
        buttons.add(index, ButtonView(activity).apply { this.text = text } to action)
    }

    /** A plain text button; [style] 0 is the default one. */
    fun addTextButton(style: Int, text: String, action: (ActionFlag) -> Unit) {
        buttons.add(ButtonView(activity).apply { this.text = text; textButtonStyler?.invoke(this) } to action)
    }

    fun show(): Dialog {
        val dialog = Dialog(activity)
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        for ((button, action) in buttons) {
            button.setOnClickListener {
                val flag = ActionFlag()
                action(flag)
                if (flag.confirmed || flag.dismiss || flag.reset) dialog.dismiss()
            }
            column.addView(button)
        }
        dialog.setContentView(column)
        dialog.show()
        return dialog
    }
}
