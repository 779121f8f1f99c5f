/*
 * Supplies many single-argument callbacks through one Function1 class. Each constructor stores two
 * captured references in first and second and fixes kind. invoke switches on kind to a static
 * invoke$N body, which casts the captures and the argument to the types that body expects. The
 * bodies build screen components, derive new view-model states from old ones, react to load
 * errors, fill long-press menus, send analytics events and chain dialogs. The kind passed to a
 * constructor must match the capture types its body casts to; a mismatch shows up only as a
 * ClassCastException when invoke runs, not when the callback is created.
 */
package kotlin.jvm.internal;

import X._00Xw;
import X._00dL;
import X._00m8;
import X._00wY;
import X._01BN;
import X._01BO;
import X._01Iq;
import X._01h1;
import X._01in;
import X._02J7;
import X._02oU;
import X._02oW;
import X._02pH;
import X._02qL;
import X._02qa;
import X._02qf;
import X._02r0;
import X._02r1;
import X._02zc;
import X._02zi;
import X._037K;
import X._038C;
import X._03Fb;
import X._03Ti;
import X._03Vl;
import X._03XA;
import X._03hN;
import X._03hj;
import X._03k6;
import X._03kQ;
import X._03kh;
import X._03nt;
import X._045i;
import X._04Ar;
import X._04Ps;
import X._04eq;
import X._04r6;
import X._04wz;
import X._057R;
import X._059h;
import X._05Ab;
import X._05B4;
import X._05Xm;
import X._05px;
import X._05uU;
import X._062u;
import X._06qM;
import X._07Yh;
import X._07lX;
import X._07tA;
import X._08EO;
import X._08FK;
import X._08b7;
import X._08iU;
import X._09Ea;
import X._09H4;
import X._09bW;
import X._0ABp;
import X._0AqP;
import X._0AxP;
import X._0B2d;
import X._0B3H;
import X._0BBf;
import X._0BDo;
import X._0BNB;
import X._0CNa;
import X._0DiQ;
import X._0Dll;
import X._0HL0;
import X._0Hpc;
import X._0I6I;
import X._0Kj4;
import X._0Kl6;
import X._0Kl7;
import X._0KvG;
import X._0L5g;
import X._0Lfy;
import X._0M6d;
import X._0MU3;
import X._0McT;
import X._0Mcg;
import X._0Mci;
import X._0Nrv;
import X._0VnR;
import X._0X8Y;
import X._0XEu;
import X._0aXT;
import X._0pCk;
import X._0qEP;
import X._0tKR;
import X._0ttC;
import X._0uAc;
import X._0zlo;
import X._15MQ;
import X._17Xx;
import X._17Y0;
import X._19bR;
import X._1CLH;
import X._1CLS;
import X._1CMC;
import X._1CMD;
import X._1EN7;
import X._1ERS;
import X._1ERT;
import X._1ERV;
import X._1ERX;
import X._1ETE;
import X._1ETh;
import X._1EUr;
import X._1EVo;
import X._1EVz;
import X._1EZB;
import X._1EbB;
import X._1EcP;
import X._1EcR;
import X._1EjL;
import X._1Ek0;
import X._1Elz;
import X._1Em0;
import X._1En8;
import X._1EnA;
import X._1EnB;
import X._1EnC;
import X._1EoG;
import X._1Etu;
import X._1Ety;
import X._1Euw;
import X._1Euz;
import X._1EvJ;
import X._1EvS;
import X._1Evd;
import X._1Evh;
import X._1Evn;
import X._1EwO;
import X._1FOV;
import X._1FOj;
import X._1FPM;
import X._1FPV;
import X._1FPZ;
import X._1FQA;
import X._1FQC;
import X._1FQn;
import X._1FS5;
import X._1FSD;
import X._1FSH;
import X._1FSJ;
import X._1FSl;
import X._1FSm;
import X._1FVF;
import X._1FYW;
import X._1FZX;
import X._1Fb6;
import X._1Fbv;
import X._1Fd7;
import X._1FdX;
import X._1Fda;
import X._1Fdb;
import X._1Fdc;
import X._1Fde;
import X._1Fdu;
import X._1Fe3;
import X._1Fe4;
import X._1FeL;
import X._1Fer;
import X._1Fet;
import X._1Fey;
import X._1FfE;
import X._1FfK;
import X._1FjC;
import X._1FjJ;
import X._1Fjo;
import X._1Fk9;
import X._1FkZ;
import X._1Fkf;
import X._1Fkk;
import X._1Fkl;
import X._1Fkq;
import X._1Fkr;
import X._1Flo;
import X._1Flz;
import X._1Fm3;
import X._1FmI;
import X._1FmL;
import X._1FmS;
import X._1Fmu;
import X._1Fmz;
import X._1FnI;
import X._1Fo3;
import X._1Fo7;
import X._1FoQ;
import X._1FoW;
import X._1FoX;
import X._1Foi;
import X._1Fom;
import X._1Fon;
import X._1Foo;
import X._1Fov;
import X._1Fox;
import X._1Fp7;
import X._1FpS;
import X._1Fpl;
import X._1Fpm;
import X._1Fpp;
import X._1Fq6;
import X._1Fq8;
import X._1FqC;
import X._1FqG;
import X._1FqS;
import X._1FqT;
import X._1FqX;
import X._1Fqj;
import X._1Fqk;
import X._1FrD;
import X._1FrE;
import X._1FrG;
import X._1FrL;
import X._1FrU;
import X._1Frg;
import X._1Fro;
import X._1Frt;
import X._1FsF;
import X._1FsL;
import X._1FsM;
import X._1Fu3;
import X._1Fvr;
import X._1Fvs;
import X._1Fw1;
import X._1Fw2;
import X._1G9X;
import X._1G9Y;
import X._1G9a;
import X._1GEU;
import X._1GEY;
import X._1GEy;
import X._1GF1;
import X._1GF8;
import X._1GIE;
import X._1GIF;
import X._1GN9;
import X._1GOq;
import X._1GOu;
import X._1GPF;
import X._1GQT;
import X._1GQU;
import X._1GQV;
import X._1GUl;
import X._1GVg;
import X._1GYr;
import X._1GYs;
import X._1GYv;
import X._1GYx;
import X._1GZ4;
import X._1GZD;
import X._1GZE;
import X._1GbF;
import X._1HdT;
import X._1IlJ;
import X._1Kqy;
import X._1Mem;
import X._1Meq;
import X._1Mf4;
import X._1MfI;
import X._1N1v;
import X._1NXU;
import X._1ONr;
import X._1OpK;
import X._1OpL;

import Y.ACListenerS115S0200000_34_I1;
import Y.ACListenerS161S0100000_34_I1;
import Y.ACListenerS185S0300000_34_I1;
import Y.ACListenerS79S0300000_34_I1;
import Y.ARunnableS130S0100000_34_I1;
import Y.ARunnableS24S1200000_34_I1;
import Y.ARunnableS85S0200000_34_I1;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.android.live.slot.IFrameSlot;
import com.bytedance.android.livesdk.chatroom.api.SMBCourse;
import com.bytedance.android.livesdk.chatroom.api.SMBCourseVideo;
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage;
import com.bytedance.android.livesdk.model.message.ext.GImage;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ext_power_list.AssemListViewModel;
import com.bytedance.ext_power_list.AssemSingleListViewModel;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.tux.input.TuxTextView;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.DanmakuLandscapePresentAssem;
import com.ss.android.ugc.aweme.DanmakuPresentAssem;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.MeditationExerciseActivity;
import com.ss.android.ugc.aweme.core.DanmakuViewModel;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelCommentActivity;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.entry.EcAnchorPanelFragment;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.model.EcAnchorPanelBannerModel;
import com.ss.android.ugc.aweme.ecommerce.anchor.panel.viewmodel.EcAnchorPanelViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpWindowPosition;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.iconlabelgroup.IconLabelItem;
import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsMaxBidFragment;
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO;
import com.ss.android.ugc.aweme.editorpro.x;
import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.explore.ExploreLynxParams;
import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility;
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent;
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent;
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent;
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;
import com.ss.android.ugc.aweme.explore.vm.ExploreTopicGeneralFeedListViewModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.live.LiveEventInfo;
import com.ss.android.ugc.aweme.feed.title.TitlePanelRootFragment;
import com.ss.android.ugc.aweme.input.DanmakuInputFragment;
import com.ss.android.ugc.aweme.live.toplives.watchlater.WatchLaterHistoryContentAssem;
import com.ss.android.ugc.aweme.model.IDanmakuData;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicDetail;
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo;
import com.ss.android.ugc.aweme.music.v2.assem.MusicArtistLiveEventAssem;
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel;
import com.ss.android.ugc.aweme.panel.DanmakuListFragment;
import com.ss.android.ugc.aweme.pcs.course.PcsVideoPublishActivity;
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.powerlist.CourseVideoListCell;
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM;
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.IPcsCourseReEditAbility;
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoReEditVm;
import com.ss.android.ugc.aweme.platform.AnchorEventCenter;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.tools.sticker.core.externalimage.StoryRemixStickerModel;
import com.ss.android.ugc.aweme.toptab.ui.LiveDualFeedContentAssem;
import com.ss.android.ugc.aweme.toptab.vm.LiveDualFeedListViewModel;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropCanvasRootScene;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropRootScene;
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData;
import com.ss.android.ugc.now.interaction.assem.CommentItem;
import com.ss.android.ugc.now.interaction.assem.InteractionBubbleListAssem;
import com.ss.android.ugc.profile.business.ur.longpress.LongPressAwemeFragment;
import com.ss.ugc.live.sdk.message.data.IMessage;

import app.ui.click.AbS25S0300000_34_I1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.b0;
import kotlin.text.v;

import kotlinx.coroutines.JobSupport;

import app.listeners.AxS511S0200000_34_I1;
import app.listeners.AxS668S0100000_34_I1;

import webcast.api.smb.GetSMBCourseDetailResponse;
import webcast.api.smb.ListSMBCourseVideosResponse;
import webcast.api.sub.SMBOptInQualificationResponse;

/**
 * Shared one-argument function: {@code kind} selects which {@code invoke$N} body runs
 * on the two captured values {@code first} and {@code second}.
 */
public class CaptureFunction extends _02pH implements Function1 {
    /**
     * Set once in each constructor and never changed, so one instance always runs the same body.
     * Values 0 to 125 each reach their own invoke$N; any other value makes invoke return null
     * instead of Unit.
     */
    public final int kind;
    /**
     * Typed as Object so every constructor can share the two slots. The receiving body decides
     * their meaning by casting, which is why some constructors store their parameters in swapped
     * order.
     */
    public Object first;
    /**
     * No body in this class reassigns first or second after construction; every side effect lands
     * on the objects they point to, or on the argument passed to invoke.
     */
    public Object second;

    /**
     * The item may be null. invoke$70 checks it before adding it to the component's list, and it
     * also passes the item, unchecked, into the runnable it posts.
     */
    public CaptureFunction(_00dL item, ExploreRecommendTopicListComponent component, int type) {
        // Each constructor passes 1 to the superclass, the same count as the single argument
        // invoke takes.
        super(1);
        kind = type;
        first = item;
        second = component;
    }

    /**
     * In this group of constructors, which take an _01BO, an _01Iq and a host, first keeps the
     * scope and second the host. The component factory bodies build their component from the host
     * in second, while on the scope they only make a call that throws NullPointerException if it
     * is null.
     */
    public CaptureFunction(_01BO outer, _01Iq scope, _0I6I host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1CLH host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1CMD host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1FoQ host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1Fox host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1FpS host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1Fq8 host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1FrG host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1IlJ host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1Mem host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1Meq host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1Mf4 host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, _1MfI host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, x host, int type) {
        super(1);
        kind = type;
        first = scope;
        second = host;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, ShortVideoContext context, int type) {
        super(1);
        kind = type;
        first = scope;
        second = context;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, VideoCropCanvasRootScene scene, int type) {
        super(1);
        kind = type;
        first = scope;
        second = scene;
    }

    public CaptureFunction(_01BO outer, _01Iq scope, VideoCropRootScene scene, int type) {
        super(1);
        kind = type;
        first = scope;
        second = scene;
    }

    /**
     * invoke$125 and invoke$36 read first.data, cast to the response type that each of them
     * expects, and second as the view model that owns the course list.
     */
    public CaptureFunction(_06qM response, PcsCourseManageVM vm, int type) {
        super(1);
        kind = type;
        first = response;
        second = vm;
    }

    /**
     * invoke$68 adds the panel view in first to the activity's container, or instead shows the
     * activity's hint text, depending on the boolean it receives.
     */
    public CaptureFunction(_0ABp panelView, EcAnchorPanelCommentActivity activity, int type) {
        super(1);
        kind = type;
        first = panelView;
        second = activity;
    }

    /**
     * invoke$12 does the same for a fragment, looking up the container and the hint view on first
     * use and caching them in fields of the fragment.
     */
    public CaptureFunction(_0ABp panelView, EcAnchorPanelFragment fragment, int type) {
        super(1);
        kind = type;
        first = panelView;
        second = fragment;
    }

    /**
     * Keeps the anchor view in first and the anchor host in second. invoke$43 casts them back in
     * that order when it sends the click events.
     */
    public CaptureFunction(_0B2d anchorView, ShowcaseContent content, _1En8 anchorHost, int type) {
        super(1);
        kind = type;
        first = anchorView;
        second = anchorHost;
    }

    /**
     * Parameters arrive as button then fragment but are stored fragment-first, because invoke$112
     * casts first to UsMaxBidFragment and second to _0CNa.
     */
    public CaptureFunction(_0CNa button, UsMaxBidFragment fragment, int type) {
        super(1);
        kind = type;
        first = fragment;
        second = button;
    }

    /**
     * invoke$100 reports the outcome through first and reads the optional status callback from
     * second.
     */
    public CaptureFunction(_0Kl7 callback, _1GIF target, int type) {
        super(1);
        kind = type;
        first = callback;
        second = target;
    }

    /**
     * Stored queue-first although the request is the first parameter; invoke$7 and invoke$8 cast
     * first to _0Kj4 and second to _0pCk.
     */
    public CaptureFunction(_0pCk request, _0Kj4 queue, int type) {
        super(1);
        kind = type;
        first = queue;
        second = request;
    }

    /**
     * invoke$113 forwards this list, together with the clicked position, to the presenter's
     * LIZLLL.
     */
    public CaptureFunction(_1ERS presenter, List list, int type) {
        super(1);
        kind = type;
        first = presenter;
        second = list;
    }

    public CaptureFunction(_1ERX presenter, List list, int type) {
        super(1);
        kind = type;
        first = presenter;
        second = list;
    }

    /**
     * invoke$95 to invoke$97 cast first to the card and second to its view object.
     */
    public CaptureFunction(_1ETh card, UsPopupCardVO vo, int type) {
        super(1);
        kind = type;
        first = card;
        second = vo;
    }

    /**
     * invoke$99 casts the message in second to ECommerceMessage, so a message of any other
     * IMessage type fails there.
     */
    public CaptureFunction(_1EVo widget, IMessage message, int type) {
        super(1);
        kind = type;
        first = widget;
        second = message;
    }

    /**
     * invoke$77 acts only when the value it receives equals the event kept in first.
     */
    public CaptureFunction(_1EZB event, _1EN7 popCardView, int type) {
        super(1);
        kind = type;
        first = event;
        second = popCardView;
    }

    /**
     * invoke$80 reads the image size from the model in second; a null model makes it use the
     * default size it receives as its argument.
     */
    public CaptureFunction(_1EbB banner, EcAnchorPanelBannerModel model, int type) {
        super(1);
        kind = type;
        first = banner;
        second = model;
    }

    /**
     * invoke$81 casts second to Function1 and skips the call when it is null.
     */
    public CaptureFunction(_1EbB banner, AwS225S0300000_34_I1 callback, int type) {
        super(1);
        kind = type;
        first = banner;
        second = callback;
    }

    public CaptureFunction(_1EcR renderer, EcAnchorPanelViewModel model, int type) {
        super(1);
        kind = type;
        first = renderer;
        second = model;
    }

    /**
     * Both page-view bodies, invoke$103 and invoke$104, copy the string map held in the params
     * object in second into every event they send.
     */
    public CaptureFunction(_1Ek0 tracker, _1EjL params, int type) {
        super(1);
        kind = type;
        first = tracker;
        second = params;
    }

    public CaptureFunction(_1EnC anchor, _04eq eventParams, int type) {
        super(1);
        kind = type;
        first = anchor;
        second = eventParams;
    }

    /**
     * invoke$105 and invoke$106 read the cell's context, ability owner and view model from first
     * and the clicked list item from second.
     */
    public CaptureFunction(_1Evn cell, _1EvS item, int type) {
        super(1);
        kind = type;
        first = cell;
        second = item;
    }

    /**
     * invoke$75 updates the task's load state in first and, on success, prunes the loader's
     * pending list in second.
     */
    public CaptureFunction(_1FSD task, _1FS5 loader, int type) {
        super(1);
        kind = type;
        first = task;
        second = loader;
    }

