/*
 * Clears the background of a nested view in the fragment's layout once the observed owner starts,
 * then detaches itself so the change happens only once per registration.
 */
package com.ss.android.ugc.profile.business.ur.school.findschoolfriends

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import online.lihon.tiktok.R

class AddCollegePopupObserver : DefaultLifecycleObserver, GenericLifecycleObserver {
    // Clears the background of the popup's first inner view once, then stops observing.
    override fun onStart(owner: LifecycleOwner) {
        (owner as? Fragment)?.let { fragment ->
            fragment.view?.findViewById<ViewGroup>(R.id.f5z)?.let {
                // Index 1 is the second child; if it is missing or not a ViewGroup, nothing is
                // changed.
                val contentView = it.getChildAt(1)
                (contentView as? ViewGroup)?.let { container ->
                    container.getChildAt(0)?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
        // Removal runs even when the owner is not a Fragment or the views are absent.
        owner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
