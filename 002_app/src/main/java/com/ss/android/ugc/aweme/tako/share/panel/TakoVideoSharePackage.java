/*
 * Picks the share route for the video package from a feature-flag check. When the flag is on, the
 * parent share runs. When it is off or the check throws, a fallback action is launched in a
 * coroutine on the IO dispatcher and the parent is skipped.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import common.CoroutineLauncher;
import common.CoroutineScopeFactory;
import app.ui.Dispatchers2;
import app.ui.FeatureFlags10;
import common.IoDispatcher;
import app.ui.ShareChannel;
import app.ui.ShareExtra;
import common.ShareFallbackAction;
import app.ui.SharePackageBuilder;
import common.TakoVideoSharePackageCompanion;
import common.TaskDispatcher;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TakoVideoSharePackage extends TakoSharePackage {
    public static final TakoVideoSharePackageCompanion Companion = new TakoVideoSharePackageCompanion();
    public static final int $stable = 8;

    /**
     * Returns true when the fallback path is taken and false after delegating, whatever the parent
     * call returns. On the fallback path the channel, view, extra and callback are unused, so
     * function1 is not invoked.
     */
    @Override
    public final boolean doShare(final ShareChannel shareChannel, final Context context, final View view, ShareExtra shareExtra, final Function1<? super Boolean, Unit> function1) {


        boolean enabled;
        try {
            enabled = FeatureFlags10.INSTANCE.isFeatureEnabled();
        } catch (Exception ignored) {
            enabled = false;
        }
        // Falls back to an async action when the check fails or throws.
        if (!enabled) {
            TaskDispatcher dispatcher = Dispatchers2.DISPATCHER;
            CoroutineLauncher.launch$default(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new ShareFallbackAction(context, null), 3);
            return true;
        }
        super.doShare(shareChannel, context, view, shareExtra, function1);
        return false;
    }

    public TakoVideoSharePackage(final SharePackageBuilder sharePackageBuilder) {
        super(sharePackageBuilder);
    }

}
