/*
 * Finds the ability scope for an arbitrary owner object by testing its kind in a fixed order and
 * returns null when no case matches.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class AssemScopeResolver {
    public static final AbilityHost resolveScope(Object owner) {
        HostActivity activity;
        AbilityHost scope = null;
        // A Context counts only when a host activity can be found for it; otherwise it falls
        // through to the later checks.
        if ((owner instanceof Context) && ((Context) owner) != null && (activity = ViewModelLazyFactory.findHost((Context) owner)) != null) {
            return FragmentUtils2.getScopeFromHost(activity, null);
        }
        if (owner instanceof Fragment) {
            return FragmentUtils2.getScopeFromFragment((Fragment) owner, null);
        }
        if (owner instanceof AssemHost) {
            return ((AssemHost) owner).getVAssemScope();
        }
        if (owner instanceof ScopedCell) {
            return ContainerUtils.fromScopedCell((ScopedCell) owner);
        }
        // The View case is tried last, so an owner that is also a Fragment, AssemHost or
        // ScopedCell uses that earlier rule instead.
        return owner instanceof View ? FragmentUtils2.getScopeFromView((View) owner, null) : scope;
    }
}
