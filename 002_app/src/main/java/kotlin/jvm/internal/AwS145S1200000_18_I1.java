/*
 * Two composable lambdas of arity three (scope, Composer, change flags), picked by kind. Kind 0
 * draws text inside a box. Its width is the box's max width minus the horizontal padding on both
 * sides, optionally capped by a Dp limit. While a boolean state is true the text gets extra top
 * padding, and a remembered Function1 built from that state goes to AppText.render. Kind 1 aligns
 * a modifier with MediaCellDefaults and passes two value holders and a string to
 * TextFieldRenderer.render.
 */
package kotlin.jvm.internal;

import app.ui.Alignment;
import app.ui.AppText;
import app.ui.AppTheme;
import app.BoxScope;
import app.ui.ComposableSlot;
import app.Composer;
import app.ComposerEmpty;
import app.ui.Dp;
import app.Function3;
import app.LambdaBase;
import app.ui.MediaCellDefaults;
import app.Modifier2;
import app.ui.ModifierCompanion;
import app.MutableState;
import app.ui.PaddingHelper;
import app.SheetRenderer;
import app.TextFieldRenderer;
import app.ui.ThemeHolder;
import app.ui.ValueHolder;

import androidx.compose.foundation.layout.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS145S1200000_18_I1 extends LambdaBase implements Function3 {
    public final int kind;
    public Object first;
    public Object second;
    /**
     * Holds the text for kind 0 and the string given to TextFieldRenderer for kind 1.
     */
    public String third;

    /**
     * For kind 1, first and second are the two ValueHolders read by invoke$1.
     */
    public AwS145S1200000_18_I1(ValueHolder valueHolder, ValueHolder valueHolder2, String str, int i) {
        super(3);
        this.kind = i;
        this.first = valueHolder;
        this.second = valueHolder2;
        this.third = str;
    }

    public static final Object invoke$0(AwS145S1200000_18_I1 tmpC, Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer bl2 = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        // Skip when the scope is unchanged and the composer allows skipping.
        if ((((changedFlags & 6) == 0 ? changedFlags | (bl2.changed(boxScope) ? 4 : 2) : changedFlags) & 0x13) == 18 && bl2.isSkipping()) {
            bl2.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        float maxWidth = boxScope.getMaxWidth();

        float horizontalPadding = SheetRenderer.horizontalPadding;
        // Padding is subtracted on both sides. For example, max width 360 with padding 16 leaves
        // 328.
        float maxWidth2 = maxWidth - 2 * horizontalPadding;

        Dp limit = (Dp) tmpC.first;
        if (limit != null) {
            Dp available = new Dp(maxWidth2);
            // The smaller of the limit and the available width wins. With 328 available, limit 300
            // gives 300, limit 400 gives 328, and a null limit keeps 328.
            maxWidth2 = (limit.compareTo(available) > 0 ? available : limit).value;
        }

        ComposableSlot textStyle = AppTheme.typography(bl2).bodyStyle;
        long textColor = AppTheme.colors(bl2).textColor;
        Modifier2 modifier = c.LJIJJLI(Modifier2.Companion, 0.0F, maxWidth2, 1);
        modifier = PaddingHelper.paddingSymmetric(modifier, horizontalPadding, 0.0F, 2);
        // Extra top padding is applied only while the state holds true. The state is read here, so
        // a change triggers recomposition.
        float topPadding = ((Boolean) ((MutableState) tmpC.second).getValue()).booleanValue() ? SheetRenderer.focusedTopPadding : 0.0F;
        modifier = PaddingHelper.paddingSides(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13);

        String text = tmpC.third;
        // startGroup and endGroup must stay paired around the remember block, or the composer's
        // group structure breaks.
        bl2.startGroup(5004770);
        boolean stateChanged = bl2.changed((MutableState) tmpC.second);
        MutableState state = (MutableState) tmpC.second;
        Object remembered = bl2.rememberedValue();
        boolean recompute = stateChanged;
        if (!recompute) {
            Composer.Companion.getClass();
            recompute = remembered == ComposerEmpty.EMPTY;
        }
        // The Function1 is rebuilt when the state object changes or when nothing has been
        // remembered yet; otherwise the same instance is reused across recompositions.
        if (recompute) {
            remembered = new AwS552S0100000_18_I1(state, 781);
            bl2.updateRememberedValue(remembered);
        }

        Function1 function1 = (Function1) remembered;
        bl2.endGroup();
        AppText.render(text, modifier, textColor, textStyle, 0L, 3, 0, false, 0, function1, bl2, 0, 464);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS145S1200000_18_I1 tmpC, Object obj, Object obj2, Object obj3) {
        Composer bl2 = (Composer) obj2;
        ((Number) obj3).intValue();

        MediaCellDefaults mediaCellDefaults = MediaCellDefaults.INSTANCE;
        ModifierCompanion modifierCompanion = Modifier2.Companion;
        ThemeHolder.INSTANCE.getClass();

        Modifier2 modifier = c.LJI(mediaCellDefaults.align(modifierCompanion, Alignment.DEFAULT));
        ValueHolder inputValue = (ValueHolder) tmpC.first;
        ValueHolder outputValue = (ValueHolder) tmpC.second;
        String status = tmpC.third;
        // The modifier is aligned through MediaCellDefaults with Alignment.DEFAULT, and c.LJI is
        // applied to it before it reaches the renderer.
        TextFieldRenderer.render(inputValue, outputValue, modifier, status, bl2, 0, 0);
        return Unit.INSTANCE;
    }

    /**
     * For kind 0: first is the optional width limit, second the boolean state driving top padding,
     * and third the text drawn.
     */
    public AwS145S1200000_18_I1(Dp dp, String token, MutableState isFocusedState, int i) {
        super(3);
        this.kind = i;
        this.first = dp;
        this.third = token;
        this.second = isFocusedState;
    }

    // Runs the body selected by kind.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return invoke$0(this, obj, obj2, obj3);
            case 1:
                return invoke$1(this, obj, obj2, obj3);
            default:
                return null;
        }
    }
}
