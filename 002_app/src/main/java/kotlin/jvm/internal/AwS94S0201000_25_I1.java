/*
 * Six unrelated one-argument callbacks share this one Function1 class. Each constructor stores a
 * branch number, two captured objects and an int, and invoke passes control to a static helper for
 * that branch. The helper casts the argument and the captured fields to the types its branch
 * expects. The branches do the following: clear sibling tag selections and notify a post-tag
 * ability; insert a review into a list state; set up and show a popup; fill a result holder; call
 * an action sheet with a tap index; and update album state only when the index differs. Each
 * helper that completes returns Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import app.ui.PopupBuilder;
import app.ui.ViewGroupChildren;
import app.ui.LambdaBase;
import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ResultHolder;
import app.ui.ListState2;
import app.ui.ListState3;
import app.ui.PoiButtonData;
import app.ui.ListState13;
import app.ui.PoiLogReporter;
import app.ui.SelectableTagView;
import app.ui.PostTagHolder;
import app.ui.ReviewUiState;
import app.ui.UgcTagScope;
import app.ui.UgcTagEvent;
import app.ui.AlbumSelectionRouter;
import app.ui.ActionSheetMethod;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel;
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.PoiActionButtonGroupAssem;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiButton;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel;
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcTag;
import com.ss.android.ugc.aweme.poi.detail.videolist.container.IPoiDetailPostTagAbility;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Every constructor takes the branch number last and passes arity 1 to the base. Argument order
 * differs between overloads, and invoke casts without checking, so the overload used must match
 * the types the chosen branch casts to, or the call fails with a ClassCastException.
 */
public class AwS94S0201000_25_I1 extends LambdaBase implements Function1 {
    // branch 0: post tag selection handler
    // branch 1: review insertion at index
    // branch 2: UGC tag popup setup
    // branch 3: dynamic nav bar hierarchy data
    // branch 4: tapIndex callback
    // branch 5: album state update when the index changed
    public final int branch;

    // For branch 0: PoiListApi.PostTag
    // For branch 1: PoiDetailReviewsViewModel
    // For branch 2: PoiUgcTag
    // For branch 3: PoiButton
    // For branch 4: ActionSheetMethod
    // For branch 5: PoiAlbumViewModel
    public Object primary;

    // For branch 0: PostTagHolder
    // For branch 1: PoiReviewModel
    // For branch 2: UgcTagScope
    // For branch 3: PoiActionButtonGroupAssem
    // For branch 4: Number
    // For branch 5: AlbumSelectionRouter
    public Object secondary;

    // Index value used by every branch
    public int index;

    /**
     * Used with branch 0, where i becomes the position passed to the tag-select log.
     */
    public AwS94S0201000_25_I1(PoiListApi.PostTag postTag, PostTagHolder postTagHolder, int i, int i2) {
        super(1);
        this.branch = i2;
        this.primary = postTag;
        this.secondary = postTagHolder;
        this.index = i;
    }

    /**
     * Used with branch 1, where i is the list position at which the review is inserted.
     */
    public AwS94S0201000_25_I1(PoiDetailReviewsViewModel poiDetailReviewsViewModel, int i, PoiReviewsApi.PoiReviewModel poiReviewModel, int i2) {
        super(1);
        this.branch = i2;
        this.primary = poiDetailReviewsViewModel;
        this.index = i;
        this.secondary = poiReviewModel;
    }

    /**
     * Used with branch 2, where i goes into both the popup content and the posted event.
     */
    public AwS94S0201000_25_I1(int i, PoiUgcTag poiUgcTag, UgcTagScope ugcTagScope, int i2) {
        super(1);
        this.branch = i2;
        this.primary = poiUgcTag;
        this.index = i;
        this.secondary = ugcTagScope;
    }

