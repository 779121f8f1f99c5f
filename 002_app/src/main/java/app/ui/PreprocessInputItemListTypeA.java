/*
 * Another type token capturing List<? extends AIGCInputItem>.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

import java.util.List;

public final class PreprocessInputItemListTypeA extends GenericTypeToken<List<? extends AIGCInputItem>> {
}
