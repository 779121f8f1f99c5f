/*
 * Describes AssemState's followStatus property by name and getter signature; get reads the value
 * from a state object.
 */
package app.ui;

public final class FollowStatusRefAlt extends PropertyRef {

    public static final FollowStatusRefAlt INSTANCE = new FollowStatusRefAlt();

    public FollowStatusRefAlt() {
        super(AssemState.class, "followStatus",
                "getFollowStatus()Lcom/ss/android/ugc/aweme/profile/model/FollowStatusEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to AssemState and returns its darkTextColors field.
        return ((AssemState) obj).darkTextColors;
    }
}
