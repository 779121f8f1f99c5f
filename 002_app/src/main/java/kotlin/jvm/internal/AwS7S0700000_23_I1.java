/*
 * Holds one of two one-argument callbacks in seven untyped fields, and invoke picks the body by
 * dispatchIndex. Body 0 walks a list of anchor infos and applies each anchor's effect to the
 * editor model. Animation styles go through a track controller as an effect model. A lone anchor
 * applies only its first detail. With several anchors, each one applies every detail that starts
 * no later than the player duration. A failed anchor is logged, reported on the scene's activity
 * and skipped. Body 1 adds two actions to the dialog builder it receives. Each constructor fills
 * the fields in the shape its body casts them back to.
 */
package kotlin.jvm.internal;

import app.ui.AlbumEffectStyle;
import app.ui.BaseMediaScene;
import app.ui.BooleanRef;
import app.ui.DialogBuilder4;
import app.ui.EditEffectHandler;
import app.ui.EditEffectOptionAction;
import app.ui.EditorHolder;
import app.ui.EditorHost3;
import app.ui.EditorProStateController;
import app.ui.EffectApplyParams;
import app.ui.EffectListProvider2;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.MainHandler3;
import app.ui.ObjectRef;
import app.ui.StringBuilderUtils;
import app.ui.TrackController;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.agilelogger.ALog;
import com.ss.android.ugc.aweme.effect.EffectModel;
import com.ss.android.ugc.aweme.services.editeffect.model.EditEffectAnchorInfo;
import com.ss.android.ugc.aweme.services.editeffect.model.EditEffectReuseDetails;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import dmt.av.video.ReplayLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS7S0700000_23_I1 extends LambdaBase implements Function1 {
    // Selects which body invoke runs.
    public final int dispatchIndex;
    /**
     * Read back by a cast: holds an EditEffectHandler for body 0 and an EditorProStateController
     * for body 1, and the six fields below likewise change type with the constructor.
     */
    public Object handler;
    public Object activity;
    public Object anchorInfos;
    public Object editor;
    public Object editModel;
    public Object replayData;
    public Object callback;

    /**
     * Builds the capture for body 1, where the values do not match the field names: activity holds
     * the edit model, anchorInfos the host, editor the first Function0, editModel the ObjectRef,
     * replayData the BooleanRef and callback the second Function0.
     */
    public AwS7S0700000_23_I1(EditorProStateController controller, VideoPublishEditModel videoPublishEditModel, EditorHost3 activity, Function0 function0, ObjectRef videoEditEffectAdapter2, BooleanRef booleanRef, Function0 function02, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.handler = controller;
        this.activity = videoPublishEditModel;
        this.anchorInfos = activity;
        this.editor = function0;
        this.editModel = videoEditEffectAdapter2;
        this.replayData = booleanRef;
        this.callback = function02;
    }

    /**
     * Builds the capture for body 0, with each field holding the value its name suggests; callback
     * may be null, and applyEffects treats that as a failure only on the animation path.
     */
    public AwS7S0700000_23_I1(EditEffectHandler handler, BaseMediaScene activity, List anchorInfos, EditorHolder editor, VideoPublishEditModel editModel, ReplayLiveData replayData, TrackController callback, int dispatchIndex) {
        super(1);
        this.dispatchIndex = dispatchIndex;
        this.handler = handler;
        this.activity = activity;
        this.anchorInfos = anchorInfos;
        this.editor = editor;
        this.editModel = editModel;
        this.replayData = replayData;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any index other than 0 or 1 returns null without running a body.
        switch (this.dispatchIndex) {
            case 0: return AwS7S0700000_23_I1.applyEffects(this, arg);
            case 1: return AwS7S0700000_23_I1.showOptions(this, arg);
        }
        return null;
    }

    /**
     * The argument is ignored. The model, the player duration and the apply params are read once
     * before the loop, so every anchor sees the same snapshot. index counts every anchor, skipped
     * or not, and reaches the applier as that anchor's position.
     */
    public static final Object applyEffects(AwS7S0700000_23_I1 lambda, Object arg) {
        Object result;
        EditEffectHandler editEffectHandler = (EditEffectHandler)lambda.handler;
        BaseMediaScene scene = (BaseMediaScene)lambda.activity;
        List anchorInfos = (List)lambda.anchorInfos;
        NLEModel model = ((EditorHolder)lambda.editor).editor.getModel();
        VideoPublishEditModel editModel = (VideoPublishEditModel)lambda.editModel;
        int duration = ((EditorHolder)lambda.editor).getPlayer().getDuration();
        EffectApplyParams effectApplyParams = ((EditorHolder)lambda.editor).getApplyParams();
        ReplayLiveData replayData = (ReplayLiveData)lambda.replayData;
        TrackController trackController = (TrackController)lambda.callback;
        int index = 0;
        for (Object item : anchorInfos) {
            // index only turns negative after it passes Integer.MAX_VALUE; the throw null ends the
            // method if the helper returns.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            EditEffectAnchorInfo anchorInfo = (EditEffectAnchorInfo)item;
            Effect effect = anchorInfo.effect;
            // An anchor whose effect did not resolve is logged with its id, reported on the
            // scene's activity and skipped, and the index still advances.
            if (effect == null) {
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("TikTokEditApplyHandler", StringBuilderUtils.build(StringBuilderUtils.obtain().append("Effect with that effect id - ").append(anchorInfo.effectId).append(" cannot be found")));
                EditEffectHandler.onEffectNotFound(scene.requireActivity());
                index++;
                continue;
            }
            AlbumEffectStyle effectType = anchorInfo.effectType;
            // The three animation styles are applied as an effect model through the track
            // controller instead of through the applier.
            if (effectType == AlbumEffectStyle.EDIT_EFFECT_OUT_ANIM || effectType == AlbumEffectStyle.EDIT_EFFECT_IN_ANIM || effectType == AlbumEffectStyle.EDIT_EFFECT_COMBO_ANIM) {
                EffectModel effectModel = EffectListProvider2.createEffectModel(0, anchorInfo.effect, anchorInfo.effectType.getType(), editModel.creativeModel.effectEntrancePosition);
                effectModel.index = -1;
                effectModel.selectFrom = editModel.mShootWay;
                effectModel.entrancePoint = "null";
                // Extra is written only when it is null or empty, so a value set by the factory is
                // kept; for type string t it becomes {"video_anim_type":"t"}.
                if (effectModel.extra == null || effectModel.extra.length() == 0) {
                    effectModel.extra = StringBuilderUtils.build(StringBuilderUtils.obtain().append("{\"video_anim_type\":\"").append(anchorInfo.effectType.getType()).append("\"}"));
                }
                effectModel.category = anchorInfo.effectType.getType();
                effectModel.videoAnimType = anchorInfo.effectType.getType();
                // A missing track controller gets the same log and report as a missing effect.
                if (trackController == null) {
                    ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("TikTokEditApplyHandler", StringBuilderUtils.build(StringBuilderUtils.obtain().append("Effect with that effect id - ").append(anchorInfo.effectId).append(" cannot be found")));
                    EditEffectHandler.onEffectNotFound(scene.requireActivity());
                    index++;
                    continue;
                }
                result = trackController.applyEffect(effectModel);
            } else if (anchorInfos.size() == 1) {
                result = editEffectHandler.applier.apply((EditEffectReuseDetails)ListProtector.get(anchorInfo.details, 0), effect, index, model, duration, effectApplyParams, editModel, true);
            } else {
                List<EditEffectReuseDetails> details = anchorInfo.details;
                // Only details that start within the video are applied.
                ArrayList<EditEffectReuseDetails> filtered = new ArrayList<>();
                // Example: with a duration of 10000, a detail starting at 10000 is kept and one
                // starting at 10001 is dropped.
                for (EditEffectReuseDetails detail : details) {
                    if (detail.startTime > duration) continue;
                    filtered.add(detail);
                }
                for (EditEffectReuseDetails detail : filtered) {
                    // lastApplyTime is refreshed before each apply, so it ends at the time of the
                    // last detail applied; if no detail passed the filter, it is left unchanged.
                    editEffectHandler.lastApplyTime = System.currentTimeMillis();
                    editEffectHandler.applier.apply(detail, effect, index, model, duration, effectApplyParams, editModel, false);
                }
                // The multi-anchor path reports success even when no detail passed the filter.
                result = Unit.INSTANCE;
            }
            // A null result from either apply path is logged and reported in the same way as a
            // missing effect.
            if (result != null) {
                index++;
                continue;
            }
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogE("TikTokEditApplyHandler", StringBuilderUtils.build(StringBuilderUtils.obtain().append("Effect with that effect id - ").append(anchorInfo.effectId).append(" cannot be found")));
            EditEffectHandler.onEffectNotFound(scene.requireActivity());
            index++;
        }
        // After the loop, a runnable over the edit model and the replay data is posted with zero
        // delay, whether or not any anchor succeeded.
        MainHandler3.postDelayed(0L, new AwS419S0200000_23_I1(editModel, replayData, 44));
        return Unit.INSTANCE;
    }

    /**
     * The argument must be a DialogBuilder4. Two actions are added, with 2 and 1 as first
     * arguments and labels read from string resources through the controller's context. The first
     * action gets an EditEffectOptionAction built from the captured values, and the second wraps
     * the second Function0.
     */
    public static final Object showOptions(AwS7S0700000_23_I1 lambda, Object arg) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4)arg;
        dialogBuilder4.addAction(2, ((EditorProStateController)lambda.handler).context.getString(2131830955), new EditEffectOptionAction((VideoPublishEditModel)lambda.activity, (EditorHost3)lambda.anchorInfos, (EditorProStateController)lambda.handler, (Function0)lambda.editor, (ObjectRef)lambda.editModel, (BooleanRef)lambda.replayData));
        dialogBuilder4.addAction(1, ((EditorProStateController)lambda.handler).context.getString(2131830954), new AwS557S0100000_23_I1((Function0)lambda.callback, 1133));
        return Unit.INSTANCE;
    }
}
