/*
 * A one-argument lambda that passes the pairs (null, "failed") and (linkMicId, "linkMicId") to the
 * given CompetitionBuilder's put method, in that order, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkMicIdSetter extends Lambda implements Function1 {
    public LinkMicIdSetter(String linkMicId) {
        super(1);
        this.linkMicId = linkMicId;
    }

    @Override
    public final Object invoke(Object o) {
        CompetitionBuilder receiver = (CompetitionBuilder) o;

        receiver.put(null, "failed");
        receiver.put(linkMicId, "linkMicId");

        return Unit.INSTANCE;
    }

    public final String linkMicId;
}
