/*
 * Turns a four-argument account callback into an account event and sends it to every registered
 * listener. The action code picks the event type. Codes outside 1 to 4 end the call with nothing
 * sent. The event carries the user's uid, or an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;

public final class AccountChangeHandler extends LambdaBase implements Combiner3 {
    @Override
    public final Object invoke(Object action, Object success, Object code, Object account) {
        // The arguments arrive as Object, so a wrong boxed type throws ClassCastException before
        // anything is logged or sent.
        int actionType = ((Number) action).intValue();
        boolean isSuccess = (Boolean) success;
        int resultCode = ((Number) code).intValue();
        User user = (User) account;
        StringBuilderUtils.build(StringBuilderUtils.builder().append(actionType).append(", ").append(isSuccess).append(", ").append(resultCode)
                .append(", ").append(user != null ? user.getUid() : null));
        // The action codes map as 1 login, 2 switch, 3 logout and 4 login end; for example, action
        // 3 gives ACCOUNT_LOGOUT.
        AccountEventType eventType;
        if (actionType != 1) {
            if (actionType != 2) {
                if (actionType != 3) {
                    if (actionType != 4) {
                        return Unit.INSTANCE;
                    }
                    eventType = AccountEventType.ACCOUNT_LOGIN_END;
                } else {
                    eventType = AccountEventType.ACCOUNT_LOGOUT;
                }
            } else {
                eventType = AccountEventType.ACCOUNT_SWITCH;
            }
        } else {
            eventType = AccountEventType.ACCOUNT_LOGIN;
        }
        if (eventType != null) {
            String uid;
            // A null user and a null uid both give an empty uid, so the event never holds null;
            // action 1 with no user sends uid "".
            if (user == null || (uid = user.getUid()) == null) {
                uid = "";
            }
            AccountEvent event = new AccountEvent(uid);
            // A failing listener must not keep the others from being notified
            for (AccountEventListener listener : AccountEventListeners.listeners) {
                try {
                    listener.onEvent(event);
                } catch (Exception e) {}
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The 4 passed to LambdaBase equals the number of parameters of invoke.
     */
    public AccountChangeHandler() {
        super(4);
    }
}
