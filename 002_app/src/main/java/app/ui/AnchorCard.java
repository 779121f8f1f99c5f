/*
 * Contract for a single anchor card on a feed video. It joins view creation, mob configuration,
 * event-center binding and key lookup with card-specific binding, lifecycle, state and logging
 * calls. AnchorCardBase supplies no-op defaults and the state flags behind the is-queries. Its
 * getters read from the context that setContext installs.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import org.json.JSONException;

public interface AnchorCard extends AnchorViewFactory2, AnchorMobConfigProvider, AnchorEventBinder, AnchorKeyProvider {
    void attachToActivity(Activity activity, Dialog dialog);

    void bindClick(View view, ParamBuilder paramBuilder);

    void bindIcon(SmartImageView smartImageView);

    void bindPage(ParamBuilder paramBuilder, boolean z) throws JSONException;

    void bindViewHolder(ParamBuilder paramBuilder);

    void bindWithAweme(View view, Aweme aweme, boolean z);

    AnchorCardList buildCards(List<AnchorCommonStruct> list);

    void clearState();

    AnchorCard copy();

    View createCardView(ViewGroup viewGroup, Dialog dialog, ParamBuilder paramBuilder, int i);

    AnchorCommonStruct data();

    void detach();

    /**
     * AnchorCardBase only stores and returns this context; updateFromStruct needs it set first
     * because it reads the video from it.
     */
    AnchorContext getContext();

    long getExposureTime();

    String getLabel();

    /**
     * In AnchorCardBase this is 1 when the concrete card holds a payload and 0 otherwise.
     */
    int getMaxShowCount();

    AnchorLogParams getLogParams();

    String getSubtitle();

    CharSequence getTitle();

    boolean isDismissed();

    boolean isLoaded();

    boolean isPinned();

    boolean isShowing();

    void onBind();

    void onBindAction(View view, ParamBuilder paramBuilder);

    void onPrepareData(AnchorFeedItem anchorFeedItem, AnchorDataLoader anchorDataLoader, AnchorLoadCallback anchorLoadCallback);

    /**
     * AnchorCardBase returns -1 for fixed-priority cards. Otherwise it returns the card's index in
     * the video's anchor list, or 100 when the card is not in that list.
     */
    int priority();

    void setContext(AnchorContext anchorContext);

    void showInDialog(AnchorFeedItem anchorFeedItem, Dialog dialog, boolean z, boolean z1, boolean z2);

    void trackShow(AnchorFeedItem anchorFeedItem, String str, boolean z);

    int type();

    void updateAweme(Aweme aweme);

    void updateView(ParamBuilder paramBuilder);
}
