/*
 * Handles a tap on the mall photo search icon by launching the search with the stored context and
 * page parameters, then reporting an icon click event.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.search.vision.EComPhotoSearchServiceImpl;

public final class MallIconClickListener implements View.OnClickListener {
    public final EComPhotoSearchServiceImpl service;
    public final Context context;
    public final SearchPageParams pageHolder;

    public MallIconClickListener(EComPhotoSearchServiceImpl eComPhotoSearchServiceImpl, Context context, SearchPageParams pageParams) {
        this.service = eComPhotoSearchServiceImpl;
        this.context = context;
        this.pageHolder = pageParams;
    }

    @Override
    public final void onClick(View view) {
        // getClass on service throws NullPointerException when service is null, which stops the
        // click before anything launches.
        this.service.getClass();
        this.service.launchSearch(this.context, this.pageHolder, null);
        // The search launches before the click is reported, so a failure in reporting cannot stop
        // the launch; root_enter_from_type is always the MALL value.
        Integer rootEnterFromType = FeedVisionSource.MALL.getValue();
        EComSearchTracker.reportIconClick(PageFinder.via(BtmSDK.INSTANCE.getCurrentResumedPage()), rootEnterFromType, "mall", "homepage", "", "", null, "c3886.d7767", null);
    }
}
