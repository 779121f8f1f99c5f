/*
 * Packs sixteen one-argument callbacks that each apply one captured float to the value they
 * receive. Most return an updated copy of a download state, sticker model or panel spec, leaving
 * the receiver as it was. The rest set scale, translation, rotation or alpha on a View and return
 * Unit. The float is read from the mutable scale field at call time, so changing the field between
 * calls changes what later calls apply.
 */
package kotlin.jvm.internal;

import app.ui.DownloadTaskState;
import app.ui.LambdaBase;
import app.ui.LoadStatus7;
import app.ui.PanelSpec;
import app.ui.ViewUtils;

import android.view.View;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS5S0000001_21_I1 extends LambdaBase implements Function1 {
    /**
     * Fixed at construction and read only by invoke; values outside 0 to 15 make invoke return
     * null.
     */
    public final int branch;
    /**
     * The single captured value; depending on the branch it serves as progress, alpha, sticker
     * scale, rotation in degrees or a panel value.
     */
    public float scale;

    /**
     * Returns a copy of the download state with status RUNNING and the captured value placed right
     * after it.
     */
    public static final Object invokeBranch0(AwS5S0000001_21_I1 self, Object obj) {
        // RUNNING and the value sit in the fifth and sixth positions here, with the seventh and
        // eighth left as null and 0.
        return DownloadTaskState.copyWith((DownloadTaskState) obj, null, null, false, false, LoadStatus7.RUNNING, self.scale, null, 0.0f, 0, 3711);
    }

    /**
     * Mirror of branch 0: RUNNING and the value go to the seventh and eighth positions, while the
     * fifth and sixth are passed as null and 0.
     */
    public static final Object invokeBranch1(AwS5S0000001_21_I1 self, Object obj) {
        return DownloadTaskState.copyWith((DownloadTaskState) obj, null, null, false, false, null, 0.0f, LoadStatus7.RUNNING, self.scale, 0, 2559);
    }

    /**
     * Grows, lifts and tilts the view in proportion to the value: 0.5 gives scale 1.1 on both
     * axes, translationY -5 and rotation -1; 1 gives 1.2, -10 and -2; 0 leaves scale 1 with no
     * offset or tilt.
     */
    public static Object invokeBranch10(AwS5S0000001_21_I1 self, Object obj) {
        View view = (View) obj;
        // Both axes use 1 + 0.2 times the value, so a value from 0 to 1 gives growth from 1x to
        // 1.2x.
        ViewUtils.setScaleX(view, (0.2f * self.scale) + 1);
        ViewUtils.setScaleY(view, (0.2f * self.scale) + 1);
        ViewUtils.setTranslationY(view, -10.0f * self.scale);
        // The int -2 is promoted to float, giving minus two degrees per unit of value.
        ViewUtils.setRotation(view, (-2) * self.scale);
        return Unit.INSTANCE;
    }

    /**
     * Applies exactly the same formulas as branch 10.
     */
    public static Object invokeBranch11(AwS5S0000001_21_I1 self, Object obj) {
        View view = (View) obj;
        ViewUtils.setScaleX(view, (0.2f * self.scale) + 1);
        ViewUtils.setScaleY(view, (0.2f * self.scale) + 1);
        ViewUtils.setTranslationY(view, -10.0f * self.scale);
        ViewUtils.setRotation(view, (-2) * self.scale);
        return Unit.INSTANCE;
    }

    /**
     * Fades out as the value rises: 0.25 gives alpha 0.75 and 1 gives 0.
     */
    public static Object invokeBranch12(AwS5S0000001_21_I1 self, Object obj) {
        // Nothing clamps the value, so inputs outside 0 to 1 produce alpha outside that range too.
        ViewUtils.setAlpha((View) obj, 1.0f - self.scale);
        return Unit.INSTANCE;
    }

    /**
     * Uses the value directly as alpha, the mirror of branch 12.
     */
    public static Object invokeBranch13(AwS5S0000001_21_I1 self, Object obj) {
        ViewUtils.setAlpha((View) obj, self.scale);
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the sticker with every field passed through except alpha, which takes the
     * captured value; branches 2, 3, 5, 6 and 9 build the same copy.
     */
    public static final Object invokeBranch14(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        // Branches 7 and 8 pass the sticker's own alpha in this same position, which shows the
        // captured value lands in alpha.
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, self.scale, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Returns a copy of the panel spec with the captured value in the third position and the other
     * positions passed as null, false or 0.
     */
    public static final Object invokeBranch15(AwS5S0000001_21_I1 self, Object obj) {
        PanelSpec panelSpec = (PanelSpec) obj;
        return PanelSpec.copyWith(panelSpec, null, false, self.scale, null, 0.0f, null, null, 247);
    }

    /**
     * Alpha-only copy, identical to branch 14.
     */
    public static final Object invokeBranch2(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, self.scale, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Alpha-only copy, identical to branch 14.
     */
    public static final Object invokeBranch3(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, self.scale, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Sets two fields at once: the captured value becomes the sticker scale and alpha is forced to
     * 1.
     */
    public static final Object invokeBranch4(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        // The captured value sits in the scale position, and the literal 1.0f fills the alpha
        // position where branch 14 puts the value, so a faded sticker becomes fully visible while
        // resized.
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, self.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, 1.0f, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Alpha-only copy, identical to branch 14.
     */
    public static final Object invokeBranch5(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, self.scale, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Alpha-only copy, identical to branch 14.
     */
    public static final Object invokeBranch6(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, self.scale, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Returns a copy with only the rotation replaced by the wrapped captured angle; scale and
     * alpha are kept from the sticker.
     */
    public static final Object invokeBranch7(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        // Normalize the rotation into the range [-180, 180].
        float f = self.scale % 360;
        // Java's % keeps the sign of the dividend, so the remainder lies strictly between -360 and
        // 360 and one correction is enough: 450 gives 90, 270 gives -90 and -270 gives 90.
        if (f > 180.0f) {
            // Exactly 180 is not changed, so 540 ends as 180 rather than -180.
            f -= 360.0f;
        } else if (f < -180.0f) {
            // Likewise -540 leaves -180 untouched, since only values below -180 are shifted.
            f += 360.0f;
        }
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, f, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Replaces only the sticker scale and keeps its alpha, unlike branch 4, which also resets
     * alpha to 1.
     */
    public static final Object invokeBranch8(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, self.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    /**
     * Alpha-only copy, identical to branch 14.
     */
    public static final Object invokeBranch9(AwS5S0000001_21_I1 self, Object obj) {
        BaseStickerModel baseStickerModel = (BaseStickerModel) obj;
        return baseStickerModel.copy(baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height, baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth, baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed, baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo, baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale, baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, self.scale, baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange);
    }

    // Runs the lambda body selected by the branch passed to the constructor.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0: return invokeBranch0(this, obj);
            case 1: return invokeBranch1(this, obj);
            case 2: return invokeBranch2(this, obj);
            case 3: return invokeBranch3(this, obj);
            case 4: return invokeBranch4(this, obj);
            case 5: return invokeBranch5(this, obj);
            case 6: return invokeBranch6(this, obj);
            case 7: return invokeBranch7(this, obj);
            case 8: return invokeBranch8(this, obj);
            case 9: return invokeBranch9(this, obj);
            case 10: return invokeBranch10(this, obj);
            case 11: return invokeBranch11(this, obj);
            case 12: return invokeBranch12(this, obj);
            case 13: return invokeBranch13(this, obj);
            case 14: return invokeBranch14(this, obj);
            case 15: return invokeBranch15(this, obj);
            // Unknown branches return null and apply nothing to the argument.
            default: return null;
        }
    }

    /**
     * Every branch shares this one constructor, so the branch number alone decides how the value
     * is used.
     */
    public AwS5S0000001_21_I1(float value, int branch) {
        super(1);
        this.branch = branch;
        this.scale = value;
    }
}
