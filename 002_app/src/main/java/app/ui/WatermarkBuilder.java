/*
 * Assembles VEWatermarkParam objects that tell the video engine which watermark images to overlay,
 * in which corner, at what size and for which time span. Each builder first gets image file paths.
 * These come either from a WatermarkProvider or, for the AI chat mark, from drawing a small view
 * tree into a bitmap and caching the written files. The first image's pixel size becomes the
 * entity size. Every builder reads the static WatermarkSettings.sequenceDuration and yGap, so
 * changing those fields changes every later result. The auth flag widens timing windows and, with
 * a non-empty voiceId, attaches voiceId as the param's ext file.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ICWatermarkService;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.vesdk.VEWaterMarkPosition;
import com.ss.android.vesdk.VEWatermarkParam;

import hoi.q;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

/**
 * Stateless holder of static builders. Every size argument is read as size[0] for the video width
 * and size[1] for the height, so callers must pass at least two elements.
 */
public final class WatermarkBuilder {

    /**
     * Decodes the default logo drawable and passes it to a bitmap holder together with the given path.
     */
    public static void setDefaultLogo(String outputPath) {
        // The holder lives only inside this method: the service call runs first, then the drawable
        // is decoded into the holder's bitmap, then the output path is set on it; nothing is
        // returned to the caller.
        BitmapHolder entry = new BitmapHolder();

        ICWatermarkService service = ServiceManager
                .get().getService(ICWatermarkService.class);
        // The service receives the same drawable id that is decoded into a bitmap just below.
        service.LIZ(R.drawable.bvt);

        // BitmapFactory.decodeResource returns null when the resource cannot be decoded, so the
        // holder may get a null bitmap before setPath runs.
        entry.bitmap =
                BitmapFactory.decodeResource(q.LIZ.getResources(), R.drawable.bvt);
        entry.setPath(outputPath);
    }

    /**
     * 构建左上角水印
     *
     * @param size 视频宽高
     */
    public static TopLeftWatermark buildTopLeftWatermark(
            String path,
            int[] size,
            CreativeInfo creativeInfo,
            boolean auth,
            String voiceId,
            int duration
    ) {
        // The provider gets width, height, -1, the creative info and the output path; which
        // top-left images come back depends on duration.
        String[] mTopLeftTextImage =
                new WatermarkProvider(size[0],
                        size[1],
                        -1,
                        creativeInfo,
                        path).getTopLeftImages(duration);
        VEWatermarkParam mWaterMarkParam = new VEWatermarkParam();

        // A null or empty image list means there is no top-left mark, and the caller gets null
        // rather than an empty param.
        if (mTopLeftTextImage == null || mTopLeftTextImage.length == 0) {
            return null;
        }
        // Entity width and height come only from the first image, so every frame in the sequence
        // is expected to share that size.
        int[] size3 = ImageSizeUtils2.getImageSize(mTopLeftTextImage[0]);
        // 左上角水印
        VEWatermarkParam.VEWatermarkEntity textTopLeftWatermarkItem =
                new VEWatermarkParam.VEWatermarkEntity();
        textTopLeftWatermarkItem.images = mTopLeftTextImage;
        textTopLeftWatermarkItem.interval = 2;
        textTopLeftWatermarkItem.width = size3[0];
        textTopLeftWatermarkItem.height = size3[1];
        // Zero offsets place the image flush against the corner named by position.
        textTopLeftWatermarkItem.xOffset = 0;
        textTopLeftWatermarkItem.yOffset = 0;
        textTopLeftWatermarkItem.position = VEWaterMarkPosition.TL;


        // When sequenceDuration is 0 or auth is true, the mark spans 0 to Integer.MAX_VALUE, so it
        // stays on for the whole video. Otherwise it ends at sequenceDuration; for example, 3000
        // gives a window of 0 to 3000. The other single-image entities in this class use the same
        // rule.
        if (WatermarkSettings.sequenceDuration == 0 || auth) {
            textTopLeftWatermarkItem.sequenceIn = 0;
            textTopLeftWatermarkItem.sequenceOut = Integer.MAX_VALUE;
        } else {
            textTopLeftWatermarkItem.sequenceIn = 0;
            textTopLeftWatermarkItem.sequenceOut = WatermarkSettings.sequenceDuration;
        }

        // The param built here always carries exactly one entity.
        List<VEWatermarkParam.VEWatermarkEntity> result =
                ListUtils.listOf(new VEWatermarkParam.VEWatermarkEntity[]{textTopLeftWatermarkItem});

        mWaterMarkParam.setEntities(result.toArray(new VEWatermarkParam.VEWatermarkEntity[0]));
        // Because of short-circuit evaluation, voiceId is dereferenced only when auth is true. A
        // null voiceId is therefore harmless when auth is false but throws NullPointerException
        // when auth is true. An empty voiceId leaves needExtFile unset.
        if (auth && voiceId.length() > 0) {
            mWaterMarkParam.needExtFile = true;
            mWaterMarkParam.extFile = voiceId;
        }
        // The param is handed over wrapped in the top-left result type; the other builders wrap
        // theirs the same way in their own types.
        return new TopLeftWatermark(mWaterMarkParam);
    }

