/*
 * Abstract activity base that passes lifecycle callbacks to ActivityHost, wrapping create, start
 * and resume in enter/exit trace markers, and reacts to permission results for request code 1000.
 * Each permission result first goes through a hook that can either skip all handling or swap any
 * of the three arguments; a non-null swapped value replaces the original before both the super
 * call and the local check. For request code 1000 it runs a PermissionResultRunnable on the UI
 * thread, built with 5 when any grant result is nonzero and with 4 otherwise. onStop forces a
 * pre-draw dispatch on the decor view and ignores any failure.
 */
package com.ss.android.ugc.cut_ui_base;

import app.ui.ActivityHost;
import app.ui.EncodedText;
import app.ui.HookCallBuilder;
import app.ui.HookConfig;
import app.ui.HookResult;

import callbacks.PermissionResultRunnable;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet;

import java.util.ArrayList;

public abstract class PermissionActivity extends ActivityHost {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Request code matched in onRequestPermissionsResult; it is set to 1000 in the constructor, so
     * it is a per-instance field rather than a compile-time constant.
     */
    public final int REQUEST_USAGE_STATS;

    public PermissionActivity() {
        this.REQUEST_USAGE_STATS = 1000;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Any Throwable from the resource refresh is swallowed, so attaching the base context
        // never fails because of it.
        try {
            HonorActivityResourcesLancet.refreshResources(this);
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The true marker is traced before super and the false marker after it, so the trace spans
        // the whole base onCreate.
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_base.PermissionActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_base.PermissionActivity", "onCreate", false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] result) {
        PermissionResultRunnable permissionResultRunnable;
        String[] permissions = permission;
        int[] grantResults = result;
        // A hook may skip the call or replace its arguments.
        HookResult hookResult = new HookCallBuilder()
                .intercept(11051, "com/ss/android/ugc/cut_ui_base/PermissionActivity", "onRequestPermissionsResult", this,
                        new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, "void",
                        new HookConfig(false, "(I[Ljava/lang/String;[I)V", new EncodedText(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3ssaFgmb9WqYozLkgLvnfLC8tpYIBIIId56Mty/YA45QdxJTyj7vIkDRTqAG98NtmlJTy1wHA1wfM45hvMNPv8REnQGYoU8dfgi75sRKPal+xIV",
                                null)));
        if (hookResult.intercepted) {
            return;
        }
        // Swapped arguments apply per element: a null entry keeps the original value, so a hook
        // returning {null, null, newResults} changes only the grant results.
        if (hookResult.args != null) {
            Object obj = hookResult.args[0];
            if (obj != null) {
                // The casts assume the hook keeps the original types; an entry of any other type
                // throws ClassCastException here.
                requestCode = ((Integer) obj).intValue();
            }
            Object[] objArr = hookResult.args;
            Object obj2 = objArr[1];
            if (obj2 != null) {
                permissions = (String[]) obj2;
            }
            Object obj3 = objArr[2];
            if (obj3 != null) {
                grantResults = (int[]) obj3;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The check comes after the super call, so the base handling runs for every request code,
        // including codes the hook swapped in.
        if (this.REQUEST_USAGE_STATS == requestCode) {
            ArrayList arrayList = new ArrayList();
            // Android reports PERMISSION_GRANTED as 0, so only nonzero entries are collected; for
            // example {0, -1} gives [-1] and picks 5, while {0, 0} or an empty array picks 4.
            for (int i : grantResults) {
                if (i != 0) {
                    arrayList.add(Integer.valueOf(i));
                }
            }
            if (!arrayList.isEmpty()) {
                permissionResultRunnable = new PermissionResultRunnable(this, 5);
            } else {
                permissionResultRunnable = new PermissionResultRunnable(this, 4);
            }
            // runOnUiThread runs the runnable at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(permissionResultRunnable);
        }
    }

    @Override
    public final void onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_base.PermissionActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_base.PermissionActivity", "onResume", false);
    }

    @Override
    public final void onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_base.PermissionActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_base.PermissionActivity", "onStart", false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When the optimizer has a context, pre-draw listeners fire here and again in the
        // unconditional block below.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable th) {
            }
        }
        try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        } catch (Throwable th2) {
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_base.PermissionActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
