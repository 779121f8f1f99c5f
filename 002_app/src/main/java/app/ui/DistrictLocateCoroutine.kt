package app.ui

import Y.AfS170S0100000_13_I1
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.DistrictFragment
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictRequest
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlinx.coroutines.suspendCancellableCoroutine

class DistrictLocateCoroutine(
    val location: LocationPoint,
    val fragment: DistrictFragment
) {

    suspend fun invoke() {
        TraceLogger.begin("DistrictFragment@520d.fetchLocation$1$2")
        try {
            val geoResult = AddressAuthState.convertCoordinate(
                location.latitude?.toDouble() ?: 0.0,
                location.longitude?.toDouble() ?: 0.0
            )
            val request = LocateDistrictRequest(
                geoResult?.latitude,
                geoResult?.longitude,
                null,
                null
            )
            val call = ApiClient.retrofit.create(DistrictApi::class.java).locateDistrict(request)
            // Waits for the request result; cancelling the coroutine disposes the subscription
            val response = suspendCancellableCoroutine<LocateDistrictData?> { continuation ->
                val disposable = call.subscribeOn(BackgroundScheduler.get())
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(AfS170S0100000_13_I1(continuation, 24), AfS170S0100000_13_I1(continuation, 25))
                continuation.invokeOnCancellation(AwS564S0100000_30_I1(disposable, 234))
            }
            if (response != null) {
                val district = response.district
                if (district != null) {
                    fragment.locatedDistrict = district
                    val name = district.name
                    if (name != null) {
                        val sb = StringBuilder()
                        val parRegions = district.parRegions
                        if (parRegions != null) {
                            val iterator = parRegions.iterator()
                            while (iterator.hasNext()) {
                                sb.append("${iterator.next().name}, ")
                            }
                        }
                        sb.append(name)
                        fragment.locationText.text = sb
                        fragment.locationText.visibility = 0
                        fragment.loadingView.visibility = 0
                        fragment.errorView.hide()
                        fragment.onContentReady().hide()
                        fragment.view?.bind(ButtonShowEvent(), AFwS203S0000000_30_I1.`get$arr$`(167))
                        val view = fragment.view
                        if (view != null) {
                            view.bind(
                                ViewActionFactory(),
                                AwS564S0100000_30_I1(fragment, 232)
                            )
                            TraceLogger.end("DistrictFragment@520d.fetchLocation$1$2")
                            return
                        }
                    }
                }
            }
            PaymentLogger.warn("getLocateDistrict failed")
            fragment.loadingView.hide()
            fragment.locationText.hide()
            fragment.onContentReady().visibility = 0
            fragment.errorView.hide()
            val toast = ToastBuilder(fragment)
            toast.setText(fragment.getString(2131833492))
            toast.show()
            fragment.view?.bind(
                ViewActionFactory(),
                AwS564S0100000_30_I1(fragment, 233)
            )
        } catch (err: Throwable) {
            fragment.loadingView.hide()
            fragment.locationText.hide()
            fragment.onContentReady().visibility = 0
            fragment.errorView.hide()
            val toast = ToastBuilder(fragment)
            toast.setText(fragment.getString(2131833492))
            toast.show()
            PaymentLogger.error("getLocateDistrict failed, error: ${err.message}")
            Logger5.reportException(err, "DistrictFragment.getLocateDistrict")
            fragment.view?.bind(
                ViewActionFactory(),
                AwS395S0200000_30_I1(err, fragment, 69)
            )
        }
        TraceLogger.end("DistrictFragment@520d.fetchLocation$1$2")
    }
}
