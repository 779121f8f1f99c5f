/*
 * Holds a title, a content callback and a border flag, and renders them through
 * ComposeSurfaceRenderer in one of three layouts chosen by kind. It is called with a composer and
 * an int, and returns Unit. The constructor fixes kind. The other fields are public and are read
 * at each call, so assigning them between calls changes what the next render shows.
 */
package lambdas;

import androidx.compose.foundation.layout.c;

import app.ui.Alignment;
import app.ui.ComposeSurfaceRenderer;
import app.ui.Composer;
import app.ui.Modifier2;
import app.ui.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public class ContentComposable implements Function2 {
    public final int kind;
    public Object content;
    public boolean showBorder;
    public String title;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 renders with no modifier, while kinds 1 and 2 pass a built modifier. Any other
        // kind returns null and renders nothing.
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj, obj2);
            case 1:
                return invoke$1(this, obj, obj2);
            case 2:
                return invoke$2(this, obj, obj2);
            default:
                return null;
        }
    }

    public static final Object invoke$0(ContentComposable contentComposable, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The whole group is skipped only when the low two bits of the int argument equal 2 and
        // the composer reports it may skip. For example, 6 gives 6 & 3 = 2, which skips if the
        // composer allows; 7 gives 3, which always renders.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeSurfaceRenderer.render(0, composer, contentComposable.title, (Function0) contentComposable.content, contentComposable.showBorder);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(ContentComposable contentComposable, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = contentComposable.title;
            Function0 content = (Function0) contentComposable.content;
            boolean showBorder = contentComposable.showBorder;
            // Uses the same inputs as kind 0, but the layout gets the modifier that c.LJI builds
            // from Modifier2.INSTANCE.
            ComposeSurfaceRenderer.renderWithModifier(3072, 0, composer, c.LJI(Modifier2.INSTANCE), title, content, showBorder);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(ContentComposable contentComposable, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = contentComposable.title;
            Function0 content = (Function0) contentComposable.content;
            boolean showBorder = contentComposable.showBorder;
            ModifierCompanion modifier = Modifier2.INSTANCE;
            // Differs from kind 1 only in its modifier: c.LJJI combines Modifier2.INSTANCE with
            // Alignment.DEFAULT and false.
            ComposeSurfaceRenderer.renderWithModifier(3072, 0, composer, c.LJJI(modifier, Alignment.DEFAULT, false), title, content, showBorder);
        }
        return Unit.INSTANCE;
    }

    /**
     * Content is stored as Object, but every body casts it back to Function0, so any other value
     * assigned later makes that cast throw.
     */
    public ContentComposable(String str, Function0 function0, boolean z, int i) {
        this.kind = i;
        this.title = str;
        this.content = function0;
        this.showBorder = z;
    }
}
