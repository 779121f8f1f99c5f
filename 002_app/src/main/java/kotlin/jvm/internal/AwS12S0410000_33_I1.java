/*
 * Implements one single-argument function whose invoke runs one of five bodies chosen by lambdaId,
 * reading values that a constructor stored in the shared slots first to fourth and flag. Each
 * constructor fills the slots with a different set of types, and each case casts them back to that
 * set, so the id passed in must match the constructor whose layout the case expects, or invoke
 * throws ClassCastException. Case 0 builds a time and location selection result. Case 1 updates a
 * photo-choosing view model and may open a preview fragment. Cases 2, 3 and 4 fill a Message, set
 * up TakoInteractGuideData, and add one item per search feed to a Collector.
 */
package kotlin.jvm.internal;

import app.ui.FragmentTransaction;
import app.ui.ViewUtils;
import app.ui.HostActivity;
import app.ui.MapUtils;
import app.ui.LambdaBase;
import app.ui.CollectionUtils;
import app.ui.ObjectRef;
import app.ui.ListUtils3;
import app.ui.AbilityHost;
import app.ui.FragmentUtils2;
import app.ui.AbilityLocator;
import app.ui.CardContext;
import app.ui.CardConfigType;
import app.ui.SearchScene;
import app.ui.SearchCardFactory;
import app.ui.ActivityHolder3;
import app.ui.CardConfig2;
import app.ui.FeedActionHandler;
import app.ui.FragmentManagerFinder;
import app.ui.Collector;
import app.ui.LinkActionType;
import app.ui.ContentPayload;
import app.ui.BotInfoChecker;
import app.ui.CreativeUtils;
import app.ui.SkillMode;
import app.ui.MediaState4;
import app.ui.PreviewFeedHandler;
import app.ui.LocationSelectionResult;
import app.ui.DateLocationState;
import app.ui.PublishDateFormatter;

