/*
 * Renders a bulletin bar entrance as an icon with an optional red dot, sized from 44 on both
 * sides, and binds it to a BulletinBarEntrance. bindEntrance ignores entrances whose show type is
 * not the template type. Otherwise it shows the view, decides the red dot, binds the icon, and
 * sorts the entrance's tracking fields into a channel type, an event key and the remaining fields.
 * It then installs a click listener built from those values and may report a show event. The
 * reported flag persists across bind calls, so rebinding the same view reports at most once.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBarEntrance
import com.ss.android.ugc.aweme.notification.api.EventExtra
import kotlin.jvm.internal.AwS410S0200000_14_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class BulletinBarEntranceView(context: Context) : FrameLayout(context) {

    private val iconView: LazyValue<TuxIconView>

    private val redDotView: LazyValue<View>

    /**
     * When false, bindEntrance always hides the red dot, whatever style the entrance carries.
     */
    var redDotEnabled: Boolean = true
        get() = field

    var reported: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    private val icon: TuxIconView
        get() = iconView.value

    /**
     * Nullable, so setRedDotVisible does nothing without a red dot view, and the show report then
     * counts the dot as hidden.
     */
    val redDot: View?
        get() = redDotView.value

    init {
        inflate(context, R.layout.a79, this)
        val params = LayoutParams(
            toPixels(toDimension(44)),
            toPixels(toDimension(44))
        )
        applyLayoutHint(this)
        layoutParams = params
        iconView = create(AwS518S0100000_15_I1(this, 15))
        redDotView = create(AwS410S0200000_14_I1(this, context, 5))
    }

    fun bindEntrance(
        entrance: BulletinBarEntrance,
        boardParam: BoardParamKey?,
        shouldReport: Boolean,
        model: BulletinProfileViewModel
    ) {
        // Any other show type returns early and leaves the view's visibility, red dot and click
        // listener as they were.
        if (entrance.showType != BulletinBarShowType.BAR_ENTRANCE_SHOW_TYPE_TEMPLATE.type) {
            return
        }
        setVisibility(0, this)
        // Each step is null-safe: a missing struct or style, or a style string that LongParser
        // cannot parse, yields false. Only a style that maps to something other than NONE shows
        // the dot.
        val showRedDot = redDotEnabled && entrance.reddotStruct?.reddotStyle?.let(LongParser::parse)
            ?.let(BulletinReddotStyle.Companion::fromValue)
            ?.let { it != BulletinReddotStyle.BULLETIN_REDDOT_STYLE_NONE } ?: false
        setRedDotVisible(showRedDot)
        bindIcon(icon, entrance.iconUrlModel, null)
        val eventExtras = ArrayList<EventExtra>()
        val trackingFields = LinkedHashMap<String, String>()
        var channelType = ActivitySkinType.UNKNOWN
        var eventKey: String? = null
        // Fields with an empty or null key or value are skipped. Every kept field goes into
        // eventExtras. event_channel and track_event_name are pulled out, so trackingFields holds
        // only the other keys. For a repeated key, the last value wins.
        entrance.eventTrackingFields.orEmpty().forEach { field ->
            val key = field?.key.orEmpty()
            val value = field?.value.orEmpty()
            if (key.isEmpty() || value.isEmpty()) {
                return@forEach
            }
            eventExtras += EventExtra(key, value)
            when (key) {
                "event_channel" -> channelType = (LongParser.parse(value) ?: 0).let { current ->
                    ActivitySkinType.entries.firstOrNull { type -> type.value == current } ?: ActivitySkinType.UNKNOWN
                }
                "track_event_name" -> eventKey = value
                else -> trackingFields[key] = value
            }
        }
        ViewUtils.bindClickListener(
            BulletinBarClickListener(
                model,
                entrance,
                this,
                boardParam,
                eventKey,
                trackingFields,
                channelType,
                eventExtras
            ),
            this
        )
        // The show event is reported only once per view.
        if (shouldReport && !reported) {
            reported = true
            // An empty trackingFields is sent as null. The last argument is true only when the red
            // dot is visible (0) after setRedDotVisible above.
            BulletinEventTracker.track(
                boardParam?.boardId.orEmpty(),
                "show",
                eventKey,
                trackingFields.ifEmpty { null },
                redDot?.visibility == 0
            )
        }
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE.
     */
    fun setRedDotVisible(visible: Boolean) {
        redDot?.let { view ->
            ViewUtils.applyVisibility(if (visible) 0 else 8, view)
        }
    }
}
