/*
 * Forwards a Boolean stream into the guide widget's view model. Each emitted value becomes an
 * IndicatorChecker state, and an error becomes IndicatorCheckerError. Subscription and completion
 * are ignored.
 */
package app.ui

import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget

class GuideStateObserver(
    private val widget: BaseMyProfileGuideWidget
) : Observer2<Boolean> {

    override fun onSubscribe(d: Disposable2) {
        // 无需处理
    }

    override fun onNext(t: Boolean) {
        widget.getGuideViewModel().setState(
            IndicatorChecker(t)
        )
    }

    override fun onError(e: Throwable) {
        widget.getGuideViewModel().setState(
            IndicatorCheckerError()
        )
    }

    override fun onComplete() {
        // 无需处理
    }
}
