/*
 * Subclasses GenericTypeToken to capture the type List<? extends UploadedFileItem>.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem;

import java.util.List;

public final class UploadedFileItemListType extends GenericTypeToken<List<? extends UploadedFileItem>> {
}
