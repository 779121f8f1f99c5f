/*
 * Static invoke$N functions each take an instance of this Function1 class plus one argument, cast
 * the shared target field to the type that function expects, and do one small step. These steps
 * include styling dual ad buttons and routing their clicks, clamping touch points against the
 * corners of a rounded loading drawable, and building a bolded caution banner. Others track
 * product counts for a shop bag slot, open an alias dialog after reporting it, and log upload
 * results. Most return Unit.INSTANCE, while the predicates return booleans and the copy functions
 * return new values. invoke$230 and invoke$245 create further instances of this class from a
 * target and a number.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton2;
import app.ui.AdHolder3;
import app.ui.AliasReportEvent;
import app.ui.AliasShareItemProvider;
import app.ui.AliasUtils;
import app.ui.AudienceEvent;
import app.ui.BusinessKeyCompanion;
import app.ui.BusinessLinkTypesKt;
import app.ui.BusinessState;
import app.ui.CallbackHolder13;
import app.ui.ChatRoomType;
import app.ui.ColorParser4;
import app.ui.DialogBuilder4;
import app.ui.DpConverter;
import app.ui.DualButtonsComponent;
import app.ui.DualButtonsHelper;
import app.ui.DwUploader;
import app.ui.EventTracker2;
import app.LambdaBase;
import app.ui.Logger13;
import app.ui.MatrixHolder2;
import app.ui.ParamBuilder;
import app.ui.PlayerParams2;
import app.ui.ProductListener2;
import app.ui.ProductStability;
import app.ui.ProductState3;
import app.ui.ResultWrapper6;
import app.ui.RoundRectLoadingDrawable;
import app.ui.SnapshotParams;
import app.StringBuilderUtils;
import app.ui.TouchPoint3;
import app.ui.ValueHolder13;
import app.ViewUtils;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch.RandomMatchFragmentV2;
import com.bytedance.android.live.slot.LiveShopBagSlotManagerAnchor;
import com.bytedance.android.livesdk.livesetting.AnchorCommerceLifeMakeWaySetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.commercialize.model.router.AdUnifyJumpModel;
import com.ss.android.ugc.aweme.component.dualbuttons.AnoleDualButtonData;
import com.ss.android.ugc.aweme.component.dualbuttons.ButtonData;
import com.ss.android.ugc.aweme.digitalwellbeing.sdk.network.model.DwApiBaseResponse;
import com.ss.android.ugc.aweme.feed.assem.caution.VideoTopCautionVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.KtfInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct;
import com.ss.android.ugc.ur.alias.IAliasService;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

/**
 * Function1 holder whose invoke$N functions all read the same target object, cast to a different
 * type in each function.
 */
public class AwS574S0100000_40_I1 extends LambdaBase implements Function1 {
    /**
     * Set per instance and read by every invoke$N; each function casts it to its own expected
     * type, so the type stored here must match that function's cast or a ClassCastException is
     * thrown.
     */
    public Object target;

    public static final Object invoke$227(AwS574S0100000_40_I1 self, Object value) {
        // The argument is stored as-is on the MatrixHolder2 target; nothing is copied.
        Matrix matrix = (Matrix)value;
        ((MatrixHolder2)self.target).apiComponent = matrix;
        return Unit.INSTANCE;
    }

