/*
 * Bundles 120 unrelated two-argument callbacks into one Function2 class. Each instance pairs an
 * integer kind with one bound target object, and invoke(arg1, arg2) switches on kind to a static
 * invokeN(this, arg1, arg2) helper that casts target and both arguments to the types that kind
 * expects. The callbacks mostly react to state or event emissions: they toggle views and dialogs,
 * forward values to panels and view models, or build analytics parameter maps. Kinds share nothing
 * but the target field, so each instance must be built with the target type its kind reads; a
 * mismatch shows up only as a ClassCastException when invoke runs. Most helpers return
 * Unit.INSTANCE, a few return a computed value, and unknown kinds yield null.
 */
package kotlin.jvm.internal;

import X._00CZ;
import X._00HD;
import X._00hE;
import X._00m8;
import X._01g8;
import X._02J7;
import X._02oU;
import X._02oX;
import X._02pH;
import X._02qe;
import X._02r0;
import X._02rB;
import X._02rE;
import X._02zc;
import X._02zi;
import X._033Z;
import X._038C;
import X._03Fy;
import X._03PY;
import X._03Tl;
import X._03XA;
import X._03hj;
import X._03k6;
import X._03kh;
import X._03nt;
import X._03oD;
import X._03oq;
import X._043F;
import X._04eq;
import X._04n4;
import X._052N;
import X._0598;
import X._05A6;
import X._05Ab;
import X._05B4;
import X._05OD;
import X._05TH;
import X._05e1;
import X._05yu;
import X._062u;
import X._07lL;
import X._07m7;
import X._07o4;
import X._08EO;
import X._09U4;
import X._0ARp;
import X._0AWH;
import X._0AWL;
import X._0B1p;
import X._0CNa;
import X._0CNy;
import X._0F8j;
import X._0FPk;
import X._0H4x;
import X._0HJJ;
import X._0J6S;
import X._0McT;
import X._0Mcg;
import X._0OJP;
import X._0TjE;
import X._0Ua6;
import X._0VGx;
import X._0Wuu;
import X._0Xrl;
import X._0YED;
import X._0YEM;
import X._0YdZ;
import X._0h8x;
import X._0h93;
import X._0ifD;
import X._0jxD;
import X._0k2b;
import X._0k7o;
import X._0kFf;
import X._0kI5;
import X._0kI6;
import X._0kMN;
import X._0kXQ;
import X._0kYc;
import X._0kdk;
import X._0keQ;
import X._0keR;
import X._0kep;
import X._0kgX;
import X._0kgZ;
import X._0kga;
import X._0kgb;
import X._0kgh;
import X._0kgw;
import X._0kh0;
import X._0kha;
import X._0khj;
import X._0khr;
import X._0kht;
import X._0khx;
import X._0kiQ;
import X._0kk8;
import X._0klO;
import X._0km8;
import X._0knP;
import X._0koM;
import X._0koT;
import X._0kp6;
import X._0ks9;
import X._0ksB;
import X._0ktn;
import X._0kuu;
import X._0kzP;
import X._0kzv;
import X._0l09;
import X._0l3C;
import X._0l3D;
import X._0l3E;
import X._0l3I;
import X._0l3j;
import X._0l4e;
import X._0l4l;
import X._0l6o;
import X._0l8A;
import X._0l8B;
import X._0l8R;
import X._0l8U;
import X._0l8l;
import X._0l9D;
import X._0l9n;
import X._0l9o;
import X._0lBT;
import X._0lD3;
import X._0lEb;
import X._0lJH;
import X._0lKk;
import X._0lKu;
import X._0lOm;
import X._0lXE;
import X._0lXG;
import X._0lXp;
import X._0lYL;
import X._0lYV;
import X._0lZ9;
import X._0lf2;
import X._0lhk;
import X._0lhn;
import X._0lhq;
import X._0li0;
import X._0li3;
import X._0li4;
import X._0lic;
import X._0lih;
import X._0ljE;
import X._0lkl;
import X._0lkt;
import X._0ll3;
import X._0llE;
import X._0llG;
import X._0lli;
import X._0llj;
import X._0llt;
import X._0llw;
import X._0lm2;
import X._0lmm;
import X._0lmn;
import X._0lmp;
import X._0lmr;
import X._0lmt;
import X._0ln7;
import X._0lnD;
import X._0lnK;
import X._0lnP;
import X._0lvk;
import X._0lvq;
import X._0lyK;
import X._0m01;
import X._0m0p;
import X._0mGS;
import X._0mN4;
import X._0rAf;
import X._0rMA;
import X._0s6A;
import X._0tRQ;
import X._0zk7;
import X._19DS;
import X._19ly;
import X._19zI;
import X._19zK;
import X._1A3o;
import X._1A40;
import X._1A42;
import X._1A4B;
import X._1A4G;
import X._1CGY;
import X._1CGc;
import X._1HvR;
import X._1JAV;
import X._1JHi;
import X._1JHj;
import X._1O0f;
import X._1UTd;

import Y.AComparatorS13S0000000_13_I1;
import Y.ARunnableS110S0100000_14_I1;
import Y.ARunnableS116S0100000_20_I1;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.creativex.recorder.sticker.core.r;
import com.bytedance.scene.Scene;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.comment.model.PollStyle;
import com.ss.android.ugc.aweme.comment.poll.CommentPollViewModel;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.PollCell;
import com.ss.android.ugc.aweme.commerce.tools.music.viewmodel.CommerceMusicLegalViewModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.SchedulePostTime;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.detail.component.biz.MusicBottomComponent;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterPanelAssem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.assem.HighlightsAssem;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerFragment;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierAssem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconAutoGenTipAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2VM;
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailAssem;
import com.ss.android.ugc.aweme.publish.detail.EffectPublishHintAssem;
import com.ss.android.ugc.aweme.publish.detail.EffectPublishPkgSizeMonitorAssem;
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem;
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog;
import com.ss.android.ugc.aweme.shortvideo.component.schedule.c;
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.story.StoryEditFilterIndicatorViewModel;
import com.ss.android.ugc.aweme.social.sendtodm.MultiImageSendToDMComponent;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerDataManager;
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.AbstractStickerFragment;
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageAIChooseCell;
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageBaseChooseCell;
import com.ss.android.ugc.aweme.texttoimage.choose.Text2ImageChooseListViewModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorViewModel;
import com.ss.android.ugc.gamora.recorder.exit.p;
import com.ss.android.ugc.gamora.recorder.greenscreen.e0_2;
import com.ss.android.ugc.gamora.recorder.sticker.t0;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.EffectPublishedExtraData;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect;
import com.ss.android.ugc.slideslip.fullwidthhorizontal.q;
import com.ss.android.ugc.tiktok.tns.userrelation.hideaccount.HideAccountPage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * Every constructor overload makes the same two assignments and differs only in the static type it
 * accepts. The kind passed with it must be one whose helper casts target to that type; for
 * example, the CashierAssem overload pairs with kind 0 and the Context overload with kind 89.
 */
public class BoundLambda22 extends _02pH implements Function2 {

    /**
     * Selects the helper that invoke runs. It is fixed at construction, and only 0 to 119 reach a
     * helper.
     */
    public final int kind;
    /**
     * Receiver captured by the callback. It is stored as Object, cast back inside each helper, and
     * stays reassignable after construction.
     */
    public Object target;

