/*
 * Handles the response of a playbook list fetch for the interactive polymerization dialog. When
 * the response is not for the first page and carries tag aggregations, the callback finds the tab
 * whose first-level tag type equals the dialog's target type, records that index and jumps the
 * pager there. It then rebuilds the chip tabs from the aggregations' translated names, selects the
 * found chip and requests live permission, which PlaybookPermissionCallback stores. Other
 * responses and every failure change nothing.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.host.IHostUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.data.multi_guest_play.PlaybookTagAggregation;

public final class PlaybookFetchListCallback implements ActionCallback {
    
    public PlaybookFetchListCallback(boolean z, PlaybookInteractivePolymerizationDialog dialog) {
        // Set by the caller; only responses fetched with this false update the tabs.
        this.isFirstPage = z;
        this.dialog = dialog;
    }
    
    public final boolean isFirstPage;
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to BaseResponse, with data read as
        // PlaybookFetchListResponse.ResponseData; any other object type throws ClassCastException.
        BaseResponse baseResponse2 = (BaseResponse) obj;
        // An empty aggregation list leaves the current tabs and pager untouched, and no permission
        // request is made.
        if (!this.isFirstPage && !((PlaybookFetchListResponse.ResponseData) baseResponse2.data).tagAggregations.isEmpty()) {
            PlaybookInteractivePolymerizationDialog playbookInteractivePolymerizationDialog = this.dialog;
            StringBuilder sb = StringBuilderPool.obtain();
            sb.append("fetchList onSucceeded tagAggregations.size:");
            sb.append(((PlaybookFetchListResponse.ResponseData) baseResponse2.data).tagAggregations.size());
            playbookInteractivePolymerizationDialog.getClass();
            Logger.info("PlaybookInteractivePolymerizationDialog", StringBuilderPool.release(sb));
            List<PlaybookTagAggregation> list = ((PlaybookFetchListResponse.ResponseData) baseResponse2.data).tagAggregations;
            PlaybookInteractivePolymerizationDialog playbookInteractivePolymerizationDialog2 = this.dialog;
            Iterator<PlaybookTagAggregation> it = list.iterator();
            // Find the tab of the requested first-level tag type, or -1
            int i = 0;
            // For aggregations with tag types [5, 7, 9] and target 7, the loop skips one entry and
            // stops with i = 1; with target 4 it runs off the end and i becomes -1.
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (it.next().playbookFirstLevelTagType != playbookInteractivePolymerizationDialog2.targetFirstLevelTagType) {
                    i++;
                } else {
                    if (i >= 0) {
                        // With no match, selectedTagIndex keeps its previous value.
                        this.dialog.selectedTagIndex = i;
                        // The pager is moved without animation and only for indexes above 0, so a
                        // match on the first tab leaves the pager where it is.
                        if (i > 0) {
                            ViewPager2 viewPager2 = this.dialog.viewPager;
                            if (viewPager2 != null) {
                                viewPager2.setCurrentItem(i, false);
                            }
                        }
                    }
                    break;
                }
            }
            PlaybookInteractivePolymerizationDialog playbookInteractivePolymerizationDialog3 = this.dialog;
            List<PlaybookTagAggregation> list2 = ((PlaybookFetchListResponse.ResponseData) baseResponse2.data).tagAggregations;
            playbookInteractivePolymerizationDialog3.getClass();
            // One chip per aggregation in response order, so chip i and the index found above
            // refer to the same aggregation.
            ArrayList arrayList = new ArrayList();
            for (PlaybookTagAggregation playbookTagAggregation : list2) {
                arrayList.add(new ChipItem(playbookTagAggregation.firstLevelTagTranslatedName, null, 14));
            }
            ChipTabLayout chipTabLayout = playbookInteractivePolymerizationDialog3.chipTabLayout;
            if (chipTabLayout != null) {
                chipTabLayout.setChips(arrayList);
            }
            ChipTabLayout chipTabLayout2 = playbookInteractivePolymerizationDialog3.chipTabLayout;
            if (chipTabLayout2 != null) {
                // Receives i as computed above, which is -1 when no aggregation matched the target
                // type.
                chipTabLayout2.selectChip(i, true, SmoothScrollMode.INSTANCE);
            }
            // Requested only after the tabs are rebuilt; PlaybookPermissionCallback stores the
            // answer and refreshes the list's adapter.
            ServiceLocator.getService(IHostUser.class).requestLivePermission(new PlaybookPermissionCallback(this.dialog), "playbook_recommend_list");
        }
    }
}
