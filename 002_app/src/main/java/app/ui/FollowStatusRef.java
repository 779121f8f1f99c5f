/*
 * Describes the followStatus property of AssemState by name and getter signature, and reads it
 * through get.
 */
package app.ui;

public final class FollowStatusRef extends PropertyRef {

    public static final FollowStatusRef INSTANCE = new FollowStatusRef();

    public FollowStatusRef() {
        super(AssemState.class, "followStatus",
                "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to AssemState and returns its darkTextColors field.
        return ((AssemState) obj).darkTextColors;
    }
}