    /**
     * 构建左下角水印
     *
     * @param size 视频宽高
     */
    public static BottomLeftWatermark buildBottomLeftWatermark(
            String path,
            int[] size,
            CreativeInfo creativeInfo,
            boolean auth,
            String voiceId,
            int duration
    ) {
        // Follows the same steps as the top-left builder, but asks the provider for bottom-left
        // images.
        String[] text =
                new WatermarkProvider(
                        size[0],
                        size[1],
                        -1,
                        creativeInfo,
                        path).getBottomLeftImages(duration);
        VEWatermarkParam textWaterMarkParam =
                new VEWatermarkParam();
        // With no bottom-left images the method returns null, so callers must handle a missing
        // result.
        if (text == null || text.length == 0) {
            return null;
        }
        // Entity size comes from the first image only.
        int[] textSize = ImageSizeUtils2.getImageSize(text[0]);

        VEWatermarkParam.VEWatermarkEntity textWaterMarkItem =
                new VEWatermarkParam.VEWatermarkEntity();
        textWaterMarkItem.images = text;
        textWaterMarkItem.interval = 2;
        textWaterMarkItem.width = textSize[0];
        textWaterMarkItem.height = textSize[1];
        textWaterMarkItem.xOffset = 0;
        textWaterMarkItem.yOffset = 0;
        // BL anchors the image to the bottom-left corner with zero offsets.
        textWaterMarkItem.position = VEWaterMarkPosition.BL;


        // Uses the same whole-video or sequenceDuration-limited window as the top-left mark.
        if (WatermarkSettings.sequenceDuration == 0 || auth) {
            textWaterMarkItem.sequenceIn = 0;
            textWaterMarkItem.sequenceOut = Integer.MAX_VALUE;
        } else {
            textWaterMarkItem.sequenceIn = 0;
            textWaterMarkItem.sequenceOut = WatermarkSettings.sequenceDuration;
        }

        List<VEWatermarkParam.VEWatermarkEntity> result =
                ListUtils.listOf(new VEWatermarkParam.VEWatermarkEntity[]{textWaterMarkItem});

        textWaterMarkParam.setEntities(result.toArray(new VEWatermarkParam.VEWatermarkEntity[0]));
        // The ext file is attached only when auth is true and voiceId is non-empty; a null voiceId
        // with auth true throws here.
        if (auth && voiceId.length() > 0) {
            textWaterMarkParam.needExtFile = true;
            textWaterMarkParam.extFile = voiceId;
        }
        return new BottomLeftWatermark(textWaterMarkParam);
    }

