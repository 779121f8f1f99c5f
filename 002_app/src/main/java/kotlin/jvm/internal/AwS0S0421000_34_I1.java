/*
 * Holds two Function1 bodies, and the index picks which one runs. Body 0 comes from the
 * SeaGodaV1TrackHelper constructor and fills a LaneParams with tracking fields for a
 * product-detail head picture. These are da info, the first-show flag, rank, page and module
 * names, screen type, the video flag, category, extra map entries, position params and the
 * sales-attribute flag. Body 1 comes from the ExploreFeedListRepository constructor and handles
 * one ExploreAwemeList chunk. A chunk still loading is prepared and parked in the _02y2 holder. A
 * finished chunk is prepared, handed to the callback, merged with the parked one and possibly
 * cached. The shared fields change type with the constructor, so the index must match it.
 */
package kotlin.jvm.internal;

import X._02y2;

import app.ui.CardNode;
import app.ui.ExploreFeedListRepository;
import app.ui.ExploreLogger;
import app.ui.ExploreSession;
import app.ui.LambdaBase;
import app.ui.LightWeightState;
import app.ui.ParamsHelper;
import app.ui.PrefetchType;
import app.ui.UnconsumedDataCache;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.SeaGodaV1TrackHelper;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExploreCardInsertResultStruct;
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache;
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS0S0421000_34_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int index;
    /**
     * SeaGodaV1TrackHelper for index 0, ExploreFeedListRepository for index 1.
     */
    public Object host;
    public boolean flag;
    /**
     * Integer position for index 0, Aweme for index 1.
     */
    public Object extra;
    public boolean hasSalesAttrPic;
    public int position;
    /**
     * CardNode for index 0. For index 1 it is the _02y2 whose element carries the loading chunk
     * from one call to the next.
     */
    public Object holder;
    /**
     * A Map of extra params for index 0, a Function1 receiving lists for index 1, and null skips
     * its use in both.
     */
    public Object callback;

    public static final Object invoke$0(AwS0S0421000_34_I1 self, Object value) {
        LaneParams params = (LaneParams) value;
        ProductPackStruct struct = ((SeaGodaV1TrackHelper) self.host).pageState.productPack;
        Integer integer = null;
        ProductBase baseInfo;
        String headerImageDaInfo;
        // A null product pack or base info yields null da info, which is still passed to
        // putDaInfo.
        if (struct != null && (baseInfo = struct.baseInfo) != null) {
            headerImageDaInfo = baseInfo.headerImageDaInfo;
        } else {
            headerImageDaInfo = null;
        }
        ParamsHelper.putDaInfo(params, headerImageDaInfo);
        Integer extraValue = (Integer) self.extra;
        ISeaListHelper helper = ((SeaGodaV1TrackHelper) self.host).getListHelper();
        // Gives "1" only when extra equals the helper's first-show position. With no helper, extra
        // is compared with null, so a null extra then also gives "1".
        params.plusAssign("is_first_show",
                Intrinsics.areEqual(extraValue, helper != null ? Integer.valueOf(helper.getFirstShowPosition()) : integer) ? "1" : "0");
        params.plusAssign("position_rank", self.position);
        params.plusAssign("page_name", "product_detail");
        params.plusAssign("module_name", "head_pic");
        params.plusAssign("page_show_type", self.flag ? "full_screen" : "half_screen");
        // Gives "1" only for header type "video_style"; any other type, null included, gives "0".
        params.put("is_video", !Intrinsics.areEqual(((CardNode) self.holder).headerStyle.type, "video_style") ? "0" : "1");
        ProductPackStruct struct1 = ((SeaGodaV1TrackHelper) self.host).pageState.productPack;
        // first_category_id is added only when pack, base info and category id are all non-null,
        // so the key can be absent.
        if (struct1 != null) {
            ProductBase baseInfo1 = struct1.baseInfo;
            if (baseInfo1 != null) {
                String categoryId = baseInfo1.categoryId;
                if (categoryId != null) {
                    params.plusAssign("first_category_id", categoryId);
                }
            }
        }
        Map callback = (Map) self.callback;
        if (callback != null) {
            params.withNotCheckParams(callback);
        }
        SeaGodaV1TrackHelper host = (SeaGodaV1TrackHelper) self.host;
        Integer extraNumber = (Integer) self.extra;
        // A null extra asks for the position params of 0.
        params.putAll(host.getPositionParams(extraNumber != null ? extraNumber.intValue() : 0));
        // Sent as the integer 1 or 0, unlike the string flags above.
        params.plusAssign("is_have_sales_attr_pic", self.hasSalesAttrPic ? 1 : 0);
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS0S0421000_34_I1 self, Object value) {
        ExploreAwemeList list = (ExploreAwemeList) value;
        // A loading chunk is prepared with a final argument of true and stored in the holder,
        // replacing any earlier stored chunk. The finished-chunk branch later merges with whatever
        // is stored there.
        if (list.isChunkLoading()) {
            ExploreFeedListRepository repository = (ExploreFeedListRepository) self.host;
            boolean flag = self.flag;
            Aweme extra = (Aweme) self.extra;
            boolean hasSalesAttrPic = self.hasSalesAttrPic;
            int position = self.position;
            repository.getClass();
            ExploreFeedListRepository.prepareList(list, flag, extra, hasSalesAttrPic, position, true);
            ((_02y2) self.holder).element = list;
            // With flag set and is_first_refresh at 1, the request id is saved and the marker
            // reset to 0. Only the first such chunk after the marker is set writes it.
            if (self.flag) {
                Keva keva = ExploreSession.keva;
                if (keva.getInt("is_first_refresh", 0) == 1) {
                    keva.storeString("request_id", list.getRequestId());
                    keva.storeInt("is_first_refresh", 0);
                }
            }
            // A loading chunk reaches the callback only in the FIRST_FULL_DATA state; the other
            // branch always calls a non-null callback.
            if (list.getLightWeightState() == LightWeightState.FIRST_FULL_DATA) {
                Function1 callback = (Function1) self.callback;
                if (callback != null) {
                    callback.invoke(list);
                }
            }
            ExploreLogger logger = ExploreLogger.INSTANCE;
        } else {
            // A finished chunk is prepared with a final argument of false and given to the
            // callback before merging. The callback therefore sees this chunk alone, not the
            // merged list.
            ExploreFeedListRepository repository = (ExploreFeedListRepository) self.host;
            boolean flag = self.flag;
            Aweme extra = (Aweme) self.extra;
            boolean hasSalesAttrPic = self.hasSalesAttrPic;
            int position = self.position;
            ExploreFeedListRepository repositoryInstance = ExploreFeedListRepository.INSTANCE;
            repository.getClass();
            ExploreFeedListRepository.prepareList(list, flag, extra, hasSalesAttrPic, position, false);
            ExploreLogger logger = ExploreLogger.INSTANCE;
            Function1 callback = (Function1) self.callback;
            if (callback != null) {
                callback.invoke(list);
            }
            // Merge the previously stored chunk with this one.
            ExploreAwemeList list1 = new ExploreAwemeList();
            _02y2 holder = (_02y2) self.holder;
            // Stored items come first, then this chunk's. For example, 3 stored and 5 new give 8
            // in that order, and a null element or a null list adds nothing.
            ArrayList list2 = new ArrayList<>();
            ExploreAwemeList element = (ExploreAwemeList) holder.element;
            if (element != null) {
                List<ExplorePostItem> items = element.getItems();
                if (items != null) {
                    list2.addAll(items);
                }
            }
            List<ExplorePostItem> items = list.getItems();
            if (items != null) {
                list2.addAll(items);
            }
            list1.setItems(list2);
            // Cards merge the same way, stored ones before new ones.
            ArrayList list3 = new ArrayList<>();
            ExploreAwemeList element1 = (ExploreAwemeList) holder.element;
            if (element1 != null) {
                List<ExploreCardInsertResultStruct> cards = element1.getCards();
                if (cards != null) {
                    list3.addAll(cards);
                }
            }
            List<ExploreCardInsertResultStruct> cards = list.getCards();
            if (cards != null) {
                list3.addAll(cards);
            }
            list1.setCards(list3);
            // Paging and tracking fields come only from the latest chunk, never from the stored
            // one.
            list1.setHasMore(list.getHasMore());
            list1.setRequestId(list.getRequestId());
            list1.setLogPb(list.getLogPb());
            list1.setSource(list.getSource());
            list1.setPreloadInfo(list.getPreloadInfo());
            ExploreFeedListRepository repository2 = (ExploreFeedListRepository) self.host;
            boolean flag2 = self.flag;
            int position2 = self.position;
            repository2.getClass();
            // The merged list is cached only when flag is set and either position equals
            // NO_PREFETCH's value or prefetchEnabled is false.
            if (flag2 && (position2 == PrefetchType.NO_PREFETCH.getValue() || !repository2.prefetchEnabled)) {
                ExploreMetadataCache.INSTANCE.getClass();
                ExploreMetadataCache.store(position2, list1);
                UnconsumedDataCache.INSTANCE.getClass();
                UnconsumedDataCache.save(list1);
            }
        }
        return Unit.INSTANCE;
    }

    public AwS0S0421000_34_I1(ExploreFeedListRepository host, boolean flag, Aweme extra, boolean hasSalesAttrPic,
            int position, _02y2 holder, Function1 callback, int index) {
        super(1);
        this.index = index;
        this.host = host;
        this.flag = flag;
        this.extra = extra;
        this.hasSalesAttrPic = hasSalesAttrPic;
        this.position = position;
        this.holder = holder;
        this.callback = callback;
    }

    public AwS0S0421000_34_I1(SeaGodaV1TrackHelper host, Integer extra, int position, boolean flag, CardNode holder,
            Map callback, boolean hasSalesAttrPic, int index) {
        super(1);
        this.index = index;
        this.host = host;
        this.extra = extra;
        this.position = position;
        this.flag = flag;
        this.holder = holder;
        this.callback = callback;
        this.hasSalesAttrPic = hasSalesAttrPic;
    }

    @Override
    public final Object invoke(Object value) {
        // Any index other than 0 or 1 returns null with no effect.
        switch (index) {
            case 0:
                return invoke$0((AwS0S0421000_34_I1) this, value);
            case 1:
                return invoke$1((AwS0S0421000_34_I1) this, value);
            default:
                return null;
        }
    }
}
