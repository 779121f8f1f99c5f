/*
 * Supplies three composable callbacks from one Function3 class, chosen by kind when invoke gets a
 * scope, a Composer and an int of change flags. Kind 0 renders through ComposableUtil.render with
 * a remembered callback built from tag. Kind 1 draws tag as text centred in a box, and kind 2
 * draws tag with AppText in the theme's H2 colour and typography style. Each variant reads tag at
 * call time and returns Unit.
 */
package kotlin.jvm.internal;

import app.ui.AppText;
import app.ui.AppTheme;
import app.ui.Alignment;
import app.ui.BoxScope;
import app.ui.ComposableSlot;
import app.ui.ComposableUtil;
import app.ui.Composer;
import app.ui.ComposerEmpty;
import app.ui.Function3;
import app.ui.LambdaBase;
import app.ui.ModifierCompanion;
import app.ui.Modifier2;
import app.ui.OffsetModifierHelper;
import app.ui.TextComposable;
import app.ui.TextStyles;
import app.ui.ThemeHolder;

import androidx.compose.foundation.layout.c;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS101S1000000_18_I1 extends LambdaBase implements Function3 {

    // ========== 元数据 ==========
    public final int kind;
    /**
     * Not final, so a tag stored after construction is what the next invoke draws or hands to a
     * new callback.
     */
    public String tag;

    // ========== 构造 (1个) ==========
    public AwS101S1000000_18_I1(String tag, int kind) {
        super(3);
        this.kind = kind;
        this.tag = tag;
    }

    // ========== lambda (3个) ==========

    public static final Object invokeEffect(AwS101S1000000_18_I1 self, Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // 可跳过时直接跳过重组
        if ((((Number) p2).intValue() & 0x11) != 16 || !composer.isSkipping()) {
            Modifier2 modifier = c.LJI(Modifier2.Modifier);
            composer.startReplaceGroup(5004770);
            boolean dirty = composer.changed(self.tag);
            String tag = self.tag;
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt whenever tag changed. Otherwise the stored one is reused and
            // is only created while the slot still holds ComposerEmpty.EMPTY, so repeated passes
            // with the same tag keep one instance.
            if (!dirty) {
                Composer.Companion.getClass();
                if (rememberedValue == ComposerEmpty.EMPTY) {
                    rememberedValue = new AwS43S1000000_19_I1(tag, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
            } else {
                rememberedValue = new AwS43S1000000_19_I1(tag, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            ComposableUtil.render(48, 4, composer, modifier, function1, null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeText(AwS101S1000000_18_I1 self, Object p0, Object p1, Object p2) {
        BoxScope boxScope = (BoxScope) p0;
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // When bits 1-2 of the flags are clear, 4 or 2 is OR-ed in depending on whether boxScope
        // changed. Flags 16 with an unchanged scope give 18, which matches and may skip. A changed
        // scope gives 20 & 19 = 16, which forces drawing.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(boxScope) ? 4 : 2) : intValue) & 19) != 18 || !composer.isSkipping()) {
            String text = self.tag;
            ModifierCompanion modifier2 = Modifier2.Modifier;
            ThemeHolder themeHolder = ThemeHolder.INSTANCE;
            themeHolder.getClass();
            // Text is aligned to the box centre, then offset by 0 and by minus one sixth of the
            // box height; a height of 60 gives -10.
            TextComposable.Text(text, OffsetModifierHelper.offset(boxScope.align(modifier2, Alignment.CENTER), 0.0f, -boxScope.getHeight() / 6, 1), TextStyles.defaultStyle, null, 0, false, 0, 0, null, null, composer, 384, 1016);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeAppText(AwS101S1000000_18_I1 self, Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Modifier2 modifier = c.LJI(Modifier2.Modifier);
        long titleColor = AppTheme.tokens(composer).H2;
        ComposableSlot style = AppTheme.typography(composer).style;
        AppText.Text(self.tag, modifier, titleColor, style, 0L, 3, 2, false, 1, null, composer, 102236208, 656);
        return Unit.INSTANCE;
    }

    // ========== invoke (1个) ==========
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: return invokeEffect(this, p0, p1, p2);
            case 1: return invokeText(this, p0, p1, p2);
            case 2: return invokeAppText(this, p0, p1, p2);
        }
        // Any kind other than 0, 1 or 2 draws nothing and returns null instead of Unit.
        return null;
    }
}
