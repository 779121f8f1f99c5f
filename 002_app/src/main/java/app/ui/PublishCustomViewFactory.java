/*
 * Builds the custom option view for publishing and widens the touch area of its right-hand part.
 * createCustomView inflates the layout, sets the title, adds an optional cover view and a 16 dp
 * remote icon, and shows the count or recover controls with their click callbacks.
 * expandRightPartHitRect enlarges the clickable area of the R.id.uol view in that layout, mirrored
 * for right-to-left layouts.
 */
package app.ui;

import Y.ACListenerS141S0100000_14_I1;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.services.publish.IPublishOptionCustomViewFactory;
import com.ss.android.ugc.aweme.utils.HitRectHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class PublishCustomViewFactory implements IPublishOptionCustomViewFactory {
    /**
     * Single shared instance; the factory keeps no state.
     */
    public static final PublishCustomViewFactory INSTANCE = new PublishCustomViewFactory();

    @Override
    public final void expandRightPartHitRect(View customView, ViewGroup scrollView) {
        // Nothing happens when the custom view has no R.id.uol child.
        View view = customView.findViewById(R.id.uol);
        if (view != null) {
            // Rect is left, top, right, bottom: left-to-right gives 4, 10, 10, 10 dp and
            // right-to-left swaps the sides to 10, 10, 4, 10 dp, so the wider margin sits on the
            // outer edge.
            Rect rect = RtlUtils2.isRtl(customView.getContext()) ? new Rect(DimenUtils.roundToInt(DpConverter.dpToPx(10)), DimenUtils.roundToInt(DpConverter.dpToPx(10)), DimenUtils.roundToInt(DpConverter.dpToPx(4)), DimenUtils.roundToInt(DpConverter.dpToPx(10))) : new Rect(DimenUtils.roundToInt(DpConverter.dpToPx(4)), DimenUtils.roundToInt(DpConverter.dpToPx(10)), DimenUtils.roundToInt(DpConverter.dpToPx(10)), DimenUtils.roundToInt(DpConverter.dpToPx(10)));
            // A given scroll container serves as the parent for the expansion; otherwise the
            // view's direct parent is used.
            if (scrollView != null) {
                HitRectHelper hitRectHelper = HitRectHelper.INSTANCE;
                hitRectHelper.expandHitRect(rect, view, scrollView);
                return;
            }
            HitRectHelper hitRectHelper2 = HitRectHelper.INSTANCE;
            ViewParent parent = view.getParent();
            // A parent that is not a ViewGroup is passed on as null.
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            hitRectHelper2.expandHitRect(rect, view, (ViewGroup) parent);
        }
    }

    @Override
    public final View createCustomView(Context context, String reason, View coverView, UrlModel urlModel, int imageCount, boolean isRecoverButton, Function1<? super View, Unit> function1, Function1<? super View, Unit> function12) {
        String str;
        // Inflated without a parent; the caller attaches the returned view.
        View root = ViewUtils.inflate(R.layout.dar, ViewUtils.getLayoutInflater(context), null);
        ((TextView) root.findViewById(R.id.tv_title)).setText(reason);
        ViewGroup viewGroup = (ViewGroup) root.findViewById(R.id.imm);
        // The cover view is added as given, so it must not already have a parent or addView
        // throws.
        if (coverView != null) {
            viewGroup.addView(coverView);
        }
        if (urlModel != null) {
            SmartImageView smartImageView = new SmartImageView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(16)), DimenUtils.roundToInt(DpConverter.dpToPx(16)));
            ViewUtils.setLayoutParams(smartImageView, layoutParams);
            viewGroup.addView(smartImageView);
            List<String> urlList = urlModel.getUrlList();
            // Loads the first URL in the model, or an empty string when the list is null or empty.
            if (urlList == null || (str = ListUtils2.firstOrNull(urlList)) == null) {
                str = "";
            }
            ImageLoadRequest request = ImageLoader.load(str);
            // The request is bound to the new image view before it is submitted.
            request.into(smartImageView);
            ViewUtils.submit(request);
        }
        // The count appears only for more than one image, e.g. 3 shows "3" and 1 shows nothing;
        // visibility 0 is View.VISIBLE.
        if (imageCount > 1) {
            ViewUtils.setLayoutVisibility(0, (LinearLayout) root.findViewById(R.id.und));
            ((TextView) root.findViewById(R.id.tv_count)).setText(String.valueOf(imageCount));
            ViewUtils.setViewVisibility(0, root.findViewById(R.id.vu9));
            // Tapping the right-hand part then calls function1.
            ViewUtils.setClickListener((ViewGroup) root.findViewById(R.id.uol), new ACListenerS141S0100000_14_I1(function1, 142));
        }
        // This block runs after the count block, so with several images and a recover button the
        // recover listener is set last on R.id.uol.
        if (isRecoverButton) {
            ViewUtils.setIconVisibility((TuxIconView) root.findViewById(R.id.uo0), 0);
            ViewUtils.setViewVisibility(0, root.findViewById(R.id.vu9));
            ViewUtils.setClickListener((ViewGroup) root.findViewById(R.id.uol), new ACListenerS141S0100000_14_I1(function12, 143));
        }
        // A global layout callback is attached to the root before it is returned.
        ViewUtils.addGlobalLayoutListener(root.getViewTreeObserver(), new GlobalLayoutCallback(root, 7));
        return root;
    }
}
