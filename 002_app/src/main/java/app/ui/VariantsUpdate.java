/*
 * Reducer that builds a fresh VariantsState from the given variants and theme, with the flag set
 * to false. With replaceSelection true, the holder is a new ValueHolder of the theme. Otherwise
 * the old state's avatarView holder is carried over, keeping the prior selection while the list
 * changes.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VariantsUpdate extends LambdaBase implements Function1 {
    public final List<ColorTheme> variants;
    public final ColorTheme theme;
    public final boolean replaceSelection;

    public VariantsUpdate(List<ColorTheme> variants, ColorTheme theme, boolean replaceSelection) {
        super(1);
        this.variants = variants;
        this.theme = theme;
        this.replaceSelection = replaceSelection;
    }

    @Override
    public Object invoke(Object receiver) {
        VariantsState state = (VariantsState) receiver;
        List<ColorTheme> variants = this.variants;
        ColorTheme theme = this.theme;
        ValueHolder holder;
        if (replaceSelection) {
            holder = new ValueHolder(theme);
        } else {
            holder = state.avatarView;
        }
        // A null state throws NullPointerException here, even when replaceSelection is true.
        state.getClass();
        return new VariantsState(variants, theme, false, holder);
    }
}
