/*
 * Shows, hides and wires a follow button for one co-host user according to that user's
 * followStatus. refreshFollowState hides the view for a locked user or for status 1 or 2, and
 * shows it with the click listener for other known states. For status -1 it can query the status
 * through UserService, keeping only the newest request. Both onEvent methods store a new status
 * and then refresh without querying.
 */
package app.ui;

import adapters.ActionClickListener;
import Y.ActionConsumer3;

import android.view.View;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FollowButtonController {
    public final View view;
    public final CoHostUser coHostUser;
    public final DataChannel channel;
    /**
     * Subscription of the latest status query; it is disposed before a new query replaces it, so
     * an older query is cancelled.
     */
    public Disposable2 requestDisposable;
    public Long pendingRequestId;
    public Disposable3 followSource;
    public final ActionClickListener listener;

    public FollowButtonController(View paramView, CoHostUser paramCoHostUser, DataChannel paramDataChannel) {
        this.view = paramView;
        this.coHostUser = paramCoHostUser;
        this.channel = paramDataChannel;

        this.listener = new ActionClickListener(this, 0);
    }

    public final void refreshFollowState(String userId, String name, boolean bool) {
        // With a null view every refresh does nothing, including the status query.
        if (this.view == null) {
            return;
        }
        if (this.coHostUser.isLocked()) {
            ViewUtils4.hide(this.view);
            return;
        }
        long followState = this.coHostUser.followStatus;
        // -1 means the follow status is not known yet
        if (followState == -1L) {
            // Only callers passing true start a query; onEvent passes false, so an unknown status
            // then leaves the button untouched.
            if (bool) {
                Disposable2 disposable = this.requestDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                this.requestDisposable = UserService.getInstance().user().queryFollowStatus(this.coHostUser.userId, userId, name)
                        .subscribe(new ActionConsumer3(this, 21));
            }
            return;
        } else {
            // Statuses 1 and 2 hide the button, while 0, 3 and any other value show it. For
            // example, status 3 fails both checks, so the button is shown and clickable.
            if (followState != 1L) {
                if (followState != 2L) {
                    ViewUtils.bindClickListener(this.listener, this.view);
                    ViewUtils4.show(this.view);
                    return;
                }
            }
            ViewUtils4.hide(this.view);
            return;
        }
    }

    public final void onEvent(FollowEvent paramFollowEvent) {
        if (paramFollowEvent != null) {
            FollowPair followPair = paramFollowEvent.followPair;
            if (followPair != null) {
                CoHostUser coHostUser = this.coHostUser;
                // Events for a different user, or arriving when there is no co-host user, are
                // ignored.
                if (coHostUser == null || followPair.userId != coHostUser.userId) {
                    return;
                }
                onEvent(Integer.valueOf(followPair.followStatus));
            }
        }
    }

    public final void onEvent(Integer paramInteger) {
        // A null value, or one outside 0 to 3, leaves followStatus unchanged, but the view is
        // still refreshed.
        if (paramInteger != null) {
            if (paramInteger.intValue() == 0) {
                this.coHostUser.followStatus = 0L;
            } else if (paramInteger.intValue() == 1) {
                this.coHostUser.followStatus = 1L;
            } else if (paramInteger.intValue() == 2) {
                this.coHostUser.followStatus = 2L;
            } else if (paramInteger.intValue() == 3) {
                this.coHostUser.followStatus = 3L;
            }
        }
        refreshFollowState("", "", false);
    }
}
