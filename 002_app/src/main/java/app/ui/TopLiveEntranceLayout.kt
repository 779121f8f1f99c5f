/*
 * A container for top-live entrance controls that creates each child view only when it is first
 * requested, adding it to itself at that moment. Making the layout visible shows the bell, the
 * watch-later button and the event space button according to their settings, and only then applies
 * the visibility change itself.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveEventSpaceSetting
import com.bytedance.android.livesdk.livesetting.skylight.LiveTopLiveNotificationSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveWatchLaterSettingSetting

open class TopLiveEntranceLayout : FrameLayout {
    /**
     * Each lazy adds its view exactly once, on first access, and the event space button is added
     * as MATCH_PARENT in both directions.
     */
    val notificationBellLazy = lazy {
        AlertDotHolder(context).also {
            addView(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    val eventSpaceLazy = lazy {
        LiveEventSpaceButtonView(context).also {
            addView(it, -1, -1)
        }
    }
    val watchLaterLazy = lazy {
        LiveWatchLaterButtonView(context).also {
            addView(it)
        }
    }

    fun getLiveEventSpaceButton(): LiveEventSpaceButtonView? = eventSpaceLazy.value
    fun getLiveNotificationBell(): AlertDotHolder = notificationBellLazy.value
    fun getLiveWatchLaterButton(): LiveWatchLaterButtonView = watchLaterLazy.value

    fun setViewVisibility(visibility: Int) {
        // Only VISIBLE touches the children, while any other value just goes on to setVisibility;
        // the watch-later button needs the setting value to be exactly 1.
        if (visibility == View.VISIBLE) {
            if (LiveTopLiveNotificationSetting.getEnable()) {
                getLiveNotificationBell().show()
            }
            val watchLaterApply = LiveWatchLaterSettingSetting.value
            if(watchLaterApply == 1) {
                getLiveWatchLaterButton().show()
            }
            if (LiveTopLiveEventSpaceSetting.getEnable()) {
                getLiveEventSpaceButton()?.onVisibilityChanged(true)
            }
        }
        super.setVisibility(visibility)
    }
}
