/*
 * Dispatches a debounced click on a search help-post card by a kind number. Kinds 0 to 5 all
 * forward the view to the card content assem's onClick. Kinds 6 and 7 toggle the like or dislike
 * status on a HelpPostState and report the new status to an optional callback. The two
 * constructors pass different values (500L and 700L) to the base class, and the kind must match
 * the constructor used, because each handler casts data to the type it expects.
 */
package ecommerce.clicklisteners;

import app.ui.DebouncedClickListener3;
import app.ui.HelpPostState;
import app.ui.LikeStatus;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.ui.SearchHelpPostCardContentAssem;

import kotlin.jvm.functions.Function1;

public class SearchHelpPostClickListener extends DebouncedClickListener3{
    public final int kind;
    /**
     * Holds a SearchHelpPostCardContentAssem for kinds 0 to 5 or a HelpPostState for kinds 6 and
     * 7.
     */
    public Object data;

    public SearchHelpPostClickListener(SearchHelpPostCardContentAssem searchHelpPostCardContentAssem, int i) {
        super(500L);
        this.data = searchHelpPostCardContentAssem;
        this.kind = i;
    }

    /**
     * The six card-content handlers do the same thing: forward the clicked view to the assem's
     * onClick, skipping a null view.
     */
    public static final void onCardContentClick1(SearchHelpPostClickListener holderWrapper, View view) {
        if (view != null) {
            ((SearchHelpPostCardContentAssem) holderWrapper.data).onClick(view);
        }
    }

    public static final void onCardContentClick2(SearchHelpPostClickListener colorVariationClickListener, View view) {
        if (view != null) {
            ((SearchHelpPostCardContentAssem) colorVariationClickListener.data).onClick(view);
        }
    }
 
    public static final void onCardContentClick3(SearchHelpPostClickListener holderWrapper, View view) {
        if (view != null) {
            ((SearchHelpPostCardContentAssem) holderWrapper.data).onClick(view);
        }
    }
 
    public static final void onCardContentClick4(SearchHelpPostClickListener holderWrapper, View view) {
        if (view != null) {
            ((SearchHelpPostCardContentAssem) holderWrapper.data).onClick(view);
        }
    }
    
    public static final void onCardContentClick5(SearchHelpPostClickListener holderWrapper, View view) {
        if (view != null) {
            ((SearchHelpPostCardContentAssem) holderWrapper.data).onClick(view);
        }
    }

    public static final void onCardContentClick6(SearchHelpPostClickListener holderWrapper, View view) {
        if (view != null) {
            ((SearchHelpPostCardContentAssem) holderWrapper.data).onClick(view);
        }
    }

    public SearchHelpPostClickListener(HelpPostState helpPostState, int i) {
        super(700L);
        this.data = helpPostState;
        this.kind = i;
    }

    public static final void toggleLike(SearchHelpPostClickListener searchHelpPostClickListener, View view) {
        if (view != null) {
            // apiComponent holds the current status and must not be null, since a switch on a null
            // enum throws NullPointerException.
            LikeStatus likeStatus = ((HelpPostState) searchHelpPostClickListener.data).apiComponent;
            LikeStatus likeStatus3;
            // Like acts as a toggle: LIKE goes back to DEFAULT, while DEFAULT or DISLIKE becomes
            // LIKE, so a disliked post switches straight to liked.
            switch (likeStatus) {
                case LIKE:
                    likeStatus3 = LikeStatus.DEFAULT;
                    break;
                default:
                    likeStatus3 = LikeStatus.LIKE;
                    break;
            }
            ((HelpPostState) searchHelpPostClickListener.data).setLikeStatus(likeStatus3);
            Function1 function12 = ((HelpPostState) searchHelpPostClickListener.data).debugMatcherView;
            if (function12 != null) {
                function12.invoke(likeStatus3);
            }
        }
    }

    public static final void toggleDislike(SearchHelpPostClickListener searchHelpPostClickListener, View view) {
        if (view != null) {
            LikeStatus likeStatus = ((HelpPostState) searchHelpPostClickListener.data).apiComponent;
            LikeStatus likeStatus3;
            // Mirror of toggleLike: DISLIKE returns to DEFAULT and any other status, including
            // LIKE, becomes DISLIKE.
            switch (likeStatus) {
                case DISLIKE:
                    likeStatus3 = LikeStatus.DEFAULT;
                    break;
                default:
                    likeStatus3 = LikeStatus.DISLIKE;
                    break;
            }
            ((HelpPostState) searchHelpPostClickListener.data).setLikeStatus(likeStatus3);
            // Dislike changes are reported through debugMatchByView, a different callback from the
            // one used for likes; it is skipped when unset.
            Function1 function1 = ((HelpPostState) searchHelpPostClickListener.data).debugMatchByView;
            if (function1 != null) {
                function1.invoke(likeStatus3);
            }
        }
    }

    @Override // app.ui.DebouncedClickListener3
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0:
                onCardContentClick1(this, view);
                break;
            case 1:
                onCardContentClick2(this, view);
                break;
            case 2:
                onCardContentClick3(this, view);
                break;
            case 3:
                onCardContentClick4(this, view);
                break;
            case 4:
                onCardContentClick5(this, view);
                break;
            case 5:
                onCardContentClick6(this, view);
                break;
            default:
                // Kinds 6 and 7 are handled in this inner switch and return directly; any kind
                // above 7 falls back to the base class.
                switch (this.kind) {
                    case 6:
                        toggleLike(this, view);
                        return;
                    case 7:
                        toggleDislike(this, view);
                        return;
                    default:
                        super.onDebouncedClick(view);
                        return;
                }
        }
    }
}
