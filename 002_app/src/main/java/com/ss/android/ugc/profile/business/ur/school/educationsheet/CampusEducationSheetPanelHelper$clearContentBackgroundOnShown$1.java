/*
 * A one-shot lifecycle observer that, when its owner reaches onStart, clears the background of a
 * nested view inside a fragment's sheet panel and then unregisters itself. The other lifecycle
 * callbacks forward to LifecycleDispatcher, and onStateChanged does nothing.
 */
package com.ss.android.ugc.profile.business.ur.school.educationsheet;

import app.ui.LifecycleDispatcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import online.lihon.tiktok.R;

public final class CampusEducationSheetPanelHelper$clearContentBackgroundOnShown$1 implements DefaultLifecycleObserver,
        GenericLifecycleObserver {
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onCreate(this, lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onDestroy(this, lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onPause(this, lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onResume(this, lifecycleOwner);
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onStop(this, lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        View childAt;
        // Owners that are not Fragments skip the view work but still remove the observer below.
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            View view = fragment != null ? fragment.getView() : null;
            // Path: fragment root, then the view with id f5z, then its second child (index 1) if
            // that child is a ViewGroup, then that group's first child. A missing or mistyped step
            // yields null and skips the change.
            ViewGroup panel = view != null ? (ViewGroup) view.findViewById(R.id.f5z) : null;
            View secondChild = panel != null ? panel.getChildAt(1) : null;
            ViewGroup content = secondChild instanceof ViewGroup ? (ViewGroup) secondChild : null;
            // Make the first child of the sheet content transparent
            if (content != null && (childAt = content.getChildAt(0)) != null) {
                // The color 0 is ARGB fully transparent.
                childAt.setBackgroundColor(0);
            }
        }
        // Removal runs on every path, so the work happens at most once per registration.
        owner.getLifecycle().removeObserver(this);
    }
}