    public static final Object invoke$228(AwS574S0100000_40_I1 self, Object value) {
        // The dialog and its report run only when the provider is enabled; otherwise nothing
        // happens and Unit is returned.
        if(((AliasShareItemProvider)self.target).enabled) {
            IAliasService service = ServiceManager.get().getService(IAliasService.class);
            AliasShareItemProvider provider;
            AliasShareItemProvider provider1;
            // The action name depends on whether the user already has an alias, giving "edit_name"
            // or "add_another_username". The enabled flag is read again for the last argument, so
            // inside this branch it yields 1.
            AliasReportEvent reportEvent = new AliasReportEvent((provider = ((AliasShareItemProvider)self.target)).position, "card_list", AliasUtils.hasAlias(provider.user) ? "edit_name" : "add_another_username", ((AliasShareItemProvider)self.target).user.getFollowStatus(), AliasUtils.hasAlias(((AliasShareItemProvider)self.target).user), (provider1 = ((AliasShareItemProvider)self.target)).scene, provider1.enabled ? 1 : 0);
            // The event is reported before the dialog opens, and the same event object is then
            // passed to showAliasDialog.
            service.reportEvent(reportEvent);
            AliasShareItemProvider provider2 = ((AliasShareItemProvider)self.target);
            service.showAliasDialog(provider2.user, provider2.context, reportEvent, provider2.callback);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$229(AwS574S0100000_40_I1 self, Object value) {
        CharSequence text = (CharSequence)self.target;
        // Wraps the target text, which must be a CharSequence, together with true; invoke$230
        // builds an instance with the banner text and 229 for setState.
        return new ResultWrapper6(text, true);
    }

    public static final Object invoke$23(AwS574S0100000_40_I1 self, Object value) {
        RandomMatchFragment fragment = (RandomMatchFragment)self.target;
        // The flag is set before close(1), so it is already in place when close runs.
        fragment.suppressRefuseEvent = true;
        fragment.close(1);
        return Unit.INSTANCE;
    }

    public static Object invoke$230(AwS574S0100000_40_I1 self, Object value) {
        // All the banner work below runs only when featureEnabledCache is false; if any of item,
        // Aweme, upload misc info or ktfInfo is null, nothing is shown or logged.
        if(!((ResultWrapper6)value).featureEnabledCache) {
            VideoItemParams item = ((VideoTopCautionVM)self.target).getItem();
            String objectId = null;
            if(item != null && item.getAweme() != null) {
                VideoItemParams item1 = ((VideoTopCautionVM)self.target).getItem();
                if(item1 != null) {
                    Aweme aweme = item1.getAweme();
                    if(aweme != null) {
                        AVUploadMiscInfoStruct aVUploadMiscInfoStruct = AwemeExtKt.getUploadMiscInfoStruct(aweme);
                        if(aVUploadMiscInfoStruct != null) {
                            KtfInfo ktfInfo = aVUploadMiscInfoStruct.ktfInfo;
                            if(ktfInfo != null) {
                                String cautionLabel = ktfInfo.cautionLabel;
                                CharSequence sequence;
                                // Builds the warning text with the caution label in bold, or falls back to the plain text
                                spanned: {
                                    if(cautionLabel != null) {
                                        String warningText = ktfInfo.warningText;
                                        if(warningText != null) {
                                            // The caution label is formatted into warningText. The
                                            // index returned on the next line decides where the
                                            // bold span starts: if it is negative, the formatted
                                            // text is used without a span.
                                            String formatted = ViewUtils.format(warningText, Arrays.copyOf(new Object[]{cautionLabel}, 1));
                                            int index = b0.LJJJJ(formatted, cautionLabel, 0, false, 6);
                                            SpannableString spannable = new SpannableString(formatted);
                                            sequence = spannable;
                                            if(index >= 0) {
                                                StyleSpan span = new StyleSpan(1);
                                                // The span covers the label's own length from the
                                                // index; for example, index 5 with label "Risk"
                                                // gives the range 5 to 9.
                                                int end = cautionLabel.length() + index;
                                                try {
                                                    spannable.setSpan(span, index, end, 18);
                                                    break spanned;
                                                }
                                                catch(Throwable throwable) {
                                                    // If setSpan throws, the exception is swallowed and
                                                    // the already-built spannable, which is non-null, is
                                                    // kept without the span.
                                                    if(sequence != null) {
                                                        break spanned;
                                                    }
                                                }

                                                sequence = ktfInfo.warningText;
                                            }
                                        }
                                        else {
                                            // With no warningText, the banner text falls back to
                                            // that same value, so it is null here.
                                            sequence = ktfInfo.warningText;
                                        }
                                    }
                                    else {
                                        // Without a caution label there is nothing to bold, so the
                                        // raw warningText is used.
                                        sequence = ktfInfo.warningText;
                                    }
                                }

                                ((VideoTopCautionVM)self.target).setState(new AwS574S0100000_40_I1(sequence, 229));
                                // The event is logged after the state is set, with object_id taken
                                // from the current item's aid, or null if the item or Aweme has
                                // gone.
                                ParamBuilder params = new ParamBuilder();
                                VideoItemParams item2 = ((VideoTopCautionVM)self.target).getItem();
                                if(item2 != null) {
                                    Aweme aweme1 = item2.getAweme();
                                    if(aweme1 != null) {
                                        objectId = aweme1.getAid();
                                    }
                                }

                                params.putEncoded("object_id", objectId);
                                params.putEncoded("enter_from", ((VideoTopCautionVM)self.target).eventType);
                                EventTracker2.logEvent("tns_banner_popout_ktf", params.values);
                            }
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$231(AwS574S0100000_40_I1 self, Object value) {
        // A predicate: true when the pair's second element equals the target room type, using a
        // null-tolerant equality check.
        return Intrinsics.areEqual(((Pair)value).getSecond(), ((ChatRoomType)self.target));
    }

    public static final Object invoke$232(AwS574S0100000_40_I1 self, Object value) {
        AnoleDualButtonData data = ((DualButtonsComponent)self.target).getDualButtonData();
        ButtonData leftButton;
        AdUnifyJumpModel jumpModel;
        // The left button's jump model is opened when data, button and model are all present; any
        // missing link falls back to only reporting the click.
        if(data != null && (leftButton = data.leftButton) != null && (jumpModel = leftButton.jumpModel) != null) {
            DualButtonsHelper.openJumpModel(((DualButtonsComponent)self.target), jumpModel);
        }
        else {
            DualButtonsHelper.reportClick(((DualButtonsComponent)self.target));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$233(AwS574S0100000_40_I1 self, Object value) {
        AnoleDualButtonData data = ((DualButtonsComponent)self.target).getDualButtonData();
        ButtonData rightButton;
        AdUnifyJumpModel jumpModel;
        // Mirrors invoke$232 for the right button.
        if(data != null && (rightButton = data.rightButton) != null && (jumpModel = rightButton.jumpModel) != null) {
            DualButtonsHelper.openJumpModel(((DualButtonsComponent)self.target), jumpModel);
        }
        else {
            DualButtonsHelper.reportClick(((DualButtonsComponent)self.target));
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$234(AwS574S0100000_40_I1 self, Object value) {
        ActionButton2 button = (ActionButton2)value;
        GradientDrawable drawable = new GradientDrawable();
        AnoleDualButtonData data = ((DualButtonsComponent)self.target).getDualButtonData();
        // Starts at 0 so that a missing or unparsable text color sets color int 0.
        int textColorValue = 0;
        ButtonData leftButton;
        String backgroundColor;
        Integer parsedBackground;
        int backgroundColorValue;
        // A background color is used only if the data, left button, color string and parsed result
        // are all non-null; otherwise 0 is set.
        if(data != null && (leftButton = data.leftButton) != null
                && (backgroundColor = leftButton.backgroundColor) != null
                && (parsedBackground = ColorParser4.parseColor(backgroundColor)) != null) {
            backgroundColorValue = parsedBackground;
        }
        else {
            backgroundColorValue = 0;
        }

        drawable.setColor(backgroundColorValue);
        // The radius is 10 dp converted to pixels, so it scales with screen density.
        drawable.setCornerRadius(DpConverter.dpToPx(10));
        button.setBackground(drawable);
        AnoleDualButtonData data1 = ((DualButtonsComponent)self.target).getDualButtonData();
        if(data1 != null) {
            ButtonData leftButton1 = data1.leftButton;
            if(leftButton1 != null) {
                String textColor = leftButton1.textColor;
                if(textColor != null) {
                    Integer parsedText = ColorParser4.parseColor(textColor);
                    if(parsedText != null) {
                        textColorValue = parsedText;
                    }
                }
            }
        }

        button.setTextColor(textColorValue);
        // Data is fetched again for each property rather than reused, so each read sees the
        // component's current value. A missing button sets null text.
        AnoleDualButtonData data2 = ((DualButtonsComponent)self.target).getDualButtonData();
        ButtonData leftButton2;
        String text;
        if(data2 != null && (leftButton2 = data2.leftButton) != null) {
            text = leftButton2.text;
        }
        else {
            text = null;
        }

        button.setText(text);
        return Unit.INSTANCE;
    }

    public static final Object invoke$235(AwS574S0100000_40_I1 self, Object value) {
        // Same styling as invoke$234, but it reads the right button's colors and text.
        ActionButton2 button = (ActionButton2)value;
        GradientDrawable drawable = new GradientDrawable();
        AnoleDualButtonData data = ((DualButtonsComponent)self.target).getDualButtonData();
        int textColorValue = 0;
        ButtonData rightButton;
        String backgroundColor;
        Integer parsedBackground;
        int backgroundColorValue;
        if(data != null && (rightButton = data.rightButton) != null
                && (backgroundColor = rightButton.backgroundColor) != null
                && (parsedBackground = ColorParser4.parseColor(backgroundColor)) != null) {
            backgroundColorValue = parsedBackground;
        }
        else {
            backgroundColorValue = 0;
        }

        drawable.setColor(backgroundColorValue);
        drawable.setCornerRadius(DpConverter.dpToPx(10));
        button.setBackground(drawable);
        AnoleDualButtonData data1 = ((DualButtonsComponent)self.target).getDualButtonData();
        if(data1 != null) {
            ButtonData rightButton1 = data1.rightButton;
            if(rightButton1 != null) {
                String textColor = rightButton1.textColor;
                if(textColor != null) {
                    Integer parsedText = ColorParser4.parseColor(textColor);
                    if(parsedText != null) {
                        textColorValue = parsedText;
                    }
                }
            }
        }

        button.setTextColor(textColorValue);
        AnoleDualButtonData data2 = ((DualButtonsComponent)self.target).getDualButtonData();
        ButtonData rightButton2;
        String text;
        if(data2 != null && (rightButton2 = data2.rightButton) != null) {
            text = rightButton2.text;
        }
        else {
            text = null;
        }

        button.setText(text);
        return Unit.INSTANCE;
    }

    public static final Object invoke$236(AwS574S0100000_40_I1 self, Object value) {
        float f = ((TouchPoint3)value).x;
        // A predicate: true when x reaches half the stroke width plus the bottom-right radius; for
        // example, stroke 4 and radius 10 give a threshold of 12, so x 15 passes.
        return f >= ((float)(((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2)))) + ((RoundRectLoadingDrawable)self.target).bottomRightRadius;
    }

    public static final Object invoke$237(AwS574S0100000_40_I1 self, Object value) {
        // Computes the same threshold as invoke$236 and passes it as the new x, with 0f for the
        // other coordinate and 2 as the last argument.
        return TouchPoint3.copy(((TouchPoint3)value), ((float)(((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2)))) + ((RoundRectLoadingDrawable)self.target).bottomRightRadius, 0f, 2);
    }

    public static final Object invoke$238(AwS574S0100000_40_I1 self, Object value) {
        float f = ((TouchPoint3)value).y;
        // Same test as invoke$236, on y against half the stroke width plus the top-left radius.
        return f >= ((float)(((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2)))) + ((RoundRectLoadingDrawable)self.target).topLeftRadius;
    }

    public static final Object invoke$239(AwS574S0100000_40_I1 self, Object value) {
        // Passes 0f for x and the invoke$238 threshold as y, with 1 as the last argument; the x
        // and y variants differ in that final argument.
        return TouchPoint3.copy(((TouchPoint3)value), 0f, ((float)(((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2)))) + ((RoundRectLoadingDrawable)self.target).topLeftRadius, 1);
    }

    public static final Object invoke$24(AwS574S0100000_40_I1 self, Object value) {
        RandomMatchFragmentV2 fragment = (RandomMatchFragmentV2)self.target;
        // As in invoke$23, the flag is set before close(1) so it is in place when close runs.
        fragment.suppressRefuseEvent = true;
        fragment.close(1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$240(AwS574S0100000_40_I1 self, Object value) {
        float f = ((TouchPoint3)value).x;
        // A predicate: true when x does not pass the right edge, meaning bounds width minus half
        // the stroke minus the top-right radius; for example, width 100, stroke 4 and radius 10
        // give 88.
        return f <= ((float)(((RoundRectLoadingDrawable)self.target).getBounds().width() - (((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2))))) - ((RoundRectLoadingDrawable)self.target).topRightRadius;
    }

    public static final Object invoke$241(AwS574S0100000_40_I1 self, Object value) {
        // Passes the invoke$240 limit as the new x, with 0f for y and 2 as the last argument.
        return TouchPoint3.copy(((TouchPoint3)value), ((float)(((RoundRectLoadingDrawable)self.target).getBounds().width() - (((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2))))) - ((RoundRectLoadingDrawable)self.target).topRightRadius, 0f, 2);
    }

    public static final Object invoke$242(AwS574S0100000_40_I1 self, Object value) {
        float f = ((TouchPoint3)value).y;
        // A bottom-edge check: y must not exceed bounds height minus half the stroke minus the
        // bottom-left radius.
        return f <= ((float)(((RoundRectLoadingDrawable)self.target).getBounds().height() - (((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2))))) - ((RoundRectLoadingDrawable)self.target).bottomLeftRadius;
    }

    public static final Object invoke$243(AwS574S0100000_40_I1 self, Object value) {
        // Passes the invoke$242 limit as the new y, with 0f for x and 1 as the last argument.
        return TouchPoint3.copy(((TouchPoint3)value), 0f, ((float)(((RoundRectLoadingDrawable)self.target).getBounds().height() - (((float)(((RoundRectLoadingDrawable)self.target).strokeWidth / 2))))) - ((RoundRectLoadingDrawable)self.target).bottomLeftRadius, 1);
    }

    public static final Object invoke$244(AwS574S0100000_40_I1 self, Object value) {
        ((Function0)self.target).invoke();
        return Unit.INSTANCE;
    }

    public static final Object invoke$245(AwS574S0100000_40_I1 self, Object value) {
        DialogBuilder4 builder = (DialogBuilder4)value;
        // The primary button gets a new instance of this class with the target Function0 and 244,
        // and invoke$244 is the function here that invokes such a target.
        builder.setPrimaryButton(2131850587, new AwS574S0100000_40_I1(((Function0)self.target), 244));
        builder.setSecondaryButton(2131850588, AFwS220S0000000_40_I1.get$arr$(358));
        return Unit.INSTANCE;
    }

    public static final Object invoke$246(AwS574S0100000_40_I1 self, Object value) {
        // Replaces the player params' snapshot with the target SnapshotParams via copy, passing
        // the fixed extra arguments shown.
        return PlayerParams2.copy(((PlayerParams2)value), ((SnapshotParams)self.target), 0L, false, 0, 14);
    }

    public static final Object invoke$247(AwS574S0100000_40_I1 self, Object value) {
        DwApiBaseResponse response = (DwApiBaseResponse)value;
        ((DwUploader)self.target).logger.log("DwUploader", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("app open upload status=").append(response.statusCode)));
        return Unit.INSTANCE;
    }

    public static final Object invoke$248(AwS574S0100000_40_I1 self, Object value) {
        Throwable throwable = (Throwable)value;
        ((DwUploader)self.target).logger.log("DwUploader", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("app open upload failed error=").append(throwable.getMessage())));
        return Unit.INSTANCE;
    }

    public static final Object invoke$249(AwS574S0100000_40_I1 self, Object value) {
        ProductListener2 listener = (ProductListener2)value;
        // Pushes the target's current primary and secondary values into the supplied listener;
        // invoke$250 does the same.
        listener.update(((ProductState3)self.target).primaryValue, ((ProductState3)self.target).secondaryValue);
        return Unit.INSTANCE;
    }

    public static final Object invoke$25(AwS574S0100000_40_I1 self, Object value) {
        AudienceEvent e = (AudienceEvent)value;
        String key = e.key;
        // The key is checked here and again after the release check; events with unsupported keys
        // are dropped without logging.
        if(BusinessLinkTypesKt.isSupported(key)) {
            LiveShopBagSlotManagerAnchor anchor = (LiveShopBagSlotManagerAnchor)self.target;
            Logger13.info("LiveShopBagSlotManagerAnchor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("anchor onProductCountChanged timestamp=").append(e.timestamp).append(' ').append(e)));
            if(!anchor.isReleased() && BusinessLinkTypesKt.isSupported(e.key)) {
                BusinessKeyCompanion businessKey = BusinessLinkTypesKt.findByValue(e.key);
                // The stored count is the one from before this event, because the map is only
                // updated at the end; a missing entry counts as 0.
                Integer integer = (Integer)((ConcurrentHashMap)anchor.productCountMap).get(businessKey);
                int totalCount = integer != null ? integer.intValue() : 0;
                int newCount = e.count;
                ProductStability stability = anchor.productStability;
                // The business is locked in only on the first transition from zero to a positive
                // count, while stability is MUTABLE or STABLE_ON_ROOM and the state is NONE or
                // BUSINESS. Setting STABLE_BY_MESSAGE stops later events from re-entering this
                // block.
                if(stability == ProductStability.MUTABLE || stability == ProductStability.STABLE_ON_ROOM) {
                    BusinessState state = anchor.businessState;
                    if((state == BusinessState.NONE || state == BusinessState.BUSINESS) && totalCount == 0 && newCount > 0) {
                        anchor.productStability = ProductStability.STABLE_BY_MESSAGE;
                        anchor.currentBusinessKey = BusinessLinkTypesKt.findByValue(e.key);
                        anchor.businessState = BusinessLinkTypesKt.findStateByValue(e.key);
                    }
                }

                if(AnchorCommerceLifeMakeWaySetting.INSTANCE.enable()) {
                    long ts = e.timestamp;
                    // Timestamp tracking needs the setting on, a positive timestamp, a room, and
                    // neither room timestamp already set.
                    if(ts > 0L) {
                        Room room = anchor.room;
                        if(room != null && room.addTtlsProductTs == 0L && room.existedCommerceGoodsTs == 0L) {
                            // Keeps the earliest timestamp seen for each business
                            BusinessKeyCompanion localServiceKey = BusinessKeyCompanion.LOCAL_SERVICE;
                            if(businessKey == localServiceKey) {
                                if(anchor.earliestLocalServiceTs == 0L) {
                                    // A zero field means unset, so the first event seeds it, and
                                    // the min on the next lines then keeps the earliest; for
                                    // example, 500 then 300 then 900 leaves 300.
                                    anchor.earliestLocalServiceTs = ts;
                                }

                                long earliest = anchor.earliestLocalServiceTs;
                                anchor.earliestLocalServiceTs = ts < earliest ? ts : earliest;
                            }

                            BusinessKeyCompanion ecKey = BusinessKeyCompanion.EC;
                            if(businessKey == ecKey) {
                                if(anchor.earliestEcTs == 0L) {
                                    anchor.earliestEcTs = ts;
                                }

                                long earliest = anchor.earliestEcTs;
                                // Keeps the smaller value, like the local-service branch, written
                                // the other way round.
                                anchor.earliestEcTs = ts >= earliest ? earliest : ts;
                            }

                            long localServiceTs = anchor.earliestLocalServiceTs;
                            if(localServiceTs > 0L) {
                                long ecTs = anchor.earliestEcTs;
                                if(ecTs > 0L) {
                                    // Once both timestamps are known, the earlier business wins;
                                    // on a tie the comparison is not strictly less, so EC is
                                    // chosen.
                                    if(localServiceTs < ecTs) {
                                        anchor.businessState = BusinessState.LOCAL_SERVICE;
                                        anchor.currentBusinessKey = localServiceKey;
                                    }
                                    else {
                                        anchor.businessState = BusinessState.EC;
                                        anchor.currentBusinessKey = ecKey;
                                    }
                                }
                            }
                        }
                    }
                }

                Map<BusinessKeyCompanion, Integer> counts = anchor.productCountMap;
                Integer count = e.count;
                ((ConcurrentHashMap)counts).put(businessKey, count);
                anchor.updateSlot(false);
            }
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$250(AwS574S0100000_40_I1 self, Object value) {
        ProductListener2 listener = (ProductListener2)value;
        listener.update(((ProductState3)self.target).primaryValue, ((ProductState3)self.target).secondaryValue);
        return Unit.INSTANCE;
    }

    public static final Object invoke$251(AwS574S0100000_40_I1 self, Object value) {
        CommonAdData commonAdData = ((AdHolder3)self.target).aweme.getAwemeRawAd();
        Long creativeId;
        long longValue;
        // Returns the ad's creative id, boxed; a missing raw ad or creative id gives 0L.
        if(commonAdData != null && (creativeId = commonAdData.getCreativeId()) != null) {
            longValue = creativeId;
        }
        else {
            longValue = 0L;
        }

        return longValue;
    }

    public static final Object invoke$252(AwS574S0100000_40_I1 self, Object value) {
        ValueHolder13 holder = (ValueHolder13)value;
        ((CallbackHolder13)self.target).startHolder = holder;
        return Unit.INSTANCE;
    }

    public static final Object invoke$253(AwS574S0100000_40_I1 self, Object value) {
        ValueHolder13 holder = (ValueHolder13)value;
        ((CallbackHolder13)self.target).endHolder = holder;
        return Unit.INSTANCE;
    }
}
