/*
 * Soft keyboard helpers, plus two helpers bound to a lifecycle and kept in static lists. The show
 * and hide methods get the input method service from the application context and do nothing if it
 * is unavailable. A bug-5497 workaround listens for global layouts on the view's root and stays
 * listed until its owner stops, when it detaches itself. updateSoftInputMode rewrites only the
 * masked bits of the window's soft input mode.
 */
package com.ss.android.ugc.aweme.base.utils;

import app.ui.AppContextHolder8;
import app.ui.LayoutListenerLambda;
import shared.ViewUtils;
import shared.WorkaroundCallback;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardUtils {
    /**
     * These static lists keep each helper reachable until its own lifecycle callback removes it.
     */
    public static final List<ClearCursorDecorator> clearCursorDecorators = new ArrayList(2);
    public static final List<AndroidBug5497Workaround> workarounds = new ArrayList(2);

    public static class AndroidBug5497Workaround implements GenericLifecycleObserver {
        public WorkaroundCallback callback;
        public LayoutListenerLambda layoutListener;
        public View rootView;

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            // Stop undoes what the constructor did: it leaves the static list, unregisters the
            // layout listener, then drops every reference so the root view is not retained.
            // Nothing registers it again on a later start, so a new attach call is needed.
            KeyboardUtils.workarounds.remove(this);
            View view = this.rootView;
            if (!(view == null || view.getViewTreeObserver() == null)) {
                ViewTreeObserver viewTreeObserver = this.rootView.getViewTreeObserver();
                // Removing a listener from a dead ViewTreeObserver throws IllegalStateException,
                // hence the isAlive check.
                if (viewTreeObserver.isAlive()) {
                    ViewUtils.removeOnGlobalLayoutListener(this.rootView.getViewTreeObserver(), this.layoutListener);
                }
            }
            this.rootView = null;
            this.layoutListener = null;
            this.callback = null;
        }

        public AndroidBug5497Workaround(LifecycleOwner lifecycleOwner, View view, WorkaroundCallback workaroundCallback) {
            lifecycleOwner.getLifecycle().addObserver(this);
            this.callback = workaroundCallback;
            // 5 selects the global layout handler of this workaround
            this.layoutListener = new LayoutListenerLambda(this, 5);
            // The listener goes on the root view rather than on the given view, so layouts
            // anywhere in that window's hierarchy trigger it.
            this.rootView = view.getRootView();
            ViewUtils.addOnGlobalLayoutListener(this.rootView.getViewTreeObserver(), this.layoutListener);
        }

        @Override
        public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_STOP) {
                onStop();
            }
        }
    }

    /**
     * Only removes itself from the static list when its owner is destroyed, and holds no other
     * state.
     */
    public static class ClearCursorDecorator implements GenericLifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            KeyboardUtils.clearCursorDecorators.remove(this);
        }

        @Override
        public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy();
            }
        }
    }

    public static void hideKeyboard(View view) {
        // A null view does nothing; otherwise the keyboard is hidden for the view's window token
        // with no flags.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) ViewUtils.getSystemService(AppContextHolder8.getApplication().getApplicationContext(), "input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboardForced(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) ViewUtils.getSystemService(AppContextHolder8.getApplication().getApplicationContext(), "input_method");
        if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.SHOW_FORCED, so the keyboard is requested even without
            // an explicit user request; flag 1 below is the weaker SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(view, 2);
        }
    }

    public static void showKeyboardImplicit(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) ViewUtils.getSystemService(AppContextHolder8.getApplication().getApplicationContext(), "input_method");
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 1);
        }
    }

    public static void attachBug5497Workaround(LifecycleOwner lifecycleOwner, View view, WorkaroundCallback workaroundCallback) {
        List<AndroidBug5497Workaround> list = workarounds;
        // Each call adds a new workaround, so attaching twice for one owner registers two layout
        // listeners.
        list.add(new AndroidBug5497Workaround(lifecycleOwner, view, workaroundCallback));
    }

    // Replaces only the soft input mode bits selected by the mask i2
    public static void updateSoftInputMode(int i, Activity activity, int i2) {
        Window window = activity.getWindow();
        int i3 = window.getAttributes().softInputMode;
        // Example: mode 0x13, mask 0xF0 and target 0x20 give masked bits 0x10 and 0x20, which
        // differ, so the new mode is (0x13 & ~0xF0) | 0x20 = 0x23. When the masked bits already
        // match, setSoftInputMode is not called.
        if ((i2 & i3) == (i & i2)) {
            return;
        }
        window.setSoftInputMode(((~i2) & i3) | (i & i2));
    }
}
