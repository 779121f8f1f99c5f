/*
 * Stores the arguments for one of three render calls and replays them when invoked with a Composer
 * and a changed value. Index 0 calls PanelRenderer.render, 1 calls SheetRenderer.render and 2
 * calls FormRenderer.render. Each constructor fills the generic fields first to fifth, firstInt
 * and secondInt in the layout its renderer reads back, so the constructor and index must match.
 */
package kotlin.jvm.internal;

import common.Composer;
import app.ui.Dp;
import app.ui.FlagUtils;
import common.FormRenderer;
import common.LambdaBase;
import app.ui.ListViewModel2;
import common.Modifier2;
import common.PanelRenderer;
import common.SheetRenderer;
import app.ui.StyleGenerationState;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ViewRenderLambda extends LambdaBase implements Function2 {
    // Selects which body invoke() runs.
    public final int index;
    public String label;
    public Object first;
    public boolean isOcFree;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    /**
     * firstInt and secondInt switch roles between renderers. The panel body sets bit 0 of
     * secondInt for the flags argument and passes firstInt as a plain value; the sheet and form
     * bodies set bit 0 of firstInt and pass secondInt separately.
     */
    public int firstInt;
    public int secondInt;

    public static final Object renderPanel(ViewRenderLambda self, Object composerObj, Object i) {
        Composer composer = (Composer) composerObj;
        ((Number) i).intValue();
        // Sets bit 0 of the stored flags before FlagUtils.updateChangedFlags; for example, a
        // secondInt of 6 becomes 7.
        PanelRenderer.render((Function0) self.first, (Function0) self.second, (Function0) self.third, (StyleGenerationState) self.fourth, self.firstInt, self.label, self.isOcFree, (ViewGroup) self.fifth, composer, FlagUtils.updateChangedFlags(self.secondInt | 1));
        return Unit.INSTANCE;
    }

    public static final Object renderSheet(ViewRenderLambda self, Object composerObj, Object i) {
        Composer composer = (Composer) composerObj;
        ((Number) i).intValue();
        // In this layout fourth holds a Dp and fifth a Modifier2, so this body needs the
        // constructor that takes them.
        SheetRenderer.render(self.label, (Function0) self.first, (Function0) self.second, self.isOcFree, (Function0) self.third, (Dp) self.fourth, (Modifier2) self.fifth, composer, FlagUtils.updateChangedFlags(self.firstInt | 1), self.secondInt);
        return Unit.INSTANCE;
    }

    public static final Object renderForm(ViewRenderLambda self, Object composerObj, Object i) {
        Composer composer = (Composer) composerObj;
        ((Number) i).intValue();
        // In this layout first holds a ListViewModel2, second a Modifier2, and fourth and fifth
        // hold Function1 callbacks.
        FormRenderer.render(self.label, (ListViewModel2) self.first, self.isOcFree, (Modifier2) self.second, (Function0) self.third, (Function1) self.fourth, (Function1) self.fifth, composer, FlagUtils.updateChangedFlags(self.firstInt | 1), self.secondInt);
        return Unit.INSTANCE;
    }

    /**
     * Panel layout for index 0: three Function0 callbacks in first to third, the
     * StyleGenerationState in fourth, the ViewGroup in fifth, and zIndex in secondInt, which
     * carries the flags.
     */
    public ViewRenderLambda(Function0 onDismiss, Function0 onSubmit, Function0 content, StyleGenerationState theme, int styleResource, String label, boolean isOcFree, ViewGroup container, int zIndex, int index) {
        super(2);
        this.index = index;
        this.first = onDismiss;
        this.second = onSubmit;
        this.third = content;
        this.fourth = theme;
        this.firstInt = styleResource;
        this.label = label;
        this.isOcFree = isOcFree;
        this.fifth = container;
        this.secondInt = zIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Indexes other than 0 to 2 return null instead of Unit.
        switch (index) {
            case 0:
                return renderPanel(this, composer, changed);
            case 1:
                return renderSheet(this, composer, changed);
            case 2:
                return renderForm(this, composer, changed);
            default:
                return null;
        }
    }

    /**
     * Sheet layout for index 1: label, three Function0 callbacks in first, second and third, a Dp
     * in fourth and a Modifier2 in fifth.
     */
    public ViewRenderLambda(String label, Function0 onDismiss, Function0 onSubmit, boolean isOcFree, Function0 content, Dp showScrollDivider, Modifier2 modifier, int styleResource, int zIndex, int index) {
        super(2);
        this.index = index;
        this.label = label;
        this.first = onDismiss;
        this.second = onSubmit;
        this.isOcFree = isOcFree;
        this.third = content;
        this.fourth = showScrollDivider;
        this.fifth = modifier;
        this.firstInt = styleResource;
        this.secondInt = zIndex;
    }

    /**
     * Form layout for index 2: the ListViewModel2 in first, the Modifier2 in second, the Function0
     * in third and two Function1 callbacks in fourth and fifth.
     */
    public ViewRenderLambda(String label, ListViewModel2 state, boolean isOcFree, Modifier2 showScrollDivider, Function0 onSubmit, Function1 onListOp, Function1 content, int styleResource, int zIndex, int index) {
        super(2);
        this.index = index;
        this.label = label;
        this.first = state;
        this.isOcFree = isOcFree;
        this.second = showScrollDivider;
        this.third = onSubmit;
        this.fourth = onListOp;
        this.fifth = content;
        this.firstInt = styleResource;
        this.secondInt = zIndex;
    }
}