import comparators.SwitchComparator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.ogc.declaration.page.LocationInfo;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageSender;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoClientExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment;
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskBehaviorParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskContentParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskInteractParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskSessionPayload;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskSkillParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public class AwS12S0410000_33_I1 extends LambdaBase implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs
    public final int lambdaId;
    /**
     * Captured boolean whose meaning depends on the case: it picks the location text in case 0,
     * enables reordering of the preview list in case 1, gates the mix-feed update in case 2, gates
     * template info in case 3, and is forwarded into per-feed items in case 4.
     */
    public boolean flag;
    public Object third;
    public Object fourth;
    /**
     * The slots are typed Object so one class can hold every constructor's captures; the runtime
     * type depends on which constructor ran.
     */
    public Object first;
    public Object second;

    /**
     * Layout for case 2: first is the ObjectRef holding the message uuid, second the enter params,
     * third an optional payload, and fourth a list that is used only when the payload is null.
     */
    public AwS12S0410000_33_I1(ObjectRef objectRef, TakoEnterParams takoEnterParams, ContentPayload contentPayload, boolean z, List list, int lambdaId) {
        super(1);
        this.lambdaId = lambdaId;
        this.first = objectRef;
        this.second = takoEnterParams;
        this.third = contentPayload;
        this.flag = z;
        this.fourth = list;
    }

    /**
     * Layout for case 1: first is the media model that was tapped, second the view model receiving
     * state updates, and third and fourth the optional fragment and activity used to find a
     * FragmentManager.
     */
    public AwS12S0410000_33_I1(TikTokMediaModel tikTokMediaModel, TakoPhotoChooseViewModel takoPhotoChooseViewModel, boolean z, Fragment fragment, HostActivity hostActivity, int lambdaId) {
        super(1);
        this.lambdaId = lambdaId;
        this.first = tikTokMediaModel;
        this.second = takoPhotoChooseViewModel;
        this.flag = z;
        this.third = fragment;
        this.fourth = hostActivity;
    }

    /**
     * Layout for case 3: the behavior params in the fourth slot are only tested for null, never
     * read.
     */
    public AwS12S0410000_33_I1(TakoTaskSessionPayload takoTaskSessionPayload, TakoTaskContentParams takoTaskContentParams, TakoTaskInteractParams takoTaskInteractParams, TakoTaskBehaviorParams takoTaskBehaviorParams, boolean z, int lambdaId) {
        super(1);
        this.lambdaId = lambdaId;
        this.first = takoTaskSessionPayload;
        this.second = takoTaskContentParams;
        this.third = takoTaskInteractParams;
        this.fourth = takoTaskBehaviorParams;
        this.flag = z;
    }

    /**
     * Layout for case 0: first is a nullable timestamp, flag says a location is set, third holds
     * that location, and fourth is a Boolean passed through to the result unchanged.
     */
    public AwS12S0410000_33_I1(Long l, HostActivity hostActivity, boolean z, LocationInfo locationInfo, Boolean bool, int lambdaId) {
        super(1);
        this.lambdaId = lambdaId;
        this.first = l;
        this.second = hostActivity;
        this.flag = z;
        this.third = locationInfo;
        this.fourth = bool;
    }

    /**
     * Layout for case 4: the preview handler in the second slot may be null, in which case every
     * feed falls through to the collector branches.
     */
    public AwS12S0410000_33_I1(List list, PreviewFeedHandler previewFeedHandler, FeedActionHandler feedActionHandler, boolean z, CardContext cardContext, int lambdaId) {
        super(1);
        this.lambdaId = lambdaId;
        this.first = list;
        this.second = previewFeedHandler;
        this.third = feedActionHandler;
        this.flag = z;
        this.fourth = cardContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object messageLevel) {
        // An id outside 0 to 4 returns null instead of a result or Unit.
        switch (lambdaId) {
            case 0:
                Long l = (Long) this.first;
                // Both texts default to empty, so every missing value below (no activity, no
                // string, no location name) yields "" rather than null.
                String stringValue = "";
                String time = "";
                if (l != null) {
                    long longValue = l;
                    PublishDateFormatter.INSTANCE.getClass();
                    // With a timestamp, the text is the formatted time; without one, it falls back
                    // to a string resource read from the host activity, if there is one.
                    time = PublishDateFormatter.formatTime(longValue);
                } else {
                    HostActivity hostActivity = (HostActivity) this.second;
                    if (hostActivity != null) {
                        String string2 = hostActivity.getString(2131839804);
                        if (string2 != null) {
                            time = string2;
                        }
                    }
                }
                // The action follows whether a time exists: a non-null timestamp gives CLEAR and a
                // null one gives LINK. The label row is built the same way, driven by flag.
                LinkActionType linkActionType = (Long) this.first != null ? LinkActionType.CLEAR : LinkActionType.LINK;
                DateLocationState dateLocationState = new DateLocationState(time, linkActionType);
                if (this.flag) {
                    LocationInfo locationInfo = (LocationInfo) this.third;
                    String str3;
                    // If flag is true but the location or its name is null, the text stays ""
                    // while the action below is still CLEAR.
                    if (locationInfo != null && (str3 = locationInfo.name) != null) {
                        stringValue = str3;
                    }
                } else {
                    HostActivity hostActivity2 = (HostActivity) this.second;
                    String string;
                    if (hostActivity2 != null && (string = hostActivity2.getString(2131839806)) != null) {
                        stringValue = string;
                    }
                }
                LinkActionType linkActionType2 = this.flag ? LinkActionType.CLEAR : LinkActionType.LINK;
                DateLocationState dateLocationState2 = new DateLocationState(stringValue, linkActionType2);
                Boolean bool = (Boolean) this.fourth;
                // The argument is otherwise unused here; this call makes a null argument throw
                // NullPointerException.
                messageLevel.getClass();
                return new LocationSelectionResult(dateLocationState, dateLocationState2, bool);
            case 1:
                // The branch depends on whether the current selection already holds media: with
                // none, the preview is opened; otherwise only the position of the tapped item is
                // updated.
                MediaState4 message = (MediaState4) messageLevel;
                MediaModel media = message.selection.getMedia();
                if (media == null) {
                    List list = message.mediaSource.items;
                    // The capacity is derived from the source list size and raised to at least 16.
                    // The map is keyed by id, so if two items share an id, the later one replaces
                    // the earlier value.
                    int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (Object obj : list) {
                        linkedHashMap.put(((MediaModel) obj).id, obj);
                    }
                    // By default the preview shows every source item; the selected media are
                    // copied separately for the optional reordering below.
                    ArrayList mediaList = new ArrayList();
                    mediaList.addAll(message.selectedMedia);
                    ArrayList<MediaModel> arrayList = new ArrayList<MediaModel>(message.mediaSource.items);
                    if (this.flag && !mediaList.isEmpty()) {
                        // Selected media are sorted, then each one is swapped for the source item
                        // with the same id if one exists. For example, a selected entry with id
                        // "x" becomes the source list's "x" object, while an entry with no source
                        // match is kept as it is.
                        List sortedList = ListUtils3.sortedWith(new SwitchComparator(21), mediaList);
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedList, 10));
                        Iterator it = sortedList.iterator();
                        while (it.hasNext()) {
                            MediaModel mediaModel = (MediaModel) it.next();
                            Object resolved = mediaModel;
                            Object obj2 = linkedHashMap.get(mediaModel.id);
                            if (obj2 != null) {
                                resolved = obj2;
                            }
                            arrayList2.add(resolved);
                        }
                        arrayList = new ArrayList<MediaModel>(arrayList2);
                    }
                    ((TakoPhotoChooseViewModel) this.second).setState(new AwS31S0010000_33_I1(this.flag, 6));
                    // The tapped model is resolved to the source list's copy by id, falling back
                    // to the captured object itself.
                    TikTokMediaModel selectedMediaModel = (TikTokMediaModel) linkedHashMap.get(((MediaModel) ((TikTokMediaModel) this.first)).id);
                    if (selectedMediaModel == null) {
                        selectedMediaModel = (TikTokMediaModel) this.first;
                    }
                    MediaModel resolveIndex = (TikTokMediaModel) this.first;
                    ArrayList<MediaModel> arrayList3 = arrayList;
                    // This is a linear search for the tapped id in the preview list; a miss leaves
                    // -1, which becomes position 0. With ids [a, b, c], tapping b gives 1 and
                    // tapping d gives 0.
                    int indexOf = -1;
                    int i = 0;
                    for (MediaModel mediaModel3 : arrayList3) {
                        if (Intrinsics.areEqual(mediaModel3.id, resolveIndex.id)) {
                            indexOf = i;
                            break;
                        }
                        i++;
                    }
                    Integer num = indexOf;
                    int intValue = (num >= 0 ? 1 : 0) != 0 ? num.intValue() : 0;
                    // An empty preview list gets the resolved model added, so the list handed to
                    // the fragment is never empty and position 0 is valid.
                    if (arrayList3.isEmpty()) {
                        arrayList3.add(selectedMediaModel);
                    }
                    ((TakoPhotoChooseViewModel) this.second).setState(new AwS100S0201000_33_I1(selectedMediaModel, intValue, arrayList3, 4));
                    // The screen type stays null when there is no fragment, no ability host or no
                    // ability, and it is assigned even then, replacing any earlier value.
                    TakoPhotoChooseViewModel takoPhotoChooseViewModel = (TakoPhotoChooseViewModel) this.second;
                    Fragment fragment = (Fragment) this.third;
                    String str = null;
                    if (fragment != null) {
                        AbilityHost abilityHost = FragmentUtils2.findAbilityHost(fragment, null);
                        ITakoScreenTypeAbility iTakoScreenTypeAbility;
                        if (abilityHost != null && (iTakoScreenTypeAbility = AbilityLocator.getAbility(abilityHost, ITakoScreenTypeAbility.class, null)) != null) {
                            str = iTakoScreenTypeAbility.getScreenType();
                        }
                    }
                    takoPhotoChooseViewModel.screenType = str;
                    // The preview is shown only when a FragmentManager is found; the view-model
                    // updates above are applied either way.
                    FragmentManager fragmentManager = FragmentManagerFinder.findFragmentManager((Fragment) this.third, (HostActivity) this.fourth);
                    if (fragmentManager != null) {
                        PreviewPhotoFragment.Companion.getClass();
                        // Any exception while building or committing the fragment is swallowed, so
                        // a failure shows no preview but keeps the state already set.
                        try {
                            PreviewPhotoFragment takoFanPreviewFragment = new PreviewPhotoFragment();
                            Bundle bundle = new Bundle();
                            ViewUtils.putList(bundle, "media_model_list", arrayList3);
                            bundle.putInt("initial_position", intValue);
                            bundle.putBoolean("with_animation", true);
                            takoFanPreviewFragment.setArguments(bundle);
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(R.id.sqi, takoFanPreviewFragment);
                            // The back-stack entry lets back navigation remove the preview.
                            transaction.addToBackStack("PreviewPhotoFragment");
                            transaction.commit();
                        } catch (Exception unused) {
                        }
                    }
                } else {
                    // Nothing happens when the selected media is the tapped one. Otherwise the
                    // tapped id is looked up in both the source items (i3) and the displayed media
                    // (i4), each giving -1 when absent.
                    if (!Intrinsics.areEqual(media.id, ((TikTokMediaModel) this.first).id)) {
                        List<TikTokMediaModel> list2 = message.mediaSource.items;
                        MediaModel mediaModel5 = (TikTokMediaModel) this.first;
                        Iterator<TikTokMediaModel> it3 = list2.iterator();
                        int i3 = 0;
                        while (true) {
                            if (!it3.hasNext()) {
                                i3 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(it3.next().id, mediaModel5.id)) {
                                break;
                            }
                            i3++;
                        }
                        List<TikTokMediaModel> list3 = message.displayedMedia;
                        MediaModel mediaModel6 = (TikTokMediaModel) this.first;
                        Iterator<TikTokMediaModel> it4 = list3.iterator();
                        int i4 = 0;
                        while (true) {
                            if (!it4.hasNext()) {
                                i4 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(it4.next().id, mediaModel6.id)) {
                                break;
                            }
                            i4++;
                        }
                        // getOrNull yields null for -1, so state is set only when the tapped item
                        // is among the displayed media; i3 can still be -1 at that point.
                        TikTokMediaModel mediaModel7 = (TikTokMediaModel) ListUtils3.getOrNull(i4, message.displayedMedia);
                        if (mediaModel7 != null) {
                            ((TakoPhotoChooseViewModel) this.second).setState(new AwS35S0102000_33_I1(i3, mediaModel7, i4, 1));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Fills the message passed in, in place: fixed sender values, message type and
                // status, the uuid held by the ObjectRef, and the current time. A null search
                // message id becomes "".
                Message message2 = (Message) messageLevel;
                message2.sender = new MessageSender(1, 0L, 0L, true, "");
                message2.msgType = 3;
                message2.uuid = (String) ((ObjectRef) this.first).element;
                String searchMessageId = ((TakoEnterParams) this.second).getSearchMessageId();
                message2.msgId = searchMessageId == null ? "" : searchMessageId;
                message2.createTime = System.currentTimeMillis();
                message2.status = 1;
                // With bot info, both the bot id and the sub-session id are copied. Without it,
                // only entry through the brand-card method sets the bot id, and the sub-session id
                // stays untouched.
                if (BotInfoChecker.hasBotInfo((TakoEnterParams) this.second)) {
                    message2.botId = ((TakoEnterParams) this.second).botInfo.botId;
                    message2.subSessionId = ((TakoEnterParams) this.second).getSubProcessId();
                } else if (Intrinsics.areEqual(((TakoEnterParams) this.second).enterMethod, "click_tako_brand_card")) {
                    message2.botId = ((TakoEnterParams) this.second).botInfo.botId;
                }
                ContentPayload payload = (ContentPayload) this.third;
                // With a payload, the extra and content are copied from it. When flag is set, the
                // mix feed's client ext is replaced through copyWith with true, unless it already
                // reports that flag. If there is no mix feed, nothing changes.
                if (payload != null) {
                    message2.setExtra(payload.extra);
                    message2.msgContent = ((ContentPayload) this.third).content;
                    if (this.flag) {
                        TakoMixFeed mixFeed = message2.getMixFeed();
                        TakoClientExt takoClientExt;
                        if (mixFeed == null || (takoClientExt = mixFeed.clientExt) == null || !takoClientExt.isTop1FirstScreenQuery) {
                            TakoMixFeed mixFeed2 = message2.getMixFeed();
                            if (mixFeed2 != null) {
                                mixFeed2.clientExt = TakoClientExt.copyWith(mixFeed2.clientExt, null, true, 15);
                            }
                        }
                    }
                } else {
                    // Without a payload, the content is built instead from the enter params, the
                    // captured list and flag.
                    message2.buildContent(new AwS73S0210000_33_I1((TakoEnterParams) this.second, (List) this.fourth, this.flag, 2));
                }
                return Unit.INSTANCE;
            case 3:
                TakoInteractGuideData guideData = (TakoInteractGuideData) messageLevel;
                TakoTaskSessionPayload sessionPayload = (TakoTaskSessionPayload) this.first;
                TakoTaskSkillParams skill = sessionPayload.skill;
                SkillMode mode;
                // The skill label comes from the session's skill params; without one it is TASK
                // for a task creative and null otherwise.
                if (skill == null || (mode = skill.skillLabel) == null) {
                    mode = SkillMode.TASK;
                    if (!CreativeUtils.isTaskCreative(sessionPayload.creative)) {
                        mode = null;
                    }
                }
                guideData.setInputSkillLabel(mode);
                guideData.setRequestShowKeyboard(((TakoTaskContentParams) this.second).requestShowKeyboard);
                // Only whether behavior params exist is passed on, as a boolean.
                CreativeUtils.applyInteractParams(guideData, (TakoTaskInteractParams) this.third, (TakoTaskBehaviorParams) this.fourth != null);
                if (this.flag) {
                    guideData.setTemplateInfo(CreativeUtils.getTemplateInfo(((TakoTaskSessionPayload) this.first).creative));
                }
                return Unit.INSTANCE;
            case 4:
                // Each feed adds at most one item to the collector, and feed order is kept.
                Collector collector = (Collector) messageLevel;
                List<SearchMixFeed> list4 = (List) this.first;
                PreviewFeedHandler previewFeedHandler = (PreviewFeedHandler) this.second;
                FeedActionHandler feedActionHandler = (FeedActionHandler) this.third;
                boolean z2 = this.flag;
                CardContext cardContext = (CardContext) this.fourth;
                for (SearchMixFeed searchMixFeed : list4) {
                    // The card protocol is looked up for the general-search scene; a missing
                    // protocol leaves the config null, which selects a branch below.
                    ISearchCardProtocol<CardConfigType> protocol = SearchCardFactory.getCardProtocol(searchMixFeed, SearchScene.GENERAL_SEARCH, ActivityHolder3.getCurrent(), true);
                    CardConfig2 cardConfig = protocol != null ? protocol.getConfig() : null;
                    // The checks run in priority order: the preview handler first, then a non-null
                    // aweme pool list, then a missing card config. A feed with both a pool list
                    // and a config therefore takes the pool-list branch.
                    if (previewFeedHandler != null && previewFeedHandler.canHandle(searchMixFeed)) {
                        previewFeedHandler.handle(collector, searchMixFeed);
                    } else {
                        if (searchMixFeed.awemePoolAwemeList != null) {
                            collector.add(new AwS561S0100000_27_I1(searchMixFeed, 385));
                        } else if (cardConfig == null) {
                            collector.add(new AwS31S0310000_33_I1(searchMixFeed, feedActionHandler, z2, cardContext, 5));
                        } else {
                            collector.add(new AwS224S0300000_33_I1(cardConfig, searchMixFeed, feedActionHandler, 33));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
