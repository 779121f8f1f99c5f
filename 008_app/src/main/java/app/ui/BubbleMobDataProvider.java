/*
 * Builds the analytics hierarchy data for a bubble. When invoked, it reads the slot attachment
 * info and the resolved BubbleItem from the bubble assem, plus the like state from the assem's
 * view model. It then stores a new NowFeedMobHierarchyData in the ResultHolder passed in. The
 * result goes out through the holder rather than the return value, which is always Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.nows.interaction.assem.NowBubbleAssem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleMobDataProvider extends LambdaBase implements Function1<ResultHolder<ChannelHolderInterface>, Unit> {
    public final NowBubbleAssem assem;
    
    @Override
    public final Object invoke(Object o) {
        ResultHolder resultHolder = (ResultHolder) o;
        String pageName = NowEventParams.pageName(assem.onSlotAttached().pageName, (BubbleItem) ParamsResolver.resolve(assem));
        User author = ((BubbleItem) ParamsResolver.resolve(assem)).getAweme().getAuthor();
        // The owner flag is turned into 1 or 0, decided from the item's author type and the aweme
        // author.
        int isOwner = BlueVUtils.isOwner(((BubbleItem) ParamsResolver.resolve(assem)).getAuthorType(), author) ? 1 : 0;
        String str = assem.onSlotAttached().pageId;
        String description = ((BubbleItem) ParamsResolver.resolve(assem)).getDescription();
        // A non-null item description replaces the slot page id as the third field. For example,
        // pageId "p1" with description "d1" gives "d1", and a null description keeps "p1".
        if (description != null) {
            str = description;
        }
        // Only a ClearNowState like state is sent as 1; every other state gives 0.
        boolean z = ((BubbleViewState) assem.getViewModel().getState()).likeState instanceof ClearNowState;
        ((BubbleItem) ParamsResolver.resolve(assem)).getAweme();
        resultHolder.value = new NowFeedMobHierarchyData(pageName, isOwner, str, Integer.valueOf(z ? 1 : 0), ((BubbleItem) ParamsResolver.resolve(assem)).getAuthorType(), assem.onSlotAttached().sourceInfo.getSourceType(), assem.onSlotAttached().enterFrom, assem.onSlotAttached().enterMethod, assem.onSlotAttached().sourceInfo.getSourceId());
        return Unit.INSTANCE;
    }
    
    public BubbleMobDataProvider(NowBubbleAssem nowBubbleAssem) {
        super(1);
        assem = nowBubbleAssem;
    }
}
