/*
 * Reads the local file path from the tools params of the stored entry parameters on demand, at
 * each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;

import kotlin.jvm.functions.Function0;

public final class PhotoSearchLocalPathProvider extends LambdaBase implements Function0 {
    public final PhotoSearchEnterParams enterParams;

    public PhotoSearchLocalPathProvider(PhotoSearchEnterParams enterParams) {
        super(0);
        this.enterParams = enterParams;
    }

    @Override
    public final Object invoke() {
        PhotoSearchToolsEnterParams photoSearchToolsEnterParams = this.enterParams.toolsParams;
        // Returns null when toolsParams is absent; enterParams itself must be non-null, or invoke
        // throws NullPointerException.
        return photoSearchToolsEnterParams != null ? photoSearchToolsEnterParams.localFilePath : null;
    }
}
