/*
 * A horizontal spec picker row. It inflates its layout, wires a SpecRowAdapter into a horizontal
 * list, and relays SpecBindListener selection, bind and scroll callbacks to the SpecListener,
 * along with the specItems entry at each position. Child views come from cached getters whose
 * setters can replace or clear the cache. Touch is first offered to SpecTouchHelper.
 */
package app.ui;

import Y.ScrollDispatcher;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager;

import java.util.List;

import online.lihon.tiktok.R;

public final class SpecListView extends FrameLayout implements SpecBindListener {
    public RecyclerView specList;
    public TuxTextView specNameText;
    public ConstraintLayout specContainer;
    public TuxTextView specNameDot;
    public TuxTextView specNameTextValue;
    public LinearLayout specNameTextLayout;
    public TuxTextView specNameFullText;
    public View divideLineView;
    public FrameLayout commerceSizeGuideContainer;
    /**
     * Starts at -1, so any non-negative first position counts as different in onSpecSelected.
     */
    public int currentIndex = -1;
    public int defaultWidth = -2;
    public final TuxIconView specIconView;
    /**
     * Reported to the listener as the previous selection on clicks and binds; it starts at -1.
     */
    public int lastSelectedIndex = -1;
    public final SpecRowAdapter rowAdapter = new SpecRowAdapter();
    public boolean isScrolling;
    public boolean autoScrollEnabled = true;
    public int maxDisplayCount = Integer.MAX_VALUE;
    public int pendingIndex;
    public int lastRequestedIndex = -1;
    public int targetPosition = -1;
    public int scrollPosition;
    /**
     * Items handed to the listener by position. When this is null, getDataSize returns 0 and every
     * callback passes a null item.
     */
    public List<ActionData> specItems;
    public SpecListener specListener;

    public SpecListView(Context context) {
        super(context);
        // Inflates with attach set to true, so the layout's children become children of this
        // FrameLayout, where the cached getters find them.
        CellViewFactory.inflate(context, R.layout.b0m, this, true);

        getSpecListFromXml().setAdapter(rowAdapter);
        // A null item animator stops RecyclerView from animating item changes when specs update.
        getSpecListFromXml().setItemAnimator(null);
        LinearLayoutManager manager = new ScrollTopLinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getSpecListFromXml().setLayoutManager(manager);
        getSpecListFromXml().addOnScrollListener(new ScrollDispatcher(this, 15));
        
        // Name text is capped at half the screen width. The cap is skipped when that half comes to
        // 0 or less.
        int maxNameWidth = (int) (ScreenUtils.getScreenWidth() * 0.5);
        if (maxNameWidth > 0) {
            getSpecNameTextFromXml().setMaxWidth(maxNameWidth);
        }
        
        // The list may draw children beyond its bounds, while the container clips children but not
        // its padding area.
        getSpecListFromXml().setClipChildren(false);
        getSpecListFromXml().setClipToPadding(false);
        getSpecContainerFromXml().setClipChildren(true);
        getSpecContainerFromXml().setClipToPadding(false);
        
        // The icon is looked up once here rather than through a cached getter, which lets the
        // field be final.
        specIconView = findViewById(R.id.bb8);
    }

    private int getDataSize() {
        return specItems != null ? specItems.size() : 0;
    }

