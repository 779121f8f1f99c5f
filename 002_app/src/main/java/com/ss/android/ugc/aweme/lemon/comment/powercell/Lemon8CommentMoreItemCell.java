/*
 * Power-list cell for the row beneath a comment's replies. It shows how many replies remain, a
 * loading spinner, or a compact layout once every reply is listed. bindData picks a display state:
 * a stored item state of 3 shows the spinner, a stored 4 shrinks the row to zero height, and any
 * other value is replaced by one derived from item.count against info.showLimit and
 * info.totalCount. Each state toggles the child views cached in onItemViewCreated. collapse writes
 * state 4 into the item and rebinds, and getSourceModel lazily finds the shared CommentSource that
 * onSeeMoreClick reads for its tracking event.
 */
package com.ss.android.ugc.aweme.lemon.comment.powercell;

import helpers.ClickEvent;
import helpers.CommentCommonModel;
import helpers.CommentMoreInfo;
import helpers.CommentMoreItem;
import helpers.CommentReplyTracker;
import helpers.CommentSource;
import helpers.CommentVisibilityHelper;
import helpers.CountFormatter;
import helpers.DensityUtils;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FragmentUtils2;
import helpers.LayoutInflaterUtils;
import app.ui.ListItem2;
import app.ui.LoadingProgressView;
import helpers.MapUtils2;
import helpers.PageType;
import app.ui.SourceHolder;
import app.ui.SourceRegistry;
import helpers.StringBuilderUtils;
import helpers.TouchStubListener;
import app.ui.ViewAlphaUtils;
import app.ui.ViewModelLazyFactory;
import helpers.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

import online.lihon.tiktok.R;

import ecommerce.clicklisteners.ClickHandler3;

import u4.AppConfig;

public class Lemon8CommentMoreItemCell<T> extends PowerCell {
    /**
     * Child views are assigned in onItemViewCreated and may be null if the layout lacks an id, so
     * every use below checks them first.
     */
    public ViewGroup bottomContainer;
    public LinearLayout contentLayout;
    public TuxIconView expandIcon;
    public TuxIconView collapseIcon;
    public View footerDivider;
    public TextView titleView;
    public LoadingProgressView progressBar;
    public LinearLayout replyLayout;
    public View seeMoreView;
    public View viewMoreDivider;
    /**
     * Cache for getSourceModel; it stays null until a lookup finds a holder.
     */
    public CommentSource source;

    /**
     * Looks up the CommentSource registered under "source_default_key" for the fragment hosting
     * itemView. A found source is cached. A failed lookup leaves the field null, so the next call
     * searches again.
     */
    public final CommentSource getSourceModel() {
        if (this.source == null) {
            String key = "source_default_key";
            SourceHolder sourceHolder = SourceRegistry.find(FragmentUtils2.findFragment(itemView, null), key, CommentSource.class, null);
            this.source = sourceHolder != null ? (CommentSource) sourceHolder.getSource() : null;
        }

        return this.source;
    }

    @Override
    public View onCreateItemView(ViewGroup parent) {
        int layoutRes = R.layout.dew;
        return LayoutInflaterUtils.inflate(
                parent.getContext(), layoutRes,
                parent, false);
    }

    /**
     * Sends a see-more tracking event on the detail page. The Aweme comes from the source's common
     * model and stays null if either is missing. enter_from is the model's event type and
     * comment_id is the cid of the bound item's comment; each falls back to an empty string when
     * any link in its chain is null.
     */
    public final void onSeeMoreClick() {
        CommentReplyTracker tracker = CommentReplyTracker.instance;
        Activity activity = ViewModelLazyFactory.getActivity(itemView.getContext());
        CommentSource sourceModel = this.getSourceModel();
        Aweme aweme = null;
        if (sourceModel != null) {
            CommentCommonModel model = sourceModel.getCommonModel();
            if (model != null) {
                aweme = model.getAweme();
            }
        }
        PageType pageType = PageType.DETAIL;
        ClickEvent clickEvent = ClickEvent.COMMENT_REPLY_SEE_MORE;
        Pair[] pairs = new Pair[2];
        // The second getSourceModel call returns the cached source if the first one found it.
        CommentSource eventSource = this.getSourceModel();
        String commentId = "";
        CommentCommonModel commonModel;
        String eventType;
        if (eventSource == null || (commonModel = eventSource.getCommonModel()) == null
                || (eventType = commonModel.getEventType()) == null) {
            eventType = "";
        }
        pairs[0] = new Pair<>("enter_from", eventType);

        CommentMoreItem item = (CommentMoreItem) getItem();
        if (item != null) {
            CommentMoreInfo info = item.info;
            if (info != null) {
                Comment comment = info.comment;
                if (comment != null) {
                    String result = comment.getCid();
                    if (result != null) {
                        commentId = result;
                    }
                }
            }
        }
        pairs[1] = new Pair<>("comment_id", commentId);

        CommentReplyTracker.track(tracker, activity,
                aweme, null, pageType, clickEvent,
                MapUtils2.mapOf(pairs), 100);
    }

