/*
 * Holds a set of independent one-argument function bodies, each a static invoke$ method that takes
 * the owning instance as self plus one untyped value, casts that value to the type it expects, and
 * returns a result. The results are new or copied UI and config states, picks from draft, layout
 * and effect models, type-check predicates, or Unit.INSTANCE after a side effect. None of the
 * bodies reads self, and no state is kept in this class between calls. The longest body builds
 * AIGC origin info from a remix consumption model, and another builds an upload auto-cut
 * configuration from an effect's asset annotations.
 */
package kotlin.jvm.internal;

import app.Annotation;
import app.AnnotationGroup;
import app.AssetAnnotation;
import app.AssetAnnotationValue;
import app.ui.AuthorUtils;
import app.ui.AutoPickHelper2;
import app.ui.CarouselEntity;
import app.ui.ComponentInstance;
import app.ui.ConfigState2;
import app.ConsumptionParams;
import app.ui.ConsumptionParamsFactory;
import app.ui.CornerRadiusTarget;
import app.ui.CustomView02;
import app.DimenUtils;
import app.ui.DpConverter;
import app.ui.DraftConfig2;
import app.ui.EffectFilter;
import app.EffectHandler;
import app.ui.EffectTagChecker;
import app.EmptyList;
import app.ui.EventFactory5;
import app.ui.ExtraUtil;
import app.ui.FilterLookupKt;
import app.ui.FilterStickerAction;
import app.FlowTypeHolder;
import app.GsonHolder;
import app.LambdaBase;
import app.ui.ListUtils3;
import app.ui.PageInfo6;
import app.ui.PromptSource;
import app.PromptType;
import app.PromptTypeToken;
import app.RefreshTrigger;
import app.ui.ServiceLocator5;
import app.ui.StickerNoticeHandler;
import app.ToggleState;
import app.ui.ToolbarState2;
import app.ui.ValueHolder2;
import android.view.ViewGroup;
import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMore;
import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMoreAutoCutting;
import com.bytedance.ies.effecteditor.swig.UIAnnotationAssetUIMoreMaxSize;
import com.bytedance.ies.effecteditor.swig.UIAnnotationUIMore;
import com.bytedance.ies.effecteditor.swig.UIAnnotationUIType;
import com.bytedance.jedi.arch.ext.list.ListState;
import com.google.gson.Gson;
import com.ss.android.ugc.airemix.model.AIRemixConsumptionModel;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCOriginInfo;
import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;
import com.ss.android.ugc.aweme.creative.model.common.PromptJsonModel;
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.feed.model.CameoAssetInfo;
import com.ss.android.ugc.aweme.feed.model.CameoInfo;
import com.ss.android.ugc.aweme.feed.model.UserBaseInfo;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.BackgroundVideoStickerPresenter;
import com.ss.android.ugc.aweme.sticker.types.ar.backgroundvideo.DiyPropVideoStickerHandler;
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.DiyPropUploadVideoAutoCutConfigure;
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerARPresenter;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser;
import com.ss.android.ugc.profile.business.effect.EffectProfileState;
import com.ss.android.ugc.profile.business.effect.adapter.EffectProfileDraftViewHolder;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;
import kotlin.text.v;

/**
 * Extends LambdaBase and implements Function1; each invoke$ body casts its Object argument itself,
 * so passing the wrong type fails with ClassCastException at the cast, not at the call site.
 */
public class AFwS185S0000000_20_I1 extends LambdaBase implements Function1 {

