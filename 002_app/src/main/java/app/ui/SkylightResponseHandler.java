/*
 * Routes each skylight response to InboxSkylightWidgetV2 by its runtime type. Story feed responses
 * are only stored. SkylightDataResponse updates the fold config store and, when ColdStartCheck is
 * not active, reports room info per data item. MixRankSkylightResponse is stored and reported with
 * room info from bizGroup 2 items, unless it is demoted for the inbox tab, in which case a null
 * list marked empty is reported. Other types are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.bean.MixRankSkylightItem;
import com.ss.android.ugc.aweme.bean.MixRankSkylightItemBizData;
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse;
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.CustomBizData;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightDataResponse;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightFoldConfig;
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse;

import java.util.ArrayList;
import java.util.List;

public final class SkylightResponseHandler<T> implements Consumer2 {
    public final InboxSkylightWidgetV2 widget;

    @Override
    public final void accept(Object obj) {
        String str;
        TraceLogger.begin("InboxSkylightWidgetV2@8936.makeSkylightRequest$1$2");

        InboxSkylightWidgetV2 inboxSkylightWidgetV2 = this.widget;
        Object obj2 = obj;

        // Story feed: an event is posted and the response stored, with no data update call.
        if (obj2 instanceof StoryGetFeedByPageResponse) {
            SkylightEventBus.post(new SkylightResponseEvent());
            inboxSkylightWidgetV2.storyFeedResponse = (StoryGetFeedByPageResponse) obj2;
        } else {
            if (obj2 instanceof SkylightDataResponse) {
                inboxSkylightWidgetV2.skylightDataResponse = (SkylightDataResponse) obj2;
                // Read back from the widget field just set; the fold config is handed to
                // SkylightFoldConfigStore.update as it is, null included.
                SkylightFoldConfig foldConfig = inboxSkylightWidgetV2.skylightDataResponse.getFoldConfig();
                SkylightFoldConfigStore.update(foldConfig);
                SkylightEventBus.post(new SkylightDataResponseEvent());
                if (!ColdStartCheck.isActive()) {
                    List<SkylightData> dataList = ((SkylightDataResponse) obj2).getDataList();
                    // z is true for a null or empty list; it comes from the argument, while the
                    // room list below comes from the widget field, which holds the same object.
                    boolean z = dataList == null || dataList.isEmpty();
                    List<String> arrayList = null;

                    SkylightDataResponse skylightDataResponse = inboxSkylightWidgetV2.skylightDataResponse;
                    if (skylightDataResponse != null) {
                        List<SkylightData> dataList2 = skylightDataResponse.getDataList();
                        if (dataList2 != null) {
                            // One entry per data item, in order; items without custom biz data or
                            // room info add an empty string, so positions match the data list.
                            // E.g. three items where only the second has room info r2 give an
                            // empty string, r2, an empty string.
                            arrayList = new ArrayList(CollectionUtils.sizeOrDefault(dataList2, 10));
                            for (SkylightData skylightData : dataList2) {
                                CustomBizData customBizData = skylightData.customBizData;
                                if (customBizData == null || (str = customBizData.roomInfo) == null) {
                                    str = "";
                                }
                                arrayList.add(str);
                            }
                        }
                    }
                    inboxSkylightWidgetV2.onSkylightDataUpdated(arrayList, z);
                }
            } else if (obj2 instanceof MixRankSkylightResponse) {
                SkylightEventBus.post(new SkylightResponseEvent());
                List<String> list = null;
                MixRankSkylightResponse mixRankSkylightResponse = (MixRankSkylightResponse) obj2;
                // A demoted response is not stored; the widget gets a null list with the empty
                // flag true.
                if (!ResponseUtils.isDemotion(mixRankSkylightResponse, SkylightTab.INBOX_TAB.getValue())) {
                    inboxSkylightWidgetV2.mixRankResponse = mixRankSkylightResponse;
                    // The empty flag counts all items, but the list keeps only non-null room info
                    // from bizGroup 2 items; e.g. groups 2, 1, 2 where the last lacks room info
                    // give one entry and empty false.
                    boolean isEmpty = mixRankSkylightResponse.getSkylightItems().isEmpty();
                    List<MixRankSkylightItem> skylightItems = mixRankSkylightResponse.getSkylightItems();
                    list = new ArrayList();
                    for (MixRankSkylightItem item : skylightItems) {
                        Integer bizGroup = item.bizGroup;
                        if (bizGroup != null && bizGroup == 2) {
                            MixRankSkylightItemBizData bizData = item.bizData;
                            if (bizData != null) {
                                String roomInfo = bizData.roomInfo;
                                if (roomInfo != null) {
                                    list.add(roomInfo);
                                }
                            }
                        }
                    }

                    inboxSkylightWidgetV2.onSkylightDataUpdated(list, isEmpty);
                    // Ending the trace here, before the early return, keeps one end marker on this
                    // path.
                    TraceLogger.end("InboxSkylightWidgetV2@8936.makeSkylightRequest$1$2");
                    return;
                }
                inboxSkylightWidgetV2.onSkylightDataUpdated(list, true);
            }
        }
        TraceLogger.end("InboxSkylightWidgetV2@8936.makeSkylightRequest$1$2");
    }

    public SkylightResponseHandler(InboxSkylightWidgetV2 inboxSkylightWidgetV2) {
        this.widget = inboxSkylightWidgetV2;
    }
}