    public void setSpecListener(SpecListener listener) {
        this.specListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (SpecTouchHelper.shouldHandleTouch(event, this)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Unlike SmoothScrollRecyclerView, this passes the inner list, not this view, as the
        // helper's second argument.
        if (SpecTouchHelper.shouldInterceptTouch(this, getSpecListFromXml(), ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onSpecSelected(int position, Object value) {
        // A click on a SpecLoadingItem at currentIndex is dropped; every other click is forwarded.
        // For example, with currentIndex 2, a loading item at 2 is ignored but one at 3 is
        // reported.
        boolean isDifferent = position != currentIndex;
        if (value instanceof SpecLoadingItem && !isDifferent) {
            return;
        }
        if (specListener != null) {
            // The item is null when specItems is null; otherwise it is whatever
            // CollectionUtils.getOrNull returns for the position.
            specListener.onSpecClicked(lastSelectedIndex, position, 
                (specItems != null ? (ActionData) CollectionUtils.getOrNull(position, specItems) : null));
        }
    }

    @Override
    public void onSpecBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Reports the bound row's item view along with lastSelectedIndex and the item at the
        // position.
        if (specListener != null) {
            specListener.onSpecShown(holder.itemView, lastSelectedIndex, position, 
                (specItems != null ? (ActionData) CollectionUtils.getOrNull(position, specItems) : null));
        }
    }

    @Override
    public void onSpecScrolled(int position) {
        if (specListener != null) {
            // Besides the item at the position, the listener also gets the full specItems list and
            // targetPosition, which starts at -1.
            specListener.onSpecScrolledTo(position, 
                (specItems != null ? (ActionData) CollectionUtils.getOrNull(position, specItems) : null), 
                specItems, targetPosition);
        }
    }

    // Views are looked up lazily and cached on first access
    public FrameLayout getCommerceSizeGuideContainerFromXml() {
        if (commerceSizeGuideContainer == null) {
            commerceSizeGuideContainer = (FrameLayout) findViewById(R.id.esx);
        }
        return commerceSizeGuideContainer;
    }

    public View getDivideLineViewFromXml() {
        if (divideLineView == null) {
            divideLineView = findViewById(R.id.gac);
        }
        return divideLineView;
    }

    public ConstraintLayout getSpecContainerFromXml() {
        if (specContainer == null) {
            specContainer = (ConstraintLayout) findViewById(R.id.wxx);
        }
        return specContainer;
    }

    public RecyclerView getSpecListFromXml() {
        if (specList == null) {
            specList = (RecyclerView) findViewById(R.id.wxz);
        }
        return specList;
    }

    public TuxTextView getSpecNameDotFromXml() {
        if (specNameDot == null) {
            specNameDot = (TuxTextView) findViewById(R.id.wy1);
        }
        return specNameDot;
    }

    public TuxTextView getSpecNameFullTextFromXml() {
        if (specNameFullText == null) {
            specNameFullText = (TuxTextView) findViewById(R.id.wy2);
        }
        return specNameFullText;
    }

    public TuxTextView getSpecNameTextFromXml() {
        if (specNameText == null) {
            specNameText = (TuxTextView) findViewById(R.id.wy3);
        }
        return specNameText;
    }

    public LinearLayout getSpecNameTextLayoutFromXml() {
        if (specNameTextLayout == null) {
            specNameTextLayout = (LinearLayout) findViewById(R.id.wy4);
        }
        return specNameTextLayout;
    }

    public TuxTextView getSpecNameTextValueFromXml() {
        if (specNameTextValue == null) {
            specNameTextValue = (TuxTextView) findViewById(R.id.wy5);
        }
        return specNameTextValue;
    }

    /**
     * Setters overwrite the cache directly, so passing null makes the next getter call look the
     * view up again by id.
     */
    public void setCommerceSizeGuideContainerFromXml(FrameLayout layout) {
        this.commerceSizeGuideContainer = layout;
    }

    public void setDivideLineViewFromXml(View view) {
        this.divideLineView = view;
    }

    public void setSpecContainerFromXml(ConstraintLayout layout) {
        this.specContainer = layout;
    }

    public void setSpecListFromXml(RecyclerView view) {
        this.specList = view;
    }

    public void setSpecNameDotFromXml(TuxTextView view) {
        this.specNameDot = view;
    }

    public void setSpecNameFullTextFromXml(TuxTextView view) {
        this.specNameFullText = view;
    }

    public void setSpecNameTextFromXml(TuxTextView view) {
        this.specNameText = view;
    }

    public void setSpecNameTextLayoutFromXml(LinearLayout layout) {
        this.specNameTextLayout = layout;
    }

    public void setSpecNameTextValueFromXml(TuxTextView view) {
        this.specNameTextValue = view;
    }

}
