/*
 * Maps a property map onto the VideoTimeView made by createView. applyProps casts each known key's
 * value to the type its setter expects and ignores unknown keys, then applies the text style with
 * a processor that builds the typeface from family name and style alone. A bad cast or a view of
 * another type throws, and the swallowed exception skips the remaining entries and the style step.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.view.View

class VideoTimeViewUi(config: ItemConfig) : BattleDispatcher(config) {
    public override fun applyProps(map: Map<*, *>) {
        // An empty map returns before the style step, so the text stays invisible until a
        // non-empty map arrives.
        if (map.isEmpty()) {
            return
        }
        try {
            // Numeric props accept any Number and are converted to Float; for example, an Int 14
            // for text_font_size becomes 14f.
            for (entry in map) {
                when (entry.key as String) {
                    "icon_size" -> {
                        (view as VideoTimeView).setIconSize((entry.value as Number).toFloat())
                    }
                    "play_icon" -> {
                        (view as VideoTimeView).setPlayIcon(entry.value as String)
                    }
                    "show_time" -> {
                        (view as VideoTimeView).setShowTime(entry.value as Boolean)
                    }
                    "stop_icon" -> {
                        (view as VideoTimeView).setStopIcon(entry.value as String)
                    }
                    "text_color" -> {
                        (view as VideoTimeView).setTextColor(entry.value as String)
                    }
                    "text_font_family" -> {
                        (view as VideoTimeView).setTextFontFamily(entry.value as String)
                    }
                    "text_font_size" -> {
                        (view as VideoTimeView).setTextFontSize((entry.value as Number).toFloat())
                    }
                    "text_font_weight" -> {
                        (view as VideoTimeView).setTextFontWeight((entry.value as Number).toFloat())
                    }
                    "text_space" -> {
                        (view as VideoTimeView).setTextSpace((entry.value as Number).toFloat())
                    }
                }
            }
            (view as VideoTimeView).applyTextStyle { fontFamily, style, _ -> Typeface.create(fontFamily, style) }
        } catch (e: Exception) {
        }
    }

    /**
     * Each call returns a new VideoTimeView, whose constructor builds its children at once.
     */
    public override fun createView(context: Context): View {
        LiveLog.trace()
        return VideoTimeView(context)
    }
}
