/*
 * Handles two debounced clicks picked by type: a retry on a no-network view, and opening a user's
 * profile from a repost list cell. target and argument are cast per case, to the no-network assem
 * and its anchor view for 0, or to the list cell and a User for 1. The retry path checks
 * connectivity, updates the assem's noNetworkState and, when online, resolves and caches the host
 * action ability before calling performAction on it.
 */
package app.listeners;

import app.ui.AbilityHost2;
import app.ui.ActionAbility;
import app.ui.ContextUtils;
import app.ui.DebouncedClickListener2;
import ui.NetworkUtils2;
import app.ui.ScopeChecker;
import ui.StringBuilderUtils;
import app.ui.ViewUtils8;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelListCell;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.util.IUserProfilePreload;
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoNoNetworkAssem;

public class LiveRepostClickListener extends DebouncedClickListener2 {
    /**
     * The object each handler acts on; its class must match the type.
     */
    public Object target;
    /**
     * The extra value for the handler: the anchor View for type 0, a possibly null User for type
     * 1.
     */
    public Object argument;
    public final int type;

    public LiveRepostClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    public static final void onNoNetworkClick(LiveRepostClickListener listener, View view) {
        TakoAIVideoNoNetworkAssem assem = (TakoAIVideoNoNetworkAssem) listener.target;
        View anchorView = (View) listener.argument;
        Context context = anchorView.getContext();
        // Offline shows the toast anchored to the view and sets noNetworkState to true; online
        // first clears it to false and then acts.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            ViewUtils8.showToast(2131827843, anchorView);
            assem.noNetworkState.setValue(true);
        } else {
            assem.noNetworkState.setValue(false);
            ActionAbility actionAbility = assem.hostAbility;
            if (actionAbility == null) {
                // Resolve the host ability once and cache it on the assem
                synchronized (assem) {
                    // Re-read under the lock so that a value cached by another thread after the
                    // first check is reused, not looked up again. If no detail scope exists, null
                    // is stored, so the next click tries the lookup again.
                    actionAbility = assem.hostAbility;
                    if (actionAbility == null) {
                        AbilityHost2 scope = assem.getDetailScope();
                        if (scope != null) {
                            actionAbility = (ActionAbility) scope.getAbility(ActionAbility.class);
                            ScopeChecker.checkAbility(actionAbility, ActionAbility.class);
                        } else {
                            actionAbility = null;
                        }
                        assem.hostAbility = actionAbility;
                    }
                }
            }
            actionAbility.performAction();
        }
    }

    public static final void onRepostProfileClick(LiveRepostClickListener listener, View view) {
        RecyclerView.ViewHolder cell = (RepostPanelListCell) listener.target;
        User user = (User) listener.argument;
        // A null user makes the click do nothing, not even the preload.
        if (user != null) {
            ServiceManager.get().getService(IUserProfilePreload.class).preload(user);
            // The route opens only when the cell's context resolves to an Activity; the preload
            // above has already run either way.
            Activity activity = ContextUtils.getActivity(cell.itemView.getContext());
            if (activity != null) {
                // The route path is the profile prefix with the uid appended. uid and sec_user_id
                // are also passed as params, and enter_from marks the repost list as the source.
                SmartRoute route = SmartRouter.buildRoute(activity, StringBuilderUtils.build(StringBuilderUtils.create().append("aweme://user/profile/").append(user.getUid())));
                route.withParam("uid", user.getUid());
                route.withParam("sec_user_id", user.getSecUid());
                route.withParam("enter_from", "live_repost_list");
                route.open();
            }
        }
    }

    @Override
    public final void onDebouncedClick(View v) {
        switch (type) {
            case 0:
                onNoNetworkClick(this, v);
                return;
            case 1:
                onRepostProfileClick(this, v);
                return;
            default:
                super.onDebouncedClick(v);
                return;
        }
    }
}
