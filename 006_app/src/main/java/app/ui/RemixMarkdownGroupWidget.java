/*
 * Provides a reusable view for a markdown placeholder span beside a TextView. The constructor
 * prebuilds wrapperLayout, a row holding one rounded shimmer tile, and leaves it detached.
 * bindData records the span on the TextView's parent and asks the delegate for the span's data
 * type to measure it. A delegate size detaches the wrapper and is returned; otherwise the wrapper
 * is attached and a default size is returned. container is shared state written by bindData and
 * setContainer and read for widths.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.util.Size;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.agilelogger.ALog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RemixMarkdownGroupWidget extends FrameLayout implements MarkdownReusedView {
    /**
     * Extra height, 8dp converted to pixels, added to the wrapper's 150dp height.
     */
    public static final int VERTICAL_OFFSET = PixelUtils.toPix(DimenUtils.dp(8));
    /**
     * Parent FrameLayout of the most recently bound TextView, or null when that parent is another
     * kind of view.
     */
    public FrameLayout container;
    public final FrameLayout wrapperLayout;

    public final FrameLayout getContainer() {
        return container;
    }

    public RemixMarkdownGroupWidget(Context context) {
        super(context, null);
        FrameLayout wrapper = new FrameLayout(getContext());
        // container has not been assigned yet during construction, so this width always comes from
        // the application's screen width.
        FrameLayout currentContainer = container;
        Application application = ApplicationHolder.appContext;
        int width;
        if (currentContainer != null && currentContainer.getWidth() != 0) {
            width = currentContainer.getWidth();
        } else {
            width = DimensionUtils.getScreenWidth(application);
        }
        int height = PixelUtils.toPix(DimenUtils.dp(150)) + VERTICAL_OFFSET;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.leftMargin = PixelUtils.toPix(DimenUtils.dp(16));
        ViewLayoutUtils.applyLayoutParams(wrapper, lp);

        // The tile is a 150dp square with 12dp corners, inset 3dp inside the row.
        int userWidth = PixelUtils.toPix(DimenUtils.dp(150));
        int userHeight = PixelUtils.toPix(DimenUtils.dp(150));
        float radius = DimenUtils.dp(12);
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewLayoutUtils.applyLinearLayoutParams(rowLayout,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout userContainer = new FrameLayout(context);
        LinearLayout.LayoutParams userLp = new LinearLayout.LayoutParams(userWidth, userHeight);
        userLp.leftMargin = PixelUtils.toPix(DimenUtils.dp(3));
        ViewLayoutUtils.applyLayoutParams(userContainer, userLp);
        userContainer.setClipToOutline(true);
        GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
        // color resource id
        backgroundBuilder.colorRes = 2131100594;
        backgroundBuilder.radius = radius;
        userContainer.setBackground(backgroundBuilder.build(context));
        View galleryContentShimmerView = new ShimmerView4(context);
        FrameLayout.LayoutParams shimmerLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        LayoutParamsHook.beforeSetLayoutParams(galleryContentShimmerView);
        galleryContentShimmerView.setLayoutParams(shimmerLp);
        userContainer.addView(galleryContentShimmerView);
        rowLayout.addView(userContainer);
        wrapper.addView(rowLayout);
        // The wrapper stays detached here; bindData attaches it only on the path where no delegate
        // size is returned.
        wrapperLayout = wrapper;
    }

    public final void setContainer(FrameLayout container) {
        this.container = container;
    }

    public final Size bindData(TextView textView, Spanned builder, MarkdownPlaceholderSpan span, int position,
            Map<String, ? extends Object> zConst) {
        ViewParent parent = textView.getParent();
        FrameLayout parentLayout = parent instanceof FrameLayout ? (FrameLayout) parent : null;
        // This is overwritten on every bind, so a TextView whose parent is not a FrameLayout sets
        // it to null and skips span recording.
        container = parentLayout;
        if (parentLayout != null) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            String dataType = span.getDataType();
            String content = span.getContent();
            // span infos of this container are kept in a mutable list under this tag key
            Object tag = parentLayout.getTag(2063859786);
            List list;
            // Anything other than a mutable list under the tag, including no tag at all, is
            // replaced by a fresh list.
            if (!TypeChecks.isMutableList(tag) || (list = (List) tag) == null) {
                list = new ArrayList<>();
            }
            // Entries accumulate per bind, so binding the same span again adds a second entry that
            // points at this widget.
            list.add(new MarkdownSpanInfo(start, end, dataType, content, this));
            parentLayout.setTag(2063859786, list);
        }

        // margin is used only in the debug log that follows.
        int margin = SpanIndexResolver.resolve(builder, builder.getSpanStart(span));
        FrameLayout logContainer = container;
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                "AIRemixMarkdownGroupWidget", "span.dataType " + span.getDataType()
                        + " margin" + margin
                        + " container?.width" + (logContainer != null ? Integer.valueOf(logContainer.getMeasuredWidth()) : null));
        RemixMarkdownDelegate delegate = RemixMarkdownRegistry.find(span.getDataType());
        if (delegate != null) {
            getContext();
            // A null size, like a missing delegate, falls through to the placeholder path.
            Size delegateSize = delegate.measure(span, container, builder);
            if (delegateSize != null) {
                FrameLayout wrapper = wrapperLayout;
                // The removal is recorded with the checker before the wrapper is detached.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, wrapper);
                removeView(wrapper);
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                        "AIRemixMarkdownGroupWidget", "bindData delegated " + span.getDataType() + " size " + delegateSize);
                return delegateSize;
            }
        }
        FrameLayout widthSource = container;
        // Adding only when the wrapper has no parent avoids attaching a view that already has one,
        // which Android rejects.
        if (wrapperLayout.getParent() == null) {
            addView(wrapperLayout);
        }
        int width;
        // For example, a container 1080px wide gives width 1080, while a null container or one
        // with width 0 gives 150dp in pixels.
        if (widthSource != null && widthSource.getWidth() != 0) {
            width = widthSource.getWidth();
        } else {
            width = PixelUtils.toPix(DimenUtils.dp(150));
        }
        int height = PixelUtils.toPix(DimenUtils.dp(152));
        return new Size(width, height);
    }

    @Override
    public final View getView() {
        return this;
    }
}
