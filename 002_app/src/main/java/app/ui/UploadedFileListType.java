/*
 * Type token capturing List<? extends UploadedFileItem> via GenericTypeToken.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem;

import java.util.List;

public final class UploadedFileListType extends GenericTypeToken<List<? extends UploadedFileItem>> {
}
