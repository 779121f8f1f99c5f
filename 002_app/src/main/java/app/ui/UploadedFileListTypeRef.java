/*
 * Empty GenericTypeToken subclass with List<? extends UploadedFileItem> as its type argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem;

import java.util.List;

public final class UploadedFileListTypeRef extends GenericTypeToken<List<? extends UploadedFileItem>> {}
