/*
 * When asked to update, sets the widget's guide view model to an IndicatorLifecycleObserver state.
 * The V2 widget is held through its base type.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2

class GuideStateUpdater(widget: MyProfileGuideWidgetV2) : GuideStateListener {
    private val widget: BaseMyProfileGuideWidget = widget

    override fun updateGuideState() {
        widget.getGuideViewModel().setState(
            IndicatorLifecycleObserver()
        )
    }
}
