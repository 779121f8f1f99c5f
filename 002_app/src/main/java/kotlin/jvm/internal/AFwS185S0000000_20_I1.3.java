/*
 * Holds the bodies of many small one-argument lambdas. Each one is a static invoke$N method that
 * takes the lambda instance and one untyped argument, and none of them reads the instance. Each
 * body casts the argument to the type it expects and does one of four things: it returns a
 * modified copy of a state object, tests a condition and returns a boxed Boolean, fills in a
 * builder or holder and returns Unit, or formats a value as a string. The methods share no fields,
 * so they can run in any order and do not depend on each other.
 */
package kotlin.jvm.internal;

import app.ui.AnchorType;
import app.ui.AutoCutOptions;
import app.AutoCutSource;
import app.ui.BooleanHolder4;
import app.CallbackDispatcher;
import app.ComponentBuilder;
import app.ui.ConsumptionParamsFactory;
import app.CornerStateExtra;
import app.ui.DefaultState4;
import app.ui.EditState3;
import app.ui.EditorConfigTarget;
import app.ui.EffectState6;
import app.ui.EmptyLambda;
import app.ui.EmptyList2;
import app.EmptyPlaceholder;
import app.ui.FeatureFlagHolder4;
import app.ui.FilterPanelState2;
import app.ui.FlagState;
import app.ui.IndexEncoder;
import app.ui.JsonCodec2;
import app.KClassProvider;
import app.LambdaBase;
import app.ui.ListState9;
import app.ui.ListUtils3;
import app.ui.LoadingState2;
import app.MapUtils2;
import app.ui.ModelWrapper2;
import app.ui.ParamsWrapper;
import app.ui.PromptSource;
import app.ui.QuitAction;
import app.ui.QuitResult;
import app.ui.QuitState;
import app.ResultHolder;
import app.StringBuilderUtils;
import app.ui.ValueHolder5;
import app.config3.FeatureToggle;
import android.net.Uri;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCOriginInfo;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;
import com.ss.android.ugc.aweme.creative.model.edit.EditEffectModel;
import com.ss.android.ugc.aweme.effectcreator.models.EffectCommandDataWrapper;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse;
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerState;
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterPanelAssem;
import com.ss.android.ugc.aweme.notice.api.services.BulletinArchiveTarget;
import com.ss.android.ugc.aweme.portrait.model.AIPortraitConsumptionModel;
import com.ss.android.ugc.aweme.portrait.route.AIPortraitEnterParams;
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssemData;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectEditIconAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconAutoGenTipAssem;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditIconV2Assem;
import com.ss.android.ugc.aweme.prop.mobileefffect.edit.EffectEditV2Assem;
import com.ss.android.ugc.aweme.publish.detail.EffectPublishCampaignListAssem;
import com.ss.android.ugc.aweme.publish.detail.EffectPublishHintAssem;
import com.ss.android.ugc.aweme.publish.detail.EffectPublishNameAssem;
import com.ss.android.ugc.aweme.publish.detail.EffectPublishOldFuncAssem;
import com.ss.android.ugc.aweme.publish.detail.categoryicon.EffectPublishCategoryIconAssem;
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;
import com.ss.android.ugc.aweme.slash.cell.arc.SlashClickConfig;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

public class AFwS185S0000000_20_I1 extends LambdaBase implements Function1 {
    public static final Object invoke$5(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Joins the wrapper's trigger names with a comma as the separator and passes the other
        // join arguments as given. invoke$6 below does the same with the action-name list.
        return ListUtils3.joinToString(((EffectCommandDataWrapper) statusCallback).triggerNameList, ",", null, null, 0, null, null, 62);
    }

    public static final Object invoke$6(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ListUtils3.joinToString(((EffectCommandDataWrapper) statusCallback).actionNameList, ",", null, null, 0, null, null, 62);
    }

    public static final Object invoke$7(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Produces a list state whose content is replaced by EmptyList2.INSTANCE, built through
        // ListState9.copyWith. invoke$92 has the same body.
        return ListState9.copyWith((ListState9) statusCallback, EmptyList2.INSTANCE);
    }

    public static final Object invoke$8(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // The primitive result of isDirectory is autoboxed to Boolean, because every method here
        // returns Object.
        return ((File) statusCallback).isDirectory();
    }

    public static final Object invoke$9(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ((EffectPlatformBuilder) statusCallback).setEnableKNEffectPlatform(true);
        return Unit.INSTANCE;
    }

