/*
 * Resolves which chat context ability applies to the current screens. getCurrentAbility walks from
 * the tracked activity to its host and prefers a found fragment, then a TakoChatActivity host;
 * otherwise it returns the default ability, so it never returns null. getTopAbility does the same
 * lookup from the top of the activity stack but returns null instead of a default. Each call
 * builds a new TakoContextAbilityImpl.
 */
package com.ss.android.ugc.aweme.tako.signal;

import app.ui.ActivityHolder;
import app.ui.ActivityTracker;
import app.ui.ContextUtils;
import app.ui.FragmentManagerFinder;
import common.HostActivity;
import app.ui.TransitionOptimizer;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl;
import com.ss.android.ugc.aweme.tako.ui.TakoChatActivity;
import com.ss.android.ugc.aweme.utils.ActivityStack;

public final class TakoSignalServiceImpl implements ITakoSignalService {
    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoSignalService
    public final ITakoContextAbility getDefaultAbility() {
        return new TakoContextAbilityImpl(7, null);
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoSignalService
    public final ITakoContextAbility getCurrentAbility() {
        // A null at any step of the holder, activity and host chain drops to the default ability
        // rather than failing.
        final ActivityHolder activityHolder = ActivityTracker.getActivityHolder();
        if (activityHolder != null) {
            final Activity activity = activityHolder.getActivity();
            if (activity != null) {
                final HostActivity resolveHost = ContextUtils.resolveHost(activity);
                if (resolveHost != null) {
                    final Fragment findFragment = TransitionOptimizer.findFragment(resolveHost, FragmentManagerFinder.findSafFragment(resolveHost));
                    if (findFragment != null) {
                        return new TakoContextAbilityImpl(3, findFragment);
                    }
                    return resolveHost instanceof TakoChatActivity ? new TakoContextAbilityImpl(3, resolveHost) : getDefaultAbility();
                }
            }
        }
        return getDefaultAbility();
    }

    @Override // com.ss.android.ugc.aweme.tako.signal.ITakoSignalService
    public final ITakoContextAbility getTopAbility() {
        Activity topActivity = ActivityStack.getTopActivity();
        // A top activity that is not a HostActivity becomes null here, and that null is still
        // passed to the fragment lookup.
        final HostActivity hostActivity = topActivity instanceof HostActivity ? (HostActivity) topActivity : null;
        final Fragment findFragment = TransitionOptimizer.findFragment(hostActivity, FragmentManagerFinder.findSafFragment(hostActivity));
        if (findFragment != null) {
            return new TakoContextAbilityImpl(3, findFragment);
        }
        // Unlike getCurrentAbility, no default is supplied, so callers must handle null.
        return hostActivity instanceof TakoChatActivity ? new TakoContextAbilityImpl(3, hostActivity) : null;
    }
}
