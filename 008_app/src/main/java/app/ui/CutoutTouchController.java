/*
 * Handles touch input on the cutout preview surface and feeds brush strokes to the editing engine.
 * The constructor attaches a gesture helper and a touch listener to the surface, and both hold
 * this controller. When a brush touch ends, onTouchUp maps the point with toTouchCoordinates and
 * ends the 2D brush in the runtime. It then records the mode in the view model history and the UV
 * point in the editor, and resets touchMode. toTouchCoordinates fits the canvas aspect ratio into
 * the view and applies the editor's pan and zoom. It returns the point in screen,
 * center-normalized and UV form.
 */
package app.ui;

import android.graphics.RectF;
import android.view.SurfaceView;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel;
import com.bytedance.ies.nle.editor_jni.INLEBrushRuntime;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;

import kotlin.Pair;

public final class CutoutTouchController {
    public final SurfaceView surfaceView;
    public final CutoutEditor editor;
    public final GestureHelper gestureDetector;
    public final int featureFlag = FeatureFlags9.LAZY_INIT;
    public final LazyValue lazyState;
    /**
     * Starts at NONE; onTouchUp ends a stroke only when this is BRUSH at release, and always sets
     * it back to NONE afterwards.
     */
    public TouchMode touchMode;
    public Integer cachedIndex;
    /**
     * Starts at the origin (0, 0).
     */
    public Pair<Float, Float> lastPoint;

    public CutoutTouchController(SurfaceView surfaceView, CutoutEditor editor) {
        this.surfaceView = surfaceView;
        this.editor = editor;
        this.touchMode = TouchMode.NONE;  // Initialize touch state
        // The lazy touch state exists only when the flag is below zero; otherwise it is null.
        this.lazyState = (featureFlag < 0) ? LazyFactory.create(new TouchSlopProvider3(this)) : null;
        this.lastPoint = new Pair<>(0f, 0f);
        this.gestureDetector = new GestureHelper(surfaceView.getContext(), new TouchEventListener(this));
        // The listener is registered last, after touchMode, lastPoint and the gesture helper are
        // set, so the controller can receive touches as soon as construction finishes.
        surfaceView.setOnTouchListener(new CutoutTouchListener(this));
    }

    /**
     * A stroke is finished only when touchMode is BRUSH and brushMode is 1, 2 or 3; every other
     * release only resets touchMode.
     */
    public final void onTouchUp(float x, float y) {
        if (touchMode == TouchMode.BRUSH) {
            // Handle brush mode up event
            TouchCoordinates coordinates = toTouchCoordinates(surfaceView, x, y, false);

            // Only process brush modes 1 to 3
            if (editor.brushMode > 0 && editor.brushMode < 4) {
                // With no session id, nothing is sent to the engine, and the stroke is neither
                // committed nor recorded.
                String sessionId = editor.getSessionId();
                if (sessionId != null) {
                    INLEBrushRuntime runtime = editor.getBrushRuntime();

                    // End brush stroke in engine
                    if (runtime != null) {
                        // limitToRange was false, so a release outside the canvas sends normalized
                        // values beyond -1..1; a point two half-widths right of center sends x =
                        // 2.
                        runtime.processTouchUpEvent(sessionId, coordinates.normalizedPoint.getFirst(),
                                coordinates.normalizedPoint.getSecond(), 0f, 0f, 0f);
                        // The touch-up event is sent before end2DBrush, and the end point is added
                        // to the editor only after the brush has ended.
                        runtime.end2DBrush(sessionId);
                        editor.addPoint(coordinates.normalizedPoint.getFirst(),
                                coordinates.normalizedPoint.getSecond(), false);

                        // Record the current mode and report the finished stroke
                        CutoutViewModelHolder viewModelHolder = editor.cutoutViewModelHolder;
                        if (viewModelHolder != null) {
                            AMEImageCutoutViewModel viewModel = viewModelHolder.viewModel;
                            EditHistory history = viewModel.editHistory;
                            // currentModeState must hold a numeric value; it is cast through
                            // Number, and the int is appended to the history before the recorder
                            // is launched.
                            int currentMode = ((Number) viewModel.currentModeState.getValue()).intValue();
                            history.steps.add(currentMode);
                            // Runs in the view model's scope, so the recording is tied to that
                            // view model's lifetime.
                            ScopeLauncher.launch(ViewModelKt.getViewModelScope(viewModelHolder.viewModel), null, null,
                                    new BrushEndRecorder(viewModelHolder.viewModel, coordinates, null), 3);
                        }
                    }

                    // Commits whenever a session id exists, even when the runtime was null and no
                    // engine call was made.
                    editor.commitStroke();

                    // Record the UV point of the stroke end
                    editor.points.add(coordinates.uvPoint.getFirst());
                    // The UV x and y go in as two consecutive entries, so points holds flat pairs:
                    // x at even indexes, y at odd ones.
                    editor.points.add(coordinates.uvPoint.getSecond());

                    // Only brush mode 1 launches the extra action-up emitter, and only when the
                    // editor has a scope.
                    if (editor.brushMode == 1) {
                        WorkScope scope = editor.scope;
                        if (scope != null) {
                            ScopeLauncher.launch(scope, null, null, new ActionUpEmitter(editor, null), 3);
                        }
                    }
                }
            }
        }

        // Reset touch mode
        touchMode = TouchMode.NONE;
    }

