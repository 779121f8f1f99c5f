/*
 * Models a weekly recap in five sections: metrics for the week, areas that did well, focus items
 * for next week, devoted viewers and live journey progress. Each section is a nested class whose
 * lists start empty, while the five top-level section fields start null. Several sections carry an
 * int pgcDimension or type code, and nothing in this file maps those codes to meanings.
 */
package alrelin.api.anchor;

import X._02u2;

import com.bytedance.android.live.base.model.user.User;

import java.util.ArrayList;
import java.util.List;

public final class CreatorWeeklyRecap {
    public static final class DevotedViewer {
        public static final class Viewer {
            @_02u2("user")
            public User user;

            @_02u2("gift_coins_number")
            public long giftCoinsNumber;

            @_02u2("watch_duration")
            public long watchDuration;
        }

        @_02u2("viewer_list")
        public List<Viewer> viewerList = new ArrayList<>();
    }


    public static final class DidWell {
        /**
         * The pgcDimension field is an int here and in FocusForNextWeek.Content, so both lists use
         * the same kind of code.
         */
        public static final class DidWellPGCDimension {
            @_02u2("pgc_dimension")
            public int pgcDimension;

            @_02u2("number")
            public long number;
        }

        @_02u2("did_well_pgc_dimension_list")
        public List<DidWellPGCDimension> didWellPgcDimensionList = new ArrayList<>();
    }


    public static final class FocusForNextWeek {
        public static final class Content {
            @_02u2("track_name")
            public String trackName = "";

            @_02u2("pgc_dimension")
            public int pgcDimension;

            @_02u2("title")
            public String title = "";
        }

        @_02u2("content_list")
        public List<Content> contentList = new ArrayList<>();
    }


    /**
     * This LiveJourney is nested in the recap and is distinct from the package-level LiveJourney
     * type that BizData refers to; its stage and point values are all longs.
     */
    public static final class LiveJourney {
        @_02u2("current_stage")
        public long currentStage;

        @_02u2("missing_points_to_next_stage")
        public long missingPointsToNextStage;

        @_02u2("pre_stage")
        public long preStage;

        @_02u2("new_gain_points")
        public long newGainPoints;
    }


    public static final class MetricsInfo {
        public static final class Metric {
            @_02u2("type")
            public int type;

            @_02u2("number")
            public long number;

            @_02u2("has_blue_upward_arrow")
            public boolean hasBlueUpwardArrow;
        }

        /**
         * The week is bounded by two long values, and the days with a live stream are listed
         * separately in liveDayList as boxed Longs.
         */
        @_02u2("week_end_date")
        public long weekEndDate;

        @_02u2("week_start_date")
        public long weekStartDate;

        @_02u2("metric_title")
        public String metricTitle = "";

        @_02u2("live_day_list")
        public List<Long> liveDayList = new ArrayList<>();

        @_02u2("metric_list")
        public List<Metric> metricList = new ArrayList<>();
    }

    @_02u2("metrics_info")
    public MetricsInfo metricsInfo;

    @_02u2("did_well")
    public DidWell didWell;

    @_02u2("focus_for_next_week")
    public FocusForNextWeek focusForNextWeek;

    @_02u2("devoted_viewer")
    public DevotedViewer devotedViewer;

    @_02u2("live_journey")
    public LiveJourney liveJourney;
}
