package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.SAFTikTokFragment

import com.ss.android.ugc.aweme.detail.ui.im.IMDetailPageComponent

import kotlin.jvm.internal.AFwS201S0000000_29_I1

class DetailPageExitAnimListener(
        val view: View,
        val fragment: Fragment,
        val currController: IMDetailPageComponent
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            applyVisibility(4, view)
            (fragment as SAFTikTokFragment).MS(AFwS201S0000000_29_I1.`get$arr$`(253))
            currController.isExitAnimRunning = false
            IMDetailPageComponent.invokeSuperExit(currController)
        }
    }