    /**
     * Worked example: a 1000x500 view (ratio 2) with canvas ratio 1 takes the height-limited
     * branch, so the base is 500x500. At scale 2 with no translation, the center is (500, 250),
     * the scaled size is 1000x1000 and the bounds are (0, -250) to (1000, 750). A touch at (750,
     * 250) gives normalized (0.5, 0) and UV (0.75, 0.5).
     */
    public final TouchCoordinates toTouchCoordinates(
            View view,
            float x,
            float y,
            boolean limitToRange) {
        float viewWidth = (float) view.getWidth();
        float viewHeight = (float) view.getHeight();
        float viewRatio = viewWidth / viewHeight;

        // Get canvas ratio from editor
        EditorSession3 session = editor.session;
        // Falls back to a square canvas when there is no session, editor or model.
        float canvasRatio = 1f;
        NLEEditor nleEditor = (session != null) ? session.editor : null;
        if (nleEditor != null) {
            NLEModel model = nleEditor.getModel();
            if (model != null) {
                canvasRatio = model.getCanvasRatio();
            }
        }

        // Calculate base display size to fit in the view
        Pair<Float, Float> baseSize;
        // A canvas wider than the view fills the view's width with a reduced height; otherwise it
        // fills the height with a reduced width.
        if (canvasRatio > viewRatio) {
            // Canvas is wider than view
            baseSize = new Pair<>(viewWidth, viewWidth / canvasRatio);
        } else {
            // Canvas is taller than view
            baseSize = new Pair<>(canvasRatio * viewHeight, viewHeight);
        }

        float baseWidth = baseSize.getFirst();
        float baseHeight = baseSize.getSecond();

        // Apply canvas scale
        CanvasTransform transform = editor.canvasTransform;
        float centerX = viewWidth / 2f + transform.translateX;
        // translateY is subtracted while translateX is added, so a positive translateY moves the
        // canvas center up on screen.
        float centerY = viewHeight / 2f - transform.translateY;
        float scale = transform.scale;

        float scaledWidth = baseWidth * scale;
        float scaledHeight = baseHeight * scale;

        // Calculate bounds
        RectF bounds = new RectF(
                centerX - scaledWidth / 2,
                centerY - scaledHeight / 2,
                centerX + scaledWidth / 2,
                centerY + scaledHeight / 2
        );

        // Limit coordinates if needed
        Pair<Float, Float> adjustedPoint;
        // Clamping to the bounds keeps the normalized result within -1..1 and the UV result within
        // 0..1; unclamped points can fall outside both ranges.
        if (limitToRange) {
            adjustedPoint = new Pair<>(
                    MathUtils2.clamp(x, bounds.left, bounds.right),
                    MathUtils2.clamp(y, bounds.top, bounds.bottom)
            );
        } else {
            adjustedPoint = new Pair<>(x, y);
        }

        // Calculate normalized coordinates (-1 to 1 range from center)
        Pair<Float, Float> normalizedPoint = new Pair<>(
                (adjustedPoint.getFirst() - centerX) / (scaledWidth / 2),
                (adjustedPoint.getSecond() - centerY) / (scaledHeight / 2)
        );

        // Calculate UV coordinates (0 to 1 range)
        Pair<Float, Float> uvPoint = new Pair<>(
                (adjustedPoint.getFirst() - bounds.left) / scaledWidth,
                (adjustedPoint.getSecond() - bounds.top) / scaledHeight
        );

        // screenPoint keeps the raw input even when the other two forms were built from the
        // clamped point.
        return new TouchCoordinates(
                new Pair<>(x, y),
                normalizedPoint,
                uvPoint
        );
    }
}
