/*
 * Holds a send scenario and a target user type in final fields, with a readable toString.
 */
package app.ui;

public final class SendGiftIntention {
    public final SendScenario scenario;
    public final GuestType toUserType;

    public SendGiftIntention(SendScenario scenario, GuestType toUserType) {
        this.scenario = scenario;
        this.toUserType = toUserType;
    }

    /**
     * Produces text like SendGiftIntention(scenario=A, toUserType=B), using each field's own
     * string form.
     */
    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder();
        builder.append("SendGiftIntention(scenario=");
        builder.append(scenario);
        builder.append(", toUserType=");
        builder.append(toUserType);
        builder.append(')');
        return StringBuilderHelper.finish(builder);
    }
}
