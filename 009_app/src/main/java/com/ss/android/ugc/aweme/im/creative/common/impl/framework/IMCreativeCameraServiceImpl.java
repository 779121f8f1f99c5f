/*
 * Opens the IM creative camera. It first tries to push IMCreativeRootFragment inside an existing
 * SAF fragment of the host activity, and otherwise starts IMCreativeSAFShellActivity with the same
 * bundle. Each attempt wraps any throwable into a Result-style value. A failure in the in-place
 * path falls through to the activity path, and a failure there returns false instead of
 * propagating.
 */
package com.ss.android.ugc.aweme.im.creative.common.impl.framework;

import helpers.CreativeFeatureGate;
import app.ui.EditTextUtils;
import helpers.EncodedText;
import helpers.HostActivity;
import app.ui.IntentLauncher;
import app.ui.ContextUtils;
import app.ui.Result2;
import helpers.ResultFailure;
import helpers.RootPageKey;
import app.ui.SafFragment;
import helpers.SafNavigator;
import helpers.SafPageConfig;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.SAFContextThemeConfig;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.im.creative.common.api.navigation.IIMCreativeCameraService;

public final class IMCreativeCameraServiceImpl implements IIMCreativeCameraService {
    @Override
    public final boolean launchCreativeCamera(Context context, Bundle bundle) {
        // Try in-place navigation first, fall back to starting the shell activity.
        if (CreativeFeatureGate.isEnabled()) {
            SafFragment parentFragment = null;
            // The host activity is looked up from the given context; when none is found,
            // parentFragment stays null and canNavigate decides with that null.
            HostActivity rootHostActivity = ContextUtils.findHostActivity(context);

            if (rootHostActivity != null) {
                parentFragment = SAFExtensionKt.findSafFragment(rootHostActivity);
            }

            boolean canNavigate = SafNavigator.canNavigate(parentFragment);

            if (canNavigate) {
                Object result;
                try {
                    SafNavigator.navigate(
                            parentFragment,
                            RootPageKey.DEFAULT,
                            IMCreativeRootFragment.class,
                            null,
                            -1,
                            bundle,
                            new SafPageConfig(null, null, null, false, false, null, null, 119),
                            null,
                            new SAFContextThemeConfig(false, 0)
                    );

                    // The result is either Boolean.TRUE or a ResultFailure wrapping the throwable;
                    // the check below turns a failure into FALSE, so only a navigate call that
                    // returned normally makes the method return true here.
                    result = Boolean.TRUE;
                    Result2.constructor_impl(result);
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                    Result2.constructor_impl(result);
                }
                // If navigation threw or canNavigate was false, execution continues to the
                // activity launch below rather than returning false.
                if ((Boolean) (Result2.isFailure_impl(result) ? Boolean.FALSE : result)) {
                    return true;
                }
            }
        }

        Object launchResult;
        try {
            Intent intent = new Intent(context, IMCreativeSAFShellActivity.class);
            intent.putExtras(bundle);

            // The launch is reported to the router page monitor with the same intent before the
            // activity is started.
            RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(context, intent, "Context_startActivity_1");

            IntentLauncher.prepare(intent, context);

            // Any throwable from building, reporting or starting the intent is caught below, so
            // the caller sees false rather than an exception.
            EditTextUtils.startActivity(
                    context,
                    intent,
                    new EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZzc2TPTVoycpOlaAQkxanv1uIwjoiHbXjnkxI8ZL7w+RdPvJaTRMkeprtadk3OCX/+9lPde4JzTUmsnhyXNZT0VS5QIis6iceN79RFTMePwVz0LLrSuckn9XfJgYvBBiOxbPWlFQpCe7No+9I6qIEtB5R9W7R4G8f/AjTgMH8QUcAYcoru5u3OLwWQuuDCrPrqzATD1pG3mseixE5luJrt1ruTZJ0W9Hhr2pHAoSk0XiGyEduM9JFHy83GBB4zj62yaXmFDy6i17rx/ZKJPUhzqYJ7rYL53uOwVEY3inmfhyYjJ3VLFfZ1qOTf0m0+s0HVWl/+lce/iYyGsMnlhhllC/RVxzs3TCr7Onq4bJoGRH+h5WGQ=",
                            null
                    )
            );

            launchResult = Boolean.TRUE;
            Result2.constructor_impl(launchResult);
        } catch (Throwable e) {
            launchResult = new ResultFailure(e);
            Result2.constructor_impl(launchResult);
        }

        // Example: a normal start leaves launchResult as TRUE and returns true; an exception
        // leaves a ResultFailure and returns false.
        return (Boolean) (Result2.isFailure_impl(launchResult) ? Boolean.FALSE : launchResult);
    }
}
