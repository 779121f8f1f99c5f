/*
 * App-scoped key named user_id with long default 0, shared through INSTANCE.
 */
package app.ui;

public final class UserIdKey2
    extends ChannelKey<Long> {
    public UserIdKey2() {
        super(DecisionScope.APP,0L,"user_id");
    }

    public static final UserIdKey2 INSTANCE = new UserIdKey2();
}
