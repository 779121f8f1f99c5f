/*
 * Resets the owning repository's anchor state to idle on every account result, ignoring the
 * result's type, success flag, code and user.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountChangeHandler2 implements AccountEventListener {

    public final AiProfileRepositoryImpl owner;

    public AccountChangeHandler2(AiProfileRepositoryImpl owner) {
        this.owner = owner;
    }

    public void onAccountResult(int type, boolean success, int code, User user) {
        AnchorStateHolder holder = this.owner.stateHolder;
        holder.setState(AnchorStateIdle.INSTANCE);
    }
}
