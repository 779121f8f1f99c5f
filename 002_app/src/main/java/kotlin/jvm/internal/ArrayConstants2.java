/*
 * Static bodies for small Function1 lambdas: each takes the holder instance, which no shown body
 * reads, and one untyped argument that it casts to the type it expects. Most bodies fall into a
 * few groups. Some return a copy of a text sticker view state with one event field replaced by a
 * fresh AiLiveDismissAction. Some build a binder or state object from a DiContainer, and some set
 * a publish mode on an OptionGroupBuilder and register one option. The rest show an anchor guide
 * popup, store curve speed points as JSON in a track slot, or are plain accessors and no-ops; the
 * bodies share no state, so they can be called in any order.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.FlagState;
import app.ui.LambdaBase;
import app.ui.CollectionUtils;
import app.ui.Logger5;
import app.ui.EventTracker2;
import app.ui.DpConverter;
import app.ui.ServiceLocator5;
import app.ui.DimenUtils;
import app.ui.ColorResolver;
import app.ui.User2;
import app.ui.PopupDialog;
import app.ui.AvatarView2;
import app.ui.EventParams3;
import app.ui.PopupPosition;
import app.ui.PopupBuilder2;
import app.ui.PopupConfig;
import app.ui.ScreenUtils5;
import app.ui.AiLiveDismissAction;
import app.ui.ImageLoader9;
import app.ui.PopupBuilderImpl;
import app.ui.TimeProvider;
import app.ui.ActionMsgFactory;
import app.ui.PublishEditStateHolder;
import app.ui.OptionGroupBuilder;
import app.ui.EpStateApi;
import app.ui.StickerUtils2;
import app.ui.SlotUtils;
import app.ui.PanelView;
import app.ui.BottomItem;
import app.ui.EditorItem2;
import app.ui.ShareConfigProvider;
import app.ui.DiContainer;
import app.ui.ModelBinder;
import app.ui.ClickBinder;
import app.ui.StateBinder;
import app.ui.ScopeBinder;
import app.ui.ChangeBinder;
import app.ui.LifecycleBinder;
import app.ui.ToolbarBinder;
import app.ui.EventBinder;
import app.ui.ViewBinder;
import app.ui.ToolStateHolder;
import app.ui.StickerGuideItem;
import app.ui.GuideDismissListener;
import app.ui.EditorToggle;

import app.lambda.ItemObserver;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.als.LiveEvent;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEPoint;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerString;
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewState;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.sticker.data.Word;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.gamora.editorpro.aiediting.magic.logic.MagicFunctionItemController;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import org.json.JSONException;
import org.json.JSONObject;

// Holder of merged Function1 lambda bodies. rethrow(Throwable) is declared with the other
// members of this class.
public class ArrayConstants2 extends LambdaBase implements Function1 {

    /**
     * Returns a new view state, not a changed input: every field is passed through from the
     * argument except the fourth copy argument, where a new AiLiveDismissAction goes in place of
     * dismissHitText. Because a new action object is built on each call, two results never share
     * the same action instance.
     */
    public static final Object resetDismissHitText(ArrayConstants2 arrayConstants2, Object obj) {
        // The cast throws ClassCastException when the lambda is handed anything other than this
        // view state type, and a null argument fails with NullPointerException on the first field
        // read.
        FTCEditTextStickerViewState fTCEditTextStickerViewState = (FTCEditTextStickerViewState) obj;
        AiLiveDismissAction aiLiveDismissAction = new AiLiveDismissAction();
        return fTCEditTextStickerViewState.copy(fTCEditTextStickerViewState.ui, fTCEditTextStickerViewState.inTimeEditView, fTCEditTextStickerViewState.sticker2Top, aiLiveDismissAction, fTCEditTextStickerViewState.addSticker, fTCEditTextStickerViewState.reloadStickerEvent, fTCEditTextStickerViewState.textStickerListener, fTCEditTextStickerViewState.changeToTopListener, fTCEditTextStickerViewState.textStickerEditListener, fTCEditTextStickerViewState.timeClickListener, fTCEditTextStickerViewState.textStickerMob, fTCEditTextStickerViewState.targetCanvasSize, fTCEditTextStickerViewState.showInputView, fTCEditTextStickerViewState.removeAllStickerEvent, fTCEditTextStickerViewState.updateLayoutSizeEvent, fTCEditTextStickerViewState.resetGuideViewVisibilityEvent, fTCEditTextStickerViewState.updateStickerTime);
    }

    // Scrolls to the anchored item and shows the one-time magic anchor guide popup over it.
    public static final Object checkStickerAnchorGuide(ArrayConstants2 arrayConstants2, Object obj) {
        // Returns a boxed Boolean, true only when the item is a StickerGuideItem whose guide was
        // not yet shown and whose panel holds an item with the anchor id; every other path returns
        // false and changes nothing.
        EditorItem2 editorItem2 = (EditorItem2) obj;
        boolean shown = false;
        if (editorItem2 instanceof StickerGuideItem) {
            StickerGuideItem stickerGuideItem = (StickerGuideItem) editorItem2;
            // Items that already showed their guide are skipped at once, so the popup, the stored
            // flag and the analytics event happen at most once per guide state.
            if (!stickerGuideItem.isGuideShown()) {
                PanelView panelView = stickerGuideItem.panelView;
                // A null panel or RecyclerView here only skips the scroll; the search below still
                // needs the panel for its item list.
                RecyclerView recyclerView = panelView != null ? panelView.getRecyclerView() : null;
                PanelView panelView2 = stickerGuideItem.panelView;
                if (panelView2 != null) {
                    List<BottomItem> items = panelView2.getItems();
                    if (items != null) {
                        // i tracks the index of the item being tested, and Intrinsics.areEqual
                        // compares ids null-safely; with item ids [a, b, c] and anchor b, the loop
                        // stops with i = 1.
                        int i = 0;
                        Iterator<BottomItem> it = items.iterator();
                        while (it.hasNext()) {
                            if (Intrinsics.areEqual(it.next().id, stickerGuideItem.anchorItemId)) {
                                if (i >= 0 && i < items.size()) {
                                    if (recyclerView != null) {
                                        // Scrolls so the anchored item is brought into the list
                                        // before its view holder is looked up below.
                                        recyclerView.scrollToPosition(i);
                                    }
                                    PanelView panelView3 = stickerGuideItem.panelView;
                                    // Panel, RecyclerView and items are read again from the item
                                    // rather than reused, so the lookup below works on whatever
                                    // the fields hold at this point.
                                    RecyclerView recyclerView2 = panelView3 != null ? panelView3.getRecyclerView() : null;
                                    PanelView panelView4 = stickerGuideItem.panelView;
                                    List<BottomItem> items2 = panelView4 != null ? panelView4.getItems() : null;
                                    if (items2 != null) {
                                        int i2 = 0;
                                        Iterator<BottomItem> it2 = items2.iterator();
                                        while (it2.hasNext()) {
                                            if (Intrinsics.areEqual(it2.next().id, stickerGuideItem.anchorItemId)) {
                                                if (i2 >= 0 && i2 < items2.size() && recyclerView2 != null) {
                                                    // RecyclerView returns null for a position that is
                                                    // not currently laid out, and then no popup is
                                                    // built; the storage flag is still written, the
                                                    // event still logged and true still returned.
                                                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView2.findViewHolderForAdapterPosition(i2);
                                                    if (findViewHolderForAdapterPosition != null) {
                                                        FrameLayout frameLayout = new FrameLayout(stickerGuideItem.context);
                                                        // -2 is WRAP_CONTENT, so the container sizes itself
                                                        // to the tooltip text plus padding.
                                                        ViewUtils.applyLayoutParams(frameLayout, new FrameLayout.LayoutParams(-2, -2));
                                                        // The padding is 12 dp converted to pixels and
                                                        // rounded to an int, then applied equally to all
                                                        // four sides.
                                                        int padding = DimenUtils.roundToInt(DpConverter.dpToPx((Number) 12));
                                                        frameLayout.setPadding(padding, padding, padding, padding);
                                                        TuxTextView tuxTextView = new TuxTextView(frameLayout.getContext(), null, 6, 0);
                                                        tuxTextView.setText(2131826892);
                                                        tuxTextView.setTextColor(ColorResolver.resolveColor(online.lihon.tiktok.R.attr.tooltipTextColor, tuxTextView.getContext()));
                                                        // The text wraps at the smaller of 216 dp and 60% of
                                                        // the screen width; on a 1080 px wide screen the
                                                        // second bound is 648 px, so that limit applies
                                                        // whenever 216 dp converts to more than 648 px.
                                                        tuxTextView.setMaxWidth(Math.min(DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(216))), (int) (ScreenUtils5.getScreenWidth() * 0.6f)));
                                                        frameLayout.addView(tuxTextView);
                                                        // The builder's config object is written field by
                                                        // field below, so those settings must be in place
                                                        // before build() is called.
                                                        PopupBuilder2 popupBuilder = new PopupBuilderImpl(stickerGuideItem.context);
                                                        View itemView = findViewHolderForAdapterPosition.itemView;
                                                        PopupConfig popupConfig = popupBuilder.config;
                                                        popupConfig.anchorView = itemView;
                                                        // The anchor is the item view of the found holder,
                                                        // and TOP places the popup above that item.
                                                        popupConfig.position = PopupPosition.TOP;
                                                        popupConfig.contentView = frameLayout;
                                                        popupBuilder.setBackgroundColor(ColorResolver.resolveColor(online.lihon.tiktok.R.attr.tooltipBackgroundColor, stickerGuideItem.context));
                                                        popupBuilder.setOptions(null, true);
                                                        PopupConfig popupConfig2 = popupBuilder.config;
                                                        // Touching outside closes the popup, tapping the
                                                        // tooltip itself does not, and the popup closes on
                                                        // its own after 5000 ms.
                                                        popupConfig2.dismissOnOutsideTouch = true;
                                                        popupConfig2.dismissOnContentClick = false;
                                                        popupConfig2.durationMillis = 5000L;
                                                        popupConfig2.autoDismiss = true;
                                                        (stickerGuideItem.guidePopup = popupBuilder.build())
                                                                .setCallback(FunctionDispatcher2.getInstance(24));
                                                        // The built popup is kept in the item's guidePopup
                                                        // field, which is read back with null checks before
                                                        // the listener is set and before show().
                                                        PopupDialog popupDialog = stickerGuideItem.guidePopup;
                                                        if (popupDialog != null) {
                                                            // The dismiss listener receives the guide item, so
                                                            // dismissal handling can reach the item's own state.
                                                            popupDialog.setOnDismissListener(new GuideDismissListener(stickerGuideItem));
                                                        }
                                                        PopupDialog popupDialog2 = stickerGuideItem.guidePopup;
                                                        if (popupDialog2 != null) {
                                                            popupDialog2.show();
                                                        }
                                                        EpStateApi epStateApi = stickerGuideItem.epStateApi;
                                                        if (epStateApi != null) {
                                                            LiveEvent closeEvent = epStateApi.getCloseEvent();
                                                            if (closeEvent != null) {
                                                                // The close event is observed with the item's
                                                                // lifecycle owner, so the observation is tied to
                                                                // that owner's lifecycle rather than left open.
                                                                closeEvent.observe(stickerGuideItem.lifecycleOwner, new ItemObserver(stickerGuideItem, 321));
                                                            }
                                                        }
                                                    }
                                                }
                                                // Only the first item with the anchor id is used;
                                                // later duplicates are never looked at.
                                                break;
                                            }
                                            i2++;
                                        }
                                    }
                                    ((MagicFunctionItemController) stickerGuideItem.magicController.getValue()).storage
                                            .storeBoolean("editor_pro_magic_anchor_guide", true);
                                    // By this point the one-time flag has been stored under
                                    // editor_pro_magic_anchor_guide whether or not the popup
                                    // appeared; without a short video context the event is simply
                                    // not logged.
                                    BaseShortVideoContext baseShortVideoContext = stickerGuideItem.shortVideoContext;
                                    if (baseShortVideoContext != null) {
                                        String creationId = baseShortVideoContext.getCreationId();
                                        String mShootWay = stickerGuideItem.shortVideoContext.mShootWay;
                                        EventParams3 eventParams = new EventParams3();
                                        eventParams.put("shoot_way", mShootWay);
                                        eventParams.put("creation_id", creationId);
                                        eventParams.put("function_type", "magic");
                                        // Logs the toast-shown event with the shoot way, the
                                        // creation id and the fixed function type magic.
                                        EventTracker2.onEvent("creation_anchor_toast_show", eventParams.values);
                                    }
                                    // Set only after a matching item was found; both loops exit
                                    // right after the first match.
                                    shown = true;
                                }
                                break;
                            }
                            i++;
                        }
                    }
                }
            }
        }
        // The primitive result is autoboxed to Boolean to fit the Object return of Function1.
        return shown;
    }

    /**
     * Returns false for any item that is not an EditorToggle, including null, since instanceof is
     * false for null; otherwise it reports isActive().
     */
    public static final Object isEditorPanelActive(ArrayConstants2 arrayConstants2, Object obj) {
        EditorItem2 editorItem2 = (EditorItem2) obj;
        return Boolean.valueOf(editorItem2 instanceof EditorToggle ? ((EditorToggle) editorItem2).isActive() : false);
    }

    /**
     * Mutates the passed FlagState in place, setting both flags to true, and returns Unit because
     * only that side effect matters.
     */
    public static final Object setFlagsTrue(ArrayConstants2 arrayConstants2, Object obj) {
        FlagState flagState = (FlagState) obj;
        flagState.primaryFlag = true;
        flagState.secondaryFlag = true;
        return Unit.INSTANCE;
    }

    /**
     * Copies the main segment's curve speed points into PointF values and stores them as JSON
     * under this slot's speed key, inside the slot extra named ep_edited_curve_speed_params. Other
     * keys in that extra are kept; with an extra holding k1 and k2 and a speed key of k2, only k2
     * is replaced.
     */
    public static Object updateCurveSpeedPoints(ArrayConstants2 arrayConstants2, Object obj) {
        try {
            NLETrackSlot nLETrackSlot = (NLETrackSlot) obj;
            // The key chooses which entry of the shared JSON object this slot's points go into.
            String speedKey = SlotUtils.getSpeedKey(nLETrackSlot);
            // The audio segment is obtained through reflection on the static dynamicCast method,
            // with a null receiver on invoke. A missing method or an exception inside the call
            // surfaces as a reflection exception and reaches the outer catch; a null result leaves
            // the point list null.
            NLESegmentAudio nLESegmentAudio = (NLESegmentAudio) NLESegmentAudio.class.getMethod("dynamicCast", new Class[]{NLENode.class}).invoke(null, new Object[]{nLETrackSlot.getMainSegment()});
            ArrayList arrayList = null;
            if (nLESegmentAudio != null) {
                AbstractList segCurveSpeedPoints = nLESegmentAudio.getSegCurveSpeedPoints();
                if (segCurveSpeedPoints != null) {
                    // The list is presized through CollectionUtils.sizeOrDefault, with 10 passed
                    // as the default, and points are added in the segment's order.
                    arrayList = new ArrayList(CollectionUtils.sizeOrDefault(segCurveSpeedPoints, 10));
                    Iterator it = segCurveSpeedPoints.iterator();
                    while (it.hasNext()) {
                        NLEPoint nLEPoint = (NLEPoint) it.next();
                        // Each engine point is copied as its x and y into a new PointF, so the
                        // list holds no reference to the engine objects.
                        arrayList.add(new PointF(nLEPoint.getX(), nLEPoint.getY()));
                    }
                }
            }
            try {
                // An absent extra starts a new empty JSON object, so a first edit needs no stored
                // value.
                JSONObject jSONObject = nLETrackSlot.hasExtra("ep_edited_curve_speed_params") ? new JSONObject(nLETrackSlot.getExtra("ep_edited_curve_speed_params")) : new JSONObject();
                jSONObject.remove(speedKey);
                jSONObject.put(speedKey, ActionMsgFactory.toJson(arrayList));
                // The whole object is written back as one string, so entries under other speed
                // keys stay in place.
                nLETrackSlot.setExtra("ep_edited_curve_speed_params", ViewUtils.toJsonString(jSONObject));
            } catch (JSONException e) {
                // A JSON failure is only logged; the slot extra stays as it was and the method
                // still returns Unit.
                Logger5.logException(e);
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any other throwable goes to rethrow, and the throw keyword lets the compiler treat
            // this branch as ending the method.
            throw rethrow(th);
        }
    }

    /**
     * Ignores its argument and returns Unit, for callers that need a callback with no effect.
     */
    public static final Object emptyUnitCallback(ArrayConstants2 arrayConstants2, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Maps a Word to its text; a null argument passes the cast but fails on getText().
     */
    public static final Object wordText(ArrayConstants2 arrayConstants2, Object obj) {
        return ((Word) obj).getText();
    }

    /**
     * Same body as wordText: casts to Word and returns getText().
     */
    public static final Object wordTextAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return ((Word) obj).getText();
    }

    /**
     * Another no-op callback that ignores its argument and returns Unit.
     */
    public static final Object unitCallbackNoop(ArrayConstants2 arrayConstants2, Object obj) {
        return Unit.INSTANCE;
    }

    /**
     * Each factory of this kind builds a new binder from the DiContainer it receives; several
     * differently named methods build the same binder type.
     */
    public static final Object createModelBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new ModelBinder((DiContainer) obj);
    }

    /**
     * Sets publish mode 7 and then adds one ComponentRegistrationAction built from the builder's
     * edit model and the given code.
     */
    public static final Object applyPublishMode7(ArrayConstants2 arrayConstants2, Object obj) {
        OptionGroupBuilder builder = (OptionGroupBuilder) obj;
        VideoPublishEditModel videoPublishEditModel = builder.editModel;
        builder.publishMode = 7;
        builder.addOption(new ComponentRegistrationAction(videoPublishEditModel, 1085));
        return Unit.INSTANCE;
    }

    /**
     * A null PublishModel counts as not a story publish, so the lambda never throws on null input.
     */
    public static final Object isStoryPublish(ArrayConstants2 arrayConstants2, Object obj) {
        PublishModel publishModel = (PublishModel) obj;
        return Boolean.valueOf(publishModel != null ? publishModel.isStoryPublish : false);
    }

    /**
     * Same as resetDismissHitText: only the fourth copy argument gets a new AiLiveDismissAction,
     * and all other fields come from the input.
     */
    public static final Object resetStickerState(ArrayConstants2 arrayConstants2, Object obj) {
        FTCEditTextStickerViewState fTCEditTextStickerViewState = (FTCEditTextStickerViewState) obj;
        AiLiveDismissAction aiLiveDismissAction = new AiLiveDismissAction();
        return fTCEditTextStickerViewState.copy(fTCEditTextStickerViewState.ui, fTCEditTextStickerViewState.inTimeEditView, fTCEditTextStickerViewState.sticker2Top, aiLiveDismissAction, fTCEditTextStickerViewState.addSticker, fTCEditTextStickerViewState.reloadStickerEvent, fTCEditTextStickerViewState.textStickerListener, fTCEditTextStickerViewState.changeToTopListener, fTCEditTextStickerViewState.textStickerEditListener, fTCEditTextStickerViewState.timeClickListener, fTCEditTextStickerViewState.textStickerMob, fTCEditTextStickerViewState.targetCanvasSize, fTCEditTextStickerViewState.showInputView, fTCEditTextStickerViewState.removeAllStickerEvent, fTCEditTextStickerViewState.updateLayoutSizeEvent, fTCEditTextStickerViewState.resetGuideViewVisibilityEvent, fTCEditTextStickerViewState.updateStickerTime);
    }

    /**
     * Same shape as applyPublishMode7, but with publish mode 4 and a different code for the
     * registration action.
     */
    public static final Object applyPublishMode4(ArrayConstants2 arrayConstants2, Object obj) {
        OptionGroupBuilder builder = (OptionGroupBuilder) obj;
        VideoPublishEditModel videoPublishEditModel = builder.editModel;
        builder.publishMode = 4;
        builder.addOption(new ComponentRegistrationAction(videoPublishEditModel, 1086));
        return Unit.INSTANCE;
    }

    /**
     * Builds a new StateBinder from the received container; each call gives a separate instance.
     */
    public static final Object createStateBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new StateBinder((DiContainer) obj);
    }

    /**
     * Builds a new ClickBinder from the received container.
     */
    public static final Object createClickBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new ClickBinder((DiContainer) obj);
    }

    /**
     * Builds a new ChangeBinder from the received container.
     */
    public static final Object createChangeBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new ChangeBinder((DiContainer) obj);
    }

    public static final Object createClickBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new ClickBinder((DiContainer) obj);
    }

    public static final Object createStateBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new StateBinder((DiContainer) obj);
    }

    /**
     * Builds a new LifecycleBinder from the received container.
     */
    public static final Object createLifecycleBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new LifecycleBinder((DiContainer) obj);
    }

    public static final Object createStateBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new StateBinder((DiContainer) obj);
    }

    public static final Object createLifecycleBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new LifecycleBinder((DiContainer) obj);
    }

    public static final Object createModelBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new ModelBinder((DiContainer) obj);
    }

    public static final Object createLifecycleBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new LifecycleBinder((DiContainer) obj);
    }

    public static final Object createModelBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new ModelBinder((DiContainer) obj);
    }

    /**
     * Replaces the sixth copy argument, where the other copies pass reloadStickerEvent, with a new
     * AiLiveDismissAction, and keeps dismissHitText and every other field from the input.
     */
    public static final Object resetReloadStickerEvent(ArrayConstants2 arrayConstants2, Object obj) {
        FTCEditTextStickerViewState fTCEditTextStickerViewState = (FTCEditTextStickerViewState) obj;
        AiLiveDismissAction aiLiveDismissAction = new AiLiveDismissAction();
        return fTCEditTextStickerViewState.copy(fTCEditTextStickerViewState.ui, fTCEditTextStickerViewState.inTimeEditView, fTCEditTextStickerViewState.sticker2Top, fTCEditTextStickerViewState.dismissHitText, fTCEditTextStickerViewState.addSticker, aiLiveDismissAction, fTCEditTextStickerViewState.textStickerListener, fTCEditTextStickerViewState.changeToTopListener, fTCEditTextStickerViewState.textStickerEditListener, fTCEditTextStickerViewState.timeClickListener, fTCEditTextStickerViewState.textStickerMob, fTCEditTextStickerViewState.targetCanvasSize, fTCEditTextStickerViewState.showInputView, fTCEditTextStickerViewState.removeAllStickerEvent, fTCEditTextStickerViewState.updateLayoutSizeEvent, fTCEditTextStickerViewState.resetGuideViewVisibilityEvent, fTCEditTextStickerViewState.updateStickerTime);
    }

    /**
     * Builds a new PublishEditStateHolder from the received container.
     */
    public static final Object createPublishStateHolder(ArrayConstants2 arrayConstants2, Object obj) {
        return new PublishEditStateHolder((DiContainer) obj);
    }

    /**
     * Builds a new EventBinder from the received container.
     */
    public static final Object createEventBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new EventBinder((DiContainer) obj);
    }

    public static final Object createPublishStateHolderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new PublishEditStateHolder((DiContainer) obj);
    }

    /**
     * Builds a new ViewBinder from the received container.
     */
    public static final Object createViewBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new ViewBinder((DiContainer) obj);
    }

    /**
     * Builds a new ScopeBinder from the received container.
     */
    public static final Object createScopeBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new ScopeBinder((DiContainer) obj);
    }

    /**
     * Builds a new ToolbarBinder from the received container.
     */
    public static final Object createToolbarBinder(ArrayConstants2 arrayConstants2, Object obj) {
        return new ToolbarBinder((DiContainer) obj);
    }

    public static final Object createViewBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new ViewBinder((DiContainer) obj);
    }

    public static final Object createViewBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new ViewBinder((DiContainer) obj);
    }

    public static final Object createChangeBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new ChangeBinder((DiContainer) obj);
    }

    public static final Object createChangeBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new ChangeBinder((DiContainer) obj);
    }

    public static final Object createToolbarBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new ToolbarBinder((DiContainer) obj);
    }

    public static final Object createEventBinderAlt(ArrayConstants2 arrayConstants2, Object obj) {
        return new EventBinder((DiContainer) obj);
    }

    public static final Object createPublishStateHolderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new PublishEditStateHolder((DiContainer) obj);
    }

    public static final Object createClickBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new ClickBinder((DiContainer) obj);
    }

    /**
     * Unlike the binder factories, this ignores its argument and builds a ToolStateHolder with no
     * container.
     */
    public static final Object createToolStateHolder(ArrayConstants2 arrayConstants2, Object obj) {
        return new ToolStateHolder();
    }

    public static final Object createEventBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new EventBinder((DiContainer) obj);
    }

    public static final Object createToolbarBinderAlt2(ArrayConstants2 arrayConstants2, Object obj) {
        return new ToolbarBinder((DiContainer) obj);
    }

    /**
     * The mode comes from TimeProvider.get() rather than a constant, so it is read on each call,
     * before the registration action is added.
     */
    public static final Object applyPublishModeTimeProvider(ArrayConstants2 arrayConstants2, Object obj) {
        OptionGroupBuilder builder = (OptionGroupBuilder) obj;
        VideoPublishEditModel videoPublishEditModel = builder.editModel;
        builder.publishMode = TimeProvider.get();
        builder.addOption(new ComponentRegistrationAction(videoPublishEditModel, 1087));
        return Unit.INSTANCE;
    }

    /**
     * Replaces the fourteenth copy argument, where the other copies pass removeAllStickerEvent,
     * with a new AiLiveDismissAction and keeps all other fields.
     */
    public static final Object resetRemoveAllStickerEvent(ArrayConstants2 arrayConstants2, Object obj) {
        FTCEditTextStickerViewState fTCEditTextStickerViewState = (FTCEditTextStickerViewState) obj;
        AiLiveDismissAction aiLiveDismissAction = new AiLiveDismissAction();
        return fTCEditTextStickerViewState.copy(fTCEditTextStickerViewState.ui, fTCEditTextStickerViewState.inTimeEditView, fTCEditTextStickerViewState.sticker2Top, fTCEditTextStickerViewState.dismissHitText, fTCEditTextStickerViewState.addSticker, fTCEditTextStickerViewState.reloadStickerEvent, fTCEditTextStickerViewState.textStickerListener, fTCEditTextStickerViewState.changeToTopListener, fTCEditTextStickerViewState.textStickerEditListener, fTCEditTextStickerViewState.timeClickListener, fTCEditTextStickerViewState.textStickerMob, fTCEditTextStickerViewState.targetCanvasSize, fTCEditTextStickerViewState.showInputView, aiLiveDismissAction, fTCEditTextStickerViewState.updateLayoutSizeEvent, fTCEditTextStickerViewState.resetGuideViewVisibilityEvent, fTCEditTextStickerViewState.updateStickerTime);
    }

    /**
     * Replaces the sixteenth copy argument, where the other copies pass
     * resetGuideViewVisibilityEvent, with a new AiLiveDismissAction. updateLayoutSizeEvent is
     * passed through unchanged from the input.
     */
    public static final Object resetUpdateLayoutSizeEvent(ArrayConstants2 arrayConstants2, Object obj) {
        FTCEditTextStickerViewState fTCEditTextStickerViewState = (FTCEditTextStickerViewState) obj;
        AiLiveDismissAction aiLiveDismissAction = new AiLiveDismissAction();
        return fTCEditTextStickerViewState.copy(fTCEditTextStickerViewState.ui, fTCEditTextStickerViewState.inTimeEditView, fTCEditTextStickerViewState.sticker2Top, fTCEditTextStickerViewState.dismissHitText, fTCEditTextStickerViewState.addSticker, fTCEditTextStickerViewState.reloadStickerEvent, fTCEditTextStickerViewState.textStickerListener, fTCEditTextStickerViewState.changeToTopListener, fTCEditTextStickerViewState.textStickerEditListener, fTCEditTextStickerViewState.timeClickListener, fTCEditTextStickerViewState.textStickerMob, fTCEditTextStickerViewState.targetCanvasSize, fTCEditTextStickerViewState.showInputView, fTCEditTextStickerViewState.removeAllStickerEvent, fTCEditTextStickerViewState.updateLayoutSizeEvent, aiLiveDismissAction, fTCEditTextStickerViewState.updateStickerTime);
    }

    /**
     * Unboxing throws NullPointerException for a null argument; the value is then discarded and
     * Unit returned.
     */
    public static final Object consumeBoolean(ArrayConstants2 arrayConstants2, Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    /**
     * Always returns Boolean.TRUE, whatever the argument.
     */
    public static final Object returnTrue(ArrayConstants2 arrayConstants2, Object obj) {
        return Boolean.TRUE;
    }

    /**
     * No-op callback returning Unit.
     */
    public static final Object unitCallbackNoop2(ArrayConstants2 arrayConstants2, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object textStickerString(ArrayConstants2 arrayConstants2, Object obj) {
        // Maps a TextStickerString to the string from getStr().
        return ((TextStickerString) obj).getStr();
    }

    public static final Object matchGroupOne(ArrayConstants2 arrayConstants2, Object obj) {
        // Index 1 of groupValues is the first capture group, since index 0 holds the entire match;
        // the lookup goes through ListProtector.get instead of indexing the list directly.
        return ListProtector.get(((MatchResult) obj).getGroupValues(), 1);
    }

    /**
     * Builds an avatar view for the given context. Its size is an 18 dp square when
     * ShareConfigProvider.useSmallAvatar() is true and a 24 dp square otherwise, and it shows a
     * placeholder while the current user's thumbnail loads.
     */
    public static Object createAvatarView(ArrayConstants2 arrayConstants2, Object obj) {
        Context context = (Context) obj;
        AvatarView2 avatarView2 = new AvatarView2(context);
        ViewUtils.updateLayoutParams(avatarView2, ShareConfigProvider.useSmallAvatar() ? new FrameLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(18))), DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(18)))) : new FrameLayout.LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(24))), DimenUtils.roundToInt(DpConverter.dpToPx(Integer.valueOf(24)))));
        avatarView2.setPlaceholderImage(online.lihon.tiktok.R.drawable.avatarPlaceholder);
        // CENTER_CROP fills the square without distortion, cropping images whose aspect ratio
        // differs.
        avatarView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With no signed-in user, a null image is passed to the loader, so the avatar is bound
        // with no user image.
        User2 currentUser = ServiceLocator5.get().getAccountService().getCurrentUser();
        ImageLoader9.bindImage(avatarView2, currentUser != null ? currentUser.getAvatarThumb() : null, -1, -1);
        return avatarView2;
    }

    /**
     * No-op callback returning Unit.
     */
    public static final Object unitCallbackNoop3(ArrayConstants2 arrayConstants2, Object obj) {
        return Unit.INSTANCE;
    }

    public static final Object validateSticker(ArrayConstants2 arrayConstants2, Object obj) {
        // Passes the cast TextStickerModel to StickerUtils2.validate and returns its result
        // unchanged.
        return StickerUtils2.validate((TextStickerModel) obj);
    }
}
