/*
 * Handles press events on a video result's POI anchor. Press down tints the assem's start and end
 * views with a theme color as foreground, and press up clears both. A click logs the entry, then
 * reports an anchor outflow with the card's video, the search card's label and, when one is found,
 * an enclosing SafFragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchPOIAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchPOIAnchorViewModel;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PoiAnchorPressListener extends LambdaBase implements Function1<PressType, Unit> {
    public final SearchPOIAnchorAssem assem;

    public PoiAnchorPressListener(SearchPOIAnchorAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(PressType type) {
        SearchPOIAnchorAssem assem = this.assem;
        switch (type) {
            case PRESS_DOWN: {
                Context context = assem.getContext();
                // The color falls back to 0 when there is no context or the theme attribute
                // doesn't resolve, so the foreground is then a fully transparent ColorDrawable.
                int color = 0;
                if (context != null) {
                    Integer c = SearchContextKt.findAttrColor(online.lihon.tiktok.R.attr.a0q, context);
                    if (c != null) color = c;
                }
                View start = assem.startView;
                if (start != null) {
                    start.setForeground(new ColorDrawable(color));
                }
                View end = assem.endView;
                if (end != null) {
                    end.setForeground(new ColorDrawable(color));
                }
                break;
            }
            case PRESS_UP:
                // Removing the foreground undoes the press-down tint; either view is skipped when
                // null.
                View start = assem.startView;
                if (start != null) start.setForeground(null);
                View end = assem.endView;
                if (end != null) end.setForeground(null);
                break;
            case CLICK:
                SearchPOIAnchorViewModel vm = assem.getViewModel();
                Context context = assem.getContext();
                View view = assem.getContainerView();
                // Without a context the click neither logs nor reports.
                if (context == null) {
                    break;
                }
                CardBindData item = ((SearchVideoState) vm.getState()).itemData;
                Aweme currentAweme = item != null ? item.aweme : null;
                CardBindData loggedItem = ((SearchVideoState) vm.getState()).itemData;
                Aweme aw = loggedItem != null ? loggedItem.aweme : null;
                AnchorLogger.logEntry(aw, vm.contextAbility);
                // enterFrom stays empty unless the search context exposes a card holder whose card
                // carries a non-null label.
                String enterFrom = "";
                ISearchContextAbility contextAbility = vm.contextAbility;
                if (contextAbility != null) {
                    AbilityHolder<CommentCardInfo> cardHolder = contextAbility.getCardHolder();
                    CommentCardInfo cardInfo = cardHolder != null ? cardHolder.get() : null;
                    String label = cardInfo != null ? cardInfo.label : null;
                    enterFrom = label != null ? label : "";
                }
                // Perform outflow report for anchor click
                {
                    SafFragment resolvedFragment = null;
                    Fragment fragment = FragmentFinder.find(view);
                    if (fragment != null) {
                        Context ctx = fragment.getContext();
                        Activity activity = null;
                        if (ctx != null) activity = SAFExtensionKt.getActivity(ctx);

                        boolean actCheck;
                        // With SafConfig enabled, any SafActivity qualifies; otherwise the
                        // activity must also return true from getEnableSAF(). Any other activity
                        // leaves resolvedFragment null.
                        if (SafConfig.isEnabled()) {
                            actCheck = activity instanceof SafActivity;
                        } else {
                            actCheck = false;
                            if (activity instanceof SafActivity) {
                                actCheck = ((SafActivity) activity).getEnableSAF();
                            }
                        }
                        if (actCheck) {
                            Fragment current = fragment;
                            // Walks up from the view's fragment through its parents and takes the
                            // first SafFragment. For example, a plain child fragment inside a
                            // SafFragment parent resolves to that parent.
                            while (current != null) {
                                if (current instanceof SafFragment) {
                                    resolvedFragment = (SafFragment) current;
                                    break;
                                }
                                current = current.getParentFragment();
                            }
                        }
                    }
                    // The report is sent even when no SafFragment was found, passing null for it.
                    AnchorOutflowReporter.report(context, view, currentAweme, enterFrom, "search_video_anchor_outflow", resolvedFragment);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