    // Builds the AIGC origin info (cameo users, cameo ids, author presence, prompt text length) for a consumption model.
    public static final Object invoke$22(AFwS185S0000000_20_I1 self, Object value) {
        AIRemixConsumptionModel aIRemixConsumptionModel = (AIRemixConsumptionModel) value;
        ConsumptionParams params = new ConsumptionParams(aIRemixConsumptionModel);
        Gson gson = GsonHolder.GSON;
        // A null cameo list is replaced by the empty list so that both loops, the size and the
        // author scan below run without null checks; in that case the count is 0 and both id
        // strings are built from empty lists.
        List list = aIRemixConsumptionModel.cameoInfos;
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // A missing server task id becomes the empty string rather than null, so the origin info
        // always receives a non-null first argument.
        String serverTaskId = aIRemixConsumptionModel.serverTaskId;
        if (serverTaskId == null) {
            serverTaskId = "";
        }
        // Collects one user id per cameo, skipping null entries, entries without user info and
        // null ids; for cameos [A(id "7"), null, B(no user info)] only "7" is kept.
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : list) {
            CameoInfo cameoInfo = (CameoInfo) obj2;
            if (cameoInfo != null) {
                UserBaseInfo userBaseInfo = cameoInfo.getUserBaseInfo();
                if (userBaseInfo != null) {
                    String str = userBaseInfo.getUserId();
                    if (str != null) {
                        arrayList.add(str);
                    }
                }
            }
        }
        // Joins the collected user ids with commas, so ids "7" and "9" become "7,9".
        String userIds = ListUtils3.joinToString(arrayList, ",", null, null, 0, null, null, 62);
        // The count is the size of the raw cameo list, including null entries, so it can exceed
        // the number of ids joined above; [A, null] gives 2 even though at most one id is joined.
        Integer valueOf = list.size();
        String str2 = aIRemixConsumptionModel.actorsShipList;
        // Same filtering as for user ids, but it reads each cameo's asset info and cameo id
        // instead.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj3 : list) {
            CameoInfo cameoInfo = (CameoInfo) obj3;
            if (cameoInfo != null) {
                CameoAssetInfo cameoAssetInfo = cameoInfo.getCameoAssetInfo();
                if (cameoAssetInfo != null) {
                    String str3 = cameoAssetInfo.getCameoId();
                    if (str3 != null) {
                        arrayList2.add(str3);
                    }
                }
            }
        }
        String cameoIds = ListUtils3.joinToString(arrayList2, ",", null, null, 0, null, null, 62);
        // Becomes true once any cameo's user id equals the model's author id; the loop stops at
        // the first match. Intrinsics.areEqual treats two nulls as equal, so with a null author id
        // a null cameo or one with no user id also counts as a match.
        boolean z = false;
        if (!list.isEmpty()) {
            for (Object obj4 : list) {
                CameoInfo cameoInfo = (CameoInfo) obj4;
                UserBaseInfo userBaseInfo;
                String userId;
                if (cameoInfo != null && (userBaseInfo = cameoInfo.getUserBaseInfo()) != null) {
                    userId = userBaseInfo.getUserId();
                } else {
                    userId = null;
                }
                if (Intrinsics.areEqual(userId, aIRemixConsumptionModel.authorId)) {
                    z = true;
                    break;
                }
            }
        }
        Boolean valueOf2 = z;
        // Running total of text prompt characters; it stays 0 when there is no prompt or the
        // prompt cannot be parsed.
        int i = 0;
        String str4 = aIRemixConsumptionModel.prompt;
        if (str4 != null) {
            List list2;
            // Parses the prompt JSON as a list of prompt models. Any exception during parsing
            // yields the empty list, so a malformed prompt adds nothing instead of failing the
            // whole build.
            try {
                Type type = new PromptTypeToken().getType();
                list2 = (List) gson.fromJson(str4, type);
            } catch (Exception e) {
                list2 = EmptyList.INSTANCE;
            }
            // Gson returns null for empty JSON input, and this check skips that case.
            if (list2 != null) {
                for (PromptJsonModel promptJsonModel : (List<PromptJsonModel>) list2) {
                    String content;
                    int length;
                    // Only entries whose type equals PromptType.TEXT's value and whose content is
                    // non-null add their length; text "hi", one other entry and text "abc" give 2
                    // + 0 + 3 = 5.
                    if (Intrinsics.areEqual(promptJsonModel.type, PromptType.TEXT.getValue()) && (content = promptJsonModel.content) != null) {
                        length = content.length();
                    } else {
                        length = 0;
                    }
                    i += length;
                }
            }
        }
        Integer valueOf3 = i;
        // The prompt source is fixed to EDIT_NOW for every model that passes through this path.
        PromptSource promptSource = PromptSource.EDIT_NOW;
        Boolean isRefImage = aIRemixConsumptionModel.isRefImage;
        // The fifth origin argument is always null here. The built origin info is attached to the
        // params created from the same model.
        return ConsumptionParamsFactory.withOriginInfo(params, new AIGCOriginInfo(serverTaskId, userIds, valueOf, str2, null, cameoIds, valueOf2, valueOf3, promptSource, isRefImage));
    }

    /**
     * Ignores its argument and returns Unit; several bodies below follow the same form.
     */
    public static final Object invoke$220(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the camera layout's origin file paths only when hasCameraLayout holds for the model
     * and both the layout and its path list exist; in every other case it returns the empty list,
     * so callers never receive null.
     */
    public static final Object invoke$221(AFwS185S0000000_20_I1 self, Object value) {
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) value;
        if (AutoPickHelper2.hasCameraLayout(videoPublishEditModel)) {
            CameraLayoutModel cameraLayoutModel = videoPublishEditModel.creativeModel.cameraLayoutModel;
            if (cameraLayoutModel != null) {
                ArrayList<String> arrayList = cameraLayoutModel.originFilePaths;
                if (arrayList != null) {
                    return arrayList;
                }
            }
            return EmptyList.INSTANCE;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Same logic as invoke$221, giving the origin file paths or the empty list.
     */
    public static final Object invoke$222(AFwS185S0000000_20_I1 self, Object value) {
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) value;
        if (AutoPickHelper2.hasCameraLayout(videoPublishEditModel)) {
            CameraLayoutModel cameraLayoutModel = videoPublishEditModel.creativeModel.cameraLayoutModel;
            if (cameraLayoutModel != null) {
                ArrayList<String> arrayList = cameraLayoutModel.originFilePaths;
                if (arrayList != null) {
                    return arrayList;
                }
            }
            return EmptyList.INSTANCE;
        }
        return EmptyList.INSTANCE;
    }

    public static final Object invoke$223(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$224(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    /**
     * Type predicate: true only for UploadPicStickerARPresenter instances; a null value gives
     * false, as instanceof does.
     */
    public static Object invoke$225(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof UploadPicStickerARPresenter;
    }

    public static final Object invoke$226(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static Object invoke$227(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof BackgroundVideoStickerPresenter;
    }

    public static Object invoke$228(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof UploadPicStickerARPresenter;
    }

    public static Object invoke$229(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof DiyPropVideoStickerHandler;
    }

    /**
     * Reads one field of the component's draft config; a component without a draft config yields
     * null rather than a default. invoke$24 to invoke$27 follow the same pattern for other fields.
     */
    public static final Object invoke$23(AFwS185S0000000_20_I1 self, Object value) {
        DraftConfig2 config = ((ComponentInstance) value).getDraftConfig();
        if (config != null) {
            return config.onLocalDraftSaved;
        }
        return null;
    }

    /**
     * Pairs the input unchanged with Boolean.FALSE as the second element.
     */
    public static final Object invoke$230(AFwS185S0000000_20_I1 self, Object value) {
        Boolean valueOf = Boolean.FALSE;
        return new Pair(value, valueOf);
    }

    public static final Object invoke$231(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$232(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof FilterStickerAction;
    }

    public static final Object invoke$233(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$234(AFwS185S0000000_20_I1 self, Object value) {
        // Delegates template parsing of the effect to DiyPropParser and returns its result as is.
        return DiyPropParser.parseTemplate((Effect) value);
    }

    /**
     * The order decides precedence: a non-null effect that EffectFilter rejects gives false even
     * if it would also be accepted, and an accepted one gives true without the later checks. If
     * neither decides, or the effect is null, the result is true when the tag checker matches or
     * it is a DIY prop.
     */
    public static final Object invoke$235(AFwS185S0000000_20_I1 self, Object value) {
        Effect effect = (Effect) value;
        if (effect != null) {
            if (EffectFilter.rejects(effect)) {
                return false;
            }
            if (EffectFilter.accepts(effect)) {
                return true;
            }
        }
        if (EffectTagChecker.matches(effect) || DiyPropParser.isDiyProp(effect)) {
            return true;
        }
        return false;
    }

    public static final Object invoke$236(AFwS185S0000000_20_I1 self, Object value) {
        // A null sticker photo list becomes the empty list, so callers always get a list.
        List<String> stickerPhotoList = ((VideoPublishEditModel) value).getStickerPhotoList();
        return stickerPhotoList == null ? EmptyList.INSTANCE : stickerPhotoList;
    }

    public static final Object invoke$237(AFwS185S0000000_20_I1 self, Object value) {
        Effect effect = (Effect) value;
        // Both conditions must hold; && short-circuits, so the effect's source is read only for
        // upload DIY props.
        return DiyPropParser.isUploadDiyProp(effect) && effect.getSource() != 101;
    }

    public static final Object invoke$238(AFwS185S0000000_20_I1 self, Object value) {
        // Builds the auto-cut settings from the first asset annotation of the effect. It returns
        // null when the effect has no annotation group, no asset annotation array, a first entry
        // that is not an AssetAnnotation, or no asset value.
        AnnotationGroup annotationGroup = DiyPropParser.parseAnnotations((Effect) value);
        DiyPropUploadVideoAutoCutConfigure diyPropUploadVideoAutoCutConfigure = null;
        if (annotationGroup != null) {
            Annotation[] annotations = annotationGroup.getAnnotations(UIAnnotationUIType.UIAnnotationUIType_Asset);
            if (annotations != null) {
                boolean z = false;
                Annotation annotation = annotations[0];
                if (annotation instanceof AssetAnnotation && annotation != null) {
                    AssetAnnotationValue assetValue = (AssetAnnotationValue) annotation.value;
                    if (assetValue != null) {
                        UIAnnotationAssetUIMoreMaxSize maxSize = assetValue.getMaxSize();
                        // The maximum width and height each fall back to 480.0 on their own when
                        // the asset value has no max size.
                        double d = 480.0d;
                        double width = maxSize != null ? maxSize.getWidth() : 480.0d;
                        UIAnnotationAssetUIMoreMaxSize maxSize2 = assetValue.getMaxSize();
                        if (maxSize2 != null) {
                            d = maxSize2.getHeight();
                        }
                        UIAnnotationUIMore more = assetValue.more;
                        UIAnnotationAssetUIMoreAutoCutting autoCutting;
                        double d2;
                        double d3;
                        // Auto-cutting stays disabled with a 0 x 0 size unless the annotation
                        // carries a more block with auto-cutting settings; the more value is cast
                        // to UIAnnotationAssetUIMore for that read.
                        if (more != null && (autoCutting = ((UIAnnotationAssetUIMore) more).getAutoCutting()) != null) {
                            z = autoCutting.getEnabled();
                            d2 = autoCutting.getWidth();
                            d3 = autoCutting.getHeight();
                        } else {
                            d2 = 0.0d;
                            d3 = 0.0d;
                        }
                        // Example: no max size and auto-cutting enabled at 720 x 1280 gives (true,
                        // 720, 1280, 480, 480, 1000, 60000). The last two arguments are the same
                        // for every effect.
                        diyPropUploadVideoAutoCutConfigure = new DiyPropUploadVideoAutoCutConfigure(z, d2, d3, width, d, 1000L, 60000L);
                    }
                }
            }
        }
        return diyPropUploadVideoAutoCutConfigure;
    }

    public static final Object invoke$239(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof EffectHandler;
    }

    public static final Object invoke$24(AFwS185S0000000_20_I1 self, Object value) {
        DraftConfig2 config = ((ComponentInstance) value).getDraftConfig();
        if (config != null) {
            return config.enableDraftRouter;
        }
        return null;
    }

    public static final Object invoke$240(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$241(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof RefreshTrigger;
    }

    /**
     * Runs the view's viewModel for its side effect and returns Unit; invoke$243 does the same.
     */
    public static final Object invoke$242(AFwS185S0000000_20_I1 self, Object value) {
        ((CustomView02) value).viewModel.run();
        return Unit.INSTANCE;
    }

    public static final Object invoke$243(AFwS185S0000000_20_I1 self, Object value) {
        ((CustomView02) value).viewModel.run();
        return Unit.INSTANCE;
    }

    public static Object invoke$244(AFwS185S0000000_20_I1 self, Object value) {
        // invoke$244 to invoke$246 share one predicate: true only for StickerNoticeHandler
        // instances.
        return value instanceof StickerNoticeHandler;
    }

    public static Object invoke$245(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof StickerNoticeHandler;
    }

    public static Object invoke$246(AFwS185S0000000_20_I1 self, Object value) {
        return value instanceof StickerNoticeHandler;
    }

    public static final Object invoke$247(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$248(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$249(AFwS185S0000000_20_I1 self, Object value) {
        return ConfigState2.copy((ConfigState2) value, null, null, false, false, false, null, null, null, 511);
    }

    public static final Object invoke$25(AFwS185S0000000_20_I1 self, Object value) {
        DraftConfig2 config = ((ComponentInstance) value).getDraftConfig();
        if (config != null) {
            return config.forceStartSaaWithSingleTop;
        }
        return null;
    }

    public static final Object invoke$250(AFwS185S0000000_20_I1 self, Object value) {
        ConfigState2 state = (ConfigState2) value;
        Boolean bool = Boolean.TRUE;
        // invoke$250 and invoke$251 differ only in the boolean placed in both halves of the pair
        // that is wrapped in ValueHolder2.
        return ConfigState2.copy(state, null, new ValueHolder2(new Pair(bool, bool)), false, false, false, null, null, null, 1019);
    }

    public static final Object invoke$251(AFwS185S0000000_20_I1 self, Object value) {
        ConfigState2 state = (ConfigState2) value;
        Boolean bool = Boolean.FALSE;
        return ConfigState2.copy(state, null, new ValueHolder2(new Pair(bool, bool)), false, false, false, null, null, null, 1019);
    }

    public static final Object invoke$252(AFwS185S0000000_20_I1 self, Object value) {
        // Puts a fresh ValueHolder2 around Unit into the copied toolbar state; each call creates a
        // new holder object.
        ToolbarState2 state = ToolbarState2.copy((ToolbarState2) value, null, false, false, false, false, false, new ValueHolder2(Unit.INSTANCE), false, 767);
        return state;
    }

    public static final Object invoke$253(AFwS185S0000000_20_I1 self, Object value) {
        // invoke$253 and invoke$254 pass the same arguments except the second, true here and false
        // there.
        ToolbarState2 state = ToolbarState2.copy((ToolbarState2) value, null, true, false, false, false, false, null, false, 1019);
        return state;
    }

    public static final Object invoke$254(AFwS185S0000000_20_I1 self, Object value) {
        ToolbarState2 state = ToolbarState2.copy((ToolbarState2) value, null, false, false, false, false, false, null, false, 1019);
        return state;
    }

    public static final Object invoke$255(AFwS185S0000000_20_I1 self, Object value) {
        // invoke$255 and invoke$256 pass identical arguments, while invoke$257 passes false where
        // these pass true.
        ToolbarState2 state = ToolbarState2.copy((ToolbarState2) value, null, false, true, true, false, false, null, false, 975);
        return state;
    }

    public static final Object invoke$256(AFwS185S0000000_20_I1 self, Object value) {
        ToolbarState2 state = ToolbarState2.copy((ToolbarState2) value, null, false, true, true, false, false, null, false, 975);
        return state;
    }

    public static final Object invoke$257(AFwS185S0000000_20_I1 self, Object value) {
        ToolbarState2 state = ToolbarState2.copy((ToolbarState2) value, null, false, false, false, false, false, null, false, 975);
        return state;
    }

    public static final Object invoke$258(AFwS185S0000000_20_I1 self, Object value) {
        // Reads the model name through data.getModel(); a carousel entity without data or model
        // fails with NullPointerException.
        return ((CarouselEntity) value).data.getModel().getName();
    }

    /**
     * Mutates the target in place: it turns the flag off, sets the radius to 12 dp converted to
     * pixels and then passed through DimenUtils.convert, and sets mode 11. invoke$260 and
     * invoke$261 do exactly the same.
     */
    public static final Object invoke$259(AFwS185S0000000_20_I1 self, Object value) {
        CornerRadiusTarget target = (CornerRadiusTarget) value;
        target.enabled = false;
        target.cornerRadius = DimenUtils.convert(DpConverter.dpToPx(12));
        target.mode = 11;
        return Unit.INSTANCE;
    }

    public static final Object invoke$26(AFwS185S0000000_20_I1 self, Object value) {
        DraftConfig2 config = ((ComponentInstance) value).getDraftConfig();
        if (config != null) {
            return config.shouldFillNLEDataInSaveDraft;
        }
        return null;
    }

    public static final Object invoke$260(AFwS185S0000000_20_I1 self, Object value) {
        CornerRadiusTarget target = (CornerRadiusTarget) value;
        target.enabled = false;
        target.cornerRadius = DimenUtils.convert(DpConverter.dpToPx(12));
        target.mode = 11;
        return Unit.INSTANCE;
    }

    public static final Object invoke$261(AFwS185S0000000_20_I1 self, Object value) {
        CornerRadiusTarget target = (CornerRadiusTarget) value;
        target.enabled = false;
        target.cornerRadius = DimenUtils.convert(DpConverter.dpToPx(12));
        target.mode = 11;
        return Unit.INSTANCE;
    }

    public static final Object invoke$262(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$263(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$264(AFwS185S0000000_20_I1 self, Object value) {
        return b0.LJLJI((String) value).toString();
    }

    public static final Object invoke$265(AFwS185S0000000_20_I1 self, Object value) {
        EffectProfileState state = (EffectProfileState) value;
        // Resets the profile list to empty, with page info built from false and 0, while keeping
        // the state's user id.
        ListState listState = new ListState(new PageInfo6(false, 0), EmptyList.INSTANCE, null, null, null, 28, null);
        return state.copy(state.userId, listState);
    }

    public static final Object invoke$266(AFwS185S0000000_20_I1 self, Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$267(AFwS185S0000000_20_I1 self, Object value) {
        // True when the given user's uid equals the current user's uid; Intrinsics.areEqual also
        // gives true when both uids are null.
        return Intrinsics.areEqual(((User) value).getUid(), AuthorUtils.getCurrentUser().getUid());
    }

    public static final Object invoke$268(AFwS185S0000000_20_I1 self, Object value) {
        // Formats the number as its long value, so 42 gives "42" and a Double of 12.9 gives "12"
        // because longValue truncates. invoke$269 is identical.
        return String.valueOf(((Number) value).longValue());
    }

    public static final Object invoke$269(AFwS185S0000000_20_I1 self, Object value) {
        return String.valueOf(((Number) value).longValue());
    }

    public static final Object invoke$27(AFwS185S0000000_20_I1 self, Object value) {
        DraftConfig2 config = ((ComponentInstance) value).getDraftConfig();
        if (config != null) {
            return config.onLocalDraftRouted;
        }
        return null;
    }

    public static final Object invoke$270(AFwS185S0000000_20_I1 self, Object value) {
        ((EffectPlatformBuilder) value).setEnableKNEffectPlatform(true);
        return Unit.INSTANCE;
    }

    public static final Object invoke$271(AFwS185S0000000_20_I1 self, Object value) {
        // Compares the filter with the one currently selected in the filter service, via
        // FilterLookupKt.matchFilter.
        return FilterLookupKt.matchFilter((FilterBean) value, ServiceLocator5.get().getFilterService().getSelectedFilter());
    }

    public static final Object invoke$272(AFwS185S0000000_20_I1 self, Object value) {
        FilterBean filterBean = (FilterBean) value;
        // Writes the chosen filter into the selected-filter holder that invoke$271 reads through
        // the same service call chain.
        ServiceLocator5.get().getFilterService().getSelectedFilter().setValue(filterBean);
        return Unit.INSTANCE;
    }

    public static final Object invoke$273(AFwS185S0000000_20_I1 self, Object value) {
        ViewGroup viewGroup = (ViewGroup) value;
        // Creates a draft view holder for the given parent view group.
        return new EffectProfileDraftViewHolder(viewGroup);
    }

    public static final Object invoke$274(AFwS185S0000000_20_I1 self, Object value) {
        WritableAIGCGenerationModel writableAIGCGenerationModel = (WritableAIGCGenerationModel) value;
        // Passes the model's current status back to updateStatus, so the status value itself is
        // unchanged by this call.
        writableAIGCGenerationModel.updateStatus(writableAIGCGenerationModel.getStatus());
        return Unit.INSTANCE;
    }

    public static final Object invoke$275(AFwS185S0000000_20_I1 self, Object value) {
        // Only the pair's second element is used; the first is ignored.
        return EventFactory5.create(((Pair) value).getSecond());
    }

    public static final Object invoke$276(AFwS185S0000000_20_I1 self, Object value) {
        // getClass is called only to throw NullPointerException on a null argument before a new
        // enabled ToggleState is returned.
        value.getClass();
        return new ToggleState(true);
    }

    public static final Object invoke$277(AFwS185S0000000_20_I1 self, Object value) {
        // Always true, whatever the argument.
        return Boolean.TRUE;
    }

    public static final Object invoke$278(AFwS185S0000000_20_I1 self, Object value) {
        return Unit.INSTANCE;
    }

    public static final Object invoke$279(AFwS185S0000000_20_I1 self, Object value) {
        // Parses the effect point's extra string through ExtraUtil and returns the parsed result.
        return ExtraUtil.parseExtra(((EffectPointModel) value).getExtra());
    }

    public static final Object invoke$28(AFwS185S0000000_20_I1 self, Object value) {
        // Reads findClientTaskId from the component's flow type holder, giving null when the
        // component has no holder.
        FlowTypeHolder holder = ((ComponentInstance) value).getFlowTypeHolder();
        if (holder == null) {
            return null;
        }
        return holder.findClientTaskId;
    }

    public static final Object invoke$280(AFwS185S0000000_20_I1 self, Object value) {
        return v.LJJIIZI(((EffectCategoryModel) value).getKey(), "sticker", false);
    }
}
