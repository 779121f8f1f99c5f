/*
 * Weekly recap reply: an existence flag plus a CreatorWeeklyRecap object, both nested in a data
 * wrapper.
 */
package alrelin.api.anchor;

import helpers.SerializedKey;

public final class GetWeeklyRecapResponse {

    @SerializedKey("data")
    public Data data;

    public static final class Data {
        /**
         * Boolean companion to creatorWeeklyRecap; the object itself defaults to null whatever
         * this flag holds.
         */
        @SerializedKey("creator_weekly_recap_exist")
        public boolean creatorWeeklyRecapExist;

        @SerializedKey("creator_weekly_recap")
        public CreatorWeeklyRecap creatorWeeklyRecap;
    }
}
