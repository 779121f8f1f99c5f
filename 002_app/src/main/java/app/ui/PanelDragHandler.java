/*
 * Turns drag gestures into panel heights on the view model. onDragStart caches PanelBounds and
 * seeds lastOffset with the current height. onDrag moves that offset by each delta and writes a
 * bounded height. onDragRelease picks a target from velocity and position, animates there and
 * decides whether the cached bounds survive to the next drag. EmojiFeatureFlag.isEnabled2 selects
 * between two sets of rules in both drag and release.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Handles drag callbacks: start, update (drag), release (fling/snap).
 */
public final class PanelDragHandler implements DragCallback {
    public final PanelStateViewModel viewModel;
    public final Function0<PanelBounds> boundsProvider;
    /**
     * Cached between gestures; it is null until the first drag start, and some releases set it
     * back to null so the next onDragStart reloads it.
     */
    public PanelBounds bounds;
    /**
     * Set to the current height at drag start, then moved by each drag delta.
     */
    public int lastOffset;

    public PanelDragHandler(PanelStateViewModel viewModel, PanelBoundsProvider boundsProvider) {
        this.viewModel = viewModel;
        this.boundsProvider = boundsProvider;
    }

    @Override
    public final void onDrag(float delta) {
        PanelBounds panelBounds = this.bounds;
        // Without bounds from onDragStart, drag updates are ignored.
        if (panelBounds == null) {
            return;
        }
        EmojiFeatureFlag emojiFeatureFlag = EmojiFeatureFlag.INSTANCE;
        if (emojiFeatureFlag.isEnabled2()) {
            // Offsets accumulate from the drag-start height, so a positive delta lowers the
            // offset, and the int cast drops the fractional part on each call.
            this.lastOffset = (int) (this.lastOffset - delta);
            PanelStateViewModel panelStateViewModel = this.viewModel;
            PanelStateType panelStateType3 = PanelStateType.DEFAULT;
            int i = this.lastOffset;
            int i2 = panelBounds.maxHeight;
            if (i > i2) {
                i = i2;
            }
            int i4 = panelBounds.minHeight;
            // Below the minimum height only half of the overshoot is applied
            if (i < i4) {
                // With minHeight 400 and an offset of 300, the panel is set to 400 - 50 = 350.
                i = i4 - ((int) ((i4 - i) * 0.5f));
            }
            panelStateViewModel.cancelAnimations();
            int panelConfig = PanelStateType.HEIGHT_CALCULATOR.calculate(i, panelStateViewModel.getPanelConfig());
            int intValue = ((Number) panelStateViewModel._defaultHeightState.getValue()).intValue();
            // Capping the default height at the upper bound keeps the clamp range from being
            // inverted; a default of 500 and an upper bound of 450 clamp the height to exactly
            // 450.
            if (intValue > panelConfig) {
                intValue = panelConfig;
            }
            int clamp = MathUtils2.clamp(i, intValue, panelConfig);
            MutableStateFlow2 panelStateViewModel3 = panelStateViewModel.panelState;
            while (true) {
                Object value = panelStateViewModel3.getValue();
                if (panelStateViewModel3.compareAndSet(value, EmitValueWrapper.create(panelStateType3, clamp, panelConfig, panelConfig, 1.0f))) {
                    return;
                }
            }
        } else {
            // Here the offset is rebuilt from the live height on every call, so each delta acts on
            // the current height rather than on the drag-start height.
            this.lastOffset = (int) (((Number) this.viewModel.heightFlow.getValue()).intValue() - delta);
            PanelStateViewModel panelStateViewModel4 = this.viewModel;
            PanelStateType panelStateType4 = PanelStateType.DEFAULT;
            int i5 = this.lastOffset;
            // These are hard limits: with min 300 and max 900, an offset of 950 becomes 900 and an
            // offset of 250 becomes 300.
            panelStateViewModel4.updateStateImmediately(panelStateType4, i5 >= panelBounds.maxHeight ? panelBounds.maxHeight : i5 <= panelBounds.minHeight ? panelBounds.minHeight : i5);
        }
    }

    @Override
    public final void onDragStart() {
        // Reload the bounds when the gate asks for it or none are cached
        if (DragGate.isReset() || this.bounds == null) {
            this.bounds = this.boundsProvider.invoke();
        }
        // In the flagged mode, drag deltas are measured from this starting height.
        this.lastOffset = ((Number) this.viewModel.heightFlow.getValue()).intValue();
    }