    /**
     * Marks the item as state 4 and rebinds with animation. The rebind skips the first check in
     * bindData because the state is already 4, reaches the state-4 branch and sets the row height
     * to 0. The state is written into the model, so later binds of the same item stay collapsed
     * until its state is changed elsewhere.
     */
    public final void collapse(CommentMoreItem item) {
        item.state = 4;
        this.bindData(item, true);
    }

    /**
     * Applies the item's counts to the views. Apart from collapse, item.state is only read here;
     * states 0 to 2 live in a local variable and are derived again on every bind.
     */
    public final void bindData(CommentMoreItem item, boolean animation) {
        Long totalCount = item.info.totalCount;
        long total = totalCount != null ? totalCount.longValue() : 0L;
        Integer showLimit = item.info.showLimit;
        // When the total fits within the limit, e.g. totalCount 3 and showLimit 5, there is
        // nothing more to show and the row collapses. A null totalCount or showLimit counts as 0,
        // so both being null also collapses.
        if (total <= (showLimit != null ? showLimit.intValue() : 0) && item.state != 4) {
            this.collapse(item);
            return;
        }
        // Stored states 3 and 4 are used as they are; any other stored value is replaced by a
        // derived one.
        int state = item.state;
        if (state != 3) {
            if (state == 4) {
                itemView.getLayoutParams().height = 0;
                itemView.requestLayout();
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("CommentMoreItemCell bind data = ").append(item));
                return;
            }
            int count = item.count;
            CommentMoreInfo info = item.info;
            int limit = info.showLimit;
            // Exactly showLimit replies shown out of exactly showLimit total leaves nothing to
            // load, so the row is hidden, e.g. count 3, limit 3, total 3.
            if (count == limit && (int) info.totalCount.longValue() == limit) {
                itemView.getLayoutParams().height = 0;
                itemView.requestLayout();
                StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("CommentMoreItemCell bind data = ").append(item));
                return;
            }
            // More than showLimit shown: count below total gives state 1, count equal to total
            // gives state 2, and count above total hides the row. Example with limit 3 and total
            // 10: count 5 gives 1, count 10 gives 2, count 12 hides.
            if (count != limit && limit < count) {
                long shownCount = count;
                long allCount = info.totalCount;
                if (shownCount < allCount) {
                    state = 1;
                } else {
                    if (shownCount != allCount) {
                        itemView.getLayoutParams().height = 0;
                        itemView.requestLayout();
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("CommentMoreItemCell bind data = ").append(item));
                        return;
                    }
                    state = 2;
                }
            } else {
                // A count at or below showLimit gives state 0, e.g. count 0 or 3 with limit 3 and
                // total 10.
                state = 0;
            }
        }
        // Stays null when the title has no context or resources, which then clears the title text.
        String localizedString = null;
        switch (state) {
            // State 0 shows the reply row, see-more view, collapse icon, bottom container and
            // footer divider, and hides the progress bar, content layout and expand icon.
            case 0: {
                if (contentLayout != null) {
                    contentLayout.setPaddingRelative(DimenUtils.toPx(DpConverter.dp(8)), contentLayout.getPaddingTop(), contentLayout.getPaddingEnd(), contentLayout.getPaddingBottom());
                }
                if (replyLayout != null) {
                    ViewUtils.setLayoutVisibility(0, replyLayout);
                }
                if (progressBar != null) {
                    ViewUtils.setLoadingVisibility(progressBar, 8);
                }
                if (seeMoreView != null) {
                    ViewUtils.setVisibility(0, seeMoreView);
                }
                if (collapseIcon != null) {
                    ViewUtils.setIconVisibility(collapseIcon, 0);
                }
                if (contentLayout != null) {
                    ViewUtils.setLayoutVisibility(8, contentLayout);
                }
                if (expandIcon != null) {
                    ViewUtils.setIconVisibility(expandIcon, 8);
                }
                if (bottomContainer != null) {
                    ViewUtils.setGroupVisibility(0, bottomContainer);
                }
                if (footerDivider != null) {
                    ViewUtils.setVisibility(0, footerDivider);
                }
                // The remaining replies fill the plural title, e.g. total 10 and count 3 give 7.
                // The plural form is chosen from that value cast to int.
                long remaining = item.info.totalCount - item.count;
                if (titleView != null) {
                    Context context = titleView.getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            localizedString = resources.getQuantityString(2131756116, (int) remaining, CountFormatter.format(remaining));
                        }
                    }
                    titleView.setText(localizedString);
                }
                // CommentVisibilityHelper gets 2 when no replies are shown yet and 3 otherwise,
                // for the same three views.
                if (item.count == 0) {
                    CommentVisibilityHelper.update(2, seeMoreView, animation);
                    CommentVisibilityHelper.update(2, bottomContainer, animation);
                    CommentVisibilityHelper.update(2, contentLayout, animation);
                } else {
                    CommentVisibilityHelper.update(3, seeMoreView, animation);
                    CommentVisibilityHelper.update(3, bottomContainer, animation);
                    CommentVisibilityHelper.update(3, contentLayout, animation);
                }
                // bindState is written on whatever getItem() returns, not on the item argument,
                // and is skipped if that item or its info is null.
                CommentMoreItem current = (CommentMoreItem) getItem();
                if (current != null) {
                    CommentMoreInfo currentInfo = current.info;
                    if (currentInfo != null) {
                        currentInfo.bindState = 3;
                    }
                }
                break;
            }
            // Unlike state 0, state 1 shows the expand icon, leaves the content layout's
            // visibility untouched, and always passes 3 to CommentVisibilityHelper.
            case 1: {
                if (replyLayout != null) {
                    ViewUtils.setLayoutVisibility(0, replyLayout);
                }
                if (progressBar != null) {
                    ViewUtils.setLoadingVisibility(progressBar, 8);
                }
                if (collapseIcon != null) {
                    ViewUtils.setIconVisibility(collapseIcon, 0);
                }
                if (seeMoreView != null) {
                    ViewUtils.setVisibility(0, seeMoreView);
                }
                if (expandIcon != null) {
                    ViewUtils.setIconVisibility(expandIcon, 0);
                }
                if (bottomContainer != null) {
                    ViewUtils.setGroupVisibility(0, bottomContainer);
                }
                if (footerDivider != null) {
                    ViewUtils.setVisibility(0, footerDivider);
                }
                if (contentLayout != null) {
                    contentLayout.setPaddingRelative(DimenUtils.toPx(DpConverter.dp(8)), contentLayout.getPaddingTop(), contentLayout.getPaddingEnd(), contentLayout.getPaddingBottom());
                }
                CommentVisibilityHelper.update(3, seeMoreView, animation);
                CommentVisibilityHelper.update(3, bottomContainer, animation);
                CommentVisibilityHelper.update(3, contentLayout, animation);
                // While replies remain, the plural title uses a different resource from state 0,
                // e.g. total 10 and count 5 give 5; with none left, a fixed string is shown
                // instead.
                long remaining = item.info.totalCount - item.count;
                if (remaining > 0L) {
                    if (titleView != null) {
                        Context context = titleView.getContext();
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                localizedString = resources.getQuantityString(2131756115, (int) remaining, CountFormatter.format(remaining));
                            }
                        }
                        titleView.setText(localizedString);
                    }
                } else {
                    if (titleView != null) {
                        titleView.setText(2131829484);
                    }
                }
                CommentMoreItem current = (CommentMoreItem) getItem();
                if (current != null) {
                    CommentMoreInfo currentInfo = current.info;
                    if (currentInfo != null) {
                        currentInfo.bindState = 3;
                    }
                }
                break;
            }
            // State 2 means every reply is listed. totalCount is set to count, and the row
            // collapses if that no longer exceeds showLimit. Otherwise the see-more view and
            // footer divider are hidden and the content layout and expand icon are shown.
            case 2: {
                int count = item.count;
                CommentMoreInfo commentMoreInfo = item.info;
                commentMoreInfo.totalCount = Long.valueOf(count);
                if (count <= commentMoreInfo.showLimit) {
                    this.collapse(item);
                } else {
                    if (this.replyLayout != null) {
                        ViewUtils.setLayoutVisibility(0, replyLayout);
                    }
                    if (this.progressBar != null) {
                        ViewUtils.setLoadingVisibility(progressBar, 8);
                    }
                    if (seeMoreView != null) {
                        ViewUtils.setVisibility(8, seeMoreView);
                    }
                    if (bottomContainer != null) {
                        ViewUtils.setGroupVisibility(8, bottomContainer);
                    }
                    if (contentLayout != null) {
                        ViewUtils.setLayoutVisibility(0, contentLayout);
                    }
                    if (expandIcon != null) {
                        ViewUtils.setIconVisibility(expandIcon, 0);
                    }
                    // bottomContainer was hidden a few lines above and is shown again here at
                    // alpha 1.0, so it ends visible and fully opaque.
                    ViewGroup bottomContainer = this.bottomContainer;
                    if (bottomContainer != null) {
                        ViewUtils.setGroupVisibility(0, bottomContainer);
                    }
                    bottomContainer = this.bottomContainer;
                    if (bottomContainer != null) {
                        ViewUtils.setAlpha(1.0F, bottomContainer);
                    }
                    View divider = this.footerDivider;
                    if (divider != null) {
                        ViewUtils.setVisibility(8, divider);
                    }
                    // Start padding here is 4, against 8 in states 0 and 1.
                    LinearLayout layout = this.contentLayout;
                    if (layout != null) {
                        layout.setPaddingRelative(DimenUtils.toPx(DpConverter.dp(4)), layout.getPaddingTop(), layout.getPaddingEnd(), layout.getPaddingBottom());
                    }
                }
                break;
            }
            // State 3 hides the reply row and shows the progress bar; no other view and not the
            // title is changed.
            case 3:
                if (this.replyLayout != null) {
                    ViewUtils.setLayoutVisibility(8, replyLayout);
                }
                if (this.progressBar != null) {
                    ViewUtils.setLoadingVisibility(progressBar, 0);
                }
                break;
            default:
                itemView.getLayoutParams().height = 0;
                itemView.requestLayout();
                break;
        }
        // Every path logs the item exactly once, either here or before an early return.
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("CommentMoreItemCell bind data = ").append(item));
    }

    /**
     * Regular binds run without animation; only collapse rebinds with it.
     */
    @Override
    public void onBindItemView(ListItem2 item) {
        CommentMoreItem casted = (CommentMoreItem) item;
        super.onBindItemView(casted);
        bindData(casted, false);
    }

    /**
     * Caches the child views, hides both icons until bindData chooses their visibility, and sets
     * up touch feedback and click handlers.
     */
    @Override
    public void onItemViewCreated() {
        super.onItemViewCreated();
        seeMoreView = itemView.findViewById(R.id.hw7);
        replyLayout = itemView.findViewById(R.id.n3a);
        progressBar = itemView.findViewById(R.id.n3b);
        titleView = itemView.findViewById(R.id.tv_reply_comment_title);
        itemView.findViewById(R.id.edr);
        contentLayout = itemView.findViewById(R.id.edp);
        viewMoreDivider = itemView.findViewById(R.id.view_more_comment_divider);
        collapseIcon = itemView.findViewById(R.id.l57);
        expandIcon = itemView.findViewById(R.id.edn);
        footerDivider = itemView.findViewById(R.id.wwm);
        bottomContainer = itemView.findViewById(R.id.gau);
        TuxIconView icon = this.collapseIcon;
        if (icon != null) {
            ViewUtils.setIconVisibility(icon, 8);
        }

        icon = this.expandIcon;
        if (icon != null) {
            ViewUtils.setIconVisibility(icon, 8);
        }

        // The two clickable areas, seeMoreView and contentLayout, each get touch alpha feedback
        // and a ClickHandler3 bound to this cell, tagged 12 and 13 respectively.
        View view = seeMoreView;
        if (view != null) {
            ViewAlphaUtils.applyTouchAlpha(view, null);
        }
        view = this.seeMoreView;
        if (view != null) {
            ViewUtils.bindClickListener(new ClickHandler3(this, 12), view);
        }

        LinearLayout layout = this.contentLayout;
        if (layout != null) {
            ViewAlphaUtils.applyTouchAlpha(layout, null);
        }

        layout = this.contentLayout;
        if (layout != null) {
            ViewUtils.bindClickListener(new ClickHandler3(this, 13), layout);
        }
        LoadingProgressView loadingView = this.progressBar;
        if (loadingView != null) {
            loadingView.setProgressBarInfo(DensityUtils.toPx(28.0));
        }

        TextView title = titleView;
        if (title != null) {
            AppConfig.setTouchListener(title, new TouchStubListener());
        }
    }
}