    /**
     * 构建右下角水印
     */
    public static BottomRightWatermark buildBottomRightWatermark(
            String path,
            int[] size,
            CreativeInfo creativeInfo,
            boolean auth,
            String voiceId,
            int duration
    ) {
        // Follows the same steps as the other corner builders, but asks the provider for
        // bottom-right images.
        String[] text =
                new WatermarkProvider(
                        size[0],
                        size[1],
                        -1,
                        creativeInfo,
                        path).getBottomRightImages(duration);
        VEWatermarkParam textWaterMarkParam =
                new VEWatermarkParam();
        // No bottom-right images yields null instead of a param.
        if (text == null || text.length == 0) {
            return null;
        }
        // The first image decides width and height for the whole sequence.
        int[] textSize = ImageSizeUtils2.getImageSize(text[0]);

        VEWatermarkParam.VEWatermarkEntity textWaterMarkItem =
                new VEWatermarkParam.VEWatermarkEntity();
        textWaterMarkItem.images = text;
        textWaterMarkItem.interval = 2;
        textWaterMarkItem.width = textSize[0];
        textWaterMarkItem.height = textSize[1];
        textWaterMarkItem.xOffset = 0;
        textWaterMarkItem.yOffset = 0;
        // BR anchors the image to the bottom-right corner with zero offsets.
        textWaterMarkItem.position = VEWaterMarkPosition.BR;


        // The timing window matches the other corner builders.
        if (WatermarkSettings.sequenceDuration == 0 || auth) {
            textWaterMarkItem.sequenceIn = 0;
            textWaterMarkItem.sequenceOut = Integer.MAX_VALUE;
        } else {
            textWaterMarkItem.sequenceIn = 0;
            textWaterMarkItem.sequenceOut = WatermarkSettings.sequenceDuration;
        }

        List<VEWatermarkParam.VEWatermarkEntity> result =
                ListUtils.listOf(new VEWatermarkParam.VEWatermarkEntity[]{textWaterMarkItem});

        textWaterMarkParam.setEntities(result.toArray(new VEWatermarkParam.VEWatermarkEntity[0]));
        // The same voiceId precondition holds: it must be non-null whenever auth is true.
        if (auth && voiceId.length() > 0) {
            textWaterMarkParam.needExtFile = true;
            textWaterMarkParam.extFile = voiceId;
        }
        return new BottomRightWatermark(textWaterMarkParam);
    }

