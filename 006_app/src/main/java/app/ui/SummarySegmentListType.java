package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.aigc.asynctask.SummarySegment;

import java.util.List;

/**
 * Gson TypeToken for a JSON list of SummarySegment.
 */
public final class SummarySegmentListType extends TypeToken<List<? extends SummarySegment>> { }
