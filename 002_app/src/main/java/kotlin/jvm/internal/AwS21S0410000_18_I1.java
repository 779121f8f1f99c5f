/*
 * Holds the bodies of two three-argument composable lambdas and runs one of them by the switch id
 * fixed at construction. Id 0 sizes a media preview box to the media's aspect ratio and composes
 * it with two remembered actions. Id 1 picks the colours and brushes for a shoot button background
 * and hands a remembered draw lambda to ValueHolderWrapper.draw. Both bodies take a ResizableItem,
 * a ComposerHandle and a Number of change flags, and both wrap each conditional piece in its own
 * replace group, so every start call must stay paired with an end call. The captured values sit in
 * the l0–l3 and z4 fields, which one of the two constructors fills once.
 */
package kotlin.jvm.internal;

import app.ui.AnimationConfig3;
import app.ui.AppTheme;
import app.AttrResolver;
import app.AppServices;
import app.GradientFactory;
import app.ui.ColorResources;
import app.ui.ColorValue;
import app.ComposerHandle;
import app.ComposerEmpty;
import app.ui.ComposableUtil;
import app.ui.CompositionLocals;
import app.CompositionLocalKey;
import app.ConstraintValues;
import app.ui.DensityScope2;
import app.ui.DimenUtils;
import app.DpConverter;
import app.LambdaBase;
import app.Modifier2;
import app.ObservableState;
import app.ResizableItem;
import app.ui.ShaderBuilder;
import app.ui.ShaderGradient;
import app.ShootBackgroundLambda;
import app.ui.ShootButtonState;
import app.SolidFill;
import app.TriFunction;
import app.ui.ValueHolder;
import app.ValueHolderWrapper;
import app.PreviewEngineCompanion;

import android.content.Context;

