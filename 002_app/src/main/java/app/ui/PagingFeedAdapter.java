/*
 * Base RecyclerView adapter that wraps a list adapter's data rows with optional extra rows: a
 * status footer, a load-more row and a header, each with a reserved negative view type.
 * getItemCount adds one for each visible extra row, getItem and getItemAt return null for
 * positions outside the data, and onCreateViewHolder and onBindViewHolder dispatch on view type to
 * create and bind hooks that subclasses may override. Whether the status footer shows depends on
 * lastStatus and firstStatus, and updateStatus turns a change in that into insert or remove
 * notifications. Data observers register with an internal AdapterNotifier instead of the base
 * adapter.
 */
package app.ui;

import lambdas.ObserverAdapter;

import android.database.Observable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import online.lihon.tiktok.R;

public abstract class PagingFeedAdapter<T> extends BaseListAdapter<T, RecyclerView.ViewHolder> {
    /**
     * Receives every observer passed to registerAdapterDataObserver.
     */
    public final AdapterNotifier adapterNotifier;
    /**
     * Most recent status passed to updateStatus; it is null until the first call.
     */
    public LoadStatus10 firstStatus = null;
    /**
     * Status footer visibility as of the last updateStatus call; the next call compares against it
     * to choose its notification.
     */
    public boolean footerShown;
    public final boolean hasStatusFooter = true;
    /**
     * Together with firstStatus, decides whether the status footer shows; while it is null the
     * footer stays hidden.
     */
    public LoadStatus10 lastStatus = null;
    public final boolean loadMoreEnabled = true;
    /**
     * These casts, like the one in the constructor, require every instance to be a
     * FeedDrawerAdapter; any other subclass would throw ClassCastException during construction.
     */
    public final ObserverAdapter loadingObserver = new ObserverAdapter((FeedDrawerAdapter) this, 50);
    public final ObserverAdapter stateObserver = new ObserverAdapter((FeedDrawerAdapter) this, 51);
    public final ObserverAdapter refreshObserver = new ObserverAdapter((FeedDrawerAdapter) this, 52);
    public final ObserverAdapter retryObserver = new ObserverAdapter((FeedDrawerAdapter) this, 53);
    public final ObserverAdapter moreObserver = new ObserverAdapter((FeedDrawerAdapter) this, 54);
    /**
     * When true and footers are supported, adds an extra row, hides the load-more row and makes
     * footer holders bind in full mode.
     */
    public boolean showFooter;
    public final ObserverAdapter emptyObserver = new ObserverAdapter((FeedDrawerAdapter) this, 55);
    public PagingViewModel<T> viewModel;
    /**
     * Shows the load-more row as the last position, but only while showFooter is off.
     */
    public boolean isLoadingMore;


    /**
     * Forwards list-change events to registered _00HF observers, walking from the last one down to
     * the first, so removing the current observer during dispatch does not shift any that are
     * still to be visited.
     */
    public final class AdapterNotifier extends Observable<_00HF> {
        public final void dispatchChanged() {
            for (int size = this.mObservers.size() - 1; size >= 0; size--) {
                ((_00HF) ListProtector.get(this.mObservers, size)).LIZ();
            }
        }

        /**
         * The payload argument is always null here.
         */
        public final void dispatchItemRangeChanged(int i, int i2) {
            for (int size = this.mObservers.size() - 1; size >= 0; size--) {
                ((_00HF) ListProtector.get(this.mObservers, size)).LIZJ(i, i2, null);
            }
        }

        public final void dispatchItemRangeInserted(int i, int i2) {
            for (int size = this.mObservers.size() - 1; size >= 0; size--) {
                ((_00HF) ListProtector.get(this.mObservers, size)).LIZLLL(i, i2);
            }
        }

        public final void dispatchItemRangeMoved(int i, int i2) {
            for (int size = this.mObservers.size() - 1; size >= 0; size--) {
                ((_00HF) ListProtector.get(this.mObservers, size)).LJFF(i, i2);
            }
        }