    /**
     * Used with branch 3, where i is boxed into the PoiButtonData.
     */
    public AwS94S0201000_25_I1(PoiButton poiButton, PoiActionButtonGroupAssem poiActionButtonGroupAssem, int i, int i2) {
        super(1);
        this.branch = i2;
        this.primary = poiButton;
        this.secondary = poiActionButtonGroupAssem;
        this.index = i;
    }

    /**
     * Used with branch 4, where i becomes the tapIndex value in the JSON payload.
     */
    public AwS94S0201000_25_I1(ActionSheetMethod actionSheetMethod, Number number, int i, int i2) {
        super(1);
        this.branch = i2;
        this.primary = actionSheetMethod;
        this.secondary = number;
        this.index = i;
    }

    /**
     * Used with branch 5, where i is the target index compared against the incoming state.
     */
    public AwS94S0201000_25_I1(int i, PoiAlbumViewModel poiAlbumViewModel, AlbumSelectionRouter albumSelectionRouter, int i2) {
        super(1);
        this.branch = i2;
        this.primary = poiAlbumViewModel;
        this.index = i;
        this.secondary = albumSelectionRouter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An unknown branch number returns null rather than throwing, so a caller expecting Unit
        // gets null.
        switch (branch) {
            case 0:
                return invoke$0(this, obj);
            case 1:
                return invoke$1(this, obj);
            case 2:
                return invoke$2(this, obj);
            case 3:
                return invoke$3(this, obj);
            case 4:
                return invoke$4(this, obj);
            case 5:
                return invoke$5(this, obj);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS94S0201000_25_I1 lambda, Object obj) {
        View view = (View) obj;
        PoiListApi.PostTag postTag = (PoiListApi.PostTag) lambda.primary;
        PostTagHolder postTagHolder = (PostTagHolder) lambda.secondary;
        // The tag is forwarded only when the tapped view reports itself selected. Otherwise null
        // is forwarded, which tells onPostTagSelected that no tag is selected.
        PoiListApi.PostTag postTag2 = view.isSelected() ? postTag : null;
        LinearLayout linearLayout = postTagHolder.tagLayout;
        if (linearLayout != null) {
            // Iterate over children of the linear layout
            Iterator<View> it = new ViewGroupChildren(linearLayout).iterator();
            while (it.hasNext()) {
                View next = it.next();
                // Every other SelectableTagView is deselected, so at most the tapped view stays
                // selected. The tapped view is matched by equality and left untouched, and
                // children that are not tag views are skipped.
                if (!Intrinsics.areEqual(next, view) && (next instanceof SelectableTagView)) {
                    SelectableTagView selectableTagView = (SelectableTagView) next;
                    if (selectableTagView != null) {
                        selectableTagView.setSelected(false);
                    }
                }
            }
        }
        // The second layout gets the same pass, so tapping a tag in one layout also clears
        // selections in the other.
        LinearLayout linearLayout2 = postTagHolder.secondaryLayout;
        if (linearLayout2 != null) {
            // Iterate over children of the secondary linear layout
            Iterator<View> it2 = new ViewGroupChildren(linearLayout2).iterator();
            while (it2.hasNext()) {
                View next2 = it2.next();
                if (!Intrinsics.areEqual(next2, view) && (next2 instanceof SelectableTagView)) {
                    SelectableTagView selectableTagView2 = (SelectableTagView) next2;
                    if (selectableTagView2 != null) {
                        selectableTagView2.setSelected(false);
                    }
                }
            }
        }
        AbilityHost abilityHost = ((PostTagHolder) lambda.secondary).avatarView;
        if (abilityHost != null) {
            // If the avatar host or the located ability is null, no selection callback fires, but
            // the log below still runs.
            IPoiDetailPostTagAbility iPoiDetailPostTagAbility = (IPoiDetailPostTagAbility) AbilityLocator.locate(abilityHost, IPoiDetailPostTagAbility.class, null);
            if (iPoiDetailPostTagAbility != null) {
                iPoiDetailPostTagAbility.onPostTagSelected(postTag2);
            }
        }
        PostTagHolder postTagHolder2 = (PostTagHolder) lambda.secondary;
        AbilityHost abilityHost2 = postTagHolder2.avatarView;
        PageFinder pageFinder = postTagHolder2.pageFinder;
        String str = ((PoiListApi.PostTag) lambda.primary).tagCode;
        int i = lambda.index;
        // The log runs last and always uses the captured tag's code, even when null was forwarded
        // above.
        PoiLogReporter.logTagSelect(i, pageFinder, abilityHost2, str);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS94S0201000_25_I1 lambda, Object obj) {
        ReviewUiState state = (ReviewUiState) obj;
        PoiDetailReviewsViewModel viewModel = (PoiDetailReviewsViewModel) lambda.primary;
        ListState2<PoiReviewsApi.PoiReviewModel> listState2 = viewModel.listState;
        // Without a list state on the view model, nothing is inserted and no state is set.
        if (listState2 != null) {
            // Insert review at index
            listState2.insertItem(lambda.index, (PoiReviewsApi.PoiReviewModel) lambda.secondary);
            ListState3<PoiReviewsApi.PoiReviewModel> listState3 = state.reviews;
            // Copy state with updated count
            ListState3<PoiReviewsApi.PoiReviewModel> newState = listState3 != null ? ListState3.copy(listState3, null, null, null, listState2.size(), 7) : null;
            viewModel.setState(new AwS559S0100000_25_I1(newState, 859));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS94S0201000_25_I1 lambda, Object obj) {
        PopupBuilder popupWindow = (PopupBuilder) obj;
        PoiUgcTag poiUgcTag = (PoiUgcTag) lambda.primary;
        int i = lambda.index;
        // The content is assigned before show is called, and it captures the same index and tag as
        // the event posted below.
        popupWindow.content = new AwS137S0101000_25_I1(i, poiUgcTag, 2);
        // Show popup
        PopupBuilder.show(popupWindow, false, false, 0.01f, 0, null, null, null, 112);
        // Post event with scope
        popupWindow.post(new UgcTagEvent(lambda.index, poiUgcTag, (UgcTagScope) lambda.secondary));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS94S0201000_25_I1 lambda, Object obj) {
        ResultHolder holder = (ResultHolder) obj;
        // The entry type is read from the assem at call time, not at construction. Each call
        // overwrites the holder's data and tag.
        PoiButtonData data = new PoiButtonData(
            (PoiButton) lambda.primary,
            ((PoiActionButtonGroupAssem) lambda.secondary).getEntryType(),
            Integer.valueOf(lambda.index)
        );
        holder.data = data;
        holder.tag = "poi_dynamic_nav_bar_collect_hierarchy_data";
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AwS94S0201000_25_I1 lambda, Object obj) {
        try {
            JSONObject jSONObject = new JSONObject();
            // A fresh object holds only tapIndex. For example, index 2 sends {"tapIndex":2} along
            // with the captured number.
            jSONObject.put("tapIndex", lambda.index);
            ((ActionSheetMethod) lambda.primary).call((Number) lambda.secondary, jSONObject);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, including the checked JSONException that put can throw, is rethrown
            // unchanged and without wrapping.
            throw sneakyThrow(th);
        }
    }

    public static final Object invoke$5(AwS94S0201000_25_I1 lambda, Object obj) {
        ListState13 listState = (ListState13) obj;
        int currentCode = listState.state.index;
        int targetCode = lambda.index;
        // State is pushed only when the indices differ. For example, a current index of 3 and a
        // target of 3 triggers no setState.
        if (currentCode != targetCode) {
            ((PoiAlbumViewModel) lambda.primary).setState(
                new AwS108S0101000_25_I1(targetCode, (AlbumSelectionRouter) lambda.secondary, 13));
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable, checked ones such as JSONException included, unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is. The
        // declared return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