import androidx.compose.foundation.layout.c;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.preview.PurePreviewMediaEngine;
import com.ss.android.ugc.aweme.story.setting.ui.color.ColorConfig;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS21S0410000_18_I1 extends LambdaBase implements TriFunction {
    /**
     * $t is final and chosen by the caller; only 0 and 1 have a body, and any other id makes
     * invoke return null.
     */
    public final int $t;
    /**
     * l0 holds the SocMediaResource for id 0 or the ShootButtonState for id 1; l1–l3 hold size and
     * callback holders, typed ObservableState or ValueHolder according to the constructor used.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    /**
     * z4 carries the useShaderConfig flag; only the id 1 body branches on it, while id 0 just
     * passes it on.
     */
    public boolean z4;
    public Object l3;

    /**
     * Fits the box to the media size read from l1, or to the full bounds when that size is
     * unknown, then composes it with one keyed action and one unkeyed remembered action.
     */
    public static final Object invoke$0(AwS21S0410000_18_I1 lambda, Object p1, Object p2, Object p3) {
        ResizableItem item = (ResizableItem) p1;
        ComposerHandle composer = (ComposerHandle) p2;
        int changed = ((Number) p3).intValue();
        // Skip when no input changed and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(item) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            // If the caller left the bits in 6 clear, the item's own change check supplies 4
            // (changed) or 2 (same); the masked value equals 18 only with flag 2 and bit 16 set
            // and bit 1 clear, and only then, if the composer is skipping, is the body skipped.
            composer.skipToGroupEnd();
        } else {
            // The item's max constraints give the available box; a zero here or a non-positive
            // media size skips the ratio maths below.
            int width = ConstraintValues.getMaxWidth(item.getConstraints());
            int height = ConstraintValues.getMaxHeight(item.getConstraints());
            ObservableState sizeLocal = (ObservableState) lambda.l1;
            PreviewEngineCompanion engineCompanion = PurePreviewMediaEngine.Companion;
            // A null pair means the media size is not known yet, so the modifier stays null and
            // the c.LJ fallback is used after the group closes.
            Pair value = (Pair) sizeLocal.getValue();
            composer.startReplaceGroup(1876071420);
            Modifier2 modifier;
            if (value == null) {
                modifier = null;
            } else {
                int imageW = ((Number) value.getFirst()).intValue();
                int imageH = ((Number) value.getSecond()).intValue();
                Pair pair;
                // Fits the media's aspect ratio inside the available bounds.
                if (width > 0 && height > 0 && imageW > 0 && imageH > 0) {
                    float boundsW = width;
                    float boundsH = height;
                    float aspect = (float) imageW / imageH;
                    // Compares the bounds ratio with the media ratio. Example: bounds 1000x400
                    // (2.5) and media 2000x1000 (2.0) keep the height of 400 and give a width of
                    // round(400*2)=800. Bounds 1000x800 (1.25) instead keep the width of 1000 and
                    // give a height of round(1000/2)=500.
                    if (boundsW / boundsH > aspect) {
                        Integer first = DimenUtils.round(boundsH * aspect);
                        Integer second = height;
                        pair = new Pair<>(first, second);
                    } else {
                        Integer first = width;
                        Integer second = DimenUtils.round(boundsW / aspect);
                        pair = new Pair<>(first, second);
                    }
                } else {
                    // Any non-positive dimension falls through to the raw bounds, which also
                    // avoids dividing by a zero media height.
                    Integer first = width;
                    Integer second = height;
                    pair = new Pair<>(first, second);
                }
                int fitW = ((Number) pair.getFirst()).intValue();
                int fitH = ((Number) pair.getSecond()).intValue();
                // The fitted pixel sizes are converted to dp through the composer before
                // c.LJIILLIIL builds the modifier from them.
                modifier = c.LJIILLIIL(Modifier2.Companion, DpConverter.toDp(fitW, composer), DpConverter.toDp(fitH, composer));
            }
            composer.endReplaceGroup();
            if (modifier == null) {
                modifier = c.LJ(Modifier2.Companion);
            }
            composer.startReplaceGroup(-1224400529);
            // All five captured values are keys, so any change rebuilds the primary action; the
            // non-short-circuit | makes every changed call run, so each key's slot is read in the
            // same order on every composition.
            boolean keyChanged = composer.changed((SocMediaResource) lambda.l0) | composer.changed((ObservableState) lambda.l1) | composer.changed((ValueHolder) lambda.l2)
                    | composer.changedBoolean(lambda.z4) | composer.changed((ObservableState) lambda.l3);
            SocMediaResource resourceVal = (SocMediaResource) lambda.l0;
            ValueHolder callbackVal = (ValueHolder) lambda.l2;
            boolean shaderVal = lambda.z4;
            ObservableState sizeVal = (ObservableState) lambda.l1;
            ObservableState sizeVal2 = (ObservableState) lambda.l3;
            Object cached = composer.rememberedValue();
            // The remembered value is reused only when no key changed and the slot is not
            // ComposerEmpty.EMPTY; otherwise a new AwS2S0410000_18_I1 with id 2 is built from the
            // captured values and stored.
            label: {
                if (!keyChanged) {
                    ComposerHandle.Companion.getClass();
                    if (cached != ComposerEmpty.EMPTY) {
                        break label;
                    }
                }
                cached = new AwS2S0410000_18_I1(sizeVal, sizeVal2, callbackVal, resourceVal, shaderVal, 2);
                composer.updateRememberedValue(cached);
            }
            Function1 primaryAction = (Function1) cached;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            // This slot has no keys, so the action from AFwS182S0000000_18_I1.get$arr$(173) is
            // stored on first composition and reused afterwards.
            Object cachedCallback = composer.rememberedValue();
            ComposerHandle.Companion.getClass();
            if (cachedCallback == ComposerEmpty.EMPTY) {
                cachedCallback = AFwS182S0000000_18_I1.get$arr$(173);
                composer.updateRememberedValue(cachedCallback);
            }
            Function1 secondaryAction = (Function1) cachedCallback;
            composer.endReplaceGroup();
            ComposableUtil.compose(384, 0, composer, modifier, primaryAction, secondaryAction);
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses a colour and two brushes for the shoot button background, then draws over the item's
     * parent size with a remembered ShootBackgroundLambda.
     */
    public static final Object invoke$1(AwS21S0410000_18_I1 lambda, Object p1, Object p2, Object p3) {
        ResizableItem item = (ResizableItem) p1;
        ComposerHandle composer = (ComposerHandle) p2;
        int changed = ((Number) p3).intValue();
        // Skip when no input changed and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(item) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long color;
            // The colour is the theme's H2 while recording and F2 otherwise; each branch opens its
            // own replace group so the slots of the two branches stay apart.
            if ((ShootButtonState) lambda.l0 == ShootButtonState.RECORDING) {
                composer.startReplaceGroup(285624876);
                color = AppTheme.current(composer).H2;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(285692239);
                color = AppTheme.current(composer).F2;
                composer.endReplaceGroup();
            }
            CompositionLocalKey localContext = AndroidCompositionLocals_androidKt.LIZIZ;
            // The default brush comes from the defaultFillColor theme attribute of the current
            // Context; if that attribute does not resolve, the colour is ColorValue.UNSPECIFIED.
            Integer attrColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.defaultFillColor, (Context) composer.consume(localContext));
            long tintColor = attrColor != null ? ColorResources.fromArgb(attrColor.intValue()) : ColorValue.UNSPECIFIED;
            AnimationConfig3 brush = new SolidFill(tintColor);
            // With z4 set, the story colour settings override the default brush: a shader config
            // gives a linear gradient, otherwise a resolvable singleColor gives a solid fill, and
            // when neither yields a value the attribute brush is kept. With z4 clear, the brush is
            // the theme's F2.
            if (lambda.z4) {
                composer.startReplaceGroup(286023133);
                ColorConfig config = AppServices.INSTANCE.getStorySettingService().getSettings().colorConfig;
                if (config.isShader) {
                    composer.startReplaceGroup(286165020);
                    ShaderGradient gradient = ShaderBuilder.buildGradient(config, (Context) composer.consume(localContext));
                    if (gradient != null) {
                        // Each stop is paired with the colour at the same index, so
                        // gradient.colors must hold at least as many entries as there are stops,
                        // or the loop throws ArrayIndexOutOfBoundsException.
                        float[] stops = gradient.stops;
                        ArrayList list = new ArrayList<>(stops.length);
                        int index = 0;
                        for (float stop : stops) {
                            Float stopBox = stop;
                            long stopColor = ColorResources.fromArgb(gradient.colors[index]);
                            ColorValue stopColorValue = new ColorValue(stopColor);
                            list.add(new Pair(stopBox, stopColorValue));
                            index++;
                        }
                        Pair[] colorStops = (Pair[]) list.toArray(new Pair[0]);
                        Pair[] colorStopsCopy = Arrays.copyOf(colorStops, colorStops.length);
                        // Packed (x, y) offsets: the gradient runs from the origin to the item's size in pixels.
                        long start = (long) Float.floatToRawIntBits(0.0F) << 32
                                | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                        CompositionLocalKey localDensity = CompositionLocals.DENSITY;
                        // Both extents are converted from the item's max dp sizes with the current
                        // density; for example, a 100x50dp item at density 3 ends the gradient at
                        // 300x150 px.
                        float widthPx = ((DensityScope2) composer.consume(localDensity)).toPx(item.getMaxWidthDp());
                        float heightPx = ((DensityScope2) composer.consume(localDensity)).toPx(item.getMaxHeightDp());
                        long widthBits = Float.floatToRawIntBits(widthPx);
                        // The end offset puts the raw float bits of the width in the high 32 bits
                        // and those of the height in the low 32 bits, the same layout used for
                        // start.
                        brush = GradientFactory.linearGradient(colorStopsCopy, start, Float.floatToRawIntBits(heightPx) & 0xffffffffL | widthBits << 32);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(286899255);
                    Integer singleColor = config.singleColor;
                    if (singleColor != null) {
                        Integer resolvedColor = ShaderBuilder.resolveSingleColor((Context) composer.consume(localContext), singleColor);
                        if (resolvedColor != null) {
                            int resolvedArgb = resolvedColor;
                            brush = new SolidFill(ColorResources.fromArgb(resolvedArgb));
                        }
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(287150851);
                brush = new SolidFill(AppTheme.current(composer).F2);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(424908147);
            AnimationConfig3 activeBrush;
            // While recording, the active brush is a solid F2 fill; in every other state it is the
            // brush chosen above.
            if ((ShootButtonState) lambda.l0 == ShootButtonState.RECORDING) {
                activeBrush = new SolidFill(AppTheme.current(composer).F2);
            } else {
                activeBrush = brush;
            }
            composer.endReplaceGroup();
            Modifier2 modifier = item.matchParentSize(Modifier2.Companion);
            composer.startReplaceGroup(-1224400529);
            // The keys are the three holders, the state ordinal, the colour and both brushes; z4
            // reaches this key set only through brush, so a different z4 result changes the keys
            // through the brush it produced.
            boolean keyChanged = composer.changed((ValueHolder) lambda.l1) | composer.changedInt(((ShootButtonState) lambda.l0).ordinal()) | composer.changedLong(color)
                    | composer.changed((ValueHolder) lambda.l2) | composer.changed(activeBrush) | composer.changed((ValueHolder) lambda.l3) | composer.changed(brush);
            ShootButtonState shootState = (ShootButtonState) lambda.l0;
            ValueHolder sizeVal = (ValueHolder) lambda.l1;
            ValueHolder callbackVal = (ValueHolder) lambda.l2;
            ValueHolder sizeVal2 = (ValueHolder) lambda.l3;
            Object cached = composer.rememberedValue();
            label: {
                if (!keyChanged) {
                    ComposerHandle.Companion.getClass();
                    if (cached != ComposerEmpty.EMPTY) {
                        break label;
                    }
                }
                // A rebuilt draw lambda receives the state, the colour, both brushes and the three
                // holders.
                cached = new ShootBackgroundLambda(shootState, color, activeBrush, brush, sizeVal, callbackVal, sizeVal2);
                composer.updateRememberedValue(cached);
            }
            Function1 drawAction = (Function1) cached;
            composer.endReplaceGroup();
            ValueHolderWrapper.draw(modifier, drawAction, composer, 0);
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor fills the fields that invoke$0 reads. The resource goes to l0 and the first
     * size state to l1, which is not the parameter order.
     */
    public AwS21S0410000_18_I1(ObservableState sizeState, ObservableState sizeState2, ObservableState callback, SocMediaResource resource, boolean useShaderConfig, int switchId) {
        super(3);
        this.$t = switchId;
        this.l0 = resource;
        this.l1 = sizeState;
        this.l2 = callback;
        this.z4 = useShaderConfig;
        this.l3 = sizeState2;
    }

    /**
     * This constructor fills the fields for invoke$1; l0 holds the ShootButtonState that is
     * compared against RECORDING.
     */
    public AwS21S0410000_18_I1(ShootButtonState shootState, boolean useShaderConfig, ValueHolder sizeState, ValueHolder callback, ValueHolder sizeState2, int switchId) {
        super(3);
        this.$t = switchId;
        this.l0 = shootState;
        this.z4 = useShaderConfig;
        this.l1 = sizeState;
        this.l2 = callback;
        this.l3 = sizeState2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The id and the constructor must match, because each body casts the fields to its own
        // types.
        switch ($t) {
            case 0:
                return invoke$0((AwS21S0410000_18_I1) this, p1, p2, p3);
            case 1:
                return invoke$1((AwS21S0410000_18_I1) this, p1, p2, p3);
            default:
                return null;
        }
    }
}
