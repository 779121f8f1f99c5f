/*
 * Fills a template page's banner area and its creator-statistics line from the assem's config map,
 * and shows or hides each part depending on whether its data model is present. Both parts are
 * filled in onParentViewCreated, which runs in one pass. The banner part logs a show event, starts
 * an asynchronous background-image load, and sets the title, text color and trailing icon. The
 * statistics part builds a styled, spanned line that ends in an inline question-mark icon. The two
 * parts share only the config map and the content view. When both are shown, the banner gets extra
 * padding so it is spaced from the statistics line.
 */
package com.ss.android.ugc.aweme.template.assem;

import app.AttrResolver;
import app.BannerImageCallback;
import app.CenteredImageSpan;
import app.CreatorStatClickListener;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EventTracker2;
import app.ImageLoader;
import app.ui.ImageRequest2;
import app.NumberFormatter;
import app.ui.ParamBuilder;
import app.ResultFailure;
import app.ui.Result2;
import app.ui.RtlUtils;
import app.StringBuilderUtils;
import app.ui.TextBuilder;
import app.ui.TextStyleSpan;
import app.ui.TuxIconParams;
import app.ViewUtils;
import app.ui.ViewVisibility3;

import Y.ACListenerS96S0200000_14_I1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.dynamic.DynamicAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.template.datamodel.TemplateBannerModel;
import com.ss.android.ugc.aweme.template.datamodel.TemplatePugcCreatorStatisticModel;

import java.util.Map;

import kotlin.Unit;

import online.lihon.tiktok.R;

public final class TemplateBannerAssem extends DynamicAssem {
    @Override
    public final int getLayoutId() {
        Context avatarView = getContext();
        return (avatarView != null && RtlUtils.isRtl(avatarView)) ? R.layout.g1m : R.layout.g1l;
    }

