/*
 * Supplies the crop panel's getOriginFilePath as a no-argument Kotlin function returning String.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FilePathGetter extends FunctionReferenceBase implements Function0<String> {
    public FilePathGetter(Object obj) {
        super(0, obj, VideoCropPanel2.class, "getFilePath", "getFilePath()Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The path is returned exactly as the panel gives it.
        return ((VideoCropPanel2) ((BoundReceiver) (Object) this).receiver).getOriginFilePath();
    }
}
