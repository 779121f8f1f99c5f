/*
 * Shows a grid of GIF or sticker thumbnails from items, plus one footer row at the end. Binding
 * the footer asks the fragment's view model for the next page. Item rows load the sticker URL into
 * an image, and in sticker layout they size the image height from the item's width and height
 * strings. A GifSpanSizeLookup installed on attach makes the footer span the full grid. A bind
 * with payloads updates only the loading or failed overlay, and it also runs the full bind unless
 * the payload list contains 1.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.gif.GifsViewModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect;

import java.util.ArrayList;
import java.util.List;

public final class GifsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public GifItemClickListener itemClickListener;

    /**
     * Optional; when it is null, binding the footer starts no loading.
     */
    public LoadMoreCallback loadMoreCallback;

    /**
     * Backing data; when it is non-empty, the row count is one more than its size.
     */
    public final List<GifItem> items;

    /**
     * Starts as NONE, and only in NONE does a footer bind request more data.
     */
    public LoadState loadState;
    public final boolean useStickerLayout;
    /**
     * Used only to split the screen width into sticker cell widths.
     */
    public final int spanCount;

    public GifsAdapter(boolean z, int i) {
        super();
        this.useStickerLayout = z;
        this.spanCount = i;
        this.items = new ArrayList<>();
        this.loadState = LoadState.NONE;
    }

    // One extra row at the end serves as the load-more footer
    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer; 10 items give 11 rows, with the footer
        // at position 10.
        return this.items.isEmpty() ? 0 : this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Integer.MIN_VALUE marks the footer, and other positions use the base type, which is 0
        // unless overridden.
        return (!this.items.isEmpty() && i == getItemCount() - 1) ? Integer.MIN_VALUE : super.getItemViewType(i);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager gets the lookup, because GifSpanSizeLookup casts to it.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GifSpanSizeLookup(this, layoutManager));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Footer positions skip to the load-more branch below.
        if (getItemViewType(i) != Integer.MIN_VALUE) {
            GifViewHolder gifViewHolder = (GifViewHolder) viewHolder;
            if (this.useStickerLayout) {
                GifItem gifItem = (GifItem) ListProtector.get(this.items, i);
                ViewGroup.LayoutParams layoutParams = gifViewHolder.imageView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.MarginLayoutParams(0, 0);
                }
                // Cell width is the screen width less 6, split over spanCount; for example, 1086
                // and 3 spans give 360.
                float f = (DpConverter.getScreenSize(gifViewHolder.imageView.getContext()).x - 6) / this.spanCount;
                ProviderEffect.StickerBean sticker_info = gifItem.effect.getSticker_info();
                float height = 1.0f;
                String widthText;
                Float parsedWidth;
                float width;
                // A missing sticker_info, a missing width string or an unparseable width falls
                // back to 1.
                if (sticker_info != null && (widthText = sticker_info.getWidth()) != null
                        && (parsedWidth = FloatParser.toFloatOrNull(widthText)) != null) {
                    width = parsedWidth;
                } else {
                    width = 1.0f;
                }
                // Height is cellWidth × height / width; a 200×100 sticker in a 360 cell gives 1.8
                // × 100 = 180, and with both sizes missing the cell is square (360).
                float f2 = f / width;
                ProviderEffect.StickerBean sticker_info2 = gifItem.effect.getSticker_info();
                if (sticker_info2 != null) {
                    String heightText = sticker_info2.getHeight();
                    if (heightText != null) {
                        Float parsedHeight = FloatParser.toFloatOrNull(heightText);
                        if (parsedHeight != null) {
                            height = parsedHeight;
                        }
                    }
                }
                layoutParams.height = (int) (height * f2);
                ViewUtils.setLayoutParams(gifViewHolder.imageView, layoutParams);
            }
            IconLoader iconLoader = IconLoader.instance;
            Context context = viewHolder.itemView.getContext();
            ProviderEffect.StickerBean sticker_info3 = ((GifItem) ListProtector.get(this.items, i)).effect.getSticker_info();
            // A null URL becomes an empty string before it reaches the loader.
            String url = sticker_info3 != null ? sticker_info3.getUrl() : null;
            if (url == null) {
                url = "";
            }
            GifViewHolder gifViewHolder2 = (GifViewHolder) viewHolder;
            ImageView imageView = gifViewHolder2.imageView;
            ImageOptions imageOptions = new ImageOptions();
            imageOptions.scaleType = ImageView.ScaleType.FIT_CENTER;
            // The placeholder drawable follows the layout mode, like the item layout chosen in
            // onCreateViewHolder.
            imageOptions.setPlaceholder(this.useStickerLayout ? R.drawable.bg_sticker_placeholder : R.drawable.bg_gif_placeholder);
            iconLoader.load(context, url, imageView, new IconTarget(imageOptions));
            // The click handler captures the position at bind time.
            ViewUtils.setOnClickListener(gifViewHolder2.imageView, new GifItemClickHandler(this, i));
            return;
        }
        // The footer triggers paging only when loadState is NONE, a callback is set and the view
        // model reports hasMore.
        if (this.loadState == LoadState.NONE) {
            LoadMoreCallback loadMoreCallback = this.loadMoreCallback;
            if (loadMoreCallback == null) {
                return;
            }
            GifsViewModel viewModel = loadMoreCallback.fragment.getViewModel();
            if (viewModel.hasMore) {
                // The work runs in viewModelScope, so it outlives the row's view and is cancelled
                // when the view model is cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadMoreAction(viewModel, null), 3);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List<Object> list) {
        // Partial bind: item rows update only their loading overlay from the item's state.
        if (getItemViewType(i) != Integer.MIN_VALUE) {
            LoadingViewHolder loadingHolder = (LoadingViewHolder) viewHolder;
            ItemState state = ((GifItem) ListProtector.get(this.items, i)).state;
            // Loading shows the spinner, Fail shows the failed marker, and any other state cancels
            // a running animation and clears both.
            switch (state) {
                case Loading:
                    loadingHolder.setFailed(false);
                    loadingHolder.showLoading();
                    break;
                case Fail:
                    loadingHolder.hideLoading();
                    loadingHolder.setFailed(true);
                    break;
                default: {
                    viewHolder.itemView.animate().cancel();
                    LoadingViewHolder loadingHolder2 = (LoadingViewHolder) viewHolder;
                    loadingHolder2.hideLoading();
                    loadingHolder2.setFailed(false);
                    break;
                }
            }
        }
        // Payload 1 means the overlay update is enough; any other list, including an empty one,
        // also runs the full bind.
        if (!list.contains(1)) {
            onBindViewHolder(viewHolder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int res) {
        RecyclerView.ViewHolder holder;
        if (res != Integer.MIN_VALUE) {
            LayoutInflater layoutInflaterFrom = ViewUtils.from(viewGroup.getContext());
            int layoutId = this.useStickerLayout ? R.layout.item_gifs_sticker : R.layout.item_gifs;
            FrameLayout layout = (FrameLayout) ViewUtils.inflate(layoutInflaterFrom, layoutId, viewGroup, false);
            holder = new GifViewHolder(this, layout, layout);
        } else {
            View view = new View(viewGroup.getContext());
            // -1 is MATCH_PARENT, so the footer spans the width with a fixed height of 20 dp.
            ViewUtils.applyLayoutParams(view, new ViewGroup.LayoutParams(-1, DpConverter.dpToPx(20.0f)));
            holder = new PlaceholderViewHolder(view);
        }

        // Failures while tagging the fragment are swallowed, so they never stop holder creation.
        try {
            View view2 = holder.itemView;
            if (view2 != null) {
                view2.setTag(R.id.id_fragment_resolver, FragmentResolver.resolve(viewGroup));
            }
        } catch (Throwable th2) {
        }

        holder.itemView.setTag(R.id.id_lifecycling, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A view that already has a parent cannot be added to the RecyclerView without an
            // IllegalStateException. When the setting is on (default true, and also true if the
            // lookup throws), the case is logged and the view is detached first.
            if (holder.itemView.getParent() != null) {
                boolean zBooleanValue = true;
                try {
                    zBooleanValue = SettingsManager.LIZLLL().LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception unused) {
                }

                if (zBooleanValue) {
                    StringBuffer stringBuffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(((Object) holder).getClass().getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(res);
                    ErrorLogger.logError(stringBuffer.toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.report(e);
            ErrorReporter.report(e);
        }
        // Records the last created holder class for crash context.
        CrashContext.lastHolderClass = ((Object) holder).getClass().getName();
        return holder;
    }
}
