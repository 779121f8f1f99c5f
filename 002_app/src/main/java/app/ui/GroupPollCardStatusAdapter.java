/*
 * Wire enum adapter for GroupPollCardStatus that turns each decoded integer into a constant
 * through GroupPollCardStatus.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GroupPollCardStatusAdapter extends EnumAdapter {
    public GroupPollCardStatusAdapter() {
        super(GroupPollCardStatus.class);
    }

    @Override
    public final WireEnum fromValue(int value) {
        return GroupPollCardStatus.fromValue(value);
    }
}
