/*
 * Builds the view-model factory for the preview scene from three inputs. They are the scene's
 * Application, the "enter_from" argument, and a flag that is true only when the "aime_tab_entry"
 * argument names ALBUM_AIME_IMAGE_TAB.
 */
package app.ui;

import android.app.Application;
import android.os.BaseBundle;

import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.jvm.functions.Function0;

public final class StylePreviewFactoryProvider extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final AIMEStylePreviewScene this$0;

    public StylePreviewFactoryProvider(AIMEStylePreviewScene aIMEStylePreviewScene) {
        super(0);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // The cast assumes applicationOf returns an Application for the scene context.
        Application applicationOf = (Application) ViewUtils.applicationOf(this.this$0.requireSceneContext());
        BaseBundle arguments = this.this$0.mArguments;
        String string = arguments != null ? arguments.getString("enter_from") : null;
        BaseBundle arguments2 = this.this$0.mArguments;
        AimeTabType aimeTabType = null;
        if (arguments2 != null) {
            String string2 = arguments2.getString("aime_tab_entry");
            if (string2 != null) {
                // valueOf throws IllegalArgumentException when the stored text matches no
                // AimeTabType constant, so a bad value fails here instead of becoming null.
                aimeTabType = AimeTabType.valueOf(string2);
            }
        }
        // A missing bundle or missing entry leaves aimeTabType null, which compares unequal and
        // yields false.
        return new StylePreviewFactory(applicationOf, string, aimeTabType == AimeTabType.ALBUM_AIME_IMAGE_TAB);
    }
}
