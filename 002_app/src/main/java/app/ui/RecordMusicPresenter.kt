/*
 * Decides whether music should load for a chosen effect and, once created, binds itself to the
 * record adapter and follows bottom tab index changes. shouldLoadMusic runs an ordered chain of
 * camera mode, context and effect tag checks, and uses hasBindMusic for special stickers. onCreate
 * and onDestroy pair the binding, but onCreate can return before binding.
 */
package app.ui

import app.lambda.BottomTabIndexLambda
import android.text.TextUtils
import android.util.Pair
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMusicPublishBridgeService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHelper
import com.ss.android.ugc.aweme.tools.detail.IStickerReuseSvcService
import com.ss.android.ugc.effectmanager.effect.model.Effect

class RecordMusicPresenter(diContainer: DiContainer, z: Boolean) :
    ShootMusicRecommendComponent(diContainer, z) {

    private val recordViewModelLazy =
        ViewModelLocator.lookup(this, ComponentMarker2::class.java)

    private val recordAdapterApi: RecordAdapterApi by DiInjection.inject(
        this.diContainer,
        RecordAdapterApi::class.java,
        null
    )

    /**
     * Casts the located value on every access, so the lookup result must be a ComponentMarker2.
     */
    private val recordViewModel: ComponentMarker2
        get() = recordViewModelLazy.value as ComponentMarker2

    // True when the effect carries a bound music id/url pair and is neither force-bound nor beat music
    private fun hasBindMusic(effect: Effect?): Boolean {
        var result = false
        if (effect == null) {
            return false
        }
        // Missing params count as false, so an effect that has neither param can still qualify.
        if (!EffectParamReader.readBoolean(effect, "music_is_force_bind", false) &&
            !EffectParamReader.readBoolean(effect, "is_music_beat", false)
        ) {
            val pair: Pair<*, *>? = EffectTagChecker.parseMusicPair(EffectTagChecker.getExtra(effect))
            // For example, a pair of "123" and a url passes, while an empty first value, a null
            // second value or a null pair leaves the result false.
            if (pair != null && !TextUtils.isEmpty(pair.first as CharSequence?) && pair.second != null) {
                result = true
            }
        }
        return result
    }

    fun isMusicTab(tab: TabEntry): Boolean {
        // Compares the tab name to each string resource in turn and stops at the first match; each
        // comparison fetches its string again.
        return tab.name == hostContext().getString(2131847328)
                || tab.name == hostContext().getString(2131847328)
                || tab.name == hostContext().getString(2131847331)
                || tab.name == hostContext().getString(2131847329)
                || tab.name == hostContext().getString(2131847330)
                || tab.name == hostContext().getString(2131847327)
                || tab.name == hostContext().getString(2131847335)
                || tab.name == hostContext().getString(2131847337)
                || tab.name == hostContext().getString(2131847334)
                || tab.name == hostContext().getString(2131847344)
                || tab.name == hostContext().getString(2131847333)
    }

    override fun shouldLoadMusic(effect: Effect): Boolean {
        // The checks run in order and the first one that applies decides the result, so a no-music
        // tag overrides everything below.
        if (EffectTagChecker.isNoMusicTag(effect)) {
            return false
        }
        return if (getShortVideoContext().cameraComponentModel.isRetakeMode || getShortVideoContext().cameraComponentModel.isEditorProRecordMode) {
            false
        } else if (ShortVideoHelper.shouldIgnoreMusic(getShortVideoContext())) {
            false
        } else if (StickerUtils.isSpecialSticker(effect)) {
            // Special stickers are tested before music-free ones, so a sticker that is both takes
            // this branch. Music loads only when the probe or isMusicEnabled is on and
            // hasBindMusic is true.
            return (RecordModeProbe.isEnabled() || isMusicEnabled) && hasBindMusic(effect)
        } else if (StickerUtils.isMusicFreeSticker(effect)) {
            false
        } else {
            // For voice-tagged or supported audio effects, the result is
            // recordOriginalSoundWithBGM, and doNotLoadMusic is not consulted.
            if (EffectTagChecker.isVoiceTag(effect) || AvAudioEffectExtra.isSupported(effect)) {
                return getShortVideoContext().creativeModel.micDataModel.recordOriginalSoundWithBGM
            }
            if (getShortVideoContext().doNotLoadMusic) {
                false
            } else {
                // The warm-up is only a side effect; the method returns true either way.
                if (StringUtils4.isNotEmpty(getShortVideoContext().creativeModel.streamVoiceConversionModel.vcVoiceId)) {
                    ServiceManager.get().getService(IStickerReuseSvcService::class.java).warmUp()
                }
                true
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // When search is disabled and enableBAUserMusicExperienceOpt is false, the presenter is
        // neither bound nor observing tab changes.
        if (ServiceManager.get().getService(ICommerceToolsMusicService::class.java)
                .disableSearch() && !(ServiceManager.get().getService(
                IMusicPublishBridgeService::class.java
            ).enableBAUserMusicExperienceOpt())
        ) {
            return
        }
        recordAdapterApi.bindPresenter(this)
        recordViewModel.bottomTabIndexChangeEvent.observe(
            this,
            BottomTabIndexLambda(this, 155)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs even when onCreate returned early, clearing the binding with null.
        recordAdapterApi.bindPresenter(null)
    }
}