    @Override
    public final void onParentViewCreated() {
        super.onParentViewCreated();
        // Holds every input for both sections, looked up by string key; a missing key or a value
        // of the wrong type counts as absent.
        Map<String, Object> avatarView = getConfig().avatarView;
        View bannerContainer = getContentView().findViewById(R.id.bwo);
        boolean hasBanner = false;
        // Without the container view, no banner work is done and hasBanner stays false, so the
        // padding step at the end is skipped.
        if (bannerContainer != null) {
            Object value = avatarView.get("banner_info");
            TemplateBannerModel templateBannerModel = value instanceof TemplateBannerModel ? (TemplateBannerModel) value : null;
            if (templateBannerModel != null) {
                ViewVisibility3.show(bannerContainer);
                SmartImageView imgEntry = getContentView().findViewById(R.id.g3p);
                TextView titleTextview = getContentView().findViewById(R.id.g3r);
                TuxIconView iconView = getContentView().findViewById(R.id.g3q);
                Object value2 = avatarView.get("enter_from");
                // Each tracking parameter falls back to this empty string when its key is missing
                // or not a String, so the event is always sent with all four keys.
                String str = "";
                String enterFrom = value2 instanceof String ? (String) value2 : str;
                Object value3 = avatarView.get("group_id");
                String groupId = value3 instanceof String ? (String) value3 : str;
                Object value4 = avatarView.get("template_id");
                String templateId = value4 instanceof String ? (String) value4 : str;
                Object value5 = avatarView.get("author_id");
                String authorId = value5 instanceof String ? (String) value5 : str;
                ParamBuilder paramBuilder = new ParamBuilder();
                paramBuilder.putEncoded("group_id", groupId);
                paramBuilder.putEncoded("template_id", templateId);
                paramBuilder.putEncoded("enter_from", enterFrom);
                paramBuilder.putEncoded("author_id", authorId);
                EventTracker2.onEvent("year_end_button_show", paramBuilder.values);
                String backgroundImage = templateBannerModel.getBackgroundUrl();
                if (backgroundImage != null) {
                    // The image loads asynchronously, and BannerImageCallback receives the result
                    // for imgEntry; a null URL leaves the image view as the layout defines it.
                    ImageRequest2 imageRequest2 = ImageLoader.load(backgroundImage);
                    imageRequest2.setContext(getContext());
                    imageRequest2.bitmapConfig = Bitmap.Config.ARGB_8888;
                    imageRequest2.enqueue(new BannerImageCallback(imgEntry, this));
                }
                String title = templateBannerModel.getTitle();
                if (title != null) {
                    titleTextview.setText(title);
                }
                ViewUtils.setClickListener(imgEntry, new ACListenerS96S0200000_14_I1(templateBannerModel, this, 27));
                String textColor = templateBannerModel.getTextColor();
                if (textColor != null) {
                    Object result;
                    // Color.parseColor throws on a malformed color string; the catch keeps the
                    // title at its layout color instead of crashing.
                    try {
                        titleTextview.setTextColor(Color.parseColor(textColor));
                        result = Unit.INSTANCE;
                        Result2.constructor_impl(result);
                    } catch (Throwable th) {
                        result = new ResultFailure(th);
                        Result2.constructor_impl(result);
                    }
                    Result2.box_impl(result);
                }
                String iconColor = templateBannerModel.getIconColor();
                Integer icon = templateBannerModel.getIcon();
                // 0 hides the icon, 1 shows a close mark, 2 or no value shows a chevron; other values leave it as is
                if (icon != null && icon.intValue() == 0) {
                    ViewUtils.setVisibility(iconView, 8);
                } else if (icon == null || icon.intValue() == 1 || icon.intValue() == 2) {
                    TuxIconParams tuxIconParams = new TuxIconParams();
                    // A value of 1 selects the close mark; null and 2 both reach the chevron
                    // branch.
                    tuxIconParams.iconRes = (icon != null && icon.intValue() == 1) ? R.raw.icon_x_mark_small : R.raw.icon_chevron_right_offset_ltr;
                    if (iconColor != null) {
                        // As with the title color, a malformed iconColor leaves tintColor unset,
                        // and the icon is still drawn.
                        try {
                            tuxIconParams.tintColor = Color.parseColor(iconColor);
                            Result2.constructor_impl(Unit.INSTANCE);
                        } catch (Throwable th2) {
                            Result2.constructor_impl(new ResultFailure(th2));
                        }
                    }
                    // The icon is a fixed 16dp square, converted to whole pixels by rounding.
                    tuxIconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(16));
                    tuxIconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(16));
                    iconView.setTuxIcon(tuxIconParams);
                }
                hasBanner = true;
            } else {
                ViewVisibility3.hide(bannerContainer);
            }
        }
        // This section needs a context for string resources and the icon drawable; a null context
        // skips it entirely.
        boolean hasPugcStatistic = false;
        Context context2 = getContext();
        if (context2 != null) {
            Object value6 = avatarView.get("pugc_creator_statistic");
            TemplatePugcCreatorStatisticModel templatePugcCreatorStatisticModel = value6 instanceof TemplatePugcCreatorStatisticModel ? (TemplatePugcCreatorStatisticModel) value6 : null;
            if (templatePugcCreatorStatisticModel != null) {
                Integer show = templatePugcCreatorStatisticModel.getShow();
                // A null show value skips the section without hiding the container, while any
                // non-null value other than 1 or 2 hides it explicitly.
                if (show != null) {
                    int showType = show.intValue();
                    // A missing count or leftDay is treated as 0 before it is formatted into the
                    // text.
                    Integer count = templatePugcCreatorStatisticModel.getCount();
                    if (count == null) {
                        count = 0;
                    }
                    int countValue = count.intValue();
                    Integer leftDay = templatePugcCreatorStatisticModel.getLeftDay();
                    if (leftDay == null) {
                        leftDay = 0;
                    }
                    int leftDayValue = leftDay.intValue();
                    View pugcCreatorContainer = getContentView().findViewById(R.id.th7);
                    if (pugcCreatorContainer != null) {
                        if (showType != 1 && showType != 2) {
                            ViewVisibility3.hide(pugcCreatorContainer);
                        } else {
                            CharSequence textValue = "";
                            // Type 2 shows the formatted count, and type 1 shows a plural string
                            // chosen by leftDay; for example, leftDay 3 picks the plural form for
                            // quantity 3 and passes 3 as its format argument.
                            if (showType == 2) {
                                TextBuilder textBuilder = new TextBuilder();
                                textBuilder.builder.append(context2.getResources().getString(2131851746, NumberFormatter.format(countValue)));
                                textValue = textBuilder.builder;
                            } else {
                                Resources resources2 = context2.getResources();
                                // If no plural string is found, textValue stays empty, and the
                                // line shows only the prefix and the icon.
                                if (resources2 != null) {
                                    String quantityString = resources2.getQuantityString(2131755809, leftDayValue, Integer.valueOf(leftDayValue));
                                    if (quantityString != null) {
                                        textValue = quantityString;
                                    }
                                }
                            }
                            TextView textView = getContentView().findViewById(R.id.th6);
                            if (textView != null) {
                                String string = context2.getString(2131851745);
                                // The line is built as the prefix, a space, the statistic text,
                                // then a placeholder for the icon span.
                                SpannableStringBuilder builder = new SpannableStringBuilder(StringBuilderUtils.build(StringBuilderUtils.obtain().append(string).append(' ')));
                                TextStyleSpan textStyleSpan = new TextStyleSpan(52, true);
                                int length = string.length();
                                try {
                                    // The style span covers only the prefix characters, not the
                                    // space after it; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                    // so text added at either edge is not styled.
                                    builder.setSpan(textStyleSpan, 0, length, 33);
                                } catch (Throwable th3) {
                                    // the text is shown without the style
                                }
                                builder.append(textValue);
                                // placeholder covered by the icon span below
                                builder.append("O.O");
                                TuxIconParams iconParams = new TuxIconParams();
                                iconParams.iconRes = R.raw.icon_question_mark_circle_ltr;
                                iconParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(14));
                                iconParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(14));
                                // Both a resolved color and the attribute itself are passed, so
                                // the icon is tinted from the current theme.
                                iconParams.tintColor = AttrResolver.resolveColor(R.attr.a2d, context2);
                                iconParams.tintColorAttr = R.attr.a2d;
                                TuxIconDrawable drawable = iconParams.build(context2);
                                // An ImageSpan draws its drawable within these bounds, so without
                                // them the icon would have no size.
                                drawable.setBounds(0, 0, drawable.iconWidth, drawable.iconHeight);
                                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable, DimenUtils.roundToInt(DpConverter.dpToPx(6)), 4);
                                int length2 = builder.length();
                                try {
                                    // The range from length minus 3 to the end covers exactly the
                                    // three placeholder characters appended above, so the icon
                                    // replaces them when drawn.
                                    builder.setSpan(centeredImageSpan, length2 - 3, builder.length(), 33);
                                } catch (Throwable th4) {
                                    // the placeholder stays as plain text
                                }
                                textView.setText(builder);
                            }
                            // The container is shown and made clickable even when the text view is
                            // missing, and only then is the section counted as shown.
                            ViewVisibility3.show(pugcCreatorContainer);
                            ViewUtils.attachClickListener(new CreatorStatClickListener(context2, pugcCreatorContainer), pugcCreatorContainer);
                            hasPugcStatistic = true;
                        }
                    }
                }
            }
        }
        // The banner container is looked up again because the earlier reference may be null or
        // skipped; this runs only when both sections were actually shown.
        if (hasBanner && hasPugcStatistic && (bannerContainer = getContentView().findViewById(R.id.bwo)) != null) {
            // Passes 16dp for the top side only and null for the other sides.
            RtlUtils.updatePaddingRelative(bannerContainer, null, DimenUtils.roundToInt(DpConverter.dpToPx(16)), null, null, false, 29);
        }
    }
}
