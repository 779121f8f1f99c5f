/*
 * Packs many small one-argument callbacks into one Function1 class. Each instance stores an
 * integer tag and up to three captured objects, and invoke routes its argument to the static
 * handler that the tag selects. The handlers build dialog options, rewrite chat-page state, fill
 * request or model objects, bind views, and start navigation or coroutines. Each handler reads the
 * three shared slots with the casts its own case expects. Several handlers create further
 * instances of this class with other tags, so a builder hands its own captures on to the action
 * that runs later. Every handler returns Unit, except tags 14 to 16, which return a changed copy
 * of the ChatPageState they receive.
 */
package kotlin.jvm.internal;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.ActionBarItem;
import app.ui.ActionBarItemList;
import app.ui.ActionBarItemModel;
import app.ui.ActionBarView2;
import app.ui.ActionConfig3;
import app.ui.ActionIdEncoder;
import app.ui.ActionLogger2;
import app.ui.ActivityKeyboardOwner;
import app.ui.AdCardHolder;
import app.ui.AdImageCallback;
import app.ui.AiImageUtils;
import app.ui.AssemBuilder;
import app.ui.AssemStateHolder;
import app.ui.AuthorResolver;
import app.ui.AwemeCardHolder;
import app.ui.AwemeMetaUtils2;
import app.ui.Bindable;
import app.ui.BubbleView;
import app.ui.CacheHolder5;
import app.ui.CardConfig2;
import app.ui.CardController;
import app.ui.CardItem5;
import app.ui.CardListener4;
import app.ui.CardNavigator;
import app.ui.CardResult2;
import app.ui.ChannelSource3;
import app.ui.ChatItem2;
import app.ui.ChatOptions;
import app.ui.ChatPageConfig;
import app.ui.ChatPageState;
import app.ui.CollectionUtils;
import app.ui.Collector;
import app.ui.ConfigHolder24;
import app.ui.ContentLayoutState;
import app.ui.ContextUtils;
import app.ui.ConvertResult;
import app.ui.CoroutineLauncher;
import app.ui.CountryList;
import app.ui.DefaultPassExtFactory;
import app.ui.DeviceCheckKt;
import app.ui.DialogBuilder4;
import app.ui.Dispatchers2;
import app.ui.DownloadState3;
import app.ui.EditAction;
import app.ui.EditLogger4;
import app.ui.EmptyList;
import app.ui.EntryRequester;
import app.ui.ErrorMessageItem2;
import app.ui.EventReporter39;
import app.ui.FeedActionHandler;
import app.ui.FeedRequest2;
import app.ui.FeedVisionSource;
import app.ui.HostActivity;
import app.ui.ImageBinder2;
import app.ui.ImageEditParams;
import app.ui.ImageLoader;
import app.ui.ImageRequest2;
import app.ui.ImageUrlList;
import app.ui.KClassResolver;
import app.ui.LambdaBase;
import app.ui.ListItem2;
import app.ui.ListState2;
import app.ui.ListUtils;
import app.ui.ListUtils3;
import app.ui.LocateUtils;
import app.ui.LongRef;
import app.ui.MapUtils;
import app.ui.MapUtils2;
import app.ui.MediaSource4;
import app.ui.MediaState4;
import app.ui.MessageExtractor2;
import app.ui.MessageUtils2;
import app.ui.ObjectRef;
import app.ui.PageType9;
import app.ui.PermissionState6;
import app.ui.PhotoSearchHost;
import app.ui.PopupBuilder;
import app.ui.PowerListView;
import app.ui.Registry;
import app.ui.ReportOptions;
import app.ui.SafActivity;
import app.ui.SafCheck;
import app.ui.SafFragment;
import app.ui.SearchIdResolver;
import app.ui.SelectMenuParams;
import app.ui.SelectedTextGetter;
import app.ui.SendType;
import app.ui.SessionBuilder;
import app.ui.SessionCompanion;
import app.ui.SessionRequestCoroutine;
import app.ui.ShareCoroutine;
import app.ui.ShareOptions;
import app.ui.ShareParams4;
import app.ui.SkillMode;
import app.ui.TakoCardLoader;
import app.ui.TakoInteractionOptFlag;
import app.ui.TakoServerMessage;
import app.ui.TextMotionPresenter;
import app.ui.ToastHelper11;
import app.ui.Triple;
import app.ui.TuxIconParams;
import app.ui.ValueHolder5;
import app.ui.VideoSource2;
import app.ui.ViewUtils;
import app.ui.VisibilityAnimator;
import app.ui.VisibilityState2;

import Y.AComparatorS14S0000000_14_I1;
import Y.ARunnableS129S0100000_33_I1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem;
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.CommerceAgentActionBarAssem;
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.permission.EcPermissionVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.BottomBanner;
import com.ss.android.ugc.aweme.feed.model.NativeAuthorInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.SearchDetailKeyframeAnchorAssem;
import com.ss.android.ugc.aweme.search.df.api.top1.ITop1TextSelectAbility;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceLinkItemBridge;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceVideoItemBridge;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3Assem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3EntranceAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3PanelAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.tako.arch.protocol.ITakoCardProtocol;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility;
import com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1.Top1TakoAnswerAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.carry.bot.TakoBotSeeConversationAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.send.imagetext.TakoSendImageTextAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.send.text.TakoSendTextAssem;
import com.ss.android.ugc.aweme.tako.botpage.cards.sharetotako.ShareVideoToTakoAssem;
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.config.PlaceholderInfoModel;
import com.ss.android.ugc.aweme.tako.botpage.components.disclaimer.ui.TakoDisclaimerWithTosFragment;
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility;
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.MessageAbilityImpl;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyle;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBlockInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCertInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoClientExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoFollowInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNimbleConfig;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPassExt;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPrivateInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoRelationInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem;
import com.ss.android.ugc.aweme.tako.model.Link;
import com.ss.android.ugc.aweme.tako.model.SearchBingItem;
import com.ss.android.ugc.aweme.tako.model.SearchVideoItem;
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams;
import com.ss.android.ugc.aweme.tako.model.TakoImageItem;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.PreviewMediaState;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoPhotoChooseViewModel;
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TikTokMediaModel;
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM;
import com.ss.android.ugc.aweme.tako.router.model.TakoAutoSendData;
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskCommonParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskContentParams;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskEntryRequest;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskRoute;
import com.ss.android.ugc.aweme.tako.router.task.TakoTaskSessionPayload;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem$layoutManager$1;
import com.ss.android.ugc.aweme.vision.IPhotoSearchService;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams;
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import unnamed.MessageBundle;

/**
 * The constructor used must put values of the types that the chosen tag's handler casts to into
 * the slots; otherwise invoke fails with a ClassCastException when that handler reads a slot.
 * LambdaBase gets arity 1, matching the single invoke argument.
 */
