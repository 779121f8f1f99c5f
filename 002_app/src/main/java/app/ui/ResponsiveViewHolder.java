/*
 * Holds the views of one list item. On tablets in portrait orientation it sets the item's height
 * to 250 dp at construction time.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdkapi.host.user.IHostPad;

import online.lihon.tiktok.R;

/**
 * 响应式视图持有者
 */
public final class ResponsiveViewHolder extends RecyclerView.ViewHolder {

    public final ItemImageView imageView;
    public final StyledTextView titleView;
    public final StyledTextView subtitleView;
    public final View dividerView;
    public final View footerView;

    /**
     * The five view fields are looked up once here and may be null if the inflated layout lacks an
     * ID.
     */
    public ResponsiveViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.nkf);
        this.titleView = itemView.findViewById(R.id.i_1);
        this.subtitleView = itemView.findViewById(R.id.bdo);
        this.dividerView = itemView.findViewById(R.id.ord);
        this.footerView = itemView.findViewById(R.id.oqt);
        
        // 平板适配：竖屏时限制高度
        IHostPad hostPad = ServiceLocator7.getService(IHostPad.class);
        // The height change runs only when the host reports a tablet and the current configuration
        // is portrait. A null context, resources or configuration skips it, leaving the layout's
        // own height.
        if (hostPad.isPad()) {
            Context context = itemView.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        // The dp value is converted to pixels, so the pixel height scales with
                        // screen density; for example, density 2 gives 500 px.
                        layoutParams.height = (int) ResourceUtils.dpToPx(250.0f);
                        ViewUtils.applyLayoutParams(itemView, layoutParams);
                    }
                }
            }
        }
    }

}
