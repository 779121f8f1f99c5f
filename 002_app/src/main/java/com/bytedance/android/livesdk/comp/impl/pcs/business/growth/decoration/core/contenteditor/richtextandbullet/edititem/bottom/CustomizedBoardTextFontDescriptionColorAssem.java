/*
 * Builds the row of description colour swatches for the board text editor and connects it to the
 * shared text colour view model. The constructor prepares a lazy view model handle. onViewCreated
 * reads the theme palette and turns every non-null description colour into a clickable swatch
 * inside the lazily found colour select view. It then attaches a colour change handler and a state
 * observer. The swatch list is rebuilt from the palette each time the view is created, so the
 * palette's order sets the order on screen.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.bottom;

import app.ui.AssemVMFactory;
import shared.ClassHandle;
import shared.ClassReflection;
import shared.ClickGuardSwitch;
import shared.ColorChangeHandler;
import shared.ColorSelectView;
import shared.ColorStateObserver;
import shared.ColorSwatchView;
import shared.ColorTagSupplier;
import shared.ColorViewModelKeySupplier;
import shared.DelegatedProperty;
import shared.DelegatedPropertyReference;
import app.ui.DescriptionColorSet;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FontDescriptionColorViewFinder;
import shared.LazyFactory;
import shared.LazyValue;
import shared.LiveBuildConfig;
import shared.LiveUtils;
import app.ui.NoopComponentMarker;
import shared.SwatchClickListener;
import shared.ThemeColorPalette;
import shared.ViewInjector;
import app.click.TrackedClickListener;
import clickguard.ClickGuardWrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.edititem.vm.FullyCustomizedBoardTextColorViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class CustomizedBoardTextFontDescriptionColorAssem extends UIContentAssem {
    /**
     * Holds one reference to the colorViewModel property, described by its getter signature, and
     * is filled once in the static block.
     */
    public static final DelegatedProperty<Object>[] PROPERTIES;
    /**
     * Resolved through its lookup object on first getValue. In this class that happens only inside
     * onViewCreated, after the view exists.
     */
    public final LazyValue colorSelectView = LazyFactory.create(new FontDescriptionColorViewFinder(this));
    public final AssemVMLazy colorViewModel;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        properties[0] = new DelegatedPropertyReference(CustomizedBoardTextFontDescriptionColorAssem.class, "colorViewModel",
                "getColorViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/edititem/vm/FullyCustomizedBoardTextColorViewModel;",
                0);
        PROPERTIES = properties;
    }

    public CustomizedBoardTextFontDescriptionColorAssem() {
        NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
        ClassHandle viewModelClass = ClassReflection.classOf(FullyCustomizedBoardTextColorViewModel.class);
        DslBuilder builder = DslBuilderHolder.defaultBuilder;
        // The view model lazy is keyed by this assem and the view model class. It is first read
        // through getValue in the withState call at the end of onViewCreated.
        this.colorViewModel = AssemVMFactory.create(this, AssemVMFactory.defaultKey(this, viewModelClass), marker, builder, new ColorViewModelKeySupplier(viewModelClass), ColorTagSupplier.INSTANCE, null, true);
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        LiveUtils.ensureView(getAssemRootView());
        ColorSelectView selectView = (ColorSelectView) colorSelectView.getValue();
        List<DescriptionColorSet> colorSets = ThemeColorPalette.colorSets;
        ArrayList colors = new ArrayList<>();
        // Palette entries without a description colour are skipped. The swatch count can therefore
        // be smaller than the palette, and index i below counts only the kept colours.
        for (DescriptionColorSet colorSet : colorSets) {
            Integer color = colorSet.descriptionColor;
            if (color != null) {
                colors.add(color);
            }
        }
        ((ArrayList) selectView.swatchViews).clear();
        int size = colors.size();
        for (int i = 0; i < size; i++) {
            ColorSwatchView swatch = new ColorSwatchView(selectView.swatchContext);
            // The colour is stored on the swatch and used for its fill paint. The same boxed value
            // also becomes the view's tag, so the colour can be read back from the swatch view
            // itself.
            int color = swatch.color = ((Number) ListProtector.get(colors, i)).intValue();
            swatch.fillPaint.setColor(color);
            swatch.invalidate();
            swatch.setTag(ListProtector.get(colors, i));
            ((ArrayList) selectView.swatchViews).add(swatch);
            int swatchSize = selectView.swatchSize;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            // Outer swatches get the wider margin on their outer side
            double rightMarginDp = 14.0;
            // Worked example with three colours: index 0 gets 14dp left and 5dp right, index 1
            // gets 5dp on both sides, and index 2 gets 5dp left and 14dp right. A single colour is
            // both first and last, so it gets 14dp on both sides.
            params.leftMargin = DimenUtils.roundToInt(DpConverter.dpToPx(i == 0 ? 14.0 : 5.0));
            if (i != colors.size() - 1) {
                rightMarginDp = 5.0;
            }
            params.rightMargin = DimenUtils.roundToInt(DpConverter.dpToPx(rightMarginDp));
            // Gravity.CENTER_VERTICAL
            params.gravity = 16;
            ViewGroup container = selectView.swatchContainer;
            // When the container is null the swatch is not shown, yet it stays in the swatch list
            // and still gets its click listener below.
            if (container != null) {
                container.addView(swatch, params);
            }
            View.OnClickListener listener = new SwatchClickListener(selectView, swatch);
            // The guard wrapper is added only when the global switch is on. The tracked listener
            // then wraps whichever listener results, so tracking always sits outermost.
            if (ClickGuardSwitch.enabled) {
                listener = new ClickGuardWrapper(listener);
            }
            TrackedClickListener trackedListener = new TrackedClickListener(listener);
            // Offline builds also hand the swatch to the view injector before the listener is set.
            if (LiveBuildConfig.instance.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(swatch);
            }
            swatch.setOnClickListener(trackedListener);
        }
        ((ColorSelectView) colorSelectView.getValue()).setColorChangeListener(new ColorChangeHandler(this));
        this.withState(colorViewModel.getValue(), new ColorStateObserver(this));
    }

}
