/*
 * Text size slider panel that maps a 0 to 100 seek bar onto a text size range, 12 to 40 by
 * default. The constructor creates the rich text style view model delegate and the hierarchy data
 * reader. onViewCreated finds the slider and subscribes SizeEventHandler to the view model's size
 * events. It then installs a SliderChangeListener built from ProgressCallback and StopCallback,
 * wrapped in a ListenerWrapper when FeatureFlags8 is on. progressToSize does the conversion from
 * slider position to size.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.style.size;

import X._02qL;
import X._02qU;
import X._02qW;

import app.ui.AllocationValueProvider;
import app.ui.AssemState4;
import app.ui.AssemVMFactory;
import app.ui.DimenUtils;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import app.ui.FeatureFlags8;
import app.ui.KClassRef;
import app.ui.LazyValue3;
import app.ui.ListenerWrapper;
import app.ui.MathUtils;
import app.ui.NoopComponentMarker;
import app.ui.ProgressCallback;
import app.ui.SizeEventHandler;
import app.ui.SizeSliderEvents;
import app.ui.SliderChangeListener;
import app.ui.SliderController;
import app.ui.StopCallback;
import app.ui.SubscribeHelper;
import app.ui.TextSizeVmConfig;
import app.ui.TextSizeVmSpec;
import app.ui.ViewUtils4;

import android.view.View;
import android.widget.SeekBar;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.richtextandbullet.text.RichTextStyleEditViewModel;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import online.lihon.tiktok.R;

public final class TextSizeSliderAssem extends UIContentAssem {
    public long lastUpdateTime;
    public final AssemVMLazy richTextStyleEditViewModel;
    /**
     * Null when the layout lacks the slider view; each use in onViewCreated checks for that.
     */
    public SliderController seekBar;
    /**
     * maxSize and minSize are mutable and read on every progressToSize call, so changing them
     * rescales the slider without rebuilding it.
     */
    public int maxSize;
    public final LazyValue3 fullCustomizedHierarchyData;
    public int minSize;

    public static final _02qL<Object>[] $$delegatedProperties;
    static {
        _02qL[] properties = new _02qL[1];
        properties[0] = new _02qU(TextSizeSliderAssem.class, "richTextStyleEditViewModel", "getRichTextStyleEditViewModel()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/decoration/core/contenteditor/richtextandbullet/text/RichTextStyleEditViewModel;", 0);
        $$delegatedProperties = properties;
    }

    public TextSizeSliderAssem() {
        NoopComponentMarker scope = NoopComponentMarker.INSTANCE;
        KClassRef richTextClass = _02qW.LIZ(RichTextStyleEditViewModel.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        TextSizeVmSpec textSizeSpec = new TextSizeVmSpec(richTextClass);
        TextSizeVmConfig textSizeConfig = TextSizeVmConfig.instance;
        this.richTextStyleEditViewModel = AssemVMFactory.create(this, AssemVMFactory.key(this, richTextClass), scope, dslBuilder, textSizeSpec, textSizeConfig, null, true);
        boolean prepared = checkSupervisorPrepared();
        AllocationValueProvider allocation = new AllocationValueProvider(this, AssemState4.class, "FullCustomizedBoardHierarchyData");
        // Unlike the view-model delegates, which pass true, this reader gets the result of
        // checkSupervisorPrepared taken at construction time.
        this.fullCustomizedHierarchyData = new LazyValue3<>(prepared, allocation);
        this.minSize = 12;
        this.maxSize = 40;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        view.findViewById(R.id.yxm);
        SliderController seekBar = (SliderController) view.findViewById(R.id.yxl);
        this.seekBar = seekBar;
        if (seekBar != null) {
            // prepareView runs only when the slider was found after super.onViewCreated.
            ViewUtils4.prepareView(seekBar);
        }
        AssemVMLazy lazy = this.richTextStyleEditViewModel;
        _02qL<Object>[] properties = $$delegatedProperties;
        // Resolving the delegate here creates the view model if needed; the subscription is made
        // before the slider listener is attached.
        SubscribeHelper.subscribe(this, lazy.getValue(), SizeSliderEvents.instance, null, new SizeEventHandler(this), 6);
        SliderController seekBar2 = this.seekBar;
        if (seekBar2 != null) {
            ProgressCallback progressCallback = new ProgressCallback(this);
            SeekBar.OnSeekBarChangeListener wrappedListener = new SliderChangeListener(progressCallback, seekBar2, new StopCallback(this));
            // The flag only decides whether the slider gets the listener directly or inside a
            // ListenerWrapper.
            if (FeatureFlags8.value) {
                wrappedListener = new ListenerWrapper(wrappedListener);
            }
            seekBar2.setOnSeekBarChangeListener(wrappedListener);
        }
    }

    // Maps slider progress (0-100) linearly onto the [minSize, maxSize] text size range.
    public final int progressToSize(int progress) {
        // Progress is clamped to 0..100 first, so out-of-range input maps to the ends. For
        // example, progress 50 gives fraction 0.5 and 12 + 0.5 * 28 = 26.0, and progress 150 is
        // treated as 100, giving 40.
        double fraction = (double) MathUtils.clamp(progress, 0, 100) / 100.0;
        int minSize = this.minSize;
        int range = this.maxSize - minSize;
        // The final clamp keeps the rounded result within minSize and maxSize.
        return MathUtils.clamp(DimenUtils.round(minSize + (fraction * range)), this.minSize, this.maxSize);
    }
}
