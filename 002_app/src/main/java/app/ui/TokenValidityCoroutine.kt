/*
 * Turns the Kakao service's callback-style token check into a suspending Boolean, bracketed by
 * trace markers.
 */
package app.ui

import com.bytedance.tpsw.api.kakao.IKakaoService
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun checkKakaoTokenValidity(kakaoService: IKakaoService): Boolean {
    MethodTrace.begin("KakaoRepositoryImpl@6874.hasValidToken\$valid\$1")
    val valid = suspendCancellableCoroutine<Boolean> { continuation ->
        try {
            // A missing cached token answers false at once, without asking the service.
            if (kakaoService.token == null) {
                Logger4.info("KakaoRepositoryImpl", "no cached kakao token")
                resumeIfActive(false, continuation)
            } else {
                // The service reports back whether the cached token can still be used.
                kakaoService.checkToken { _, error ->
                    resumeIfActive(error == null, continuation)
                }
            }
        } catch (e: Throwable) {
            Logger4.error("KakaoRepositoryImpl", "hasValidToken threw", e)
            // Anything thrown while starting the check also yields false rather than propagating
            // to the caller.
            resumeIfActive(false, continuation)
        }
    }
    MethodTrace.end("KakaoRepositoryImpl@6874.hasValidToken\$valid\$1")
    return valid
}