    /**
     * invoke$60 logs through the prefetcher in first and retries with the request in second when
     * the parsed status calls for it.
     */
    public CaptureFunction(_1FZX prefetcher, _0M6d request, int type) {
        super(1);
        kind = type;
        first = prefetcher;
        second = request;
    }

    public CaptureFunction(_1Fb6 owner, CommentItem item, int type) {
        super(1);
        kind = type;
        first = owner;
        second = item;
    }

    public CaptureFunction(_1Fjo panel, _1Fkq option, int type) {
        super(1);
        kind = type;
        first = panel;
        second = option;
    }

    public CaptureFunction(_1FnI source, _1FkZ viewModel, int type) {
        super(1);
        kind = type;
        first = source;
        second = viewModel;
    }

    /**
     * invoke$57 puts this value into a new _1FrD, keeping the id and name that the view model's
     * current state already holds.
     */
    public CaptureFunction(_1FrL viewModel, _1Fq6 value, int type) {
        super(1);
        kind = type;
        first = viewModel;
        second = value;
    }

    public CaptureFunction(_1Fro adapter, _1Frt effectItem, int type) {
        super(1);
        kind = type;
        first = adapter;
        second = effectItem;
    }

    public CaptureFunction(_1Fu3 editor, _01in holder, int type) {
        super(1);
        kind = type;
        first = editor;
        second = holder;
    }

    public CaptureFunction(_1Fvr view, _1FfK state, int type) {
        super(1);
        kind = type;
        first = view;
        second = state;
    }

    public CaptureFunction(_1Fvs view, _1FfK state, int type) {
        super(1);
        kind = type;
        first = view;
        second = state;
    }

    /**
     * Stored callback-first even though the owner is the first parameter; invoke$30 casts first to
     * Function1 and never reads second.
     */
    public CaptureFunction(_1G9a owner, _1G9X callback, int type) {
        super(1);
        kind = type;
        first = callback;
        second = owner;
    }

    public CaptureFunction(_1GEy group, IconLabelItem item, int type) {
        super(1);
        kind = type;
        first = group;
        second = item;
    }

    public CaptureFunction(_1GF1 group, IconLabelItem item, int type) {
        super(1);
        kind = type;
        first = group;
        second = item;
    }

    public CaptureFunction(_1GN9 pdpWindow, SeaPdpWindowPosition position, int type) {
        super(1);
        kind = type;
        first = pdpWindow;
        second = position;
    }

    public CaptureFunction(_1GOu container, _1GOq section, int type) {
        super(1);
        kind = type;
        first = container;
        second = section;
    }

    /**
     * mode is kept as a plain Object because invoke$59 only compares it with the boxed value 2 to
     * choose between two header offsets.
     */
    public CaptureFunction(_1GPF holder, Object mode, int type) {
        super(1);
        kind = type;
        first = holder;
        second = mode;
    }

    public CaptureFunction(_1GQT tabs, _1GQV target, int type) {
        super(1);
        kind = type;
        first = tabs;
        second = target;
    }

    public CaptureFunction(_1GQU tabs, _1GQV target, int type) {
        super(1);
        kind = type;
        first = tabs;
        second = target;
    }

    public CaptureFunction(_1GZ4 controller, _1GYv item, int type) {
        super(1);
        kind = type;
        first = controller;
        second = item;
    }

    /**
     * As a worked case, with type 74 the test 72 - 74 = -2 is nonzero, so first holds the
     * controller, which is how invoke$73 and invoke$74 cast it; with type 72 the difference is 0
     * and invoke$72 finds the item in first.
     */
    public CaptureFunction(_1GZ4 controller, _1GYx item, int type) {
        super(1);
        kind = type;
        // kind 72 reads its captures in reverse order
        if (72 - type != 0) {
            first = controller;
            second = item;
        } else {
            first = item;
            second = controller;
        }
    }

    /**
     * invoke$64 registers, through this owner, one entry for each factory listed in the config's
     * LJIIJJI.
     */
    public CaptureFunction(_1HdT config, _02J7 owner, int type) {
        super(1);
        kind = type;
        first = config;
        second = owner;
    }

    /**
     * invoke$63 is the Fragment counterpart: the same loop over the config's factories, but
     * registered against the fragment.
     */
    public CaptureFunction(_1HdT config, Fragment fragment, int type) {
        super(1);
        kind = type;
        first = config;
        second = fragment;
    }

    public CaptureFunction(Activity activity, CommentItem item, int type) {
        super(1);
        kind = type;
        first = activity;
        second = item;
    }

    public CaptureFunction(Context context, WatchLaterHistoryContentAssem assem, int type) {
        super(1);
        kind = type;
        first = context;
        second = assem;
    }

    public CaptureFunction(Drawable drawable, _1FPZ cell, int type) {
        super(1);
        kind = type;
        first = drawable;
        second = cell;
    }

    /**
     * Stored fragment-first although the layout is the first parameter; kinds 1 to 4, 101, 102 and
     * 111 cast first to Fragment and second to FrameLayout.
     */
    public CaptureFunction(FrameLayout layout, Fragment fragment, int type) {
        super(1);
        kind = type;
        first = fragment;
        second = layout;
    }

    /**
     * With type 46 the difference 45 - 46 is nonzero, so first is the assem, as invoke$46 casts
     * it; only type 45, whose menu body casts first to IDanmakuData, gets the swapped order.
     */
    public CaptureFunction(DanmakuLandscapePresentAssem assem, IDanmakuData data, int type) {
        super(1);
        kind = type;
        // kind 45 reads its captures in reverse order
        if (45 - type != 0) {
            first = assem;
            second = data;
        } else {
            first = data;
            second = assem;
        }
    }

    /**
     * Same scheme for the portrait assem: type 11 keeps assem-first for invoke$11, while type 9
     * stores the data first for its menu body.
     */
    public CaptureFunction(DanmakuPresentAssem assem, IDanmakuData data, int type) {
        super(1);
        kind = type;
        // kind 9 reads its captures in reverse order
        if (9 - type != 0) {
            first = assem;
            second = data;
        } else {
            first = data;
            second = assem;
        }
    }

    public CaptureFunction(MeditationExerciseActivity activity, _1FOj state, int type) {
        super(1);
        kind = type;
        first = activity;
        second = state;
    }

    public CaptureFunction(DanmakuViewModel model, Aweme aweme, int type) {
        super(1);
        kind = type;
        first = model;
        second = aweme;
    }

    public CaptureFunction(ExploreFeedComponent component, ExploreLynxParams params, int type) {
        super(1);
        kind = type;
        first = component;
        second = params;
    }

    public CaptureFunction(ExploreFeedListViewModel model, _07Yh event, int type) {
        super(1);
        kind = type;
        first = model;
        second = event;
    }

    public CaptureFunction(ExploreFeedListViewModel model, _1FQA item, int type) {
        super(1);
        kind = type;
        first = model;
        second = item;
    }

    public CaptureFunction(ExploreFeedListViewModel model, Function1 function, int type) {
        super(1);
        kind = type;
        first = model;
        second = function;
    }

    public CaptureFunction(ExploreFeedListViewModel model, Function2 function, int type) {
        super(1);
        kind = type;
        first = model;
        second = function;
    }

    public CaptureFunction(ExploreTopicGeneralFeedListViewModel model, _07Yh event, int type) {
        super(1);
        kind = type;
        first = model;
        second = event;
    }

    public CaptureFunction(TitlePanelRootFragment fragment, View view, int type) {
        super(1);
        kind = type;
        first = fragment;
        second = view;
    }

    public CaptureFunction(DanmakuInputFragment fragment, View view, int type) {
        super(1);
        kind = type;
        first = fragment;
        second = view;
    }

    public CaptureFunction(MusicArtistLiveEventAssem assem, View view, int type) {
        super(1);
        kind = type;
        first = assem;
        second = view;
    }

    public CaptureFunction(DanmakuListFragment fragment, _1Fdu item, int type) {
        super(1);
        kind = type;
        first = fragment;
        second = item;
    }

    /**
     * invoke$34 reads this Throwable to pick the notice text or the full status view when the
     * danmaku list fails to load.
     */
    public CaptureFunction(DanmakuListFragment fragment, Throwable e, int type) {
        super(1);
        kind = type;
        first = fragment;
        second = e;
    }

    public CaptureFunction(PcsVideoReEditVm vm, VideoPublishEditModel model, int type) {
        super(1);
        kind = type;
        first = vm;
        second = model;
    }

    public CaptureFunction(LiveDualFeedContentAssem assem, Throwable e, int type) {
        super(1);
        kind = type;
        first = assem;
        second = e;
    }

    public CaptureFunction(LiveDualFeedListViewModel model, _07Yh event, int type) {
        super(1);
        kind = type;
        first = model;
        second = event;
    }

    public CaptureFunction(InteractionBubbleListAssem assem, Comment comment, int type) {
        super(1);
        kind = type;
        first = assem;
        second = comment;
    }

    public CaptureFunction(LongPressAwemeFragment fragment, Aweme aweme, int type) {
        super(1);
        kind = type;
        first = fragment;
        second = aweme;
    }

    /**
     * The error goes in first and the component in second; invoke$23 to invoke$25 test first
     * against _0L5g to pick which notice to show.
     */
    public CaptureFunction(Throwable e, ExploreFeedComponent component, int type) {
        super(1);
        kind = type;
        first = e;
        second = component;
    }

    public CaptureFunction(Throwable e, ExploreRecommendTopicListComponent component, int type) {
        super(1);
        kind = type;
        first = e;
        second = component;
    }

    public CaptureFunction(Throwable e, ExploreTopicGeneralFeedListComponent component, int type) {
        super(1);
        kind = type;
        first = e;
        second = component;
    }

    public CaptureFunction(List list, _1Fk9 config, int type) {
        super(1);
        kind = type;
        first = list;
        second = config;
    }

    /**
     * invoke$107 runs the Function0 in first and then logs a confirm click using the view model of
     * the cell in second.
     */
    public CaptureFunction(Function0 function, _1Evn cell, int type) {
        super(1);
        kind = type;
        first = function;
        second = cell;
    }

    public CaptureFunction(Function0 function, CourseVideoListCell cell, int type) {
        super(1);
        kind = type;
        first = function;
        second = cell;
    }

    /**
     * invoke$106 passes its delete action here with kind 108, so invoke$108 must cast the action
     * back to Function0.
     */
    public CaptureFunction(AwS430S0200000_34_I1 action, _1Evn cell, int type) {
        super(1);
        kind = type;
        first = action;
        second = cell;
    }

    public CaptureFunction(AwS430S0200000_34_I1 action, CourseVideoListCell cell, int type) {
        super(1);
        kind = type;
        first = action;
        second = cell;
    }

    /**
     * invoke$35 wraps this data and status into a new _1Ety, which becomes part of the copied
     * state it returns.
     */
    public CaptureFunction(GetSMBCourseDetailResponse.Data data, _0qEP status, int type) {
        super(1);
        kind = type;
        first = data;
        second = status;
    }

