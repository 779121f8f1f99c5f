/*
 * Records the last confirmed map position and checks or requests coarse location permission for
 * the POI claim flow. hasLocationPermission passes when the permission is granted, or otherwise
 * when the location service check succeeds with a token chosen by isAuto.
 * requestLocationPermission asks ClaimService only when that check passes while the permission
 * itself is still missing; otherwise it updates positionReady inside withState.
 */
package com.ss.android.ugc.aweme.poi.map.positionselection

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.api.ILocationServiceForLS
import app.ui.ClaimService
import shared.HostActivity
import shared.LatLng
import app.ui.PermissionHelper
import app.ui.PositionSelectionState
import app.ui.ServiceStatus

class PositionSelectionViewModel : AssemViewModel<PositionSelectionState>() {

    /**
     * Set true when the permission callback reports inactive, and cleared by a manual request when
     * permission is already granted.
     */
    var positionReady = false
    var lastPosition: LatLng? = null
    val serviceName = "Local Service"
    val sceneName = "POI Claim"

    companion object {
        @JvmStatic
        fun hasLocationPermission(context: Context, isAuto: Boolean): Boolean {
            // isAuto selects the auto-popup certificate, otherwise the manual one;
            // requestLocationPermission makes the same choice.
            val token = if (isAuto) {
                TokenCert.with("bpea-user_claim_poi_auto_popup_android")
            } else {
                TokenCert.with("bpea-user_claim_poi_manual_popup_android")
            }
            if (!PermissionHelper.granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                 val service = pluggableSpi(ILocationServiceForLS::class.java)
                 // A missing service yields null, which is not SUCCESS, so the method returns
                 // false.
                 if (service?.checkLocationService(context, token, null) != ServiceStatus.SUCCESS) {
                    return false
                }
            }
            return true
        }
    }

    fun updateLastPosition(la: Double, lo: Double) {
        // Overwritten on every call, so it always holds the most recent coordinates.
        lastPosition = LatLng(la, lo)
        if (!positionReady) {
            withState {
                if (this.lastPosition == null) {
                    this.lastPosition = LatLng(la, lo)
                    // in case positionReady is changed
                    if (positionReady) {
                        return@withState
                    }
                }
            }
        }
    }

    fun requestLocationPermission(
        activity: HostActivity,
        fragment: Fragment,
        isAuto: Boolean,
    ) {
        if (!hasLocationPermission(activity, isAuto)) return
        // With permission still missing at this point, the service check must have succeeded, and
        // only then is ClaimService asked.
        if (!PermissionHelper.granted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            val token = if (isAuto) {
                TokenCert.with("bpea-user_claim_poi_auto_popup_android")
            } else {
                TokenCert.with("bpea-user_claim_poi_manual_popup_android")
            }
            ClaimService.requestLocationPermission(
                serviceName,
                sceneName,
                token,
                activity,
                null,
                { status, isActive ->
                    if (!isActive) {
                        withState {
                            positionReady = true
                        }
                    }
                },
                {},
                {}
            )
            return
        }
        // Permission is already granted here, so a manual request clears positionReady and an
        // automatic one leaves it unchanged.
        withState {
           if (!isAuto) {
               positionReady = false
           }
        }
    }

    override fun defaultState() = PositionSelectionState(0)
}
