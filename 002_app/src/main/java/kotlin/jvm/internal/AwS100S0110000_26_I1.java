/*
 * Implements one Function1 that stands in for several unrelated one-argument callbacks, picked by
 * the kind fixed at construction. invoke switches on kind and hands off to a static invoke$N
 * helper, which casts the captured target and reads the captured flag. Kinds 2, 8 and 10 inspect a
 * CollectionState2 and may start an asynchronous page fetch through the view model's repository
 * operator. Kinds 3, 6 and 9 reduce a fetched CollectionContentResponse into a new
 * CollectionState2 by appending its items to the current list. The other kinds build small state
 * or parameter objects, or attach parts to an Assembler, and the target's runtime type must match
 * the cast its kind performs or invoke throws ClassCastException.
 */
package kotlin.jvm.internal;

import X.ArrayHolder;
import X.AwemeFlagState;
import X.BorderConfig;
import X.BorderStyle2;
import X.ChooseCollectionParams;
import X.CollectionItem4;
import X.CollectionOperator;
import X.CollectionState2;
import X.CollectionUtils;
import X.CommentEventTracker;
import X.ContentResponseHandler;
import X.EmptyList;
import X.EmptyList2;
import X.ErrorResult;
import X.FavoriteState;
import X.LambdaBase;
import X.OperatorHolder;
import X.ResultHolder;
import X.ResultPair3;
import X.SchedulerProvider;
import X.StringBuilderUtils;
import X.SuccessResult;
import X.ThumbnailSize;
import X.UpvoteTab;
import X.ValueHolder5;
import X.ViewPaddingUtils;

import Y.CallbackDispatcher7;
import Y.SuccessConsumer;

