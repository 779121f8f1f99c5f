/*
 * Declares the bridge method pipo.setStellarCardHeight with private access, taking cardHeight and
 * returning result; SetCardHeightHandler supplies the behavior.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetCardHeightMethod extends BaseBridgeMethod<SetCardHeightParams, SetCardHeightResult> {
    public static final Map<String, Object> metaInfo = CollectionHelpers.mapOf(new Pair<>("TicketID", "32437"));
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethodInfo(name = "pipo.setStellarCardHeight", params = "cardHeight", results = "result")
    public final String name = "pipo.setStellarCardHeight";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
