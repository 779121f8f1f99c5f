/*
 * Reports analytics for the video onboarding dialog: the fragment hands this listener to the
 * dialog as a Parcelable under "LISTENER", and each button click sends its own event with
 * parameters read from the fragment's ShortVideoContext.
 */
package com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel

import android.os.Parcel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OnboardingButtonClickListener
import core.EventParamsBuilder
import core.MobEvents

/**
 * Reads shortVideoContext, a lateinit assigned in onViewCreated before the fragment can show this
 * dialog.
 */
class EffectTemplateCategoryFragmentShowVideoOnBoardingDialogClickListener(
    @JvmField val fragment: EffectTemplateCategoryFragment
) : OnboardingButtonClickListener {

    override fun onDismissClick() {
        val context = fragment.shortVideoContext
        val enterFrom = context.enterFrom ?: ""
        // A null enterFrom or shootWay becomes an empty string, so both keys are always sent.
        val shootWay = context.shootWay ?: ""
        val params = EventParamsBuilder()
        params.append("creation_id", fragment.shortVideoContext.getCreationId())
        params.append("enter_from", enterFrom)
        params.append("shoot_way", shootWay)
        params.append("is_photo_mode", fragment.shortVideoContext.getPhotoModeParam())
        MobEvents.onEvent("dismiss_mec_onboarding_popup", params.params)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Sends the same parameters as onDismissClick; only the event name differs.
     */
    override fun onContinueClick() {
        val context = fragment.shortVideoContext
        val enterFrom = context.enterFrom ?: ""
        val shootWay = context.shootWay ?: ""
        val params = EventParamsBuilder()
        params.append("creation_id", fragment.shortVideoContext.getCreationId())
        params.append("enter_from", enterFrom)
        params.append("shoot_way", shootWay)
        params.append("is_photo_mode", fragment.shortVideoContext.getPhotoModeParam())
        MobEvents.onEvent("click_continue_mec_onboarding", params.params)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
