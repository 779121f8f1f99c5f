/*
 * Runs one of thirteen layout reactions, chosen by kind, whenever the view tree it is registered
 * on reports a global layout pass. Each branch casts target and argument to the types it expects
 * and reads sizes or positions that exist only after layout. It then writes them into layout
 * params, into the caller's fields, into a window background or into a suspended continuation.
 * Most branches unregister the listener once they have done their work, so later passes do not
 * repeat it. Some wait for a nonzero size before unregistering, and kind 4 never unregisters.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentSevenSheetFragment;
import com.ss.android.ugc.aweme.shortvideo.album.preview.PreviewVideoScene;
import com.ss.android.ugc.aweme.shortvideo.image.ImageThumbnailContainer;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many call sites. The untyped target and argument are cast per case, so pairing
 * a kind with objects of the wrong types throws ClassCastException on the first layout pass.
 */
public class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the case in onGlobalLayout; a kind outside 0 to 12 matches no case, and the callback
     * then does nothing.
     */
    public final int kind;
    public Object target;
    /**
     * The second input of the chosen case, such as a callback, a view to resize, a continuation,
     * the text to fit or a dialog.
     */
    public Object argument;

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                // A zero width means layout has not produced a size yet, so the listener stays
                // registered and waits. Once the width is positive it unregisters, so the callback
                // receives width and height exactly once.
                if (((View) target).getWidth() > 0) {
                    ViewUtils.removeOnGlobalLayoutListener(((View) target).getViewTreeObserver(), this);
                    ((Function2) argument).invoke(((View) target).getWidth(), ((View) target).getHeight());
                }
                break;
            }
            case 1: {
                // Unregisters before checking the size, so if the icon still has zero width on
                // this pass, the frame is never resized.
                ViewUtils.removeOnGlobalLayoutListener(((TuxIconView) target).getViewTreeObserver(), this);
                if (((TuxIconView) target).getWidth() > 0) {
                    ViewGroup.LayoutParams layoutParams = ((FrameLayout) argument).getLayoutParams();
                    layoutParams.width = ((TuxIconView) target).getWidth();
                    ViewUtils.setLayoutParams((FrameLayout) argument, layoutParams);
                }
                break;
            }
            case 2: {
                // labelWidth is stored only when both dimensions are nonzero, but the listener
                // unregisters either way, so a zero-size pass leaves labelWidth unchanged for
                // good.
                if (((TuxTextView) target).getHeight() != 0 && ((TuxTextView) target).getWidth() != 0) {
                    ((TuxTextView) target).getHeight();
                    ((ImageThumbnailContainer.ThumbnailHolder) argument).labelWidth = ((TuxTextView) target).getWidth();
                }
                // Here the observer is null-checked and ListenerHelper is notified next to the
                // direct removal, instead of going through ViewUtils.
                ViewTreeObserver viewTreeObserver = ((TuxTextView) target).getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    ListenerHelper.onListenerRemoved(viewTreeObserver, this, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
                break;
            }
            case 3: {
                // Zero counts as unset and is seeded from the model's clipDuration; a nonzero
                // value set earlier is kept.
                if (((AutoPickPreviewFragment) target).clipDurationScale == 0L) {
                    ((AutoPickPreviewFragment) target).clipDurationScale =
                            ((TikTokMediaModel) argument).clipDuration;
                }
                // The selection length is clipDurationScale as a share of clipTotalDuration, times
                // the scroll range. The float cast forces float division: 5000 / 20000 * 800 gives
                // 200.
                float scrollProgress = (float)((AutoPickPreviewFragment) target).clipDurationScale
                        / ((AutoPickPreviewFragment) target).clipTotalDuration
                        * ((AutoPickPreviewFragment) target).clipPreviewView.getScrollRange();
                // The selection start is computed the same way, from clipStartTime relative to the
                // current model's duration. Both positions are truncated to int before
                // updateSelection.
                float scrollProgressStart = ((AutoPickPreviewFragment) target).clipStartTime
                        / ((AutoPickPreviewFragment) target).currentMediaModel.duration
                        * ((AutoPickPreviewFragment) target).clipPreviewView.getScrollRange();
                ((AutoPickPreviewFragment) target).clipPreviewView.updateSelection((int) scrollProgress,
                        (int) scrollProgressStart);
                // The play range is pushed only for a selected item (selectIndex >= 0) or in
                // editor-pro replace mode. It runs from startTime to startTime plus
                // clipDurationScale, so 1000 and 5000 give the range (1000, 6000).
                if (((TikTokMediaModel) argument).selectIndex >= 0
                        || ((AutoPickPreviewFragment) target).pageConfig.isEditorProReplace) {
                    // The scene is fetched twice and each result is null-checked, so a missing
                    // scene skips both the range update and the refresh.
                    PreviewVideoScene previewVideoScene =
                            ((AutoPickPreviewFragment) target).getCurrentPreviewScene();
                    if (previewVideoScene != null) {
                        previewVideoScene.setPlayRange(new Pair<>(
                                ((TikTokMediaModel) argument).startTime,
                                (int) (((TikTokMediaModel) argument).startTime
                                        + ((AutoPickPreviewFragment) target).clipDurationScale)));
                    }
                    PreviewVideoScene previewVideoScene2 =
                            ((AutoPickPreviewFragment) target).getCurrentPreviewScene();
                    if (previewVideoScene2 != null) {
                        previewVideoScene2.refreshPreview();
                    }
                    ((AutoPickPreviewFragment) target).getCurrentMediaModel();
                }
                // Unregisters only after the selection and play range are applied, so this whole
                // case runs on a single layout pass.
                ViewUtils.removeOnGlobalLayoutListener(((AutoPickPreviewFragment) target).clipPreviewView.getViewTreeObserver(),
                        this);
                // Log the replace preview event only once
                if (((AutoPickPreviewFragment) target).pageConfig.isEditorProReplace
                        && !((AutoPickPreviewFragment) target).hasLoggedReplace) {
                    // hasLoggedReplace is set even when buildParams returns null, so a null map
                    // skips the event for good instead of retrying it. The duration goes into
                    // buildParams as clipDurationScale in decimal string form.
                    EventParams6 map = ReplacePreviewHelper.buildParams(
                            ((AutoPickPreviewFragment) target).getPreviewBundle(),
                            String.valueOf(((AutoPickPreviewFragment) target).clipDurationScale));
                    if (map != null) {
                        EventLogger2.logEvent("choose_longer_video_replace_preview", map.values);
                    }
                    ((AutoPickPreviewFragment) target).hasLoggedReplace = true;
                }
                break;
            }
            case 4: {
                // Lift the container above the soft keyboard when it covers more than 15% of the root view
                Rect rect = new Rect();
                ((View) target).getWindowVisibleDisplayFrame(rect);
                // The bottom of the visible frame is measured from the window top, so rootHeight
                // minus it is the height hidden at the bottom. With rootHeight 2000 and
                // rect.bottom 1200, the difference of 800 exceeds 300, and the container gets an
                // 800px bottom margin.
                int rootHeight = ((View) target).getRootView().getHeight();
                int heightDiff = rootHeight - rect.bottom;
                if (heightDiff > rootHeight * 0.15) {
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams) ((ViewGroup) argument).getLayoutParams();
                    marginLayoutParams.bottomMargin = heightDiff;
                    ViewUtils.applyLayoutParams(marginLayoutParams, (ViewGroup) argument);
                } else {
                    // Otherwise the margin returns to 0, so the container drops back when the
                    // hidden area shrinks. This case never unregisters, so it reacts to every
                    // layout pass.
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams) ((ViewGroup) argument).getLayoutParams();
                    marginLayoutParams.bottomMargin = 0;
                    ViewUtils.applyLayoutParams(marginLayoutParams, (ViewGroup) argument);
                }
                break;
            }
            case 5: {
                // Sizes the image to the ConstraintLayout's current height and keeps the image's
                // existing width.
                ViewUtils.setImageLayoutParams(((SmartImageView) target),
                        new FrameLayout.LayoutParams(((SmartImageView) target).getLayoutParams().width,
                                ((ConstraintLayout) argument).getHeight(), 8388613));
                // Unregisters from the ConstraintLayout's observer rather than the image's, which
                // is the observer this case reads its size from.
                ViewUtils.removeOnGlobalLayoutListener(((ConstraintLayout) argument).getViewTreeObserver(), this);
                break;
            }
            case 6: {
                // Unregisters first, so the text setup below runs on one pass only.
                ViewUtils.removeOnGlobalLayoutListener(((TextView) target).getViewTreeObserver(), this);
                Context ctx = ((TextView) target).getContext();
                String string;
                // A missing context or a null resource string falls back to an empty string, so
                // setText never receives null.
                if (ctx == null || (string = ctx.getString(2131835363)) == null) {
                    string = "";
                }
                ((LayoutHolder4) argument).debugMatcherView.setText(string);
                new TextEllipsisHelper(((LayoutHolder4) argument).debugMatcherView, ((TextView) target))
                        .apply(((TextView) target).getMaxLines(), string);
                // 0 is View.VISIBLE; the holder's view is shown only after its text and ellipsis
                // handling are in place.
                ViewUtils.setVisibility(((LayoutHolder4) argument).debugMatcherView, 0);
                break;
            }
            case 7: {
                // Waits until both dimensions are nonzero, then unregisters and resumes the
                // continuation with a Pair of width and height.
                if (((View) target).getWidth() != 0 && ((View) target).getHeight() != 0) {
                    ViewUtils.removeOnGlobalLayoutListener(((View) target).getViewTreeObserver(), this);
                    Continuation continuation = (Continuation) argument;
                    // Resume with the measured size; a failure is reported instead of rethrown
                    Object result;
                    try {
                        Pair pair = new Pair<Integer, Integer>(((View) target).getWidth(),
                                ((View) target).getHeight());
                        CallResult.constructor_impl(pair);
                        continuation.resumeWith(pair);
                        result = Unit.INSTANCE;
                        CallResult.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new CallFailure(th);
                        CallResult.constructor_impl(result);
                    }
                    // Any throwable from resumeWith ends up in a CallFailure and is reported under
                    // getValidSize rather than escaping the layout callback.
                    Throwable error = CallResult.exceptionOrNull_impl(result);
                    if (error != null) {
                        ErrorLogger.report(error, "getValidSize");
                    }
                }
                break;
            }
            case 8: {
                // Resumes with the width alone as soon as it is nonzero. Unlike kinds 7 and 10,
                // this case has no try block, so a throw from resumeWith propagates out of
                // onGlobalLayout.
                if (((View) target).getWidth() != 0) {
                    ViewUtils.removeOnGlobalLayoutListener(((View) target).getViewTreeObserver(), this);
                    Integer width = ((View) target).getWidth();
                    CallResult.constructor_impl(width);
                    ((Continuation) argument).resumeWith(width);
                }
                break;
            }
            case 9: {
                // Fit a 276x140 area into the frame and place the text view inside it
                ViewUtils.removeOnGlobalLayoutListener(((FrameLayout) target).getViewTreeObserver(), this);
                int w = ((FrameLayout) target).getWidth();
                int h = ((FrameLayout) target).getHeight();
                // Zero sizes skip the placement, and since the listener is already removed,
                // nothing is retried on a later pass.
                if (w > 0 && h > 0) {
                    // Example: a 552x420 frame gives scale min(2.0, 3.0) = 2.0, a 552x280 area,
                    // offsetX 0 and offsetY 70. The text box then gets start margin 72, top margin
                    // 70 + 74 = 144, width 352 and height 80.
                    float scaleFactor = Math.min(w / 276F, h / 140F);
                    int scaledWidth = (int)(scaleFactor * 276F);
                    int scaledHeight = (int)(scaleFactor * 140F);
                    int offsetX = (w - scaledWidth) / 2;
                    int offsetY = (h - scaledHeight) / 2;
                    FrameLayout.LayoutParams layoutParams =
                            (FrameLayout.LayoutParams) ((TuxTextView) argument).getLayoutParams();
                    // In the 276x140 reference area the box sits at 36,37 and measures 176x40;
                    // each value is scaled by the fitted area and shifted by the centering offset.
                    layoutParams.setMarginStart((int)(scaledWidth * 36F / 276F) + offsetX);
                    layoutParams.topMargin = offsetY + (int)(scaledHeight * 37F / 140F);
                    layoutParams.width = (int)(scaledWidth * 176F / 276F);
                    layoutParams.height = (int)(scaledHeight * 40F / 140F);
                    ViewUtils.setTextLayoutParams(((TuxTextView) argument), layoutParams);
                }
                break;
            }
            case 10: {
                // Signals only that the view has a nonzero width; the continuation resumes with
                // Unit, not with the size.
                if (((View) target).getWidth() != 0) {
                    ViewUtils.removeOnGlobalLayoutListener(((View) target).getViewTreeObserver(), this);
                    Continuation continuation = (Continuation) argument;
                    // Resume with Unit; a failure is reported instead of rethrown
                    Object u;
                    try {
                        u = Unit.INSTANCE;
                        CallResult.constructor_impl(u);
                        continuation.resumeWith(u);
                        CallResult.constructor_impl(u);
                    } catch (Throwable th) {
                        u = new CallFailure(th);
                        CallResult.constructor_impl(u);
                    }
                    Throwable error = CallResult.exceptionOrNull_impl(u);
                    if (error != null) {
                        ErrorLogger.report(error, "coroutineStylePost");
                    }
                }
                break;
            }
            case 11: {
                // Let the text wrap freely when it does not fit into its max lines
                int lPad = ((TextView) target).getPaddingLeft();
                int rPad = ((TextView) target).getPaddingRight();
                TextPaint paint = ((TextView) target).getPaint();
                // The width budget is the content width times maxLines. A 300px view with 10px
                // padding on each side and 2 lines gives 560px, and ellipsize returns a shorter
                // sequence only when the text needs more than that.
                int availableWidth = (((TextView) target).getWidth() - lPad - rPad)
                        * ((TextView) target).getMaxLines();
                CharSequence ellipsized = TextUtils.ellipsize((CharSequence) argument, paint,
                        (float) availableWidth, TextUtils.TruncateAt.END);
                // When the text was cut, the height is pinned to its current measured value before
                // the line limit is raised to 999. Uniform auto-size is then enabled with bounds 1
                // to 999 and step 1, so the line count is freed while the box keeps its height.
                if (ellipsized.length() < ((CharSequence) argument).length()) {
                    ((TextView) target).getLayoutParams().height = ((TextView) target).getHeight();
                    ((TextView) target).setMaxLines(999);
                    TextAutoSizer.setUniformAutoSize(((TextView) target), 1, 999, 1, 0);
                }
                // Unregisters whether or not the text was cut, so the check runs on one pass only.
                ViewUtils.removeOnGlobalLayoutListener(((TextView) target).getViewTreeObserver(), this);
                break;
            }
            case 12: {
                // Walks up to the enclosing OffsetCoordinator and paints the dialog window black below its bottom edge
                View view = ((CommerceAgentSevenSheetFragment) target).getView();
                ViewParent parentView;
                // Climbs parents from the fragment's view until one is an OffsetCoordinator. A
                // null view, or a parent that is not a View, ends the walk with no effect, and the
                // listener then stays registered for the next pass.
                while (true) {
                    if (view != null) {
                        parentView = view.getParent();
                    } else {
                        parentView = null;
                    }
                    if (!(parentView instanceof OffsetCoordinator)) {
                        if (parentView instanceof View) {
                            view = (View) parentView;
                            if (view != null) {
                                continue;
                            }
                        }
                        break;
                    } else {
                        View targetView = (View) parentView;
                        if (targetView != null) {
                            View fragmentView = ((CommerceAgentSevenSheetFragment) target).getView();
                            if (fragmentView != null) {
                                // Unregisters from the fragment view's observer once the
                                // coordinator is found, so the background is set only once.
                                ViewTreeObserver vto = fragmentView.getViewTreeObserver();
                                if (vto != null) {
                                    vto.removeOnGlobalLayoutListener(this);
                                    ListenerHelper.onListenerRemoved(vto, this, ViewTreeObserver.OnGlobalLayoutListener.class);
                                }
                            }
                            int[] location = new int[2];
                            targetView.getLocationInWindow(location);
                            // The coordinator's lower edge in window coordinates; a top of 400 and
                            // a measured height of 1200 give 1600.
                            int bottom = location[1] + targetView.getMeasuredHeight();
                            // Layer 0 is an empty GradientDrawable and layer 1 is a filled
                            // rectangle. Insetting layer 1 from the top by bottom leaves only the
                            // area below the coordinator filled.
                            Drawable[] behindLayers = new GradientDrawable[2];
                            behindLayers[0] = new GradientDrawable();
                            GradientDrawable layer1 = new GradientDrawable();
                            layer1.setShape(GradientDrawable.RECTANGLE);
                            layer1.setColor(-16777216);
                            behindLayers[1] = layer1;
                            LayerDrawable layerDrawable = new LayerDrawable(behindLayers);
                            layerDrawable.setLayerInset(1, 0, bottom, 0, 0);
                            Window window = ((Dialog) argument).getWindow();
                            View decorView;
                            // A dialog without a window or decor view is left unchanged, even
                            // though the listener has already been removed.
                            if (window != null) {
                                decorView = window.getDecorView();
                            } else {
                                decorView = null;
                            }
                            if (decorView != null) {
                                decorView.setBackground(layerDrawable);
                            }
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    public ViewLayoutListener(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }
}