        public final void dispatchItemRangeRemoved(int i, int i2) {
            for (int size = this.mObservers.size() - 1; size >= 0; size--) {
                ((_00HF) ListProtector.get(this.mObservers, size)).LJ(i, i2);
            }
        }

        public AdapterNotifier() {
        }
    }

    @Override
    public final void registerAdapterDataObserver(_00HF adapterDataObserver) {
        this.adapterNotifier.registerObserver(adapterDataObserver);
    }

    @Override
    public final void unregisterAdapterDataObserver(_00HF adapterDataObserver) {
        this.adapterNotifier.unregisterObserver(adapterDataObserver);
    }

    /**
     * getItemViewType returns -1091576149 when firstStatus is FAILED, which maps to
     * LoadingFooterViewHolder; other statuses map to a plain FeedViewHolder. Any other code
     * throws, so overrides should delegate only these two codes here.
     */
    public RecyclerView.ViewHolder createFooterHolder(int i, ViewGroup viewGroup) {
        if (i == -1091576148) {
            return new FeedViewHolder(ViewUtils.inflate(ViewUtils.inflaterFrom(viewGroup.getContext()), R.layout.gax, viewGroup, false));
        } else if (i == -1091576149) {
            return new LoadingFooterViewHolder(ViewUtils.inflate(ViewUtils.inflaterFrom(viewGroup.getContext()), R.layout.gaw, viewGroup, false), this.viewModel);
        } else {
            throw new RuntimeException("unknown footer type");
        }
    }

    public RecyclerView.ViewHolder createHeaderHolder(ViewGroup viewGroup) {
        return new SimpleViewHolder(ViewUtils.inflate(ViewUtils.inflaterFrom(viewGroup.getContext()), R.layout.gau, viewGroup, false));
    }

    public abstract PagingViewHolder createItemHolder(int i, ViewGroup viewGroup);

