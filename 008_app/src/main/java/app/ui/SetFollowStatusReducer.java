/*
 * Reducer that produces a ViewState copy, passing the held FollowStatus to copy$default with null
 * for the other object arguments. The same status object is passed on, not a new one.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import kotlin.jvm.functions.Function1;

public final class SetFollowStatusReducer extends LambdaBase implements Function1<ViewState, ViewState> {
    public final FollowStatus status;

    public SetFollowStatusReducer(FollowStatus followStatus) {
        super(1);
        this.status = followStatus;
    }

    @Override
    public final Object invoke(Object obj) {
        return ViewState.copy$default((ViewState) obj, null, null, null, null, null, null, this.status, null, null, false, 1919);
    }
}
