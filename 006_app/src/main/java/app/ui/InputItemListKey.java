package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

import java.util.List;

/**
 * Type token for lists of AIGCInputItem.
 */
public final class InputItemListKey extends GenericTypeToken<List<? extends AIGCInputItem>> {}
