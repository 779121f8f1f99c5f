/*
 * Observable source that extracts a .zip file with ZipHelper into a folder named by the path
 * without its extension, emitting 1 on success and an error otherwise.
 */
package app.ui;

import kotlin.text.b0;
import kotlin.text.v;

public final class LottieUnzipObservableV2<T> implements AiContentObservableSource {
    public final String path;

    @Override
    public final void subscribe(Emitter3 emitter3) {
        TraceLogger.beginSection("LottieFileManager@375d.unzipFileObservable$1");
        try {
            // A path that fails this check gets an error saying it does not end with .zip.
            if (v.LJIJI(this.path, ".zip", false)) {
                String str = this.path;
                int zipIndex = b0.LJJJJJL(str, ".zip", 0, 6);
                // The folder is the path cut at the ".zip" index, e.g. "/a/anim.zip" unzips into
                // "/a/anim".
                String substring = str.substring(0, zipIndex);
                LocalFile localFile = new LocalFile(this.path);
                LocalFile localFile2 = new LocalFile(substring);
                ZipHelper.unzip(localFile, localFile2);
                emitter3.onNext(1);
            } else {
                emitter3.onError(new Throwable("file Path not ended with .zip!"));
            }
        } catch (Exception e) {
            // Any Exception from path handling or unzipping goes to the emitter instead of
            // propagating; the trace section closes after either outcome.
            emitter3.onError(e);
        }
        TraceLogger.endSection("LottieFileManager@375d.unzipFileObservable$1");
    }

    public LottieUnzipObservableV2(String str) {
        this.path = str;
    }
}
