/*
 * Binds one search result card to the POI anchor. It decides whether the card is a POI item and
 * hands the video and that flag to the assem's position controller. It points the holder's anchor
 * target at the assem's listener only while the container is visible, and binds the video to the
 * controller for POI items.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchPOIAnchorAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.ISearchVideoHolderAbility;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnchorItemBinder extends LambdaBase implements Function2<SearchPOIAnchorAssem, CardBindData, Unit> {
    public final AnchorContainerView container;

    public AnchorItemBinder(AnchorContainerView container) {
        super(2);
        this.container = container;
    }

    @Override
    public Unit invoke(SearchPOIAnchorAssem assem, CardBindData item) {
        // A card counts as POI only when its content is a PoiContent and PoiAwemeChecker accepts
        // its video; a null item stays non-POI, and a null video is passed on as is.
        boolean isPoi = false;
        if (item != null) {
            Content content = item.content;
            if (content instanceof PoiContent && PoiAwemeChecker.isPoi(item.aweme)) {
                isPoi = true;
            }
        }

        Aweme awe = item != null ? item.aweme : null;
        assem.getPositionController().setData(awe, isPoi);

        ISearchVideoHolderAbility holderAbility = assem.getHolderAbility();
        if (holderAbility != null) {
            holderAbility.setAnchorTarget(container.getVisibility() == android.view.View.VISIBLE ? assem.listener : null);
        }

        if (awe != null && isPoi) {
            AnchorPositionController.bindAweme(assem.getPositionController(), awe);
        }
        return Unit.INSTANCE;
    }
}
