/*
 * Fixes List<? extends UploadedFileItem> as the type argument of a GenericTypeToken subclass,
 * where it stays readable in the class signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem;

import java.util.List;

public final class UploadedFileItemListToken extends GenericTypeToken<List<? extends UploadedFileItem>> {
}
