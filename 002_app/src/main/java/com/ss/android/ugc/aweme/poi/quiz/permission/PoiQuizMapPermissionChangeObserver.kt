/*
 * Takes a snapshot of whether each listed permission is granted on ON_STOP, then takes a fresh
 * snapshot on ON_START and compares the two. If any entry differs, it calls onPermissionChanged
 * once. The init block takes the first baseline, so a start that comes before any stop is compared
 * with the state at construction time.
 */
package com.ss.android.ugc.aweme.poi.quiz.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import common.AppContextHolder
import app.ui.PermissionHelper

class PoiQuizMapPermissionChangeObserver(

    val permissions: List<String>?,

    val onPermissionChanged: () -> Unit

) : LifecycleEventObserver {

    private var lastGrantStates = emptyList<Boolean>()
    private var currentGrantStates = emptyList<Boolean>()

    init {
        lastGrantStates = permissions?.map {
            PermissionHelper.isGranted(AppContextHolder.getContext(), it)
        } ?: emptyList()
        currentGrantStates = lastGrantStates
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                currentGrantStates = permissions?.map {
                    PermissionHelper.isGranted(AppContextHolder.getContext(), it)
                } ?: emptyList()
                // zip pairs the entries by index. With a null permission list, both snapshots are
                // empty, so no change is ever reported.
                val isStatesChanged = currentGrantStates.zip(lastGrantStates)
                    .any { (current, last) -> current != last }
                if (isStatesChanged) {
                    onPermissionChanged.invoke()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                lastGrantStates = permissions?.map {
                    PermissionHelper.isGranted(AppContextHolder.getContext(), it)
                } ?: emptyList()
            }

            else -> {
            }
        }
    }

}
