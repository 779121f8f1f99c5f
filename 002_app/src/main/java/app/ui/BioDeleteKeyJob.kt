/*
 * Declares a suspending job that acts only when both the secure user id and the page token are
 * non-empty. It then gets an API from deleteClientKey and, if that API is non-null, posts a close
 * request carrying the package name and a product code derived from the close reason.
 */
package app.ui

import com.ss.android.ugc.aweme.component.bio.biometric.BiometricBEApi

/**
 * Tells the backend that biometric verification was closed, when both ids are present.
 */
suspend fun deleteKeyAndNotifyBEClose(secUserId: String, pageInfoToken: String, closeReason: String) {
    MethodTrace.begin("BioVerifyViewModel@d5f8.deleteKeyAndNotifyBEClose\$1")
    if (StringUtils.isNotEmpty(secUserId) && StringUtils.isNotEmpty(pageInfoToken)) {
        val api = BiometricBEApi.deleteClientKey(secUserId, pageInfoToken)
        val request = BiometricBEApi.CloseBiometricRequest(
            PackageChecker.getPackageName(),
            ProductCodes.bioCode(closeReason),
        )
        api?.closePageUsingPost(request)
    }
    MethodTrace.end("BioVerifyViewModel@d5f8.deleteKeyAndNotifyBEClose\$1")
}
