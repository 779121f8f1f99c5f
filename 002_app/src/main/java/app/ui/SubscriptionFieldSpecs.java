/*
 * Holds the fixed list of event fields used for subscription reporting, each paired with a
 * priority.
 */
package app.ui;

import java.util.List;

public final class SubscriptionFieldSpecs {
    public static final List<EventField> FIELD_SPECS;

    static {
        FieldPriority importance;
        // Only sec_anchor_id is compulsory. The other seven fields share IMPORTANT, which is
        // assigned to importance inside the second entry and then reused.
        FIELD_SPECS = ListUtils.listOf(new EventField[]{new EventField("sec_anchor_id", FieldPriority.COMPULSORY), new EventField("profile_uri", importance = FieldPriority.IMPORTANT), new EventField("nickname", importance), new EventField("old_price", importance), new EventField("new_price", importance), new EventField("expire_date", importance), new EventField("no_confirm_cancel_contract_date", importance), new EventField("subscribe_month", importance)});
    }
}