    /**
     * Ignores its argument. It reads the holder's LIZ as a StoryRemixStickerModel, hands it to the
     * editor's LJ and returns Unit.
     */
    public static final Object invoke$0(CaptureFunction self, Object o) {
        ((_1Fu3) self.first).LJ((StoryRemixStickerModel) ((_01in) self.second).LIZ);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 1 to 4, 101, 102 and 111 share this shape: through the Assembler argument's K53,
     * register on the fragment in first an AwS568S0100000_34_I1 that wraps the layout in second.
     * The kinds differ only in the int given to that wrapper, here 3.
     */
    public static final Object invoke$1(CaptureFunction self, Object o) {
        ((Assembler) o).K53((Fragment) self.first, new AwS568S0100000_34_I1((FrameLayout) self.second, 3));
        return Unit.INSTANCE;
    }

    /**
     * The two registrations run in a fixed order, w53 with the captured state first and then J53
     * with the shared entry from AFwS209S0000000_34_I1.get$arr$(22), both against the same
     * activity.
     */
    public static final Object invoke$10(CaptureFunction self, Object o) {
        Assembler assembler = (Assembler) o;
        assembler.w53((MeditationExerciseActivity) self.first, new AwS568S0100000_34_I1((_1FOj) self.second, 47));
        assembler.J53((MeditationExerciseActivity) self.first, AFwS209S0000000_34_I1.get$arr$(22));
        return Unit.INSTANCE;
    }

    /**
     * Treats its argument as a failure cause. null reports TRUE to the callback in first; any
     * non-null value reports FALSE.
     */
    public static final Object invoke$100(CaptureFunction self, Object o) {
        if (o != null) {
            ((_0Kl6) self.first).onSuccess(Boolean.FALSE);
            // A CancellationException still reports FALSE but skips the target's status callback,
            // so only failures that are not cancellations reach LIZIZ; a null status callback is
            // skipped as well.
            if (!(o instanceof CancellationException)) {
                _1GIE statusCallback = ((_1GIF) self.second).getStatusCallback();
                if (statusCallback != null) {
                    statusCallback.LIZIZ();
                }
            }
        } else {
            ((_0Kl6) self.first).onSuccess(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$101(CaptureFunction self, Object o) {
        ((Assembler) o).K53((Fragment) self.first, new AwS568S0100000_34_I1((FrameLayout) self.second, 482));
        return Unit.INSTANCE;
    }

    public static final Object invoke$102(CaptureFunction self, Object o) {
        ((Assembler) o).K53((Fragment) self.first, new AwS568S0100000_34_I1((FrameLayout) self.second, 483));
        return Unit.INSTANCE;
    }

    /**
     * Sends a page-view event marked as external. The duration comes from any Number; for example,
     * 2500 is sent as stay_duration 2500 with is_from_external 1, after the captured params map
     * has been copied in.
     */
    public static final Object invoke$103(CaptureFunction self, Object o) {
        long duration = ((Number) o).longValue();
        _1Ek0 tracker = (_1Ek0) self.first;
        Map<String, String> map = ((_1EjL) self.second).LIZ;
        // Throws NullPointerException if the tracker in first is null, before any event is built.
        tracker.getClass();
        _04eq params = new _04eq();
        params.LJII(map);
        params.LIZJ(1, "is_from_external");
        params.LIZLLL(duration, "stay_duration");
        _03hj.LJIIZILJ("news_anchor_h5_page_view", params.LIZ);
        return Unit.INSTANCE;
    }

    /**
     * Same event as invoke$103, except that is_from_external is sent as 0 instead of 1.
     */
    public static final Object invoke$104(CaptureFunction self, Object o) {
        long duration = ((Number) o).longValue();
        _1Ek0 tracker = (_1Ek0) self.first;
        Map<String, String> map = ((_1EjL) self.second).LIZ;
        tracker.getClass();
        _04eq params = new _04eq();
        params.LJII(map);
        params.LIZJ(0, "is_from_external");
        params.LIZLLL(duration, "stay_duration");
        _03hj.LJIIZILJ("news_anchor_h5_page_view", params.LIZ);
        return Unit.INSTANCE;
    }

    /**
     * Edit click on a course list cell. When the cell has a context that resolves to an activity,
     * it opens the publish screen in re-edit mode; the click is logged either way.
     */
    public static final Object invoke$105(CaptureFunction self, Object o) {
        _1Evn cell = (_1Evn) self.first;
        _1EvS item = (_1EvS) self.second;
        Context context = cell.LL;
        if (context != null) {
            // A null context, or one that gives no activity through _03k6.LIZ, skips the whole
            // open step, including the state update below.
            Activity activity = _03k6.LIZ(context);
            if (activity != null) {
                _03Ti abilityOwner = cell.LLJILLL;
                if (abilityOwner != null) {
                    // The re-edit ability's view model gets the clicked item before the activity
                    // starts, so the new screen can read it. A missing owner, ability or model
                    // skips only this update, not the launch.
                    IPcsCourseReEditAbility ability = _057R.LIZ(abilityOwner, IPcsCourseReEditAbility.class, null);
                    if (ability != null) {
                        AssemViewModel model = ability.mU1();
                        if (model != null) {
                            model.setState(new AwS568S0100000_34_I1(item, 297));
                        }
                    }
                }
                // The scene extra is what tells the publish activity to run in re-edit mode,
                // rather than for a new publish.
                Intent intent = new Intent(activity, PcsVideoPublishActivity.class);
                intent.putExtra("video_publish_scene_key", _1EwO.RE_EDIT_SCENE);
                // The router monitor is notified before _00wY.LIZ and the start call through
                // _02zi.LJIILIIL, which passes the intent, the activity and a new _02zc built from
                // a fixed string.
                RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1");
                _00wY.LIZ(intent, activity);
                _02zi.LJIILIIL(activity, intent, new _02zc("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqrcNHN0ye78R3qIkxlfvPpcVJhc4kpQRn4D3Tw+pwrdORq6KGlfKhOMZ3/sQ7aSPpnezU5COS+ltQd2sb6qUE/czBcBenPG2LlNeG205N+xVv4KScmpZxNXCE3wOQCTkX5AnwtNSydQIB/AYvaAlv/Y0ON4utautUXVqjdtu7NuPCYAQDrB3N8W47AF2budcAOt3Tk0rgHk3lVnxTqvQPkWSyAOqpq5XE9Yw45Aag7qtCV1oIKfm3KmifoKkAFoC9/UamaXbz0Ms0edIs9rRorMWWSoYe8QWiA7OT4hB5p0b4LiDrfg8rz4SC4R5SEzxN8h+MgPkmZm9B6xjwLI6NQBdGO9TKP2MAp45+6vVMidRpv/nB1nQ==", null));
            }
        }
        // Runs even when no activity was opened. A null view model passes null to the logger
        // instead of a course id.
        PcsCourseManageVM vm = ((_1Evn) self.first).LLJJ;
        _1EvJ.LJIIIZ(vm != null ? vm.s53() : null, "edit", "click");
        return Unit.INSTANCE;
    }

    /**
     * Delete click on a course list cell. It builds the delete action, picks the dialog message,
     * shows the dialog and logs both the dialog showing and the click.
     */
    public static final Object invoke$106(CaptureFunction self, Object o) {
        AwS430S0200000_34_I1 deleteAction = new AwS430S0200000_34_I1((_1Evn) self.first, (_1EvS) self.second, 89);
        _1Evn cell = (_1Evn) self.first;
        AssemViewModel model = cell.LLJJ;
        _1Euz state;
        GetSMBCourseDetailResponse.Data data;
        SMBCourse course;
        int messageRes;
        // The second message resource is used only when the whole chain exists and the course's
        // hasCustomers is true. A missing model, state, data or course falls back to the first
        // message.
        if (model != null && (state = (_1Euz) model.getState_2()) != null && (data = state.LLJILLL) != null
                && (course = data.course) != null && course.hasCustomers) {
            messageRes = 2131857928;
        } else {
            messageRes = 2131857927;
        }
        Context context = cell.LL;
        if (context != null) {
            _0McT dialogBuilder = new _0McT(context);
            dialogBuilder.LJFF(2131857929);
            dialogBuilder.LIZ(messageRes);
            // The dialog's buttons are filled by a kind 108 callback, which in turn wraps the
            // delete action in a kind 107 callback for the confirm path.
            _0Mcg.LIZ(dialogBuilder, new CaptureFunction(deleteAction, cell, 108));
            new _03kh(dialogBuilder).LIZLLL();
            PcsCourseManageVM vm = cell.LLJJ;
            _1EvJ.LJIIJ(vm != null ? vm.s53() : null, cell.LLJJ, "", "show");
        }
        // The click is logged even when the cell has no context and no dialog was shown.
        PcsCourseManageVM vm = ((_1Evn) self.first).LLJJ;
        _1EvJ.LJIIIZ(vm != null ? vm.s53() : null, "delete", "click");
        return Unit.INSTANCE;
    }

    /**
     * Confirm path of the delete dialog. The delete action runs first, then the confirm click is
     * logged against the cell's view model, null when the cell has none.
     */
    public static final Object invoke$107(CaptureFunction self, Object o) {
        ((Function0) self.first).invoke();
        PcsCourseManageVM vm = ((_1Evn) self.second).LLJJ;
        _1EvJ.LJIIJ(vm != null ? vm.s53() : null, ((_1Evn) self.second).LLJJ, "confirm", "click");
        return Unit.INSTANCE;
    }

    /**
     * Fills the dialog through two calls: LJFF with resource 2131857926 runs kind 107, which
     * performs the delete, and LJIIIIZZ with 2131857925 runs a wrapper around the cell.
     */
    public static final Object invoke$108(CaptureFunction self, Object o) {
        _0Mci dialog = (_0Mci) o;
        dialog.LJFF(2131857926, new CaptureFunction((Function0) self.first, (_1Evn) self.second, 107));
        dialog.LJIIIIZZ(2131857925, new AwS568S0100000_34_I1((_1Evn) self.second, 509));
        return Unit.INSTANCE;
    }

    /**
     * State reducer that returns a copy of the _1FjJ argument made by _1FjJ.LIZ. The only non-null
     * object passed is a new _00Xw around a _1FjC. That _1FjC is built from the source's LIZLLL,
     * the source itself, R9() of the view model's LLLFFI and the first Boolean of LJIIIZ in the
     * view model's current state, read through d4() rather than from the argument.
     */
    public static final Object invoke$109(CaptureFunction self, Object o) {
        _1FnI source;
        return _1FjJ.LIZ((_1FjJ) o, 0, 0, null, null, null,
                new _00Xw<>(new _1FjC((source = (_1FnI) self.first).LIZLLL, source, ((_1FkZ) self.second).LLLFFI.R9(),
                ((_1FjJ) ((_1FkZ) self.second).d4()).LJIIIZ.getFirst().booleanValue())), null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33554367);
    }

    /**
     * The _1Fey.LIZ flag chooses the path. When it is set, removal goes through
     * DanmakuViewModel.D53 with a _1Fer callback; otherwise the assem's ns is called directly with
     * false.
     */
    public static final Object invoke$11(CaptureFunction self, Object o) {
        if (_1Fey.LIZ) {
            DanmakuViewModel model = ((DanmakuPresentAssem) self.first).ds();
            IDanmakuData data = (IDanmakuData) self.second;
            _1Fer callback = new _1Fer((DanmakuPresentAssem) self.first, data);
            model.getClass();
            DanmakuViewModel.D53(data, callback);
        } else {
            DanmakuPresentAssem assem = (DanmakuPresentAssem) self.first;
            IDanmakuData data = (IDanmakuData) self.second;
            _02qL<Object>[] properties = DanmakuPresentAssem.LLLLLLLZIL;
            assem.ns(data, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the toggled boolean, together with the option captured in second, to LJI on the
     * panel's LLJJIJI.
     */
    public static final Object invoke$110(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        ((_1Fjo) self.first).LLJJIJI.LJI((_1Fkq) self.second, booleanValue);
        return Unit.INSTANCE;
    }

    public static final Object invoke$111(CaptureFunction self, Object o) {
        ((Assembler) o).K53((Fragment) self.first, new AwS568S0100000_34_I1((FrameLayout) self.second, 560));
        return Unit.INSTANCE;
    }

    /**
     * Submit handler of the max-bid screen. It logs the submit event, calls AS("submit", false)
     * and then, if a lifecycle owner and a bid view model exist, sends the bid.
     */
    public static final Object invoke$112(CaptureFunction self, Object o) {
        _0Lfy tracker = _0Lfy.LIZ;
        UsBidViewModel model = ((UsMaxBidFragment) self.first).LLJILLL;
        tracker.getClass();
        _0Lfy.LIZ("auction_maxbid_submit", model, null);
        ((UsMaxBidFragment) self.first).AS("submit", false);
        // The owner is resolved from the button's context. A null owner skips the request, but the
        // event above and the AS call have already run.
        _02J7 owner = _03k6.LIZIZ(((_0CNa) self.second).getContext());
        if (owner != null) {
            UsMaxBidFragment fragment = (UsMaxBidFragment) self.first;
            _0CNa button = (_0CNa) self.second;
            if (fragment.LLJILLL != null) {
                // The button shows its loading state before x53 is called; nothing in this body
                // turns it off again.
                button.setLoading(true);
                BtmSDK sdk = BtmSDK.INSTANCE;
                PageFinder finder = PageFinder.via(owner);
                // The chain string is produced by BtmSDK for a fixed id and the page found through
                // the owner, and is passed on unchanged to the bid request.
                String bcmChainStandardStringByFinder = sdk.getBcmChainStandardStringByFinder("a2270.b4180.c000263.d85032", finder, null);
                UsBidViewModel bidModel = fragment.LLJILLL;
                if (bidModel != null) {
                    _1ETE countdown = fragment.LLJJIJIIJIL;
                    // Remaining countdown seconds are boxed as a Long, or null when the fragment
                    // has no countdown; the button and the fragment go along in two wrapper
                    // callbacks.
                    bidModel.x53(owner, true, bcmChainStandardStringByFinder, countdown != null ? Long.valueOf(countdown.getRemainingTimeInSeconds()) : null, new AwS482S0200000_34_I1(button, fragment, 4), new AwS568S0100000_34_I1(fragment, 562));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Turns the clicked position from any Number into an int and forwards it with the captured
     * list and the presenter's LJIILIIL value to LIZLLL.
     */
    public static final Object invoke$113(CaptureFunction self, Object o) {
        int position = ((Number) o).intValue();
        ((_1ERT) ((_1ERS) self.first).LJIIL()).LIZLLL((_1N1v) ((_1ERS) self.first).LJIILIIL.getValue(), (List) self.second, position);
        return Unit.INSTANCE;
    }

    /**
     * Four cases, chosen by the boolean argument and by LJJIZ(). The _1FfK flag LJJIII is set in
     * every case except when the argument is false and LJJIZ() is true, where only LIZIZ(2) runs.
     * A null animation skips the animator calls but not the flag.
     */
    public static final Object invoke$114(CaptureFunction self, Object o) {
        if ((Boolean) o) {
            // When LJJIZ() is true, LIZIZ(12) is called first, then the two lazily built animators
            // are put into the LJIIIIZZ set and played together.
            if (((_1Fvs) self.first).LJJIZ()) {
                _1Fw2 animation = ((_1Fvs) self.first).LLJLILLLLZIIL;
                if (animation != null) {
                    animation.LIZIZ(12);
                    animation.LJIIIIZZ.playTogether((Animator) animation.LJIIJ.getValue(), (Animator) animation.LJIIIZ.getValue());
                    animation.LJIIIIZZ.start();
                }
                ((_1FfK) self.second).LJJIII = true;
            } else {
                // Otherwise both value animators and the set are cancelled before LIZIZ(10) and
                // the restart of LJI, so nothing left from an earlier run overlaps the new one.
                _1Fw2 animation = ((_1Fvs) self.first).LLJLILLLLZIIL;
                if (animation != null) {
                    ((ValueAnimator) animation.LJI.getValue()).cancel();
                    ((ValueAnimator) animation.LJII.getValue()).cancel();
                    animation.LJIIIIZZ.cancel();
                    animation.LIZIZ(10);
                    ((ValueAnimator) animation.LJI.getValue()).start();
                }
                ((_1FfK) self.second).LJJIII = true;
            }
        } else if (((_1Fvs) self.first).LJJIZ()) {
            _1Fw2 animation = ((_1Fvs) self.first).LLJLILLLLZIIL;
            if (animation != null) {
                animation.LIZIZ(2);
            }
        } else {
            // The false-and-not-LJJIZ case calls LIZIZ(11) and starts LJII alone, without the set.
            _1Fw2 animation = ((_1Fvs) self.first).LLJLILLLLZIIL;
            if (animation != null) {
                animation.LIZIZ(11);
                ((ValueAnimator) animation.LJII.getValue()).start();
            }
            ((_1FfK) self.second).LJJIII = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirm path for a CourseVideoListCell, matching invoke$107: the action runs first, then a
     * confirm click is logged using the cell's a6() and Z5().
     */
    public static final Object invoke$115(CaptureFunction self, Object o) {
        ((Function0) self.first).invoke();
        _1EvJ.LJIIJ(((CourseVideoListCell) self.second).a6(), ((CourseVideoListCell) self.second).Z5(), "confirm", "click");
        return Unit.INSTANCE;
    }

    /**
     * Fills the dialog for a CourseVideoListCell the same way invoke$108 does for _1Evn, with LJFF
     * wired to kind 115.
     */
    public static final Object invoke$116(CaptureFunction self, Object o) {
        _0Mci dialog = (_0Mci) o;
        dialog.LJFF(2131857926, new CaptureFunction((Function0) self.first, (CourseVideoListCell) self.second, 115));
        dialog.LJIIIIZZ(2131857925, new AwS568S0100000_34_I1((CourseVideoListCell) self.second, 569));
        return Unit.INSTANCE;
    }

    /**
     * Offers the preload result to G53. The callback is invoked, with FALSE, only when G53 rejects
     * it; an accepted result leaves the callback untouched.
     */
    public static final Object invoke$117(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        if (!((ExploreFeedListViewModel) self.first).G53(_1FQn.PRELOAD.getValue(), booleanValue)) {
            ((Function1) self.second).invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same contract as invoke$117 but tagged with the FAKE_REFRESH source.
     */
    public static final Object invoke$118(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        if (!((ExploreFeedListViewModel) self.first).G53(_1FQn.FAKE_REFRESH.getValue(), booleanValue)) {
            ((Function1) self.second).invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles the WASTE source with a cache fallback. The callback receives TRUE only when G53
     * accepts and both _09bW switches are on; an accepted result with either switch off never
     * calls back.
     */
    public static final Object invoke$119(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        boolean handled = ((ExploreFeedListViewModel) self.first).G53(_1FQn.WASTE.getValue(), booleanValue);
        boolean usedCache = false;
        if (handled) {
            if (_09bW.LIZ().enable && _09bW.LIZ().enableFirstScreenWithRefresh) {
                ((Function1) self.second).invoke(Boolean.TRUE);
            }
        } else {
            // Reached only when G53 rejected the WASTE result. It tries the metadata cache and
            // reports to the callback whether the cache was used.
            ExploreMetadataCache cache = ExploreMetadataCache.LL;
            cache.getClass();
            if (ExploreMetadataCache.LJII()) {
                ExploreFeedListViewModel viewModel = (ExploreFeedListViewModel) self.first;
                int source = _1FQn.CACHE.getValue();
                boolean hasCache;
                // Reads whether the cache holds data while synchronized on the cache object, and
                // passes that boolean to G53 as the CACHE-source result.
                synchronized (cache) {
                    hasCache = ExploreMetadataCache.LLJJIJIL != null;
                }
                // Only an accepted cache result sets the local flag and the view model's LLJJJJ.
                // With the cache disabled, or G53 rejecting it, the callback gets false.
                if (viewModel.G53(source, hasCache)) {
                    usedCache = true;
                    ((ExploreFeedListViewModel) self.first).LLJJJJ = true;
                }
            }
            ((Function1) self.second).invoke(usedCache);
        }
        return Unit.INSTANCE;
    }

    /**
     * A true argument shows the panel view and attaches it to the fragment's container; false
     * shows the fragment's hint text instead.
     */
    public static Object invoke$12(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        View view = null;
        if (booleanValue) {
            _00m8.LJLLILLLL(0, (View) (_0ABp) self.first);
            EcAnchorPanelFragment fragment = (EcAnchorPanelFragment) self.second;
            View container = fragment.LLJJL;
            // The container is looked up by the b46 id on first use and cached in LLJJL. If the
            // fragment has no view yet, null is cached and the next call looks again.
            if (container == null) {
                View root = fragment.getView();
                if (root != null) {
                    view = root.findViewById(online.lihon.tiktok.R.id.b46);
                }
                fragment.LLJJL = (ConstraintLayout) view;
                container = view;
            }
            ViewGroup group = (ViewGroup) container;
            if (group != null) {
                // A missing container skips addView, but Jl() is still called on the panel view.
                group.addView((View) (_0ABp) self.first);
            }
            ((_0ABp) self.first).Jl();
        } else {
            EcAnchorPanelFragment fragment = (EcAnchorPanelFragment) self.second;
            View hint = fragment.LLJJJJLIIL;
            // The hint view, found by the b45 id, is cached the same way in LLJJJJLIIL; a null
            // result leaves the hint untouched.
            if (hint == null) {
                View root = fragment.getView();
                if (root != null) {
                    view = root.findViewById(online.lihon.tiktok.R.id.b45);
                }
                fragment.LLJJJJLIIL = (TuxTextView) view;
                hint = view;
            }
            TuxTextView textView = (TuxTextView) hint;
            if (textView != null) {
                _00m8.LLLLLZL(textView, 0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Like invoke$117 for the HOT_CACHE source, except that an accepted result also records the
     * USE_HOT_CACHE step with _1Em0.
     */
    public static final Object invoke$120(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        if (!((ExploreFeedListViewModel) self.first).G53(_1FQn.HOT_CACHE.getValue(), booleanValue)) {
            ((Function1) self.second).invoke(Boolean.FALSE);
        } else {
            _1Em0 monitor = _1Em0.LL;
            _1Elz step = _1Elz.USE_HOT_CACHE;
            monitor.getClass();
            _1Em0.LJFF(step);
        }
        return Unit.INSTANCE;
    }

    /**
     * Offers the cache result to G53, stores whether it was accepted in the view model's LLJJJJ,
     * and passes the same boolean to the callback, so both always agree after this call.
     */
    public static final Object invoke$121(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        boolean loaded = ((ExploreFeedListViewModel) self.first).G53(_1FQn.CACHE.getValue(), booleanValue);
        ExploreFeedListViewModel viewModel = (ExploreFeedListViewModel) self.first;
        Function1 callback = (Function1) self.second;
        viewModel.LLJJJJ = loaded;
        callback.invoke(loaded);
        return Unit.INSTANCE;
    }

    /**
     * Calls the captured Function2 with each list index and element, in list order. A null list
     * calls nothing.
     */
    public static final Object invoke$122(CaptureFunction self, Object o) {
        List<_1EoG> list = ((ExploreFeedListViewModel) self.first).listGetAll();
        if (list != null) {
            Function2 action = (Function2) self.second;
            int index = 0;
            for (Object element : list) {
                int next = index + 1;
                // index turns negative only if the count passes Integer.MAX_VALUE and wraps; the
                // loop then calls _02r0.LJIJI() and throws instead of passing a negative index.
                if (index < 0) {
                    _02r0.LJIJI();
                    throw null;
                }
                action.invoke(index, element);
                index = next;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Removes from the feed list the entries of type _1FQA whose groupId equals that of the
     * captured target; entries of other types are kept.
     */
    public static final Object invoke$123(CaptureFunction self, Object o) {
        List<_1EoG> list = ((ExploreFeedListViewModel) self.first).listGetAll();
        if (list != null) {
            _1FQA target = (_1FQA) self.second;
            AssemSingleListViewModel viewModel = (ExploreFeedListViewModel) self.first;
            int index = 0;
            for (Object element : list) {
                int next = index + 1;
                if (index < 0) {
                    _02r0.LJIJI();
                    throw null;
                }
                _1EoG item = (_1EoG) element;
                // The match is on groupId alone, so an equal group id removes the entry even when
                // it is a different object than the target.
                if (item instanceof _1FQA && Intrinsics.areEqual(target.LL.groupId, ((_1FQA) item).LL.groupId)) {
                    viewModel.listRemoveItemAt(index);
                }
                index = next;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The boolean argument is unboxed and then ignored. The section's LIZIZ() is passed to the
     * container's helper, and a null helper skips the call.
     */
    public static final Object invoke$124(CaptureFunction self, Object o) {
        ((Boolean) o).booleanValue();
        ISeaHeadContainerHelper helper = ((_1GOu) self.first).e6();
        if (helper != null) {
            helper.Cj1(((_1GOq) self.second).LIZIZ());
        }
        return Unit.INSTANCE;
    }

    /**
     * State reducer for the course video list. It indexes the fetched videos by videoId, refreshes
     * the matching list items in place and returns a copy that carries the same list and a bumped
     * counter.
     */
    public static final Object invoke$125(CaptureFunction self, Object o) {
        _1Euz state = (_1Euz) o;
        List<SMBCourseVideo> videoList = ((ListSMBCourseVideosResponse.Data) ((_06qM) self.first).data).videoList;
        // Sizes the map from the video count; for example, an expected size of 5 is raised to 16,
        // while 40 stays 40.
        int expected = _02oW.LIZLLL(_02r1.LJIJJ(videoList, 10));
        int capacity = expected < 16 ? 16 : expected;
        LinkedHashMap map = new LinkedHashMap<>(capacity);
        for (Object element : videoList) {
            // A later video with the same videoId replaces an earlier one, so on duplicate ids the
            // last video wins.
            map.put(((SMBCourseVideo) element).videoId, element);
        }
        List list = state.LLJJ.LIZ;
        PcsCourseManageVM viewModel = (PcsCourseManageVM) self.second;
        // Items whose key, from LJ(true), has no match keep their old video. Only _1Evd items get
        // the new video stored, but every match is passed to _0Hpc.LJJJLL on the view model's LL.
        for (_1EvS item : (List<_1EvS>) list) {
            SMBCourseVideo video = (SMBCourseVideo) map.get(item.LJ(true));
            if (video != null) {
                if (item instanceof _1Evd) {
                    ((_1Evd) item).LIZ = video;
                }
                _0Hpc.LJJJLL(viewModel.LL, new AwS558S0100000_24_I1(video, 940));
            }
        }
        // The counter comes from the view model's current state plus one, so a stored 3 becomes 4
        // in the returned state, whatever value the argument state held.
        return _1Euz.LIZ(state, null, null, new _08EO<>(list), null, null, null, false, false, null, null, null,
                ((_1Euz) ((PcsCourseManageVM) self.second).getState_2()).LLJJJJJIL + 1, 2043);
    }

    /**
     * Forwards the item's daInfo to the group's action listener; a group without a listener does
     * nothing.
     */
    public static final Object invoke$13(CaptureFunction self, Object o) {
        _1GF8 actionListener = ((_1GEy) self.first).getActionListener();
        if (actionListener != null) {
            actionListener.LIZJ(((IconLabelItem) self.second).daInfo);
        }
        return Unit.INSTANCE;
    }

    /**
     * Component factory, the shape shared by kinds 14 to 16, 18 to 21, 38 to 40, 47 to 53, 55, 56,
     * 58, 61, 62, 66, 76 and 82 to 87. It builds a component from the host in second and the _1NXU
     * argument, then finishes with afterInit$als_release.
     */
    public static Object invoke$14(CaptureFunction self, Object o) {
        // The time stamp is taken before the component's constructor runs and is handed to
        // afterInit$als_release once the component exists.
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1FqS> component = new _1FqG((_1Fq8) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Same factory shape as invoke$14, building a _1FqX from the same host type.
     */
    public static Object invoke$15(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fqk> component = new _1FqX((_1Fq8) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Same factory shape again, building a _1FqT from the host and the argument.
     */
    public static Object invoke$16(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fqj> component = new _1FqT((_1Fq8) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Reports an effect item to the adapter's callback: the effect model, its index, the item's
     * LIZLLL, and a boolean from range.LJLLLLLL on the model's index. A null range passes false.
     */
    public static final Object invoke$17(CaptureFunction self, Object o) {
        IntRange range = (IntRange) o;
        _02qf<EffectModel, Integer, String, Boolean, Unit> callback = ((_1Frg) ((_1Fro) self.first).LLLLJI()).LJFF;
        EffectModel model = ((_1Frt) self.second).LIZ;
        Integer index = model.index;
        _1Frt effectItem = (_1Frt) self.second;
        callback.invoke(model, index, effectItem.LIZLLL, range != null && range.LJLLLLLL(effectItem.LIZ.index));
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1Fov from the host's fields and passes on the host view's bottom margin. Layout
     * params that are not MarginLayoutParams give a margin of 0.
     */
    public static Object invoke$18(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _1Fov component = new _1Fov((_1FpS) self.second, ((_1FpS) self.second).LLJLILLLLZIIL, (_1NXU) o, ((_1FpS) self.second).LLLLLIL());
        ViewGroup.LayoutParams layoutParams = ((_1FpS) self.second).mView.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        int bottomMargin;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams
                && (params = (ViewGroup.MarginLayoutParams) layoutParams) != null) {
            bottomMargin = params.bottomMargin;
        } else {
            bottomMargin = 0;
        }
        component.LLLLJI(bottomMargin);
        ((_01Iq) self.first).getClass();
        // Unlike kinds 14 to 16, this factory also hands the component to _01Iq.LIZ before
        // afterInit$als_release; kinds 19, 21, 40, 66, 82, 83, 86 and 87 do the same.
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a _1Fon from the host, the argument, the host's LLJLIL and a new AwS534S0100000_31_I1
     * around the host.
     */
    public static Object invoke$19(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fp7> component = new _1Fon((_1FpS) self.second, (_1NXU) o, ((_1FpS) self.second).LLJLIL, new AwS534S0100000_31_I1((_1FpS) self.second, 63));
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static final Object invoke$2(CaptureFunction self, Object o) {
        ((Assembler) o).K53((Fragment) self.first, new AwS568S0100000_34_I1((FrameLayout) self.second, 4));
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1GUl from the host, the argument and the host's LLLLLIL().
     */
    public static Object invoke$20(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fom> component = new _1GUl((_1FpS) self.second, (_1NXU) o, ((_1FpS) self.second).LLLLLIL());
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a _1FmS from _04wz.LJ of the host and a ShortVideoContext looked up through the
     * host's LLJLIL; the _1NXU argument is not used.
     */
    public static Object invoke$21(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fkk> component = new _1FmS(_04wz.LJ((x) self.second), ((x) self.second).LLJLIL.LJII(ShortVideoContext.class, null));
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Passes the boolean and the captured Lynx params to the component's ds; kind 69 has the same
     * body.
     */
    public static final Object invoke$22(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        ((ExploreFeedComponent) self.first).ds(booleanValue, (ExploreLynxParams) self.second);
        return Unit.INSTANCE;
    }

    /**
     * Error handler for the explore feed. It shows a notice chosen by the error type, then either
     * ends a pending refresh or, for an empty list, shows a full status view.
     */
    public static Object invoke$23(CaptureFunction self, Object o) {
        _1FSl state = (_1FSl) o;
        // An _0L5g error gets resource 2131836949 and any other error 2131821481.
        if ((Throwable) self.first instanceof _0L5g) {
            _062u notice = new _062u(((ExploreFeedComponent) self.second).LJJIZ());
            notice.LJIIJ(2131836949);
            notice.LJIIL();
        } else {
            _062u notice = new _062u(((ExploreFeedComponent) self.second).LJJIZ());
            notice.LJIIJ(2131821481);
            notice.LJIIL();
        }
        // When LLJJJJ, read through zr(), is set, it is cleared and refreshing stops, so the
        // empty-list status view below is skipped for this error.
        if (((ExploreFeedComponent) self.second).zr().LLJJJJ) {
            ((ExploreFeedComponent) self.second).zr().LLJJJJ = false;
            _09H4 refreshLayout = ((ExploreFeedComponent) self.second).Lr();
            if (refreshLayout instanceof _0Dll && refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            state.getClass();
            List<_1EoG> list = state.getListState().LLJJI;
            // The status view is shown only when the list is null or empty; a list with items
            // keeps its content and only stops refreshing.
            if (list == null || list.isEmpty()) {
                _00m8.LLLZIIL(((ExploreFeedComponent) self.second).Wr(), 0);
                _00m8.R(((ExploreFeedComponent) self.second).vr(), 8);
                _05px statusView = ((ExploreFeedComponent) self.second).Wr();
                ExploreFeedComponent component = (ExploreFeedComponent) self.second;
                component.getClass();
                _0Nrv status = new _0Nrv();
                _045i icon = new _045i();
                icon.LIZ = online.lihon.tiktok.R.raw.icon_large_wifi_slash;
                icon.LJ = online.lihon.tiktok.R.attr.a2i;
                status.LIZJ = 0;
                status.LIZIZ = icon;
                Context context = component.getContext_2();
                String message = "";
                String title;
                // A null context, or a null string, gives an empty title and message rather than
                // failing.
                if (context == null || (title = context.getString(online.lihon.tiktok.R.string.mvp)) == null) {
                    title = "";
                }
                status.LJI = title;
                Context messageContext = component.getContext_2();
                if (messageContext != null) {
                    String text = messageContext.getString(2131836949);
                    if (text != null) {
                        message = text;
                    }
                }
                status.LJIIIIZZ = message;
                status.LJIIIZ = new AwS564S0100000_30_I1(component, 462);
                // Width and height come from the same _05Ab.LIZIZ(_03nt.LIZIZ(72)) expression, so
                // the icon is square.
                int iconWidth = _05Ab.LIZIZ(_03nt.LIZIZ(72));
                int iconHeight = _05Ab.LIZIZ(_03nt.LIZIZ(72));
                status.LIZLLL = iconWidth;
                status.LJ = iconHeight;
                statusView.setStatus(status);
            }
            _09H4 refreshLayout = ((ExploreFeedComponent) self.second).Lr();
            if (refreshLayout instanceof _0Dll && refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a fixed notice only for _0L5g errors; other errors show nothing. An empty or null list
     * then calls ot(true) on the component.
     */
    public static final Object invoke$24(CaptureFunction self, Object o) {
        _1FSm state = (_1FSm) o;
        if ((Throwable) self.first instanceof _0L5g) {
            _062u notice = new _062u(((ExploreRecommendTopicListComponent) self.second).LJJIZ());
            notice.LJIIJJI("Message: An error as occurred, please wait and retry.");
            notice.LJIIL();
        }
        state.getClass();
        List<_1FQC> list = state.getListState().LLJJI;
        if (list == null || list.isEmpty()) {
            ((ExploreRecommendTopicListComponent) self.second).ot(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Error handler for a topic feed. It shows a notice by error type, fills the status view when
     * the list is empty, always ends refreshing when a refresh layout exists, and finally notifies
     * the tab ability.
     */
    public static Object invoke$25(CaptureFunction self, Object o) {
        _1FSm state = (_1FSm) o;
        if ((Throwable) self.first instanceof _0L5g) {
            _062u notice = new _062u(((ExploreTopicGeneralFeedListComponent) self.second).LJJIZ());
            notice.LJIIJ(2131836949);
            notice.LJIIL();
        } else {
            _062u notice = new _062u(((ExploreTopicGeneralFeedListComponent) self.second).LJJIZ());
            notice.LJIIJ(2131821481);
            notice.LJIIL();
        }
        state.getClass();
        List<_1FQC> list = state.getListState().LLJJI;
        // The status view and refresh layout are nullable fields, each checked before use. The
        // vr() view is passed to _00m8.R with 8 without a check.
        if (list == null || list.isEmpty()) {
            _05px statusView = ((ExploreTopicGeneralFeedListComponent) self.second).LLJLILLLLZIIL;
            if (statusView != null) {
                _00m8.LLLZIIL(statusView, 0);
            }
            _00m8.R(((ExploreTopicGeneralFeedListComponent) self.second).vr(), 8);
            ExploreTopicGeneralFeedListComponent component = (ExploreTopicGeneralFeedListComponent) self.second;
            _05px componentStatusView = component.LLJLILLLLZIIL;
            if (componentStatusView != null) {
                componentStatusView.setStatus(component.Qr());
            }
        }
        _09H4 refreshLayout = ((ExploreTopicGeneralFeedListComponent) self.second).LLJLIL;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Wa() runs on the component before bP1() runs on the ability, and neither runs when
        // as(...) returns null.
        ExploreManageTabAbility ability = ExploreTopicGeneralFeedListComponent.as((ExploreTopicGeneralFeedListComponent) self.second);
        if (ability != null) {
            ((ExploreTopicGeneralFeedListComponent) self.second).Wa();
            ability.bP1();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the aid from the event's LIZ and hands a _1FPM built from the view model and that aid
     * to withState.
     */
    public static final Object invoke$26(CaptureFunction self, Object o) {
        ExploreFeedListViewModel viewModel = (ExploreFeedListViewModel) self.first;
        String aid = ((_07Yh) self.second).LIZ.getAid();
        viewModel.getClass();
        viewModel.withState(new _1FPM(viewModel, aid));
        return Unit.INSTANCE;
    }

    /**
     * Topic feed counterpart of invoke$26; the aid goes into an AwS130S1100000_34_I1 wrapper with
     * selector 19.
     */
    public static final Object invoke$27(CaptureFunction self, Object o) {
        ExploreTopicGeneralFeedListViewModel viewModel = (ExploreTopicGeneralFeedListViewModel) self.first;
        String aid = ((_07Yh) self.second).LIZ.getAid();
        viewModel.getClass();
        viewModel.withState(new AwS130S1100000_34_I1(viewModel, aid, 19));
        return Unit.INSTANCE;
    }

    /**
     * Registers on the Assembler argument in order: J53 with the captured view wrapped with
     * selector 157, then o53 with the shared entry 107.
     */
    public static final Object invoke$28(CaptureFunction self, Object o) {
        Assembler assembler = (Assembler) o;
        assembler.J53((TitlePanelRootFragment) self.first, new AwS568S0100000_34_I1((View) self.second, 157));
        assembler.o53((TitlePanelRootFragment) self.first, AFwS209S0000000_34_I1.get$arr$(107));
        return Unit.INSTANCE;
    }

    /**
     * Registers K53 with the shared entry 111 first, and then J53 with the captured view wrapped
     * with selector 165.
     */
    public static final Object invoke$29(CaptureFunction self, Object o) {
        Assembler assembler = (Assembler) o;
        assembler.K53((DanmakuInputFragment) self.first, AFwS209S0000000_34_I1.get$arr$(111));
        assembler.J53((DanmakuInputFragment) self.first, new AwS568S0100000_34_I1((View) self.second, 165));
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(CaptureFunction self, Object o) {
        ((Assembler) o).K53((Fragment) self.first, new AwS568S0100000_34_I1((FrameLayout) self.second, 5));
        return Unit.INSTANCE;
    }

    /**
     * Copies the three fields LIZ, LIZIZ and LIZJ of the _0HL0 result into a new _1G9Y and passes
     * it to the callback in first.
     */
    public static final Object invoke$30(CaptureFunction self, Object o) {
        _0HL0 result = (_0HL0) o;
        ((Function1) self.first).invoke(new _1G9Y(result.LIZ, result.LIZIZ, result.LIZJ));
        return Unit.INSTANCE;
    }

    /**
     * Styles the button argument with a text resource from the context in first, size 2 and
     * variant 0, and sets a click listener bound to the assem in second.
     */
    public static Object invoke$31(CaptureFunction self, Object o) {
        _0CNa button = (_0CNa) o;
        button.setText(((Context) self.first).getString(2131859117));
        button.LJJJLIIL(true);
        button.setButtonSize(2);
        button.setButtonVariant(0);
        _00m8.V8(button, new ACListenerS161S0100000_34_I1((WatchLaterHistoryContentAssem) self.second, 73));
        return Unit.INSTANCE;
    }

    /**
     * Binds the live-event block of a music detail screen. When _0ttC.LIZIZ finds no owner and
     * event pair, the root is passed to _00m8.LJLLILLLL with 8 and nothing else runs.
     */
    public static final Object invoke$32(CaptureFunction self, Object o) {
        MusicDetail detail = (MusicDetail) o;
        MusicArtistLiveEventAssem assem = (MusicArtistLiveEventAssem) self.first;
        View root = (View) self.second;
        assem.getClass();
        Pair<MusicOwnerInfo, LiveEventInfo> pair = _0ttC.LIZIZ(detail);
        if (pair == null) {
            _00m8.LJLLILLLL(8, root);
        } else {
            _00m8.LJLLILLLL(0, root);
            MusicOwnerInfo first = pair.getFirst();
            LiveEventInfo second = pair.getSecond();
            // The owner info and the event are stored on the assem before any view work, so the
            // click listeners set below can read them.
            assem.LLJLLL = first;
            assem.LLJLLIL = second;
            Music music = detail.music;
            String authorId = null;
            String idStr;
            // getIdStr() is preferred. When it is null, the numeric id is turned into a string,
            // and a null music gives a null id.
            if (music == null || (idStr = music.getIdStr()) == null) {
                Music fallbackMusic = detail.music;
                if (fallbackMusic != null) {
                    idStr = Long.valueOf(fallbackMusic.getId()).toString();
                } else {
                    idStr = null;
                }
            }
            assem.LLJZ = idStr;
            AssemVMLazy lazy = assem.LLJL;
            _02qL<Object>[] properties = MusicArtistLiveEventAssem.LLLFZ;
            String label = ((MusicDetailViewModel) lazy.getValue()).LLJJI;
            // The label falls back from LLJJI to LLJJIII of the view model when the first is null
            // or b0.LJJJJIZL returns true for it, and becomes null when the second fails the same
            // test.
            if (label == null || b0.LJJJJIZL(label)) {
                label = ((MusicDetailViewModel) assem.LLJL.getValue()).LLJJIII;
                if (label == null || b0.LJJJJIZL(label)) {
                    label = null;
                }
            }
            assem.LLJZIJLIL = label;
            Fragment fragment = _05B4.LJI(assem);
            if (fragment != null) {
                BaseBundle arguments = fragment.getArguments();
                if (arguments != null) {
                    // author_id comes from the arguments of the host fragment and stays null when
                    // there is no fragment or no arguments.
                    authorId = arguments.getString("author_id");
                }
            }
            assem.LLL = authorId;
            TextView titleView = assem.LLJLILLLLZIIL;
            if (titleView != null) {
                titleView.setText(second.title);
            }
            TextView timeView = assem.LLJLL;
            if (timeView != null) {
                long startTime = second.startTime;
                // startTime is multiplied by 1000 to turn seconds into the milliseconds Date
                // expects, then shown in the device locale as short month, day, 12-hour time and
                // AM/PM marker.
                Date date = new Date(startTime * 1000L);
                timeView.setText(new SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(date));
            }
            assem.ts(second.subscribed);
            _0CNa button = assem.LLJLIL;
            if (button != null) {
                _00m8.F7(new AxS668S0100000_34_I1(assem, 6), button);
            }
            View entry = root.findViewById(online.lihon.tiktok.R.id.pkg);
            if (entry != null) {
                _00m8.F7(new AxS511S0200000_34_I1(assem, root, 5), entry);
            }
            // LLLF makes the _07tA.LIZLLL registration happen at most once per assem. The tracking
            // event below is sent on every bind.
            if (!assem.LLLF) {
                assem.LLLF = true;
                _07tA.LIZLLL("live_event_update_result", assem);
            }
            _1OpL tracker = _1OpL.LIZ;
            _1OpK params = assem.ns(first);
            tracker.getClass();
            _03hj.LJIIZILJ("livesdk_music_mdp_live_reservation_show", _1OpL.LIZIZ(params).LIZ);
        }
        return Unit.INSTANCE;
    }

    /**
     * Report click in the danmaku list. It opens the report flow and logs it only when the object
     * id is non-empty and the fragment is still attached to an activity.
     */
    public static final Object invoke$33(CaptureFunction self, Object o) {
        DanmakuListFragment fragment = (DanmakuListFragment) self.first;
        _1Fdu item = (_1Fdu) self.second;
        fragment.getClass();
        String objectId = item.LL.LJIIJJI;
        if (objectId != null && objectId.length() != 0 && fragment.getActivity() != null) {
            Uri.Builder builder = new Uri.Builder().appendQueryParameter("report_type", "one_liner")
                    .appendQueryParameter("object_id", item.LL.LJIIJJI);
            String ownerId = item.LL.LJIIZILJ;
            // A null owner id is sent as an empty owner_id rather than leaving the parameter out.
            Uri.Builder reportParams = builder.appendQueryParameter("owner_id", ownerId == null ? "" : ownerId);
            ComplianceServiceProvider.LJJI().LIZIZ(fragment.getActivity(), reportParams);
            _1Fe3 tracker = _1Fe3.LIZ;
            Aweme aweme = fragment.LLJJIJIIJIL;
            String from = fragment.LLJJIJIL;
            String reportedId = item.LL.LJIIJJI;
            String reportedIdOrEmpty = reportedId != null ? reportedId : "";
            String value = _1Fdb.DANMAKU_LIST.getValue();
            _1Fdc orientation = _1Fdc.IS_NOT_LANDSCAPE;
            tracker.getClass();
            _1Fe3.LIZLLL(aweme, from, reportedIdOrEmpty, value, orientation);
        }
        return Unit.INSTANCE;
    }

    /**
     * List load failure. A list that already has items keeps them and shows a notice; an empty or
     * null list shows the full status view and hides the list.
     */
    public static Object invoke$34(CaptureFunction self, Object o) {
        _1FYW state = (_1FYW) o;
        state.getClass();
        List<_1Fdu> list = state.getListState().LLJJI;
        if (list != null && !list.isEmpty()) {
            Throwable error = (Throwable) self.second;
            // The server's own message is shown only for an _0BBf error whose message passes
            // _037K.LIZ; any other error gets a fixed resource.
            if (error instanceof _0BBf && _037K.LIZ(((_0BBf) error).getErrorMsg())) {
                _062u notice = new _062u(((DanmakuListFragment) self.first).CS());
                notice.LJIIJJI(((_0BBf) (Throwable) self.second).getErrorMsg());
                notice.LJIIL();
            } else {
                _062u notice = new _062u(((DanmakuListFragment) self.first).CS());
                notice.LJIIJ(2131836949);
                notice.LJIIL();
            }
        } else {
            _00m8.LLLZIIL(((DanmakuListFragment) self.first).CS(), 0);
            ((DanmakuListFragment) self.first).CS().setTopMargin(_05Ab.LIZIZ(_03nt.LIZIZ(74)));
            _0uAc statusHelper = _0uAc.LLJILLL;
            _05px statusView = ((DanmakuListFragment) self.first).CS();
            _07lX scene = _07lX.DANMAKU_LIST;
            AwS537S0100000_34_I1 retry = new AwS537S0100000_34_I1((DanmakuListFragment) self.first, 725);
            Throwable error = (Throwable) self.second;
            // Only Exception subclasses reach the helper; an Error, or any other Throwable that is
            // not an Exception, is passed as null.
            statusHelper.setStatusView(statusView, scene, retry, error instanceof Exception ? (Exception) error : null);
            _09Ea listView = ((DanmakuListFragment) self.first).AS();
            if (listView != null) {
                _00m8.LJZL(8, listView);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * State reducer: returns _1Etu.LIZ of the argument with a new _1Ety built from the captured
     * data and status, passing null and 2 as its last two arguments.
     */
    public static final Object invoke$35(CaptureFunction self, Object o) {
        return _1Etu.LIZ((_1Etu) o, new _1Ety((GetSMBCourseDetailResponse.Data) self.first, (_0qEP) self.second), null, 2);
    }

    /**
     * State reducer for the course detail. It turns the course's videos into list items, appends
     * any pending item and returns a copy holding the new list, status _1Euw.LIZ, the response
     * data and a counter of 0.
     */
    public static final Object invoke$36(CaptureFunction self, Object o) {
        _1Euz state = (_1Euz) o;
        ArrayList items = new ArrayList<>();
        SMBCourse course = ((GetSMBCourseDetailResponse.Data) ((_06qM) self.first).data).course;
        List<SMBCourseVideo> videoList;
        ArrayList videoItems;
        // A null course or video list gives an empty item list instead of failing.
        if (course != null && (videoList = course.videoList) != null) {
            ArrayList converted = new ArrayList<>(_02r1.LJIJJ(videoList, 10));
            for (SMBCourseVideo video : videoList) {
                converted.add(new _1Evd(video));
            }
            videoItems = new ArrayList<>(converted);
        } else {
            videoItems = new ArrayList<>();
        }
        items.addAll(videoItems);
        PcsCourseManageVM viewModel = (PcsCourseManageVM) self.second;
        _1Evh pending = viewModel.LLJJJIL;
        // The pending item goes after all videos, and the field is cleared so that a later
        // reduction does not add it a second time.
        if (pending != null) {
            items.add(pending);
            viewModel.LLJJJIL = null;
        }
        GetSMBCourseDetailResponse.Data data = (GetSMBCourseDetailResponse.Data) ((_06qM) self.first).data;
        _08EO wrapped = new _08EO<>(items);
        return _1Euz.LIZ(state, _1Euw.LIZ, data, wrapped, null, null, null, false, false, null, null, null, 0, 4088);
    }

    /**
     * The boolean argument is unboxed and then ignored. The view model first gets status
     * _1Euw.LIZ, then a PublishModel built by _19bR from the captured edit model, in that order.
     */
    public static final Object invoke$37(CaptureFunction self, Object o) {
        ((Boolean) o).booleanValue();
        AssemViewModel viewModel = (PcsVideoReEditVm) self.first;
        _1Euw status = _1Euw.LIZ;
        viewModel.getClass();
        viewModel.setState(new AwS568S0100000_34_I1(status, 294));
        PublishModel model = _19bR.LJIIJ(_19bR.LIZIZ, (VideoPublishEditModel) self.second, null, null, 6);
        AssemViewModel sameViewModel = (PcsVideoReEditVm) self.first;
        sameViewModel.getClass();
        sameViewModel.setState(new AwS568S0100000_34_I1(model, 296));
        return Unit.INSTANCE;
    }

    /**
     * Reads the host state's LIZ as _1Fo3 and passes its LIZ to a new _1FoX.
     */
    public static Object invoke$38(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1FoW> component = new _1FoX((_1FoQ) self.second, (_1NXU) o, ((_1Fo3) ((_1FoQ) self.second).LLLLL().LIZ).LIZ);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Like invoke$38, but builds a _1Fmu and also passes the _1Fo3 state's LJFF.
     */
    public static Object invoke$39(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fmz> component = new _1Fmu((_1FoQ) self.second, (_1NXU) o, ((_1Fo3) ((_1FoQ) self.second).LLLLL().LIZ).LIZ, ((_1Fo3) ((_1FoQ) self.second).LLLLL().LIZ).LJFF);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static final Object invoke$4(CaptureFunction self, Object o) {
        ((Assembler) o).K53((Fragment) self.first, new AwS568S0100000_34_I1((FrameLayout) self.second, 6));
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1FmI from the argument and the same two state fields; the host itself is not
     * passed, and the component is registered through _01Iq.LIZ.
     */
    public static Object invoke$40(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fkf> component = new _1FmI((_1NXU) o, ((_1Fo3) ((_1FoQ) self.second).LLLLL().LIZ).LIZ, ((_1Fo3) ((_1FoQ) self.second).LLLLL().LIZ).LJFF);
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Live tab load failure, following the rules of invoke$34. A list with items shows a notice;
     * an empty one gets the status view from _0tKR.LIZ and hides vr().
     */
    public static Object invoke$41(CaptureFunction self, Object o) {
        _1FVF state = (_1FVF) o;
        state.getClass();
        List<_0VnR> list = state.getListState().LLJJI;
        if (list != null && !list.isEmpty()) {
            Throwable error = (Throwable) self.second;
            if (error instanceof _0BBf && _037K.LIZ(((_0BBf) error).getErrorMsg())) {
                _062u notice = new _062u(((LiveDualFeedContentAssem) self.first).Er());
                notice.LJIIJJI(((_0BBf) (Throwable) self.second).getErrorMsg());
                notice.LJIIL();
            } else {
                _062u notice = new _062u(((LiveDualFeedContentAssem) self.first).Er());
                notice.LJIIJ(2131836949);
                notice.LJIIL();
            }
        } else {
            _00m8.LLLZIIL(((LiveDualFeedContentAssem) self.first).Er(), 0);
            _00m8.LJZL(8, ((LiveDualFeedContentAssem) self.first).vr());
            LiveDualFeedContentAssem assem = (LiveDualFeedContentAssem) self.first;
            Throwable error = (Throwable) self.second;
            _0tKR.LIZ(assem.Er(), _07lX.LIVE_TAB, error, new AwS537S0100000_34_I1(assem, 1046));
        }
        ((LiveDualFeedContentAssem) self.first).Cr().setRefreshing(false);
        return Unit.INSTANCE;
    }

    /**
     * Live feed counterpart of invoke$26; the aid goes into an AwS130S1100000_34_I1 with selector
     * 12.
     */
    public static final Object invoke$42(CaptureFunction self, Object o) {
        LiveDualFeedListViewModel viewModel = (LiveDualFeedListViewModel) self.first;
        String aid = ((_07Yh) self.second).LIZ.getAid();
        viewModel.getClass();
        viewModel.withState(new AwS130S1100000_34_I1(viewModel, aid, 12));
        return Unit.INSTANCE;
    }

    /**
     * Anchor click. It calls LJIILL on the view's LLJJJ and, only when _0AqP.LIZ() is true, sends
     * the entrance and detail events.
     */
    public static final Object invoke$43(CaptureFunction self, Object o) {
        ((_0B3H) (_0B2d) self.first).LLJJJ.LJIILL();
        if (_0AqP.LIZ()) {
            _1EnB entranceEvent = (_1EnB) _0BNB.LIZ("event_entrance_click");
            if (entranceEvent != null) {
                _1En8 anchorHost = (_1En8) self.second;
                _0B2d anchorView = (_0B2d) self.first;
                // Each event is fetched by name from _0BNB, tagged as click_anchor with LIZLLL
                // true, and posted through the host's event center. A null event or center skips
                // just that event.
                entranceEvent.LIZJ = "click_anchor";
                entranceEvent.LIZLLL = true;
                AnchorEventCenter center = anchorHost.LIZJ;
                if (center != null) {
                    center.Bl2(entranceEvent, anchorView);
                }
            }
            _1EnA detailEvent = (_1EnA) _0BNB.LIZ("event_enter_detail");
            if (detailEvent != null) {
                _1En8 anchorHost = (_1En8) self.second;
                _0B2d anchorView = (_0B2d) self.first;
                detailEvent.LIZJ = "click_anchor";
                detailEvent.LIZLLL = true;
                AnchorEventCenter center = anchorHost.LIZJ;
                if (center != null) {
                    center.Bl2(detailEvent, anchorView);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the clicked view and the captured event params to the anchor's LJIJJ.
     */
    public static final Object invoke$44(CaptureFunction self, Object o) {
        View view = (View) o;
        ((_1EnC) self.first).LJIJJ(view, (_04eq) self.second);
        return Unit.INSTANCE;
    }

    /**
     * Fills the long-press menu for a landscape danmaku. The like item is added only when
     * _1FfE.LIZ() is true, report only for other users' comments, and delete for own comments or
     * for the video author on a matching video.
     */
    public static final Object invoke$45(CaptureFunction self, Object o) {
        _17Xx menu = (_17Xx) o;
        if (_1FfE.LIZ()) {
            _17Y0 likeItem = new _17Y0();
            IDanmakuData data = (IDanmakuData) self.first;
            DanmakuLandscapePresentAssem assem = (DanmakuLandscapePresentAssem) self.second;
            likeItem.LIZ = online.lihon.tiktok.R.raw.icon_heart_fill;
            likeItem.LIZIZ = data.S1() ? online.lihon.tiktok.R.attr.a0r : online.lihon.tiktok.R.attr.et;
            // A count of 0 or less shows the plain label. Otherwise the plural text for the count
            // is built, and it is passed, with the raw count string and _0DiQ.LIZIZ(count), to
            // v.LJJIII.
            likeItem.LIZLLL = data.P1() <= 0L ? menu.LIZ.getResources().getString(2131839897)
                    : v.LJJIII(menu.LIZ.getResources()
                    .getQuantityString(2131755491, (int) data.P1(), Integer.valueOf((int) data.P1())),
                    String.valueOf(data.P1()), _0DiQ.LIZIZ(data.P1()), true);
            likeItem.LJFF = new ACListenerS115S0200000_34_I1(assem, data, 14);
            menu.LIZIZ(likeItem);
        }
        if (!Intrinsics.areEqual(((IDanmakuData) self.first).T1(), ((_03hN) _03Fb.LJFF()).getCurUserId())) {
            _17Y0 reportItem = new _17Y0();
            DanmakuLandscapePresentAssem assem = (DanmakuLandscapePresentAssem) self.second;
            IDanmakuData data = (IDanmakuData) self.first;
            reportItem.LIZ = online.lihon.tiktok.R.raw.icon_flag;
            reportItem.LIZIZ = online.lihon.tiktok.R.attr.er;
            reportItem.LIZLLL = menu.LIZ.getString(2131839898);
            reportItem.LJFF = new ACListenerS115S0200000_34_I1(assem, data, 17);
            menu.LIZIZ(reportItem);
        }
        // Delete shows when the danmaku's author T1() is the current user. It also shows when the
        // current user wrote the video and the danmaku's aid equals that video's aid.
        if (Intrinsics.areEqual(((IDanmakuData) self.first).T1(), ((_03hN) _03Fb.LJFF()).getCurUserId())
                || Intrinsics.areEqual(AwemeExtKt.getAuthorUid(((VideoItemParams) _08iU.LIZ((DanmakuLandscapePresentAssem) self.second))
                .getAweme()), ((_03hN) _03Fb.LJFF()).getCurUserId()) && Intrinsics.areEqual(((IDanmakuData) self.first).getAid(),
                ((VideoItemParams) _08iU.LIZ((DanmakuLandscapePresentAssem) self.second)).getAweme().getAid())) {
            _17Y0 deleteItem = new _17Y0();
            DanmakuLandscapePresentAssem assem = (DanmakuLandscapePresentAssem) self.second;
            IDanmakuData data = (IDanmakuData) self.first;
            deleteItem.LIZ = online.lihon.tiktok.R.raw.icon_trash_bin;
            deleteItem.LIZIZ = online.lihon.tiktok.R.attr.er;
            deleteItem.LIZLLL = menu.LIZ.getString(2131839896);
            deleteItem.LJFF = new ACListenerS79S0300000_34_I1(menu, assem, data, 3);
            menu.LIZIZ(deleteItem);
        }
        return Unit.INSTANCE;
    }

    /**
     * Landscape counterpart of invoke$11, using _1Fet and ps. Afterwards it always calls
     * _08FK.LIZIZ.LIZIZ with the owner found by _057R.LJIIL and the assem's LLLLLLL.
     */
    public static final Object invoke$46(CaptureFunction self, Object o) {
        if (_1Fey.LIZ) {
            DanmakuViewModel model = ((DanmakuLandscapePresentAssem) self.first).ds();
            IDanmakuData data = (IDanmakuData) self.second;
            _1Fet callback = new _1Fet((DanmakuLandscapePresentAssem) self.first, data);
            model.getClass();
            DanmakuViewModel.D53(data, callback);
        } else {
            DanmakuLandscapePresentAssem assem = (DanmakuLandscapePresentAssem) self.first;
            IDanmakuData data = (IDanmakuData) self.second;
            _02qL<Object>[] properties = DanmakuLandscapePresentAssem.LLLLLLZ;
            assem.ps(data, false);
        }
        _08FK.LIZIZ.LIZIZ(_057R.LJIIL((DanmakuLandscapePresentAssem) self.first),
                ((DanmakuLandscapePresentAssem) self.first).LLLLLLL, false);
        return Unit.INSTANCE;
    }

    /**
     * Kinds 47 to 52 differ only in the host type kept in second; each builds a _1CMC with third
     * argument true.
     */
    public static Object invoke$47(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((_1Meq) self.second, (_1NXU) o, true);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static Object invoke$48(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((_1Mem) self.second, (_1NXU) o, true);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static Object invoke$49(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((_1MfI) self.second, (_1NXU) o, true);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Re-binds the window only when the new aweme's aid differs from the current one, so repeated
     * emissions of the same video do nothing.
     */
    public static final Object invoke$5(CaptureFunction self, Object o) {
        Aweme aweme = (Aweme) o;
        Aweme current = ((_1GN9) self.first).LJIIJ;
        if (!Intrinsics.areEqual(current != null ? current.getAid() : null, aweme.getAid())) {
            _1GN9 pdpWindow = (_1GN9) self.first;
            pdpWindow.LJIIJ = aweme;
            _1GEY sizedView = pdpWindow.LJII;
            if (sizedView != null) {
                Video video = aweme.getVideo();
                // A missing video falls back to width 1 and height 2 when sizing the view, and
                // _1GEY.LIZLLL receives that pair.
                int width = video != null ? video.getWidth() : 1;
                Video sameVideo = aweme.getVideo();
                sizedView.LIZLLL(width, sameVideo != null ? sameVideo.getHeight() : 2);
            }
            // The view is fetched again after the sizing call and gets its initial position from a
            // wrapper around the captured SeaPdpWindowPosition.
            _1GEU positionedView = ((_1GN9) self.first).LJII;
            if (positionedView != null) {
                positionedView.setInitialAbsolutePosition(new AwS537S0100000_34_I1((SeaPdpWindowPosition) self.second, 24));
            }
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$50(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((_1CLH) self.second, (_1NXU) o, true);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static Object invoke$51(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((_1CMD) self.second, (_1NXU) o, true);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static Object invoke$52(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((_1Mf4) self.second, (_1NXU) o, true);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static Object invoke$53(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1FsM> component = new _1FsL((_1IlJ) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Nothing happens when LongPressAwemeFragment.MS(aweme) is true. Otherwise true passes 8 to
     * the image view and alpha 1.0 to the layout, and false passes 0 and alpha 0.0.
     */
    public static Object invoke$54(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        LongPressAwemeFragment fragment = (LongPressAwemeFragment) self.first;
        Aweme aweme = (Aweme) self.second;
        fragment.getClass();
        if (!LongPressAwemeFragment.MS(aweme)) {
            if (booleanValue) {
                SmartImageView view = ((LongPressAwemeFragment) self.first).LLJJJJLIIL;
                if (view != null) {
                    _00m8.LL(8, view);
                }
                FrameLayout layout = ((LongPressAwemeFragment) self.first).LLJJJJJIL;
                if (layout != null) {
                    _00m8.Q4(layout, 1.0f);
                }
            } else {
                SmartImageView view = ((LongPressAwemeFragment) self.first).LLJJJJLIIL;
                if (view != null) {
                    _00m8.LL(0, view);
                }
                FrameLayout layout = ((LongPressAwemeFragment) self.first).LLJJJJJIL;
                if (layout != null) {
                    _00m8.Q4(layout, 0.0f);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1FqC from the host and the argument; when the host state's LJFF is null, a new
     * VideoPublishEditModel is passed.
     */
    public static Object invoke$55(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        VideoPublishEditModel model;
        _01h1<_1Fpm> component = new _1FqC((_1FrG) self.second, (_1NXU) o,
                (model = ((_1FrE) ((_1FrG) self.second).LLLLL().LIZ).LJFF) == null ? new VideoPublishEditModel() : model);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Also stores the new component in the host's LLJZ, so the host can reach it later. Its fourth
     * argument is the state's LIZLLL minus _1FrG.LLJZIJLIL.
     */
    public static Object invoke$56(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        VideoPublishEditModel model;
        _1FrU component = new _1FrU((_1FrG) self.second, ((_1FrG) self.second).requireActivity(), (_1NXU) o,
                ((_1FrE) ((_1FrG) self.second).LLLLL().LIZ).LIZLLL - _1FrG.LLJZIJLIL,
                ((_1FrE) ((_1FrG) self.second).LLLLL().LIZ).LJ,
                (model = ((_1FrE) ((_1FrG) self.second).LLLLL().LIZ).LJFF) == null ? new VideoPublishEditModel() : model);
        ((_1FrG) self.second).LLJZ = component;
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * State reducer: keeps the id and name of the current _1FrD, read from the view model's d4()
     * rather than from the argument, and swaps in the captured value before copying through
     * _1FrE.LIZ.
     */
    public static final Object invoke$57(CaptureFunction self, Object o) {
        _1FrE state = (_1FrE) o;
        _1FrD current = ((_1FrE) ((_1FrL) self.first).d4()).LIZ;
        _1Fq6 value = (_1Fq6) self.second;
        long id = current.LIZ;
        String name = current.LIZIZ;
        return _1FrE.LIZ(state, new _1FrD(id, name, value), false, null, null, 254);
    }

    public static Object invoke$58(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fpp> component = new _1Fpl((_1FrG) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Stores the offset on the holder and then adjusts LLJJIJIL. For example, with mode 2 and
     * offset 10, _08b7.LJI gets SeaPdpHeadViewHolder.LLLLL - 10; any other mode uses LLLLLIL - 10.
     */
    public static final Object invoke$59(CaptureFunction self, Object o) {
        int offset = ((Number) o).intValue();
        ((_1GPF) self.first).LLJLLIL = offset;
        _1GPF holder = (_1GPF) self.first;
        // Comparison with the boxed 2 goes through Intrinsics.areEqual, so a null mode counts as
        // not compact.
        boolean compact = Intrinsics.areEqual(self.second, 2);
        Integer stored = holder.LLJLLIL;
        if (stored != null) {
            int storedValue = stored;
            View view = holder.LLJJIJIL;
            _08b7.LJI((compact ? SeaPdpHeadViewHolder.LLLLL : SeaPdpHeadViewHolder.LLLLLIL) - storedValue, view);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$113 for the _1ERX presenter, which supplies its LJIILJJIL value instead.
     */
    public static final Object invoke$6(CaptureFunction self, Object o) {
        int position = ((Number) o).intValue();
        ((_1ERV) ((_1ERX) self.first).LJIIL()).LIZLLL((_1N1v) ((_1ERX) self.first).LJIILJJIL.getValue(), (List) self.second, position);
        return Unit.INSTANCE;
    }

    /**
     * Handles the qualification prefetch response. It logs the raw value, parses it, logs the
     * status, retries the request on status 5 and always hands the result to LJIIIIZZ.
     */
    public static final Object invoke$60(CaptureFunction self, Object o) {
        ((_1FZX) self.first).LJIIIZ.invoke(_02oU.LIZIZ(_02oU.LIZ().append("prefetchSmbQualification onSuccess it=").append(o)));
        SMBOptInQualificationResponse.ResponseData responseData;
        // Any exception while parsing ends the call with Unit before the second log line, and the
        // LJIIIIZZ callback is not invoked.
        try {
            responseData = ((_1FZX) self.first).LJIIJ.LIZJ(o instanceof n_2 ? (n_2) o : null, SMBOptInQualificationResponse.ResponseData.class);
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
        ((_1FZX) self.first).LJIIIZ.invoke(_02oU.LIZIZ(_02oU.LIZ().append("prefetchSmbQualification onSuccess optInStatus=").append(responseData.servicePlusOptInStatus)));
        // Only servicePlusOptInStatus 5 sends the captured request to LIZIZ; other values skip
        // that step.
        if (responseData.servicePlusOptInStatus == 5) {
            ((_1FZX) self.first).LIZIZ((_0M6d) self.second);
        }
        _1FZX prefetcher = (_1FZX) self.first;
        prefetcher.LJIIIIZZ.invoke(new AwS430S0200000_34_I1(prefetcher, responseData, 44));
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1CMC with false as its flag; kind 62 passes _0XEu.LIZ() instead.
     */
    public static Object invoke$61(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((VideoCropCanvasRootScene) self.second, (_1NXU) o, false);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static Object invoke$62(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1CLS> component = new _1CMC((VideoCropRootScene) self.second, (_1NXU) o, _0XEu.LIZ());
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Registers one wrapped entry for each factory in the config, in iteration order, against the
     * captured fragment; an empty list registers nothing.
     */
    public static final Object invoke$63(CaptureFunction self, Object o) {
        Assembler assembler = (Assembler) o;
        Iterable iterable = ((_1HdT) self.first).LJIIJJI;
        Fragment fragment = (Fragment) self.second;
        for (_02qa factory : (Iterable<_02qa>) iterable) {
            assembler.o53(fragment, new AwS568S0100000_34_I1(factory, 300));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same loop as invoke$63, registered against the _02J7 owner with wrapper selector 301.
     */
    public static final Object invoke$64(CaptureFunction self, Object o) {
        Assembler assembler = (Assembler) o;
        Iterable iterable = ((_1HdT) self.first).LJIIJJI;
        _02J7 owner = (_02J7) self.second;
        for (_02qa factory : (Iterable<_02qa>) iterable) {
            assembler.o53(owner, new AwS568S0100000_34_I1(factory, 301));
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps the clicked position through _038C.LJJJLZIJ over the tabs' LLJJ. With no tabs, or a
     * null lookup result, 0 is sent to the target's W5.
     */
    public static final Object invoke$65(CaptureFunction self, Object o) {
        int position = ((Number) o).intValue();
        _0X8Y tabs = ((_1GQT) self.first).LLJJ;
        int mapped = 0;
        if (tabs != null) {
            Integer value = (Integer) _038C.LJJJLZIJ(position, tabs.LLJJ);
            if (value != null) {
                mapped = value;
            }
        }
        ((_1GQV) self.second).W5(mapped);
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1Fm3 from the argument and the captured ShortVideoContext, and registers it
     * through _01Iq.LIZ.
     */
    public static Object invoke$66(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fkl> component = new _1Fm3((_1NXU) o, (ShortVideoContext) self.second);
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * State reducer: copies the _1Flo argument with a new _00Xw around a _059h of the captured
     * list and config, leaving the other passed slots empty.
     */
    public static final Object invoke$67(CaptureFunction self, Object o) {
        return _1Flo.LIZ((_1Flo) o, new _00Xw<>(new _059h<>((List) self.first, null, (_1Fk9) self.second)), null, null, null,
                false, null, false, false, null, null, null, null, 32763);
    }

    /**
     * Activity version of invoke$12. The container comes from LLLLZIL(), and the hint, found by
     * the qts id, is cached on its first lookup.
     */
    public static Object invoke$68(CaptureFunction self, Object o) {
        if ((Boolean) o) {
            _00m8.LJLLILLLL(0, (View) (_0ABp) self.first);
            ViewGroup group = ((EcAnchorPanelCommentActivity) self.second).LLLLZIL();
            if (group != null) {
                group.addView((View) (_0ABp) self.first);
            }
            ((_0ABp) self.first).Jl();
        } else {
            EcAnchorPanelCommentActivity activity = (EcAnchorPanelCommentActivity) self.second;
            View hint = activity.LLJJLIIIJLLLLLLLZ;
            if (hint == null) {
                hint = activity.findViewById(online.lihon.tiktok.R.id.qts);
                activity.LLJJLIIIJLLLLLLLZ = (TuxTextView) hint;
            }
            TuxTextView textView = (TuxTextView) hint;
            if (textView != null) {
                _00m8.LLLLLZL(textView, 0);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as invoke$22.
     */
    public static final Object invoke$69(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        ((ExploreFeedComponent) self.first).ds(booleanValue, (ExploreLynxParams) self.second);
        return Unit.INSTANCE;
    }

    /**
     * Finishes a queued request. The request and its _1GbF result go to the queue's LJFF in a
     * runnable, then the queue either clears LJIIJ when LJII is empty or calls LJIIJ(false).
     */
    public static final Object invoke$7(CaptureFunction self, Object o) {
        _1GbF result = (_1GbF) o;
        _0Kj4 queue = (_0Kj4) self.first;
        _0pCk request = (_0pCk) self.second;
        queue.LJFF(request, new ARunnableS85S0200000_34_I1(request, result, 5));
        _0Kj4 sameQueue = (_0Kj4) self.first;
        if (sameQueue.LJII.isEmpty()) {
            sameQueue.LJIIJ = false;
        } else {
            sameQueue.LJIIJ(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the captured item, if any, to the component's list, removes the argument, and after 400
     * ms posts a runnable holding the component and the item.
     */
    public static final Object invoke$70(CaptureFunction self, Object o) {
        _00dL item = (_00dL) self.first;
        if (item != null) {
            ((ArrayList) ((ExploreRecommendTopicListComponent) self.second).LLLLLLLLLL).add(item);
        }
        ((ArrayList) ((ExploreRecommendTopicListComponent) self.second).LLLLLLLLLL).remove(o);
        HandlerHook.viewPostDelay(((ExploreRecommendTopicListComponent) self.second).LJJIZ(), new ARunnableS85S0200000_34_I1((ExploreRecommendTopicListComponent) self.second, (_00dL) self.first, 40), 400L);
        return Unit.INSTANCE;
    }

    /**
     * Fills an event with the item's position, its LIZLLL and LJIIJJI, and LJFF(). The position is
     * the registry entry's LIZJ as a long, or 0 when the item's id has no entry.
     */
    public static final Object invoke$71(CaptureFunction self, Object o) {
        _0BDo event = (_0BDo) o;
        _1GZD.LIZ.getClass();
        _05Xm positionKey = _1GZD.LIZIZ;
        _1GYr registry = ((_1GZ4) self.first).LIZ.LIZJ();
        int id = ((_1GYv) self.second).LJIILJJIL;
        Map<Integer, _1GYs> map = registry.LIZ;
        Integer key = id;
        _1GYs entry = (_1GYs) ((LinkedHashMap) map).get(key);
        event.withParam(positionKey, (long) (entry != null ? entry.LIZJ : 0));
        event.withParam(_1GZD.LIZJ, ((_1GYv) self.second).LIZLLL);
        event.withParam(_1GZD.LIZLLL, String.valueOf(((_1GYv) self.second).LJIIJJI));
        event.withParam(_1GZD.LJ, (long) ((_1GYv) self.second).LJFF());
        return Unit.INSTANCE;
    }

    /**
     * Builds a two-item menu for a _1GYx, like then report. Each item's colour attribute follows
     * the item's flags LJJ and LJJI, and each click is wired to the controller with selectors 19
     * and 20.
     */
    public static final Object invoke$72(CaptureFunction self, Object o) {
        _17Xx menu = (_17Xx) o;
        _17Y0 likeItem = new _17Y0();
        _1GYx item = (_1GYx) self.first;
        _1GZ4 controller = (_1GZ4) self.second;
        likeItem.LIZ = online.lihon.tiktok.R.raw.icon_heart_fill;
        likeItem.LIZIZ = item.LJJ ? online.lihon.tiktok.R.attr.a0r : online.lihon.tiktok.R.attr.et;
        likeItem.LIZLLL = menu.LIZ.getString(2131839897);
        likeItem.LJFF = new ACListenerS115S0200000_34_I1(controller, item, 19);
        menu.LIZIZ(likeItem);
        _17Y0 reportItem = new _17Y0();
        _1GYx sameItem = (_1GYx) self.first;
        _1GZ4 sameController = (_1GZ4) self.second;
        reportItem.LIZ = online.lihon.tiktok.R.raw.icon_flag_fill;
        reportItem.LIZIZ = !sameItem.LJJI ? online.lihon.tiktok.R.attr.er : online.lihon.tiktok.R.attr.a0r;
        reportItem.LIZLLL = menu.LIZ.getString(2131839898);
        reportItem.LJFF = new ACListenerS115S0200000_34_I1(sameController, sameItem, 20);
        menu.LIZIZ(reportItem);
        return Unit.INSTANCE;
    }

    /**
     * Calls LJIJ with code 1002 and the item on the owner's c1(), invalidates the view from
     * LIZIZ(), and clears the controller's LIZIZ, in that order.
     */
    public static final Object invoke$73(CaptureFunction self, Object o) {
        ((_1GZ4) self.first).LIZ.c1().LJIJ(1002, (_1GYx) self.second, null);
        ((_1GZ4) self.first).LIZ.LIZIZ().LIZ.invalidate();
        ((_1GZ4) self.first).LIZIZ = null;
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$71 for a _1GYx, but without the fourth parameter.
     */
    public static final Object invoke$74(CaptureFunction self, Object o) {
        _0BDo event = (_0BDo) o;
        _1GZE.LIZ.getClass();
        _05Xm positionKey = _1GZE.LIZIZ;
        _1GYr registry = ((_1GZ4) self.first).LIZ.LIZJ();
        int id = ((_1GYx) self.second).LJIILJJIL;
        Map<Integer, _1GYs> map = registry.LIZ;
        Integer key = id;
        _1GYs entry = (_1GYs) ((LinkedHashMap) map).get(key);
        event.withParam(positionKey, (long) (entry != null ? entry.LIZJ : 0));
        event.withParam(_1GZE.LIZJ, ((_1GYx) self.second).LIZLLL);
        event.withParam(_1GZE.LIZLLL, String.valueOf(((_1GYx) self.second).LJIIJJI));
        return Unit.INSTANCE;
    }

    /**
     * true marks the task LOADED and removes its entry from the loader's pending list; false only
     * marks it FAIL and leaves the list as it is.
     */
    public static final Object invoke$75(CaptureFunction self, Object o) {
        if ((Boolean) o) {
            _1FSD task = (_1FSD) self.first;
            task.LJ = _1FSH.LOADED;
            _1FS5 loader = (_1FS5) self.second;
            // The search and the removal happen under the loader's LJIIJ lock, so no other code
            // that locks it changes the list between them.
            synchronized (loader.LJIIJ) {
                Iterator<_1FSJ> iterator = loader.LJIIIZ.iterator();
                Object match;
                // Stops at the first entry whose LIZ equals the task's LIZIZ; only that one entry
                // is removed, and none when nothing matches.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = iterator.next();
                } while (!Intrinsics.areEqual(((_1FSJ) match).LIZ, task.LIZIZ));
                _1FSJ found = (_1FSJ) match;
                if (found != null) {
                    loader.LJIIIZ.remove(found);
                }
            }
        } else {
            ((_1FSD) self.first).LJ = _1FSH.FAIL;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1Fo7 from the _0I6I host and the argument; kinds 86 and 87 use the same host type.
     */
    public static Object invoke$76(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1FsF> component = new _1Fo7((_0I6I) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Acts only when the emitted value equals the captured event, and only when the card's
     * LLLLLILLIL.LJFF() is true. It then calls LIZJ() and passes LIZ() to the card's callback, if
     * one is set.
     */
    public static final Object invoke$77(CaptureFunction self, Object o) {
        if (Intrinsics.areEqual(o, (_1EZB) self.first)) {
            _1EN7 popCardView = (_1EN7) self.second;
            if (popCardView.LLLLLILLIL.LJFF()) {
                popCardView.LLLLLILLIL.LIZJ();
                _0zlo popCardViewCallback = popCardView.getPopCardViewCallback();
                if (popCardViewCallback != null) {
                    popCardViewCallback.LIZLLL(popCardView.LLLLLILLIL.LIZ());
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Inserts a new CommentItem no further than Jr(). For example, with 7 items and a limit of 5
     * it goes in at index 5; with 3 items it goes at 3. Wr() is then called on the assem.
     */
    public static final Object invoke$78(CaptureFunction self, Object o) {
        AssemListViewModel listViewModel = ((InteractionBubbleListAssem) self.first).Qr();
        int count = ((InteractionBubbleListAssem) self.first).Lr().getState().LJIIIIZZ();
        int maxIndex = ((InteractionBubbleListAssem) self.first).Jr();
        listViewModel.listAddItemAt(count > maxIndex ? maxIndex : count, new CommentItem((Comment) self.second, ((_1Fbv) _08iU.LIZ((InteractionBubbleListAssem) self.first)).getAweme(), ((InteractionBubbleListAssem) self.first).Kr()));
        ((InteractionBubbleListAssem) self.first).Wr();
        return Unit.INSTANCE;
    }

    /**
     * Removes the first CommentItem whose cid equals the captured comment's cid. When the count
     * reads 0 afterwards, or the state held no list, LJJII() is called.
     */
    public static final Object invoke$79(CaptureFunction self, Object o) {
        _1FOV state = (_1FOV) o;
        state.getClass();
        List list = _0MU3.LIZ(state);
        Object found = null;
        if (list != null) {
            Comment comment = (Comment) self.second;
            for (Object element : list) {
                _05uU item = (_05uU) element;
                if (item instanceof CommentItem && Intrinsics.areEqual(((CommentItem) item).getComment().getCid(), comment.getCid())) {
                    found = element;
                    break;
                }
            }
            _05uU match = (_05uU) found;
            if (match != null) {
                ((InteractionBubbleListAssem) self.first).Qr().listRemoveItem(match);
            }
        }
        if (((InteractionBubbleListAssem) self.first).Lr().getState().LJIIIIZZ() == 0) {
            ((InteractionBubbleListAssem) self.first).Lr().LJJII();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$7 except that the runnable gets selector 6.
     */
    public static final Object invoke$8(CaptureFunction self, Object o) {
        _1GbF result = (_1GbF) o;
        _0Kj4 queue = (_0Kj4) self.first;
        _0pCk request = (_0pCk) self.second;
        queue.LJFF(request, new ARunnableS85S0200000_34_I1(request, result, 6));
        _0Kj4 sameQueue = (_0Kj4) self.first;
        if (sameQueue.LJII.isEmpty()) {
            sameQueue.LJIIJ = false;
        } else {
            sameQueue.LJIIJ(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Sizes the banner title image to keep the image's proportions at the view's measured height.
     * Before layout it waits for a layout change instead.
     */
    public static final Object invoke$80(CaptureFunction self, Object o) {
        _0AxP defaultSize = (_0AxP) o;
        View ivBannerTitleFromXml = ((_1EbB) self.first).getIvBannerTitleFromXml();
        _1EbB banner = (_1EbB) self.first;
        EcAnchorPanelBannerModel model = (EcAnchorPanelBannerModel) self.second;
        // The measured height is only reliable once the view is laid out and no layout is pending,
        // so that is the condition for sizing now. A null default size skips both the sizing and
        // the post.
        if (ivBannerTitleFromXml.isLaidOut() && !ivBannerTitleFromXml.isLayoutRequested()) {
            if (defaultSize != null) {
                ViewGroup.LayoutParams layoutParams = banner.getIvBannerTitleFromXml().getLayoutParams();
                if (layoutParams != null) {
                    GImage leftImg;
                    Integer width;
                    int imageWidth;
                    if (model != null && (leftImg = model.leftImg) != null && (width = leftImg.getWidth()) != null) {
                        imageWidth = width;
                    } else {
                        imageWidth = defaultSize.LIZ;
                    }
                    // For example, a 300 by 100 image and a measured height of 48 give 300 * 48 /
                    // 100 = 144.0, which _05Ab.LIZ turns into the width. The model's image size
                    // wins over the default.
                    double scaledWidth = imageWidth * 1.0 * banner.getIvBannerTitleFromXml().getMeasuredHeight();
                    GImage leftImage;
                    Integer height;
                    int imageHeight;
                    if (model != null && (leftImage = model.leftImg) != null && (height = leftImage.getHeight()) != null) {
                        imageHeight = height;
                    } else {
                        imageHeight = defaultSize.LIZIZ;
                    }
                    layoutParams.width = _05Ab.LIZ(scaledWidth / imageHeight);
                }
                HandlerHook.viewPost(banner.getIvBannerTitleFromXml(), new ARunnableS130S0100000_34_I1(banner, 146));
            }
        } else {
            // The listener keeps the default size, the banner and the model so the same sizing can
            // run after layout.
            ivBannerTitleFromXml.addOnLayoutChangeListener(new ACListenerS185S0300000_34_I1(defaultSize, banner, model, 2));
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls _0KvG.LIZJ on the banner, then passes the banner to the optional callback.
     */
    public static final Object invoke$81(CaptureFunction self, Object o) {
        _0KvG.LIZJ((_1EbB) self.first);
        Function1 callback = (Function1) self.second;
        if (callback != null) {
            callback.invoke((_1EbB) self.first);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a _1Foi from the argument, the host's LLLLLIL().e63() and _04Ps.LIZ of the host, and
     * registers it through _01Iq.LIZ.
     */
    public static Object invoke$82(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1FmL> component = new _1Foi((_1NXU) o, ((_1Fox) self.second).LLLLLIL().e63(), _04Ps.LIZ((_1Fox) self.second));
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a _1Fm3 from the host's LLJLILLLLZIIL and e63() instead of from the argument, then
     * registers it.
     */
    public static Object invoke$83(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fkl> component = new _1Fm3(((_1Fox) self.second).LLJLILLLLZIIL, ((_1Fox) self.second).LLLLLIL().e63());
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a _1FkZ from the host, its LLJLL and LLJLILLLLZIIL, _01BN.LJIIJ of the host and
     * e63().
     */
    public static Object invoke$84(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Foo> component = new _1FkZ((_1Fox) self.second, ((_1Fox) self.second).LLJLL, ((_1Fox) self.second).LLJLILLLLZIIL, _01BN.LJIIJ((_1Fox) self.second), ((_1Fox) self.second).LLLLLIL().e63());
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a _1Flz from the same values minus LLJLL, with 0 as the last argument.
     */
    public static Object invoke$85(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Fkr> component = new _1Flz((_1Fox) self.second, ((_1Fox) self.second).LLJLILLLLZIIL, _01BN.LJIIJ((_1Fox) self.second), ((_1Fox) self.second).LLLLLIL().e63(), 0);
        ((_01Iq) self.first).getClass();
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Builds a _1GVg from the host and the argument, and registers it; kind 87 builds a _1ONr the
     * same way.
     */
    public static Object invoke$86(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Kqy> component = new _1GVg((_0I6I) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    public static Object invoke$87(CaptureFunction self, Object o) {
        long uptimeMillis = SystemClock.uptimeMillis();
        _01h1<_1Kqy> component = new _1ONr((_0I6I) self.second, (_1NXU) o);
        ((_01Iq) self.first).getClass();
        _01Iq.LIZ(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }

    /**
     * Same four cases as invoke$114 for _1Fvr, which uses LJJJ() for the test and LJIIJ as its
     * animator set.
     */
    public static final Object invoke$88(CaptureFunction self, Object o) {
        if ((Boolean) o) {
            if (((_1Fvr) self.first).LJJJ()) {
                _1Fw1 animation = ((_1Fvr) self.first).LLJLL;
                if (animation != null) {
                    animation.LIZIZ(12);
                    animation.LJIIJ.playTogether((Animator) animation.LJIIL.getValue(), (Animator) animation.LJIIJJI.getValue());
                    animation.LJIIJ.start();
                }
                ((_1FfK) self.second).LJJIII = true;
            } else {
                _1Fw1 animation = ((_1Fvr) self.first).LLJLL;
                if (animation != null) {
                    ((ValueAnimator) animation.LJIIIIZZ.getValue()).cancel();
                    ((ValueAnimator) animation.LJIIIZ.getValue()).cancel();
                    animation.LJIIJ.cancel();
                    animation.LIZIZ(10);
                    ((ValueAnimator) animation.LJIIIIZZ.getValue()).start();
                }
                ((_1FfK) self.second).LJJIII = true;
            }
        } else if (((_1Fvr) self.first).LJJJ()) {
            _1Fw1 animation = ((_1Fvr) self.first).LLJLL;
            if (animation != null) {
                animation.LIZIZ(2);
            }
        } else {
            _1Fw1 animation = ((_1Fvr) self.first).LLJLL;
            if (animation != null) {
                animation.LIZIZ(11);
                ((ValueAnimator) animation.LJIIIZ.getValue()).start();
            }
            ((_1FfK) self.second).LJJIII = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the view model's U53() and the spannable text to the renderer; a null renderer skips
     * the call.
     */
    public static final Object invoke$89(CaptureFunction self, Object o) {
        SpannableString string = (SpannableString) o;
        _1EcP renderer = (_1EcP) self.first;
        if (renderer != null) {
            renderer.LIZLLL(((EcAnchorPanelViewModel) self.second).U53(), string);
        }
        return Unit.INSTANCE;
    }

    /**
     * Portrait version of invoke$45. The delete test is written as early returns: for a danmaku by
     * another user, a missing aweme, another author or another aid returns before the delete item
     * is added.
     */
    public static final Object invoke$9(CaptureFunction self, Object o) {
        _17Xx menu = (_17Xx) o;
        if (_1FfE.LIZ()) {
            _17Y0 likeItem = new _17Y0();
            IDanmakuData data = (IDanmakuData) self.first;
            DanmakuPresentAssem assem = (DanmakuPresentAssem) self.second;
            likeItem.LIZ = online.lihon.tiktok.R.raw.icon_heart_fill;
            likeItem.LIZIZ = data.S1() ? online.lihon.tiktok.R.attr.a0r : online.lihon.tiktok.R.attr.et;
            likeItem.LIZLLL = data.P1() <= 0L ? menu.LIZ.getResources().getString(2131839897)
                    : v.LJJIII(menu.LIZ.getResources()
                    .getQuantityString(2131755491, (int) data.P1(), Integer.valueOf((int) data.P1())),
                    String.valueOf(data.P1()), _0DiQ.LIZIZ(data.P1()), true);
            likeItem.LJFF = new ACListenerS115S0200000_34_I1(assem, data, 18);
            menu.LIZIZ(likeItem);
        }
        if (!Intrinsics.areEqual(((IDanmakuData) self.first).T1(), ((_03hN) _03Fb.LJFF()).getCurUserId())) {
            _17Y0 reportItem = new _17Y0();
            DanmakuPresentAssem assem = (DanmakuPresentAssem) self.second;
            IDanmakuData data = (IDanmakuData) self.first;
            reportItem.LIZ = online.lihon.tiktok.R.raw.icon_flag;
            reportItem.LIZIZ = online.lihon.tiktok.R.attr.er;
            reportItem.LIZLLL = menu.LIZ.getString(2131839898);
            reportItem.LJFF = new ACListenerS115S0200000_34_I1(assem, data, 5);
            menu.LIZIZ(reportItem);
        }
        // Reading bs() each time means a null aweme fails both checks, so no delete item is added
        // for another user's danmaku.
        if (!Intrinsics.areEqual(((IDanmakuData) self.first).T1(), ((_03hN) _03Fb.LJFF()).getCurUserId())) {
            Aweme aweme = ((DanmakuPresentAssem) self.second).bs();
            if (!Intrinsics.areEqual(aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null,
                    ((_03hN) _03Fb.LJFF()).getCurUserId())) {
                return Unit.INSTANCE;
            }
            String aid = ((IDanmakuData) self.first).getAid();
            Aweme currentAweme = ((DanmakuPresentAssem) self.second).bs();
            if (!Intrinsics.areEqual(aid, currentAweme != null ? currentAweme.getAid() : null)) {
                return Unit.INSTANCE;
            }
        }
        _17Y0 deleteItem = new _17Y0();
        DanmakuPresentAssem assem = (DanmakuPresentAssem) self.second;
        IDanmakuData data = (IDanmakuData) self.first;
        deleteItem.LIZ = online.lihon.tiktok.R.raw.icon_trash_bin;
        deleteItem.LIZIZ = online.lihon.tiktok.R.attr.er;
        deleteItem.LIZLLL = menu.LIZ.getString(2131839896);
        deleteItem.LJFF = new ACListenerS79S0300000_34_I1(menu, assem, data, 1);
        menu.LIZIZ(deleteItem);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and calls the Function1 in first with the CommentItem in second.
     */
    public static final Object invoke$90(CaptureFunction self, Object o) {
        ((Function1) self.first).invoke((CommentItem) self.second);
        return Unit.INSTANCE;
    }

    /**
     * Opens the comment panel for the item's aweme and comment; a null activity does nothing.
     */
    public static final Object invoke$91(CaptureFunction self, Object o) {
        Activity activity = (Activity) self.first;
        if (activity != null) {
            Aweme aweme = ((CommentItem) self.second).getAweme();
            Comment comment = ((CommentItem) self.second).getComment();
            Aweme itemAweme = ((CommentItem) self.second).getAweme();
            String authorUid = null;
            if (itemAweme != null) {
                authorUid = AwemeExtKt.getAuthorUid(itemAweme);
            }
            // The panel height is 70% of _03kQ.LIZJ(activity), cut to an int. For example, 2400
            // gives 1680, and 2001 gives 1400 after the cast drops 1400.7's fraction.
            int panelHeight = (int) (_03kQ.LIZJ((Activity) self.first) * 0.7);
            NowFeedMobHierarchyData interactionHierarchyData = ((CommentItem) self.second).getInteractionHierarchyData();
            String enterFrom;
            // A missing hierarchy or enter-from value is sent as an empty string.
            if (interactionHierarchyData == null || (enterFrom = interactionHierarchyData.getEnterFrom()) == null) {
                enterFrom = "";
            }
            _15MQ.LIZIZ(activity, aweme, comment, authorUid, panelHeight, enterFrom, null, false, false, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Flips the danmaku switch between ON and OFF and sends three events; a DISABLED state sends
     * nothing.
     */
    public static final Object invoke$92(CaptureFunction self, Object o) {
        _1Fde current = ((_1FeL) o).LLJJJ;
        if (current != _1Fde.DISABLED) {
            _1Fde on = _1Fde.ON;
            _1Fde target;
            // For example, an OFF state makes ON the target, so enabled is true, the tracker
            // action is ADD and turningOn stays true; from ON the values are OFF, false, HIDE and
            // false.
            if (current == on) {
                target = _1Fde.OFF;
            } else {
                target = on;
            }
            VideoItemParams item = (VideoItemParams) ((DanmakuViewModel) self.first).getItem();
            String switchEventType = "";
            String mEventType;
            if (item == null || (mEventType = item.mEventType) == null) {
                mEventType = "";
            }
            String aid = ((Aweme) self.second).getAid();
            String aidOrEmpty = aid == null ? "" : aid;
            String authorUid = AwemeExtKt.getAuthorUid((Aweme) self.second);
            String authorUidOrEmpty = authorUid == null ? "" : authorUid;
            String curUserId = _1Fd7.LIZ().LJIIJJI().getCurUserId();
            boolean isAuthor = Intrinsics.areEqual(AwemeExtKt.getAuthorUid((Aweme) self.second), _1Fd7.LIZ().LJIIJJI().getCurUserId());
            boolean turningOn = true;
            // isAuthor compares the video's author with the current user; a missing aid or author
            // uid is sent as an empty string.
            boolean enabled = target == on;
            String value = _1Fdb.LANDSCAPE_MODE.getValue();
            _1Fdc orientation = ((DanmakuViewModel) self.first).t53();
            _1FdX.LIZ(new _1Fda(mEventType, aidOrEmpty, authorUidOrEmpty, curUserId, isAuthor, enabled, value, orientation));
            _1Fe3 tracker = _1Fe3.LIZ;
            Aweme aweme = (Aweme) self.second;
            VideoItemParams itemForTracker = (VideoItemParams) ((DanmakuViewModel) self.first).getItem();
            String eventType;
            if (itemForTracker == null || (eventType = itemForTracker.mEventType) == null) {
                eventType = "";
            }
            _0aXT action = target == on ? _0aXT.ADD : _0aXT.HIDE;
            _1Fdb scene = _1Fdb.VIDEO;
            _1Fdc trackerOrientation = ((DanmakuViewModel) self.first).t53();
            tracker.getClass();
            _1Fe3.LJIIIIZZ(aweme, eventType, action, scene, trackerOrientation);
            _1Fe4 switchTracker = _1Fe4.LIZ;
            if (target != on) {
                turningOn = false;
            }
            Aweme switchAweme = (Aweme) self.second;
            VideoItemParams itemForSwitch = (VideoItemParams) ((DanmakuViewModel) self.first).getItem();
            if (itemForSwitch != null) {
                String type = itemForSwitch.mEventType;
                if (type != null) {
                    switchEventType = type;
                }
            }
            _1Fdc switchOrientation = ((DanmakuViewModel) self.first).t53();
            switchTracker.getClass();
            _1Fe4.LIZJ(turningOn, switchAweme, switchEventType, scene, switchOrientation);
        }
        return Unit.INSTANCE;
    }

    /**
     * Styles the button with the captured drawable, a text colour attribute and font 62, and wires
     * its click to the cell's owner, the cell and the button.
     */
    public static final Object invoke$93(CaptureFunction self, Object o) {
        _0CNa button = (_0CNa) o;
        button.setBackground((Drawable) self.first);
        button.setTextColorRes(online.lihon.tiktok.R.attr.a2a);
        button.setTuxFont(62);
        _1FPZ cell = (_1FPZ) self.second;
        _1FPV owner = cell.LLJJI;
        _00m8.F7(new AbS25S0300000_34_I1(owner, cell, button, 1), button);
        return Unit.INSTANCE;
    }

    /**
     * Same mapping as invoke$65, reading the tabs from LLJILLL of the _1GQU.
     */
    public static final Object invoke$94(CaptureFunction self, Object o) {
        int position = ((Number) o).intValue();
        _0X8Y tabs = ((_1GQU) self.first).LLJILLL;
        int mapped = 0;
        if (tabs != null) {
            Integer value = (Integer) _038C.LJJJLZIJ(position, tabs.LLJJ);
            if (value != null) {
                mapped = value;
            }
        }
        ((_1GQV) self.second).W5(mapped);
        return Unit.INSTANCE;
    }

    /**
     * Posts the text and the view object to the card after a 100 ms delay, instead of applying
     * them at once.
     */
    public static final Object invoke$95(CaptureFunction self, Object o) {
        String text = (String) o;
        _1ETh card = (_1ETh) self.first;
        HandlerHook.viewPostDelay(card, new ARunnableS24S1200000_34_I1(card, (UsPopupCardVO) self.second, text, 8), 100L);
        return Unit.INSTANCE;
    }

    /**
     * Calls I0 with the labels bid and bid, the boolean, a _15_I1 wrapper and a finish callback
     * with selector 1108.
     */
    public static final Object invoke$96(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        _1ETh card = (_1ETh) self.first;
        UsPopupCardVO vo = (UsPopupCardVO) self.second;
        AwS537S0100000_34_I1 onFinish = new AwS537S0100000_34_I1(card, 1108);
        card.getClass();
        card.I0(vo, "bid", "bid", booleanValue, new AwS549S0100000_15_I1(card, 815), onFinish);
        return Unit.INSTANCE;
    }

    /**
     * Same call as invoke$96, but with custom as both labels, a different wrapper and finish
     * selector 1109.
     */
    public static final Object invoke$97(CaptureFunction self, Object o) {
        boolean booleanValue = (Boolean) o;
        _1ETh card = (_1ETh) self.first;
        UsPopupCardVO vo = (UsPopupCardVO) self.second;
        AwS537S0100000_34_I1 onFinish = new AwS537S0100000_34_I1(card, 1109);
        card.getClass();
        card.I0(vo, "custom", "custom", booleanValue, new AwS568S0100000_34_I1(card, 457), onFinish);
        return Unit.INSTANCE;
    }

    /**
     * Same as invoke$13 for a _1GF1 group.
     */
    public static final Object invoke$98(CaptureFunction self, Object o) {
        _1GF8 actionListener = ((_1GF1) self.first).getActionListener();
        if (actionListener != null) {
            actionListener.LIZJ(((IconLabelItem) self.second).daInfo);
        }
        return Unit.INSTANCE;
    }

    /**
     * Status 1 or 2 calls LJJJLIIL with the message; status 3 runs the repin path; any other value
     * does nothing.
     */
    public static final Object invoke$99(CaptureFunction self, Object o) {
        int status = ((Number) o).intValue();
        if (status != 1 && status != 2) {
            if (status == 3) {
                _1EVo widget = (_1EVo) self.first;
                ECommerceMessage message = (ECommerceMessage) (IMessage) self.second;
                widget.LLJL.LJII(System.currentTimeMillis(), "client_received_time");
                _04r6 slotShown = new _04r6();
                // slotShown becomes true only when the slot's LiveData holds a Pair whose first
                // value is Boolean.TRUE; a missing model, LiveData or value leaves it false.
                IFrameSlot.SlotViewModel slotViewModel = widget.LLJJL;
                if (slotViewModel != null) {
                    LiveData data = slotViewModel.LL;
                    if (data != null) {
                        android.util.Pair value = (android.util.Pair) data.getValue();
                        if (value != null && Intrinsics.areEqual(value.first, Boolean.TRUE)) {
                            slotShown.element = true;
                        }
                    }
                }
                widget.LJJIIZ("repin");
                // The job in LLLLIIL is sent LIZ(null) before the new work starts, and the
                // controller's LLJJIJI is set only when its LLJJ exists.
                JobSupport job = widget.LLLLIIL;
                if (job != null) {
                    job.LIZ(null);
                }
                _1EVz controller = widget.LJJIJIIJI();
                if (controller.LLJJ != null) {
                    controller.LLJJIJI = true;
                }
                widget.LLJJJJLIIL.LJIIIIZZ = "repin";
                // The slot flag, the widget and the message go into a new _1EUr, which is handed
                // to _03XA.LIZLLL with the scope from _03Vl.LIZ(_04Ar.LJFF).
                _03XA.LIZLLL(_03Vl.LIZ(_04Ar.LJFF), null, null, new _1EUr(slotShown, widget, message, null), 3);
            }
        } else {
            ((_1EVo) self.first).LJJJLIIL((ECommerceMessage) (IMessage) self.second);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case passes this instance and the raw argument, so the body does all casting;
        // changing a body's capture types means changing every constructor call made with that
        // kind.
        switch (this.kind) {
            case 0: return invoke$0(this, obj);
            case 1: return invoke$1(this, obj);
            case 2: return invoke$2(this, obj);
            case 3: return invoke$3(this, obj);
            case 4: return invoke$4(this, obj);
            case 5: return invoke$5(this, obj);
            case 6: return invoke$6(this, obj);
            case 7: return invoke$7(this, obj);
            case 8: return invoke$8(this, obj);
            case 9: return invoke$9(this, obj);
            case 10: return invoke$10(this, obj);
            case 11: return invoke$11(this, obj);
            case 12: return invoke$12(this, obj);
            case 13: return invoke$13(this, obj);
            case 14: return invoke$14(this, obj);
            case 15: return invoke$15(this, obj);
            case 16: return invoke$16(this, obj);
            case 17: return invoke$17(this, obj);
            case 18: return invoke$18(this, obj);
            case 19: return invoke$19(this, obj);
            case 20: return invoke$20(this, obj);
            case 21: return invoke$21(this, obj);
            case 22: return invoke$22(this, obj);
            case 23: return invoke$23(this, obj);
            case 24: return invoke$24(this, obj);
            case 25: return invoke$25(this, obj);
            case 26: return invoke$26(this, obj);
            case 27: return invoke$27(this, obj);
            case 28: return invoke$28(this, obj);
            case 29: return invoke$29(this, obj);
            case 30: return invoke$30(this, obj);
            case 31: return invoke$31(this, obj);
            case 32: return invoke$32(this, obj);
            case 33: return invoke$33(this, obj);
            case 34: return invoke$34(this, obj);
            case 35: return invoke$35(this, obj);
            case 36: return invoke$36(this, obj);
            case 37: return invoke$37(this, obj);
            case 38: return invoke$38(this, obj);
            case 39: return invoke$39(this, obj);
            case 40: return invoke$40(this, obj);
            case 41: return invoke$41(this, obj);
            case 42: return invoke$42(this, obj);
            case 43: return invoke$43(this, obj);
            case 44: return invoke$44(this, obj);
            case 45: return invoke$45(this, obj);
            case 46: return invoke$46(this, obj);
            case 47: return invoke$47(this, obj);
            case 48: return invoke$48(this, obj);
            case 49: return invoke$49(this, obj);
            case 50: return invoke$50(this, obj);
            case 51: return invoke$51(this, obj);
            case 52: return invoke$52(this, obj);
            case 53: return invoke$53(this, obj);
            case 54: return invoke$54(this, obj);
            case 55: return invoke$55(this, obj);
            case 56: return invoke$56(this, obj);
            case 57: return invoke$57(this, obj);
            case 58: return invoke$58(this, obj);
            case 59: return invoke$59(this, obj);
            case 60: return invoke$60(this, obj);
            case 61: return invoke$61(this, obj);
            case 62: return invoke$62(this, obj);
            case 63: return invoke$63(this, obj);
            case 64: return invoke$64(this, obj);
            case 65: return invoke$65(this, obj);
            case 66: return invoke$66(this, obj);
            case 67: return invoke$67(this, obj);
            case 68: return invoke$68(this, obj);
            case 69: return invoke$69(this, obj);
            case 70: return invoke$70(this, obj);
            case 71: return invoke$71(this, obj);
            case 72: return invoke$72(this, obj);
            case 73: return invoke$73(this, obj);
            case 74: return invoke$74(this, obj);
            case 75: return invoke$75(this, obj);
            case 76: return invoke$76(this, obj);
            case 77: return invoke$77(this, obj);
            case 78: return invoke$78(this, obj);
            case 79: return invoke$79(this, obj);
            case 80: return invoke$80(this, obj);
            case 81: return invoke$81(this, obj);
            case 82: return invoke$82(this, obj);
            case 83: return invoke$83(this, obj);
            case 84: return invoke$84(this, obj);
            case 85: return invoke$85(this, obj);
            case 86: return invoke$86(this, obj);
            case 87: return invoke$87(this, obj);
            case 88: return invoke$88(this, obj);
            case 89: return invoke$89(this, obj);
            case 90: return invoke$90(this, obj);
            case 91: return invoke$91(this, obj);
            case 92: return invoke$92(this, obj);
            case 93: return invoke$93(this, obj);
            case 94: return invoke$94(this, obj);
            case 95: return invoke$95(this, obj);
            case 96: return invoke$96(this, obj);
            case 97: return invoke$97(this, obj);
            case 98: return invoke$98(this, obj);
            case 99: return invoke$99(this, obj);
            case 100: return invoke$100(this, obj);
            case 101: return invoke$101(this, obj);
            case 102: return invoke$102(this, obj);
            case 103: return invoke$103(this, obj);
            case 104: return invoke$104(this, obj);
            case 105: return invoke$105(this, obj);
            case 106: return invoke$106(this, obj);
            case 107: return invoke$107(this, obj);
            case 108: return invoke$108(this, obj);
            case 109: return invoke$109(this, obj);
            case 110: return invoke$110(this, obj);
            case 111: return invoke$111(this, obj);
            case 112: return invoke$112(this, obj);
            case 113: return invoke$113(this, obj);
            case 114: return invoke$114(this, obj);
            case 115: return invoke$115(this, obj);
            case 116: return invoke$116(this, obj);
            case 117: return invoke$117(this, obj);
            case 118: return invoke$118(this, obj);
            case 119: return invoke$119(this, obj);
            case 120: return invoke$120(this, obj);
            case 121: return invoke$121(this, obj);
            case 122: return invoke$122(this, obj);
            case 123: return invoke$123(this, obj);
            case 124: return invoke$124(this, obj);
            case 125: return invoke$125(this, obj);
            // Kinds outside 0 to 125 return null, not Unit.INSTANCE.
            default: return null;
        }
    }
}
