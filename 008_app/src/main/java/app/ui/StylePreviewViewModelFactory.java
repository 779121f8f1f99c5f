/*
 * Creates the StyleItemViewModelFactory for the preview scene from its arguments bundle. A
 * parcelable under "STYLE_ITEM" is required, while "AIME_MODEL" and "enter_from" are optional. Any
 * failure, including a missing style item, is rethrown unchanged through sneakyThrow, so callers
 * see the original throwable without invoke declaring it.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.network.AIMEModel;
import com.ss.android.ugc.aweme.aime.network.AIMEStyleListItem;

import kotlin.jvm.functions.Function0;

public final class StylePreviewViewModelFactory extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final AIMEStylePreviewScene scene;

    public StylePreviewViewModelFactory(AIMEStylePreviewScene scene) {
        super(0);
        this.scene = scene;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        try {
            Bundle arguments = scene.mArguments;
            if (arguments != null) {
                AIMEStyleListItem styleListItem = (AIMEStyleListItem) arguments.getParcelable("STYLE_ITEM");
                if (styleListItem != null) {
                    Bundle modelArguments = scene.mArguments;
                    // The bundle is read again from the field and null-checked on its own, so a
                    // missing AIME_MODEL entry simply gives null.
                    AIMEModel aimeModel = modelArguments != null ? (AIMEModel) modelArguments.getParcelable("AIME_MODEL") : null;
                    BaseBundle enterFromArguments = scene.mArguments;
                    // String.valueOf turns a missing entry into the text "null", so the factory
                    // never receives a null enterFrom.
                    String enterFrom = String.valueOf(enterFromArguments != null ? enterFromArguments.getString("enter_from") : null);
                    return new StyleItemViewModelFactory(styleListItem, aimeModel, enterFrom);
                }
            }

            // Reached when the bundle is null or holds no parcelable under "STYLE_ITEM".
            throw new Exception("styleListItem is required");
        } catch (Throwable throwable) {
            // Both this Exception and any failure from getParcelable arrive here and are thrown
            // again as the same object.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as is; the declared
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