    @Override
    public final void onDragRelease(float velocity) {
        PanelBounds panelBounds = this.bounds;
        EmojiFeatureFlag emojiFeatureFlag = EmojiFeatureFlag.INSTANCE;
        if (emojiFeatureFlag.isEnabled2()) {
            float f = -velocity;
            if (panelBounds == null) {
                this.viewModel.animateWithSpring(-1, f);
            } else {
                int intValue = ((Number) this.viewModel.heightFlow.getValue()).intValue();
                int panelConfig = this.lastOffset;
                boolean extraFlag = panelConfig < panelBounds.minHeight;
                // The dismiss line lies below minHeight by 96 converted through DpConverter and
                // DimenUtils; a drag that ends under it springs to the default height.
                int dismissThreshold = panelBounds.minHeight - DimenUtils.toPixels(DpConverter.toDimension(96));
                boolean dismissFlag = this.lastOffset < dismissThreshold;
                boolean fastFlag = velocity > 1200.0f;

                // Branch order matters: a fling below -500 opens to maxHeight first, then a
                // dismiss is checked, then a slow release at or above snapHeight opens, and
                // anything else settles at minHeight. For example, a velocity of 1500 with the
                // offset above minHeight settles at minHeight.
                if (velocity < -500.0f) {
                    this.viewModel.animateWithSpring(panelBounds.maxHeight, f);
                    if (DragGate.isReset()) {
                        panelBounds = null;
                    }
                } else if (dismissFlag || (fastFlag && extraFlag)) {
                    // Spring the panel from its visible height back to the default height
                    PanelStateViewModel model = this.viewModel;
                    if (!emojiFeatureFlag.isEnabled2()) {
                        model.animateTo(PanelSnapStateType.DEFAULT, ((Number) model.getCollapsedHeightFlow().getValue()).intValue());
                    } else {
                        model.cancelAnimations();
                        int currentHeight = ((Number) model.heightFlow.getValue()).intValue();
                        int startHeight = ((Number) model.visibleHeightState.getValue()).intValue();
                        int targetHeight = ((Number) model._defaultHeightState.getValue()).intValue();
                        float startValue = startHeight;
                        // The spring starts at the visible height and settles at the default
                        // height with damping 0.86 and stiffness 180; both listeners receive the
                        // target height first and the current height second.
                        PanelSpringAnimation animation = new PanelSpringAnimation(new FloatHolder(startValue));
                        SpringConfig springConfig = new SpringConfig(targetHeight);
                        springConfig.setDampingRatio(0.86f);
                        springConfig.setStiffness(180.0f);
                        animation.spring = springConfig;
                        animation.setStartValue(startValue);
                        animation.velocity = f;
                        animation.addUpdateListener(new PanelFlingStepListener(model, targetHeight, currentHeight));
                        animation.addEndListener(new PanelSettleEndListener(model, targetHeight, currentHeight));
                        animation.start();
                        model.springAnimation = animation;
                    }
                    // Every dismiss drops the cached bounds, so the next drag start fetches them
                    // again.
                    panelBounds = null;
                } else if (!fastFlag && intValue >= panelBounds.snapHeight) {
                    this.viewModel.animateWithSpring(panelBounds.maxHeight, f);
                    if (DragGate.isReset()) {
                        panelBounds = null;
                    }
                } else {
                    this.viewModel.animateWithSpring(panelBounds.minHeight, f);
                    panelBounds = null;
                }
            }
        } else if (panelBounds == null) {
            this.viewModel.animateTo(PanelStateType.DEFAULT, ((Number) this.viewModel.getCollapsedHeightFlow().getValue()).intValue());
        } else if (velocity < -500.0f) {
            this.viewModel.animateTo(PanelStateType.DEFAULT, panelBounds.maxHeight);
            return;
        } else if (velocity > 500.0f) {
            this.viewModel.animateTo(PanelStateType.DEFAULT, ((Number) this.viewModel.getCollapsedHeightFlow().getValue()).intValue());
            panelBounds = null;
        } else if (((Number) this.viewModel.heightFlow.getValue()).intValue() < panelBounds.snapHeight) {
            this.viewModel.animateTo(PanelStateType.DEFAULT, ((Number) this.viewModel.getCollapsedHeightFlow().getValue()).intValue());
            panelBounds = null;
        } else {
            this.viewModel.animateTo(PanelStateType.DEFAULT, panelBounds.maxHeight);
            if (DragGate.isReset()) {
                panelBounds = null;
            }
        }
        // Commits the release decision; a null value makes onDragStart reload the bounds.
        this.bounds = panelBounds;
    }
}