public class SwitchLambda8 extends LambdaBase implements Function1 {
    /**
     * Selects the handler in invoke and is final, so an instance keeps one behavior for its whole
     * life. Values 0 to 38 have handlers; any other value makes invoke do nothing and return null.
     */
    public final int tag;
    /**
     * The three slots hold the constructor arguments typed as Object. Their meaning changes per
     * tag and each handler casts them back. The handlers shown only read the slots and never
     * reassign them.
     */
    public Object captured0;
    public Object captured1;
    public Object captured2;
    /**
     * Each constructor only stores the tag and its three arguments and checks neither types nor
     * nulls, so a mismatch only shows up once invoke runs. In most constructors the slot order
     * follows the parameter order.
     */
    public SwitchLambda8(HostActivity host, View view, ActionBarItemList list, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = host;
        this.captured1 = view;
        this.captured2 = list;
    }
    /**
     * configureEditAction creates this form with tag 37, so the edit action's click runs
     * reportImageLongPress on the same host, image and message.
     */
    public SwitchLambda8(AbilityHost ability, BaseImage image, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = ability;
        this.captured1 = image;
        this.captured2 = message;
    }
    public SwitchLambda8(AbilityHost ability, Message message, Top1TakoAnswerAssem assem, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = ability;
        this.captured1 = message;
        this.captured2 = assem;
    }
    public SwitchLambda8(LongRef ref, TextMotionPresenter presenter, Effect effect, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = ref;
        this.captured1 = presenter;
        this.captured2 = effect;
    }
    public SwitchLambda8(CardConfig2 config, SearchMixFeed feed, FeedActionHandler handler, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = config;
        this.captured1 = feed;
        this.captured2 = handler;
    }
    public SwitchLambda8(CardController controller, ObjectRef ref, PowerListView listView, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = controller;
        this.captured1 = ref;
        this.captured2 = listView;
    }
    public SwitchLambda8(AwemeCardHolder holder, Aweme aweme, CountryList list, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = holder;
        this.captured1 = aweme;
        this.captured2 = list;
    }
    public SwitchLambda8(ImageBinder2 binder, HashMap map, View view, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = binder;
        this.captured1 = map;
        this.captured2 = view;
    }
    public SwitchLambda8(AdCardHolder holder, ViewGroup group, AwemeRawAd ad, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = holder;
        this.captured1 = group;
        this.captured2 = ad;
    }
    /**
     * navigateByType builds this form with tag 34, so navigateCardAction later reads the activity,
     * the clicked action model and the item list from these slots.
     */
    public SwitchLambda8(Activity activity, ActionBarItemModel model, ActionBarItemList list, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = activity;
        this.captured1 = model;
        this.captured2 = list;
    }
    /**
     * Here the slot order differs from the parameter order: the two functions go to slots 0 and 1
     * and the view to slot 2. That is the layout deliverCardResult (tag 12) reads: success
     * callback, optional error callback, optional toast view.
     */
    public SwitchLambda8(View view, Function1 function, Function1 function1, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = function;
        this.captured1 = function1;
        this.captured2 = view;
    }
    public SwitchLambda8(CommerceAgentActionBarAssem assem, CommerceAgentActionBarItem item, ActionBarView2 view, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = item;
        this.captured2 = view;
    }
    public SwitchLambda8(EcPermissionVM vm, PermissionState6 left, PermissionState6 right, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = vm;
        this.captured1 = left;
        this.captured2 = right;
    }
    /**
     * The list goes to slot 0, the Aweme to slot 1 and the assem to slot 2, which is the order
     * updateFallbackPopup (tag 4) reads them in.
     */
    public SwitchLambda8(Aweme aweme, SearchDetailKeyframeAnchorAssem assem, List list, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = list;
        this.captured1 = aweme;
        this.captured2 = assem;
    }
    /**
     * bindKeyframeAssems creates two instances of this form from its own captures, one with tag 6
     * and one with tag 7.
     */
    public SwitchLambda8(SearchKeyframeOptDir3Assem assem, FrameLayout layout, FrameLayout layout1, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = layout;
        this.captured2 = layout1;
    }
    public SwitchLambda8(TakoBotSeeConversationAssem assem, Context context, TakoBotInfo info, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = context;
        this.captured2 = info;
    }
    public SwitchLambda8(TakoSendImageTextAssem assem, HostActivity host, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = host;
        this.captured2 = message;
    }
    /**
     * buildImageTextMenuDialog creates this form with tag 20 as the action of its first dialog
     * option.
     */
    public SwitchLambda8(TakoSendImageTextAssem assem, Activity activity, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = activity;
        this.captured2 = message;
    }
    public SwitchLambda8(TakoSendTextAssem assem, HostActivity host, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = host;
        this.captured2 = message;
    }
    /**
     * buildTextMenuDialog creates this form with tag 23 as the action of its first dialog option.
     */
    public SwitchLambda8(TakoSendTextAssem assem, Activity activity, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = activity;
        this.captured2 = message;
    }
    public SwitchLambda8(ShareVideoToTakoAssem assem, HostActivity host, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = host;
        this.captured2 = message;
    }
    /**
     * buildShareMenuDialog creates this form with tag 27 as the action of its first dialog option.
     */
    public SwitchLambda8(ShareVideoToTakoAssem assem, Activity activity, Message message, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = assem;
        this.captured1 = activity;
        this.captured2 = message;
    }
    public SwitchLambda8(TakoDisclaimerWithTosFragment fragment, PlaceholderInfoModel model, Map map, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = fragment;
        this.captured1 = model;
        this.captured2 = map;
    }
    /**
     * buildMessageMenu passes its captures to this form with tag 10, so picking that option calls
     * handleMessageAction with the same impl, message and list.
     */
    public SwitchLambda8(MessageAbilityImpl impl, Message message, List list, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = impl;
        this.captured1 = message;
        this.captured2 = list;
    }
    public SwitchLambda8(TakoEnterParams params, Message message, ChatPageConfig config, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = params;
        this.captured1 = message;
        this.captured2 = config;
    }
    public SwitchLambda8(TikTokMediaModel model, MediaSource4 source, TakoPhotoChooseViewModel model1, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = model;
        this.captured1 = source;
        this.captured2 = model1;
    }
    public SwitchLambda8(TakoShareVM vm, ShareParams4 params, ShareOptions options, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = vm;
        this.captured1 = params;
        this.captured2 = options;
    }
    public SwitchLambda8(TakoTaskRoute.Gallery gallery, HostActivity host, TakoTaskCommonParams params, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = gallery;
        this.captured1 = host;
        this.captured2 = params;
    }
    public SwitchLambda8(TakoContentAssem$layoutManager$1 layoutManager, HostActivity host, ContentLayoutState state, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = layoutManager;
        this.captured1 = host;
        this.captured2 = state;
    }
    public SwitchLambda8(List list, SendType sendType, Map map, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = list;
        this.captured1 = sendType;
        this.captured2 = map;
    }
    public SwitchLambda8(List list, Fragment fragment, Context context, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = list;
        this.captured1 = fragment;
        this.captured2 = context;
    }
    public SwitchLambda8(List list, MessageViewModel model, MessageBundle bundle, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = list;
        this.captured1 = model;
        this.captured2 = bundle;
    }
    public SwitchLambda8(List list, Message message, MessageViewModel model, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = list;
        this.captured1 = message;
        this.captured2 = model;
    }
    public SwitchLambda8(Function0 function, Function0 function1, Function0 function2, int tag) {
        super(1);
        this.tag = tag;
        this.captured0 = function;
        this.captured1 = function1;
        this.captured2 = function2;
    }
    /**
     * Dispatches to a static handler and passes this instance so the handler can read the slots.
     * The argument's type depends on the tag: tag 13 expects a Number and tag 1 a DialogBuilder4.
     * A wrong type fails inside the handler with a ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (tag) {
            case 0:
                return updateCardAndNotify(this, arg);
            case 1:
                return buildMenuDialog(this, arg);
            case 2:
                return buildImageTextMenu(this, arg);
            case 3:
                return buildPermissionJson(this, arg);
            case 4:
                return updateFallbackPopup(this, arg);
            case 5:
                return bindKeyframeAssems(this, arg);
            case 6:
                return configureExpandAssem(this, arg);
            case 7:
                return configureCollapseAssem(this, arg);
            case 8:
                return bindCardAweme(this, arg);
            case 9:
                return buildMessageMenu(this, arg);
            case 10:
                return handleMessageAction(this, arg);
            case 11:
                return updateMediaSelection(this, arg);
            case 12:
                return deliverCardResult(this, arg);
            case 13:
                return throttleEffectProgress(this, arg);
            case 14:
                return collapseExpandMessages(this, arg);
            case 15:
                return regenerateMessages(this, arg);
            case 16:
                return selectResponseMessages(this, arg);
            case 17:
                return showTop1SelectMenu(this, arg);
            case 18:
                return loadAdAppIcon(this, arg);
            case 19:
                return startGallerySession(this, arg);
            case 20:
                return launchImageTextBot(this, arg);
            case 21:
                return buildImageTextMenuDialog(this, arg);
            case 22:
                return fillAutoSendData(this, arg);
            case 23:
                return sendTextMessage(this, arg);
            case 24:
                return buildTextMenuDialog(this, arg);
            case 25:
                return fillMixFeedFromEnter(this, arg);
            case 26:
                return scrollToRecyclerPosition(this, arg);
            case 27:
                return shareVideoToTako(this, arg);
            case 28:
                return buildShareMenuDialog(this, arg);
            case 29:
                return startPhotoSearch(this, arg);
            case 30:
                return bindSeeConversationAvatar(this, arg);
            case 31:
                return startShareCoroutine(this, arg);
            case 32:
                return openDisclaimerLink(this, arg);
            case 33:
                return bindFeedRequest(this, arg);
            case 34:
                return navigateCardAction(this, arg);
            case 35:
                return navigateByType(this, arg);
            case 36:
                return collectCardConfigs(this, arg);
            case 37:
                return reportImageLongPress(this, arg);
            case 38:
                return configureEditAction(this, arg);
        }
        // Reached only for tags outside 0 to 38; such callers get null instead of Unit.
        return null;
    }
    /**
     * Rebuilds the first card of the captured list with the picture URL taken from the conversion
     * result, then posts a runnable and notifies the controller. The list state is changed only
     * when the controller's listView and that view's state are both non-null. The post and
     * notifyChanged run in every case.
     */
    public static final Object updateCardAndNotify(SwitchLambda8 self, Object result) {
        ConvertResult convertResult = (ConvertResult) result;
        CardController controller = (CardController) self.captured0;
        PowerListView listView = controller.listView;
        if (listView != null) {
            ListState2<ListItem2> state = listView.getState();
            if (state != null) {
                // The card is read through the ObjectRef in slot 1 at call time, so the replaced
                // card is whatever that reference holds now, not what it held when this instance
                // was built.
                CardItem5 cardItem = (CardItem5) ListProtector.get((List) ((ObjectRef) self.captured1).element, 0);
                String picUrl;
                ConvertStyleItem item;
                // A null result, or a result without a style item, gives a null picture URL, so
                // the rebuilt card then carries null in place of the old URL.
                if (convertResult != null && (item = convertResult.styleItem) != null) {
                    picUrl = item.picUrl;
                } else {
                    picUrl = null;
                }
                Integer titleRes = cardItem.titleRes;
                String title = cardItem.title;
                Integer subtitleRes = cardItem.subtitleRes;
                String subtitle = cardItem.subtitle;
                Function0<Unit> onClick = cardItem.onClick;
                int type = cardItem.type;
                String tag = cardItem.tag;
                Integer badgeRes = cardItem.badgeRes;
                String description = cardItem.description;
                // All other fields are copied from the old card unchanged, including the click
                // action and type. A new object replaces index 0 instead of the old card being
                // changed.
                CardItem5 newItem =
                        new CardItem5(
                                titleRes, title, subtitleRes, subtitle, onClick, type,
                                tag, badgeRes, picUrl, description);
                state.replaceItem(0, newItem);
            }
        }
        // The runnable gets the controller and its own tag 3. It is handed to HandlerHook.viewPost
        // on the list view in slot 2 before notifyChanged runs, whether or not the first card was
        // replaced.
        HandlerHook.viewPost((PowerListView) self.captured2, new ARunnableS129S0100000_33_I1((CardController) self.captured0, 3));
        CardController changed = (CardController) self.captured0;
        changed.notifyChanged();
        return Unit.INSTANCE;
    }
    /**
     * Fills the received dialog builder with two entries: a normal option backed by the first two
     * captured functions and a destructive option backed only by the third. The option texts are
     * fixed resource ids.
     */
    public static final Object buildMenuDialog(SwitchLambda8 self, Object result) {
        DialogBuilder4 builder = (DialogBuilder4) result;
        {
            Function0<Unit> shareLink = ((Function0) self.captured0);
            Function0<Unit> reanswer = ((Function0) self.captured1);
            int optionTextResId = 2131850839;
            // Slots 0 and 1 are both handed to one AwS398S0200000_33_I1 instance with tag 7, which
            // becomes the action of the first option.
            AwS398S0200000_33_I1 lambda = new AwS398S0200000_33_I1(shareLink, reanswer, 7);
            builder.addOption(optionTextResId, lambda);
        }
        {
            Function0<Unit> delete = ((Function0) self.captured2);
            int optionTextResId = 2131850838;
            // Slot 2 alone backs the destructive option, through a LambdaDispatcher12 with tag 33.
            LambdaDispatcher12 lambda = new LambdaDispatcher12(delete, 33);
            builder.addDestructiveOption(optionTextResId, lambda);
        }
        return Unit.INSTANCE;
    }
    /**
     * Action behind the option built by buildMessageMenu. It passes the captured message and list
     * to MessageAbilityImpl.handleAction and ignores the invoke argument.
     */
    public static final Object handleMessageAction(SwitchLambda8 self, Object result) {
        MessageAbilityImpl impl = (MessageAbilityImpl) self.captured0;
        Message message = (Message) self.captured1;
        MessageAbilityImpl.handleAction(impl, message, (List) self.captured2);
        return Unit.INSTANCE;
    }
    /**
     * Adds the captured media model to the picker state when it is not already selected. It then
     * recomputes the displayed list, the ordered selection and the preview, and pushes them to the
     * view model in one setState call. The source in slot 1 decides whether the item is also
     * inserted into the displayed list (CAMERA) or recorded as the gallery item (GALLERY_ITEM). If
     * mediaList already contains the model, nothing happens.
     */
    public static final Object updateMediaSelection(SwitchLambda8 self, Object result) {
        MediaState4 state = (MediaState4) result;
        if (!state.mediaList.contains((TikTokMediaModel) self.captured0)) {
            TikTokMediaModel model = (TikTokMediaModel) self.captured0;
            // The new selection index is one-based and counts the items already selected: with two
            // items selected, the copy gets index 3.
            int index = state.mediaList.size() + 1;
            TikTokMediaModel selected = TikTokMediaModel.copyWithIndex(model, index, 7);
            List<TikTokMediaModel> list = state.holder.value;
            // Replace the entry with the same id by the newly indexed copy
            ArrayList collection = new ArrayList<>();
            for (Object element : list) {
                if (Intrinsics.areEqual(((MediaModel) element).id, ((MediaModel) selected).id)) {
                    collection.add(selected);
                    continue;
                }
                collection.add(element);
            }
            // list2 is a fresh ArrayList, so inserting into it below leaves state.holder.value
            // untouched.
            List snapshot = ListUtils3.toList(collection);
            ArrayList list2 = new ArrayList<>(snapshot);
            // Finds the position of the most recently selected item in the displayed list. With
            // nothing selected, lastId is null, and the search then only matches an item whose id
            // is null; otherwise it ends with -1.
            MediaModel last = ListUtils3.lastOrNull(state.mediaList);
            String lastId = last != null ? last.id : null;
            Iterator iter_1 = list2.iterator();
            int selectedIndex = 0;
            while (true) {
                if (!iter_1.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (Intrinsics.areEqual(((MediaModel) iter_1.next()).id, lastId)) {
                    break;
                }
                selectedIndex++;
            }
            // For camera captures, the new copy is inserted right after the last selected item.
            // Example: last selected at index 2 puts it at index 3. When that item is not found,
            // selectedIndex is -1 and the copy goes to position 0.
            if (((MediaSource4) self.captured1) == MediaSource4.CAMERA) {
                ListProtector.add(list2, selectedIndex + 1, selected);
            }
            // Only the GALLERY_ITEM source records the captured model in a ValueHolder5; any other
            // source passes null for it to the state update.
            ValueHolder5 galleryItem = ((MediaSource4) self.captured1) == MediaSource4.GALLERY_ITEM
                    ? new ValueHolder5<>((TikTokMediaModel) self.captured0) : null;
            TakoPhotoChooseViewModel viewModel = ((TakoPhotoChooseViewModel) self.captured2);
            // Runs at most once per view model, because limitShown is set before the prebuilt
            // state update is applied. It also needs allowMulti and a non-empty displayed list.
            if (viewModel.allowMulti && !viewModel.limitShown && !state.holder.value.isEmpty()) {
                TakoPhotoChooseViewModel viewModel2 = (TakoPhotoChooseViewModel) self.captured2;
                viewModel2.limitShown = true;
                viewModel2.setState(AdCardFunctionBlock.getArray(299));
            }
            List localMediaList = state.mediaList;
            // The full selection is the previous mediaList followed by the new copy, so it always
            // ends with the item just added.
            ArrayList collection_1 = new ArrayList<>(localMediaList);
            collection_1.add(selected);
            List ordered;
            // In single-select mode no ordered selection is kept and an empty list is passed on.
            if (state.multiSelect) {
                int mapCapacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list2, 10));
                // The helper's capacity is raised to at least 16 for small displayed lists.
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                // The map keys displayed items by id. If two items share an id, the later one wins
                // because put overwrites the earlier entry.
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(mapCapacity);
                for (Object element_1 : list2) {
                    linkedHashMap.put(((MediaModel) element_1).id, element_1);
                }
                // Sort the selection and map each entry back to its current list instance
                List sortedList = ListUtils3.sortedWith(new AComparatorS14S0000000_14_I1(22), collection_1);
                ArrayList collection_2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sortedList, 10));
                for (MediaModel element_2 : (List<MediaModel>) sortedList) {
                    Object mapped = linkedHashMap.get(element_2.id);
                    // A selected item with no counterpart in the displayed list is kept as it is,
                    // so the ordered list holds exactly one entry per selected item.
                    collection_2.add(mapped != null ? mapped : element_2);
                }
                ordered = collection_2;
            } else {
                ordered = EmptyList.INSTANCE;
            }
            PreviewMediaState preview;
            // The preview is only rebuilt when some media was being previewed. Otherwise the
            // result is an empty preview at position -1.
            if (state.preview.getMedia() != null) {
                // In multi-select mode, the preview moves to the new copy at its position in the
                // ordered list. If the copy is not found, the index stays -1, getOrNull yields
                // null, and the copy itself is shown with position -1.
                if (state.multiSelect) {
                    int selectedIndex_1 = -1;
                    int selectedIndex_2 = 0;
                    for (MediaModel element_3 : (List<MediaModel>) ordered) {
                        if (Intrinsics.areEqual(element_3.id, ((MediaModel) selected).id)) {
                            selectedIndex_1 = selectedIndex_2;
                            break;
                        }
                        selectedIndex_2++;
                    }
                    TikTokMediaModel selectedMedia = (TikTokMediaModel) ListUtils3.getOrNull(selectedIndex_1, ordered);
                    if (selectedMedia == null) {
                        selectedMedia = selected;
                    }
                    preview = new PreviewMediaState(selectedMedia, selectedIndex_1);
                } else {
                    // In single-select mode the new copy is shown but the previous preview
                    // position is kept.
                    preview = new PreviewMediaState(selected, state.preview.getPosition());
                }
            } else {
                preview = new PreviewMediaState(null, -1);
            }
            // All computed parts go into one state-update lambda with tag 1, so the view model
            // receives the new lists, preview and gallery item together.
            AwS26S0600000_33_I1 stateUpdate =
                    new AwS26S0600000_33_I1(
                            list2, state, ordered, preview,
                            collection_1, galleryItem, 1);
            ((TakoPhotoChooseViewModel) self.captured2).setState(stateUpdate);
        }
        return Unit.INSTANCE;
    }
    /**
     * Looks only at the first CardResult2 in the received list; a null first element makes the
     * call a no-op. A result counts as failed when its code is non-zero or it has no item, so code
     * 0 with a null item still fails.
     */
    public static final Object deliverCardResult(SwitchLambda8 self, Object result) {
        CardResult2 cardResult = (CardResult2) ListUtils3.firstOrNull((List) result);
        if (cardResult != null) {
            if (cardResult.code != 0 || cardResult.item == null) {
                // On failure, the error callback in slot 1 and the toast view in slot 2 are each
                // skipped when null. The success callback is not called.
                Function1 errorCallback = ((Function1) self.captured1);
                if (errorCallback != null) {
                    errorCallback.invoke(cardResult);
                }
                View toastView = (View) self.captured2;
                if (toastView != null) {
                    ToastHelper11.showToast(toastView, cardResult.getMessage(), null, null, false, 28);
                }
            } else {
                // On success the callback in slot 0 is invoked without a null check, so this path
                // needs it to be set.
                Function1 callback = ((Function1) self.captured0);
                callback.invoke(cardResult);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Forwards download progress for the captured effect to the presenter, skipping updates that
     * come within 100 ms of the last forwarded one. The LongRef in slot 0 holds the time of that
     * last update.
     */
    public static final Object throttleEffectProgress(SwitchLambda8 self, Object result) {
        int progress = ((Number) result).intValue();
        long now = System.currentTimeMillis();
        // Progress 100 always passes. Example: with the last update at 1000 ms, progress 40 at
        // 1080 ms is dropped (80 is not above 100), while at 1101 ms it is forwarded. The stored
        // time moves only after a forwarded update, so the window is measured from the last update
        // that reached the presenter.
        if (progress != 100 && now - ((LongRef) self.captured0).element <= 100L) {
            return Unit.INSTANCE;
        }
        ((TextMotionPresenter) self.captured1).updateEffectDownloadState((Effect) self.captured2, DownloadState3.DOWNLOADING, progress);
        ((LongRef) self.captured0).element = now;
        return Unit.INSTANCE;
    }
    /**
     * Builds the next chat-page state when a message is collapsed or expanded. The item whose uuid
     * equals the captured target's is replaced by a new TakoServerMessage wrapping the target, and
     * all other items are kept. The view model locates the scroll target in the new list before
     * the state copy is returned.
     */
    public static final Object collapseExpandMessages(SwitchLambda8 self, Object result) {
        ChatPageState state = (ChatPageState) result;
        List messages = (List) self.captured0;
        Message target = (Message) self.captured1;
        ArrayList converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(messages, 10));
        for (ChatItem2 chatMsg : (List<ChatItem2>) messages) {
            ChatItem2 updated = chatMsg;
            // Items with no extractable message get a null uuid. Intrinsics.areEqual treats two
            // nulls as equal, so such items match only when the target's uuid is also null.
            Message message = MessageExtractor2.extract(chatMsg);
            String uuid = null;
            if (message != null) {
                uuid = message.uuid;
            }
            if (Intrinsics.areEqual(uuid, target.uuid)) {
                // The wrapper is built from the target in slot 1, so the list takes the target's
                // current fields instead of the old item's.
                updated = new TakoServerMessage(null, target, null, 26);
            }
            converted.add(updated);
        }
        ValueHolder5 state_messages = new ValueHolder5<>(converted);
        // The target's uuid is the only message-specific value passed in these options.
        ChatOptions chatOptions = new ChatOptions(null, false, false, false, null, null, null, ((Message) self.captured1).uuid, null, null, null, false, null, 8063);
        ((MessageViewModel) self.captured2).locateScrollTarget(converted, LoadType7.MESSAGE_COLLAPSE_EXPAND, chatOptions);
        // The returned copy carries the new message list and, among its changed fields, a
        // ValueHolder5 holding true.
        ValueHolder5 expandConfirmDialog = new ValueHolder5<>(Boolean.TRUE);
        ChatPageState copy = ChatPageState.copy(state, state_messages, false, true, null, null, false, false, null, null,
                false, 0L, false, null, null, null, null, null, false, expandConfirmDialog, false, null, 0L,
                null, null, null, null, null, null, null, -2097158);
        return copy;
    }
    /**
     * Prepares the chat state for regenerating in two passes. First it drops every item whose
     * message has a mix feed of card type -8002. Then it replaces the item matching the target's
     * uuid with a changed copy of the target. Items with no extractable message survive the first
     * pass, since the filter only skips items it can inspect.
     */
    public static final Object regenerateMessages(SwitchLambda8 self, Object result) {
        ChatPageState state = (ChatPageState) result;
        List messages = (List) self.captured0;
        ArrayList collection = new ArrayList<>();
        for (Object element : messages) {
            ChatItem2 chatMsg = (ChatItem2) element;
            Message msg = MessageExtractor2.extract(chatMsg);
            if (msg != null) {
                TakoMixFeed mixFeed = msg.getMixFeed();
                if (mixFeed != null && mixFeed.cardType == -8002) {
                    continue;
                }
            }
            collection.add(element);
        }
        Message target = (Message) self.captured1;
        ArrayList collection3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(collection, 10));
        int index = 0;
        for (Object item : collection) {
            // The running index is only checked for overflow and has no other use, so the loop
            // acts as a plain map over the filtered list.
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
            }
            ChatItem2 chatMsg = (ChatItem2) item;
            Message message = MessageExtractor2.extract(chatMsg);
            String uuid = null;
            if (message != null) {
                uuid = message.uuid;
            }
            if (Intrinsics.areEqual(uuid, target.uuid)) {
                int statusProgress = -1;
                // The copy of the target passes -1 as a status value and true among its flags. It
                // is wrapped in a new TakoServerMessage, so the list holds a new object for that
                // message.
                message = Message.copyWith(target, null, 0, false, 0, false, null, true, statusProgress, 3670015);
                chatMsg = new TakoServerMessage(null, message, null, 26);
            }
            collection3.add(chatMsg);
            index = nextIndex;
        }
        ValueHolder5 state_messages = new ValueHolder5<>(collection3);
        // Here the target's uuid goes to a different position of the options than in
        // collapseExpandMessages, and LoadType7.REGENERATE is passed as the load type.
        ChatOptions chatOptions = new ChatOptions(null, false, false, false, null, null, null, null, null, null,
                ((Message) self.captured1).uuid, false, null, 7167);
        ((MessageViewModel) self.captured2).locateScrollTarget(collection3, LoadType7.REGENERATE, chatOptions);
        // Where collapseExpandMessages passes the ValueHolder5 of true, this copy passes null.
        ChatPageState copy = ChatPageState.copy(state, state_messages, false, true, null, null,
                false, false, null, null, false, 0L, false, null, null, null,
                null, null, false, null, false, null, 0L, null, null, null,
                null, null, null, null, -6);
        return copy;
    }
    /**
     * Handles picking a response. Every item whose message has a card type -8002 mix feed is
     * rewritten through Message.copyWith with a changed flag and wrapped anew; other items are
     * kept. It then finds the last such item in the original captured list, not the rewritten one,
     * and passes its uuid with the bundle's messages to locateScrollTarget before returning the
     * new state.
     */
    public static final Object selectResponseMessages(SwitchLambda8 self, Object result) {
        ChatPageState state = (ChatPageState) result;
        List messages = (List) self.captured0;
        ArrayList converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(messages, 10));
        for (ChatItem2 chatMsg : (List<ChatItem2>) messages) {
            ChatItem2 updated = chatMsg;
            Message message = MessageExtractor2.extract(chatMsg);
            if (message != null) {
                TakoMixFeed mixFeed = message.getMixFeed();
                if (mixFeed != null && mixFeed.cardType == -8002) {
                    Message message_2 = Message.copyWith(message, null, 0, true, 0, false, null, false, -536870913, 4194303);
                    updated = new TakoServerMessage(null, message_2, null, 26);
                }
            }
            converted.add(updated);
        }
        ValueHolder5 state_messages = new ValueHolder5<>(converted);
        MessageViewModel viewModel = (MessageViewModel) self.captured1;
        List messages_2 = (List) self.captured0;
        MessageBundle messageBundle = (MessageBundle) self.captured2;
        LoadType7 loadType = LoadType7.SELECT_RESPONSE;
        // Last multi-answer card, searched from the end
        ListIterator iter = messages_2.listIterator(messages_2.size());
        Object chatMsg;
        while (true) {
            if (!iter.hasPrevious()) {
                chatMsg = null;
                break;
            }
            chatMsg = iter.previous();
            Message message = MessageExtractor2.extract((ChatItem2) chatMsg);
            if (message == null) {
                continue;
            }
            TakoMixFeed mixFeed_2 = message.getMixFeed();
            if (mixFeed_2 != null && mixFeed_2.cardType == -8002) {
                break;
            }
        }
        // When no item has that card type, chatMsg ends as null and lastAnswerId stays null.
        ChatItem2 lastAnswer = (ChatItem2) chatMsg;
        String lastAnswerId = null;
        if (lastAnswer != null) {
            Message lastAnswerMessage = MessageExtractor2.extract(lastAnswer);
            if (lastAnswerMessage != null) {
                lastAnswerId = lastAnswerMessage.uuid;
            }
        }
        List<Message> messages_4 = messageBundle.messages;
        // The bundle's messages and the last matching uuid are the values these options take from
        // the captures.
        ChatOptions chatOptions = new ChatOptions(null, false, false, false, messages_4, null, null, null,
                null, null, lastAnswerId, false, null, 7151);
        viewModel.locateScrollTarget(converted, loadType, chatOptions);
        ValueHolder5 expandConfirmDialog = new ValueHolder5<>(Boolean.TRUE);
        // This copy passes false where the other two state handlers pass true as the third
        // argument, while still setting the ValueHolder5 of true.
        ChatPageState copy = ChatPageState.copy(state, state_messages, false, false, null, null, false, false, null, null, false, 0L,
                false, null, null, null, null, null, false, expandConfirmDialog, false,
                null, 0L, null, null, null, null, null, null, null, -2097158);
        return copy;
    }
    /**
     * Does its work only when the host offers an ITop1TextSelectAbility that has select-menu
     * params. It logs the start, then checks whether the last tap on the answer bubble fell inside
     * the menu's anchor view and reports the tap through ActionLogger2.
     */
    public static final Object showTop1SelectMenu(SwitchLambda8 self, Object result) {
        ITop1TextSelectAbility ability = AbilityLocator.locate((AbilityHost) self.captured0, ITop1TextSelectAbility.class, null);
        if (ability != null) {
            Message message = (Message) self.captured1;
            AbilityHost host = (AbilityHost) self.captured0;
            TakoAnswerBaseAssem answerAssem = (Top1TakoAnswerAssem) self.captured2;
            SelectMenuParams selectMenuParams = ability.getSelectMenuParams();
            if (selectMenuParams != null) {
                ActionLogger2.logSelectStart(selectMenuParams, message);
                // Here and in later handlers, getClass() on a value acts as a null check: it
                // throws NullPointerException when the value is null and has no other effect.
                answerAssem.getClass();
                View anchor = selectMenuParams.getAnchorView();
                int[] anchorLoc = new int[2];
                anchor.getLocationInWindow(anchorLoc);
                // Anchor bounds in window coordinates. Example: an anchor at (100, 200) with size
                // 50x40 gives left 100, top 200, right 150, bottom 240.
                Rect anchorRect =
                        new Rect(
                                anchorLoc[0], anchorLoc[1],
                                anchor.getWidth() + anchorLoc[0], anchorLoc[1] +
                                anchor.getHeight());
                int[] bubbleLoc = new int[2];
                AssemStateHolder ckt = answerAssem.getBubbleView();
                if (ckt != null) {
                    ((BubbleView) ckt).getLocationInWindow(bubbleLoc);
                }
                AssemStateHolder ckt_2 = answerAssem.getBubbleView();
                // The tap point is the bubble's recorded click offset plus the bubble's window
                // position. With no bubble view both parts are 0, giving the point (0, 0).
                float clickX = (ckt_2 != null ? ckt_2.getClickX() : 0.0F) + bubbleLoc[0];
                AssemStateHolder ckt_4 = answerAssem.getBubbleView();
                // With the rectangle above, a tap at (120, 210) is inside, so false is passed as
                // the outside flag. A tap at (150, 210) is outside, because Rect.contains includes
                // the left and top edges but excludes the right and bottom.
                float clickY = (ckt_4 != null ? ckt_4.getClickY() : 0.0F) + bubbleLoc[1];
                // Tap outside the anchor view
                ActionLogger2.handleSelectTap(
                        selectMenuParams, message, host,
                        !anchorRect.contains((int) clickX, (int) clickY), null,
                        new SelectedTextGetter(ability), 16);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Loads an image into the received SmartImageView. It uses the app icon from the ad's bottom
     * banner when that URL is non-empty, otherwise the avatar URL list of the holder's Aweme
     * author. If neither source yields a URL, the view is left unchanged.
     */
    public static final Object loadAdAppIcon(SwitchLambda8 self, Object result) {
        SmartImageView target = (SmartImageView) result;
        AdCardHolder holder = (AdCardHolder) self.captured0;
        Context context = ((ViewGroup) self.captured1).getContext();
        String appIconUrl = null;
        NativeAuthorInfo nativeAuthorInfo = ((AwemeRawAd) self.captured2).getNativeAuthorInfo();
        if (nativeAuthorInfo != null) {
            BottomBanner bottomBanner = nativeAuthorInfo.bottomBanner;
            appIconUrl = bottomBanner != null ? bottomBanner.appIcon : null;
        }
        holder.getClass();
        // A null URL and an empty string both fall through to the author avatar path.
        if (appIconUrl != null && appIconUrl.length() != 0) {
            ImageRequest2 request = ImageLoader.fromUrl(appIconUrl);
            request.setContext(context);
            request.into(target);
            // Only the icon request gets an AdImageCallback with the holder, context and view; the
            // avatar request goes to ViewUtils.bindRequest instead.
            AdImageCallback callback = new AdImageCallback(holder, context, target);
            request.setCallback(callback);
        } else {
            User author = null;
            Aweme aweme = holder.aweme;
            if (aweme != null) {
                author = aweme.getAuthor();
            }
            // A holder without an Aweme passes a null author; whether AuthorResolver still returns
            // a list decides if anything is loaded.
            ImageUrlList urlList = AuthorResolver.resolve(author);
            if (urlList != null) {
                ImageRequest2 request = ImageLoader.fromUrlList(urlList);
                request.setContext(context);
                request.into(target);
                ViewUtils.bindRequest(request);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Turns the picked image paths into a chat session. When the gallery route has a session
     * request provider, the work goes to a SessionRequestCoroutine launched from the activity.
     * Otherwise a new session payload is built here and requested directly through EntryRequester.
     */
    public static final Object startGallerySession(SwitchLambda8 self, Object result) {
        List selectedPaths = (List) result;
        Function2 sessionRequestProvider = ((TakoTaskRoute.Gallery) self.captured0).getSessionRequestProvider();
        if (sessionRequestProvider != null) {
            // The coroutine runs in the lifecycle scope of the activity in slot 1, so it is bound
            // to that activity's lifecycle.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((HostActivity) self.captured1);
            SessionRequestCoroutine request = new SessionRequestCoroutine((HostActivity) self.captured1, sessionRequestProvider, selectedPaths, null);
            CoroutineLauncher.launch(scope, null, null, request, 3);
        } else {
            SessionBuilder sessionBuilder = SessionBuilder.INSTANCE;
            HostActivity host = (HostActivity) self.captured1;
            TakoTaskCommonParams params = (TakoTaskCommonParams) self.captured2;
            TakoTaskSessionPayload session = ((TakoTaskRoute.Gallery) self.captured0).getSession();
            sessionBuilder.getClass();
            // A session with no input image list starts from an empty one.
            List inputImageUrls = session.content.inputImageUrls;
            if (inputImageUrls == null) {
                inputImageUrls = EmptyList.INSTANCE;
            }
            int collectionSize = CollectionUtils.collectionSizeOrDefault(selectedPaths, 10);
            ArrayList arrayList = new ArrayList<>(collectionSize);
            // Each path becomes its own one-element list, appended after the existing entries.
            // Example: existing [[u1]] and paths [p1, p2] give [[u1], [p1], [p2]].
            for (Object imagePath : selectedPaths) {
                arrayList.add(Collections.singletonList(imagePath));
            }
            List mergedImageUrls = ListUtils3.plus(inputImageUrls, arrayList);
            TakoTaskContentParams content = session.content;
            // Only the image URL list changes; query, flow, send type, interaction type and
            // keyboard request are copied. The session copy likewise swaps in just the new
            // content.
            TakoTaskContentParams newContent = content.copy(
                    content.query, mergedImageUrls, content.flow, content.sendType,
                    content.interactionType, content.requestShowKeyboard);
            TakoTaskSessionPayload newSession = session.copy(
                    session.container, newContent, session.skill, session.creative, session.carriedUp,
                    session.behavior, session.interact, session.returnTemplateItemJson,
                    session.inspirationTabType, session.trackerSendType, session.msgSendType,
                    session.multiLanguageInterfereKey);
            EntryRequester m = EntryRequester.INSTANCE;
            SessionCompanion companion = TakoTaskRoute.Session.Companion;
            String str_1 = params.chatFragmentId;
            companion.getClass();
            // The new session route is tied to the chat fragment id from the common params, then
            // wrapped with those params into the entry request.
            TakoTaskRoute.Session session2 = SessionCompanion.createSession(str_1, newSession);
            TakoTaskEntryRequest entryRequest = new TakoTaskEntryRequest(params, session2);
            m.getClass();
            EntryRequester.request(host, entryRequest);
        }
        return Unit.INSTANCE;
    }
    /**
     * Removes the captured commerce action bar item, passing the received string, then hides the
     * action bar view. The visibility is set to View.GONE (8) before VisibilityAnimator gets the
     * old and new values.
     */
    public static Object buildImageTextMenu(SwitchLambda8 self, Object result) {
        String title = (String) result;
        ((CommerceAgentActionBarAssem) self.captured0).removeActionBarItem((CommerceAgentActionBarItem) self.captured1, title);
        View targetView = (ActionBarView2) self.captured2;
        int currentVisibility = targetView.getVisibility();
        targetView.setVisibility(8);
        VisibilityAnimator.animateVisibility(currentVisibility, 8, targetView);
        return Unit.INSTANCE;
    }
    /**
     * Action of the first option added by buildImageTextMenuDialog; ignores the invoke argument.
     */
    public static final Object launchImageTextBot(SwitchLambda8 self, Object result) {
        ((TakoSendImageTextAssem) self.captured0).launchBotPage((Activity) self.captured1, (Message) self.captured2);
        return Unit.INSTANCE;
    }
    /**
     * Adds a normal option and a destructive option. The normal option is a new instance with tag
     * 20 that runs launchImageTextBot on the same assem, activity and message. The destructive
     * option is a prebuilt handler from AdCardFunctionBlock.getArray.
     */
    public static final Object buildImageTextMenuDialog(SwitchLambda8 self, Object result) {
        DialogBuilder4 builder = (DialogBuilder4) result;
        {
            SwitchLambda8 launch = new SwitchLambda8((TakoSendImageTextAssem) self.captured0, (Activity) self.captured1, (Message) self.captured2, 20);
            int optionTextResId = online.lihon.tiktok.R.string.te5;
            builder.addOption(optionTextResId, launch);
        }
        builder.addDestructiveOption(online.lihon.tiktok.R.string.f_t, AdCardFunctionBlock.getArray(568));
        return Unit.INSTANCE;
    }
    /**
     * Copies the three slots onto the auto-send data: slot 0 as the image path list, slot 1 as the
     * send type, slot 2 as the mob params.
     */
    public static final Object fillAutoSendData(SwitchLambda8 self, Object result) {
        TakoAutoSendData autoSendData = (TakoAutoSendData) result;
        autoSendData.setImagePathList((List) self.captured0);
        autoSendData.setSendType((SendType) self.captured1);
        autoSendData.setMobParams((Map) self.captured2);
        return Unit.INSTANCE;
    }
    /**
     * Action created by buildTextMenuDialog with tag 23. It calls sendMessage with the captured
     * activity and message.
     */
    public static final Object sendTextMessage(SwitchLambda8 self, Object result) {
        ((TakoSendTextAssem) self.captured0).sendMessage((Activity) self.captured1, (Message) self.captured2);
        return Unit.INSTANCE;
    }
    /**
     * Same layout as buildImageTextMenuDialog. The normal option is a tag-23 instance calling
     * sendTextMessage, and the destructive handler comes from AdCardFunctionBlock.getArray.
     */
    public static final Object buildTextMenuDialog(SwitchLambda8 self, Object result) {
        DialogBuilder4 builder = (DialogBuilder4) result;
        {
            SwitchLambda8 resend = new SwitchLambda8((TakoSendTextAssem) self.captured0, (Activity) self.captured1, (Message) self.captured2, 23);
            int optionTextResId = online.lihon.tiktok.R.string.te5;
            builder.addOption(optionTextResId, resend);
        }
        builder.addDestructiveOption(online.lihon.tiktok.R.string.f_t, AdCardFunctionBlock.getArray(572));
        return Unit.INSTANCE;
    }
    /**
     * Fills the received TakoMixFeed from the enter params in slot 0: text, videos, links, images,
     * reference sources, nimble config, pass-through ext and card type. Missing inputs become
     * empty strings or EmptyList, so the four list fields always end up non-null.
     */
    public static final Object fillMixFeedFromEnter(SwitchLambda8 self, Object result) {
        TakoMixFeed mixFeed = (TakoMixFeed) result;
        String carriedSendAnswerContent = ((TakoEnterParams) self.captured0).getCarriedSendAnswerContent();
        String str_9 = "";
        // A null carried answer text becomes the empty string.
        mixFeed.text = carriedSendAnswerContent == null ? "" : carriedSendAnswerContent;
        List<SearchVideoItem> carriedSendAnswerVideo = ((TakoEnterParams) self.captured0).getCarriedSendAnswerVideo();
        List videoList;
        if (carriedSendAnswerVideo != null) {
            ArrayList destination = new ArrayList<>(
                    CollectionUtils.collectionSizeOrDefault(carriedSendAnswerVideo, 10));
            videoList = destination;
            // Each carried video becomes a TakoVideoItem keeping only its id, digg count and cover
            // URLs. The author is a placeholder with id 0, empty strings, an avatar with no URLs
            // and follow values of -1.
            for (SearchVideoItem searchVideoItem : carriedSendAnswerVideo) {
                String itemId = searchVideoItem.awemeId;
                long diggCount = searchVideoItem.diggCount;
                List<String> coverUrls = searchVideoItem.coverUrlList;
                BaseImage coverImage = new BaseImage(
                        null, null, coverUrls, null, 0, 0, null, null, null, null, null, null, null, null, null,
                        0, 0, null, 262139, null);
                BaseImage fallbackAvatar = new BaseImage(
                        null, null, null, null, 0,
                        0, null, null, null, null, null,
                        null, null, null, null, 0,
                        0, null, 262143, null);
                TakoCertInfo certInfo = new TakoCertInfo(false, "");
                TakoBlockInfo blockInfo = new TakoBlockInfo(false, false);
                TakoFollowInfo followInfo = new TakoFollowInfo(
                        -1, -1, 0);
                TakoRelationInfo relationInfo =
                        new TakoRelationInfo(blockInfo, followInfo);
                TakoPrivateInfo privateInfo = new TakoPrivateInfo(false);
                TakoUserItem author = new TakoUserItem(
                        0L, "", "", fallbackAvatar, "", certInfo, relationInfo, privateInfo);
                LinkedHashMap<String, Boolean> extra = new LinkedHashMap<>();
                TakoVideoItem videoItem = new TakoVideoItem(
                        itemId, diggCount, coverImage, author,
                        "", 0L, null, null, extra,
                        null, null);
                destination.add(videoItem);
            }
        } else {
            videoList = EmptyList.INSTANCE;
        }
        mixFeed.videoList = videoList;
        TakoEnterParams enterParams = (TakoEnterParams) self.captured0;
        String searchLogId = enterParams.searchLogId;
        // The search log id and repeat key default to empty strings. The message mob params come
        // from carriedUpData and stay null when it is absent.
        String logId = searchLogId == null ? "" : searchLogId;
        String carriedRepeatKey = enterParams.getCarriedRepeatKey();
        String repeatKey = carriedRepeatKey == null ? "" : carriedRepeatKey;
        TakoCarriedUpData carriedUpData = ((TakoEnterParams) self.captured0).carriedUpData;
        Map messageMobParams = carriedUpData != null ? carriedUpData.messageMobParams : null;
        mixFeed.clientExt = new TakoClientExt(repeatKey, logId, true, messageMobParams, false);
        List<SearchBingItem> bingList = ((TakoEnterParams) self.captured0).getCarriedBingList();
        if (bingList != null) {
            ArrayList links = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(bingList, 10));
            for (SearchBingItem searchBingItem : bingList) {
                Link link = searchBingItem.link;
                List<String> url;
                String URL;
                // A missing link, a missing URL list or a null first URL all give an empty URL.
                // Only the first URL is used, and the other text fields of the link item stay
                // empty.
                if (link == null || (url = link.urlLink) == null || (URL = ListUtils3.firstOrNull(url)) == null) {
                    URL = "";
                }
                String title = searchBingItem.name;
                TakoLinkItem linkItem = new TakoLinkItem(URL, title, "", "", "");
                links.add(linkItem);
            }
            mixFeed.linkList = links;
        } else {
            mixFeed.linkList = EmptyList.INSTANCE;
        }
        List<TakoImageItem> imageList = ((TakoEnterParams) self.captured0).getCarriedImageList();
        if (imageList != null) {
            ArrayList images = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(imageList, 10));
            for (TakoImageItem takoImage : imageList) {
                String imageId = takoImage.imageId;
                List<String> urlList = takoImage.urlList;
                int width = takoImage.width;
                int height = takoImage.height;
                // Carried images keep their id, URL list, width and height; the other BaseImage
                // fields are left empty.
                BaseImage baseImage = new BaseImage(imageId, null, urlList, null, width,
                        height, null, null, null, null, null, null, null, null, null,
                        0, 0, null, 262090, null);
                images.add(baseImage);
            }
            mixFeed.images = images;
        } else {
            mixFeed.images = EmptyList.INSTANCE;
        }
        List<ReferenceItemBridge> referenceList = ((TakoEnterParams) self.captured0).getCarriedReferenceList();
        if (referenceList != null) {
            ArrayList sources = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(referenceList, 10));
            // Each reference becomes a TakoSourceItem with its rank and type. Type 0 adds a link
            // item and type 1 a video item; any other type is kept with neither set.
            for (ReferenceItemBridge itemBridge : referenceList) {
                int rank = itemBridge.rank;
                int bridgeType = itemBridge.type;
                TakoSourceItem sourceItem = new TakoSourceItem(
                        rank, bridgeType, null, null, null, null);
                int sourceType = itemBridge.type;
                if (sourceType == 0) {
                    ReferenceLinkItemBridge linkItemBridge = itemBridge.link;
                    String URL_2;
                    // Each link field falls back to the empty string on its own, so a missing
                    // bridge yields a link item made only of empty strings.
                    if (linkItemBridge == null || (URL_2 = linkItemBridge.link) == null) {
                        URL_2 = str_9;
                    }
                    String title_1;
                    if (linkItemBridge == null || (title_1 = linkItemBridge.name) == null) {
                        title_1 = str_9;
                    }
                    String sub_title;
                    if (linkItemBridge == null || (sub_title = linkItemBridge.title) == null) {
                        sub_title = str_9;
                    }
                    String summary;
                    if (linkItemBridge == null || (summary = linkItemBridge.snippet) == null) {
                        summary = str_9;
                    }
                    String iconUrl;
                    if (linkItemBridge == null || (iconUrl = linkItemBridge.icon) == null) {
                        iconUrl = str_9;
                    }
                    TakoLinkItem linkItem_1 =
                            new TakoLinkItem(
                                    URL_2, title_1, sub_title, summary, iconUrl);
                    sourceItem.link = linkItem_1;
                } else if (sourceType == 1) {
                    ReferenceVideoItemBridge videoBridge = itemBridge.video;
                    String awemeId;
                    if (videoBridge == null || (awemeId = videoBridge.awemeId) == null) {
                        awemeId = str_9;
                    }
                    // The digg count is boxed and handed to ActionIdEncoder.parseDiggCount, which
                    // receives null when the video bridge is missing.
                    long digCount_1 = ActionIdEncoder.parseDiggCount(videoBridge != null ? Long.valueOf(videoBridge.diggCount) : null);
                    // A missing bridge or cover list gives an empty cover URL list.
                    ReferenceVideoItemBridge videoBridge_3 = itemBridge.video;
                    List coverUrlList;
                    if (videoBridge_3 == null || (coverUrlList = videoBridge_3.coverUrlList) == null) {
                        coverUrlList = EmptyList.INSTANCE;
                    }
                    BaseImage coverImage_1 = new BaseImage(
                            null, null, coverUrlList, null, 0, 0, null, null, null, null, null, null,
                            null, null, null, 0, 0, null, 262139, null);
                    BaseImage
                            defaultAvatar_1 = new BaseImage(
                            null, null, null, null, 0, 0, null,
                            null, null, null, null, null,
                            null, null, null, 0, 0, null, 262143, null);
                    TakoCertInfo
                            cert_1 = new TakoCertInfo(false, "");
                    TakoBlockInfo
                            block_1 = new TakoBlockInfo(false, false);
                    TakoFollowInfo
                            follow_1 = new TakoFollowInfo(-1, -1, 0);
                    TakoRelationInfo
                            relationInfo_1 = new TakoRelationInfo(block_1, follow_1);
                    TakoPrivateInfo
                            privateInfo_1 = new TakoPrivateInfo(false);
                    // As with carried videos, the author is a placeholder with empty strings and
                    // an avatar with no URLs.
                    TakoUserItem author_1 = new TakoUserItem(0L, str_9, str_9, defaultAvatar_1, str_9,
                            cert_1, relationInfo_1,
                            privateInfo_1);
                    LinkedHashMap<String, Boolean> extra_1 = new LinkedHashMap<>();
                    TakoVideoItem videoItem_1 = new TakoVideoItem(
                            awemeId, digCount_1, coverImage_1, author_1, str_9,
                            0L, null, null, extra_1, null, null);
                    sourceItem.video = videoItem_1;
                }
                sources.add(sourceItem);
            }
            mixFeed.sources = sources;
        } else {
            mixFeed.sources = EmptyList.INSTANCE;
        }
        TakoEnterParams nimbleControl = (TakoEnterParams) self.captured0;
        Message message = (Message) self.captured1;
        String messageId = message.uuid;
        ChatPageConfig chatPageConfig = (ChatPageConfig) self.captured2;
        // The nimble triple is resolved from the enter params, the chat page config and the
        // captured message's uuid. When the resolver returns null, the feed's three nimble fields
        // are left unchanged.
        Triple nimble = SearchIdResolver.resolve(null, nimbleControl, chatPageConfig, messageId);
        if (nimble != null) {
            TakoNimbleConfig nimbleConfig = (TakoNimbleConfig) nimble.getFirst();
            Map extraParams = (Map) nimble.getSecond();
            String nimbleDataStr = (String) nimble.getThird();
            mixFeed.nimbleConfig = nimbleConfig;
            mixFeed.extraParams = extraParams;
            mixFeed.nimbleDataStr = nimbleDataStr;
        }
        TakoEnterParams searchParams = (TakoEnterParams) self.captured0;
        String str_15 = searchParams.searchMessageType;
        String tag_1 = str_15 == null ? str_9 : str_15;
        // Search ids come from the enter params first, then from the feed's extraParams, then from
        // DefaultPassExtFactory. The nimble step above must therefore run first, because it may
        // set extraParams.
        String tag_2 = searchParams.searchIdList;
        if (tag_2 == null) {
            tag_2 = SearchIdResolver.getSearchIds(mixFeed.extraParams);
            if (tag_2 == null) {
                tag_2 = DefaultPassExtFactory.create();
            }
        }
        Integer searchIsQuoteVideo = ((TakoEnterParams) self.captured0).searchIsQuoteVideo;
        // A missing quote-video value is passed as 0.
        int extVideoId = searchIsQuoteVideo != null ? searchIsQuoteVideo.intValue() : 0;
        TakoPassExt ext = new TakoPassExt(0, null, 0, "", tag_1, tag_2, extVideoId, "", 0, "",
                0, "", null, null, 0, null, "", null, null, null, null, "");
        mixFeed.ext = ext;
        Integer searchCardType = ((TakoEnterParams) self.captured0).getSearchCardType();
        // The card type defaults to 201 when the enter params carry none.
        mixFeed.cardType = searchCardType != null ? searchCardType.intValue() : 201;
        return Unit.INSTANCE;
    }
    /**
     * Smoothly scrolls the captured layout manager to the received position, passing the viewport
     * width minus 20. Example: a viewport width of 1080 is passed as 1060.
     */
    public static final Object scrollToRecyclerPosition(SwitchLambda8 self, Object result) {
        int line = ((Number) result).intValue();
        LinearLayoutManager manager = (LinearLayoutManager) self.captured0;
        Context context = (Context) self.captured1;
        int viewportWidth = ((ContentLayoutState) self.captured2).viewportWidth - 20;
        LocateUtils.smoothScrollToPosition(manager, line, context, viewportWidth, 8);
        return Unit.INSTANCE;
    }
    /**
     * Action created by buildShareMenuDialog with tag 27. It calls shareToTako with the captured
     * activity and message.
     */
    public static final Object shareVideoToTako(SwitchLambda8 self, Object result) {
        ((ShareVideoToTakoAssem) self.captured0).shareToTako((Activity) self.captured1, (Message) self.captured2);
        return Unit.INSTANCE;
    }
    /**
     * Same layout as the other two menu builders. The normal option is a tag-27 instance calling
     * shareVideoToTako, and the destructive handler comes from AdCardFunctionBlock.getArray.
     */
    public static final Object buildShareMenuDialog(SwitchLambda8 self, Object result) {
        DialogBuilder4 builder = (DialogBuilder4) result;
        {
            SwitchLambda8 share = new SwitchLambda8((ShareVideoToTakoAssem) self.captured0, (Activity) self.captured1, (Message) self.captured2, 27);
            int optionTextResId = online.lihon.tiktok.R.string.te5;
            builder.addOption(optionTextResId, share);
        }
        builder.addDestructiveOption(online.lihon.tiktok.R.string.f_t, AdCardFunctionBlock.getArray(602));
        return Unit.INSTANCE;
    }
    /**
     * Starts a photo search with the received bitmap; a null bitmap does nothing. The enter params
     * come from the host in slot 0, the optional mob-param HashMap in slot 1 and the context of
     * the view in slot 2.
     */
    public static final Object startPhotoSearch(SwitchLambda8 self, Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            String enterFrom = ((PhotoSearchHost) self.captured0).getEnterFrom();
            int keyMode = AwemeMetaUtils2.mode;
            String iconClkLinkType = AwemeMetaUtils2.getAwemeKey(((PhotoSearchHost) self.captured0).getAweme());
            String logSearchEnterFrom = ((PhotoSearchHost) self.captured0).getEnterFrom();
            int eyeSearchUserControlSearch = FeedVisionSource.FEED_VISION_SEARCH.getValue();
            String logEnterFromClient = ChannelSource3.CHANNEL_VIDEO_VISION.getValue();
            // The 0.5 fraction and the panel height 0 are fixed values here, not read from the
            // host.
            Float feedSq = 0.5F;
            Integer bottomPanelHeight = 0;
            // The image URI field is the current time in milliseconds as a decimal string, so two
            // calls in the same millisecond get the same value.
            String imageUri = String.valueOf(System.currentTimeMillis());
            PhotoSearchBusinessEnterParams businessParams =
                    new PhotoSearchBusinessEnterParams(
                            enterFrom, "photo_search_icon_click",
                            iconClkLinkType, null, "", bottomPanelHeight, "", "", "",
                            logSearchEnterFrom, null, null, "", "", "",
                            logEnterFromClient, null, null, null, eyeSearchUserControlSearch,
                            null, null, null, feedSq, null, null, null, imageUri);
            String logEnterFrom_1 = ((PhotoSearchHost) self.captured0).getEnterFrom();
            String logEnterFrom_2 = ((PhotoSearchHost) self.captured0).getEnterFrom();
            String enterFrom_1 = ((PhotoSearchHost) self.captured0).getEnterFrom();
            PhotoSearchLogEnterParams logParams = new PhotoSearchLogEnterParams(
                    logEnterFrom_1, logEnterFrom_2, "photo_search", "content_product_pic",
                    enterFrom_1, null, null, "pause_panel", null, null, null, null, null, null);
            Long enterTime = System.currentTimeMillis();
            String videoVisionSource = VideoSource2.SOURCE_VIDEO_VISION.getValue();
            PhotoSearchToolsEnterParams toolsParams = new PhotoSearchToolsEnterParams(
                    null, enterTime, videoVisionSource, null, null, null, null);
            HashMap mobParams = (HashMap) self.captured1;
            Object productIdValue;
            String productId;
            // The product id is the toString of the product_id entry. A null map or a missing or
            // null entry leaves it null.
            if (mobParams != null && (productIdValue = mobParams.get("product_id")) != null) {
                productId = productIdValue.toString();
            } else {
                productId = null;
            }
            PhotoSearchPdpEnterParams pdpParams =
                    new PhotoSearchPdpEnterParams(
                            null, null, "content_product_pic", productId, null,
                            null, null);
            // The mob-param map is also passed on whole, next to the product id extracted from it.
            PhotoSearchEnterParams enterParams =
                    new PhotoSearchEnterParams(
                            businessParams, logParams, toolsParams, pdpParams, (HashMap) self.captured1,
                            null, null, null, null, null);
            // The IPhotoSearchService is looked up on each call, and the search starts with the
            // context of the view in slot 2.
            ServiceManager.get().getService(IPhotoSearchService.class)
                    .startSearch(((View) self.captured2).getContext(), enterParams, bitmap, null, null);
        }
        return Unit.INSTANCE;
    }
    /**
     * Writes camera_state and album_state into the received JSONObject. Each value is built by
     * EcPermissionVM.buildPermissionKey from the matching flag of the permission states in slots 1
     * and 2. JSONObject.put declares the checked JSONException, so the body is wrapped and any
     * throwable goes to sneakyRethrow.
     */
    public static final Object buildPermissionJson(SwitchLambda8 self, Object result) {
        try {
            JSONObject request = (JSONObject) result;
            EcPermissionVM vm = (EcPermissionVM) self.captured0;
            {
                boolean leftCamera = ((PermissionState6) self.captured1).cameraState;
                boolean rightCamera = ((PermissionState6) self.captured2).cameraState;
                vm.getClass();
                // For both keys the slot-1 flag is passed first and the slot-2 flag second.
                String cameraValue = EcPermissionVM.buildPermissionKey(leftCamera, rightCamera);
                String cameraKey = "camera_state";
                request.put(cameraKey, cameraValue);
            }
            {
                boolean leftAlbum = ((PermissionState6) self.captured1).albumState;
                boolean rightAlbum = ((PermissionState6) self.captured2).albumState;
                vm.getClass();
                String albumValue = EcPermissionVM.buildPermissionKey(leftAlbum, rightAlbum);
                String albumKey = "album_state";
                request.put(albumKey, albumValue);
            }
            return Unit.INSTANCE;
        } catch (Throwable thr) {
            // sneakyRethrow always throws, so this throw never executes; it only satisfies Java's
            // rule that the catch block must end the method.
            throw sneakyRethrow(thr);
        }
    }
    /**
     * Binds the avatar only when a drawable arrives; a null drawable leaves the assem untouched.
     */
    public static final Object bindSeeConversationAvatar(SwitchLambda8 self, Object result) {
        Drawable drawable = (Drawable) result;
        if (drawable != null) {
            ((TakoBotSeeConversationAssem) self.captured0).bindAvatar((Context) self.captured1, (TakoBotInfo) self.captured2, drawable);
        }
        return Unit.INSTANCE;
    }
    /**
     * Puts the share view model into a prebuilt state, then launches a ShareCoroutine with the
     * captured params and options on the IO dispatcher in the view model's scope. setState is
     * called before the coroutine is launched.
     */
    public static final Object startShareCoroutine(SwitchLambda8 self, Object result) {
        ((TakoShareVM) self.captured0).setState(AdCardFunctionBlock.getArray(659));
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope((TakoShareVM) self.captured0), Dispatchers2.IO, null,
                new ShareCoroutine((TakoShareVM) self.captured0, (ShareParams4) self.captured1, (ShareOptions) self.captured2, null), 2);
        return Unit.INSTANCE;
    }
    /**
     * Opens the URL from the captured placeholder model through the webview route, using the
     * received Context. Without placeholders the URL is used as it is; with placeholders, each map
     * entry is appended as a query parameter. A null URL, or one that cannot be parsed, leaves the
     * target as the empty string.
     */
    public static final Object openDisclaimerLink(SwitchLambda8 self, Object result) {
        Uri url2;
        Context context = (Context) result;
        TakoDisclaimerWithTosFragment fragment = (TakoDisclaimerWithTosFragment) self.captured0;
        PlaceholderInfoModel tosData = (PlaceholderInfoModel) self.captured1;
        Map placeHolders = (Map) self.captured2;
        fragment.getClass();
        String url = "";
        if (placeHolders == null || placeHolders.isEmpty()) {
            String str_2 = tosData.url;
            if (str_2 != null) {
                url = str_2;
            }
        } else {
            String str_1 = tosData.url;
            if (str_1 != null) {
                Uri param0 = UriProtector.parse(str_1);
                if (param0 != null) {
                    Uri.Builder builder = param0.buildUpon();
                    if (builder != null) {
                        // Entries are appended, not replaced, so a key already in the URL appears
                        // twice. Keys and values must be Strings because of the casts. Example: a
                        // map with k mapped to v adds k=v after any existing parameters.
                        for (Map.Entry entry : (Set<Map.Entry>) placeHolders.entrySet()) {
                            builder.appendQueryParameter(
                                    (String) entry.getKey(), (String) entry.getValue());
                        }
                        url2 = builder.build();
                        if (url2 != null) {
                            String uriString = url2.toString();
                            if (uriString != null) {
                                url = uriString;
                            }
                        }
                    }
                }
            }
        }
        // The final URL becomes the url query parameter of the webview route, which Uri.Builder
        // percent-encodes before the route is opened.
        SmartRouter.buildRoute(context,
                UriProtector.parse("aweme://webview/").buildUpon().appendQueryParameter(
                        "url", url).build().toString())
                .open();
        return Unit.INSTANCE;
    }
    /**
     * Prepares a FeedRequest2 for the captured SearchMixFeed. An AwS398S0200000_33_I1 lambda with
     * tag 166 is built from feed and config and invoked at once with the request. The feed is then
     * attached as bindable when it implements Bindable, cached under the request key in the
     * registry, and the quote flag is set from the handler's id set.
     */
    public static final Object bindFeedRequest(SwitchLambda8 self, Object result) {
        FeedRequest2 request = (FeedRequest2) result;
        CardConfig2 config = (CardConfig2) self.captured0;
        SearchMixFeed feed = (SearchMixFeed) self.captured1;
        config.getClass();
        new AwS398S0200000_33_I1(feed, config, 166).invoke(request);
        SearchMixFeed feed_1 = (SearchMixFeed) self.captured1;
        if ((Object) feed_1 instanceof Bindable) {
            request.bindable = (Bindable) (Object) feed_1;
        }
        {
            Registry reg = request.host.registry;
            String key = request.key;
            // The registry keeps one CacheHolder5 per resolved class. The first call for
            // SearchMixFeed creates and registers it, later calls reuse it. If the holder has no
            // entries map, caching is skipped.
            CacheHolder5 holder = reg.cache.get(KClassResolver.resolve(SearchMixFeed.class));
            if (holder == null) {
                holder = new CacheHolder5();
                reg.cache.put(KClassResolver.resolve(SearchMixFeed.class), holder);
            }
            ConcurrentHashMap<String, Object> entries = holder.entries;
            if (entries != null) {
                // ConcurrentHashMap rejects null keys and values, so the request key and the feed
                // must both be non-null here.
                entries.put(key, feed_1);
            }
        }
        FeedActionHandler actionHandler = (FeedActionHandler) self.captured2;
        // isQuote is written only when the handler and its id set both exist; otherwise the
        // request keeps its current value.
        if (actionHandler != null) {
            Set<Integer> feedIds = actionHandler.feedIds;
            if (feedIds != null) {
                request.isQuote = feedIds.contains(((SearchMixFeed) self.captured1).retrieveIncrementalId());
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Lambda created by navigateByType with tag 34. It builds an ActionBarItem of type 5 from the
     * captured action model's title, subtitle and suggestion plus the list's convert style, then
     * navigates.
     */
    public static final Object navigateCardAction(SwitchLambda8 self, Object result) {
        CardResult2 cardResult = (CardResult2) result;
        CardNavigator navigator = CardNavigator.INSTANCE;
        Activity activity = (Activity) self.captured0;
        ActionBarItemModel action = (ActionBarItemModel) self.captured1;
        String title = action.title;
        String subtitle = action.subtitle;
        TakoSug sug = action.takoSug;
        ConvertStyle convertStyle = ((ActionBarItemList) self.captured2).convertStyle;
        ActionBarItem actionBarItem =
                new ActionBarItem(
                        5, title, convertStyle, sug, subtitle, null, null, true,
                        null, null, 1760);
        ReportOptions.INSTANCE.getClass();
        // The card result's item is passed as a one-element list; Collections.singletonList also
        // accepts a null item.
        CardNavigator.navigate(
                navigator, activity, actionBarItem, ReportOptions.getDefaultOptions(), null,
                Collections.singletonList(cardResult.item), null,
                null, null, 1001, null, 1496);
        return Unit.INSTANCE;
    }
    /**
     * Routes an action-bar entry by its type. Type 5 goes through CardNavigator.navigateFromView
     * with a tag-34 instance, type 6 navigates directly, and every other type is ignored.
     */
    public static final Object navigateByType(SwitchLambda8 self, Object result) {
        ActionBarItemModel action = (ActionBarItemModel) result;
        int actionType = action.type;
        if (actionType != 5) {
            if (actionType == 6) {
                CardNavigator navigator = CardNavigator.INSTANCE;
                Activity activity = (Activity) self.captured0;
                // For type 6 no convert style, suggestion or card results are passed; only the
                // title and subtitle come from the action.
                ActionBarItem actionBarItem =
                        new ActionBarItem(
                                6, action.title, null, null, action.subtitle, null, null, true,
                                null, null, 1772);
                ReportOptions.INSTANCE.getClass();
                CardNavigator.navigate(
                        navigator, activity, actionBarItem, ReportOptions.getDefaultOptions(), null,
                        null, null, null, null, 1001, null, 1528);
            }
        } else {
            CardNavigator navigator = CardNavigator.INSTANCE;
            Activity activity_1 = (Activity) self.captured0;
            View view = (View) self.captured1;
            // The new instance takes the activity, the received action and the captured item list,
            // in the slot order navigateCardAction reads.
            SwitchLambda8 lambda = new SwitchLambda8(
                    activity_1, action, (ActionBarItemList) self.captured2, 34);
            navigator.getClass();
            CardNavigator.navigateFromView(activity_1, view, lambda, null);
        }
        return Unit.INSTANCE;
    }
    /**
     * Feeds the collector entries for every captured chat item. For each item it resolves a
     * lifecycle and loads the card protocol for the tako page with it. When the protocol has a
     * config, it collects one lambda per config item; otherwise an ErrorMessageItem2 gets a single
     * error lambda and any other item adds nothing.
     */
    public static final Object collectCardConfigs(SwitchLambda8 self, Object result) {
        Collector collector = (Collector) result;
        List localMessages = (List) self.captured0;
        Fragment localFragment = (Fragment) self.captured1;
        Context localContext = (Context) self.captured2;
        for (ChatItem2 item : (List<ChatItem2>) localMessages) {
            boolean isSafCompatible = SafCheck.isEnabled();
            // The index restarts at 0 for each chat item, so it counts positions within that chat
            // item's config items only.
            int index = 0;
            Lifecycle lifecycle;
            // Prefer the lifecycle of the nearest SAF fragment, else the one of the context's activity
            resolved: {
                if (isSafCompatible && localFragment != null) {
                    Context parentContext = localFragment.getContext();
                    Activity hostActivity = null;
                    if (parentContext != null) {
                        hostActivity = SAFExtensionKt.asActivity(parentContext);
                    }
                    // When isSafEnabledDevice is true, any SafActivity qualifies; otherwise the
                    // activity must also return true from getEnableSAF.
                    boolean isSafActivity = DeviceCheckKt.isSafEnabledDevice() ? hostActivity instanceof SafActivity :
                            hostActivity instanceof SafActivity && ((SafActivity) hostActivity).getEnableSAF();
                    if (isSafActivity) {
                        Fragment current = localFragment;
                        // Walks from the fragment up its parents to the first SafFragment. A null
                        // lifecycle there, or no SafFragment at all, falls through to the activity
                        // lookup below.
                        do {
                            if (current instanceof SafFragment) {
                                lifecycle = ((Fragment) current).getLifecycle();
                                if (lifecycle != null) {
                                    break resolved;
                                }
                                break;
                            }
                            current = current.getParentFragment();
                        } while (current != null);
                    }
                }
                // With no context, or no activity found for it, the card protocol is loaded with a
                // null lifecycle.
                ActivityKeyboardOwner curActivity;
                if (localContext != null && (curActivity = ContextUtils.getActivity(localContext)) != null) {
                    lifecycle = curActivity.getLifecycle();
                } else {
                    lifecycle = null;
                }
            }
            ITakoCardProtocol<ChatItem2> cardProtocol =
                    TakoCardLoader.getCardProtocol(
                            item, PageType9.TAKO_PAGE, lifecycle);
            if (cardProtocol != null) {
                ConfigHolder24<ChatItem2> config = cardProtocol.getConfig();
                if (config != null) {
                    // Each config item gets a lambda with tag 11 carrying the config, the chat
                    // item and the item's index. The continue after the loop skips the error check
                    // even when getItems is empty.
                    for (Object element : config.getItems(item)) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                        }
                        AwS100S0201000_33_I1 itemLambda =
                                new AwS100S0201000_33_I1(
                                        config, item, index, 11);
                        collector.collect(itemLambda);
                        index = nextIndex;
                    }
                    continue;
                }
            }
            // Only reached when there is no protocol or no config.
            if (item instanceof ErrorMessageItem2) {
                LambdaDispatcher12 errorLambda =
                        new LambdaDispatcher12(item, 883);
                collector.collect(errorLambda);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Starts image editing for the captured image when the host provides a TakoInputViewUIAbility.
     * It then reports an aigc_edit long_press event whether or not editing started. The event
     * fields come from the captured message and the host's located abilities.
     */
    public static final Object reportImageLongPress(SwitchLambda8 self, Object result) {
        TakoInputViewUIAbility ui = AbilityLocator.locate((AbilityHost) self.captured0, TakoInputViewUIAbility.class, null);
        if (ui != null) {
            List chooseMediaOpen = Collections.singletonList((BaseImage) self.captured1);
            ImageEditParams editParams = ImageEditParams.from((BaseImage) self.captured1);
            String manual = "manual";
            // The image is passed both as a one-element media list and as ImageEditParams built
            // from the same image.
            ui.startSkill(SkillMode.EDIT_IMAGE, "picture_long_press", null, chooseMediaOpen, editParams, null, null, false, true, null, null, null, null, manual, false);
        }
        EventReporter39 reporter = EventReporter39.INSTANCE;
        ITakoContextAbility contextAbility = AbilityLocator.locate((AbilityHost) self.captured0, ITakoContextAbility.class, null);
        Map<String, String> commonParams;
        // A missing context ability, or null common params, falls back to an empty map.
        if (contextAbility == null || (commonParams = contextAbility.getCommonParams()) == null) {
            commonParams = MapUtils2.emptyMap();
        }
        Message message = (Message) self.captured2;
        String uuid = message.uuid;
        String subSessionId = message.subSessionId;
        Long actionId = message.actionId;
        Long botId = ((Message) self.captured2).botId;
        String messageText = MessageUtils2.getMessageText((Message) self.captured2);
        String subBarText = AiImageUtils.getActiveSubBarText(((Message) self.captured2).ext.activeAiImageSubBar);
        Message answerMessage = (Message) self.captured2;
        boolean isMultiAnswer = answerMessage.isMultiAnswer;
        String answerType = isMultiAnswer ? "multi_answer" : "default";
        // The answer index is one-based and only set for multi-answer messages:
        // selectedAnswerIndex 0 is reported as 1. Other messages report null with answer type
        // default.
        Integer answerIndex = isMultiAnswer ? Integer.valueOf(answerMessage.selectedAnswerIndex + 1) : null;
        ITakoScreenTypeAbility screenTypeAbility = AbilityLocator.locate((AbilityHost) self.captured0, ITakoScreenTypeAbility.class, null);
        String screenType;
        // Without a screen-type ability or value, the event reports full_screen.
        if (screenTypeAbility == null || (screenType = screenTypeAbility.getScreenType()) == null) {
            screenType = "full_screen";
        }
        EditLogger4 editLogger = EditLogger4.INSTANCE;
        AbilityHost host = (AbilityHost) self.captured0;
        editLogger.getClass();
        EventReporter39.reportEvent(
                reporter, commonParams, uuid, subSessionId, actionId, botId,
                "aigc_edit", messageText, "long_press", subBarText, null, null,
                null, answerType, answerIndex,
                screenType, null, EditLogger4.getLogExtras(host), 167424);
        return Unit.INSTANCE;
    }
    /**
     * Sets the edit-image type, title and icon on the received action. The click handler is a
     * tag-37 instance that runs reportImageLongPress on the same host, image and message.
     */
    public static final Object configureEditAction(SwitchLambda8 self, Object result) {
        ActionConfig3 action = (ActionConfig3) result;
        action.type = EditAction.EDIT_IMAGE;
        action.titleRes = 2131822547;
        TakoInteractionOptFlag.INSTANCE.getClass();
        // isOptTierHigh is read twice, for the icon attribute and for the tint, and each read
        // picks the same attribute pair, so both end up equal unless the flag changes between the
        // reads.
        action.iconAttr = TakoInteractionOptFlag.isOptTierHigh() ? online.lihon.tiktok.R.attr.a2b :
                online.lihon.tiktok.R.attr.a2a;
        TuxIconParams param = new TuxIconParams();
        param.resId = online.lihon.tiktok.R.raw.icon_image_edit;
        param.tint = TakoInteractionOptFlag.isOptTierHigh() ? Integer.valueOf(online.lihon.tiktok.R.attr.a2b)
                : Integer.valueOf(online.lihon.tiktok.R.attr.a2a);
        action.icon = param;
        SwitchLambda8 lambda = new SwitchLambda8((AbilityHost) self.captured0, (BaseImage) self.captured1, (Message) self.captured2, 37);
        action.onClick = lambda;
        return Unit.INSTANCE;
    }
    /**
     * Gives the popup builder a ViewLazyInitializer built from the keyframe list in slot 0. It
     * also sets an onShow callback holding the Aweme, the anchor assem and the same list.
     */
    public static final Object updateFallbackPopup(SwitchLambda8 self, Object result) {
        PopupBuilder builder = (PopupBuilder) result;
        List moreKeyframeList = (List) self.captured0;
        ViewLazyInitializer initializer = new ViewLazyInitializer(moreKeyframeList, 529);
        builder.initializer = initializer;
        {
            Aweme aweme = ((Aweme) self.captured1);
            List keyframeList = (List) self.captured0;
            SearchDetailKeyframeAnchorAssem anchorAssem = ((SearchDetailKeyframeAnchorAssem) self.captured2);
            AwS285S0300000_33_I1 onShow = new AwS285S0300000_33_I1(aweme, anchorAssem, keyframeList, 0);
            builder.setOnShow(onShow);
        }
        return Unit.INSTANCE;
    }
    /**
     * Registers two child assems on the assembler under the captured parent assem. Both share the
     * two frame layouts and differ only in tag: 6 configures the entrance assem and 7 the panel
     * assem.
     */
    public static final Object bindKeyframeAssems(SwitchLambda8 self, Object result) {
        Assembler assembler = (Assembler) result;
        SearchKeyframeOptDir3Assem host_1 = (SearchKeyframeOptDir3Assem) self.captured0;
        SwitchLambda8 lambda = new SwitchLambda8(host_1, (FrameLayout) self.captured1, (FrameLayout) self.captured2, 6);
        assembler.addAssem(host_1, lambda);
        SearchKeyframeOptDir3Assem host_2 = (SearchKeyframeOptDir3Assem) self.captured0;
        SwitchLambda8 lambda2 = new SwitchLambda8(host_2, (FrameLayout) self.captured1, (FrameLayout) self.captured2, 7);
        assembler.addAssem(host_2, lambda2);
        return Unit.INSTANCE;
    }
    /**
     * Describes the entrance child: its class, its view id, the VISIBLE state, and a
     * CapturedLambdaTwo with tag 17 that handles prop_expand_request with the same parent assem
     * and frame layouts.
     */
    public static final Object configureExpandAssem(SwitchLambda8 self, Object result) {
        AssemBuilder builder = (AssemBuilder) result;
        builder.assemClass = KClassResolver.resolve(SearchKeyframeOptDir3EntranceAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.ikt;
        builder.lifecycleState = VisibilityState2.VISIBLE;
        {
            String key = "prop_expand_request";
            CapturedLambdaTwo lambda = new CapturedLambdaTwo((SearchKeyframeOptDir3Assem) self.captured0, (FrameLayout) self.captured1, (FrameLayout) self.captured2, 17);
            builder.setRequestHandler(lambda, key);
        }
        return Unit.INSTANCE;
    }
    /**
     * Describes the panel child in the same way, with its own class and view id and a tag-18
     * CapturedLambdaTwo handling prop_collapse_request.
     */
    public static final Object configureCollapseAssem(SwitchLambda8 self, Object result) {
        AssemBuilder builder = (AssemBuilder) result;
        builder.assemClass = KClassResolver.resolve(SearchKeyframeOptDir3PanelAssem.class);
        builder.viewId = online.lihon.tiktok.R.id.iku;
        builder.lifecycleState = VisibilityState2.VISIBLE;
        builder.setRequestHandler(new CapturedLambdaTwo((SearchKeyframeOptDir3Assem) self.captured0, (FrameLayout) self.captured1, (FrameLayout) self.captured2, 18), "prop_collapse_request");
        return Unit.INSTANCE;
    }
    /**
     * Binds the captured Aweme and list through the holder's card listener. Nothing happens when
     * the holder has no listener, and the invoke argument is ignored.
     */
    public static final Object bindCardAweme(SwitchLambda8 self, Object result) {
        CardListener4 cardListener = ((AwemeCardHolder) self.captured0).cardListener;
        if (cardListener != null) {
            cardListener.bindCard((Aweme) self.captured1, (List) self.captured2);
        }
        return Unit.INSTANCE;
    }
    /**
     * Adds a normal option whose action is a tag-10 instance calling handleMessageAction with the
     * same impl, message and list. It also adds a destructive option backed by a handler from
     * AdCardFunctionBlock.getArray.
     */
    public static final Object buildMessageMenu(SwitchLambda8 self, Object result) {
        DialogBuilder4 builder = (DialogBuilder4) result;
        {
            MessageAbilityImpl impl_1 = ((MessageAbilityImpl) self.captured0);
            Message msg = ((Message) self.captured1);
            List messages = ((List) self.captured2);
            SwitchLambda8 lambda = new SwitchLambda8(impl_1, msg, messages, 10);
            int optionTextResId = 2131822540;
            builder.addOption(optionTextResId, lambda);
        }
        builder.addDestructiveOption(2131822538, AdCardFunctionBlock.getArray(262));
        return Unit.INSTANCE;
    }
    /**
     * Throws any throwable, checked or not, without the caller declaring it. The cast to the type
     * parameter is unchecked, so the original object is thrown unchanged. The declared
     * RuntimeException return is never produced; callers write throw sneakyRethrow(...) so Java
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