    public static final Object invoke$46(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EditEffectModel model = (EditEffectModel) statusCallback;
        // A null model gives null, not false, so callers must accept a nullable Boolean.
        if (model != null) {
            return model.hasClippedEffect;
        }
        return null;
    }

    public static final Object invoke$47(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ((CallbackDispatcher) statusCallback).configure(AFwS146S0000000_24_I1.get$arr$(60));
        return Unit.INSTANCE;
    }

    public static final Object invoke$48(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ExploreCustomTopicResponse response = (ExploreCustomTopicResponse) statusCallback;
        // Appends the topic id and then the red-point flag to a builder taken from acquire, with
        // nothing between them, and turns the builder into a String through toStringAndRelease.
        // For example, id 42 with the flag true gives "42true".
        return StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append(response.topicId).append(response.hasRedPoint));
    }

    public static final Object invoke$49(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return b0.LJLJI((String) statusCallback).toString();
    }

    public static final Object invoke$50(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        FTCEditCornerState state = (FTCEditCornerState) statusCallback;
        CornerStateExtra extra = new CornerStateExtra();
        // Keeps visibility and both margins from the incoming state and puts a newly created
        // CornerStateExtra in the last position.
        return state.copy(state.cornerVisible, state.topMargin, state.bottomMargin, extra);
    }

    public static final Object invoke$51(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ((BulletinArchiveTarget) statusCallback).isArchived();
    }

    public static final Object invoke$52(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ((BulletinArchiveTarget) statusCallback).channelId;
    }

    public static final Object invoke$53(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$54(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ((EditorConfigTarget) statusCallback).active = false;
        return Unit.INSTANCE;
    }

    public static final Object invoke$55(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Copies the filter panel state with false as the first argument, null for the next three,
        // and 14 as the final argument.
        return FilterPanelState2.copy((FilterPanelState2) statusCallback, false, null, null, null, 14);
    }

    public static final Object invoke$56(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        // Registers the filter panel assem class in the builder and sets the layout id of the
        // container that hosts it. invoke$65, 66, 72, 79, 80 and 84 through 88 follow the same
        // pattern with other assems and other ids. In invoke$79 the two field writes come in the
        // opposite order, which has no effect because they are independent assignments.
        MonitorBase.assemClass = KClassProvider.kClassOf(IMEditFilterPanelAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.idj;
        return Unit.INSTANCE;
    }

    public static final Object invoke$57(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        BulletinArchiveTarget target = (BulletinArchiveTarget) statusCallback;
        // Both conditions must hold. An archived target, or one whose lastEnterTimeSec is 0 or
        // negative, gives false. An unarchived target with a value of 1700 gives true.
        return !target.isArchived() && target.lastEnterTimeSec > 0L;
    }

    public static final Object invoke$58(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // True only when the anchor's business type equals the code of PAID_COLLECTION. invoke$59
        // makes the same test against TEXT_TO_IMAGE_ANCHOR.
        return ((AnchorTransData) statusCallback).businessType == AnchorType.PAID_COLLECTION.getTYPE();
    }

    public static final Object invoke$59(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ((AnchorTransData) statusCallback).businessType == AnchorType.TEXT_TO_IMAGE_ANCHOR.getTYPE();
    }

    public static final Object invoke$60(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ((Number) statusCallback).intValue();
        // The int argument is read and then ignored. Every call builds a new click config with a
        // null first argument and a map of two fixed tracking entries.
        return new SlashClickConfig(null, MapUtils2.mapOf(new Pair<>("enter_from", "collection_places"), new Pair<>("enter_method", "click_item")));
    }

    public static final Object invoke$61(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        AIPortraitConsumptionModel model = (AIPortraitConsumptionModel) statusCallback;
        ModelWrapper2 wrapper = new ModelWrapper2(model);
        // A missing task id is replaced by an empty string before it goes into the origin info.
        String serverTaskId = model.serverTaskId;
        if (serverTaskId == null) {
            serverTaskId = "";
        }
        String actorsShipList = model.actorsShipList;
        String prompt = model.prompt;
        // A null prompt gives a length of 0, and "abc" gives 3.
        Integer integer = prompt != null ? prompt.length() : 0;
        String originPromptSource = model.originPromptSource;
        PromptSource h;
        // Maps the raw source string to a PromptSource. A null source becomes SERVER. Otherwise
        // the string is compared with the values of PROMPT, PRESET_MODIFIED and PRESET, in that
        // order, and the first match wins.
        if (originPromptSource == null) {
            h = PromptSource.SERVER;
        } else {
            h = PromptSource.PROMPT;
            if (!Intrinsics.areEqual(originPromptSource, h.getValue())) {
                h = PromptSource.PRESET_MODIFIED;
                if (!Intrinsics.areEqual(originPromptSource, h.getValue())) {
                    h = PromptSource.PRESET;
                    if (!Intrinsics.areEqual(originPromptSource, h.getValue())) {
                        // An unmatched source keeps PRESET
                        PromptSource h1 = PromptSource.MANUAL;
                        if (!Intrinsics.areEqual(originPromptSource, h1.getValue())) {
                            h1 = PromptSource.EDIT_NOW;
                            if (!Intrinsics.areEqual(originPromptSource, h1.getValue())) {
                                h1 = PromptSource.SERVER;
                                // SERVER is reached either through a null source or through a
                                // string equal to its value, so both give the same result.
                                if (Intrinsics.areEqual(originPromptSource, h1.getValue())) {
                                    h = h1;
                                }
                            } else {
                                h = h1;
                            }
                        } else {
                            h = h1;
                        }
                    }
                }
            }
        }
        // Builds the origin info with the normalised task id, the actor list, the prompt length,
        // the resolved source and the reference-image flag. The remaining slots are null, and it
        // is attached to a wrapper around the same model.
        return ConsumptionParamsFactory.withOriginInfo(wrapper, new AIGCOriginInfo(serverTaskId, null, null, actorsShipList, null, null, null, integer, h, model.isRefImage));
    }

    public static final Object invoke$62(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        AIPortraitEnterParams params = (AIPortraitEnterParams) statusCallback;
        // The wrappers are nested, so the entrance info is attached first and the consumption
        // model second, both taken from the same enter params.
        return ConsumptionParamsFactory.withConsumptionModel(ConsumptionParamsFactory.withEntranceInfo(new ParamsWrapper(params), params.entranceInfo), params.consumptionModel);
    }

    public static final Object invoke$63(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$64(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ResultHolder resultHolder = (ResultHolder) statusCallback;
        // Fills the holder with new draft detail data, created with the argument 3, under a fixed
        // key. Value and key are set together so the holder carries a complete entry.
        resultHolder.value = new EffectDraftDetailAssemData(3);
        resultHolder.key = "draft_detail_init_data";
        return Unit.INSTANCE;
    }

    public static final Object invoke$65(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectEditAssem.class);
        // The plain edit assem and the V2 edit assem in invoke$66 go to the same container id.
        MonitorBase.containerId = online.lihon.tiktok.R.id.h31;
        return Unit.INSTANCE;
    }

    public static final Object invoke$66(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectEditV2Assem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.h31;
        return Unit.INSTANCE;
    }

    public static final Object invoke$67(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EffectState6 BaseState2 = (EffectState6) statusCallback;
        // Sets the third slot of the effect state to TRUE and leaves the other slots null or 0L in
        // the call to copy.
        return EffectState6.copy(BaseState2, null, null, Boolean.TRUE, null, null, null, null, null, null, 0L, null, null, null, null, 4194239);
    }

    public static final Object invoke$68(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EffectState6 BaseState3 = (EffectState6) statusCallback;
        // Sets the same third slot to FALSE and also puts a new holder wrapping
        // EmptyLambda.INSTANCE in the fourth slot, so the two changes are applied in a single
        // copy.
        return EffectState6.copy(BaseState3, null, null, Boolean.FALSE, new ValueHolder5<>(EmptyLambda.INSTANCE), null, null, null, null, null, 0L, null, null, null, null, 4194111);
    }

    public static final Object invoke$69(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        QuitState pipController = (QuitState) statusCallback;
        // Rebuilds the quit state directly through its constructor rather than through copy. Text,
        // sub-text, image model and uri are carried over, and a newly created holder wrapping QUIT
        // replaces the event.
        ValueHolder5 event = new ValueHolder5<>(QuitAction.QUIT);
        String resumeFlag = pipController.text;
        String visibleFlag = pipController.subText;
        com.ss.android.ugc.aweme.base.model.UrlModel model = pipController.imageModel;
        Uri uri = pipController.uri;
        return new QuitState(resumeFlag, visibleFlag, model, uri, event);
    }

    public static final Object invoke$70(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EffectState6 BaseState4 = (EffectState6) statusCallback;
        // Places a new holder of QUIT_OK in the fifth slot. invoke$71 has the same body and the
        // same final argument.
        return EffectState6.copy(BaseState4, null, null, null, null, new ValueHolder5<>(QuitResult.QUIT_OK), null, null, null, null, 0L, null, null, null, null, 4194047);
    }

    public static final Object invoke$71(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EffectState6 BaseState5 = (EffectState6) statusCallback;
        return EffectState6.copy(BaseState5, null, null, null, null, new ValueHolder5<>(QuitResult.QUIT_OK), null, null, null, null, 0L, null, null, null, null, 4194047);
    }

    public static final Object invoke$72(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectEditIconAssem.class);
        // The plain icon assem, the V2 icon assem in invoke$80 and the category icon assem in
        // invoke$88 all use this same container id.
        MonitorBase.containerId = online.lihon.tiktok.R.id.knn;
        return Unit.INSTANCE;
    }

    public static final Object invoke$73(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Places a new holder wrapping null in the sixth slot of the edit state, while invoke$74
        // does this in the fifth slot.
        return EditState3.copy((EditState3) statusCallback, null, null, null, null, null, new ValueHolder5<>(null), null, null, null, null, 33030143);
    }

    public static final Object invoke$74(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EditState3 BaseState2 = (EditState3) statusCallback;
        return EditState3.copy(BaseState2, null, null, null, null, new ValueHolder5<>(null), null, null, null, null, null, 33292287);
    }

    public static final Object invoke$75(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EditState3 BaseState3 = (EditState3) statusCallback;
        // Places a holder wrapping null in the eighth slot, while invoke$76 puts
        // EmptyPlaceholder.INSTANCE there. Both pass the same final argument.
        return EditState3.copy(BaseState3, null, null, null, null, null, null, null, new ValueHolder5<>(null), null, null, 29360127);
    }

    public static final Object invoke$76(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EditState3 BaseState4 = (EditState3) statusCallback;
        return EditState3.copy(BaseState4, null, null, null, null, null, null, null, new ValueHolder5<>(EmptyPlaceholder.INSTANCE), null, null, 29360127);
    }

    public static final Object invoke$77(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EditState3 BaseState5 = (EditState3) statusCallback;
        // Sets the second slot to TRUE. invoke$78 sets it to FALSE and, in the same copy, also
        // puts a new EmptyLambda holder in the third slot.
        return EditState3.copy(BaseState5, null, Boolean.TRUE, null, null, null, null, null, null, null, null, 33554367);
    }

    public static final Object invoke$78(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        EditState3 BaseState6 = (EditState3) statusCallback;
        return EditState3.copy(BaseState6, null, Boolean.FALSE, new ValueHolder5<>(EmptyLambda.INSTANCE), null, null, null, null, null, null, null, 33554239);
    }

    public static final Object invoke$79(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.containerId = online.lihon.tiktok.R.id.kh6;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectEditIconAutoGenTipAssem.class);
        return Unit.INSTANCE;
    }

    public static final Object invoke$80(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectEditIconV2Assem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.knn;
        return Unit.INSTANCE;
    }

    public static final Object invoke$81(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$82(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$83(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$84(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectPublishCampaignListAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.h8v;
        return Unit.INSTANCE;
    }

    public static final Object invoke$85(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectPublishHintAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.h9t;
        return Unit.INSTANCE;
    }

    public static final Object invoke$86(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectPublishNameAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.h_p;
        return Unit.INSTANCE;
    }

    public static final Object invoke$87(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectPublishOldFuncAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.ha0;
        return Unit.INSTANCE;
    }

    public static final Object invoke$88(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ComponentBuilder MonitorBase = (ComponentBuilder) statusCallback;
        MonitorBase.assemClass = KClassProvider.kClassOf(EffectPublishCategoryIconAssem.class);
        MonitorBase.containerId = online.lihon.tiktok.R.id.knn;
        return Unit.INSTANCE;
    }

    public static final Object invoke$89(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$90(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        FlagState flags = (FlagState) statusCallback;
        // FeatureToggle.isEnabled is called but its result is not used. featureOff is the negation
        // of the holder's check, so an enabled feature gives false, and both other flags are
        // always set to true.
        FeatureToggle.isEnabled();
        flags.featureOff = !FeatureFlagHolder4.isFeatureEnabled();
        flags.primaryFlag = true;
        flags.secondaryFlag = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$91(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Ignores the argument and returns a new default state on every call.
        return new DefaultState4();
    }

    public static final Object invoke$92(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ListState9.copyWith((ListState9) statusCallback, EmptyList2.INSTANCE);
    }

    public static final Object invoke$93(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Replaces the list content with a new loading marker instead of the empty list used by
        // invoke$7 and invoke$92.
        return ListState9.copyWith((ListState9) statusCallback, new LoadingState2<>());
    }

    public static final Object invoke$94(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$95(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        AutoCutThemeData data = (AutoCutThemeData) statusCallback;
        // True for placeholder and auto-cut sources. Every other source, including MIX_EDITING,
        // which invoke$96 checks for, gives false.
        return data.getSource() == AutoCutSource.PLACE_HOLDER || data.getSource() == AutoCutSource.AUTO_CUT;
    }

    public static final Object invoke$96(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ((AutoCutThemeData) statusCallback).getSource() == AutoCutSource.MIX_EDITING;
    }

    public static final Object invoke$97(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        AutoCutThemeData data = (AutoCutThemeData) statusCallback;
        String id = data.templateId;
        boolean z;
        // A non-empty template id wins. When it is empty, the music id is used instead, and a null
        // music id ends the method with null.
        if (id.length() > 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            id = data.musicId;
            if (id == null) {
                return null;
            }
        }
        // An empty music id also gives null. For example, template "" with music "m1" returns
        // (data, "m1"), and template "t9" returns (data, "t9") whatever the music id is.
        if (id.length() != 0) {
            return new Pair<>(data, id);
        }
        return null;
    }

    public static final Object invoke$98(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Copies the auto-cut options with false, true and false in the third, fourth and fifth
        // slots and passes 16777207 as the final argument.
        return AutoCutOptions.copy((AutoCutOptions) statusCallback, null, null, false, true, false, null, null, null, null, null, null, null, false, 0, null, false, null, 16777207);
    }

    public static final Object invoke$99(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Returns the second element of the pair. invoke$468 returns the first and invoke$469 the
        // second, and none of them checks the element types.
        return ((Pair) statusCallback).getSecond();
    }

    public static final Object invoke$455(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Intrinsics.areEqual tolerates null content, so a null content simply gives false.
        return Intrinsics.areEqual(((CreateAnchorInfo) statusCallback).getContent(), "dummy_anchor");
    }

    public static final Object invoke$456(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // True when the deque held by the map entry is empty. invoke$457 has the same body.
        return ((ArrayDeque) ((Map.Entry) statusCallback).getValue()).isEmpty();
    }

    public static final Object invoke$457(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ((ArrayDeque) ((Map.Entry) statusCallback).getValue()).isEmpty();
    }

    public static final Object invoke$458(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Returns a new holder with the value inverted and does not change the incoming holder.
        return new BooleanHolder4(!((BooleanHolder4) statusCallback).value);
    }

    public static final Object invoke$459(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Passes the string to b0.LJLJI and turns the result into a String with toString, the same
        // as invoke$49.
        return b0.LJLJI((String) statusCallback).toString();
    }

    public static final Object invoke$460(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Turns the int into an object with IndexEncoder.fromIndex and serialises that object to
        // JSON with the Gson instance obtained from JsonCodec2.gson.getValue().
        return ((String) statusCallback).length() > 0;
    }

    public static final Object invoke$461(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return Intrinsics.areEqual(((EffectCategoryModel) statusCallback).getKey(), "music");
    }

    public static final Object invoke$462(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        int intValue = ((Number) statusCallback).intValue();
        return GsonProtectorUtils.toJson(JsonCodec2.gson.getValue(), IndexEncoder.fromIndex(intValue));
    }

    public static final Object invoke$463(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        // Gives the decimal form of the int, so 7 becomes "7". invoke$464 has the same body.
        return String.valueOf(((Number) statusCallback).intValue());
    }

    public static final Object invoke$464(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return String.valueOf(((Number) statusCallback).intValue());
    }

    public static final Object invoke$465(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ((Number) statusCallback).intValue();
        // The int is read and ignored, and the result is always a comma. invoke$466 is identical.
        return ",";
    }

    public static final Object invoke$466(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        ((Number) statusCallback).intValue();
        return ",";
    }

    public static final Object invoke$467(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        FlagState flags = (FlagState) statusCallback;
        // Sets both flags to true but, unlike invoke$90, leaves featureOff as it was.
        flags.primaryFlag = true;
        flags.secondaryFlag = true;
        return Unit.INSTANCE;
    }

    public static final Object invoke$468(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ((Pair) statusCallback).getFirst();
    }

    public static final Object invoke$469(AFwS185S0000000_20_I1 BaseDelegate, Object statusCallback) {
        return ((Pair) statusCallback).getSecond();
    }
}
