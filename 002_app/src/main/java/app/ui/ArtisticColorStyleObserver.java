/*
 * Two-argument callback that ignores its first argument and reads a ColorTheme from the
 * ValueHolder in its second. It looks up the style view model and, only when its hierarchy edit
 * mode is 2, hands ApplyColorThemeLambda to withState.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.arttext.ArtisticColorStyleAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Applies a newly picked color theme while in edit mode 2.
public final class ArtisticColorStyleObserver extends LambdaBase implements Function2 {
    public final ArtisticColorStyleAssem colorStyleAssem;

    public ArtisticColorStyleObserver(ArtisticColorStyleAssem artisticColorStyleAssem) {
        super(2);
        this.colorStyleAssem = artisticColorStyleAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null theme ends the call without touching the view model.
        ColorTheme colorTheme = (ColorTheme) ((ValueHolder) obj2).getValue();
        if (colorTheme != null) {
            // The view model comes from the assem's lazy holder at call time, not when this object
            // is built.
            RichTextStyleEditViewModel richTextStyleEditViewModel = (RichTextStyleEditViewModel) this.colorStyleAssem.viewModelLazy.getValue();
            if (((RichTextStyleEditViewModel) richTextStyleEditViewModel).getHierarchyData().editMode == 2) {
                richTextStyleEditViewModel.withState(new ApplyColorThemeLambda(richTextStyleEditViewModel, colorTheme));
            }
        }
        return Unit.INSTANCE;
    }
}
