/*
 * Returns the image cache directory under the app's cache dir, creating any missing parent folders
 * on each call.
 */
package app.ui;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ImageCacheDirProvider extends LambdaBase implements Function0<File> {
    public final ContextHolder context;

    public ImageCacheDirProvider(ContextHolder contextHolder) {
        super(0);
        this.context = contextHolder;
    }

    @Override
    public File invoke() {
        File file = new LocalFile(ViewUtils.getCacheDir(context.appContext), "im/image/cache/");
        // The mkdirs result is ignored, so the File is returned whether the directories already
        // existed, were created or could not be made.
        file.mkdirs();
        return file;
    }
}
