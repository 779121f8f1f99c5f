/*
 * An immutable pair of a sleeping flag and a club name for a task page.
 */
package com.bytedance.android.livesdk.revenue.level.api.fansclub.model;

import X._02u2;

public final class FansTaskPageInitialData {

    /**
     * The field name says team while its tag says fans_club_name, and both refer to the same
     * value.
     */
    @_02u2("fans_club_name")
    public final String fansTeamName;

    @_02u2("is_sleeping")
    public final boolean isSleeping;

    public FansTaskPageInitialData(boolean isSleeping, String fansTeamName) {
        this.isSleeping = isSleeping;
        this.fansTeamName = fansTeamName;
    }
}
