package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.secure

import X.LiveServiceProvider
import X.LiveSettingsHelper

import android.app.Activity

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AFwS143S0000000_22_I1

object SubSpaceSecureManager {
    private val fragments = mutableListOf<WeakReference<Fragment>>()
    private var activityRef: WeakReference<Activity?>? = null
    private var secureEnabled = false
    private val locator = AFwS143S0000000_22_I1.`get$arr$`(135)


    fun addFragment(fragment: Fragment) {
        if (!LiveSettingsHelper.getBoolean(
                "ttlive_sub_space_secure",
                true
            )
        ) {
            return
        }
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (fragment is DialogFragment) {
            fragment.dialog?.window?.setFlags(
                8192,
                8192
            )
        } else {
            fragment.activity?.window?.setFlags(
                8192,
                8192
            )
        }
        activityRef = WeakReference(fragment.activity)
        val reference = WeakReference(fragment)
        fragments.add(reference)
        if (!secureEnabled) {
            try {
                LiveServiceProvider.getService()?.applyRoomParams(locator)
            } catch (e: Throwable) {
            }
            secureEnabled = true
        }

        (fragment.lifecycle).addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fragments.remove(reference)
                    if (fragments.isEmpty()) {
                        try {
                            LiveServiceProvider.getService()?.initSettings(locator)
                        } catch (e: Throwable) {
                        }
                        secureEnabled = false
                        if (activityRef?.get() != null) {
                            activityRef?.get()?.window?.clearFlags(
                                8192
                            )
                        }
                    }
                }
            }
        })
    }
}
