/*
 * Runs the record page's microphone entrance. It reports a feature key based on the microphone
 * setting and on duet or stitch mode. On click, it either requests the record-audio permission or
 * passes the camera's current mute state to the camera component. The activity and camera
 * component are delegated properties resolved through the DI container.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.legacy.StickerConfig2
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.keva.Keva
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS523S0100000_20_I1

class MicrophoneControl(
    diContainer: DiContainer
) :
    BaseEntranceComponent(
        diContainer
    ) {

    val activity: FragmentActivity by DiInjection.inject(diContainer, FragmentActivity::class.java, null)
    private val cameraApiComponent: CameraApiComponent by DiInjection.inject(diContainer, RecordCameraComponent::class.java, null)

    override val contextProvider: Function0<StickerConfig2> = AwS523S0100000_20_I1(this, 14)

    override val micType: EntranceType
        get() = EntranceType.MICROPHONE

    override fun getFeatureKey(): String {
        // The key is "microphone" when the setting is off or in duet or stitch mode; only a
        // non-duet, non-stitch context with the setting on gets "microphone_with_bgm".
        return if (!MicrophoneEntranceSetting.isEnabled() || getShortVideoContext().isDuet() || getShortVideoContext().isDuet() || getShortVideoContext().isStitch()) "microphone" else "microphone_with_bgm"
    }

    override fun onEntranceClick(
        event: ClickEvent8,
        item: StickerConfig2
    ) {
        super.onEntranceClick(event, item)
        // Without RECORD_AUDIO the click always ends here, and the permission is only requested
        // when the setting is on; the callback gets the permission array, this control and whether
        // a rationale could be shown before the request.
        if (!PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO")) {
            if (MicrophoneEntranceSetting.isEnabled()) {
                val rationaleShown = PermissionRationaleHelper.shouldShowRationale(activity, "android.permission.RECORD_AUDIO", false)
                val permissions = arrayOf("android.permission.RECORD_AUDIO")
                PermissionLogger.logRequest(permissions, activity, "shoot_page", null)
                PermissionRequestFactory.instance.create(activity, TokenCert.with("bpea-request_audio_by_click_mic"))
                    .permissions("android.permission.RECORD_AUDIO")
                    .request(MicrophonePermissionCallback(permissions, this, rationaleShown))
            }
            return
        }
        // 1 = muted, 2 = unmuted
        val audioState = if (getShortVideoContext().cameraComponentModel.isMuted) 1 else 2
        if (getShortVideoContext().isDuet()) {
            val keva: Keva = DuetAudioStore.keva
            val muted = audioState == 1
            // The duet flag is saved only when this settings value is non-zero; it stores true
            // when audioState is 1.
            if (SettingsManager2.getInstance().getIntValue(31744, 0, "studio_duet_audio_status_record_page", true) != 0) {
                DuetAudioStore.keva.storeBoolean("duet_audio_status", muted)
            }
        }
        cameraApiComponent.changeAudioState(AudioStateEvent(audioState))
    }
}
