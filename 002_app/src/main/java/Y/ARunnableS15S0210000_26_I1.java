/*
 * Runs deferred UI work for a friends feed, an ad mask and a story upload card, selecting one
 * branch from caseIndex with two object operands and a boolean. The feed branches push a list of
 * items into the operator's renderer, and the scroll branch brings a view into a recycler's
 * container. The ad branch hides the mask and posts a state event, and the card branch paints its
 * background. Each branch opens a named trace section and sends thrown errors to
 * ExceptionFilter.isIgnorable, rethrowing those it rejects. Operand types must match the chosen
 * branch, since run casts them without checks.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.Result2;
import X.ResultFailure;
import X.ScreenUtils3;
import X.AwemeListRenderer;
import X.ViewVisibility2;
import X.EventBus4;
import X.DeviceCapability;
import X.ExceptionFilter;
import X.FriendsFeedOperator;
import X.PlayEndCallback;
import X.LazySettingI;
import X.ViewOutlineUtils;
import X.GuideCoverState;
import X.AdMaskManager;
import X.AdMaskStateEvent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3DetailBridgeAssem;
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardLogicAssem;
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardManager;

import java.util.List;

import kotlin.Unit;

// Runs one of several captured tasks, selected by caseIndex
public class ARunnableS15S0210000_26_I1 implements Runnable {
    public final int caseIndex;
    public Object firstCapture;
    public Object secondCapture;
    /**
     * Flag whose meaning depends on the branch: it is passed to the renderer, gates the play-end
     * callback, marks a refresh scroll or allows the cover bitmap.
     */
    public boolean flagCapture;

    public ARunnableS15S0210000_26_I1(Object first, Object second, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = first;
        this.secondCapture = second;
        this.flagCapture = flag;
    }

    @Override
    public void run() {
        switch (this.caseIndex) {
            case 0:
                TraceLogger.beginSection("DetailFriendsV3Operator@5dd.requestStandaloneLoadMore$2$4");
                try {
                    ((FriendsFeedOperator)this.firstCapture).loading = false;
                    AwemeListRenderer awemeListRenderer = ((FriendsFeedOperator)this.firstCapture).renderer;
                    if (awemeListRenderer != null) {
                        awemeListRenderer.appendItems((List<? extends Aweme>)this.secondCapture, this.flagCapture);
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable;
                    }
                }
                TraceLogger.endSection("DetailFriendsV3Operator@5dd.requestStandaloneLoadMore$2$4");
                return;
            case 1:
                TraceLogger.beginSection("DetailFriendsV3Operator@5dd.bindView$4$1");
                try {
                    AwemeListRenderer awemeListRenderer2 = ((FriendsFeedOperator)this.firstCapture).renderer;
                    if (awemeListRenderer2 != null) {
                        // An empty list switches the renderer to its empty state; otherwise
                        // showItems is called, whereas cases 0 and 2 append.
                        if (((List<? extends Aweme>)this.secondCapture).isEmpty()) {
                            awemeListRenderer2.showEmpty();
                        } else {
                            awemeListRenderer2.showItems((List<? extends Aweme>)this.secondCapture, this.flagCapture);
                        }
                    }
                } catch (Throwable throwable2) {
                    if (!ExceptionFilter.isIgnorable(throwable2)) {
                        throw throwable2;
                    }
                }
                TraceLogger.endSection("DetailFriendsV3Operator@5dd.bindView$4$1");
                return;
            case 2:
                TraceLogger.beginSection("DetailFriendsV3Operator@5dd.bindView$8$1");
                try {
                    AwemeListRenderer awemeListRenderer3 = ((FriendsFeedOperator)this.firstCapture).renderer;
                    if (awemeListRenderer3 != null) {
                        awemeListRenderer3.appendItems((List<? extends Aweme>)this.secondCapture, this.flagCapture);
                    }
                } catch (Throwable throwable3) {
                    if (!ExceptionFilter.isIgnorable(throwable3)) {
                        throw throwable3;
                    }
                }
                TraceLogger.endSection("DetailFriendsV3Operator@5dd.bindView$8$1");
                return;
            case 3:
                TraceLogger.beginSection("FriendsV3DetailBridgeAssem@a28a.navigateToDetail$2");
                try {
                    this.scrollToView();
                } catch (Throwable throwable4) {
                    if (!ExceptionFilter.isIgnorable(throwable4)) {
                        throw throwable4;
                    }
                }
                TraceLogger.endSection("FriendsV3DetailBridgeAssem@a28a.navigateToDetail$2");
                return;
            case 4:
                TraceLogger.beginSection("AdMaskManager@e7b1.hideAdLayout$1");
                try {
                    // Visibility 8 is View.GONE, so the mask layout is hidden before any callback
                    // runs.
                    ViewUtils.setVisibility(8, ((AdMaskManager)this.firstCapture).maskLayout);
                    // The play-end callback fires only when flagCapture is set.
                    if (this.flagCapture) {
                        ((PlayEndCallback)this.secondCapture).onPlayEnded();
                    }
                    Aweme aweme = ((AdMaskManager)this.firstCapture).aweme;
                    // The event carries false and the aweme id, or null when no aweme is attached.
                    EventBus4.post(new AdMaskStateEvent(false, aweme == null ? null : aweme.getAid()));
                } catch (Throwable throwable5) {
                    if (!ExceptionFilter.isIgnorable(throwable5)) {
                        throw throwable5;
                    }
                }
                TraceLogger.endSection("AdMaskManager@e7b1.hideAdLayout$1");
                return;
            case 5:
                TraceLogger.beginSection("StoryGuideUploadCardLogicAssem@82fe.renderBackground$1$1");
                try {
                    this.renderGradientBackground();
                } catch (Throwable throwable6) {
                    if (!ExceptionFilter.isIgnorable(throwable6)) {
                        throw throwable6;
                    }
                }
                TraceLogger.endSection("StoryGuideUploadCardLogicAssem@82fe.renderBackground$1$1");
                return;
            default:
                return;
        }
    }

    /**
     * Scrolls the recycler so the given view comes into the lazily obtained container. It returns
     * silently if the view, recycler or container is null.
     */
    public final void scrollToView() {
        FriendsV3DetailBridgeAssem assem = (FriendsV3DetailBridgeAssem) this.firstCapture;
        View view = (View) this.secondCapture;
        boolean isRefresh = this.flagCapture;
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) assem.recyclerView.getValue();
        if (recyclerView == null) {
            return;
        }
        View lazyView = (View) assem.lazyDefault.getValue();
        if (lazyView == null) {
            return;
        }
        int measuredHeight = lazyView.getMeasuredHeight();
        int[] location = new int[2];
        // Both rectangles use screen coordinates so they can be compared however the views are
        // nested; location[1] is the top edge.
        lazyView.getLocationOnScreen(location);
        int containerTop = location[1];
        int containerBottom = measuredHeight + containerTop;
        int containerCenter = (measuredHeight / 2) + containerTop;
        // The array is zeroed before being reused for the target view.
        location[0] = 0;
        location[1] = 0;
        view.getLocationOnScreen(location);
        int viewTop = location[1];
        int viewBottom = view.getMeasuredHeight() + viewTop;
        int viewCenter = (view.getMeasuredHeight() / 2) + viewTop;
        // Skip scrolling on refresh when the view already lies fully inside the container
        if (!isRefresh || viewTop <= containerTop || viewBottom >= containerBottom) {
            // Example: container top 100 and height 1000 give bottom 1100 and center 600, and a
            // view at top 1050 with height 200 gives bottom 1250 and center 1150. With the setting
            // off, the list scrolls by 1150 - 600 = 550 to center the view. With it on, it scrolls
            // only by the overflow, 1250 - 1100 = 150.
            int scrollDelta = 0;
            if (!((Boolean) LazySettingI.settingLazy.getValue()).booleanValue()) {
                recyclerView.nestedScrollBy(0, viewCenter - containerCenter);
                return;
            }
            // A view that overflows both edges gets its top aligned, since the top check comes
            // first; a view already inside gets a delta of 0.
            if (viewTop < containerTop) {
                scrollDelta = viewTop - containerTop;
            } else if (viewBottom > containerBottom) {
                scrollDelta = viewBottom - containerBottom;
            }
            recyclerView.nestedScrollBy(0, scrollDelta);
        }
    }

    /**
     * Sets the card's background to either the shared cover bitmap or a freshly drawn vertical
     * gradient, with rounded corners.
     */
    public final void renderGradientBackground() {
        ConstraintLayout rootContent = (ConstraintLayout)this.firstCapture;
        StoryGuideUploadCardLogicAssem logicAssem = (StoryGuideUploadCardLogicAssem)this.secondCapture;
        boolean hasCover = this.flagCapture;
        Object result;
        try {
            // Before layout the measured size is 0, so screen width, and screen height minus
            // bottomOffset, are used instead.
            int width = (rootContent.getMeasuredWidth() > 0) ? rootContent.getMeasuredWidth() : ScreenUtils3.getScreenWidth(rootContent.getContext());
            int height;
            if (rootContent.getMeasuredHeight() > 0) {
                height = rootContent.getMeasuredHeight();
            }
            else {
                height = ScreenUtils3.getScreenHeight(rootContent.getContext()) - logicAssem.bottomOffset;
            }
            Bitmap bitmap2 = ((GuideCoverState)StoryGuideUploadCardManager.coverState.getValue()).coverBitmap;
            // Without a cover bitmap to use, a vertical gradient is drawn instead
            if (bitmap2 == null || !hasCover) {
                final Paint paint = new Paint();
                paint.setAntiAlias(true);
                final float gradientHeight = (float)height;
                int[] colors;
                // A negative styleType uses the shared lazy defaults. Otherwise colors, positions
                // and bitmap config are created once and cached on logicAssem, so later calls
                // reuse them.
                if (logicAssem.styleType < 0) {
                    colors = (int[])logicAssem.defaultGradientColors.getValue();
                }
                else {
                    colors = logicAssem.gradientColors;
                    if (colors == null) {
                        colors = new int[] { -14200, -5800204, -5464321 };
                        logicAssem.gradientColors = colors;
                    }
                }
                float[] positions;
                if (logicAssem.styleType < 0) {
                    positions = (float[])logicAssem.defaultGradientPositions.getValue();
                }
                else {
                    positions = logicAssem.gradientPositions;
                    if (positions == null) {
                        // Stops 0, 0.64 and 1 place the three colors at the top, 64 percent of the
                        // way down, and at the bottom.
                        positions = new float[] { 0.0f, 0.64f, 1.0f };
                        logicAssem.gradientPositions = positions;
                    }
                }
                // The gradient runs from y 0 to the bitmap height, and CLAMP extends the edge
                // colors beyond that range.
                paint.setShader((Shader)new LinearGradient(0.0f, 0.0f, 0.0f, gradientHeight, colors, positions, Shader.TileMode.CLAMP));
                Bitmap.Config config;
                if (logicAssem.styleType < 0) {
                    config = (Bitmap.Config)logicAssem.lazyLoader.getValue();
                }
                else {
                    config = logicAssem.coverBitmapConfig;
                    if (config == null) {
                        // Low-end devices get RGB_565 at 2 bytes per pixel against 4 for
                        // ARGB_8888; for a 1080 by 2000 bitmap that is about 4.3 MB instead of 8.6
                        // MB.
                        config = (DeviceCapability.isLowEndDevice() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
                        logicAssem.coverBitmapConfig = config;
                    }
                }
                // createBitmap throws when width or height is not positive, for example when
                // bottomOffset exceeds the screen height; the catch below wraps that.
                bitmap2 = Bitmap.createBitmap(width, height, config);
                new Canvas(bitmap2).drawRect(0.0f, 0.0f, (float)bitmap2.getWidth(), (float)bitmap2.getHeight(), paint);
            }
            final BitmapDrawable background = new BitmapDrawable(rootContent.getResources(), bitmap2);
            // Corners are rounded to 12 dp, converted to pixels, before the background is applied.
            ViewOutlineUtils.setRoundCorner(rootContent, ViewVisibility2.dpToPx(12), null, null, null, null);
            rootContent.setBackground(background);
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        }
        catch (Throwable t) {
            // Any throw in the block is wrapped in ResultFailure rather than rethrown by this try
            // statement.
            result = new ResultFailure(t);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
    }

    @Override
    public String toString() {
        // The caseIndex prefix shows which branch an instance runs.
        return this.caseIndex + "_" + super.toString();
    }
}
