/*
 * Base RecyclerView holder for public-screen items. It stores the owner context and model on bind,
 * clears them on unbind, and forwards window attach and detach to the model.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.publicscreen.api.IPublicScreenService;
import com.bytedance.android.live.publicscreen.api.binder.PublicScreenMetricsLayout;
import com.bytedance.android.livesdk.livesetting.other.LivePublicScreenSpaceExploreNameMaxLengthSetting;

import java.util.List;

import items.ScreenItem;

public abstract class PublicScreenViewHolder<MODEL extends ScreenItem> extends RecyclerView.ViewHolder
        implements ViewTypeProvider {

    public CapsuleContext owner;
    public MODEL model;
    public long timestamp;

    public PublicScreenViewHolder(View view) {
        super(view);
        LivePublicScreenSpaceExploreNameMaxLengthSetting.INSTANCE.getNameMaxLength();
    }

    public static final void applyTextViewOptions(TextView textView, boolean enableSelectable) {
        // The text view is configured by the IPublicScreenService obtained from ServiceLocator7.
        IPublicScreenService service = ServiceLocator7.getService(IPublicScreenService.class);
        service.configureTextView(textView, enableSelectable);
    }

    public void unbind() {
        // Removes the binder link from a metrics layout before dropping model and owner. After
        // unbind, listeners that read owner, such as the avatar long-press and touch-forward
        // listeners, do nothing.
        if (this.itemView instanceof PublicScreenMetricsLayout) {
            PublicScreenMetricsLayout layout = (PublicScreenMetricsLayout) this.itemView;
            if (layout != null) {
                layout.setViewBinder(null);
            }
        }
        this.model = null;
        this.owner = null;
    }

    public abstract void onBind(CapsuleContext owner, MODEL model);

    public void bind(CapsuleContext owner, MODEL model, List<Object> payload) {
        // owner and model are set before onBind, so onBind and later attach callbacks see the new
        // values.
        this.owner = owner;
        this.model = model;
        onBind(owner, model);
    }

    @Override
    public int getViewType() {
        // Default view type; subclasses override it.
        return 0;
    }

    public void onViewAttachedToWindow() {
        // The model is used as a ViewAttachable, and nothing is forwarded while the holder is
        // unbound.
        ViewAttachable attachable = this.model;
        if (attachable != null) {
            attachable.onAttach();
        }
    }

    public void onViewDetachedFromWindow() {
        ViewAttachable attachable = this.model;
        if (attachable != null) {
            attachable.onDetach(false);
        }
    }
}
