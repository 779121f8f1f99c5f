/*
 * Binds a StickerSetInfo to the sticker set detail header. It sets the title text and alignment,
 * builds a description that may end with span-carrying CTA text, and loads the set's icon into the
 * header's icon view. When a CTA link is present, it also registers a card, prepares a
 * SparkContext for that link on the header, and requests preload and reuse keyed by the header's
 * stickerLinkKey. The description is handed to HeaderBindRunnable through HandlerHook.viewPost on
 * the title view rather than set directly.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem.StickerSetDetailHeaderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerSetHeaderBinder extends LambdaBase implements Function2<UIAssem, StickerSetInfo, Unit> {

    public final StickerSetDetailHeaderAssem header;

    @Override
    public final Object invoke(Object uiAssem, Object setInfo) {
        StickerSetInfo info = (StickerSetInfo) setInfo;
        // A null info leaves the header untouched.
        if (info != null) {
            TextView titleView = (TextView) header.titleLazy.getValue();
            // Gravity.END for right-to-left layouts, Gravity.START otherwise
            int gravity = ExperimentHelper.isRtl() ? 8388613 : 8388611;
            titleView.setGravity(gravity);
            ((TextView) header.titleLazy.getValue()).setText(info.name);
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            // This local refers to the same header as the field.
            StickerSetDetailHeaderAssem header = this.header;
            String desc = info.desc;
            // A null desc contributes an empty string, so the builder may start empty.
            contentBuilder.append(desc != null ? desc : "");
            String ctaLink = info.ctaLink;
            // Without a ctaLink, no card, Spark context, preload or CTA text is set up, even if
            // ctaText is present.
            if (ctaLink != null) {
                CardRegistry registry = CardRegistryHolder.INSTANCE;
                Card2 card = new Card2();
                card.id = header.stickerLinkKey;
                Boolean v = Boolean.FALSE;
                CardRegistry.putCard(card, v);
                SparkContext context = new SparkContext();
                context.setUrl(ctaLink);
                context.putParam("spark_perf_bid", header.stickerLinkKey);
                ((SparkContextInfo) context).usePreload = true;
                context.setLoadCallback(new SparkLoadCallback());
                // The context is stored on the header after its URL, spark_perf_bid parameter,
                // preload flag and load callback are set, and it is then passed to the preload
                // call.
                header.sparkContext = context;
                CardRegistry.preload(registry, ctaLink, header.stickerLinkKey, context, null, true, null, 40);
                ReuseManager reuseManager = ReuseManagerProvider.INSTANCE;
                ReuseConfig config = new ReuseConfig();
                config.targetId = header.stickerLinkKey;
                config.mode = 1;
                ReuseManager.reuse(config, v);
                String ctaText = info.ctaText;
                SpannableString ctaSpan;
                if (ctaText == null) {
                    ctaSpan = null;
                } else {
                    // Three spans cover the whole CTA text: the click span, a LinkClickableSpan
                    // and a color span, each with flag 18, which is
                    // Spanned.SPAN_INCLUSIVE_INCLUSIVE. Any Throwable from setSpan is swallowed,
                    // so one span's failure does not stop the others.
                    CtaClickSpan clickSpan = new CtaClickSpan(info, header);
                    SpannableString spannable = new SpannableString(ctaText);
                    int endIndex = ctaText.length();
                    try {
                        spannable.setSpan(clickSpan, 0, endIndex, 18);
                    } catch (Throwable t) {
                    }
                    LinkClickableSpan linkSpan = new LinkClickableSpan(42, false);
                    endIndex = ctaText.length();
                    try {
                        spannable.setSpan(linkSpan, 0, endIndex, 18);
                    } catch (Throwable t) {
                    }
                    Context ctx = ((AssemHost) header).getContext();
                    ForegroundColorSpan colorSpan;
                    // The color span stays null when there is no context or the color attribute
                    // does not resolve.
                    if (ctx != null) {
                        Integer accentColor = AttrResolver.resolveColor(2131100658, ctx);
                        if (accentColor != null) {
                            int colorValue = accentColor.intValue();
                            ForegroundColorSpan spanObj2 = new ForegroundColorSpan(colorValue);
                            colorSpan = spanObj2;
                        } else {
                            colorSpan = null;
                        }
                    } else {
                        colorSpan = null;
                    }
                    endIndex = ctaText.length();
                    try {
                        spannable.setSpan(colorSpan, 0, endIndex, 18);
                    } catch (Throwable t) {
                    }
                    ctaSpan = spannable;
                }
                // A space separates the description and the CTA. Example: desc "Cute cats" and
                // ctaText "See more" give "Cute cats See more", with the spans only on "See more".
                if (ctaSpan != null) {
                    contentBuilder.append(" ");
                    contentBuilder.append(ctaSpan);
                }
            }
            View postView = (View) header.titleLazy.getValue();
            Runnable postAction = new HeaderBindRunnable(header, contentBuilder);
            HandlerHook.viewPost(postView, postAction);
            StickerUrlStruct iconUrl = info.iconUrl;
            // A missing iconUrl yields a null UrlModel, which is still mapped and passed to the
            // loader.
            UrlModel coverUrl = iconUrl != null ? iconUrl.midResolutionUrl : null;
            ImageRequest request = ImageLoader.load(AvatarUrlMapper.map(coverUrl));
            // The icon is requested at 100 dp square, converted through DimensionUtils.dp and
            // DensityUtils.toPx, and decoded as ARGB_8888.
            int widthPx = DensityUtils.toPx(DimensionUtils.dp(100));
            int heightPx = DensityUtils.toPx(DimensionUtils.dp(100));
            request.width = widthPx;
            request.height = heightPx;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            request.config = config;
            String tagStr = "StickerSetDetailHeaderAssem";
            request.setTag(tagStr);
            StickerSpace space = StickerSpace.STATIC_STICKER;
            ImageLoader5.applyStyle(request, space);
            request.into((SmartImageView) header.iconLazy.getValue());
            String traceKey = "sticker_set_detail_sticker_set_cover";
            // The target view is set with into() before loadWithOptions is called with this trace
            // key.
            ImageLoader5.loadWithOptions(request, traceKey, null, false, null, null, null, 62);
        }
        return Unit.INSTANCE;
    }

    public StickerSetHeaderBinder(StickerSetDetailHeaderAssem assem) {
        super(2);
        header = assem;
    }

}
