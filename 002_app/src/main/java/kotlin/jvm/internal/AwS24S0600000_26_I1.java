/*
 * Packs six one-argument callbacks into a single Function1 selected by variant. Variant 0 receives
 * a collection state and updates an add-videos screen. It shows either the content view or an
 * empty-state status view, and enables a button whose label counts the items in state 2. Variants
 * 1 to 5 receive a possibly null bitmap and process it. Then they either show it, render a story
 * background and send a fixed dp crop of a captured view to the callback, or leave all that to
 * BitmapUtils.renderAndCapture. The two constructors fill the same six fields with different
 * types, so each variant works only with the constructor whose types its body casts to.
 */
package kotlin.jvm.internal;

import app.ActionButton;
import app.BitmapUtils;
import app.ui.CollectionExpHolder;
import app.CollectionItem;
import app.CollectionState;
import app.DimenUtils;
import app.ui.DpConverter;
import app.LambdaBase;
import app.LazyValue;
import app.RenderTarget;
import app.StatusModel;
import app.StatusView;
import app.ui.StoryBackgroundFrameLayout;
import app.ui.TuxIconParams;
import app.ValueBox;
import app.ui.ViewBitmapCapture;
import app.ViewUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.experiment.CollectionAddVideosNullProtectExpModel;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.AddVideoAssem;
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionContentViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS24S0600000_26_I1 extends LambdaBase implements Function1 {
    public final int variant;
    /**
     * For variant 0 these hold the items box, assem, content view, status view, context and
     * button; for the bitmap variants, the render target, background, story layout, capture view,
     * callback and image view.
     */
    public Object sourceHolder;
    public Object assem;
    public Object view;
    public Object statusView;
    public Object context;
    public Object button;

    /**
     * Fits variant 0; the list is read through the box on every call, so a later change to its
     * value shows on the next call.
     */
    public AwS24S0600000_26_I1(ValueBox items, AddVideoAssem assem, View contentView, StatusView statusView,
            Context context, ActionButton button, int variant) {
        super(1);
        this.variant = variant;
        this.sourceHolder = items;
        this.assem = assem;
        this.view = contentView;
        this.statusView = statusView;
        this.context = context;
        this.button = button;
    }

    /**
     * Fits variants 1 to 5; callback receives the final bitmap.
     */
    public AwS24S0600000_26_I1(RenderTarget renderTarget, Bitmap background, StoryBackgroundFrameLayout storyLayout,
            View captureView, Function1 callback, ImageView imageView, int variant) {
        super(1);
        this.variant = variant;
        this.sourceHolder = renderTarget;
        this.assem = background;
        this.view = storyLayout;
        this.statusView = captureView;
        this.context = callback;
        this.button = imageView;
    }

    /**
     * A null input skips processing and leaves the image view untouched, but the background is
     * still rendered and a capture still sent.
     */
    public static final Object invokeCoverBitmap(kotlin.jvm.internal.AwS24S0600000_26_I1 self, Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        StoryBackgroundFrameLayout storyLayout = (StoryBackgroundFrameLayout)self.view;
        View captureView = (View)self.statusView;
        Function1 callback = (Function1)self.context;
        ImageView imageView = (ImageView)self.button;
        RenderTarget renderTarget = (RenderTarget)self.sourceHolder;
        Bitmap background = (Bitmap)self.assem;
        Bitmap bitmap2 = bitmap != null
            ? BitmapUtils.processBitmap(bitmap)
            : null;
        if (bitmap2 != null) {
            imageView.setImageBitmap(bitmap2);
        }
        // The background is rendered before the capture, so the capture is taken after both the
        // image and the background are set.
        storyLayout.renderBackground(renderTarget, background);
        // The crop starts at 116.5 by 263.5 dp and is 160 dp square, each converted to pixels and
        // rounded; at a scale of 2 that is x 233, y 527, 320 by 320. Bitmap.createBitmap throws if
        // this rectangle falls outside the captured bitmap.
        callback.invoke(Bitmap.createBitmap(ViewBitmapCapture.capture(captureView), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(116.5F))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(263.5F))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(160.0F))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(160.0F)))));
        return Unit.INSTANCE;
    }

    /**
     * Processes the bitmap as variant 1 does, but leaves showing, rendering and capturing to
     * renderAndCapture, which receives null when the input was null.
     */
    public static final Object invokeBitmapResult(kotlin.jvm.internal.AwS24S0600000_26_I1 self, Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        StoryBackgroundFrameLayout storyLayout = (StoryBackgroundFrameLayout)self.view;
        View captureView = (View)self.statusView;
        Function1 callback = (Function1)self.context;
        ImageView imageView = (ImageView)self.button;
        RenderTarget renderTarget = (RenderTarget)self.sourceHolder;
        Bitmap background = (Bitmap)self.assem;
        Bitmap bitmap2 = bitmap != null
            ? BitmapUtils.processBitmap(bitmap)
            : null;
        BitmapUtils.renderAndCapture(storyLayout, captureView, callback, imageView, renderTarget, background, bitmap2);
        return Unit.INSTANCE;
    }

    /**
     * Same steps as variant 2.
     */
    public static final Object invokeBitmapResult2(kotlin.jvm.internal.AwS24S0600000_26_I1 self, Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        StoryBackgroundFrameLayout storyLayout = (StoryBackgroundFrameLayout)self.view;
        View captureView = (View)self.statusView;
        Function1 callback = (Function1)self.context;
        ImageView imageView = (ImageView)self.button;
        RenderTarget renderTarget = (RenderTarget)self.sourceHolder;
        Bitmap background = (Bitmap)self.assem;
        Bitmap bitmap2 = bitmap != null
            ? BitmapUtils.processBitmap(bitmap)
            : null;
        BitmapUtils.renderAndCapture(storyLayout, captureView, callback, imageView, renderTarget, background, bitmap2);
        return Unit.INSTANCE;
    }

    /**
     * Same steps as variant 2.
     */
    public static final Object invokeBitmapResult3(kotlin.jvm.internal.AwS24S0600000_26_I1 self, Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        StoryBackgroundFrameLayout storyLayout = (StoryBackgroundFrameLayout)self.view;
        View captureView = (View)self.statusView;
        Function1 callback = (Function1)self.context;
        ImageView imageView = (ImageView)self.button;
        RenderTarget renderTarget = (RenderTarget)self.sourceHolder;
        Bitmap background = (Bitmap)self.assem;
        Bitmap bitmap2 = bitmap != null
            ? BitmapUtils.processBitmap(bitmap)
            : null;
        BitmapUtils.renderAndCapture(storyLayout, captureView, callback, imageView, renderTarget, background, bitmap2);
        return Unit.INSTANCE;
    }

    /**
     * Same steps as variant 1 with a larger crop, 302 by 537 dp at 45.5 by 75 dp, so the captured
     * view must reach at least 347.5 dp wide and 612 dp tall in pixels.
     */
    public static final Object invokeCoverBitmap2(kotlin.jvm.internal.AwS24S0600000_26_I1 self, Object obj) {
        Bitmap bitmap = (Bitmap)obj;
        StoryBackgroundFrameLayout storyLayout = (StoryBackgroundFrameLayout)self.view;
        View captureView = (View)self.statusView;
        Function1 callback = (Function1)self.context;
        ImageView imageView = (ImageView)self.button;
        RenderTarget renderTarget = (RenderTarget)self.sourceHolder;
        Bitmap background = (Bitmap)self.assem;
        Bitmap bitmap2 = bitmap != null
            ? BitmapUtils.processBitmap(bitmap)
            : null;
        if (bitmap2 != null) {
            imageView.setImageBitmap(bitmap2);
        }
        storyLayout.renderBackground(renderTarget, background);
        callback.invoke(Bitmap.createBitmap(ViewBitmapCapture.capture(captureView), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(45.5F))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(75.0F))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(302.0F))), DimenUtils.roundToInt(DpConverter.dpToPx(Float.valueOf(537.0F)))));
        return Unit.INSTANCE;
    }

    /**
     * Returns early, leaving the screen as it was, only when the list is empty, more items may
     * load, the experiment is enabled and the view model's retry count is below the experiment's
     * maximum.
     */
    public static Object invokeStatusUpdate(kotlin.jvm.internal.AwS24S0600000_26_I1 self, Object obj) {
        CollectionState state = (CollectionState)obj;
        // While the null-protect experiment still allows retries, an empty list is not shown yet.
        if (((List)((ValueBox)self.sourceHolder).value).isEmpty() && state.hasMore) {
            VideoCollectionContentViewModel model = ((AddVideoAssem)self.assem).getViewModel();
            LazyValue exp = CollectionExpHolder.nullProtectExp;
            if (((CollectionAddVideosNullProtectExpModel)exp.getValue()).enable
                    && model.retryCount < ((CollectionAddVideosNullProtectExpModel)exp.getValue()).maxRetryTimes) {
                return Unit.INSTANCE;
            }
        }
        // An empty list hides the content view (8 is View.GONE) and shows the status view with a
        // title, description and bookmark icon; otherwise the content shows and the status view is
        // hidden.
        if (((List)((ValueBox)self.sourceHolder).value).isEmpty()) {
            ViewUtils.setVisibility(8, (View)self.view);
            StatusView statusView2 = (StatusView)self.statusView;
            StatusModel model = new StatusModel();
            model.title = ((Context)self.context).getString(2131835283);
            model.description = ((Context)self.context).getString(2131835282);
            TuxIconParams p = new TuxIconParams();
            p.iconRes = online.lihon.tiktok.R.raw.icon_large_bookmark;
            p.tintColorAttr = online.lihon.tiktok.R.attr.a2i;
            model.iconStyle = 0;
            model.icon = p;
            statusView2.setStatus(model);
            ViewUtils.updateVisibility((StatusView)self.statusView, 0);
        } else {
            ViewUtils.setVisibility(0, (View)self.view);
            ViewUtils.updateVisibility((StatusView)self.statusView, 8);
        }
        // Only items whose state equals 2 are counted; items in states 2, 1, 2 give a count of 2
        // and an enabled button, and none gives a disabled one.
        Iterable iterable = (Iterable)((ValueBox)self.sourceHolder).value;
        ArrayList destination = new ArrayList();
        for (Object item : iterable) {
            if (((CollectionItem)item).state == 2) {
                destination.add(item);
            }
        }
        ((ActionButton)self.button).setEnabled(!destination.isEmpty());
        TextView textView = (ActionButton)self.button;
        Context context = (Context)self.context;
        // A null context leaves the label null; otherwise the count is formatted into the resource
        // string as its only argument.
        String string = context != null
            ? context.getString(2131835278)
            : null;
        textView.setText(string != null
            ? ViewUtils.format(string, Arrays.copyOf(new Object[]{String.valueOf(destination.size())}, 1))
            : null);
        return Unit.INSTANCE;
    }

    // Runs the lambda body selected by variant.
    @Override
    public Object invoke(Object o) {
        // Unknown variants return null.
        switch (variant) {
            case 0:
                return invokeStatusUpdate(this, o);
            case 1:
                return invokeCoverBitmap(this, o);
            case 2:
                return invokeBitmapResult(this, o);
            case 3:
                return invokeBitmapResult2(this, o);
            case 4:
                return invokeBitmapResult3(this, o);
            case 5:
                return invokeCoverBitmap2(this, o);
            default:
                return null;
        }
    }
}
