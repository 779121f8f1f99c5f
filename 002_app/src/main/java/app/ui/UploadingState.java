/*
 * Upload-in-progress state whose text shows a percentage and whose equality depends only on the
 * cancel flag.
 */
package app.ui;

import android.content.Context;

import java.util.Arrays;

public final class UploadingState extends UploadState {
    public final boolean cancellable;

    public UploadingState() {
        this(false);
    }

    public UploadingState(boolean z) {
        // Mask 110 sets bits 2, 4, 8 and 64. So filled, icon and spinner are off, the style comes
        // from dark mode, and glow follows the cancel flag.
        super(2131850765, false, 0, false, z, 0, 110);
        this.cancellable = z;
    }

    @Override // app.ui.UploadState
    public final String formatText(float f, Context context) {
        // f is a fraction: 0.425f becomes (int) 42.5, so 42 is passed to the format.
        return ViewUtils.format(context.getResources().getString(textRes), Arrays.copyOf(new Object[]{Integer.valueOf((int) (f * 100))}, 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UploadingState)) {
            return false;
        }
        return this.cancellable == ((UploadingState) obj).cancellable;
    }

    @Override
    public final int hashCode() {
        // hashCode uses only cancellable, which keeps it consistent with equals.
        return ViewUtils.booleanHash(this.cancellable);
    }

    @Override
    public final String toString() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("Uploading(enableCancel=").append(this.cancellable).append(')'));
    }
}
