package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem;

import java.util.List;

/**
 * Type token for lists of UploadedFileItem objects.
 */
public final class UploadedFileListKey2 extends GenericTypeToken<List<? extends UploadedFileItem>> {}
