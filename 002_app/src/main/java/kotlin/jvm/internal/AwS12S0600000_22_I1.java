/*
 * Packs several zero-argument callbacks into one Function0 class. Each constructor stores six
 * values in l0 to l5 and a tag in $t, and invoke() uses the tag to pick one static body. Tag 0
 * fills a SuperFanJoinFragment once its data is ready, and tag 1 builds a TreasureBoxDialog's list
 * of options and reports a page-show event. Tags 2 and 3 run an OperationExecutor and then call an
 * optional callback, and tag 4 forwards to NegativeTagsViewHolder.reportTagDrop. Each body casts
 * the six fields to the types its own constructor stored, so a tag only works with the constructor
 * that matches it.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.ListUtils;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.ListUtils3;
import app.ui.StyledTextView;
import app.ui.ResourceUtils;
import app.ui.TextStyleSpan;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.ui.ViewUtils4;
import app.ui.ColorUtils3;
import app.ui.ImageLoader2;
import app.ui.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.FontUtils;
import app.ui.DataChannelProvider;
import app.ui.RoomContext;
import app.ui.LayoutDirectionUtils;
import app.ui.OperationExecutor;
import app.ui.OperationParam;
import app.ui.ActionButton3;
import app.ui.AmountInputFilter;
import app.ui.HighlightSpan;
import app.ui.ColoredClickableSpan;
import app.ui.JoinDialogTracker;
import app.ui.AmountTextWatcher;
import app.ui.RichTextRenderer;
import app.ui.AmountFocusChangeListener;
import app.ui.AmountIconClickListener;
import app.ui.StockOption;
import app.ui.TreasureBoxScrollView;
import app.ui.OfferState;
import app.ui.NoticeStatusChecker;
import app.ui.CustomAmountOption;
import app.ui.ResponseHolder;
import app.ui.PackageOption;
import app.ui.RichText2;
import app.ui.BoxOption;
import app.ui.JoinScrollChangeListener;
import app.ui.NegativeTagsViewHolder;
import app.ui.OperationContext;
import app.ui.OperationRequest;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.design.widget.LiveEditText;
import com.bytedance.android.livesdk.iap.AbsIapPricing;
import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.livesetting.level.SuperFanPurchaseConfig;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanEmoteNewTipSetting;
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanJoinFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.color.ColorProtector;

import app.ui.click.AbS18S0300000_22_I1;
import app.ui.click.AbS41S0200000_14_I1;
import app.ui.click.AbS47S0200000_22_I1;
import app.ui.click.AbS54S0100000_12_I1;
import app.ui.click.AbS9S0400000_22_I1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;
import kotlin.text.v;

import online.lihon.tiktok.R;

import alrelin.api.fans.GetNonFansUserDataResponse;
import alrelin.api.fans.GetSuperFansTreasureBoxDataResponse;

import webcast.data.SuperFanPackage;
import webcast.data.SuperFanPriceInfo;
import webcast.data.SuperFanPrivilege;
import webcast.data.SuperFanPrivilegeInfo;

public class AwS12S0600000_22_I1 extends LambdaBase implements Function0 {

    /**
     * Chooses the body that invoke() runs. With the casts used in the bodies, 0 needs the
     * SuperFanJoinFragment constructor, 1 needs the TreasureBoxDialog constructor, 2 and 3 need
     * the OperationExecutor constructor, and 4 needs the NegativeTagsViewHolder constructor. Any
     * other value makes invoke() return null.
     */
    public final int $t;
    /**
     * l0 to l5 are untyped slots. Their meaning depends on the constructor used, and each body
     * casts them back to those types. A tag that does not match its constructor fails with
     * ClassCastException on the first cast.
     */
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;
    public Object l4;
    public Object l5;

    /**
     * Stores what tags 2 and 3 need: the executor, the request and context passed to execute, the
     * optional Function2 callback, and the state whose scene is passed to that callback along with
     * the param.
     */
    public AwS12S0600000_22_I1(OperationExecutor operationExecutor, OperationRequest request, OperationContext operationContext, Function2 function2, PublicAreaMessageCommon.OperationState operationState, OperationParam operationParam, int i) {
        super(0);
        this.$t = i;
        this.l0 = operationExecutor;
        this.l1 = request;
        this.l2 = operationContext;
        this.l3 = function2;
        this.l4 = operationState;
        this.l5 = operationParam;
    }

    /**
     * Stores what tag 4 forwards, in order, to reportTagDrop: the holder, the room context, three
     * lists and a map.
     */
    public AwS12S0600000_22_I1(NegativeTagsViewHolder negativeTagsViewHolder, RoomContext room, List list, List list2, List list3, Map map, int i) {
        super(0);
        this.$t = i;
        this.l0 = negativeTagsViewHolder;
        this.l1 = room;
        this.l2 = list;
        this.l3 = list2;
        this.l4 = list3;
        this.l5 = map;
    }

    /**
     * Stores what tag 1 needs. It holds the dialog, two views whose visibility is swapped, the
     * holder whose data is a treasure-box response, and the list of RichText2 package entries. It
     * also holds the view searched for the empty-state view.
     */
    public AwS12S0600000_22_I1(TreasureBoxDialog treasureBoxDialog, View view, View view2, ResponseHolder responseHolder, List list, View view3, int i) {
        super(0);
        this.$t = i;
        this.l0 = treasureBoxDialog;
        this.l1 = view;
        this.l2 = view2;
        this.l3 = responseHolder;
        this.l4 = list;
        this.l5 = view3;
    }

    /**
     * Stores what tag 0 needs. It holds the join fragment, the RichText2 carrying the offer state,
     * three views, and the holder whose data is a non-fans user-data response.
     */
    public AwS12S0600000_22_I1(SuperFanJoinFragment superFanJoinFragment, RichText2 richText2, View view, View view2, View view3, ResponseHolder responseHolder, int i) {
        super(0);
        this.$t = i;
        this.l0 = superFanJoinFragment;
        this.l1 = richText2;
        this.l2 = view;
        this.l3 = view2;
        this.l4 = view3;
        this.l5 = responseHolder;
    }

    @Override
    public final Object invoke() {
        // Each case hands this instance to a static body. The bodies read their inputs only from
        // l0 to l5, so this object must not be mutated between construction and invoke.
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            default:
                return null;
        }
    }

    /**
     * Builds the join fragment's content in one pass. It resets purchase state, sets the banner
     * title, privilege count, hint link and action button, adds one view per privilege, and then
     * logs that the dialog was shown. Always returns Unit, even when the fragment is no longer
     * added.
     */
    public static final Object invoke$0(AwS12S0600000_22_I1 awS12S0600000_22_I1) {
        // Fragment.isAdded() is false once the fragment has been detached. The whole body is
        // skipped in that case, so no views or Context of a detached fragment are used.
        if (((SuperFanJoinFragment) awS12S0600000_22_I1.l0).isAdded()) {
            SuperFanJoinFragment superFanJoinFragment = (SuperFanJoinFragment) awS12S0600000_22_I1.l0;
            OfferState offerState = ((RichText2) awS12S0600000_22_I1.l1).offerState;
            String selectedId = offerState != null ? offerState.getSelectedId() : null;
            OfferState offerState2 = ((RichText2) awS12S0600000_22_I1.l1).offerState;
            // The offer counts as changed when the selected id differs from the initial one. If
            // offerState is null, both sides are null and areEqual gives true, so offerChanged
            // becomes false.
            superFanJoinFragment.offerChanged = !Intrinsics.areEqual(selectedId, offerState2 != null ? offerState2.getInitialId() : null);
            SuperFanJoinFragment superFanJoinFragment1 = (SuperFanJoinFragment) awS12S0600000_22_I1.l0;
            // Ends any purchase in progress. The pending success callback runs at most once,
            // because it is cleared right after the call, whether or not it was set.
            superFanJoinFragment1.purchasing = false;
            AwS525S0100000_22_I1 makeCurrentBuySuccessState = superFanJoinFragment1.pendingSuccessCallback;
            if (makeCurrentBuySuccessState != null) {
                makeCurrentBuySuccessState.invoke();
            }
            superFanJoinFragment1.pendingSuccessCallback = null;
            // Swaps visibility between the view in l2 and the view in l3 before the content inside
            // l4 is filled.
            ViewUtils4.hide((View) awS12S0600000_22_I1.l2);
            ViewUtils4.show((View) awS12S0600000_22_I1.l3);
            SuperFanJoinFragment superFanJoinFragment2 = (SuperFanJoinFragment) awS12S0600000_22_I1.l0;
            View view = (View) awS12S0600000_22_I1.l4;
            GetNonFansUserDataResponse.Data data2 = (GetNonFansUserDataResponse.Data) ((ResponseHolder) awS12S0600000_22_I1.l5).data;
            SuperFanPrivilege superFanPrivilegeInfo = data2 != null ? data2.superFanPrivilegeInfo : null;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_banner_title);
            // Sets a fixed color on the banner title. The value is parsed from a hex string on
            // every call.
            appCompatTextView.setTextColor(ColorProtector.parseColor("#734300"));
            String bannerTitle;
            // showPointsTitle chooses the banner text. It is either a plural string driven by the
            // configured points, or a formatted string carrying the configured reachLevel.
            if (superFanJoinFragment2.showPointsTitle) {
                SuperFanPurchaseConfig config = SuperFanPurchaseConfig.INSTANCE;
                // getPoints is passed twice: once to choose the plural form and once as the format
                // argument. For example, a value of 5 picks the "other" form in English and prints
                // 5.
                bannerTitle = ResourceUtils.getQuantityString(2131756059, config.getConfig().getPoints, config.getConfig().getPoints);
            } else {
                bannerTitle = ResourceUtils.formatString(2131858908, SuperFanPurchaseConfig.INSTANCE.getConfig().reachLevel);
            }
            appCompatTextView.setText(bannerTitle);
            appCompatTextView.setIncludeFontPadding(false);
            appCompatTextView.setMaxLines(2);
            // 16 is Gravity.CENTER_VERTICAL. Together with two max lines and no font padding, it
            // keeps the title centred when it wraps.
            appCompatTextView.setGravity(16);
            // Auto-size text needs API 27 here. The text scales uniformly from 18 to 24 with a
            // step of 1, in unit 1 (TypedValue.COMPLEX_UNIT_DIP). Any Throwable is caught so the
            // title keeps its normal size instead of crashing.
            if (Build.VERSION.SDK_INT >= 27) {
                try {
                    appCompatTextView.setAutoSizeTextTypeUniformWithConfiguration(18, 24, 1, 1);
                    // The Result2 values built in both branches are discarded. They only record
                    // success or failure of the auto-size call and are never read.
                    Result2.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }
            }
            List<SuperFanPrivilegeInfo> list;
            int size;
            // The privilege count is the size of privilegeDetails. It falls back to 0 when either
            // the privilege info or its list is null, so "0" is shown rather than failing.
            if (superFanPrivilegeInfo != null && (list = superFanPrivilegeInfo.privilegeDetails) != null) {
                size = list.size();
            } else {
                size = 0;
            }
            // The count is kept as a string so the same text can be put into the formatted
            // sentence and then located in it for styling.
            String plainStr = String.valueOf(size);
            TextView appCompatTextView2 = (TextView) view.findViewById(R.id.tv_privilege_count);
            appCompatTextView2.setTextColor(ColorProtector.parseColor("#734300"));
            String countText = ResourceUtils.formatString(2131858909, plainStr);
            SpannableString spannableString = new SpannableString(countText);
            // The span range runs from start for plainStr.length() characters. For a count of 12,
            // the range is two characters wide, starting at the value returned here.
            int start = b0.LJJJJ(countText, plainStr, 0, false, 6);
            int length = plainStr.length() + start;
            HighlightSpan highlightSpan = new HighlightSpan();
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Any exception from setSpan, for example
                // from an out-of-range index, is swallowed, so the text is still set without that
                // style.
                spannableString.setSpan(highlightSpan, start, length, 33);
            } catch (Throwable th2) {
            }
            // A second span is applied to the same range. As with the first span, a failure here
            // leaves only the text unstyled.
            TextStyleSpan textStyleSpan = new TextStyleSpan(43, false);
            try {
                spannableString.setSpan(textStyleSpan, start, length, 33);
            } catch (Throwable th3) {
            }
            appCompatTextView2.setText(spannableString);
            // The badge asset is chosen by layout direction, so right-to-left locales get the
            // mirrored image from the same asset package.
            ImageLoader2.loadAsset(view.findViewById(R.id.kdy), "tiktok_live_fans_club_join_dialog", LayoutDirectionUtils.isRtl(superFanJoinFragment2.getContext()) ? "ttlive_super_fan_badge_rtl.png" : "ttlive_super_fan_badge.png");
            SuperFanJoinFragment superFanJoinFragment3 = (SuperFanJoinFragment) awS12S0600000_22_I1.l0;
            View view2 = (View) awS12S0600000_22_I1.l4;
            ResponseHolder responseHolder = (ResponseHolder) awS12S0600000_22_I1.l5;
            RichText2 richText22 = (RichText2) awS12S0600000_22_I1.l1;
            StyledTextView styledTextView = (StyledTextView) view2.findViewById(R.id.tv_hint);
            String tagText = ResourceUtils.getString(2131858799);
            // The tag text is wrapped in square brackets before it is put into the hint sentence.
            // The bracketed part, the attribute color and the callback tagged 31 on the fragment
            // are handed to RichTextRenderer.setLinkText.
            RichTextRenderer.setLinkText(styledTextView, ResourceUtils.formatString(2131858798, StringBuilderUtils.release(StringBuilderUtils.obtain().append('[').append(tagText).append(']'))), 62, ColorUtils3.resolveColor(R.attr.f35, superFanJoinFragment3.getContext()), new AwS525S0100000_22_I1(superFanJoinFragment3, 31));
            ActionButton3 actionButton3 = (ActionButton3) view2.findViewById(R.id.thj);
            // Sets 12dp of padding on the left and right only. Top and bottom padding are set to
            // 0.
            actionButton3.setPadding((int) ResourceUtils.dp2px(12.0f), 0, (int) ResourceUtils.dp2px(12.0f), 0);
            CharSequence buttonText = RichTextRenderer.buildButtonText(superFanJoinFragment3.getContext(), richText22);
            // The button is tinted as highlighted only when an offer state exists and
            // NoticeStatusChecker accepts the response. Otherwise it gets the other tint.
            if (richText22.offerState != null && NoticeStatusChecker.isEligible(responseHolder)) {
                actionButton3.setBackgroundTintList(ColorStateList.valueOf(ColorProtector.parseColor("#B47827")));
                // actionButtonReady is set to true in both branches. Only actionButtonHighlighted
                // records which tint was applied.
                superFanJoinFragment3.actionButtonReady = true;
                superFanJoinFragment3.actionButtonHighlighted = true;
            } else {
                actionButton3.setBackgroundTintList(ColorStateList.valueOf(ColorProtector.parseColor("#66000000")));
                superFanJoinFragment3.actionButtonReady = true;
                superFanJoinFragment3.actionButtonHighlighted = false;
            }
            actionButton3.setText(buttonText);
            // The click handler tagged 2 gets the button, the fragment, the offer and the
            // response, so a click uses the values held at this moment.
            ViewUtils.bindClickListener(new AbS9S0400000_22_I1(actionButton3, superFanJoinFragment3, richText22, responseHolder, 2), actionButton3);
            Fragment superFanJoinFragment4 = (SuperFanJoinFragment) awS12S0600000_22_I1.l0;
            View view3 = (View) awS12S0600000_22_I1.l4;
            GetNonFansUserDataResponse.Data data3 = (GetNonFansUserDataResponse.Data) ((ResponseHolder) awS12S0600000_22_I1.l5).data;
            SuperFanPrivilege superFanPrivilegeInfo2 = data3 != null ? data3.superFanPrivilegeInfo : null;
            // The privilege data is read again from l5 here, so this grid is empty when the
            // response or its privilege list is null.
            ViewGroup viewGroup = (ViewGroup) view3.findViewById(R.id.swv);
            // Items are 80dp wide and four fit per row inside 40dp of side space. The gap is what
            // remains, split into three, minus 1px. For example, at 1080px width and density 2.5:
            // 1080 - 100 - 4×200 = 180, 180/3 = 60, 60 - 1 = 59px.
            int itemWidth = (int) ResourceUtils.dp2px(80.0f);
            // Gap between the four items of a row.
            int itemGap = (((ResourceUtils.getScreenWidth() - ((int) ResourceUtils.dp2px(40.0f))) - (itemWidth * 4)) / 3) - 1;
            if (superFanPrivilegeInfo2 != null) {
                List<SuperFanPrivilegeInfo> list2 = superFanPrivilegeInfo2.privilegeDetails;
                if (list2 != null) {
                    int i4 = 0;
                    for (Object obj : list2) {
                        int i5 = i4 + 1;
                        // The index can only go negative if the counter overflows past
                        // Integer.MAX_VALUE. That case throws instead of placing items with wrong
                        // margins.
                        if (i4 < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        SuperFanPrivilegeInfo superFanPrivilegeInfo3 = (SuperFanPrivilegeInfo) obj;
                        // Each item is inflated against the container without attaching it, so the
                        // layout params can be changed before the addView call below.
                        View itemView = ViewUtils.inflate(ViewUtils.getLayoutInflater(superFanJoinFragment4.getContext()), R.layout.hzb, viewGroup, false);
                        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The width is forced to the
                        // fixed 80dp so that four items and three gaps fill the row.
                        layoutParams.height = -2;
                        layoutParams.width = itemWidth;
                        ViewUtils.setLayoutParams(itemView, layoutParams);
                        View iconView = itemView.findViewById(R.id.mfg);
                        TextView textView = (TextView) itemView.findViewById(R.id.tv_privilege);
                        if (textView != null) {
                            textView.setTextColor(ColorUtils3.resolveColor(R.attr.f4x, superFanJoinFragment4.getContext()));
                        }
                        // The icon is loaded from the privilege's URL, with autoPlay set so
                        // animated images play on their own.
                        ImageRequestBuilder4 imageRequest = ImageLoader3.get().load(superFanPrivilegeInfo3.icon);
                        imageRequest.autoPlay = Boolean.TRUE;
                        imageRequest.into(iconView);
                        textView.setText(superFanPrivilegeInfo3.title);
                        // The "NEW" label is shown only for privilegeType 14, and only while
                        // SuperFanEmoteNewTipSetting is enabled. Other items keep that view in its
                        // layout default state.
                        if (superFanPrivilegeInfo3.privilegeType == 14 && SuperFanEmoteNewTipSetting.INSTANCE.getValue()) {
                            TextView textView2 = (TextView) itemView.findViewById(R.id.pxj);
                            textView2.setText("NEW");
                            ViewUtils4.show(textView2);
                        }
                        // i5 is the 1-based position. Items 1 to 3 of each row get the end gap and
                        // item 4 does not. With seven privileges, items 4 and the row end get no
                        // gap, so rows stay flush.
                        if (i5 % 4 != 0) {
                            ViewUtils4.setMarginEnd(itemGap, itemView);
                        }
                        // i4 is the 0-based position, so from the fifth item onward every item
                        // gets a 20dp top margin, which spaces the second and later rows.
                        if (i4 > 3) {
                            ViewUtils4.setMarginTop((int) ResourceUtils.dp2px(20.0f), itemView);
                        }
                        viewGroup.addView(itemView);
                        i4 = i5;
                    }
                }
            }
            SuperFanJoinFragment superFanJoinFragment5 = (SuperFanJoinFragment) awS12S0600000_22_I1.l0;
            View view4 = (View) awS12S0600000_22_I1.l4;
            // The scroll listener wraps the fragment so it can react to scrolling of the view with
            // id v6x inside l4.
            view4.findViewById(R.id.v6x).setOnScrollChangeListener(new JoinScrollChangeListener(superFanJoinFragment5));
            // The show event is logged only after the content is built, using the fragment's data
            // channel and its cached feature flag.
            JoinDialogTracker.logShow(DataChannelProvider.getDataChannel((SuperFanJoinFragment) awS12S0600000_22_I1.l0), ((SuperFanJoinFragment) awS12S0600000_22_I1.l0).featureEnabledCache, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the treasure box dialog. It swaps the views in l1 and l2, turns the bracketed hint
     * into links, and sets up the main button. It then adds a stock row, one row per recommended
     * package and a custom-amount row. Finally it selects a default option and reports the
     * page-show event. Every step is skipped if the dialog is no longer added.
     */
    public static final Object invoke$1(AwS12S0600000_22_I1 awS12S0600000_22_I1) {
        if (((TreasureBoxDialog) awS12S0600000_22_I1.l0).isAdded()) {
            ViewUtils4.hide((View) awS12S0600000_22_I1.l1);
            ViewUtils4.show((View) awS12S0600000_22_I1.l2);
            TreasureBoxDialog treasureBoxDialog = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
            // getView() is null once the fragment's view is destroyed. In that case the image,
            // hint links and close buttons are skipped, but the steps after this block still run.
            View view = treasureBoxDialog.getView();
            if (view != null) {
                ImageLoader2.loadAsset(view.findViewById(R.id.l3y), "tiktok_live_fans_club_join_dialog", "ttlive_super_fans_treasure_box_large.png");
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_hint);
                // The hint's current text is used as the source, so the brackets in the layout's
                // string decide where the two links go.
                String plainStr = appCompatTextView.getText().toString();
                int linkColor = ColorUtils3.resolveColor(R.attr.f35, treasureBoxDialog.getContext());
                // Two link actions, tagged 3 and 4 on the dialog. The n-th bracket pair is bound
                // to the n-th action.
                List linkActions = ListUtils.listOf(new Function0[]{new AwS515S0100000_12_I1(treasureBoxDialog, 3), new AwS515S0100000_12_I1(treasureBoxDialog, 4)});
                // Lists the positions of every opening and every closing bracket in the hint.
                List list = RichTextRenderer.indicesOf(plainStr, "[");
                List list2 = RichTextRenderer.indicesOf(plainStr, "]");
                ArrayList openIndices = (ArrayList) list;
                // Links are added only when there are exactly as many opening brackets, closing
                // brackets and actions. Otherwise the hint keeps its plain text and has no links.
                if (openIndices.size() == ((ArrayList) list2).size() && openIndices.size() == linkActions.size()) {
                    // Strip the bracket markers from the end backwards and shift the recorded positions.
                    for (int size = linkActions.size() - 1; size >= 0; size--) {
                        // Pairs are handled from last to first, so removing a later pair never
                        // moves the positions of an earlier one.
                        int intValue = ((Number) ListProtector.get(list, size)).intValue();
                        int intValue2 = ((Number) ListProtector.get(list2, size)).intValue();
                        plainStr = b0.LJJJLZIJ(intValue, intValue + 1, b0.LJJJLZIJ(intValue2, intValue2 + 1, plainStr).toString()).toString();
                        // Before pair n there are n earlier pairs, or 2n bracket characters, so
                        // both of its positions move back by 2n. For "a[b]c[d]", opening brackets
                        // are at 1 and 5 and closing ones at 3 and 7. Pair 1 becomes 3 and 5, pair
                        // 0 stays 1 and 3, and the text is "abcd".
                        ListProtector.set(list, size, Integer.valueOf(((Number) ListProtector.get(list, size)).intValue() - (size * 2)));
                        ListProtector.set(list2, size, Integer.valueOf(((Number) ListProtector.get(list2, size)).intValue() - (size * 2)));
                    }
                    SpannableString spannableString = new SpannableString(plainStr);
                    // Each link gets a color span, a text-style span and a clickable span, all
                    // over the same range.
                    for (int i2 = 0; i2 < linkActions.size(); i2++) {
                        int intValue3 = ((Number) ListProtector.get(list, i2)).intValue();
                        int intValue4 = ((Number) ListProtector.get(list2, i2)).intValue();
                        Function0 function0 = (Function0) ListProtector.get(linkActions, i2);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(linkColor);
                        try {
                            // The end is the closing position minus 1, because that pair's own
                            // opening bracket is also gone. In "abcd", pair 0 covers 1 to 2 ("b")
                            // and pair 1 covers 3 to 4 ("d"). A failed span is skipped.
                            spannableString.setSpan(foregroundColorSpan, intValue3, intValue4 - 1, 33);
                        } catch (Throwable th) {
                        }
                        TextStyleSpan textStyleSpan = new TextStyleSpan(72, false);
                        try {
                            spannableString.setSpan(textStyleSpan, intValue3, intValue4 - 1, 33);
                        } catch (Throwable th2) {
                        }
                        ColoredClickableSpan clickableSpan = new ColoredClickableSpan(linkColor, function0);
                        try {
                            spannableString.setSpan(clickableSpan, intValue3, intValue4 - 1, 33);
                        } catch (Throwable th3) {
                        }
                    }
                    appCompatTextView.setText(spannableString);
                    // LinkMovementMethod is needed for the clickable spans to receive taps.
                    // Without it the link text is colored but does nothing.
                    appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                // Binds the click handlers tagged 0 and 1 to the views with ids k8q and g44 in the
                // dialog.
                ViewUtils.bindClickListener(new AbS54S0100000_12_I1(treasureBoxDialog, 0), view.findViewById(R.id.k8q));
                ViewUtils.bindClickListener(new AbS54S0100000_12_I1(treasureBoxDialog, 1), view.findViewById(R.id.g44));
            }
            // The main button is set up only when the response has data and the view still exists.
            GetSuperFansTreasureBoxDataResponse.Data data = (GetSuperFansTreasureBoxDataResponse.Data) ((ResponseHolder) awS12S0600000_22_I1.l3).data;
            if (data != null) {
                Fragment treasureBoxDialog2 = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
                View view2 = treasureBoxDialog2.getView();
                if (view2 != null) {
                    ActionButton3 actionButton3 = (ActionButton3) view2.findViewById(R.id.vt3);
                    // The alternate tint and text color apply when either specialAccount or
                    // specialRoomType is non-zero. When both are 0, the button keeps its layout
                    // colors.
                    if (!(data.specialAccount == 0 && data.specialRoomType == 0)) {
                        actionButton3.setBackgroundTintList(ColorStateList.valueOf(ColorUtils3.resolveViewColor(R.attr.f38, actionButton3)));
                        actionButton3.setTextColor(ColorUtils3.resolveColor(R.attr.f4x, actionButton3.getContext()));
                    }
                    // The handler tagged 1 is given the response data, the dialog and the button,
                    // so a click acts on this response.
                    ViewUtils.bindClickListener(new AbS18S0300000_22_I1(data, treasureBoxDialog2, actionButton3, 1), actionButton3);
                }
            }
            TreasureBoxDialog treasureBoxDialog3 = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
            GetSuperFansTreasureBoxDataResponse.Data data2 = (GetSuperFansTreasureBoxDataResponse.Data) ((ResponseHolder) awS12S0600000_22_I1.l3).data;
            // When there is no data, maxLimitStock falls back to 1 and unclaimedStock to 0, so the
            // stock row is not added.
            treasureBoxDialog3.maxLimitStock = data2 != null ? data2.maxLimitStock : 1L;
            long unclaimedStock = data2 != null ? data2.stock : 0L;
            treasureBoxDialog3.unclaimedStock = unclaimedStock;
            boolean hasItems = false;
            // The stock row is added only for a positive unclaimed count, into the container with
            // id coe that also holds the package rows and the custom-amount row.
            if (unclaimedStock > 0) {
                View view3 = treasureBoxDialog3.getView();
                if (view3 != null) {
                    ViewGroup viewGroup = (ViewGroup) view3.findViewById(R.id.coe);
                    View stockView = ViewUtils.inflate(ViewUtils.getLayoutInflater(treasureBoxDialog3.getContext()), R.layout.h4b, viewGroup, false);
                    ViewUtils4.setMarginTop((int) ResourceUtils.dp2px(12.0f), stockView);
                    ImageLoader2.loadAsset(stockView.findViewById(R.id.kfs), "tiktok_live_fans_club_join_dialog", "ttlive_icon_super_fan_lv10.png");
                    TextView textView = (TextView) stockView.findViewById(R.id.xch);
                    // Shows the unclaimed count as a long, formatted into the string resource.
                    textView.setText(ResourceUtils.formatString(2131858780, Long.valueOf(unclaimedStock)));
                    LiveIconView liveIconView = (LiveIconView) stockView.findViewById(R.id.i4k);
                    ViewUtils.bindClickListener(new AbS41S0200000_14_I1(treasureBoxDialog3, liveIconView, 0), liveIconView);
                    viewGroup.addView(stockView);
                    // The stock option is the first entry added to options in this method. The
                    // default selection at the end relies on that when stock is positive.
                    StockOption stockViewState = new StockOption(stockView, view3, treasureBoxDialog3);
                    treasureBoxDialog3.options.add(stockViewState);
                    ViewUtils.bindClickListener(new AbS47S0200000_22_I1(treasureBoxDialog3, stockViewState, 1), stockView);
                }
                // hasItems is set from the data, even if the view was gone and no row was added.
                // It later decides whether the empty-state view is shown.
                hasItems = true;
            }
            Fragment treasureBoxDialog4 = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
            ResponseHolder responseHolder = (ResponseHolder) awS12S0600000_22_I1.l3;
            List list3 = (List) awS12S0600000_22_I1.l4;
            View view4 = treasureBoxDialog4.getView();
            int priceWidth;
            // The price column width is measured only when the view has been laid out with a
            // positive width. Otherwise priceWidth is 0.
            if (view4 != null && view4.getWidth() > 0) {
                Paint paint = new Paint();
                // The Paint gets the same font setup that is applied here, so measureText matches
                // the rendered label widths.
                FontUtils.applyFont(treasureBoxDialog4.getContext(), paint, 6, 500);
                // Space left for the price labels, reduced by the widest package label.
                float width = view4.getWidth() - ((int) ResourceUtils.dp2px(171.0f));
                // Starting from the view width minus 171dp, the loop below takes the smallest
                // result of subtracting each package label's measured width. That result is the
                // most room any row leaves for prices.
                GetSuperFansTreasureBoxDataResponse.Data data3 = (GetSuperFansTreasureBoxDataResponse.Data) responseHolder.data;
                if (data3 != null) {
                    List<Long> list4 = data3.treasureBoxRecommendList;
                    if (list4 != null) {
                        float f = width;
                        for (Number number : list4) {
                            long longValue = number.longValue();
                            Iterator it = list3.iterator();
                            Object next = null;
                            while (it.hasNext()) {
                                Object candidate = it.next();
                                SuperFanPackage superFanPackage = ((RichText2) candidate).superFanPackage;
                                // A recommended count is matched to the first package whose count
                                // equals it. Counts with no matching package are skipped without
                                // changing the width.
                                if (superFanPackage != null && superFanPackage.count == longValue) {
                                    next = candidate;
                                    break;
                                }
                            }
                            RichText2 richText22 = (RichText2) next;
                            if (richText22 != null) {
                                StringBuilder sb = StringBuilderUtils.obtain().append(ResourceUtils.getString(2131858784)).append("x ");
                                SuperFanPackage superFanPackage2 = richText22.superFanPackage;
                                // Measures the label text plus the count. If superFanPackage were
                                // null, the text "null" would be measured. The match above already
                                // requires a non-null package.
                                float measureText = width - paint.measureText(StringBuilderUtils.release(sb.append(superFanPackage2 != null ? Long.valueOf(superFanPackage2.count) : null)));
                                if (f > measureText) {
                                    f = measureText;
                                }
                            }
                        }
                        width = f;
                    }
                }
                GetSuperFansTreasureBoxDataResponse.Data data4 = (GetSuperFansTreasureBoxDataResponse.Data) responseHolder.data;
                // f2 becomes the widest of the store price and secondary price strings among all
                // matched packages. Null prices do not add to the width.
                float f2 = 0.0f;
                if (data4 != null) {
                    List<Long> list5 = data4.treasureBoxRecommendList;
                    if (list5 != null) {
                        for (Number number2 : list5) {
                            long longValue2 = number2.longValue();
                            Iterator it2 = list3.iterator();
                            Object next3 = null;
                            while (it2.hasNext()) {
                                Object candidate = it2.next();
                                SuperFanPackage superFanPackage3 = ((RichText2) candidate).superFanPackage;
                                if (superFanPackage3 != null && superFanPackage3.count == longValue2) {
                                    next3 = candidate;
                                    break;
                                }
                            }
                            RichText2 richText23 = (RichText2) next3;
                            if (richText23 != null) {
                                IapProductDetail iapProductDetail = richText23.productDetail;
                                if (iapProductDetail != null) {
                                    AbsIapPricing oneTimePurchaseProduct = iapProductDetail.oneTimePurchaseProduct;
                                    if (oneTimePurchaseProduct != null) {
                                        String price = oneTimePurchaseProduct.price;
                                        if (price != null) {
                                            float measureText2 = paint.measureText(price);
                                            if (f2 < measureText2) {
                                                f2 = measureText2;
                                            }
                                        }
                                    }
                                }
                                SuperFanPackage superFanPackage4 = richText23.superFanPackage;
                                if (superFanPackage4 != null) {
                                    SuperFanPriceInfo secondaryPrice = superFanPackage4.secondarycurrencyprice;
                                    if (secondaryPrice != null) {
                                        String moneyDisplay = secondaryPrice.moneyDisplay;
                                        if (moneyDisplay != null) {
                                            float measureText3 = paint.measureText(moneyDisplay);
                                            if (f2 < measureText3) {
                                                f2 = measureText3;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The price width is capped at the room computed above. For example, with a 1000px
                // view at density 2, the room is 1000 - 342 = 658px. With labels of 120 and 150px,
                // it becomes 508px. Prices of 90 and 110px give 110. A 600px price would be cut to
                // 508.
                if (f2 > width) {
                    f2 = width;
                }
                priceWidth = (int) f2;
            } else {
                // An unmeasured view gives 0, which is passed on to alignPriceWidth for every row.
                priceWidth = 0;
            }
            GetSuperFansTreasureBoxDataResponse.Data data5 = (GetSuperFansTreasureBoxDataResponse.Data) ((ResponseHolder) awS12S0600000_22_I1.l3).data;
            List<Long> list6 = data5 != null ? data5.treasureBoxRecommendList : null;
            // richText24 records the first recommended package found. It becomes the default
            // package selection when there is no stock to claim.
            RichText2 richText24 = null;
            if (list6 != null) {
                List list7 = (List) awS12S0600000_22_I1.l4;
                TreasureBoxDialog fragment = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
                // Rows follow the order of the recommended list, not the order of l4. Duplicate
                // counts in the recommended list produce duplicate rows for the same package.
                for (Number number3 : list6) {
                    long longValue3 = number3.longValue();
                    Iterator it3 = list7.iterator();
                    Object next5 = null;
                    while (it3.hasNext()) {
                        Object candidate = it3.next();
                        SuperFanPackage superFanPackage5 = ((RichText2) candidate).superFanPackage;
                        if (superFanPackage5 != null && superFanPackage5.count == longValue3) {
                            next5 = candidate;
                            break;
                        }
                    }
                    RichText2 richText25 = (RichText2) next5;
                    if (richText25 != null) {
                        if (richText24 == null) {
                            richText24 = richText25;
                        }
                        View view5 = fragment.getView();
                        if (view5 != null) {
                            ViewGroup viewGroup2 = (ViewGroup) view5.findViewById(R.id.coe);
                            View packageView = ViewUtils.inflate(ViewUtils.getLayoutInflater(fragment.getContext()), R.layout.h4a, viewGroup2, false);
                            ViewUtils4.setMarginTop((int) ResourceUtils.dp2px(12.0f), packageView);
                            ImageLoader2.loadAsset(packageView.findViewById(R.id.kfs), "tiktok_live_fans_club_join_dialog", "ttlive_icon_super_fan_lv10.png");
                            TextView textView2 = (TextView) packageView.findViewById(R.id.tv_num);
                            String packageTitle;
                            // In right-to-left layouts the title starts with U+200E, the
                            // left-to-right mark, and puts the count before the label, so the
                            // number and "x" keep their order. Left-to-right layouts use label, "
                            // x ", count.
                            if (LayoutDirectionUtils.isRtl(fragment.getContext())) {
                                StringBuilder sb2 = StringBuilderUtils.obtain().append((char) 8206);
                                SuperFanPackage superFanPackage6 = richText25.superFanPackage;
                                packageTitle = StringBuilderUtils.release(sb2.append(superFanPackage6 != null ? Long.valueOf(superFanPackage6.count) : null).append(" x ").append(ResourceUtils.getString(2131858784)));
                            } else {
                                StringBuilder sb3 = StringBuilderUtils.obtain().append(ResourceUtils.getString(2131858784)).append(" x ");
                                SuperFanPackage superFanPackage7 = richText25.superFanPackage;
                                packageTitle = StringBuilderUtils.release(sb3.append(superFanPackage7 != null ? Long.valueOf(superFanPackage7.count) : null));
                            }
                            textView2.setText(packageTitle);
                            StyledTextView styledTextView = (StyledTextView) packageView.findViewById(R.id.tv_price);
                            IapProductDetail iapProductDetail2 = richText25.productDetail;
                            AbsIapPricing oneTimePurchaseProduct2;
                            String price;
                            if (iapProductDetail2 != null && (oneTimePurchaseProduct2 = iapProductDetail2.oneTimePurchaseProduct) != null) {
                                price = oneTimePurchaseProduct2.price;
                            } else {
                                price = null;
                            }
                            // The store price and the secondary price may each be null when their
                            // objects are missing. setPriceText receives them as they are.
                            TreasureBoxDialog.setPriceText(styledTextView, price);
                            StyledTextView styledTextView2 = (StyledTextView) packageView.findViewById(R.id.tv_second_price);
                            SuperFanPackage superFanPackage8 = richText25.superFanPackage;
                            SuperFanPriceInfo superFanPriceInfo3;
                            String moneyDisplay;
                            if (superFanPackage8 != null && (superFanPriceInfo3 = superFanPackage8.secondarycurrencyprice) != null) {
                                moneyDisplay = superFanPriceInfo3.moneyDisplay;
                            } else {
                                moneyDisplay = null;
                            }
                            TreasureBoxDialog.setPriceText(styledTextView2, moneyDisplay);
                            // Both price views are aligned to the shared width, so the price
                            // columns line up across the stock, package and custom rows.
                            fragment.alignPriceWidth(styledTextView, styledTextView2, priceWidth);
                            viewGroup2.addView(packageView);
                            PackageOption priceViewHolder = new PackageOption(packageView);
                            // Each package row adds its option after any stock option, in
                            // recommended order. Its click handler tagged 0 selects this package.
                            fragment.options.add(priceViewHolder);
                            ViewUtils.bindClickListener(new AbS18S0300000_22_I1(fragment, priceViewHolder, richText25, 0), packageView);
                        }
                        // As with the stock row, hasItems becomes true for every matched package,
                        // even when the view was unavailable.
                        hasItems = true;
                    }
                }
            }
            // The custom-amount row is added whenever l4 has at least one package, whether or not
            // any package was recommended.
            if (!((List) awS12S0600000_22_I1.l4).isEmpty()) {
                TreasureBoxDialog fragment2 = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
                List list8 = (List) awS12S0600000_22_I1.l4;
                View view6 = fragment2.getView();
                if (view6 != null) {
                    ViewGroup viewGroup3 = (ViewGroup) view6.findViewById(R.id.coe);
                    View amountView = ViewUtils.inflate(ViewUtils.getLayoutInflater(fragment2.getContext()), R.layout.h4_, viewGroup3, false);
                    ViewUtils4.setMarginTop((int) ResourceUtils.dp2px(12.0f), amountView);
                    ImageLoader2.loadAsset(amountView.findViewById(R.id.kfs), "tiktok_live_fans_club_join_dialog", "ttlive_icon_super_fan_lv10.png");
                    // Smallest package count.
                    Iterator it4 = list8.iterator();
                    RichText2 richText2;
                    // A package with no superFanPackage counts as 0. For counts 10, 5 and 20 the
                    // minimum is 5. Adding an entry without a package makes it 0.
                    if (!it4.hasNext()) {
                        richText2 = null;
                    } else {
                        RichText2 richText26 = (RichText2) it4.next();
                        if (it4.hasNext()) {
                            SuperFanPackage superFanPackage9 = richText26.superFanPackage;
                            long j2 = superFanPackage9 != null ? superFanPackage9.count : 0L;
                            do {
                                RichText2 richText27 = (RichText2) it4.next();
                                SuperFanPackage superFanPackage10 = richText27.superFanPackage;
                                long j3 = superFanPackage10 != null ? superFanPackage10.count : 0L;
                                if (j2 > j3) {
                                    richText26 = richText27;
                                    j2 = j3;
                                }
                            } while (it4.hasNext());
                        }
                        richText2 = richText26;
                    }
                    SuperFanPackage superFanPackage11 = richText2 != null ? richText2.superFanPackage : null;
                    // minCount and maxCount fall back to 0 when the chosen entry is missing or has
                    // no package.
                    long minCount = superFanPackage11 != null ? superFanPackage11.count : 0L;
                    // Largest package count.
                    Iterator it5 = list8.iterator();
                    // The largest count is found the same way with the comparison reversed. For
                    // counts 10, 5 and 20 the result is 20, and it bounds the custom amount and
                    // appears in the hint.
                    RichText2 richText28 = it5.hasNext() ? (RichText2) it5.next() : null;
                    if (it5.hasNext()) {
                        SuperFanPackage superFanPackage12 = richText28.superFanPackage;
                        long j5 = superFanPackage12 != null ? superFanPackage12.count : 0L;
                        do {
                            RichText2 richText29 = (RichText2) it5.next();
                            SuperFanPackage superFanPackage13 = richText29.superFanPackage;
                            long j6 = superFanPackage13 != null ? superFanPackage13.count : 0L;
                            if (j5 < j6) {
                                richText28 = richText29;
                                j5 = j6;
                            }
                        } while (it5.hasNext());
                    }
                    SuperFanPackage superFanPackage14 = richText28 != null ? richText28.superFanPackage : null;
                    long maxCount = superFanPackage14 != null ? superFanPackage14.count : 0L;
                    StyledTextView styledTextView3 = (StyledTextView) amountView.findViewById(R.id.tv_price);
                    StyledTextView styledTextView4 = (StyledTextView) amountView.findViewById(R.id.tv_second_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    // The currency prefix for the zero price comes from the first package's store
                    // pricing, or from that package's own currency symbol when the check below
                    // fails.
                    RichText2 firstOption = (RichText2) ListUtils3.getOrNull(0, list8);
                    String currencyPrefix;
                    if (firstOption != null) {
                        IapProductDetail detail = firstOption.productDetail;
                        String price;
                        currency: {
                            AbsIapPricing oneTimePurchaseProduct;
                            if (detail != null && (oneTimePurchaseProduct = detail.oneTimePurchaseProduct) != null) {
                                price = oneTimePurchaseProduct.price;
                            } else {
                                price = null;
                                if (firstOption == null) {
                                    currencyPrefix = null;
                                    break currency;
                                }
                            }
                            IapProductDetail detail1 = firstOption.productDetail;
                            AbsIapPricing oneTimePurchaseProduct1;
                            if (detail1 != null && (oneTimePurchaseProduct1 = detail1.oneTimePurchaseProduct) != null) {
                                currencyPrefix = oneTimePurchaseProduct1.priceCurrencyCode;
                            } else {
                                currencyPrefix = null;
                            }
                        }
                        // The store price is used only when both the price and the currency code
                        // are non-empty and the test on the two strings passes. Otherwise the
                        // fallback branch runs.
                        if (price != null && price.length() != 0 && currencyPrefix != null && currencyPrefix.length() != 0
                                && v.LJJIIZI(price, currencyPrefix, false)) {
                            // Keep the gap when the store price puts a no-break space after the currency code.
                            if (currencyPrefix.length() < price.length() && price.charAt(currencyPrefix.length()) == '\u00a0') {
                                currencyPrefix = StringBuilderUtils.release(StringBuilderUtils.obtain().append(currencyPrefix).append(' '));
                            }
                        } else if (firstOption != null) {
                            SuperFanPackage firstPackage = firstOption.superFanPackage;
                            if (firstPackage != null) {
                                currencyPrefix = firstPackage.currencySymbol;
                            } else {
                                currencyPrefix = null;
                            }
                        } else {
                            currencyPrefix = null;
                        }
                    } else {
                        currencyPrefix = null;
                    }
                    // The zero price is the prefix followed by '0'. It is shown before any amount
                    // is typed and is passed to the watcher and focus listener.
                    String zeroPrice = priceBuilder.append(currencyPrefix).append('0').toString();
                    StringBuilder secondPriceBuilder = new StringBuilder();
                    RichText2 firstOption2 = (RichText2) ListUtils3.getOrNull(0, list8);
                    SuperFanPackage firstPackage2;
                    SuperFanPriceInfo secondaryPrice;
                    String secondCurrencySymbol;
                    // The secondary zero price uses the currency symbol of the first package's
                    // secondary price, when each object along the chain exists.
                    if (firstOption2 != null && (firstPackage2 = firstOption2.superFanPackage) != null
                            && (secondaryPrice = firstPackage2.secondarycurrencyprice) != null) {
                        secondCurrencySymbol = secondaryPrice.currencySymbol;
                    } else {
                        secondCurrencySymbol = null;
                    }
                    String zeroSecondPrice = secondPriceBuilder.append(secondCurrencySymbol).append('0').toString();
                    TreasureBoxDialog.setPriceText(styledTextView3, zeroPrice);
                    TreasureBoxDialog.setPriceText(styledTextView4, zeroSecondPrice);
                    // The zero prices are aligned to the same width as the package rows so the
                    // columns match.
                    fragment2.alignPriceWidth(styledTextView3, styledTextView4, priceWidth);
                    LiveEditText liveEditText = (LiveEditText) amountView.findViewById(R.id.h5f);
                    View findViewById = amountView.findViewById(R.id.ceg);
                    View findViewById2 = amountView.findViewById(R.id.lfo);
                    TextView textView3 = (TextView) amountView.findViewById(R.id.lfp);
                    TreasureBoxScrollView scrollView = (TreasureBoxScrollView) view6.findViewById(R.id.v6x);
                    // The hint shows maxCount. For counts 10, 5 and 20 it shows 20.
                    textView3.setText(ResourceUtils.formatString(2131858775, Long.valueOf(maxCount)));
                    // The input filter is installed before the watcher, so text that reaches the
                    // watcher has already passed AmountInputFilter.
                    liveEditText.setFilters(new AmountInputFilter[]{new AmountInputFilter()});
                    // The watcher gets the packages, both price views with their zero prices, the
                    // max and min counts and two views from the row, so it can update prices and
                    // state as the amount changes.
                    liveEditText.addTextChangedListener(new AmountTextWatcher(fragment2, list8, styledTextView3, zeroPrice, styledTextView4, zeroSecondPrice, maxCount, minCount, findViewById, findViewById2));
                    // The custom-amount option is added to options last, after the stock and
                    // package options.
                    CustomAmountOption stockEditViewHolder = new CustomAmountOption(findViewById2, findViewById);
                    fragment2.options.add(stockEditViewHolder);
                    // Tapping the row runs the handler tagged 0 with the dialog and this option.
                    ViewUtils.bindClickListener(new AbS47S0200000_22_I1(fragment2, stockEditViewHolder, 0), amountView);
                    StyledTextView styledTextView5 = (StyledTextView) amountView.findViewById(R.id.tv_hint);
                    LiveIconView liveIconView2 = (LiveIconView) amountView.findViewById(R.id.h3g);
                    // The icon click listener gets the edit field, the dialog, the hint view, the
                    // option and the scroll view in l5's layout.
                    ViewUtils.bindClickListener(new AmountIconClickListener(liveEditText, fragment2, styledTextView5, stockEditViewHolder, scrollView), liveIconView2);
                    // The focus listener gets the same price views and zero prices as the watcher,
                    // so it can restore them when focus changes.
                    liveEditText.setOnFocusChangeListener(new AmountFocusChangeListener(fragment2, liveEditText, styledTextView5, liveIconView2, scrollView, styledTextView3, zeroPrice, styledTextView4, zeroSecondPrice, findViewById, findViewById2));
                    viewGroup3.addView(amountView);
                }
                // Set whenever l4 is non-empty, even if the dialog view was gone.
                hasItems = true;
            }
            // The empty-state view in l5 is hidden when any row was expected and shown otherwise.
            // A missing view is skipped.
            View findViewById3 = ((View) awS12S0600000_22_I1.l5).findViewById(R.id.lon);
            if (hasItems) {
                if (findViewById3 != null) {
                    ViewUtils4.hide(findViewById3);
                }
            } else if (findViewById3 != null) {
                ViewUtils4.show(findViewById3);
            }
            // Default selection uses the first option. That option is the stock option when stock
            // is positive and a view was present.
            BoxOption selectedOption = ListUtils3.firstOrNull(((TreasureBoxDialog) awS12S0600000_22_I1.l0).options);
            TreasureBoxDialog treasureBoxDialog5 = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
            // With stock above 0 and an option present, the first option is selected as stock.
            // Otherwise the first option is selected together with the first recommended package,
            // but only if both exist. With only a custom-amount row, nothing is selected.
            if (treasureBoxDialog5.unclaimedStock <= 0 || selectedOption == null) {
                if (!(richText24 == null || selectedOption == null)) {
                    treasureBoxDialog5.selectPackageOption(selectedOption, richText24);
                }
            } else {
                treasureBoxDialog5.selectStockOption(selectedOption);
            }
            // The page-show event carries the entrance, the page type, the unclaimed stock and
            // guide_from. Anchors get is_anchor 1 and no follow_status.
            DataChannel dataChannel = DataChannelProvider.getDataChannel((TreasureBoxDialog) awS12S0600000_22_I1.l0);
            TreasureBoxDialog superFanTreasureBoxDialog = (TreasureBoxDialog) awS12S0600000_22_I1.l0;
            String entrance = superFanTreasureBoxDialog.entrance;
            String guideFrom = superFanTreasureBoxDialog.guideFrom;
            long stock = superFanTreasureBoxDialog.unclaimedStock;
            EventBuilder3 event = EventFactory.create("livesdk_redpacket_page_show");
            event.withDataChannel(dataChannel);
            // EventBuilder3.put takes the value first and the key second.
            event.put(entrance, "entrance");
            event.put("super_fan", "page_type");
            event.put(stock, "unclaimed_superfan");
            event.put(guideFrom, "guide_from");
            if (dataChannel != null && ViewUtils4.isAnchor(dataChannel)) {
                event.put(1, "is_anchor");
            } else {
                event.put(0, "is_anchor");
                Room room;
                User owner;
                FollowInfo followInfo;
                long followStatus;
                // For viewers, follow_status is the room owner's follow status as a string. It is
                // "0" when the channel, room, owner or follow info is missing.
                if (dataChannel != null && (room = ViewUtils4.getRoom(dataChannel)) != null && (owner = room.getOwner()) != null
                        && (followInfo = owner.getFollowInfo()) != null) {
                    followStatus = followInfo.getFollowStatus();
                } else {
                    followStatus = 0L;
                }
                event.put(String.valueOf(followStatus), "follow_status");
            }
            // Sends the event after all parameters have been added.
            event.report();
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs the stored request through the executor first, then calls the optional callback with
     * the state's scene and the param. A null callback skips the second step.
     */
    public static final Object invoke$2(AwS12S0600000_22_I1 awS12S0600000_22_I1) {
        ((OperationExecutor) awS12S0600000_22_I1.l0).execute((OperationRequest) awS12S0600000_22_I1.l1, (OperationContext) awS12S0600000_22_I1.l2);
        Function2 function2 = (Function2) awS12S0600000_22_I1.l3;
        if (function2 != null) {
            function2.invoke(((PublicAreaMessageCommon.OperationState) awS12S0600000_22_I1.l4).scene, (OperationParam) awS12S0600000_22_I1.l5);
        }
        return Unit.INSTANCE;
    }

    /**
     * Does the same as tag 2: execute, then the optional callback with scene and param, so both
     * tags behave alike.
     */
    public static final Object invoke$3(AwS12S0600000_22_I1 awS12S0600000_22_I1) {
        ((OperationExecutor) awS12S0600000_22_I1.l0).execute((OperationRequest) awS12S0600000_22_I1.l1, (OperationContext) awS12S0600000_22_I1.l2);
        Function2 function2 = (Function2) awS12S0600000_22_I1.l3;
        if (function2 != null) {
            function2.invoke(((PublicAreaMessageCommon.OperationState) awS12S0600000_22_I1.l4).scene, (OperationParam) awS12S0600000_22_I1.l5);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes all five stored values to reportTagDrop in constructor order and returns Unit.
     */
    public static final Object invoke$4(AwS12S0600000_22_I1 awS12S0600000_22_I1) {
        ((NegativeTagsViewHolder) awS12S0600000_22_I1.l0).reportTagDrop((RoomContext) awS12S0600000_22_I1.l1, (List) awS12S0600000_22_I1.l2, (List) awS12S0600000_22_I1.l3, (List) awS12S0600000_22_I1.l4, (Map) awS12S0600000_22_I1.l5);
        return Unit.INSTANCE;
    }
}
