/*
 * Shows each sticker category as an icon in a list. Creating a holder inflates a frame layout and
 * tags it with its resolved fragment and the parent's hash. If the view arrives already attached
 * to a parent, it is detached. Binding loads the category icon into the image view with a
 * placeholder and fit-center scaling. It also marks the item selected when its position matches
 * the base adapter's selected position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.bytedance.ies.abmock.SettingsManager;

public final class StickerCategoryAdapter2 extends StickerCategoryBaseAdapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        FrameLayout frameLayout = (FrameLayout) ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.getContext()), 1678180470, parent, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(frameLayout, frameLayout);
        try {
            View view = imageViewHolder.itemView;
            if (view != null) {
                // Failures in resolving the fragment are swallowed, so a missing tag never stops
                // holder creation.
                view.setTag(2131368625, FragmentResolver.resolve(parent));
            }
        } catch (Throwable unused) {
        }
        imageViewHolder.itemView.setTag(2131397078, parent.hashCode());
        try {
            // The inflate call passes false for attaching, so a parent here is unexpected. If one
            // exists and the setting allows it, the case is logged and the view is removed from
            // that parent. The setting defaults to true, also when reading it throws.
            if (imageViewHolder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                }
                if (catchCrash) {
                    ErrorLogger.logError(new StringBuffer().append("onCreateViewHolder getParent() != null crash hook, holder ").append(ImageViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(i).toString());
                    ViewGroup viewGroup = (ViewGroup) imageViewHolder.itemView.getParent();
                    if (viewGroup != null) {
                        ViewUtils.removeView(imageViewHolder.itemView, viewGroup);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger3.log(e);
            ErrorReporter.report(e);
        }
        CrashContext.lastHolderName = ImageViewHolder.class.getName();
        return imageViewHolder;
    }

    @Override
    public final void bindCategory(AssetsLibData.AssetsLibCategory assetsLibCategory, AdapterViewHolder viewHolder, int i) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        IconLoader2 iconLoader2 = IconLoader2.instance;
        Context context = holder.itemView.getContext();
        String str = assetsLibCategory.iconUrl;
        ImageView imageView = holder.imageView;
        ImageOptions2 options = new ImageOptions2();
        options.setPlaceholder(2130970443);
        options.scaleType = ImageView.ScaleType.FIT_CENTER;
        iconLoader2.load(context, str, imageView, new IconTarget(options));
        // Selection is recomputed on every bind, so a recycled view shows as selected only when
        // its position equals the selected one.
        holder.itemView.setSelected(super.selectedPosition == i);
    }
}