    public BoundLambda22(_0CNy target, int kind) {
        // Passes 2 to _02pH, matching the two parameters of invoke.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0kzP target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0l09 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0l4e target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0l9n target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lD3 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lEb target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lXE target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lXG target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lYV target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lZ9 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lf2 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lhk target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lhn target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lic target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lih target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0ll3 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lmm target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lmn target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lvk target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0lyK target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0m01 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0m0p target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0mGS target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0rAf target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_0s6A target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_19zI target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_19zK target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_1A40 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(_1A4B target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used by kind 89, which shows a Toast through this Context.
     */
    public BoundLambda22(Context context, int kind) {
        super(2);
        this.kind = kind;
        this.target = context;
    }

    /**
     * Used by kind 17, which looks up the child view oar inside this group.
     */
    public BoundLambda22(ViewGroup group, int kind) {
        super(2);
        this.kind = kind;
        this.target = group;
    }

    /**
     * Used by kind 100, which tolerates a null view.
     */
    public BoundLambda22(RecyclerView view, int kind) {
        super(2);
        this.kind = kind;
        this.target = view;
    }

    public BoundLambda22(r target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(PollCell cell, int kind) {
        super(2);
        this.kind = kind;
        this.target = cell;
    }

    public BoundLambda22(CommerceMusicLegalViewModel model, int kind) {
        super(2);
        this.kind = kind;
        this.target = model;
    }

    /**
     * Used by kinds 3 to 10. Most of them pass the model to the _0HJJ given as arg2; kind 7
     * instead tests it against the listeners in a _0TjE.
     */
    public BoundLambda22(CreativeModel model, int kind) {
        super(2);
        this.kind = kind;
        this.target = model;
    }

    public BoundLambda22(MusicBottomComponent component, int kind) {
        super(2);
        this.kind = kind;
        this.target = component;
    }

    /**
     * Used by kind 96, which hands the draft to the _0HJJ in arg2.
     */
    public BoundLambda22(AwemeDraft draft, int kind) {
        super(2);
        this.kind = kind;
        this.target = draft;
    }

    public BoundLambda22(IMEditFilterPanelAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(HighlightsAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(MixFeedManagerFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.target = fragment;
    }

    public BoundLambda22(CashierAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectDraftDetailAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectEditAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectEditIconAutoGenTipAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectEditIconV2Assem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectEditV2Assem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectMobilePublishDetailAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectPublishHintAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectPublishPkgSizeMonitorAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(EffectPublishCategoryIconAssem assem, int kind) {
        super(2);
        this.kind = kind;
        this.target = assem;
    }

    public BoundLambda22(c target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(MultiImageSendToDMComponent component, int kind) {
        super(2);
        this.kind = kind;
        this.target = component;
    }

    public BoundLambda22(DefaultStickerDataManager manager, int kind) {
        super(2);
        this.kind = kind;
        this.target = manager;
    }

    public BoundLambda22(AbstractStickerFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.target = fragment;
    }

    public BoundLambda22(Text2ImageAIChooseCell cell, int kind) {
        super(2);
        this.kind = kind;
        this.target = cell;
    }

    public BoundLambda22(Text2ImageBaseChooseCell cell, int kind) {
        super(2);
        this.kind = kind;
        this.target = cell;
    }

    /**
     * Used by kind 77 as the effect passed to DiyPropParser along with the finished images.
     */
    public BoundLambda22(Effect effect, int kind) {
        super(2);
        this.kind = kind;
        this.target = effect;
    }

    public BoundLambda22(p target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(e0_2 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(t0 target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(q target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public BoundLambda22(HideAccountPage page, int kind) {
        super(2);
        this.kind = kind;
        this.target = page;
    }

    /**
     * Used by kinds 116 and 117, which call or wrap this function rather than a screen component.
     */
    public BoundLambda22(Function2 function, int kind) {
        super(2);
        this.kind = kind;
        this.target = function;
    }

    /**
     * Kind 0: arg2 is a Boolean and arg1 is ignored. True makes the dialog held lazily in LLJZ
     * cancel on outside touches and hands it to _00m8.F4; false dismisses it and hands it to
     * _0H4x.LIZ. A null lazy value skips either branch.
     */
    public static final Object invoke0(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean booleanValue = ((Boolean) arg2).booleanValue();
        CashierAssem owner = (CashierAssem) lambda.target;
        // Calling getClass() on a null target throws NullPointerException here, before any dialog
        // work.
        owner.getClass();
        if (booleanValue) {
            _1CGY value = (_1CGY) owner.LLJZ.getValue();
            if (value != null) {
                value.setCanceledOnTouchOutside(true);
                _00m8.F4(value);
            }
        } else {
            // Exceptions from the dismiss path are passed to _03PY.LJ instead of propagating, so
            // the callback still returns Unit.
            try {
                _1CGY value = (_1CGY) owner.LLJZ.getValue();
                if (value != null) {
                    value.dismiss();
                    _0H4x.LIZ(value);
                }
            } catch (Exception e) {
                _03PY.LJ(e);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1: arg1 is the effect being reported and arg2 its state. If the target's current effect
     * from N6() is non-null, sY0().LIZ() runs either when _0l6o.LJIL accepts that current effect
     * or when both effects share a parent id. The effect is then posted to LLLFZ.LJIIJ: a _0l3I
     * state is wrapped with the effect in _0l3D, and any other state, null included, yields _0l3E
     * carrying only the effect.
     */
    public static final Object invoke1(BoundLambda22 lambda, Object arg1, Object arg2) {
        Effect effect = (Effect) arg1;
        _0l3C state = (_0l3C) arg2;
        Effect currentEffect = ((r) lambda.target).N6();
        if (currentEffect != null) {
            r owner = (r) lambda.target;
            // The parent-id branch requires a non-empty id. Without that check, two effects that
            // both lack a parent id would compare equal through Intrinsics.areEqual.
            if (_0l6o.LJIL(currentEffect)) {
                owner.sY0().LIZ();
            } else if (!TextUtils.isEmpty(currentEffect.getParentId()) && Intrinsics.areEqual(currentEffect.getParentId(), effect.getParentId())) {
                owner.sY0().LIZ();
            }
        }
        ((r) lambda.target).LLLFZ.LJIIJ(state instanceof _0l3I ? new _0l3D(effect, (_0l3I) state) : new _0l3E(effect));
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: applies the _0HJJ in arg2 to the bound CreativeModel and returns its result instead
     * of Unit. Kinds 4, 5, 6, 8 and 9 behave the same way.
     */
    public static final Object invoke10(BoundLambda22 lambda, Object arg1, Object arg2) {
        return ((_0HJJ) arg2).invoke((CreativeModel) lambda.target);
    }

    /**
     * Kind 100: only Boolean.TRUE in arg1 gives 0 (View.VISIBLE); FALSE, null or any other value
     * gives 8 (View.GONE). The adapter is then told its whole data set changed, so the list
     * rebinds whether it ends up shown or hidden.
     */
    public static Object invoke100(BoundLambda22 lambda, Object arg1, Object arg2) {
        RecyclerView recyclerView = (RecyclerView) lambda.target;
        if (recyclerView != null) {
            _00m8.LLILLL(recyclerView, Intrinsics.areEqual(arg1, Boolean.TRUE) ? 0 : 8);
        }
        // Target is read and null-checked again, so a null RecyclerView turns the whole callback
        // into a no-op.
        RecyclerView recyclerView2 = (RecyclerView) lambda.target;
        if (recyclerView2 != null) {
            _00HD adapter = recyclerView2.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 101: calls LIZIZ on the owner only while its LIZJ flag is set; both arguments are
     * ignored.
     */
    public static final Object invoke101(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lEb owner = (_0lEb) lambda.target;
        if (owner.LIZJ) {
            owner.LIZIZ();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 102: the Boolean inside the _0lOm wrapper controls the visibility of the target's
     * mView. Null counts as false, so only TRUE shows the view (0) and every other value hides it
     * (8).
     */
    public static Object invoke102(BoundLambda22 lambda, Object arg1, Object arg2) {
        Boolean b = (Boolean) ((_0lOm) arg2).LIZIZ();
        _00m8.LJLLILLLL(!(b != null ? b : false) ? 8 : 0, ((_0rAf) lambda.target).mView);
        return Unit.INSTANCE;
    }

    /**
     * Kind 103: passes the event's EditImage to is() tagged EFFECT_ICON_MALE, or null when there
     * is no event. Kind 104 does the same with EFFECT_ICON_FEMALE.
     */
    public static final Object invoke103(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        ((EffectPublishCategoryIconAssem) lambda.target).is(event != null ? (EditImage) event.LIZ : null, _0khj.EFFECT_ICON_MALE);
        return Unit.INSTANCE;
    }

    public static final Object invoke104(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        ((EffectPublishCategoryIconAssem) lambda.target).is(event != null ? (EditImage) event.LIZ : null, _0khj.EFFECT_ICON_FEMALE);
        return Unit.INSTANCE;
    }

    /**
     * Kind 105: the event carries a Pair of icon type and busy flag. True pushes a _0klO in
     * LOADING state for that type to ks().LLLFZ, and false pushes one in PLACEHOLDER state; the
     * other constructor arguments are the same in both. A null event does nothing. Kind 30
     * performs the same update through a different view model.
     */
    public static final Object invoke105(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        if (event != null) {
            Pair pair = (Pair) event.LIZ;
            _0khj type = (_0khj) pair.getFirst();
            boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
            EffectPublishCategoryIconAssem owner = (EffectPublishCategoryIconAssem) lambda.target;
            if (booleanValue) {
                owner.ks().LLLFZ(new _0klO(type, _0km8.LOADING, null, false, 12));
            } else {
                owner.ks().LLLFZ(new _0klO(type, _0km8.PLACEHOLDER, null, false, 12));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 106: runs only when arg2 is the very instance _0l9D.AVAILABLE. The pending entries from
     * LLLJIL are ordered by _038C.LJLLLL with the supplied comparator and LLJLIL is emptied. Each
     * entry's _0keR is then marked DOWNLOADING and restarted through LJJLIIIJLLLLLLLZ with false
     * and its four stored fields.
     */
    public static final Object invoke106(BoundLambda22 lambda, Object arg1, Object arg2) {
        if (arg2 == _0l9D.AVAILABLE) {
            DefaultStickerDataManager owner = (DefaultStickerDataManager) lambda.target;
            List pending = _07o4.LJJIFFI(owner.LLLJIL);
            List sorted = _038C.LJLLLL(new AComparatorS13S0000000_13_I1(73), pending);
            // Emptied after the ordered list is built but before any restart. The loop therefore
            // walks the ordered list, and anything the restarts add to LLLJIL is kept.
            owner.LLLJIL.clear();
            Iterator iterator = sorted.iterator();
            while (iterator.hasNext()) {
                _0keR data = (_0keR) ((Pair) iterator.next()).getSecond();
                // The state is set before the restart call, so the entry already reads DOWNLOADING
                // while LJJLIIIJLLLLLLLZ runs.
                data.LJI = _0keQ.DOWNLOADING;
                owner.LJJLIIIJLLLLLLLZ(false, data.LIZ, data.LIZIZ, data.LIZJ, data.LIZLLL);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 107: shows the event's message as a toast on the HideAccountPage; a null event or
     * message shows nothing. Unlike most events in this class, this payload is read through the
     * LIZ() method rather than the LIZ field.
     */
    public static final Object invoke107(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        if (event != null) {
            String message = (String) event.LIZ();
            if (message != null) {
                _062u toast = new _062u((HideAccountPage) lambda.target);
                toast.LJIIJJI(message);
                toast.LJIIL();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 108: maps the progress value in arg2 onto a single progress dialog cached in
     * LLJJJJLIIL. Null dismisses it, 0 creates or resets and shows it, and -1 dismisses it and
     * toasts string 2131848352. Values 1 to 99 update the bar, and every other value (100 and
     * above, or below -1) dismisses. For example, 42 sets progress to 42.0F, 100 closes the
     * dialog, and -5 closes it without a toast.
     */
    public static Object invoke108(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        Integer progress = (Integer) arg2;
        if (progress != null) {
            if (progress == 0) {
                HighlightsAssem owner = (HighlightsAssem) lambda.target;
                _1CGc progressDialog = owner.LLJJJJLIIL;
                // The first 0 builds the dialog; later 0s reuse the cached one, so repeated starts
                // do not stack dialogs.
                if (progressDialog == null) {
                    Context context = owner.getContext_2();
                    _1CGc newDialog = null;

                    // Without a context no dialog is built and the cache stays null, so later
                    // progress values find nothing to update.
                    if (context != null) {
                        newDialog = new _1CGc(context);
                        newDialog.LJJLIL(_05A6.LJI(2131848350));
                        newDialog.LJJLJ(0.0F, false);
                        newDialog.LJJLIIJ(false);
                        newDialog.LJJLIIIJLJLI(true);
                        newDialog.setCanceledOnTouchOutside(false);
                        newDialog.LLJJIJI = new _0zk7(owner);
                        _00m8.G4(newDialog);
                    }
                    owner.LLJJJJLIIL = newDialog;
                } else {
                    // Resetting to 0.0F before showing the dialog again clears any progress left
                    // over from an earlier run.
                    progressDialog.LJJLJ(0.0F, false);
                    _1CGc currentDialog = owner.LLJJJJLIIL;
                    if (currentDialog != null) {
                        _00m8.G4(currentDialog);
                    }
                }
                return Unit.INSTANCE;
            } else if (progress == -1) {
                _1CGc progressDialog = ((HighlightsAssem) lambda.target).LLJJJJLIIL;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    _0H4x.LIZ(progressDialog);
                }
                // The toast context comes from the host assem in arg1, not from the owner, and
                // must resolve to an Activity; otherwise only the dismiss happens.
                Context context = host.getContext_2();
                if (context != null) {
                    Activity activity = _03k6.LIZ(context);
                    if (activity != null) {
                        _062u toast = new _062u(activity);
                        toast.LJIIJ(2131848352);
                        toast.LJIIL();
                    }
                }
                return Unit.INSTANCE;
            } else if (progress > 0 && progress < 100) {
                _1CGc progressDialog = ((HighlightsAssem) lambda.target).LLJJJJLIIL;
                if (progressDialog != null) {
                    progressDialog.LJJLJ((float) progress, false);
                }
                return Unit.INSTANCE;
            } else {
                _1CGc progressDialog = ((HighlightsAssem) lambda.target).LLJJJJLIIL;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    _0H4x.LIZ(progressDialog);
                }
                return Unit.INSTANCE;
            }
        } else {
            _1CGc progressDialog = ((HighlightsAssem) lambda.target).LLJJJJLIIL;
            if (progressDialog != null) {
                progressDialog.dismiss();
                _0H4x.LIZ(progressDialog);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Kind 109: when the filter event's LIZIZ flag is set, _0Xrl.LIZIZ is first called with false
     * on view LLJLL. In every case the event's LIZ value then goes to the panel's LJIJJLI. Kind
     * 110 does the same without the view step.
     */
    public static final Object invoke109(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lkt filterEvent = (_0lkt) arg2;
        if (filterEvent.LIZIZ) {
            View view = ((_0ll3) lambda.target).LLJLL;
            if (view != null) {
                _0Xrl.LIZIZ(view, false);
            }
        }
        _0lnP panel = ((_0ll3) lambda.target).LLJLILLLLZIIL;
        (panel == null ? null : panel).LJIJJLI(filterEvent.LIZ);
        return Unit.INSTANCE;
    }

    public static final Object invoke11(BoundLambda22 lambda, Object arg1, Object arg2) {
        LiveData data = (LiveData) arg1;
        Object value = ((LiveData) ((CommerceMusicLegalViewModel) lambda.target).LLJJJ.getValue()).getValue();
        Boolean b = Boolean.TRUE;
        data.setValue(!Intrinsics.areEqual(value, b) ? Integer.valueOf(CommerceMusicLegalViewModel.a.NONE.getValue()) : Intrinsics.areEqual(((CommerceMusicLegalViewModel) lambda.target).LLJJIJIL.getValue(), b) ? Integer.valueOf(CommerceMusicLegalViewModel.a.CHECKED.getValue()) : Integer.valueOf(CommerceMusicLegalViewModel.a.CHECKED.getValue()));
        return Unit.INSTANCE;
    }

    public static final Object invoke110(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lkt filterEvent = (_0lkt) arg2;
        _0lnP panel = ((_0ll3) lambda.target).LLJLILLLLZIIL;
        (panel == null ? null : panel).LJIJJLI(filterEvent.LIZ);
        return Unit.INSTANCE;
    }

    /**
     * Kind 111: applies the selected filter to the panel only when _0ljE.LIZIZ reports it differs
     * from the panel's current one, so an unchanged selection is not applied again. LJIIL then
     * receives the size of dimension a0c when no filter is selected and a0b otherwise.
     */
    public static final Object invoke111(BoundLambda22 lambda, Object arg1, Object arg2) {
        FilterBean filterBean = (FilterBean) arg2;
        _0lnP panel = ((_0ll3) lambda.target).LLJLILLLLZIIL;
        if (!_0ljE.LIZIZ(filterBean, (panel == null ? null : panel).LJJI().LIZJ())) {
            _0lnP currentPanel = ((_0ll3) lambda.target).LLJLILLLLZIIL;
            (currentPanel == null ? null : currentPanel).LJIIIIZZ(filterBean);
        }
        _0ll3 owner = (_0ll3) lambda.target;
        _0lnP ownerPanel = owner.LLJLILLLLZIIL;
        (ownerPanel != null ? ownerPanel : null)
                .LJIIL(_00hE.LIZIZ(owner.getResources(),
                filterBean == null ? online.lihon.tiktok.R.dimen.a0c : online.lihon.tiktok.R.dimen.a0b));
        return Unit.INSTANCE;
    }

    /**
     * Kind 112: tells the guide LLJLLL to show FILTER_BOX_SHOW, but only when its LIZIZ field is
     * set.
     */
    public static final Object invoke112(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0llG guide = ((_0ll3) lambda.target).LLJLLL;
        if (guide == null) {
            guide = null;
        }
        if (guide.LIZIZ != null) {
            guide.LIZJ(_0llE.FILTER_BOX_SHOW);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 113: formats the speed in arg2 with _1A4G.LIZIZ, using the host activity and
     * controller.LJIJ().LJFF(), and writes the result into LLJJJJ. Kind 93 does the same on a
     * _1A40 owner.
     */
    public static final Object invoke113(BoundLambda22 lambda, Object arg1, Object arg2) {
        float floatValue = ((Number) arg2).floatValue();
        _0lYV owner = (_0lYV) lambda.target;
        TextView textView = owner.LLJJJJ;
        TextView textView1 = textView;
        int speedFormatMode = _1A4G.LIZIZ;
        Activity activity = owner.requireActivity();
        _1A42 controller = owner.LLJJJIL;
        if (controller == null) {
            controller = null;
        }
        textView1.setText(_1A4G.LIZIZ(activity, floatValue, controller.LJIJ().LJFF()));
        return Unit.INSTANCE;
    }

    /**
     * Kind 114: queues runnable selector 136, bound to the scene, onto the scene's view through
     * HandlerHook.viewPost instead of running it inline.
     */
    public static final Object invoke114(BoundLambda22 lambda, Object arg1, Object arg2) {
        Scene scene = (_19zI) lambda.target;
        HandlerHook.viewPost(scene.mView, new ARunnableS116S0100000_20_I1(scene, 136));
        return Unit.INSTANCE;
    }

    /**
     * Kind 115: forwards the two strings to LJIIIIZZ with an empty third argument and tolerates a
     * null owner. Kind 95 is identical.
     */
    public static final Object invoke115(BoundLambda22 lambda, Object arg1, Object arg2) {
        String s = (String) arg1;
        String s1 = (String) arg2;
        _0CNy owner = (_0CNy) lambda.target;
        if (owner != null) {
            owner.LJIIIIZZ(s, s1, "");
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 116: calls the wrapped function with arg1 cast to _0lXp, so arg1 must be both a _05e1
     * and a _0lXp. The call is skipped entirely when arg2 is null.
     */
    public static Object invoke116(BoundLambda22 lambda, Object arg1, Object arg2) {
        _05e1 scope = (_05e1) arg1;
        if (arg2 != null) {
            Function2 function = (Function2) lambda.target;
            try {
                function.invoke((_0lXp) scope, arg2);
            } catch (Throwable th) {
                // On any Throwable, runnable selector 138 wrapping it is posted through
                // _00m8.LJJLL to _0lYL.LIZ, and the throwable is then rethrown so the caller still
                // sees the failure.
                _00m8.LJJLL(_0lYL.LIZ, new ARunnableS116S0100000_20_I1(th, 138));
                throw th;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 117: does not call the wrapped function now. It packages the function and scope into a
     * callback (selector 373) and hands that to the _0lOm in arg2.
     */
    public static final Object invoke117(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lXp scope = (_0lXp) arg1;
        ((_0lOm) arg2).LIZ(new AwS385S0200000_20_I1((Function2) lambda.target, scope, 373));
        return Unit.INSTANCE;
    }

    /**
     * Kind 118: emits arg1 on LJIIL before notifying the optional three-argument listener LJ with
     * owner, arg1 and arg2, so stream subscribers see the value before the listener does. Kind 119
     * does the same with LJIIJ on a _0lic owner.
     */
    public static final Object invoke118(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lih owner = (_0lih) lambda.target;
        owner.LJIIL.onNext(arg1);
        _02qe listener = owner.LJ;
        if (listener != null) {
            listener.invoke(owner, arg1, arg2);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke119(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lic owner = (_0lic) lambda.target;
        owner.LJIIJ.onNext(arg1);
        _02qe listener = owner.LJ;
        if (listener != null) {
            listener.invoke(owner, arg1, arg2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: both arguments are ignored. When the panel ability yields an Aweme, it builds a
     * launch request for the MdpTrending creation scene, using Xq() as a custom referring page
     * name when present and NoNeed otherwise. The request starts through _0kI6.LIZLLL on
     * dispatcher _1UTd.LJ with result callback selector 408. A missing ability or Aweme does
     * nothing.
     */
    public static final Object invoke12(BoundLambda22 lambda, Object arg1, Object arg2) {
        MusicBottomComponent owner = (MusicBottomComponent) lambda.target;
        IFeedPanelPlatformAbility ability = owner.Qq();
        if (ability != null) {
            Aweme aweme = ability.LJII();
            if (aweme != null) {
                _0koT sceneHelper = _0koT.LIZ;
                String s = owner.Xq();
                AIGC.RefPageName refPageName = s != null ? new AIGC.RefPageName.Custom(s) : AIGC.RefPageName.NoNeed.INSTANCE;
                String aid = aweme.getAid();
                String s1 = owner.Pq();
                String authorUid = AwemeExtKt.getAuthorUid(aweme);
                // An empty author uid is turned into null before it reaches _0kFf.
                if (authorUid == null || authorUid.length() <= 0) {
                    authorUid = null;
                }
                sceneHelper.getClass();
                // The third argument is a fixed source label for this entry point, alongside the
                // video id, Pq() and the author uid.
                _0kFf businessExtra = new _0kFf(aid, s1, "mdp_trending_video_detail", authorUid);
                _0kI6 launcher = _0kI6.LIZ;
                _1UTd dispatcher = _1UTd.LJ;
                _0OJP request = _0kI5.LIZ(_0koT.LIZ(AIGC.AICreationSceneName.MdpTrending.INSTANCE, refPageName), businessExtra);
                AFwS185S0000000_20_I1 onResult = AFwS185S0000000_20_I1.get$arr$(408);
                launcher.getClass();
                _0kI6.LIZLLL(dispatcher, request, onResult);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 13: true calls LIZIZ and false calls hide on the _0lli held lazily in LLJZ. arg2 must
     * be a non-null Boolean, because it is unboxed directly.
     */
    public static final Object invoke13(BoundLambda22 lambda, Object arg1, Object arg2) {
        if (((Boolean) arg2).booleanValue()) {
            ((_0lli) ((IMEditFilterPanelAssem) lambda.target).LLJZ.getValue()).LIZIZ();
        } else {
            ((_0lli) ((IMEditFilterPanelAssem) lambda.target).LLJZ.getValue()).hide();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14: unpacks the three fields of the event's _0llj into LIZ on the _0llw held in
     * LLJZIJLIL; null events are skipped.
     */
    public static final Object invoke14(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        if (event != null) {
            _0llj data = (_0llj) event.LIZ;
            ((_0llw) ((IMEditFilterPanelAssem) lambda.target).LLJZIJLIL.getValue()).LIZ(data.LIZ, data.LIZIZ, data.LIZJ);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 15: hands the map straight to ms().LJIJJLI. Kinds 41, 45, 58 and 60 do the same on
     * other panels.
     */
    public static final Object invoke15(BoundLambda22 lambda, Object arg1, Object arg2) {
        Map map = (Map) arg2;
        ((IMEditFilterPanelAssem) lambda.target).ms().LJIJJLI(map);
        return Unit.INSTANCE;
    }

    /**
     * Kind 16: applies the filter only when _0ljE.LIZIZ says it differs from the panel's current
     * one. It then passes LJIIL 1.0F when a filter is selected and 0.4F when none is. Kind 111, by
     * contrast, feeds a dimension resource into LJIIL.
     */
    public static final Object invoke16(BoundLambda22 lambda, Object arg1, Object arg2) {
        FilterBean filterBean = (FilterBean) arg2;
        if (!_0ljE.LIZIZ(filterBean, ((IMEditFilterPanelAssem) lambda.target).ms().LJJI().LIZJ())) {
            ((IMEditFilterPanelAssem) lambda.target).ms().LJIIIIZZ(filterBean);
        }
        ((IMEditFilterPanelAssem) lambda.target).ms().LJIIL(filterBean != null ? 1.0f : 0.4f);
        return Unit.INSTANCE;
    }

    /**
     * Kind 17: true shows the group (0), installs _0kp6.LL as its touch listener and calls LIZJ on
     * the _07m7 child oar. False hides the group (8), removes the listener and calls LIZLLL. The
     * oar child has to exist in this group for either branch.
     */
    public static Object invoke17(BoundLambda22 lambda, Object arg1, Object arg2) {
        if (((Boolean) arg2).booleanValue()) {
            _00m8.LJLLJ(0, (ViewGroup) lambda.target);
            ((ViewGroup) lambda.target).setOnTouchListener(_0kp6.LL);
            ((_07m7) ((ViewGroup) lambda.target).findViewById(online.lihon.tiktok.R.id.oar)).LIZJ();
        } else {
            _00m8.LJLLJ(8, (ViewGroup) lambda.target);
            ((ViewGroup) lambda.target).setOnTouchListener(null);
            ((_07m7) ((ViewGroup) lambda.target).findViewById(online.lihon.tiktok.R.id.oar)).LIZLLL();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 18: the remove view is disabled only for a non-null, empty selection. For example, []
     * disables it, while null or [x] enables it; a missing remove view skips the update.
     */
    public static final Object invoke18(BoundLambda22 lambda, Object arg1, Object arg2) {
        List<? extends Object> list = (List<? extends Object>) arg2;
        _0koM manager = ((MixFeedManagerFragment) lambda.target).LLJILLL;
        _0CNa removeItemView = (manager == null ? null : manager).getRemoveView();
        if (removeItemView != null) {
            removeItemView.setEnabled(!(list != null && list.size() == 0));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 19: handles the quit request carried by the event. QUIT_OK calls ys().A53(), hands the
     * activity to _02zi.LLJILLL with 0 and a _02zc payload, and finishes the activity.
     * QUIT_WITH_MODIFY opens a confirmation dialog whose action (selector 71) receives the owner
     * and activity. A null event, action or activity does nothing, and any other constant throws
     * _0AWL.
     */
    public static final Object invoke19(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        _08EO event = (_08EO) arg2;
        if (event != null) {
            _0kiQ action = (_0kiQ) event.LIZ;
            if (action != null) {
                EffectEditAssem owner = (EffectEditAssem) lambda.target;
                _02J7 activity = _05B4.LIZ(host);
                if (activity != null) {
                    switch (action) {
                        case QUIT_OK:
                            owner.ys().A53();
                            _02zi.LLJILLL(activity, 0, new _02zc("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6bI+A0T2jvUDehdvsfnx1BMq+ae8qHoiikDz8/HBDoV68aGdtOCJTDAyF5aC9kNjZgbMFTKg19ytXx1Ahm32gp1VYPxiHOGTEP7FfMGnlrfbKb6efkjIO0gT3E72eMHQHLFj9b4QETj2mxCMyMKlbFuxwXMzRFcuIiUovFzcjDiKuIg==", null));
                            activity.finish();
                            break;
                        case QUIT_WITH_MODIFY: {
                            _0McT _mcDialog = new _0McT(activity);
                            _mcDialog.LJII(activity.getString(2131834570));
                            _0Mcg.LIZ(_mcDialog, new AwS385S0200000_20_I1(owner, activity, 71));
                            new _03kh(_mcDialog).LJ();
                            break;
                        }
                        default:
                            throw new _0AWL();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: forwards arg1 and the unboxed Boolean to the function stored in LLJJJJJIL.LJ when
     * one is set. arg2 must not be null, because it is unboxed before that check. Kind 76 does the
     * same on a t0 target.
     */
    public static final Object invoke2(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean value = (Boolean) arg2;
        Function2 function = ((r) lambda.target).LLJJJJJIL.LJ;
        if (function != null) {
            function.invoke(arg1, value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 20: toggles the dialog fragment from ms() in the host fragment's child manager. True
     * shows it with an empty tag; false dismisses it only while it is visible. A null Boolean or a
     * missing fragment does nothing. Kind 25 mirrors this for EffectEditV2Assem.
     */
    public static final Object invoke20(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        Boolean b = (Boolean) arg2;
        Fragment f = _05B4.LJI(host);
        if (f != null) {
            FragmentManager fm = f.getChildFragmentManager();
            if (fm != null && b != null) {
                EffectEditAssem owner = (EffectEditAssem) lambda.target;
                if (b) {
                    owner.ms().show(fm, "");
                } else if (owner.ms().isVisible()) {
                    owner.ms().dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 21: writes the hint into TextView k88 inside LLL, falling back to string n2e when the
     * hint object or its text is null. Kinds 26 and 36 do the same on other views.
     */
    public static final Object invoke21(BoundLambda22 lambda, Object arg1, Object arg2) {
        EffectHint effectHint = (EffectHint) arg2;
        View view = ((EffectEditAssem) lambda.target).LLL;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(online.lihon.tiktok.R.id.k88);
            if (textView != null) {
                String hint;
                if (effectHint == null || (hint = effectHint.getHint()) == null) {
                    hint = _05A6.LJI(online.lihon.tiktok.R.string.n2e);
                }
                textView.setText(hint);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 22: routes the result of an edit action. A done action (_0kgb) builds
     * EffectDoneInitState from the action's id and icon Uri plus the effect's icon URL and owner
     * name, then calls Xs and Zs. If the effect or its icon URL is missing, nothing happens, not
     * even Zs. Every other action type gets its own toast or handler and then Zs.
     */
    public static final Object invoke22(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        _08EO event = (_08EO) arg2;
        if (event != null) {
            _0kgw action = (_0kgw) event.LIZ;
            if (action != null) {
                EffectEditAssem owner = (EffectEditAssem) lambda.target;
                if (action instanceof _0kgb) {
                    NewFaceStickerBean newFaceStickerBean = owner.ks().effect;
                    if (newFaceStickerBean != null) {
                        UrlModel iconUrl = newFaceStickerBean.iconUrl;
                        if (iconUrl != null) {
                            _0kgb doneAction = (_0kgb) action;
                            String str = doneAction.LIZ;
                            NewFaceStickerBean newFaceStickerBean2 = owner.ks().effect;
                            String ownerName;
                            // A missing effect or owner name becomes an empty string, so
                            // EffectDoneInitState always receives a non-null name.
                            if (newFaceStickerBean2 == null || (ownerName = newFaceStickerBean2.ownerName) == null) {
                                ownerName = "";
                            }
                            Uri iconUri = doneAction.LIZIZ;
                            owner.Xs(new EffectDoneInitState(str, ownerName, iconUrl, iconUri));
                            owner.Zs(action);
                        }
                    }
                } else {
                    // _0kgh toasts 2131834561 and passes its LIZIZ to Vs. Vs still runs when no
                    // fragment is found and the toast is skipped.
                    if (action instanceof _0kgh) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834561);
                            toast.LIZ(true);
                            toast.LJIIL();
                        }
                        owner.Vs(((_0kgh) action).LIZIZ);
                    } else if (action instanceof _0kga) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834575);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kgZ) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834574);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kgX) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131822234);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0khr) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131848704);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kh0) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(online.lihon.tiktok.R.string.effect_tool_alert_exceed7M);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kha) {
                        // _0kha needs a fragment for Ys; without one the action only reaches Zs.
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            owner.Ys((_0kha) action, f);
                        }
                    } else if (action instanceof _0khx) {
                        // _0khx toasts the string id from ns() and passes its LIZ to is(); is()
                        // runs even without a fragment.
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(owner.ns());
                            toast.LIZ(true);
                            toast.LJIIL();
                        }
                        owner.is(((_0khx) action).LIZ);
                    } else if (!(action instanceof _0kht)) {
                        // _0kht gets no toast. Any type not matched above falls back to the same
                        // toast as _0kgX.
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131822234);
                            toast.LJIIL();
                        }
                    }
                    // Zs runs for every action that is not a done action, including _0kht and
                    // unmatched types.
                    owner.Zs(action);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23: the same routing as kind 22 for EffectEditV2Assem, with Os, Qs, Ns and Ps standing
     * in for Xs, Zs, Vs and Ys.
     */
    public static final Object invoke23(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        _08EO event = (_08EO) arg2;
        if (event != null) {
            _0kgw _status = (_0kgw) event.LIZ;
            if (_status != null) {
                EffectEditV2Assem owner = (EffectEditV2Assem) lambda.target;
                if (_status instanceof _0kgb) {
                    NewFaceStickerBean newFaceStickerBean = owner.ks().effect;
                    if (newFaceStickerBean != null) {
                        UrlModel iconUrl = newFaceStickerBean.iconUrl;
                        if (iconUrl != null) {
                            _0kgb doneAction = (_0kgb) _status;
                            String str = doneAction.LIZ;
                            NewFaceStickerBean newFaceStickerBean2 = owner.ks().effect;
                            String ownerName;
                            if (newFaceStickerBean2 == null || (ownerName = newFaceStickerBean2.ownerName) == null) {
                                ownerName = "";
                            }
                            Uri iconUri = doneAction.LIZIZ;
                            owner.Os(new EffectDoneInitState(str, ownerName, iconUrl, iconUri));
                            owner.Qs(_status);
                        }
                    }
                } else {
                    if (_status instanceof _0kgh) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834561);
                            toast.LIZ(true);
                            toast.LJIIL();
                        }
                        owner.Ns(((_0kgh) _status).LIZIZ);
                    } else if (_status instanceof _0kga) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834575);
                            toast.LJIIL();
                        }
                    } else if (_status instanceof _0kgZ) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834574);
                            toast.LJIIL();
                        }
                    } else if (_status instanceof _0kgX) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131822234);
                            toast.LJIIL();
                        }
                    } else if (_status instanceof _0khr) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131848704);
                            toast.LJIIL();
                        }
                    } else if (_status instanceof _0kh0) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(online.lihon.tiktok.R.string.effect_tool_alert_exceed7M);
                            toast.LJIIL();
                        }
                    } else if (_status instanceof _0kha) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            owner.Ps((_0kha) _status, f);
                        }
                    } else if (_status instanceof _0khx) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(owner.ns());
                            toast.LIZ(true);
                            toast.LJIIL();
                        }
                        owner.is(((_0khx) _status).LIZ);
                    } else if (!(_status instanceof _0kht)) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131822234);
                            toast.LJIIL();
                        }
                    }
                    owner.Qs(_status);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 24: quit handling as in kind 19, except that QUIT_OK runs the V2 view model's withState
     * with callback selector 67 instead of A53, and the confirmation action uses selector 67.
     */
    public static final Object invoke24(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        _08EO event = (_08EO) arg2;
        if (event != null) {
            _0kiQ action = (_0kiQ) event.LIZ;
            if (action != null) {
                EffectEditV2Assem owner = (EffectEditV2Assem) lambda.target;
                _02J7 activity = _05B4.LIZ(host);
                if (activity != null) {
                    switch (action) {
                        case QUIT_OK: {
                            EffectEditV2VM vm = owner.ps();
                            vm.getClass();
                            vm.withState(new AwS547S0100000_13_I1(vm, 67));
                            _02zi.LLJILLL(activity, 0, new _02zc("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq6bI+A0T2jvUDehdvsfnx1BMqea+A7/e7I7fJrH+4piOfuAnSvYdcVmhmoE1FQzPLOLYEckWRI1Ojiv+Avy6hxb6chJR2bilBiTrLy0w5msPKuIubsLyS+EZf4kcTRdkyFSKMKndmFMUcVWvrSQzpDgrw6EVux6WmnAsQQlNargE0KzmmXiQbHTQ8=", null));
                            activity.finish();
                            break;
                        }
                        case QUIT_WITH_MODIFY: {
                            _0McT _mcDialog = new _0McT(activity);
                            _mcDialog.LJII(activity.getString(2131834570));
                            _0Mcg.LIZ(_mcDialog, new AwS385S0200000_20_I1(owner, activity, 67));
                            new _03kh(_mcDialog).LJ();
                            break;
                        }
                        default:
                            throw new _0AWL();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 25: kind 20's show and dismiss logic for EffectEditV2Assem.
     */
    public static final Object invoke25(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        Boolean b = (Boolean) arg2;
        Fragment f = _05B4.LJI(host);
        if (f != null) {
            FragmentManager fm = f.getChildFragmentManager();
            if (fm != null && b != null) {
                EffectEditV2Assem owner = (EffectEditV2Assem) lambda.target;
                if (b) {
                    owner.ms().show(fm, "");
                } else if (owner.ms().isVisible()) {
                    owner.ms().dismiss();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 26: kind 21's hint logic, reading the view from LLJZ.
     */
    public static final Object invoke26(BoundLambda22 lambda, Object arg1, Object arg2) {
        EffectHint effectHint = (EffectHint) arg2;
        View view = ((EffectEditV2Assem) lambda.target).LLJZ;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(online.lihon.tiktok.R.id.k88);
            if (textView != null) {
                String hint;
                if (effectHint == null || (hint = effectHint.getHint()) == null) {
                    hint = _05A6.LJI(online.lihon.tiktok.R.string.n2e);
                }
                textView.setText(hint);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 27: sets the tip text, then hides the container (8) when that text is empty and shows
     * it (0) otherwise. A null event or string changes nothing, so the previous state remains.
     */
    public static Object invoke27(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        if (event != null) {
            String str = (String) event.LIZ;
            if (str != null) {
                TextView textView = ((EffectEditIconAutoGenTipAssem) lambda.target).LLJLIL;
                if (textView != null) {
                    textView.setText(str);
                }
                ConstraintLayout constraintLayout = ((EffectEditIconAutoGenTipAssem) lambda.target).LLJLILLLLZIIL;
                if (constraintLayout != null) {
                    _00m8.LJZ(str.length() == 0 ? 8 : 0, constraintLayout);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 28: passes the event's image to ts with EFFECT_ICON_FEMALE and then to is(); kind 29
     * uses EFFECT_ICON_MALE. Both calls receive null when there is no event.
     */
    public static final Object invoke28(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        EditImage editImage = event != null ? (EditImage) event.LIZ : null;
        ((EffectEditIconV2Assem) lambda.target).ts(editImage, _0khj.EFFECT_ICON_FEMALE);
        ((EffectEditIconV2Assem) lambda.target).is(editImage);
        return Unit.INSTANCE;
    }

    public static final Object invoke29(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        EditImage editImage = event != null ? (EditImage) event.LIZ : null;
        ((EffectEditIconV2Assem) lambda.target).ts(editImage, _0khj.EFFECT_ICON_MALE);
        ((EffectEditIconV2Assem) lambda.target).is(editImage);
        return Unit.INSTANCE;
    }

    /**
     * Kind 3: like kind 10, but discards the _0HJJ result and returns Unit.
     */
    public static final Object invoke3(BoundLambda22 lambda, Object arg1, Object arg2) {
        ((_0HJJ) arg2).invoke((CreativeModel) lambda.target);
        return Unit.INSTANCE;
    }

    /**
     * Kind 30: kind 105's loading or placeholder update, sent to the _0knP held lazily in LLJZ.
     */
    public static final Object invoke30(BoundLambda22 lambda, Object arg1, Object arg2) {
        _08EO event = (_08EO) arg2;
        if (event != null) {
            Pair pair = (Pair) event.LIZ;
            _0khj type = (_0khj) pair.getFirst();
            boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
            EffectEditIconV2Assem owner = (EffectEditIconV2Assem) lambda.target;
            if (booleanValue) {
                ((_0knP) owner.LLJZ.getValue()).LLLFZ(new _0klO(type, _0km8.LOADING, null, false, 12));
            } else {
                ((_0knP) owner.LLJZ.getValue()).LLLFZ(new _0klO(type, _0km8.PLACEHOLDER, null, false, 12));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 31: acts once per owner. The first time the task state is a _0FPk whose LIZ collection
     * is non-empty, it calls _0598.LIZLLL with callback selector 104, sets LLJLL and calls Ss().
     * Later emissions see LLJLL already true and do nothing.
     */
    public static final Object invoke31(BoundLambda22 lambda, Object arg1, Object arg2) {
        UIAssem requireUIAssem = (UIAssem) arg1;
        _07lL taskState = (_07lL) arg2;
        if ((taskState instanceof _0FPk) && !((Collection) ((_0FPk) taskState).LIZ).isEmpty() && !((EffectMobilePublishDetailAssem) lambda.target).LLJLL) {
            _0598.LIZLLL(requireUIAssem, new AwS554S0100000_20_I1(requireUIAssem, 104));
            EffectMobilePublishDetailAssem owner = (EffectMobilePublishDetailAssem) lambda.target;
            owner.LLJLL = true;
            owner.Ss();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 32: logs every value under the AmeEffectPublisher tag, null included, before any check.
     * True shows the ns() dialog; false dismisses it allowing state loss.
     */
    public static final Object invoke32(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        Boolean b = (Boolean) arg2;
        _05TH.LJIILIIL(_0AWH.LIZIZ, "AmeEffectPublisher", _02oU.LIZIZ(_02oU.LIZ().append("PublishDetailAssem saving ").append(b)));
        Fragment f = _05B4.LJI(host);
        if (f != null) {
            FragmentManager fm = f.getChildFragmentManager();
            if (fm != null && b != null) {
                EffectMobilePublishDetailAssem owner = (EffectMobilePublishDetailAssem) lambda.target;
                if (b) {
                    owner.ns().show(fm, "");
                } else {
                    // An IllegalStateException from the dismiss is logged with the same tag and
                    // swallowed, so a failed dismiss does not escape the callback.
                    try {
                        owner.ns().dismissAllowingStateLoss();
                    } catch (IllegalStateException e) {
                        _05TH.LJI(_0AWH.LIZIZ, "AmeEffectPublisher", "dismiss failed", e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 33: action routing for the publish detail screen, reading the effect from ms(). It
     * differs from kind 22 for two types. _0kgh shows no toast and instead calls Ns with its id
     * and an EffectPublishedExtraData holding the mobile effect and extra string, with two empty
     * fields. _0khx toasts 2131821175 and passes both of its fields to ks.
     */
    public static final Object invoke33(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        _08EO event = (_08EO) arg2;
        if (event != null) {
            _0kgw action = (_0kgw) event.LIZ;
            if (action != null) {
                EffectMobilePublishDetailAssem owner = (EffectMobilePublishDetailAssem) lambda.target;
                if (action instanceof _0kgb) {
                    NewFaceStickerBean newFaceStickerBean = owner.ms().effect;
                    if (newFaceStickerBean != null) {
                        UrlModel iconUrl = newFaceStickerBean.iconUrl;
                        if (iconUrl != null) {
                            _0kgb doneAction = (_0kgb) action;
                            String str = doneAction.LIZ;
                            NewFaceStickerBean newFaceStickerBean2 = owner.ms().effect;
                            String ownerName;
                            if (newFaceStickerBean2 == null || (ownerName = newFaceStickerBean2.ownerName) == null) {
                                ownerName = "";
                            }
                            Uri iconUri = doneAction.LIZIZ;
                            owner.Os(new EffectDoneInitState(str, ownerName, iconUrl, iconUri));
                            owner.Qs(action);
                        }
                    }
                } else {
                    if (action instanceof _0kgh) {
                        Object creator = EffectPublishedExtraData.CREATOR;
                        _0kgh publishedAction = (_0kgh) action;
                        String str = publishedAction.LIZIZ;
                        MobileEffect mobileEffect = publishedAction.LJ;
                        String extra = publishedAction.LIZLLL;
                        owner.Ns(str, new EffectPublishedExtraData(str, mobileEffect, "", "", extra));
                    } else if (action instanceof _0kga) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834575);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kgZ) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131834574);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kgX) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131822234);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0khr) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131848704);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kh0) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(online.lihon.tiktok.R.string.effect_tool_alert_exceed7M);
                            toast.LJIIL();
                        }
                    } else if (action instanceof _0kha) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            owner.Ps((_0kha) action, f);
                        }
                    } else if (action instanceof _0khx) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131821175);
                            toast.LIZ(true);
                            toast.LJIIL();
                        }
                        _0khx failedAction = (_0khx) action;
                        owner.ks(failedAction.LIZ, failedAction.LIZIZ);
                    } else if (!(action instanceof _0kht)) {
                        Fragment f = _05B4.LJI(host);
                        if (f != null) {
                            _062u toast = new _062u(f);
                            toast.LJIIJ(2131822234);
                            toast.LJIIL();
                        }
                    }
                    // As in kind 22, Qs runs for every action except a done action.
                    owner.Qs(action);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 34: quit handling as in kind 19. On QUIT_OK, A53 runs only for effects whose
     * isAIGCEffect flag is false, and the confirmation action uses selector 74.
     */
    public static final Object invoke34(BoundLambda22 lambda, Object arg1, Object arg2) {
        _03Tl host = (_03Tl) arg1;
        _08EO event = (_08EO) arg2;
        if (event != null) {
            _0kiQ action = (_0kiQ) event.LIZ;
            if (action != null) {
                EffectMobilePublishDetailAssem owner = (EffectMobilePublishDetailAssem) lambda.target;
                _02J7 activity = _05B4.LIZ(host);
                if (activity != null) {
                    switch (action) {
                        case QUIT_OK:
                            if (!owner.ms().isAIGCEffect) {
                                owner.ps().A53();
                            }
                            _02zi.LLJILLL(activity, 0, new _02zc("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPq9YZPHzzowiaf3IOuZXwMjqEkgT57o6TizSMNQMvLKRJzftXgSEwq4hlmSfw1OQ2dDLrWmh1NM1znZ+NbRJkYsNYHTq/pAwKtUE22DOn/bkH8BvpETYcT7miEEEeSnl2et/nhQ/r4zC7c6K3S3Xd0XnuXEofvK6SFKQYiPjiQgJvb6mhKqvFQw9WgNFGNB", null));
                            activity.finish();
                            break;
                        case QUIT_WITH_MODIFY: {
                            _0McT _mcDialog = new _0McT(activity);
                            _mcDialog.LJII(activity.getString(2131834570));
                            _0Mcg.LIZ(_mcDialog, new AwS385S0200000_20_I1(owner, activity, 74));
                            new _03kh(_mcDialog).LJ();
                            break;
                        }
                        default:
                            throw new _0AWL();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 35: toggles the warning view from LJJIZ. Agent drafts always hide it (8). Otherwise a
     * size above is() logs the size and limit and shows the view (0), while any size up to the
     * limit hides it.
     */
    public static Object invoke35(BoundLambda22 lambda, Object arg1, Object arg2) {
        UIAssem requireUIAssem = (UIAssem) arg1;
        long fileSizeInBytes = ((Number) arg2).longValue();
        CKEDraftInfo draftInfo = ((MobileEffectData) ((EffectPublishPkgSizeMonitorAssem) lambda.target).LLJLL.getValue()).draftInfo;
        // True only when draftInfo exists and reports an agent effect; a null draftInfo counts as
        // false.
        if ((draftInfo != null && draftInfo.isAigcAgentEffect() ? 1 : 0) != 0) {
            _00m8.LJLLILLLL(8, requireUIAssem.LJJIZ());
        } else if (fileSizeInBytes > ((EffectPublishPkgSizeMonitorAssem) lambda.target).is()) {
            _0ifD logger = _0ifD.LIZIZ;
            StringBuilder sb = _02oU.LIZ().append("Effect zip size ").append(fileSizeInBytes).append(" (");
            ((EffectPublishPkgSizeMonitorAssem) lambda.target).getClass();
            // The KB figure is bytes / 1024, formatted with %.2f in the default locale, so 2621440
            // bytes appears as 2560.00KB (the separator follows the device locale).
            _05TH.LJIJJ(logger, "AMEPackageSizeMonitor",
                    _02oU.LIZIZ(sb.append(_02oU.LIZIZ(_02oU.LIZ()
                    .append(_00m8.g4(Locale.getDefault(), "%.2f",
                    Arrays.copyOf(new Object[]{Double.valueOf(((double) fileSizeInBytes) / 1024.0d)}, 1))).append("KB")))
                    .append(") exceed max size: ").append(((EffectPublishPkgSizeMonitorAssem) lambda.target).is())));
            _00m8.LJLLILLLL(0, requireUIAssem.LJJIZ());
        } else {
            _00m8.LJLLILLLL(8, requireUIAssem.LJJIZ());
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 36: kind 21's hint logic for the view in LLJLILLLLZIIL.
     */
    public static final Object invoke36(BoundLambda22 lambda, Object arg1, Object arg2) {
        EffectHint effectHint = (EffectHint) arg2;
        View view = ((EffectPublishHintAssem) lambda.target).LLJLILLLLZIIL;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(online.lihon.tiktok.R.id.k88);
            if (textView != null) {
                String hint;
                if (effectHint == null || (hint = effectHint.getHint()) == null) {
                    hint = _05A6.LJI(online.lihon.tiktok.R.string.n2e);
                }
                textView.setText(hint);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 37: rebuilds the auto-cut template list from arg1 and stores taskId. When _0jxD.LIZ()
     * is true, the incoming list first passes through _0mN4.LIZIZ with the edit model. Existing
     * templates whose LIZJ() is MIX_EDITING are kept and passed first. Incoming templates for
     * which _038C.LJJJJ matches their id against the mix ids are dropped. Only these two groups go
     * into _038C.LJLILLLLZI.
     */
    public static final Object invoke37(BoundLambda22 lambda, Object arg1, Object arg2) {
        List list = (List) arg1;
        String taskId = (String) arg2;
        if (_0jxD.LIZ()) {
            _0mN4 templateFilter = _0mN4.LIZ;
            VideoPublishEditModel editModel = ((_0m0p) lambda.target).Db();
            templateFilter.getClass();
            list = _0mN4.LIZIZ(list, editModel);
        }
        AutoCutModel autoCutModel = ((_0m0p) lambda.target).Db().creativeModel.autoCutModel;
        List<AutoCutThemeData> templateList = autoCutModel.templateList;
        // Keep the templates that belong to mix editing
        ArrayList mixTemplates = new ArrayList<>();
        for (Object item : templateList) {
            if (((AutoCutThemeData) item).LIZJ() == _0k7o.MIX_EDITING) {
                mixTemplates.add(item);
            }
        }
        // A template's id is its templateId, or its musicId when templateId is null or empty. For
        // example, templateId "" with musicId "m9" gives "m9". A mix template lacking both ids is
        // left out of the id set.
        ArrayList arrayList = new ArrayList<>();
        for (Object item : mixTemplates) {
            AutoCutThemeData autoCutThemeData = (AutoCutThemeData) item;
            String templateId = autoCutThemeData.templateId;
            if (templateId == null || templateId.length() <= 0) {
                templateId = autoCutThemeData.musicId;
                if (templateId == null) {
                    continue;
                }
            }
            arrayList.add(templateId);
        }
        Set mixTemplateIds = _038C.LLIIJI(arrayList);

        // Incoming entries derive their id the same way, but an entry lacking both ids is not
        // skipped; it reaches the LJJJJ check with null.
        ArrayList arrayList2 = new ArrayList<>();
        for (Object item : list) {
            AutoCutThemeData autoCutThemeData2 = (AutoCutThemeData) item;
            String templateId = autoCutThemeData2.templateId;
            if (templateId == null || templateId.length() <= 0) {
                templateId = autoCutThemeData2.musicId;
            }
            if (!_038C.LJJJJ(templateId, mixTemplateIds)) {
                arrayList2.add(item);
            }
        }
        List merged = _038C.LJLILLLLZI(mixTemplates, arrayList2);
        // Wrapping the merged result in a new ArrayList gives the model a mutable list of its own.
        autoCutModel.templateList = new ArrayList<>(merged);
        autoCutModel.taskId = taskId;
        return Unit.INSTANCE;
    }

    /**
     * Kind 38: kind 37's merge for a _0m01 owner, with X5 as the optional filter and Zb()
     * supplying the model.
     */
    public static final Object invoke38(BoundLambda22 lambda, Object arg1, Object arg2) {
        List list = (List) arg1;
        String taskId = (String) arg2;
        if (_0jxD.LIZ()) {
            list = ((_0m01) lambda.target).X5(list);
        }
        AutoCutModel autoCutModel = ((_0m01) lambda.target).Zb().creativeModel.autoCutModel;
        List<AutoCutThemeData> templateList = autoCutModel.templateList;
        // Keep the templates that belong to mix editing
        ArrayList mixTemplates = new ArrayList<>();
        for (Object item : templateList) {
            if (((AutoCutThemeData) item).LIZJ() == _0k7o.MIX_EDITING) {
                mixTemplates.add(item);
            }
        }
        ArrayList arrayList = new ArrayList<>();
        for (Object item : mixTemplates) {
            AutoCutThemeData autoCutThemeData = (AutoCutThemeData) item;
            String templateId = autoCutThemeData.templateId;
            if (templateId == null || templateId.length() <= 0) {
                templateId = autoCutThemeData.musicId;
                if (templateId == null) {
                    continue;
                }
            }
            arrayList.add(templateId);
        }
        Set mixTemplateIds = _038C.LLIIJI(arrayList);

        ArrayList arrayList2 = new ArrayList<>();
        for (Object item : list) {
            AutoCutThemeData autoCutThemeData2 = (AutoCutThemeData) item;
            String templateId = autoCutThemeData2.templateId;
            if (templateId == null || templateId.length() <= 0) {
                templateId = autoCutThemeData2.musicId;
            }
            if (!_038C.LJJJJ(templateId, mixTemplateIds)) {
                arrayList2.add(item);
            }
        }
        List merged = _038C.LJLILLLLZI(mixTemplates, arrayList2);
        autoCutModel.templateList = new ArrayList<>(merged);
        autoCutModel.taskId = taskId;
        return Unit.INSTANCE;
    }

    /**
     * Kind 39: if arg1 is true, it calls N6() and stores null. If false, it converts the
     * millisecond time in arg2 to whole seconds by integer division (90500 becomes 90), passes
     * that to D6 and stores it. The stored value is then copied into the creative model's
     * scheduleTime together with FALSE, before A4 runs with callback selector 261.
     */
    public static final Object invoke39(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean booleanValue = ((Boolean) arg1).booleanValue();
        long longValue = ((Number) arg2).longValue();
        c owner = (c) lambda.target;
        LiveData liveData = owner.LLJJJJLIIL;
        Long newValue = null;
        if (booleanValue) {
            owner.N6();
        } else {
            long seconds = longValue / 1000;
            owner.D6(seconds);
            newValue = seconds;
        }
        // scheduleTime reads this value straight back from LLJJJJLIIL, which relies on
        // LiveData.setValue taking effect immediately on the main thread.
        liveData.setValue(newValue);
        ((c) lambda.target).f6().creativeModel.scheduleTime = new SchedulePostTime(((c) lambda.target).LLJJJJLIIL.getValue(), Boolean.FALSE);
        c current = (c) lambda.target;
        current.A4(new AwS570S0100000_36_I1(current, 261));
        return Unit.INSTANCE;
    }

    public static final Object invoke4(BoundLambda22 lambda, Object arg1, Object arg2) {
        return ((_0HJJ) arg2).invoke((CreativeModel) lambda.target);
    }

    /**
     * Kind 40: applies the single effect in arg1 through _0kuu.LIZLLL with the bundle from arg2
     * and source _0ksB.UI_CLICK, then hides LLLJ().
     */
    public static final Object invoke40(BoundLambda22 lambda, Object arg1, Object arg2) {
        Bundle bundle = (Bundle) arg2;
        _0kuu.LIZLLL(((_0lXG) lambda.target).LLLILZLLLI(), Collections.singletonList(arg1), true, true, null, false, null, bundle, _0ksB.UI_CLICK, 12280);
        ((_0lXG) lambda.target).LLLJ().hide();
        return Unit.INSTANCE;
    }

    public static final Object invoke41(BoundLambda22 lambda, Object arg1, Object arg2) {
        Map map = (Map) arg2;
        ((_0lmm) lambda.target).LLLL().LJIJJLI(map);
        return Unit.INSTANCE;
    }

    /**
     * Kind 42: true shows the filter panel. It calls LJJIFFI(false), uy2(true, null), _0lmr.LIZ
     * with true and dS0(true), then reapplies the stored filter LLLF. LLLFFI is a one-shot flag:
     * the first show while _043F.LIZ.LJIIIIZZ() is false clears it and calls _0lJH.LIZIZ. False
     * delegates to LLLLII().
     */
    public static final Object invoke42(BoundLambda22 lambda, Object arg1, Object arg2) {
        if (((Boolean) arg2).booleanValue()) {
            _0lmm owner = (_0lmm) lambda.target;
            owner.LLLL().LJJIFFI(false);
            owner.LLLJ().uy2(true, null);
            _0lmr.LIZ(owner, (_0J6S) owner.LLJLLL.getValue(), true);
            owner.LLLJIL().dS0(true);
            owner.LLLL().LJIIIIZZ(owner.LLLF);
            if (owner.LLLFFI && !_043F.LIZ.LJIIIIZZ()) {
                owner.LLLFFI = false;
                _0lJH.LIZIZ(owner.requireApplicationContext(), true);
            }
        } else {
            ((_0lmm) lambda.target).LLLLII();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 43: stores the wrapped filter in LLLF before applying it, so a later show in kind 42
     * reapplies the same filter. LJIIL then receives the size of dimension a0_ without a filter
     * and a09 with one.
     */
    public static final Object invoke43(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lOm wrapper = (_0lOm) arg2;
        _0lmm owner = (_0lmm) lambda.target;
        owner.LLLF = (FilterBean) wrapper.LIZ;
        owner.LLLL().LJIIIIZZ((FilterBean) wrapper.LIZ);
        ((_0lmm) lambda.target).LLLL().LJIIL(_00hE.LIZIZ(((_0lmm) lambda.target).getResources(), ((_0lmm) lambda.target).LLLF == null ? online.lihon.tiktok.R.dimen.a0_ : online.lihon.tiktok.R.dimen.a09));
        return Unit.INSTANCE;
    }

    /**
     * Kind 44: calls LJIIZILJ on the panel; both arguments are ignored.
     */
    public static final Object invoke44(BoundLambda22 lambda, Object arg1, Object arg2) {
        ((_0lmm) lambda.target).LLLL().LJIIZILJ();
        return Unit.INSTANCE;
    }

    public static final Object invoke45(BoundLambda22 lambda, Object arg1, Object arg2) {
        Map map = (Map) arg2;
        ((_0lmm) lambda.target).LLLL().LJIJJLI(map);
        return Unit.INSTANCE;
    }

    /**
     * Kind 46: starts the _0kMN save helper from the sheet. forceSaveToVideo is cleared before
     * _0kk8 is built with scene dm. The completion callback (selector 144), which holds the sheet
     * and the saver, is attached before save.LIZ() runs. A save_local_photo_selection event with
     * action click_entrance follows.
     */
    public static final Object invoke46(BoundLambda22 lambda, Object arg1, Object arg2) {
        TuxSheet sheet = (TuxSheet) arg1;
        View anchor = (View) arg2;
        ((MultiImageSendToDMComponent) lambda.target).d4().creativeModel.editSaveLocalModel.forceSaveToVideo = false;
        MultiImageSendToDMComponent owner = (MultiImageSendToDMComponent) lambda.target;
        _0kk8 _param = new _0kk8(owner.LLJJI, owner.d4(), "dm", ((MultiImageSendToDMComponent) lambda.target).g4().qp0());
        _0kMN save = new _0kMN(anchor, _param);
        _param.LIZJ(new AwS385S0200000_20_I1(sheet, save, 144));
        save.LIZ();
        _04eq eventParams = new _04eq();
        eventParams.LJIIIIZZ("creation_id", ((MultiImageSendToDMComponent) lambda.target).d4().getCreationId());
        eventParams.LJIIIIZZ("enter_from", "video_edit_page");
        eventParams.LJIIIIZZ("shoot_way", ((MultiImageSendToDMComponent) lambda.target).d4().mShootWay);
        eventParams.LJIIIIZZ("content_source", _19DS.LJIILIIL(((MultiImageSendToDMComponent) lambda.target).d4()));
        eventParams.LJIIIIZZ("content_type", _19DS.LJIILL(((MultiImageSendToDMComponent) lambda.target).d4()));
        eventParams.LJIIIIZZ("shoot_tab_name", _19DS.LJJIIZI(((MultiImageSendToDMComponent) lambda.target).d4()));
        // Counts go through LIZJ with the value first and the key second, the reverse of
        // LJIIIIZZ's key-then-value order.
        eventParams.LIZJ(((MultiImageSendToDMComponent) lambda.target).d4().creativeModel.commonMobModel.originVideoCount, "video_cnt");
        eventParams.LIZJ(((MultiImageSendToDMComponent) lambda.target).d4().creativeModel.commonMobModel.originPhotoCount, "pic_cnt");
        eventParams.LJIIIIZZ("entrance_type", "dm");
        eventParams.LIZJ(1, "is_save_format_option");
        eventParams.LIZJ(1, "is_choose_photo_option");
        eventParams.LJIIIIZZ("action_type", "click_entrance");
        _03hj.LJIIZILJ("save_local_photo_selection", eventParams.LIZ);
        return Unit.INSTANCE;
    }

    /**
     * Kind 47: passes the item's LIZ to LLLLIL with tab _0kzv.TRENDING and the position. Kind 48
     * passes an effect with the owner's current tab LLLFZ instead.
     */
    public static final Object invoke47(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0kYc item = (_0kYc) arg1;
        int position = ((Number) arg2).intValue();
        ((_0l09) lambda.target).LLLLIL(item.LIZ, _0kzv.TRENDING, position);
        return Unit.INSTANCE;
    }

    public static final Object invoke48(BoundLambda22 lambda, Object arg1, Object arg2) {
        Effect effect = (Effect) arg1;
        int position = ((Number) arg2).intValue();
        _0l09 owner = (_0l09) lambda.target;
        owner.LLLLIL(effect, owner.LLLFZ, position);
        return Unit.INSTANCE;
    }

    /**
     * Kind 49: records search impressions for an effect, and an effect without an id does nothing.
     * A show key joins prefix, search id, source and effect id with underscores, and each key is
     * reported only once through the reporter from LIZLLL. For the search and recommend sources, a
     * second set that is reset per search id sends a _1HvR record once per effect.
     */
    public static final Object invoke49(BoundLambda22 lambda, Object arg1, Object arg2) {
        Effect effect = (Effect) arg1;
        int position = ((Number) arg2).intValue();
        _0kdk tracker = ((_0kzP) lambda.target).g4();

        tracker.getClass();

        String effectId = effect.getEffectId();
        String searchId = "";
        if (effectId == null) {
            effectId = "";
        }
        if (effectId.length() != 0) {
            StringBuilder sb = _02oU.LIZ();
            String prefix = tracker.LIZ.invoke();
            // For example, prefix p, search id s1, source search and effect e7 give
            // p_s1_search_e7, and a null prefix gives _s1_search_e7.
            String showKey = _02oU.LIZIZ(sb.append(prefix == null ? "" : prefix).append('_').append(_0kdk.LIZ()).append('_').append(tracker.LJFF).append('_').append(effectId));
            // Set.add returns false for a key that is already present, so an effect shown again
            // under the same key is not reported twice.
            boolean firstShow = tracker.LJI.add(showKey);
            String searchTab = "search";
            if (firstShow) {
                _0ks9 reporter = tracker.LIZLLL.invoke();
                if (reporter != null) {
                    Bundle bundle = new Bundle();
                    _00m8.LJJIZ("search_source", tracker.LJFF, bundle);
                    _00m8.LJJIZ("tab_name", "search", bundle);
                    _00m8.LJJIZ("tab_key", "search", bundle);
                    reporter.LJIIIIZZ(position, bundle, tracker.LJ.invoke(), effect, "search", "search", "click_main_panel", "main_panel");
                }
            }
            if (Intrinsics.areEqual(tracker.LJFF, "search") || Intrinsics.areEqual(tracker.LJFF, "recommend")) {
                String currentSearchId = _0kdk.LIZ();

                if (currentSearchId != null) {
                    searchId = currentSearchId;
                }

                // A new search id empties LJII, so every effect can be recorded once more for the
                // new search.
                if (!Intrinsics.areEqual(searchId, tracker.LJIIIIZZ)) {
                    tracker.LJIIIIZZ = searchId;
                    tracker.LJII.clear();
                }

                if (tracker.LJII.add(effectId)) {
                    try {
                        // The search source reports tab search; the recommend source reports
                        // recommend.
                        _05yu.LIZIZ.LJJIIZ().LJIIJ(new _1HvR(_0kdk.LIZ(), effect.getEffectId(), effect.getDoc_id(), tracker.LIZ.invoke(), !Intrinsics.areEqual(tracker.LJFF, "search") ? "recommend" : searchTab, null, "prop_icon", position, null, 1280));
                        // Success or failure is wrapped in a result value that is then discarded,
                        // so an exception from the send stops here.
                        _02rB.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        _02rB.constructor_impl(new _02rE(th));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke5(BoundLambda22 lambda, Object arg1, Object arg2) {
        return ((_0HJJ) arg2).invoke((CreativeModel) lambda.target);
    }

    /**
     * Kind 50: shows (0) or hides (8) the two layouts n3d and mx8 together, skipping either one
     * that is absent.
     */
    public static final Object invoke50(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean isShow = ((Boolean) arg2).booleanValue();
        ConstraintLayout constraintLayout = (ConstraintLayout) ((_0lXE) lambda.target).findViewById(online.lihon.tiktok.R.id.n3d);
        if (constraintLayout != null) {
            _00m8.LJZ(isShow ? 0 : 8, constraintLayout);
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ((_0lXE) lambda.target).findViewById(online.lihon.tiktok.R.id.mx8);
        if (constraintLayout2 != null) {
            _00m8.LJZ(isShow ? 0 : 8, constraintLayout2);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 51: hands the effect in arg2 to LLLILZLLLI.
     */
    public static final Object invoke51(BoundLambda22 lambda, Object arg1, Object arg2) {
        Effect effect = (Effect) arg2;
        ((_0lXE) lambda.target).LLLILZLLLI(effect);
        return Unit.INSTANCE;
    }

    /**
     * Kind 52: lays out the nickname row. A null or empty name hides the text and arrow and
     * applies a constraint change between mzj and mzi. Otherwise both become visible, the text
     * comes from string 2131834592 with the name, and mzj is reattached to cn3 with a margin that
     * _03nt.LIZIZ and _05Ab.LIZIZ derive from 35.
     */
    public static final Object invoke52(BoundLambda22 lambda, Object arg1, Object arg2) {
        String s = (String) arg2;
        Scene scene = (_0lXE) lambda.target;
        TuxTextView nicknameText = (TuxTextView) scene.findViewById(online.lihon.tiktok.R.id.mzg);
        boolean isNullOrEmpty = (s == null || s.length() == 0);

        if (isNullOrEmpty) {
            if (nicknameText != null) {
                _00m8.LLLLLZL(nicknameText, 8);
            }

            TuxIconView nicknameArrow = (TuxIconView) scene.findViewById(online.lihon.tiktok.R.id.mxo);
            if (nicknameArrow != null) {
                _00m8.LLLLLLLLL(nicknameArrow, 8);
            }

            ConstraintLayout constraintLayout = (ConstraintLayout) scene.findViewById(online.lihon.tiktok.R.id.cn3);
            if (constraintLayout != null) {
                _00CZ aliasTransparentConstraintSet = new _00CZ();
                aliasTransparentConstraintSet.LJII(constraintLayout);
                aliasTransparentConstraintSet.LJ(online.lihon.tiktok.R.id.mzj, online.lihon.tiktok.R.id.mzi);
                aliasTransparentConstraintSet.LIZIZ(constraintLayout);
            }
            return Unit.INSTANCE;
        }

        ConstraintLayout constraintLayout2 = (ConstraintLayout) scene.findViewById(online.lihon.tiktok.R.id.cn3);
        if (constraintLayout2 != null) {
            _00CZ aliasMarginConstraintSet = new _00CZ();
            aliasMarginConstraintSet.LJII(constraintLayout2);
            aliasMarginConstraintSet.LJI(online.lihon.tiktok.R.id.mzj, 4);
            aliasMarginConstraintSet.LJIIIZ(online.lihon.tiktok.R.id.mzj, 3, online.lihon.tiktok.R.id.cn3, 3, _05Ab.LIZIZ(_03nt.LIZIZ(35)));
            aliasMarginConstraintSet.LIZIZ(constraintLayout2);
        }

        if (nicknameText != null) {
            nicknameText.setText(scene.getString(2131834592, s));
            _00m8.LLLLLZL(nicknameText, 0);
        }

        TuxIconView nicknameArrow = (TuxIconView) scene.findViewById(online.lihon.tiktok.R.id.mxo);
        if (nicknameArrow != null) {
            _00m8.LLLLLLLLL(nicknameArrow, 0);
        }

        return Unit.INSTANCE;
    }

    /**
     * Kind 53: shows or hides layout mza according to arg2.
     */
    public static final Object invoke53(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean isShow = ((Boolean) arg2).booleanValue();
        ConstraintLayout constraintLayout = (ConstraintLayout) ((_0lXE) lambda.target).findViewById(online.lihon.tiktok.R.id.mza);
        if (constraintLayout != null) {
            _00m8.LJZ(isShow ? 0 : 8, constraintLayout);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 54: fills the two tip views. When the panel's UI model has a non-zero LIZIZ, tips goes
     * through _0tRQ.LIZIZ with its text left unchanged, and the content comes from LJ(null, null)
     * or falls back to 2131828600. Otherwise tips goes through _09U4.LIZJ and both views get fixed
     * strings.
     */
    public static final Object invoke54(BoundLambda22 lambda, Object arg1, Object arg2) {
        TextView tips = (TextView) arg1;
        TextView tipsContent = (TextView) arg2;
        _0ktn stickerPanel = ((AbstractStickerFragment) lambda.target).LLJJIJIIJIL;
        ptl.p uIInfoModel;
        Integer num;
        if (stickerPanel != null && (uIInfoModel = stickerPanel.LJJJ()) != null && (num = uIInfoModel.LIZIZ) != null && num.intValue() != 0) {
            _0tRQ.LIZIZ(tips);
            _0ktn stickerPanel2 = ((AbstractStickerFragment) lambda.target).LLJJIJIIJIL;
            ptl.p uIInfoModel2;
            Integer num2;
            int contentRes;
            if (stickerPanel2 != null && (uIInfoModel2 = stickerPanel2.LJJJ()) != null && (num2 = uIInfoModel2.LJ(null, null)) != null) {
                contentRes = num2;
            } else {
                contentRes = 2131828600;
            }
            tipsContent.setText(contentRes);
        } else {
            _09U4.LIZJ(tips);
            tips.setText(2131837536);
            tipsContent.setText(2131860220);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 55: logs the exposure, then reports the item, adapter position and scene string to o53
     * on the cell's view model. A cell without an item or view model only logs. Kind 56 is the
     * same without the log.
     */
    public static final Object invoke55(BoundLambda22 lambda, Object arg1, Object arg2) {
        String s = (String) arg2;
        _05TH.LJIIIZ("Text2ImageAIChooseCell", _02oU.LIZIZ(_02oU.LIZ().append("exposeItem ").append(s)));
        _0kXQ enhanceItem = (_0kXQ) ((Text2ImageAIChooseCell) lambda.target).getItem();
        if (enhanceItem != null) {
            Text2ImageAIChooseCell cell = (Text2ImageAIChooseCell) lambda.target;
            Text2ImageChooseListViewModel viewModel = cell.b6();
            if (viewModel != null) {
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) for an unbound
                // cell, and that value is passed on unchanged.
                viewModel.o53(enhanceItem, cell.getBindingAdapterPosition(), s);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke56(BoundLambda22 lambda, Object arg1, Object arg2) {
        String scene = (String) arg2;

        _0kXQ enhanceItem = (_0kXQ) ((Text2ImageBaseChooseCell) lambda.target).getItem();
        if (enhanceItem != null) {
            Text2ImageBaseChooseCell text2ImageBaseChooseCell = (Text2ImageBaseChooseCell) lambda.target;
            Text2ImageChooseListViewModel viewModel = text2ImageBaseChooseCell.b6();
            if (viewModel != null) {
                viewModel.o53(enhanceItem, text2ImageBaseChooseCell.getBindingAdapterPosition(), scene);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 57: stores the wrapped selection in LLLFF and applies it via _0lmt.LIZ. LJIIL then
     * receives dimension a09 when the selection has LIZIZ and a0_ otherwise.
     */
    public static final Object invoke57(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lOm wrapper = (_0lOm) arg2;
        _0lmn owner = (_0lmn) lambda.target;
        owner.LLLFF = (_0lnK) wrapper.LIZ;
        owner.LLLJIL().LIZLLL(_0lmt.LIZ(((_0lmn) lambda.target).LLLFF));
        _0lmp panel = ((_0lmn) lambda.target).LLLJIL();
        Resources resources = ((_0lmn) lambda.target).getResources();
        _0lnK selected = ((_0lmn) lambda.target).LLLFF;
        panel.LJIIL(_00hE.LIZIZ(resources, selected != null && selected.LIZIZ != null ? online.lihon.tiktok.R.dimen.a09 : online.lihon.tiktok.R.dimen.a0_));
        return Unit.INSTANCE;
    }

    public static final Object invoke58(BoundLambda22 lambda, Object arg1, Object arg2) {
        Map map = (Map) arg2;

        _0lmn owner = (_0lmn) lambda.target;
        owner.LLLJIL().LJIJJLI(map);
        return Unit.INSTANCE;
    }

    /**
     * Kind 59: calls LJFF on the panel; both arguments are ignored.
     */
    public static final Object invoke59(BoundLambda22 lambda, Object arg1, Object arg2) {
        ((_0lmn) lambda.target).LLLJIL().LJFF();
        return Unit.INSTANCE;
    }

    public static final Object invoke6(BoundLambda22 lambda, Object arg1, Object arg2) {
        return ((_0HJJ) arg2).invoke((CreativeModel) lambda.target);
    }

    public static final Object invoke60(BoundLambda22 lambda, Object arg1, Object arg2) {
        Map map = (Map) arg2;

        _0lmn owner = (_0lmn) lambda.target;
        owner.LLLJIL().LJIJJLI(map);
        return Unit.INSTANCE;
    }

    /**
     * Kind 61: passes LLLJ().LJFF 1e-05F for true and -1e-05F for false, with 0.0F as the second
     * argument. A null wrapper does nothing.
     */
    public static final Object invoke61(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lOm hasBeautyData = (_0lOm) arg2;
        if (hasBeautyData != null) {
            ((_0lmn) lambda.target).LLLJ().LJFF(((Boolean) hasBeautyData.LIZ).booleanValue() ? 1e-05F : -1e-05F, 0.0F);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 62: swaps the beauty panel's UI provider. The current provider gets LIZ with LJIILLIIL
     * before the new one gets LIZIZ with it, and the new root view is copied into LJ().LLJILLL.
     * LIZJ is replaced only after that, so the old provider still receives its LIZ call.
     */
    public static final Object invoke62(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lnD uIProvider = (_0lnD) arg2;
        if (uIProvider != null) {
            _0ln7 beautyPanel = ((_0lmn) lambda.target).LLLJ();
            beautyPanel.LIZJ.LIZ(beautyPanel.LJIILLIIL);
            uIProvider.LIZIZ(beautyPanel.LJIILLIIL);
            beautyPanel.LJ().LLJILLL = uIProvider.getRootView();
            beautyPanel.LIZJ = uIProvider;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 63: for any non-null arg2, calls LIZ with LJIILLIIL on the current provider, the same
     * first step as kind 62.
     */
    public static final Object invoke63(BoundLambda22 lambda, Object arg1, Object arg2) {
        if (arg2 != null) {
            _0ln7 beautyPanel = ((_0lmn) lambda.target).LLLJ();
            beautyPanel.LIZJ.LIZ(beautyPanel.LJIILLIIL);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 64: the Pair holds a show flag and a beauty-settings flag. When the show flag is false,
     * it delegates to LLLJL(false). When true, it may warm the filter cache, then shows the panel,
     * reapplies a pending selection once (LLLI) and runs the one-shot LLLFZ step as in kind 42.
     */
    public static final Object invoke64(BoundLambda22 lambda, Object arg1, Object arg2) {
        Pair<Boolean, Boolean> result = (Pair<Boolean, Boolean>) arg2;
        if (result.getFirst().booleanValue()) {
            _0lmn owner = (_0lmn) lambda.target;
            boolean shouldShowBeautySetting = result.getSecond().booleanValue();
            if (owner.LLJL.LJIIIZ) {
                List<FilterBean> list = owner.LLLILZJ().f63();
                _0YEM filterCache = owner.LLJL.LJIIJ;
                if (filterCache != null) {
                    // Whether every filter in the list already has a cached entry
                    boolean allCached = false;
                    // An empty list leaves this false. For a non-empty list it ends true only if
                    // every bean maps to a key with a stored entry; for example, [f1, f2] with f2
                    // lacking a key gives false.
                    if (!list.isEmpty()) {
                        // The check holds filterCache.LJIIJ as a lock while it reads LJIIJJI.
                        synchronized (filterCache.LJIIJ) {
                            allCached = true;
                            for (FilterBean bean : list) {
                                String key = filterCache.LJIJ(bean);
                                if (key == null || filterCache.LJIIJJI.get(key) == null) {
                                    allCached = false;
                                    break;
                                }
                            }
                        }
                    }
                    // LJIJ is set before either path runs. LJIIJJI() then chooses between posting
                    // runnable selector 161 to LJFF and starting _0YED through _03XA.LIZLLL.
                    filterCache.LJIJ = true;
                    if (filterCache.LJIIJJI()) {
                        _00m8.LJJLL(filterCache.LJFF, new ARunnableS110S0100000_14_I1(filterCache, 161));
                    } else {
                        _03XA.LIZLLL(filterCache.LJII, null, null, new _0YED(filterCache, null), 3);
                    }
                    // LIZIZ requests the list only when something is missing, so a fully cached
                    // list is not requested again.
                    if (!list.isEmpty() && !allCached) {
                        filterCache.LIZIZ(list);
                    }
                }
            }
            owner.LLLJIL().LJJIFFI(shouldShowBeautySetting);
            if (owner.LLJL.LJIIIZ) {
                owner.LLLJIL().LIZIZ();
            }
            owner.LLLILZJ().uy2(true, null);
            _0lmr.LIZ(owner, (_0J6S) owner.LLJLLL.getValue(), true);
            owner.LLLILZLLLI().dS0(true);
            // LLLI limits the reapply to the first show, and it happens only when the stored
            // selection has LIZIZ.
            if (owner.LLLI) {
                owner.LLLI = false;
                _0lnK selected = owner.LLLFF;
                if (selected != null && selected.LIZIZ != null) {
                    owner.LLLJIL().LIZLLL(_0lmt.LIZ(owner.LLLFF));
                }
            }
            if (owner.LLLFZ && !_043F.LIZ.LJIIIIZZ()) {
                owner.LLLFZ = false;
                _0lJH.LIZIZ(owner.requireApplicationContext(), true);
            }
        } else {
            ((_0lmn) lambda.target).LLLJL(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 65: hide steps matching kind 64's show: _0lmr.LIZ and dS0 with false, then
     * LLJJL.LJIL().
     */
    public static final Object invoke65(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lmn owner = (_0lmn) lambda.target;
        _0lmr.LIZ(owner, (_0J6S) owner.LLJLLL.getValue(), false);
        owner.LLLILZLLLI().dS0(false);
        owner.LLJJL.LJIL();
        return Unit.INSTANCE;
    }

    /**
     * Kind 66: arg1 is unboxed and then discarded, so a non-Number still throws. Sends
     * ttcrt_lyrics_style_show with the music id, creation id, resource id from arg2 and
     * is_editor_pro as 1 or 0.
     */
    public static final Object invoke66(BoundLambda22 lambda, Object arg1, Object arg2) {
        ((Number) arg1).intValue();
        String id = (String) arg2;
        _0mGS owner = (_0mGS) lambda.target;
        VideoPublishEditModel videoPublishEditModel = owner.LLJLILLLLZIIL;
        boolean isEditorPro = owner.LLJLIL.LIZ;
        _0ARp _mobParams = new _0ARp();
        _mobParams.LJ("music_id", _0k2b.LIZ(videoPublishEditModel));
        _mobParams.LJ("creation_id", videoPublishEditModel.getCreationId());
        _mobParams.LJ("is_editor_pro", isEditorPro ? "1" : "0");
        _mobParams.LJ("resource_id", id);
        _03hj.LJIIZILJ("ttcrt_lyrics_style_show", _mobParams.LIZ);
        return Unit.INSTANCE;
    }

    /**
     * Kind 67: kind 46's save start for a _0s6A owner. It uses scene save, callback selector 387
     * for _0kk8 and 187 for completion, and sends no analytics event.
     */
    public static final Object invoke67(BoundLambda22 lambda, Object arg1, Object arg2) {
        TuxSheet sheet = (TuxSheet) arg1;
        View anchor = (View) arg2;
        ((_0s6A) lambda.target).j5().creativeModel.editSaveLocalModel.forceSaveToVideo = false;
        _0s6A owner = (_0s6A) lambda.target;
        _0kk8 _param = new _0kk8(owner.LLJJJIL, owner.j5(), "save", new AwS523S0100000_20_I1((_0s6A) lambda.target, 387));
        _0kMN save = new _0kMN(anchor, _param);
        _param.LIZJ(new AwS385S0200000_20_I1(sheet, save, 187));
        save.LIZ();
        return Unit.INSTANCE;
    }

    /**
     * Kind 68: when j5 accepts the record state and m5 accepts a non-null effect, g4 handles the
     * effect. Otherwise GZ0 is set to _0lvq.LJIIIIZZ, and N3().y5() may run. That requires LLJLL
     * to be false, the context label to be prop_music_recommended or prop_music_soft_bind, and no
     * camera layout to count as enabled.
     */
    public static final Object invoke68(BoundLambda22 lambda, Object arg1, Object arg2) {
        Effect effect = (Effect) arg1;
        _0l3j recordState = (_0l3j) arg2;
        if (((_0lvk) lambda.target).j5(recordState) && effect != null && ((_0lvk) lambda.target).m5(effect)) {
            ((_0lvk) lambda.target).g4(effect);
        } else {
            ((_0lvk) lambda.target).GZ0().setValue(_0lvq.LJIIIIZZ);
            CameraLayoutModel model = ((_0lvk) lambda.target).getShortVideoContext().creativeModel.cameraLayoutModel;
            // A null camera layout model counts as zero, which makes isAnyEnabled false.
            boolean isAnyEnabled = (model != null ? _0YdZ.LIZIZ(model) : 0) > 0;
            _0lvk owner = (_0lvk) lambda.target;
            if (!owner.LLJLL && (Intrinsics.areEqual(owner.getShortVideoContext().LJIIL(), "prop_music_recommended") || Intrinsics.areEqual(((_0lvk) lambda.target).getShortVideoContext().LJIIL(), "prop_music_soft_bind"))) {
                if (!isAnyEnabled) {
                    // y5 is skipped only when the setting studio_dont_clear_music_after_recording2
                    // (default true) is on and LJII() is non-empty. With the setting off, y5
                    // always runs.
                    if (!_033Z.LJIIIZ().LIZJ(31744, "studio_dont_clear_music_after_recording2", true, false) || ((_0lvk) lambda.target).getShortVideoContext().LJII().size() <= 0) {
                        ((_0lvk) lambda.target).N3().y5();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 69: calls s3() on the owner; kind 72 does the same for a _0lZ9 owner.
     */
    public static final Object invoke69(BoundLambda22 lambda, Object arg1, Object arg2) {
        ((_0lvk) lambda.target).s3();
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: returns Boolean true as soon as any listener in the _0TjE accepts the model through
     * LIZIZ, and false for an empty list or when none accepts it. Listeners after the first match
     * are not consulted.
     */
    public static final Object invoke7(BoundLambda22 lambda, Object arg1, Object arg2) {
        List<_0kep<Object>> list = ((_0TjE) arg2).LIZ;
        CreativeModel model = (CreativeModel) lambda.target;

        if (!(list instanceof Collection) || !list.isEmpty()) {
            for (_0kep<Object> listenerCollection : list) {
                if (listenerCollection.LIZIZ(model)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Kind 70: forwards the view and text to P5.
     */
    public static final Object invoke70(BoundLambda22 lambda, Object arg1, Object arg2) {
        View actionView = (View) arg1;
        String actionContent = (String) arg2;
        ((p) lambda.target).P5(actionView, actionContent);
        return Unit.INSTANCE;
    }

    /**
     * Kind 71: dismisses the loading dialog LLLII if one exists; the field itself is not cleared.
     */
    public static final Object invoke71(BoundLambda22 lambda, Object arg1, Object arg2) {
        CreativeLoadingDialog dialog = ((e0_2) lambda.target).LLLII;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke72(BoundLambda22 lambda, Object arg1, Object arg2) {
        ((_0lZ9) lambda.target).s3();
        return Unit.INSTANCE;
    }

    /**
     * Kind 73: first publishes the popup result as a _0l4l through LLJJJJJIL. It then either
     * cancels the effect via _0kuu.LIZLLL and logs cancel_prop_popup, or stores it in LLJLL, logs
     * apply_prop_popup and calls B3. Both logs carry LLJLILLLLZIIL and the effect id.
     */
    public static final Object invoke73(BoundLambda22 lambda, Object arg1, Object arg2) {
        Effect effect = (Effect) arg1;
        boolean isApply = (Boolean) arg2;

        _0l4e owner = (_0l4e) lambda.target;
        owner.LLJJJJJIL.setValue(new _0lOm<>(new _0l4l(effect, owner.LLJLILLLLZIIL, isApply)));
        if (!isApply) {
            _0kuu.LIZLLL(((_0l4e) lambda.target).getStickerApiComponent(), _02r0.LJIILJJIL(new Effect[]{effect}), true, false, null, false, null, null, null, 32760);
            _0l4e current = (_0l4e) lambda.target;
            current.s3("cancel_prop_popup", current.LLJLILLLLZIIL, effect.getEffectId());
        } else {
            _0l4e current = (_0l4e) lambda.target;
            current.LLJLL = effect;
            current.s3("apply_prop_popup", current.LLJLILLLLZIIL, effect.getEffectId());
            ((_0l4e) lambda.target).B3(effect);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 74: passes both weights unchanged to the media controller's P8.
     */
    public static final Object invoke74(BoundLambda22 lambda, Object arg1, Object arg2) {
        int leftWeight = ((Number) arg1).intValue();
        int rightWeight = ((Number) arg2).intValue();
        ((t0) lambda.target).LLJJJIL.getMediaController().P8(leftWeight, rightWeight);
        return Unit.INSTANCE;
    }

    /**
     * Kind 75: hands the effect id and the component from _0kuu.LIZIZ to DiyPropParser.LJIILL.
     */
    public static final Object invoke75(BoundLambda22 lambda, Object arg1, Object arg2) {
        String effectId = (String) arg2;
        DiyPropParser.LJIILL(_0kuu.LIZIZ((t0) lambda.target), effectId);
        return Unit.INSTANCE;
    }

    public static final Object invoke76(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean value = (Boolean) arg2;
        Function2 processor = ((t0) lambda.target).LLJJJJJIL.LJ;
        if (processor != null) {
            processor.invoke(arg1, value);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 77: acts only on COMPLETE with at least one image. The bitmaps go to
     * DiyPropParser.LJIILJJIL with the bound effect and callback selector 13. Passing toArray an
     * empty array lets the list allocate a Bitmap[] of the right size.
     */
    public static final Object invoke77(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0lKk action = (_0lKk) arg1;
        List images = (List) arg2;
        switch (action) {
            case COMPLETE:
                if (!images.isEmpty()) {
                    DiyPropParser.LJIILJJIL(_0lKu.LIZIZ, (Effect) lambda.target, (Bitmap[]) images.toArray(new Bitmap[0]), AFwS141S0000000_20_I1.get$arr$(13));
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 78: for business effects only, sends commercial_prop_apply_failed with the prop id, the
     * raw arg2 as fail_reason, and the creation id, enter_from and shoot_way from the short video
     * context. Other effects are ignored.
     */
    public static final Object invoke78(BoundLambda22 lambda, Object arg1, Object arg2) {
        Effect eff = (Effect) arg1;
        if (eff.isBusiness()) {
            _0Ua6 tracker = _0Ua6.LIZ;
            String effectId = eff.getEffectId();
            String creationId = ((t0) lambda.target).getShortVideoContext().LJI();
            String shootWay = ((t0) lambda.target).getShortVideoContext().shootWay;
            String enterFrom = ((t0) lambda.target).getShortVideoContext().enterFrom;
            Pair pairEffectId = new Pair<>("prop_id", effectId);
            Pair pairReason = new Pair<>("fail_reason", arg2);
            Pair pairCreationId = new Pair<>("creation_id", creationId);
            Pair pairEnterFrom = new Pair<>("enter_from", enterFrom);
            Pair pairShootWay = new Pair<>("shoot_way", shootWay);
            tracker.getClass();
            _0Ua6.LIZ("commercial_prop_apply_failed", _02oX.LJIIJ(pairEffectId, pairReason, pairCreationId, pairEnterFrom, pairShootWay));
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 79: calls LLLZIL with the index, the model and three true flags.
     */
    public static final Object invoke79(BoundLambda22 lambda, Object arg1, Object arg2) {
        int index = ((Number) arg1).intValue();
        _0l8U expressionButtonModel = (_0l8U) arg2;

        ((_0lD3) lambda.target).LLLZIL(index, expressionButtonModel, true, true, true);
        return Unit.INSTANCE;
    }

    public static final Object invoke8(BoundLambda22 lambda, Object arg1, Object arg2) {
        return ((_0HJJ) arg2).invoke((CreativeModel) lambda.target);
    }

    /**
     * Kind 80: always signals LLZL first, then looks up the item at the position. Content of type
     * _0h93 triggers Ye with load info titled by ia(position) and tagged scroll_icon_rec. Other
     * content triggers vg(position) unless fa() holds and widthPercent exceeds ib(); for example,
     * with fa true and ib 0.5, a width of 0.7 skips and 0.3 selects.
     */
    public static final Object invoke80(BoundLambda22 lambda, Object arg1, Object arg2) {
        int position = ((Number) arg1).intValue();
        float widthPercent = ((Number) arg2).floatValue();
        _03Fy<Unit> scrollSignal = ((q) lambda.target).LLZL;

        Unit unit = Unit.INSTANCE;
        scrollSignal.LIZJ(unit);

        _0lBT item = (_0lBT) _038C.LJJJLZIJ(position, ((q) lambda.target).LLLLLLLLL.getValue());
        if (item != null) {
            _0h8x content = item.LIZ;
            if (content != null) {
                if (content instanceof _0h93) {
                    String title = ((q) lambda.target).ia(position);
                    _0VGx loadInfo = new _0VGx(null, title, null, "scroll_icon_rec");
                    ((q) lambda.target).Ye(loadInfo);
                } else if (!((q) lambda.target).fa() || !(widthPercent > ((q) lambda.target).ib())) {
                    ((q) lambda.target).vg(position);
                }
            }
        }
        // Returns the same Unit instance that was sent as the signal.
        return unit;
    }

    /**
     * Kind 81: passes the list and flag to k7.
     */
    public static final Object invoke81(BoundLambda22 lambda, Object arg1, Object arg2) {
        List list = (List) arg1;
        boolean booleanValue = (Boolean) arg2;
        ((q) lambda.target).k7(list, booleanValue);
        return Unit.INSTANCE;
    }

    /**
     * Kind 82: calls the Function2 in LJFF of LLLLJI() with the arguments reversed: arg2 first,
     * then arg1 re-boxed as an Integer.
     */
    public static final Object invoke82(BoundLambda22 lambda, Object arg1, Object arg2) {
        ((Function2) ((_0l9o) ((_0lD3) lambda.target).LLLLJI()).LJFF).invoke(arg2, Integer.valueOf(((Number) arg1).intValue()));
        return Unit.INSTANCE;
    }

    /**
     * Kind 83: records the clicked model in LLLFFI and emits a _0l8R with the position and CLICK.
     * Kind 84 records the model and emits _0l8A; kind 85 emits _0l8B without recording it. Both
     * unbox the position and discard it.
     */
    public static final Object invoke83(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0l8U model = (_0l8U) arg1;
        int position = ((Number) arg2).intValue();
        _0l9n owner = (_0l9n) lambda.target;
        owner.LLLFFI = model;
        owner.LLJJJJ().onNext(new _0l8R(model, position, _0l8l.CLICK));
        return Unit.INSTANCE;
    }

    public static final Object invoke84(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0l8U item = (_0l8U) arg1;
        ((Number) arg2).intValue();
        _0l9n owner = (_0l9n) lambda.target;
        owner.LLLFFI = item;
        owner.LLJJJJ().onNext(new _0l8A(item));
        return Unit.INSTANCE;
    }

    public static final Object invoke85(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0l8U model = (_0l8U) arg1;
        ((Number) arg2).intValue();
        ((_0l9n) lambda.target).LLJJJJ().onNext(new _0l8B(model));
        return Unit.INSTANCE;
    }

    /**
     * Kind 86: stores arg1 in LLJJJIL, then starts _0Wuu with it, the owner and the callback in
     * the lifecycle scope of owner.LIZLLL().
     */
    public static final Object invoke86(BoundLambda22 lambda, Object arg1, Object arg2) {
        _01g8 it = (_01g8) arg1;
        Function1 callback = (Function1) arg2;
        _0lyK owner = (_0lyK) lambda.target;
        owner.LLJJJIL = it;
        _03XA.LIZLLL(LifecycleOwnerKt.getLifecycleScope(owner.LIZLLL()), null, null, new _0Wuu(it, (_0lyK) lambda.target, callback, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Kind 87: sends ttinter_comment_poll_show for the cell's poll; a missing item or a negative
     * poll id sends nothing. poll_show_type is click_poll_card only for a positive id found in the
     * view model's LLJJ, and view_comment otherwise, so an id of 0 always gives view_comment. A
     * missing group or author id goes in as null, while a missing background URL becomes an empty
     * string.
     */
    public static final Object invoke87(BoundLambda22 lambda, Object arg1, Object arg2) {
        _0F8j pollVO = (_0F8j) ((PollCell) lambda.target).getItem();
        if (pollVO != null) {
            long pollId = pollVO.LL.pollId;
            if (pollId >= 0) {
                CommentContextSource source = ((PollCell) lambda.target).w6();
                Aweme aweme = source != null ? CommentContextSourceKt.aweme(source) : null;
                CommentPollViewModel pollViewModel = ((PollCell) lambda.target).v6();
                String str;
                if (pollId <= 0) {
                    pollViewModel.getClass();
                    str = "view_comment";
                } else if (pollViewModel.LLJJ.contains(pollId)) {
                    str = "click_poll_card";
                } else {
                    str = "view_comment";
                }
                _0B1p pollTracker = _0B1p.LIZ;
                String aid = (aweme != null) ? aweme.getAid() : null;
                String uid;
                if (aweme != null) {
                    User author = aweme.getAuthor();
                    uid = author != null ? author.getUid() : null;
                } else {
                    uid = null;
                }
                PollStyle pollStyle = pollVO.LL.pollStyle;
                String cardBgImageUrl = (pollStyle != null) ? pollStyle.cardBgImageUrl : null;
                if (cardBgImageUrl == null) {
                    cardBgImageUrl = "";
                }
                pollTracker.getClass();
                _04eq evt = new _04eq();
                evt.LJIIIIZZ("cmt_poll_id", String.valueOf(pollId));
                evt.LJIIIIZZ("poll_show_type", str);
                evt.LJIIIIZZ("group_id", aid);
                evt.LJIIIIZZ("author_id", uid);
                evt.LJIIIIZZ("customized_ui_type", cardBgImageUrl);
                _0B1p.LJJJJL(evt, "ttinter_comment_poll_show");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 88: updates the filter indicator when the selected filter moves to another category. It
     * needs a previous filter in LLJLIL; without one nothing happens, and LLJLIL is not updated
     * either. When the category indices differ, the indicator (if enabled) shows names and
     * categories as the flags allow, moving forward when the old index is lower, and LLJLIL
     * becomes the new filter.
     */
    public static final Object invoke88(BoundLambda22 lambda, Object arg1, Object arg2) {
        FilterBean filterBean = (FilterBean) arg2;
        _0lhk owner = (_0lhk) lambda.target;
        boolean hideOldInfo = ((EditFilterIndicatorViewModel) owner.LLJJL.getValue()).LLJJIJIL;
        boolean showNewInfo = ((EditFilterIndicatorViewModel) ((_0lhk) lambda.target).LLJJL.getValue()).LLJJJ;
        boolean showIndicator = ((EditFilterIndicatorViewModel) ((_0lhk) lambda.target).LLJJL.getValue()).LLJJJIL;
        FilterBean filterBean2 = owner.LLJLIL;
        if (filterBean2 != null) {
            int oldIndex = _0lm2.LJI(filterBean2, owner.LLJJJJLIIL.LJJII());
            int newIndex = _0lm2.LJI(filterBean, owner.LLJJJJLIIL.LJJII());
            if (oldIndex != newIndex) {
                EffectCategoryResponse segment = _0lm2.LIZ(filterBean2, owner.LLJJJJLIIL.LJJII());
                String oldCategory = segment != null ? segment.getName() : null;
                EffectCategoryResponse segment2 = _0lm2.LIZ(filterBean, owner.LLJJJJLIIL.LJJII());
                String newCategory = segment2 != null ? segment2.getName() : null;
                if (showIndicator) {
                    _0llw segmentVM;
                    // A negative LLJJJJ selects the lazily created LLJJLIIIJLLLLLLLZ. Otherwise
                    // the stub LLJL is inflated through _00m8.LJLLI the first time it is needed
                    // and cached in LLJJJIL.
                    if (owner.LLJJJJ < 0) {
                        segmentVM = (_0llw) owner.LLJJLIIIJLLLLLLLZ.getValue();
                    } else {
                        segmentVM = owner.LLJJJIL;
                        if (segmentVM == null) {
                            ViewStub viewStub = owner.LLJL;
                            if (viewStub == null) {
                                viewStub = null;
                            }
                            segmentVM = (_0llw) _00m8.LJLLI(viewStub);
                            owner.LLJJJIL = segmentVM;
                        }
                    }
                    _0llt effectInfo;
                    // hideOldInfo blanks both old fields, and categories appear only when
                    // LLJLILLLLZIIL is set.
                    if (hideOldInfo) {
                        effectInfo = new _0llt("", "");
                    } else {
                        String filterName = filterBean2.getName();
                        effectInfo = new _0llt(filterName == null ? "" : filterName, !owner.LLJLILLLLZIIL ? "" : oldCategory);
                    }
                    _0llt recommendEffect;
                    if (showNewInfo) {
                        String newName = filterBean.getName();
                        recommendEffect = new _0llt(newName == null ? "" : newName, !owner.LLJLILLLLZIIL ? "" : newCategory);
                    } else {
                        recommendEffect = new _0llt("", "");
                    }

                    segmentVM.LIZ(effectInfo, recommendEffect, oldIndex < newIndex);
                }
                owner.LLJLIL = filterBean;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 89: clears two image caches, calling LIZIZ and then LIZ on each, and toasts a fixed
     * message on the bound Context; 0 is Toast.LENGTH_SHORT.
     */
    public static Object invoke89(BoundLambda22 lambda, Object arg1, Object arg2) {
        _052N memoryCache = _05OD.LIZ();
        memoryCache.LIZIZ();
        memoryCache.LIZ();
        _052N pipelineCache = _04n4.LJIILJJIL().LJIILIIL();
        pipelineCache.LIZIZ();
        pipelineCache.LIZ();
        _00m8.te(Toast.makeText((Context) lambda.target, "clear picture cache success", 0));
        return Unit.INSTANCE;
    }

    public static final Object invoke9(BoundLambda22 lambda, Object arg1, Object arg2) {
        return ((_0HJJ) arg2).invoke((CreativeModel) lambda.target);
    }

    /**
     * Kind 90: story variant of kind 88. An index of -1 stands for no previous filter, so a first
     * selection that resolves to a real index counts as a change. The indicator appears only when
     * enabled and either old info may be shown or a previous filter exists. Old info is always
     * blank, and the new name uses getEnName when _0rMA.LIZJ accepts the bean.
     */
    public static final Object invoke90(BoundLambda22 lambda, Object arg1, Object arg2) {
        FilterBean filterBean = (FilterBean) arg2;
        _0lhn owner = (_0lhn) lambda.target;
        boolean hideOldInfo = ((StoryEditFilterIndicatorViewModel) owner.LLJJL.getValue()).LLJJIJIL;
        boolean showNewInfo = ((StoryEditFilterIndicatorViewModel) ((_0lhn) lambda.target).LLJJL.getValue()).LLJJJ;
        boolean showIndicator = ((StoryEditFilterIndicatorViewModel) ((_0lhn) lambda.target).LLJJL.getValue()).LLJJJIL;
        _0lkl _filterBoxResponse = owner.LLJJJJLIIL.LJJII();
        FilterBean filterBean2 = owner.LLJLIL;
        int index = -1;
        if (filterBean2 != null) {
            index = _0lm2.LJI(filterBean2, _filterBoxResponse);
        }
        int newIndex = _0lm2.LJI(filterBean, _filterBoxResponse);
        // size feeds the wrap test for the indicator direction. With 5 filters, 1 to 3 and 4 to 0
        // count as forward, 3 to 1 and 0 to 4 as backward, and -1 to any index as forward.
        int size = _0lm2.LJFF(_filterBoxResponse).size();
        if (index != newIndex) {

            if (showIndicator) {
                if (!hideOldInfo || filterBean2 != null) {
                    _0llw segmentVM;
                    if (owner.LLJJJJ < 0) {
                        segmentVM = (_0llw) owner.LLJJLIIIJLLLLLLLZ.getValue();
                    } else {
                        segmentVM = owner.LLJJJIL;
                        if (segmentVM == null) {
                            ViewStub viewStub = owner.LLJL;
                            if (viewStub == null) {
                                viewStub = null;
                            }
                            segmentVM = (_0llw) _00m8.LJLLI(viewStub);
                            owner.LLJJJIL = segmentVM;
                        }
                    }
                    _0llt oldInfo = new _0llt("", "");
                    _0llt newInfo;
                    if (showNewInfo) {
                        String name2;
                        if (_0rMA.LIZJ(filterBean)) {
                            name2 = filterBean.getEnName();
                            if (name2 == null) {
                                name2 = "";
                            }
                        } else {
                            name2 = filterBean.getName();
                            if (name2 == null) {
                                name2 = "";
                            }
                        }
                        newInfo = new _0llt(name2, "");
                    } else {
                        newInfo = new _0llt("", "");
                    }

                    // Forward when moving right or wrapping from the last filter to the first
                    segmentVM.LIZ(oldInfo, newInfo,
                            ((index < newIndex) || (index == size - 1 && newIndex == 0))
                            && !(index == 0 && newIndex == size - 1));
                }
            }
            // Recorded on every index change, even when the indicator stays hidden.
            owner.LLJLIL = filterBean;
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 91: shows the hint view before starting the animation and stops the animation before
     * hiding the view, so the animation never runs while the view is hidden.
     */
    public static final Object invoke91(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean isShowLongPressHint = (Boolean) arg2;
        EffectDraftDetailAssem owner = (EffectDraftDetailAssem) lambda.target;
        if (isShowLongPressHint) {
            View view = owner.LLLFF;

            if (view != null) {
                _00m8.LJLLILLLL(0, view);
            }
            _07m7 animationView = owner.LLLFFI;
            if (animationView != null) {
                animationView.LIZJ();
            }
        } else {
            _07m7 animationView2 = owner.LLLFFI;
            if (animationView2 != null) {
                animationView2.LIZLLL();
            }
            View view2 = owner.LLLFF;

            if (view2 != null) {
                _00m8.LJLLILLLL(8, view2);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 92: handles exit from the clip step. Flows flagged with extra_is_effect_aigc_v2v log
     * discard_exit first, and the bridge service then gets the edit context. After that comes
     * either a confirmation dialog or a direct finish, and finally up to two analytics events. The
     * events still run after finish(), which only asks the activity to close.
     */
    public static final Object invoke92(BoundLambda22 lambda, Object arg1, Object arg2) {
        BaseBundle mArguments = ((_19zK) lambda.target).mArguments;
        if (mArguments != null && mArguments.getBoolean("extra_is_effect_aigc_v2v")) {
            ((_19zK) lambda.target).LLLLLIL("discard_exit", "exit_btn");
        }

        _19zK owner = (_19zK) lambda.target;
        CutVideoViewModel model = owner.LLLFZ;
        _0lhq _video_edit_context = (model == null ? null : model).e63();
        _03oq.LIZ.getBridgeService().LJFF(owner.mActivity, _video_edit_context.LJIIJJI, _video_edit_context.LJIIIZ, Boolean.FALSE, _1O0f.LJIILL);
        CutVideoViewModel model2 = owner.LLLFZ;
        if ((model2 == null ? null : model2).f63()) {
            _0li0 trimScene = owner.LLLLJ();
            _1JAV timelineItem = ((_1A3o) trimScene.LLL.getValue()).LLJJJIL;
            // A missing timeline item, or one that has segments, asks for confirmation; only a
            // present item with zero segments finishes directly.
            if (timelineItem == null || timelineItem.LLLIILIL().size() != 0) {
                Activity activity = trimScene.mActivity;
                if (activity != null) {
                    Activity safeActivity = activity;
                    _1JHj dialogBuilder = new _1JHj(safeActivity);
                    dialogBuilder.LIZ(online.lihon.tiktok.R.string.st0);
                    dialogBuilder.LJII(2131838724, new _0li4(trimScene), false);
                    dialogBuilder.LJIIJ(online.lihon.tiktok.R.string.kl8, new _0li3(trimScene), false);
                    new _1JHi(dialogBuilder).LIZLLL();
                    _19ly clipTracker = _19ly.LIZ;
                    VideoEditViewModel videoEditViewModel = trimScene.LLJLLL;
                    List<VideoSegment> segments = (videoEditViewModel == null ? null : videoEditViewModel).s53();
                    clipTracker.getClass();

                    _19ly.LIZLLL("exit_clip_popup_show", segments);
                }
            } else {
                Activity finishActivity = trimScene.mActivity;
                if (finishActivity != null) {
                    finishActivity.finish();
                }
            }
        } else {
            Activity finishActivity = owner.mActivity;
            if (finishActivity != null) {
                finishActivity.finish();
            }
        }

        // The two events are exclusive. video_trim_back is sent when the account service's LIZ()
        // is true; re_enter_album is sent when LIZ() is false, the user is logged in and an enter
        // method exists.
        if (_03oD.LIZ().getAccountService().LIZ()) {
            _0ARp _mobParams = new _0ARp();
            CutVideoViewModel model4 = owner.LLLFZ;
            _mobParams.LJ("creation_id", (model4 == null ? null : model4).e63().LJIILLIIL.getCreationId());
            _mobParams.LJ("enter_from", "upload");
            _03hj.LJIIZILJ("video_trim_back", _mobParams.LIZ);
        }
        if (!_03oD.LIZ().getAccountService().LIZ() && _03oD.LIZ().getAccountService().isLogin()) {
            CutVideoViewModel model5 = owner.LLLFZ;
            if (model5 == null) {
                model5 = null;
            }
            _0lhq editContext = model5.e63();
            String enterMethod = editContext.LJJI;
            if (enterMethod != null) {
                ArrayList<MediaModel> list = editContext.LIZ;
                long duration = 0L;
                for (MediaModel media : list) {
                    // creation_duration is the plain sum of the media durations; for example, 3000
                    // and 4500 give 7500.
                    duration += media.duration;
                }
                _0ARp _mobParams = new _0ARp();
                _mobParams.LJ("creation_id", editContext.LJIILLIIL.getCreationId());
                _mobParams.LIZIZ(duration, "creation_duration");
                _mobParams.LJ("content_source", "upload");
                _19ly.LIZ.getClass();
                _mobParams.LJ("content_type", _19ly.LIZIZ(false));
                String shootWay = editContext.LJIIJJI;
                _mobParams.LJ("shoot_way", shootWay == null ? "" : shootWay);
                // 1 only when there are at least two media items.
                _mobParams.LIZ(!list.isEmpty() && list.size() > 1 ? 1 : 0, "is_multi_content");
                _mobParams.LIZ(b0.LJJIJIIJI(enterMethod, "preview", false) ? 1 : 0, "is_detail");
                _mobParams.LJ("enter_from", "clip_edit_page");
                _mobParams.LJ("enter_method", enterMethod);
                _03hj.LJIIZILJ("re_enter_album", _mobParams.LIZ);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 93: kind 113's speed label for a _1A40 owner, taking the controller from LLLILZ().
     */
    public static final Object invoke93(BoundLambda22 lambda, Object arg1, Object arg2) {
        float speed = ((Number) arg2).floatValue();
        _1A40 owner = (_1A40) lambda.target;
        TextView textView = owner.LLJJJJJIL;
        TextView textView2 = textView;

        int speedFormatMode = _1A4G.LIZIZ;
        String formatSpeed = _1A4G.LIZIZ(owner.requireActivity(), speed, owner.LLLILZ().LJIJ().LJFF());
        textView2.setText(formatSpeed);
        return Unit.INSTANCE;
    }

    /**
     * Kind 94: enables or disables LLLILZJ() according to arg2.
     */
    public static final Object invoke94(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean shouldEnable = ((Boolean) arg2).booleanValue();
        ((_1A4B) lambda.target).LLLILZJ().setEnabled(shouldEnable);
        return Unit.INSTANCE;
    }

    public static final Object invoke95(BoundLambda22 lambda, Object arg1, Object arg2) {
        String enterFrom = (String) arg1;
        String enterMethod = (String) arg2;
        _0CNy owner = (_0CNy) lambda.target;
        if (owner != null) {
            owner.LJIIIIZZ(enterFrom, enterMethod, "");
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 96: like kind 10, but applies the _0HJJ to the bound AwemeDraft.
     */
    public static final Object invoke96(BoundLambda22 lambda, Object arg1, Object arg2) {
        return ((_0HJJ) arg2).invoke((AwemeDraft) lambda.target);
    }

    /**
     * Kind 97: both bars are visible (0) on the first page and invisible (4, View.INVISIBLE)
     * elsewhere. Unlike 8, value 4 keeps their space in the layout.
     */
    public static Object invoke97(BoundLambda22 lambda, Object arg1, Object arg2) {
        boolean isFirstPage = (Boolean) arg2;
        RelativeLayout relativeLayout = ((_0lf2) lambda.target).LLJJJIL;
        if (relativeLayout != null) {
            _00m8.LLIIIL(relativeLayout, isFirstPage ? 0 : 4);
        }
        RelativeLayout relativeLayout2 = ((_0lf2) lambda.target).LLJJJJ;
        if (relativeLayout2 != null) {
            _00m8.LLIIIL(relativeLayout2, isFirstPage ? 0 : 4);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 98: writes arg2 as the top margin of LLJJJIL and reapplies the params through _00m8.a6;
     * the layout params must be MarginLayoutParams. Kind 99 does the same for the bottom margin of
     * LLJJJJ.
     */
    public static Object invoke98(BoundLambda22 lambda, Object arg1, Object arg2) {
        int topMargin = ((Number) arg2).intValue();
        RelativeLayout relativeLayout = ((_0lf2) lambda.target).LLJJJIL;
        if (relativeLayout != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            marginLayoutParams.topMargin = topMargin;
            _00m8.a6(relativeLayout, marginLayoutParams);
        }
        return Unit.INSTANCE;
    }

    public static Object invoke99(BoundLambda22 lambda, Object arg1, Object arg2) {
        int bottom = ((Number) arg2).intValue();
        RelativeLayout relativeLayout = ((_0lf2) lambda.target).LLJJJJ;
        if (relativeLayout != null) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) relativeLayout.getLayoutParams();
            marginLayoutParams.bottomMargin = bottom;
            _00m8.a6(relativeLayout, marginLayoutParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind, and each case passes this so the static helper can read target. Kinds
     * outside 0 to 119 return null rather than Unit.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0 -> {
                return invoke0(this, arg1, arg2);
            }
            case 1 -> {
                return invoke1(this, arg1, arg2);
            }
            case 2 -> {
                return invoke2(this, arg1, arg2);
            }
            case 3 -> {
                return invoke3(this, arg1, arg2);
            }
            case 4 -> {
                return invoke4(this, arg1, arg2);
            }
            case 5 -> {
                return invoke5(this, arg1, arg2);
            }
            case 6 -> {
                return invoke6(this, arg1, arg2);
            }
            case 7 -> {
                return invoke7(this, arg1, arg2);
            }
            case 8 -> {
                return invoke8(this, arg1, arg2);
            }
            case 9 -> {
                return invoke9(this, arg1, arg2);
            }
            case 10 -> {
                return invoke10(this, arg1, arg2);
            }
            case 11 -> {
                return invoke11(this, arg1, arg2);
            }
            case 12 -> {
                return invoke12(this, arg1, arg2);
            }
            case 13 -> {
                return invoke13(this, arg1, arg2);
            }
            case 14 -> {
                return invoke14(this, arg1, arg2);
            }
            case 15 -> {
                return invoke15(this, arg1, arg2);
            }
            case 16 -> {
                return invoke16(this, arg1, arg2);
            }
            case 17 -> {
                return invoke17(this, arg1, arg2);
            }
            case 18 -> {
                return invoke18(this, arg1, arg2);
            }
            case 19 -> {
                return invoke19(this, arg1, arg2);
            }
            case 20 -> {
                return invoke20(this, arg1, arg2);
            }
            case 21 -> {
                return invoke21(this, arg1, arg2);
            }
            case 22 -> {
                return invoke22(this, arg1, arg2);
            }
            case 23 -> {
                return invoke23(this, arg1, arg2);
            }
            case 24 -> {
                return invoke24(this, arg1, arg2);
            }
            case 25 -> {
                return invoke25(this, arg1, arg2);
            }
            case 26 -> {
                return invoke26(this, arg1, arg2);
            }
            case 27 -> {
                return invoke27(this, arg1, arg2);
            }
            case 28 -> {
                return invoke28(this, arg1, arg2);
            }
            case 29 -> {
                return invoke29(this, arg1, arg2);
            }
            case 30 -> {
                return invoke30(this, arg1, arg2);
            }
            case 31 -> {
                return invoke31(this, arg1, arg2);
            }
            case 32 -> {
                return invoke32(this, arg1, arg2);
            }
            case 33 -> {
                return invoke33(this, arg1, arg2);
            }
            case 34 -> {
                return invoke34(this, arg1, arg2);
            }
            case 35 -> {
                return invoke35(this, arg1, arg2);
            }
            case 36 -> {
                return invoke36(this, arg1, arg2);
            }
            case 37 -> {
                return invoke37(this, arg1, arg2);
            }
            case 38 -> {
                return invoke38(this, arg1, arg2);
            }
            case 39 -> {
                return invoke39(this, arg1, arg2);
            }
            case 40 -> {
                return invoke40(this, arg1, arg2);
            }
            case 41 -> {
                return invoke41(this, arg1, arg2);
            }
            case 42 -> {
                return invoke42(this, arg1, arg2);
            }
            case 43 -> {
                return invoke43(this, arg1, arg2);
            }
            case 44 -> {
                return invoke44(this, arg1, arg2);
            }
            case 45 -> {
                return invoke45(this, arg1, arg2);
            }
            case 46 -> {
                return invoke46(this, arg1, arg2);
            }
            case 47 -> {
                return invoke47(this, arg1, arg2);
            }
            case 48 -> {
                return invoke48(this, arg1, arg2);
            }
            case 49 -> {
                return invoke49(this, arg1, arg2);
            }
            case 50 -> {
                return invoke50(this, arg1, arg2);
            }
            case 51 -> {
                return invoke51(this, arg1, arg2);
            }
            case 52 -> {
                return invoke52(this, arg1, arg2);
            }
            case 53 -> {
                return invoke53(this, arg1, arg2);
            }
            case 54 -> {
                return invoke54(this, arg1, arg2);
            }
            case 55 -> {
                return invoke55(this, arg1, arg2);
            }
            case 56 -> {
                return invoke56(this, arg1, arg2);
            }
            case 57 -> {
                return invoke57(this, arg1, arg2);
            }
            case 58 -> {
                return invoke58(this, arg1, arg2);
            }
            case 59 -> {
                return invoke59(this, arg1, arg2);
            }
            case 60 -> {
                return invoke60(this, arg1, arg2);
            }
            case 61 -> {
                return invoke61(this, arg1, arg2);
            }
            case 62 -> {
                return invoke62(this, arg1, arg2);
            }
            case 63 -> {
                return invoke63(this, arg1, arg2);
            }
            case 64 -> {
                return invoke64(this, arg1, arg2);
            }
            case 65 -> {
                return invoke65(this, arg1, arg2);
            }
            case 66 -> {
                return invoke66(this, arg1, arg2);
            }
            case 67 -> {
                return invoke67(this, arg1, arg2);
            }
            case 68 -> {
                return invoke68(this, arg1, arg2);
            }
            case 69 -> {
                return invoke69(this, arg1, arg2);
            }
            case 70 -> {
                return invoke70(this, arg1, arg2);
            }
            case 71 -> {
                return invoke71(this, arg1, arg2);
            }
            case 72 -> {
                return invoke72(this, arg1, arg2);
            }
            case 73 -> {
                return invoke73(this, arg1, arg2);
            }
            case 74 -> {
                return invoke74(this, arg1, arg2);
            }
            case 75 -> {
                return invoke75(this, arg1, arg2);
            }
            case 76 -> {
                return invoke76(this, arg1, arg2);
            }
            case 77 -> {
                return invoke77(this, arg1, arg2);
            }
            case 78 -> {
                return invoke78(this, arg1, arg2);
            }
            case 79 -> {
                return invoke79(this, arg1, arg2);
            }
            case 80 -> {
                return invoke80(this, arg1, arg2);
            }
            case 81 -> {
                return invoke81(this, arg1, arg2);
            }
            case 82 -> {
                return invoke82(this, arg1, arg2);
            }
            case 83 -> {
                return invoke83(this, arg1, arg2);
            }
            case 84 -> {
                return invoke84(this, arg1, arg2);
            }
            case 85 -> {
                return invoke85(this, arg1, arg2);
            }
            case 86 -> {
                return invoke86(this, arg1, arg2);
            }
            case 87 -> {
                return invoke87(this, arg1, arg2);
            }
            case 88 -> {
                return invoke88(this, arg1, arg2);
            }
            case 89 -> {
                return invoke89(this, arg1, arg2);
            }
            case 90 -> {
                return invoke90(this, arg1, arg2);
            }
            case 91 -> {
                return invoke91(this, arg1, arg2);
            }
            case 92 -> {
                return invoke92(this, arg1, arg2);
            }
            case 93 -> {
                return invoke93(this, arg1, arg2);
            }
            case 94 -> {
                return invoke94(this, arg1, arg2);
            }
            case 95 -> {
                return invoke95(this, arg1, arg2);
            }
            case 96 -> {
                return invoke96(this, arg1, arg2);
            }
            case 97 -> {
                return invoke97(this, arg1, arg2);
            }
            case 98 -> {
                return invoke98(this, arg1, arg2);
            }
            case 99 -> {
                return invoke99(this, arg1, arg2);
            }
            case 100 -> {
                return invoke100(this, arg1, arg2);
            }
            case 101 -> {
                return invoke101(this, arg1, arg2);
            }
            case 102 -> {
                return invoke102(this, arg1, arg2);
            }
            case 103 -> {
                return invoke103(this, arg1, arg2);
            }
            case 104 -> {
                return invoke104(this, arg1, arg2);
            }
            case 105 -> {
                return invoke105(this, arg1, arg2);
            }
            case 106 -> {
                return invoke106(this, arg1, arg2);
            }
            case 107 -> {
                return invoke107(this, arg1, arg2);
            }
            case 108 -> {
                return invoke108(this, arg1, arg2);
            }
            case 109 -> {
                return invoke109(this, arg1, arg2);
            }
            case 110 -> {
                return invoke110(this, arg1, arg2);
            }
            case 111 -> {
                return invoke111(this, arg1, arg2);
            }
            case 112 -> {
                return invoke112(this, arg1, arg2);
            }
            case 113 -> {
                return invoke113(this, arg1, arg2);
            }
            case 114 -> {
                return invoke114(this, arg1, arg2);
            }
            case 115 -> {
                return invoke115(this, arg1, arg2);
            }
            case 116 -> {
                return invoke116(this, arg1, arg2);
            }
            case 117 -> {
                return invoke117(this, arg1, arg2);
            }
            case 118 -> {
                return invoke118(this, arg1, arg2);
            }
            case 119 -> {
                return invoke119(this, arg1, arg2);
            }
            default -> {
                return null;
            }
        }
    }
}