    public RecyclerView.ViewHolder createLoadMoreHolder(ViewGroup viewGroup) {
        return new SimpleViewHolder(ViewUtils.inflate(ViewUtils.inflaterFrom(viewGroup.getContext()), R.layout.gav, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // Example: 10 data rows, a visible status footer, load-more hidden and showFooter false
        // give 11. The status footer and load-more rows never both count, because
        // isStatusFooterVisible returns false while load-more is visible.
        return getBaseItemCount() + (isStatusFooterVisible() ? 1 : 0) + (isLoadMoreVisible() ? 1 : 0) + (this.showFooter && hasFooterSupport() ? 1 : 0);
    }

    public final int getBaseItemCount() {
        return super.getItemCount();
    }

    /**
     * Overridable gate; footerEnabled is a final true, so by default showFooter alone decides.
     */
    public boolean hasFooterSupport() {
        return this.footerEnabled;
    }

    public abstract int getItemType(Object obj);

    @Override
    public final T getItem(int i) {
        // Each extra row is checked at index baseItemCount and yields null there; any other
        // position goes to getItemAt, which also returns null outside the data range.
        int baseItemCount = getBaseItemCount();
        if (isStatusFooterVisible() && i == baseItemCount) {
            return null;
        }
        if (isLoadMoreVisible() && i == baseItemCount) {
            return null;
        }
        if (this.showFooter && hasFooterSupport() && i == baseItemCount) {
            return null;
        }
        return getItemAt(i);
    }

    public final boolean isLoadMoreVisible() {
        // loadMoreEnabled is a final true, so this reduces to isLoadingMore with showFooter off.
        return !this.showFooter && this.isLoadingMore && loadMoreEnabled;
    }

    public final void updateStatus(LoadStatus10 loadStatus10) {
        boolean z = this.footerShown;
        // Assigned before the visibility check so that the check sees the new status.
        this.firstStatus = loadStatus10;
        boolean isStatusFooterVisible = isStatusFooterVisible();
        int baseItemCount = getBaseItemCount();
        // Example with 5 data rows: hidden before and visible now inserts at 5; visible before and
        // still visible removes then re-inserts at 5 so the footer rebinds; visible before and
        // hidden now removes at getItemCount(), which no longer counts the footer.
        if (!z) {
            if (isStatusFooterVisible) {
                notifyItemInserted(baseItemCount);
            }
        } else if (!isStatusFooterVisible) {
            notifyItemRemoved(getItemCount());
        } else {
            notifyItemRemoved(baseItemCount);
            notifyItemInserted(baseItemCount);
        }
        this.footerShown = isStatusFooterVisible;
    }

    public final T getItemAt(int i) {
        if (i >= 0 && i < getBaseItemCount()) {
            return super.getItem(i);
        }
        return null;
    }

    @Override
    public final int getItemViewType(int i) {
        // Checked in order: the showFooter row claims position 0, then the last position is the
        // status footer or the load-more row, positions past the data get -8888, and the rest come
        // from the subclass's getItemType.
        int itemCount = getItemCount() - 1;
        if (this.showFooter && hasFooterSupport() && i == 0) {
            return -1091641683;
        }
        if (isStatusFooterVisible() && i == itemCount) {
            // Choosing between these two codes is what decides, in createFooterHolder, whether the
            // failure footer or the plain footer is built.
            return this.firstStatus == LoadStatus10.FAILED ? -1091576149 : -1091576148;
        } else if (isLoadMoreVisible() && i == itemCount) {
            return -559038737;
        } else {
            if (i >= getBaseItemCount()) {
                return -8888;
            }
            return getItemType(getItemAt(i));
        }
    }

    public final boolean isStatusFooterVisible() {
        // Rules: a SUCCESS last status shows the footer when firstStatus is RUNNING or FAILED; a
        // FAILED last status shows it only when firstStatus is also FAILED; a null or RUNNING last
        // status, or a visible load-more row, hides it. hasStatusFooter is a final true.
        if (isLoadMoreVisible() || !this.hasStatusFooter) {
            return false;
        }
        LoadStatus10 loadStatus10 = this.lastStatus;
        if (loadStatus10 == null) {
            return false;
        }
        if (loadStatus10 == LoadStatus10.SUCCESS) {
            LoadStatus10 loadStatus102 = this.firstStatus;
            if (loadStatus102 == LoadStatus10.RUNNING || loadStatus102 == LoadStatus10.FAILED) {
                return true;
            }
            return false;
        }
        if (this.lastStatus == LoadStatus10.FAILED) {
            return this.firstStatus == LoadStatus10.FAILED;
        }
        return false;
    }

    public final boolean footerEnabled = true;

    public static final void setFullSpan(RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // Only FullSpanLayoutParams are changed; any other layout params are left untouched.
        if (layoutParams instanceof FullSpanLayoutParams) {
            ((FullSpanLayoutParams) layoutParams).isFullSpan = true;
        }
    }

    public void onBindHeader(RecyclerView.ViewHolder viewHolder) {
        setFullSpan(viewHolder);
    }

    public void onBindLoadMore(RecyclerView.ViewHolder viewHolder, int i) {
        setFullSpan(viewHolder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        if (viewHolder instanceof PagingViewHolder) {
            ((PagingViewHolder) viewHolder).onViewAttachedToWindow();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The view type is recomputed from the position. -559038738 only sets full span, load-more
        // goes to onBindLoadMore, the two status footer codes bind the footer holder, the header
        // code goes to onBindHeader, and any other type binds a PagingViewHolder.
        int itemViewType = getItemViewType(i);
        if (itemViewType == -559038738) {
            setFullSpan(viewHolder);
        } else if (itemViewType == -559038737) {
            onBindLoadMore(viewHolder, i);
        } else if (itemViewType == -1091576149 || itemViewType == -1091576148) {
            setFullSpan(viewHolder);
            // A FooterViewHolder binds in full mode when showFooter is set or there are no data
            // rows.
            if (viewHolder instanceof FeedViewHolder) {
                ((FeedViewHolder) viewHolder).onBind();
            } else if (viewHolder instanceof FooterViewHolder) {
                ((FooterViewHolder) viewHolder).onBind(this.showFooter || getBaseItemCount() == 0);
            }
        } else if (itemViewType == -1091641683) {
            onBindHeader(viewHolder);
        } else if (viewHolder instanceof PagingViewHolder) {
            T item = getItem(i);
            // Placeholder items reach bind as null, so holders receive null data for them.
            if (item instanceof PlaceholderItem) {
                // placeholders are bound without data
                ((PagingViewHolder) viewHolder).bind(i, null);
            } else {
                ((PagingViewHolder) viewHolder).bind(i, item);
            }
            // isFullSpan is asked only after the holder has been bound to its item.
            if (((PagingViewHolder) viewHolder).isFullSpan()) {
                setFullSpan(viewHolder);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        // -559038738 has no creator here and throws. The footer and header codes use their create
        // hooks, and every other code, including -8888, goes to createItemHolder.
        if (i == -559038738) {
            throw new RuntimeException("create your header view holder");
        } else if (i == -559038737) {
            viewHolder = createLoadMoreHolder(viewGroup);
        } else if (i == -1091576148 || i == -1091576149) {
            viewHolder = createFooterHolder(i, viewGroup);
        } else if (i != -1091641683) {
            viewHolder = createItemHolder(i, viewGroup);
        } else {
            viewHolder = createHeaderHolder(viewGroup);
        }
        // Tags the root view with the result FragmentResolver gives for the parent; any failure is
        // swallowed so that creating the holder continues.
        if (viewHolder != null) {
            try {
                View itemView = viewHolder.itemView;
                if (itemView != null) {
                    itemView.setTag(R.id.ex3, FragmentResolver.resolve(viewGroup));
                }
            } catch (Throwable unused) {
            }
        }
        // Stores the parent's hashCode, boxed as an Integer, under a view tag.
        viewHolder.itemView.setTag(R.id.zp5, Integer.valueOf(viewGroup.hashCode()));
        try {
            // A view that already has a parent cannot be added to another. If the
            // catch_onCreateViewHolder_crash setting is on (it defaults to true and stays true if
            // reading it throws), the case is logged with the holder, parent and view type, and
            // the view is detached. Exceptions in this block are reported, not thrown.
            if (viewHolder.itemView.getParent() != null) {
                boolean catchCrash = true;
                try {
                    SettingsManager.getInstance();
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
                } catch (Exception ignored) {
                }

                if (catchCrash) {
                    StringBuffer stringBuffer = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
                    stringBuffer.append(viewHolder.getClass().getName());
                    stringBuffer.append(" parent ");
                    stringBuffer.append(viewGroup.getClass().getName());
                    stringBuffer.append(" viewType ");
                    stringBuffer.append(i);
                    CrashHookLogger.log(stringBuffer.toString());
                    ViewGroup viewGroup2 = (ViewGroup) viewHolder.itemView.getParent();
                    if (viewGroup2 != null) {
                        ViewUtils.detachFromParent(viewHolder.itemView, viewGroup2);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger3.report(e);
            ErrorReporter.report(e);
        }
        // Records the class name of the most recently created holder in a static field.
        CrashContext.holderClassName = viewHolder.getClass().getName();

        return viewHolder;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        if (viewHolder instanceof PagingViewHolder) {
            ((PagingViewHolder) viewHolder).onViewDetachedFromWindow();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // A PagingViewHolder releases its binder, a FeedViewHolder needs no cleanup, and any other
        // FooterViewHolder gets onUnbind.
        if (viewHolder instanceof PagingViewHolder) {
            ((PagingViewHolder) viewHolder).binder.unbind();
        } else if (viewHolder instanceof FeedViewHolder) {
            // nothing to release for this footer
        } else {
            if (viewHolder instanceof FooterViewHolder) {
                ((FooterViewHolder) viewHolder).onUnbind();
            }
        }
    }



    public PagingFeedAdapter(NoChangeDiffCallback aVar) {
        super(aVar);
        // The forwarder wraps this adapter and is registered through super, so it bypasses the
        // overridden registration and is not added to adapterNotifier.
        AdapterObserverForwarder cVar = new AdapterObserverForwarder((FeedDrawerAdapter) this);
        this.adapterNotifier = new AdapterNotifier();
        super.registerAdapterDataObserver(cVar);
    }
}