import android.os.BaseBundle;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.commentv2.title.vm.TitlePanelBottomBarFavoriteVM;
import com.ss.android.ugc.aweme.favorites.business.collection.ChooseCollectionSheetFragment;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionContentViewModel;
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionListViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top.FriendsV3TopAreaAssem;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarSocialFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS100S0110000_26_I1 extends LambdaBase implements Function1 {

    /**
     * Chooses which invoke$N helper runs; the constructor overload used does not limit which kinds
     * are valid, so callers must pair kind and target correctly.
     */
    public final int kind;
    /**
     * Captured object; each helper casts it to the single type it expects and uses it as its only
     * context.
     */
    public Object target;
    /**
     * Captured boolean; in the fetch and reduce helpers true means start again from cursor 0 and
     * drop the previously loaded list, elsewhere it is simply copied into the value being built.
     */
    public boolean flag;

    public AwS100S0110000_26_I1(TitlePanelBottomBarFavoriteVM titlePanelBottomBarFavoriteVM, boolean z, int i) {
        super(1);
        this.kind = i;
        this.target = titlePanelBottomBarFavoriteVM;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 12 map one-to-one onto the helpers; obj is passed through unchecked and each
        // helper casts it to its own expected type.
        switch (this.kind) {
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
            case 6:
                return invoke$6(this, obj);
            case 7:
                return invoke$7(this, obj);
            case 8:
                return invoke$8(this, obj);
            case 9:
                return invoke$9(this, obj);
            case 10:
                return invoke$10(this, obj);
            case 11:
                return invoke$11(this, obj);
            case 12:
                return invoke$12(this, obj);
            // An unknown kind returns null without reading obj or any captured state.
            default:
                return null;
        }
    }

    public AwS100S0110000_26_I1(CollectionContentResponse collectionContentResponse, boolean z, int i) {
        super(1);
        this.kind = i;
        this.target = collectionContentResponse;
        this.flag = z;
    }

    public AwS100S0110000_26_I1(VideoCollectionContentViewModel videoCollectionContentViewModel, boolean z, int i) {
        super(1);
        this.kind = i;
        // Both branches leave the same target and flag; only kind 2 takes the early-return path,
        // and the other kinds fall through to identical assignments.
        switch (2 - this.kind) {
            case 0:
                this.flag = z;
                this.target = videoCollectionContentViewModel;
                return;
        }
        this.target = videoCollectionContentViewModel;
        this.flag = z;
    }

    public AwS100S0110000_26_I1(VideoCollectionListViewModel videoCollectionListViewModel, boolean z, int i) {
        super(1);
        this.kind = i;
        this.target = videoCollectionListViewModel;
        this.flag = z;
    }

    public AwS100S0110000_26_I1(Aweme aweme, int i) {
        super(1);
        this.kind = i;
        this.target = aweme;
        // This overload has no boolean parameter, so flag is always true for lambdas built with
        // it.
        this.flag = true;
    }

    public AwS100S0110000_26_I1(FriendsV3TopAreaAssem friendsV3TopAreaAssem, boolean z, int i) {
        super(1);
        this.kind = i;
        this.target = friendsV3TopAreaAssem;
        this.flag = z;
    }

    public AwS100S0110000_26_I1(StoryThoughtAvatarSocialFragment storyThoughtAvatarSocialFragment, boolean z, int i) {
        super(1);
        this.kind = i;
        this.target = storyThoughtAvatarSocialFragment;
        this.flag = z;
    }

    public AwS100S0110000_26_I1(boolean z, ChooseCollectionSheetFragment chooseCollectionSheetFragment, int i) {
        super(1);
        this.kind = i;
        this.flag = z;
        this.target = chooseCollectionSheetFragment;
    }

    public AwS100S0110000_26_I1(boolean z, Aweme aweme, int i) {
        super(1);
        this.kind = i;
        this.flag = z;
        this.target = aweme;
    }

    /**
     * Ignores obj and pairs the text taken from the favorite view model's avatarView with the
     * captured flag.
     */
    public static final Object invoke$0(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        return new ResultPair3(ViewPaddingUtils.toText(((TitlePanelBottomBarFavoriteVM) collectionFlowLambda.target).avatarView), collectionFlowLambda.flag);
    }

    public static final Object invoke$1(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        // obj must be a ResultHolder; the result is delivered by writing its value field, and the
        // return value is only Unit.
        ResultHolder resultHolder = (ResultHolder) obj;
        String string;
        String string2;
        String string3;
        boolean booleanValue = collectionFlowLambda.flag;
        BaseBundle arguments = ((ChooseCollectionSheetFragment) collectionFlowLambda.target).getArguments();
        // Arguments are re-read for each key; when the fragment has no arguments every string
        // becomes null and useCache becomes false.
        String string6 = arguments != null ? arguments.getString("excludeId") : null;
        BaseBundle arguments2 = ((ChooseCollectionSheetFragment) collectionFlowLambda.target).getArguments();
        boolean z = arguments2 != null ? arguments2.getBoolean("useCache") : false;
        boolean booleanValue2 = ((ChooseCollectionSheetFragment) collectionFlowLambda.target).getExtraFlag();
        BaseBundle arguments3 = ((ChooseCollectionSheetFragment) collectionFlowLambda.target).getArguments();
        if (arguments3 != null) {
            string = arguments3.getString("awemeId");
        } else {
            string = null;
        }
        BaseBundle arguments4 = ((ChooseCollectionSheetFragment) collectionFlowLambda.target).getArguments();
        if (arguments4 != null) {
            string2 = arguments4.getString("enterFrom");
        } else {
            string2 = null;
        }
        BaseBundle arguments5 = ((ChooseCollectionSheetFragment) collectionFlowLambda.target).getArguments();
        if (arguments5 != null) {
            string3 = arguments5.getString("enterMethod");
        } else {
            string3 = null;
        }
        // Argument order matters: excludeId, awemeId, enterFrom, captured flag, enterMethod,
        // useCache, then the fragment's extra flag.
        resultHolder.value = new ChooseCollectionParams(string6, string, string2, booleanValue, string3, z, booleanValue2);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when neither a refresh was asked for nor more pages exist, so a finished list
     * is not fetched again.
     */
    public static final Object invoke$10(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        CollectionState2 collectionState2 = (CollectionState2) obj;
        if (collectionFlowLambda.flag || collectionState2.hasMore) {
            // A refresh, or a list that is still empty or failed, resets pageOffset to 0 and swaps
            // in a reset state before fetching; a load-more over a loaded list keeps both.
            if (collectionFlowLambda.flag || (collectionState2.listState instanceof EmptyList2) || (collectionState2.listState instanceof ErrorResult)) {
                VideoCollectionContentViewModel videoCollectionContentViewModel = (VideoCollectionContentViewModel) collectionFlowLambda.target;
                videoCollectionContentViewModel.pageOffset = 0;
                videoCollectionContentViewModel.setState(AFwS196S0000000_26_I1.get$arr$(449));
            }
            // True only for a load-more whose current list value exists and is empty; for example
            // flag false, hasMore true and list [] gives true, while a missing value or list gives
            // false.
            boolean z = false;
            if (!collectionFlowLambda.flag && collectionState2.hasMore) {
                ValueHolder5 valueHolder5 = collectionState2.listState.get();
                if (valueHolder5 != null) {
                    List list = (List) valueHolder5.value;
                    if (list != null) {
                        z = list.isEmpty();
                    }
                }
            }
            // The fetch starts at cursor 0 on refresh, otherwise at the state's cursor; results
            // are observed on the main thread, pass through ContentResponseHandler first, then
            // SuccessConsumer (variant 3) or CallbackDispatcher7 (variant 33), and the
            // subscription is registered with disposeOnClear.
            CollectionOperator operator = (CollectionOperator) ((OperatorHolder) ((VideoCollectionContentViewModel) collectionFlowLambda.target).repository.getValue()).getOperator();
            VideoCollectionContentViewModel videoCollectionContentViewModel2 = (VideoCollectionContentViewModel) collectionFlowLambda.target;
            ((VideoCollectionContentViewModel) collectionFlowLambda.target).disposeOnClear(operator.fetchPage(collectionFlowLambda.flag ? 0 : collectionState2.cursor).observeOn(SchedulerProvider.mainThread()).doOnSuccess(new ContentResponseHandler(videoCollectionContentViewModel2, z)).subscribe(new SuccessConsumer(videoCollectionContentViewModel2, collectionFlowLambda.flag, 3), new CallbackDispatcher7(videoCollectionContentViewModel2, 33)));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        // Returns a copy of the FavoriteState whose third component becomes the pair of captured
        // flag and the Aweme's aid; obj must be a FavoriteState.
        return FavoriteState.copy((FavoriteState) obj, null, null, new Pair<Boolean, String>(collectionFlowLambda.flag, ((Aweme) collectionFlowLambda.target).getAid()), 3);
    }

    public static final Object invoke$12(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        // Ignores obj; the Aweme and the flag are each wrapped in their own ValueHolder5 before
        // forming the new state.
        ValueHolder5 valueHolder5 = new ValueHolder5((Aweme) collectionFlowLambda.target);
        ValueHolder5 valueHolder52 = new ValueHolder5(collectionFlowLambda.flag);
        return new AwemeFlagState(valueHolder5, valueHolder52);
    }

    public static final Object invoke$2(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        CollectionState2 collectionState2 = (CollectionState2) obj;
        VideoCollectionContentViewModel videoCollectionContentViewModel = (VideoCollectionContentViewModel) collectionFlowLambda.target;
        String str = videoCollectionContentViewModel.collectionId;
        // Without a collectionId no request is made and the call just returns Unit.
        if (str != null) {
            if (!collectionFlowLambda.flag) {
                // A load-more on a list with no further pages stops here, so no request or state
                // change happens.
                if (!collectionState2.hasMore) {
                    return Unit.INSTANCE;
                }
                // On load-more the state is reset only when the list is empty or failed, so an
                // already loaded list is not replaced while the next page loads.
                if ((collectionState2.listState instanceof EmptyList2) || (collectionState2.listState instanceof ErrorResult)) {
                    videoCollectionContentViewModel.setState(AFwS196S0000000_26_I1.get$arr$(100));
                }
            } else {
                // A refresh always resets the state before requesting page 0.
                videoCollectionContentViewModel.setState(AFwS196S0000000_26_I1.get$arr$(100));
            }
            // Requests one page of the given collection; cursor choice and main-thread delivery
            // match the other fetch helpers, with SuccessConsumer variant 1 and
            // CallbackDispatcher7 variant 21.
            CollectionOperator operator = (CollectionOperator) ((OperatorHolder) ((VideoCollectionContentViewModel) collectionFlowLambda.target).repository.getValue()).getOperator();
            VideoCollectionContentViewModel videoCollectionContentViewModel2 = (VideoCollectionContentViewModel) collectionFlowLambda.target;
            ((VideoCollectionContentViewModel) collectionFlowLambda.target).disposeOnClear(operator.fetchCollectionPage(collectionFlowLambda.flag ? 0 : collectionState2.cursor, str).observeOn(SchedulerProvider.mainThread()).subscribe(new SuccessConsumer(videoCollectionContentViewModel2, collectionFlowLambda.flag, 1), new CallbackDispatcher7(videoCollectionContentViewModel2, 21)));
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        CollectionState2 collectionState2 = (CollectionState2) obj;
        // Logs the state's cursor next to the response's maxCursor under the Collections tag.
        ALog.lancetAlogD("Collections", StringBuilderUtils.release(StringBuilderUtils.acquire().append("get videos in collection: cursor = ").append(collectionState2.cursor).append(", maxCursor = ").append(((CollectionContentResponse) collectionFlowLambda.target).maxCursor)));
        // A response whose maxCursor is non-null, non-zero and equal to the current cursor is
        // treated as already applied and the state is returned unchanged; for example cursor 20
        // with maxCursor 20 skips, while maxCursor 0 or null always merges.
        if (!(((CollectionContentResponse) collectionFlowLambda.target).maxCursor != null && ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() == collectionState2.cursor && ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() != 0)) {
            List list;
            // A refresh merges onto an empty list; a load-more merges onto the current list value,
            // and a missing value or list also becomes empty.
            if (collectionFlowLambda.flag) {
                list = EmptyList.INSTANCE;
            } else {
                ValueHolder5 valueHolder5 = collectionState2.listState.get();
                list = valueHolder5 != null ? (List) valueHolder5.value : null;
            }
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // New items get type 1 once any loaded item has a non-zero type.
            int itemType = 0;
            for (Object item : list) {
                if (((CollectionItem4) item).itemType != 0) {
                    itemType = 1;
                    break;
                }
            }
            // A fresh ArrayList holds the old items followed by the new ones, so the list object
            // held by the previous state is not modified.
            ArrayList arrayList = new ArrayList();
            if (!list.isEmpty()) {
                arrayList.addAll(list);
            }
            List<Aweme> list2 = ((CollectionContentResponse) collectionFlowLambda.target).items;
            if (!(list2 == null || list2.isEmpty())) {
                List list3 = ((CollectionContentResponse) collectionFlowLambda.target).items;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    // Each Aweme in the response becomes a CollectionItem4 with the type chosen
                    // above and 4 as the second argument.
                    arrayList2.add(new CollectionItem4(itemType, 4, (Aweme) it.next()));
                }
                arrayList.addAll(arrayList2);
                // Only this reducer reports the newly received items to the comment event tracker,
                // under UpvoteTab.OTHERS.
                CommentEventTracker.instance.trackItems(((CollectionContentResponse) collectionFlowLambda.target).items, UpvoteTab.OTHERS, null);
            }
            // Worked case: old list [x], flag false, response items [a, b], maxCursor 40, hasMore
            // true gives list [x, a, b], cursor 40, hasMore true; a null maxCursor or hasMore
            // becomes 0 or false.
            return new CollectionState2(new SuccessResult(new ValueHolder5(arrayList)), ((CollectionContentResponse) collectionFlowLambda.target).maxCursor != null ? ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() : 0, ((CollectionContentResponse) collectionFlowLambda.target).hasMore != null ? ((CollectionContentResponse) collectionFlowLambda.target).hasMore.booleanValue() : false, new ValueHolder5(true), 33);
        }
        return collectionState2;
    }

    public static final Object invoke$4(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        // Attaches three parts in order: a fixed one first, then one of two alternatives chosen by
        // flag, and finally one through attachLast.
        Assembler assembler = (Assembler) obj;
        assembler.attach((FriendsV3TopAreaAssem) collectionFlowLambda.target, AFwS196S0000000_26_I1.get$arr$(218));
        if (collectionFlowLambda.flag) {
            assembler.attach((FriendsV3TopAreaAssem) collectionFlowLambda.target, AFwS196S0000000_26_I1.get$arr$(219));
        } else {
            assembler.attach((FriendsV3TopAreaAssem) collectionFlowLambda.target, AFwS196S0000000_26_I1.get$arr$(220));
        }
        assembler.attachLast((FriendsV3TopAreaAssem) collectionFlowLambda.target, AFwS196S0000000_26_I1.get$arr$(221));
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        ArrayHolder arrayHolder = (ArrayHolder) obj;
        // Configures avatar loading: thumbnails on at LARGE_MEDIUM_THUMB, placeholder off, and an
        // inner border whose first argument is the captured flag.
        arrayHolder.thumbnailEnabled = true;
        arrayHolder.thumbnailSize = ThumbnailSize.LARGE_MEDIUM_THUMB;
        // The float size from the avatar style is truncated by the int cast, so 40.7 becomes 40.
        arrayHolder.sizeDp = (int) ((StoryThoughtAvatarSocialFragment) collectionFlowLambda.target).getAvatarViewModel().avatarStyle.getAvatarSizeDp();
        arrayHolder.placeholderEnabled = false;
        arrayHolder.borderConfig = new BorderConfig(collectionFlowLambda.flag, BorderStyle2.INNER_BORDER, null, null, null, 60);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        CollectionState2 collectionState2 = (CollectionState2) obj;
        // Same merge as the collection reducer but logged as allfavorites, with every new item
        // typed 0 and no event tracking.
        ALog.lancetAlogD("Collections", StringBuilderUtils.release(StringBuilderUtils.acquire().append("get videos in allfavorites: cursor = ").append(collectionState2.cursor).append(", maxCursor = ").append(((CollectionContentResponse) collectionFlowLambda.target).maxCursor)));
        if (!(((CollectionContentResponse) collectionFlowLambda.target).maxCursor != null && ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() == collectionState2.cursor && ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() != 0)) {
            List list;
            if (collectionFlowLambda.flag) {
                list = EmptyList.INSTANCE;
            } else {
                ValueHolder5 valueHolder5 = collectionState2.listState.get();
                list = valueHolder5 != null ? (List) valueHolder5.value : null;
            }
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            ArrayList arrayList = new ArrayList();
            // The null check cannot fail after the previous fallback; merging behaves as in the
            // other reducers.
            if (list != null && !list.isEmpty()) {
                arrayList.addAll(list);
            }
            List<Aweme> list2 = ((CollectionContentResponse) collectionFlowLambda.target).items;
            if (!(list2 == null || list2.isEmpty())) {
                List list3 = ((CollectionContentResponse) collectionFlowLambda.target).items;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    arrayList2.add(new CollectionItem4(0, 4, (Aweme) it.next()));
                }
                arrayList.addAll(arrayList2);
            }
            // The new state has the same list, cursor and hasMore rules as the collection reducer,
            // but passes null and 49 for its last two arguments instead of a holder and 33.
            return new CollectionState2(new SuccessResult(new ValueHolder5(arrayList)), ((CollectionContentResponse) collectionFlowLambda.target).maxCursor != null ? ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() : 0, ((CollectionContentResponse) collectionFlowLambda.target).hasMore != null ? ((CollectionContentResponse) collectionFlowLambda.target).hasMore.booleanValue() : false, null, 49);
        }
        return collectionState2;
    }

    public static final Object invoke$7(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        ((VideoCollectionListViewModel) collectionFlowLambda.target).setState(new AwS24S0010000_26_I1(collectionFlowLambda.flag, 6));
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        CollectionState2 collectionState2 = (CollectionState2) obj;
        // Same gating as the collection fetch: load-more needs hasMore, and the state is reset
        // only for an empty or failed list, while a refresh always resets.
        if (!collectionFlowLambda.flag) {
            if (!collectionState2.hasMore) {
                return Unit.INSTANCE;
            }
            if ((collectionState2.listState instanceof EmptyList2) || (collectionState2.listState instanceof ErrorResult)) {
                ((VideoCollectionContentViewModel) collectionFlowLambda.target).setState(AFwS196S0000000_26_I1.get$arr$(448));
            }
        } else {
            ((VideoCollectionContentViewModel) collectionFlowLambda.target).setState(AFwS196S0000000_26_I1.get$arr$(448));
        }
        // Fetches from the all-pages source with no collectionId needed, using SuccessConsumer
        // variant 2 and CallbackDispatcher7 variant 32.
        CollectionOperator operator = (CollectionOperator) ((OperatorHolder) ((VideoCollectionContentViewModel) collectionFlowLambda.target).repository.getValue()).getOperator();
        VideoCollectionContentViewModel videoCollectionContentViewModel = (VideoCollectionContentViewModel) collectionFlowLambda.target;
        ((VideoCollectionContentViewModel) collectionFlowLambda.target).disposeOnClear(operator.fetchAllPage(collectionFlowLambda.flag ? 0 : collectionState2.cursor).observeOn(SchedulerProvider.mainThread()).subscribe(new SuccessConsumer(videoCollectionContentViewModel, collectionFlowLambda.flag, 2), new CallbackDispatcher7(videoCollectionContentViewModel, 32)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$9(AwS100S0110000_26_I1 collectionFlowLambda, Object obj) {
        CollectionState2 collectionState2 = (CollectionState2) obj;
        // Logged as candidate; merging follows the same skip rule and list handling as the other
        // reducers.
        ALog.lancetAlogD("Collections", StringBuilderUtils.release(StringBuilderUtils.acquire().append("get videos in candidate: cursor = ").append(collectionState2.cursor).append(", maxCursor = ").append(((CollectionContentResponse) collectionFlowLambda.target).maxCursor)));
        if (!(((CollectionContentResponse) collectionFlowLambda.target).maxCursor != null && ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() == collectionState2.cursor && ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() != 0)) {
            List list;
            if (collectionFlowLambda.flag) {
                list = EmptyList.INSTANCE;
            } else {
                ValueHolder5 valueHolder5 = collectionState2.listState.get();
                list = valueHolder5 != null ? (List) valueHolder5.value : null;
            }
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            ArrayList arrayList = new ArrayList();
            if (list != null && !list.isEmpty()) {
                arrayList.addAll(list);
            }
            List<Aweme> list2 = ((CollectionContentResponse) collectionFlowLambda.target).items;
            if (!(list2 == null || list2.isEmpty())) {
                List list3 = ((CollectionContentResponse) collectionFlowLambda.target).items;
                ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    // Every new candidate item is typed 1, whatever the types of the items already
                    // loaded.
                    arrayList2.add(new CollectionItem4(1, 4, (Aweme) it.next()));
                }
                arrayList.addAll(arrayList2);
            }
            // Builds the result state the same way as the allfavorites reducer, with null and 49
            // as the last two arguments.
            return new CollectionState2(new SuccessResult(new ValueHolder5(arrayList)), ((CollectionContentResponse) collectionFlowLambda.target).maxCursor != null ? ((CollectionContentResponse) collectionFlowLambda.target).maxCursor.longValue() : 0, ((CollectionContentResponse) collectionFlowLambda.target).hasMore != null ? ((CollectionContentResponse) collectionFlowLambda.target).hasMore.booleanValue() : false, null, 49);
        }
        return collectionState2;
    }
}