    /**
     * AI对话编辑水印，文字渲染成一张图片并缓存，放在右上角
     */
    public static AiChatWatermark buildAiChatEditorWatermark(
            String path,
            int[] size,
            CreativeInfo creativeInfo,
            boolean auth,
            String voiceId,
            String logoText,
            boolean isOption,
            UserInfo2 autoInfo
    ) {
        // There are three steps: find or render the AI chat image files, optionally fetch a
        // logo/editor pair, then combine them into one param. The AI image is required; without it
        // the method returns null.
        int videoWidth = size[0];
        int videoHeight = size[1];
        // The output path is held under the name duration. It feeds the cache key and
        // WatermarkCache; no time value is involved.
        String duration = path;

        WatermarkCache mCache =
                new WatermarkCache(creativeInfo, duration, videoWidth, videoHeight);
        // The cache key joins the fixed prefix, the path, width, height, logoText (null becomes
        // empty) and isOption. For example, path "/v.mp4", a 720x1280 video, null text and false
        // give "ai_chat_editor_watermark/v.mp47201280false".
        String key =
                StringBuilderUtils.toStr(StringBuilderUtils.create().append("ai_chat_editor_watermark").append(duration).append(videoWidth).append(videoHeight).append(logoText == null ? "" : logoText).append(isOption));
        String[] aiEditorPath;

        // Positive dimensions are needed because they drive the drawing scale. Otherwise an error
        // is logged and aiEditorPath becomes null, which makes the method return null further
        // down.
        if (videoWidth > 0 && videoHeight > 0) {
            String[] images = mCache.map.get(key);
            // Rendering happens only when the cache has nothing usable for this key.
            if (images == null || images.length == 0) {
                // The key is turned into the file name, so identical inputs map to the same files
                // on disk.
                String fileName = ByteHexUtils.toHex(key);
                File cacheDir =
                        new LocalFile(WatermarkPathResolver.resolveDir(creativeInfo));
                // mkdirs is tried only when the directory is missing. If it fails, images stays
                // null and the method later returns null.
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    Logger6.logError("provideAiChatEditorWatermarks error: dir not exists");
                    images = null;
                } else {
                    String[] cachePaths;
                    // Files already written under this name in the directory are looked up first.
                    // Only an empty result leads to drawing a new bitmap.
                    if ((cachePaths = WatermarkRenderer.render(
                            WatermarkPathResolver.resolveDir(creativeInfo),
                            fileName
                    )).length == 0) {
                        ArrayList<BitmapHolder> map2 = new ArrayList<>();
                        BitmapHolder mapResult;
                        mapResult = new BitmapHolder();
                        // The themed context is what lets attribute lookups such as R.attr.a00
                        // resolve through R.style.xn for every view created below.
                        ContextThemeWrapper contextChat =
                                new ContextThemeWrapper(AppContextHolder.getContext(), R.style.xn);
                        // A vertical column stacks the logo container above the optional caption
                        // row.
                        LinearLayout aiWrapper = new LinearLayout(contextChat);
                        aiWrapper.setOrientation(LinearLayout.VERTICAL);
                        aiWrapper.setGravity(8388613);
                        // The padding values are converted from dp to pixels before they are
                        // applied to the wrapper.
                        DrawableUtils.applyPadding(
                                aiWrapper,
                                (int) AnimationHelper.dpToPx(17),
                                (int) AnimationHelper.dpToPx(17),
                                (int) AnimationHelper.dpToPx(15),
                                (int) AnimationHelper.dpToPx(0),
                                16
                        );
                        ViewUtils.attachToParent(
                                aiWrapper,
                                new RelativeLayout.LayoutParams(
                                        new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                )
                        );

                        FrameLayout viewContainer =
                                new FrameLayout(contextChat);
                        new RelativeLayout.LayoutParams(
                                new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                        );
                        // The builder configures fixed logo text, a text colour taken from a theme
                        // attribute and zero padding. The binder then receives the builder and the
                        // themed context and binds the logo into viewContainer.
                        LogoTextBuilder logoTextBuilder = new LogoTextBuilder();
                        logoTextBuilder.text("AutoCut");
                        logoTextBuilder.textColorRes(R.attr.a00);
                        logoTextBuilder.padding(new Rect(0, 0, 0, 0));
                        logoTextBuilder.build();

                        WatermarkViewBinder LogoTextContainerView =
                                new WatermarkViewBinder();
                        logoTextBuilder.build();
                        LogoTextContainerView.logo = logoTextBuilder;
                        LogoTextContainerView.context = contextChat;
                        LogoTextContainerView.bindView(viewContainer);

                        aiWrapper.addView(viewContainer);
                        // Measuring with UNSPECIFIED specs gives the container its natural size
                        // with no parent limit. That width is then written into its layout params,
                        // so the container keeps at least the logo's width when the wrapper is
                        // laid out.
                        viewContainer.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        int logoWatermarkWidth =
                                viewContainer.getMeasuredWidth();
                        viewContainer.getMeasuredHeight();
                        ViewGroup.LayoutParams layoutParams =
                                viewContainer.getLayoutParams();
                        layoutParams.width = logoWatermarkWidth;
                        // The caption row is added only when isOption is set and logoText has
                        // text; otherwise the bitmap holds just the logo.
                        if (isOption && TextCheckUtils.isNotEmpty(logoText)) {
                            TuxTextView tuxTextView = new TuxTextView(contextChat, null, 6, 0);
                            tuxTextView.setId(View.generateViewId());
                            tuxTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                            tuxTextView.setText(logoText);
                            // If the attribute yields no colour, the fallback is 0, which as an
                            // ARGB int is fully transparent.
                            Integer color =
                                    AttrResolver.resolveColor(
                                            R.attr.a00,
                                            tuxTextView.getContext()
                                    );
                            int intValue = color != null ? color.intValue() : 0;
                            tuxTextView.setTextColor(intValue);
                            tuxTextView.setTuxFont(23);
                            // The caption row has a fixed height of 30dp and wraps its width;
                            // applyMargins receives 4dp as the second margin value.
                            RelativeLayout.LayoutParams layoutParams2 =
                                    new RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            (int) AnimationHelper.dpToPx(30)
                                    );
                            Integer zero = 0;
                            DrawableUtils.applyMargins(
                                    layoutParams2,
                                    contextChat,
                                    zero,
                                    (int) AnimationHelper.dpToPx(4),
                                    zero,
                                    zero,
                                    true
                            );
                            ViewUtils.applyParams(tuxTextView, layoutParams2);
                            aiWrapper.addView(tuxTextView);
                        }
                        // The wrapper is measured again after all children are attached, so its
                        // size includes the caption row when one was added.
                        aiWrapper.measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        );
                        // The drawn width is the larger of the wrapper width and the logo width.
                        // For example, a wrapper of 180 with a logo of 200 gives 200. The same
                        // maximum is written into the wrapper's layout params below.
                        int contentWidth = aiWrapper.getMeasuredWidth();
                        if (logoWatermarkWidth >= contentWidth) {
                            contentWidth = logoWatermarkWidth;
                        }
                        int aiWrapperHeight = aiWrapper.getMeasuredHeight();
                        ViewGroup.LayoutParams aiWrapperParams =
                                aiWrapper.getLayoutParams();
                        int aiWrapperWidth = aiWrapper.getMeasuredWidth();
                        if (aiWrapperWidth < logoWatermarkWidth) {
                            aiWrapperWidth = logoWatermarkWidth;
                        }
                        aiWrapperParams.width = aiWrapperWidth;
                        // 以 750 为基准按视频宽高缩放
                        float baseUnit = DimensionUtils.toPx(750);
                        // Taking the smaller ratio fits the image to the shorter side of the
                        // video. For example, if baseUnit were 1500 for a 1080x1920 video, scale =
                        // min(0.72, 1.28) = 0.72.
                        float scale =
                                Math.min(
                                        videoWidth / baseUnit,
                                        videoHeight / baseUnit
                                );
                        // Continuing that example, a 200-pixel width becomes 144. Both dimensions
                        // are clamped to at least 1 because Bitmap.createBitmap rejects zero
                        // sizes.
                        int ratioWidth =
                                (int) ((float) contentWidth * scale);
                        if (ratioWidth < 1) {
                            ratioWidth = 1;
                        }
                        int ratioHeight =
                                (int) ((float) aiWrapperHeight * scale);
                        if (ratioHeight < 1) {
                            ratioHeight = 1;
                        }
                        // Layout uses the unscaled size; the canvas scale below shrinks the
                        // drawing to fit the smaller bitmap.
                        aiWrapper.layout(0, 0, contentWidth, aiWrapperHeight);

                        // ARGB_8888 keeps an alpha channel, so the area around the text stays
                        // transparent in the overlay.
                        Bitmap bitmap =
                                Bitmap.createBitmap(ratioWidth, ratioHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.scale(scale, scale);
                        aiWrapper.draw(canvas);

                        mapResult.bitmap = bitmap;
                        map2.add(mapResult);
                        // The single bitmap is written into the creative's directory under
                        // fileName, and the written paths replace the empty lookup result.
                        cachePaths =
                                WatermarkRenderer.renderBitmaps(
                                        map2.toArray(new BitmapHolder[0]),
                                        WatermarkPathResolver.resolveDir(creativeInfo),
                                        fileName
                                );
                    }
                    // Paths found on disk and freshly rendered paths are both stored under the
                    // key, so later calls that share this cache map can skip the disk lookup.
                    mCache.map.put(key, cachePaths);
                    images = cachePaths;
                }
            }
            aiEditorPath = images;
        } else {
            Logger6.logError("provideAiChatEditorWatermarks error please init videoWidth and videoHeight");
            aiEditorPath = null;
        }

        // A second provider supplies the optional logo/editor image pair.
        WatermarkProvider provider =
                new WatermarkProvider(size[0], size[1], -1, creativeInfo, path);
        String[] logoWatermark = null;
        String[] editorWatermark = null;
        // The pair is fetched whenever autoInfo is non-null; unlike the mixed builder, isOption is
        // not required here.
        if (autoInfo != null) {
            logoWatermark = provider.
                    getEditorImages(true, autoInfo);
            editorWatermark = provider.
                    getEditorImages(false, autoInfo);
        }

        VEWatermarkParam.VEWatermarkEntity logoWatermarkItem = null;
        VEWatermarkParam.VEWatermarkEntity editorWatermarkItem = null;
        VEWaterMarkPosition logoPosition = VEWaterMarkPosition.TL;
        VEWaterMarkPosition editorPosition = VEWaterMarkPosition.BR;
        VEWatermarkParam.VEWatermarkEntity aiEditorItem = null;
        VEWaterMarkPosition chatPosition = VEWaterMarkPosition.TR;
        // Without AI images the whole watermark is dropped, even when logo and editor images
        // exist.
        if (aiEditorPath == null || aiEditorPath.length == 0) {
            return null;
        } else {
            VEWatermarkParam textWaterMarkParam =
                    new VEWatermarkParam();
            ArrayList<VEWatermarkParam.VEWatermarkEntity> arrayList = new ArrayList<>();
            // Both images must be present; if either is null, neither entity is added.
            if (!(logoWatermark == null || editorWatermark == null)) {
                int width = size[0];
                // The offset is min(width, height) / 750 * 10, truncated to an int. For a
                // 1080x1920 video that is 14.4, so 14. Both entities use it for x, and for y it is
                // added to yGap.
                double d = Math.min(size[0], size[1]);
                double width2 = d / 750.0;
                double d2 = width2 * 10;
                int offset = (int) (d2);
                // The editor entity reuses the logo's first-image size, so both images are
                // expected to have equal dimensions.
                int[] size2 = ImageSizeUtils2.getImageSize(logoWatermark[0]);
                int width3 = size2[0];
                int height = size2[1];
                logoWatermarkItem =
                        new VEWatermarkParam.VEWatermarkEntity();
                logoWatermarkItem.images = logoWatermark;
                logoWatermarkItem.interval = 2;
                logoWatermarkItem.width = width3;
                logoWatermarkItem.height = height;
                logoWatermarkItem.xOffset = offset;
                logoWatermarkItem.yOffset = offset + WatermarkSettings.yGap;
                logoWatermarkItem.position = logoPosition;

                // With a duration limit and no auth, the logo shows in the first half and the
                // editor in the second. For example, 3001 gives the logo 0 to 1500 (1500.5
                // truncated) and the editor 1501 to 3001. Otherwise both get -1 for in and out,
                // unlike the 0 to Integer.MAX_VALUE window of the corner images.
                if (WatermarkSettings.sequenceDuration != 0 && !auth) {
                    logoWatermarkItem.sequenceIn = 0;
                    logoWatermarkItem.sequenceOut = (long) (((double) WatermarkSettings.sequenceDuration) / 2.0d);
                } else {
                    logoWatermarkItem.sequenceIn = -1;
                    logoWatermarkItem.sequenceOut = -1;
                }
                editorWatermarkItem =
                        new VEWatermarkParam.VEWatermarkEntity();
                editorWatermarkItem.images = editorWatermark;
                editorWatermarkItem.interval = 2;
                editorWatermarkItem.width = width3;
                editorWatermarkItem.height = height;
                editorWatermarkItem.xOffset = offset;
                editorWatermarkItem.yOffset = WatermarkSettings.yGap + offset;
                editorWatermarkItem.position = editorPosition;

                if (WatermarkSettings.sequenceDuration != 0 && !auth) {
                    editorWatermarkItem.sequenceIn = (long) ((WatermarkSettings.sequenceDuration / 2.0d) + 1);
                    editorWatermarkItem.sequenceOut = WatermarkSettings.sequenceDuration;
                } else {
                    editorWatermarkItem.sequenceIn = -1;
                    editorWatermarkItem.sequenceOut = -1;
                }
                // Height is passed before width, and only after both entities are filled, so any
                // changes adjustEntities makes apply before they are added to the list.
                WatermarkSettings.adjustEntities(videoHeight, width, logoWatermarkItem, editorWatermarkItem);
                arrayList.add(logoWatermarkItem);
                arrayList.add(editorWatermarkItem);
            }
            // The AI image entity goes in last, in the top-right corner, sized from its first
            // file.
            int[] size2 = ImageSizeUtils2.getImageSize(aiEditorPath[0]);

            aiEditorItem =
                    new VEWatermarkParam.VEWatermarkEntity();
            aiEditorItem.images = aiEditorPath;
            aiEditorItem.interval = 2;
            aiEditorItem.width = size2[0];
            aiEditorItem.height = size2[1];
            aiEditorItem.xOffset = 0;
            aiEditorItem.yOffset = 0;
            aiEditorItem.position = chatPosition;

            // It uses the same whole-video or sequenceDuration-limited window as the corner
            // builders.
            if (WatermarkSettings.sequenceDuration == 0 || auth) {
                aiEditorItem.sequenceIn = 0;
                aiEditorItem.sequenceOut = Integer.MAX_VALUE;
            } else {
                aiEditorItem.sequenceIn = 0;
                aiEditorItem.sequenceOut = WatermarkSettings.sequenceDuration;
            }
            arrayList.add(aiEditorItem);

            // Entity order is logo, editor, then AI image, or just the AI image when the pair was
            // skipped.
            textWaterMarkParam.setEntities(
                    arrayList.toArray(new VEWatermarkParam.VEWatermarkEntity[0])
            );
            // voiceId must be non-null whenever auth is true, because it is read here.
            if (auth && voiceId.length() > 0) {
                textWaterMarkParam.needExtFile = true;
                textWaterMarkParam.extFile = voiceId;
            }
            return new AiChatWatermark(textWaterMarkParam);
        }
    }

    /**
     * 构建混合水印
     */
    public static MixedWatermark buildMixedWatermark(
            String path,
            int[] size,
            CreativeInfo creativeInfo,
            boolean auth,
            String voiceId,
            int duration,
            List videoList, UserInfo2 autoInfo, boolean isOption
    ) {
        // Collects up to four entities: the logo/editor pair, the mixed text images and the AI
        // chat images. Each part is added only when its images exist.
        WatermarkProvider provider =
                new WatermarkProvider(size[0],
                        size[1],
                        -1,
                        creativeInfo,
                        path);

        String[] logoWatermark = null;
        String[] editorWatermark = null;
        // Here the logo/editor pair requires both a non-null autoInfo and isOption.
        if (autoInfo != null && isOption) {
            logoWatermark = provider.
                    getEditorImages(true, autoInfo);
            editorWatermark = provider.
                    getEditorImages(false, autoInfo);
        }

        VEWatermarkParam.VEWatermarkEntity logoWatermarkItem = null;
        VEWatermarkParam.VEWatermarkEntity editorWatermarkItem = null;
        VEWaterMarkPosition logoPosition = VEWaterMarkPosition.TL;
        VEWaterMarkPosition editorPosition = VEWaterMarkPosition.BR;

        // Text images are always requested. AI images are requested only when the first resolved
        // config is present and enabled.
        String[] texts =
                provider.getMixedImages(duration, videoList, false);
        // An empty config list gives null, which skips the AI images.
        AiChatConfig value =
                (AiChatConfig) CollectionUtils.firstOrNull(ConfigHolder.getProvider().resolveConfigs(videoList));
        String[] aiChatPath = null;
        if (value != null && value.enabled) {
            aiChatPath = provider.getMixedImages(duration, videoList, true);
        }

        VEWatermarkParam.VEWatermarkEntity textWatermarkItem = null;
        VEWatermarkParam.VEWatermarkEntity aiWatermarkItem = null;
        VEWaterMarkPosition textPosition = VEWaterMarkPosition.TR;
        VEWaterMarkPosition aiPosition = VEWaterMarkPosition.BL;

        VEWatermarkParam textWaterMarkParam =
                new VEWatermarkParam();
        ArrayList<VEWatermarkParam.VEWatermarkEntity> arrayList = new ArrayList<>();
        // Same pair layout as in the AI chat builder: both images are required, they share a size,
        // and they get the same offset formula and split timing.
        if (!(logoWatermark == null || editorWatermark == null)) {
            int width = size[0];
            int height = size[1];
            double d = Math.min(size[0], size[1]);
            double width2 = d / 750.0;
            double d2 = width2 * 10;
            // For example, a 720x1280 video gives 720 / 750 * 10 = 9.6, truncated to 9.
            int offset = (int) (d2);

            int[] sizeItem = ImageSizeUtils2.getImageSize(logoWatermark[0]);
            int width3 = sizeItem[0];
            int height2 = sizeItem[1];

            logoWatermarkItem =
                    new VEWatermarkParam.VEWatermarkEntity();
            logoWatermarkItem.images = logoWatermark;
            logoWatermarkItem.interval = 2;
            logoWatermarkItem.width = width3;
            logoWatermarkItem.height = height2;
            logoWatermarkItem.xOffset = offset;
            logoWatermarkItem.yOffset = offset + WatermarkSettings.yGap;
            logoWatermarkItem.position = logoPosition;

            // Without auth and with a nonzero limit, the logo covers the first half of
            // sequenceDuration; otherwise in and out are -1.
            if (WatermarkSettings.sequenceDuration != 0 && !auth) {
                logoWatermarkItem.sequenceIn = 0;
                logoWatermarkItem.sequenceOut = (long) (((double) WatermarkSettings.sequenceDuration) / 2.0d);
            } else {
                logoWatermarkItem.sequenceIn = -1;
                logoWatermarkItem.sequenceOut = -1;
            }

            editorWatermarkItem =
                    new VEWatermarkParam.VEWatermarkEntity();
            editorWatermarkItem.images = editorWatermark;
            editorWatermarkItem.interval = 2;
            editorWatermarkItem.width = width3;
            editorWatermarkItem.height = height2;
            editorWatermarkItem.xOffset = offset;
            editorWatermarkItem.yOffset = WatermarkSettings.yGap + offset;
            editorWatermarkItem.position = editorPosition;
            // The editor starts one unit after the truncated half and runs to sequenceDuration.
            if (WatermarkSettings.sequenceDuration != 0 && !auth) {
                editorWatermarkItem.sequenceIn = (long) ((WatermarkSettings.sequenceDuration / 2.0d) + 1);
                editorWatermarkItem.sequenceOut = WatermarkSettings.sequenceDuration;
            } else {
                editorWatermarkItem.sequenceIn = -1;
                editorWatermarkItem.sequenceOut = -1;
            }
            // Height goes first, matching the argument order used in the AI chat builder.
            WatermarkSettings.adjustEntities(height, width, logoWatermarkItem, editorWatermarkItem);
            arrayList.add(logoWatermarkItem);
            arrayList.add(editorWatermarkItem);
        }

        // Mixed text images go top-right; skipping them leaves the other entities unaffected.
        if (!(texts == null || texts.length == 0)) {
            int[] mTextWatermarkSize = ImageSizeUtils2.getImageSize(texts[0]);

            textWatermarkItem =
                    new VEWatermarkParam.VEWatermarkEntity();
            textWatermarkItem.images = texts;
            textWatermarkItem.interval = 2;
            textWatermarkItem.width = mTextWatermarkSize[0];
            textWatermarkItem.height = mTextWatermarkSize[1];
            textWatermarkItem.xOffset = 0;
            textWatermarkItem.yOffset = 0;
            textWatermarkItem.position = textPosition;

            // The text entity follows the standard whole-video or limited window.
            if (WatermarkSettings.sequenceDuration == 0 || auth) {
                textWatermarkItem.sequenceIn = 0;
                textWatermarkItem.sequenceOut = Integer.MAX_VALUE;
            } else {
                textWatermarkItem.sequenceIn = 0;
                textWatermarkItem.sequenceOut = WatermarkSettings.sequenceDuration;
            }
            arrayList.add(textWatermarkItem);

        }
        // AI chat images go bottom-left when they were produced.
        if (!(aiChatPath == null || aiChatPath.length == 0)) {
            int[] aiWatermarkSize = ImageSizeUtils2.getImageSize(aiChatPath[0]);

            aiWatermarkItem =
                    new VEWatermarkParam.VEWatermarkEntity();
            aiWatermarkItem.images = aiChatPath;
            aiWatermarkItem.interval = 2;
            aiWatermarkItem.width = aiWatermarkSize[0];
            aiWatermarkItem.height = aiWatermarkSize[1];
            aiWatermarkItem.xOffset = 0;
            aiWatermarkItem.yOffset = 0;
            aiWatermarkItem.position = aiPosition;

            if (WatermarkSettings.sequenceDuration == 0 || auth) {
                aiWatermarkItem.sequenceIn = 0;
                aiWatermarkItem.sequenceOut = Integer.MAX_VALUE;
            } else {
                aiWatermarkItem.sequenceIn = 0;
                aiWatermarkItem.sequenceOut = WatermarkSettings.sequenceDuration;
            }
            arrayList.add(aiWatermarkItem);
        }
        // The array can be empty, since this builder always returns a MixedWatermark and never
        // null.
        textWaterMarkParam.setEntities(
                arrayList.toArray(new VEWatermarkParam.VEWatermarkEntity[0])
        );

        // The ext file rule matches the other builders, including the non-null voiceId
        // precondition when auth is true.
        if (auth && voiceId.length() > 0) {
            textWaterMarkParam.needExtFile = true;
            textWaterMarkParam.extFile = voiceId;
        }
        return new MixedWatermark(textWaterMarkParam);
    }

    /**
     * 构建水印
     */
    public static WatermarkResult buildWatermark(
            int type,
            String path,
            UserInfo2 autoInfo,
            int[] size,
            boolean auth,
            String voiceId,
            boolean isOption,
            CreativeInfo creativeInfo,
            String logoText,
            int duration,
            boolean logoShowOtherPlace,
            boolean isWinterOlympicsFunc

    ) {
        // This entry point always passes an empty video list, so list-dependent content has no
        // clips to work from.
        EmptyVideoList videoList = EmptyVideoList.INSTANCE;

        // Settings come from the creative info, type, path and size, and then drive createParam.
        SettingResolver settings = WatermarkSettings.resolveSettings(creativeInfo, type, path, size);

        VEWatermarkParam watermarkParam = WatermarkSettings.createParam(
                settings,
                autoInfo,
                size,
                auth,
                voiceId,
                isOption,
                logoText,
                duration,

                logoShowOtherPlace,
                isWinterOlympicsFunc,
                videoList
        );
        // A null param from createParam propagates as a null result.
        if (watermarkParam != null) {
            return new WatermarkResult(
                    watermarkParam
            );
        } else {
            return null;
        }
    }
}
