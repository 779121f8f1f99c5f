/*
 * Implements IAIPortraitFileService with fixed answers: uploadImage returns EmptyFlowHolder.EMPTY,
 * resolvePath returns its first argument unchanged, and getLocalPath returns the empty string for
 * any input.
 */
package app.ui;

import com.ss.android.ugc.aweme.portrait.model.AIPortraitImageUploadResult;
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitFileService;

public final class PortraitFileServiceImpl implements IAIPortraitFileService {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Flow2<AIPortraitImageUploadResult> uploadImage(String str) {
        return EmptyFlowHolder.EMPTY;
    }

    @Override
    public final String resolvePath(String str, String str2) {
        return str;
    }

    @Override
    public final String getLocalPath(String str) {
        return "";
    }
}
