/*
 * Binds one playbook task row: a title, a tag line, an icon or custom image, and an action button
 * whose look depends on the task's detail.state. bind picks a branch by that state. States 0 and 4
 * hand the title, tags and icon-or-image work to bindTaskContent, then setContentDimmed sets the
 * alpha of the icon, image and title. Only state 0 also sets up and shows the button. For a custom
 * image, bindTaskContent either loads a local file through the lazily built image loader, shaping
 * the request with loadImage, or draws a color placeholder and hands the spec's urlLoader a
 * callback.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class PlaybookItemHolder extends BaseViewHolder8<PlaybookTaskItem> {

    public final DataChannel dataChannel;

    /**
     * Action button shown only in state 0; its text and click action follow whether the task's
     * play rule is applied.
     */
    public final ActionButton3 coverView;

    /**
     * Tag line that shows the task's tags as one string; it also carries the image tag set at the
     * top of bind.
     */
    public final StyledTextView descView;

    /**
     * Icon used when there is no usable custom image or the play state is not 0; it is given
     * visibility 4 while the custom image is shown.
     */
    public final LiveIconView iconView;

    /**
     * Custom image target, filled from a local file, from a drawn color placeholder, or by the
     * urlLoader callback.
     */
    public final AnimatedImageView imageView;

    /**
     * Lazy holder whose value is built by FallbackDataChannelFactory on the first getValue, then
     * cast to ImageRequestBuilder3 to start file loads.
     */
    public final LazyValue imageLoaderLazy;

    public final PlaybookAnchorViewModel viewModel;

    public final StyledTextView titleView;

    /**
     * Looks up every child view once by id. The rest of the class null-checks each of them, so a
     * layout that lacks one of these views still binds.
     */
    public PlaybookItemHolder(View view, DataChannel dataChannel, PlaybookAnchorViewModel playbookAnchorViewModel) {
        super(view);
        this.dataChannel = dataChannel;
        this.viewModel = playbookAnchorViewModel;
        this.iconView = (LiveIconView) view.findViewById(R.id.rlp);
        this.titleView = (StyledTextView) view.findViewById(R.id.rlq);
        this.descView = (StyledTextView) view.findViewById(R.id.rlo);
        this.coverView = (ActionButton3) view.findViewById(R.id.rlm);
        this.imageView = (AnimatedImageView) view.findViewById(R.id.rln);
        this.imageLoaderLazy = LazyFactory2.create(new FallbackDataChannelFactory());
    }

    /**
     * Casts the item to PlaybookTaskItem and branches on detail.state. State 0 is the actionable
     * row. States 2 and 8 share a fixed title, icon and background, with tags and button hidden.
     * State 4 is a dimmed row with no button. Any other value returns and leaves every view as the
     * previous bind set it.
     */
    @Override
    public final void bind(int i, Object playbookTaskItem) {
        PlaybookTaskItem playbookTaskItem2 = (PlaybookTaskItem) playbookTaskItem;
        PlaybookTask playbookTask = playbookTaskItem2.task;
        StyledTextView styledTextView = this.descView;
        if (styledTextView != null) {
            // The tag is the built image tag, an empty string when the builder returns null, or
            // null when the task has no image, so it is overwritten on every bind.
            ImageSpec imageSpec = playbookTask.detail.image;
            String tag;
            if (imageSpec != null) {
                tag = PlaybookUtilKt.buildImageTag(imageSpec.tagSource, imageSpec.tagVariant);
                if (tag == null) {
                    tag = "";
                }
            } else {
                tag = null;
            }
            styledTextView.setTag(tag);
        }
        int i2 = playbookTask.detail.state;
        if (i2 == 0) {
            bindTaskContent(playbookTask, playbookTaskItem2, 0);
            setContentDimmed(false);
            PlaybookTask playbookTask2 = playbookTaskItem2.task;
            ActionButton3 actionButton3 = this.coverView;
            if (actionButton3 != null) {
                // Gives the button a corner radius of 16 dp, converted to pixels by DpConverter.
                actionButton3.setRadius(DpConverter.dpToPx(16));
            }
            PlayRule rule = playbookTask2.playRule;
            // isApplied(task, false) decides the branch; with a null playRule the value tested is
            // null rather than a Boolean.
            if (ViewUtils4.isTrue(rule != null ? Boolean.valueOf(rule.isApplied(playbookTask2, false)) : null)) {
                ActionButton3 actionButton32 = this.coverView;
                if (actionButton32 != null) {
                    actionButton32.setText(ResourceUtils.getString(R.string.deu));
                }
                ActionButton3 actionButton33 = this.coverView;
                if (actionButton33 != null) {
                    // Clicks go through setThrottledClick with a 500L window and run
                    // PlaybookStepViewAction for this task.
                    ViewUtils4.setThrottledClick(500L, actionButton33, new PlaybookStepViewAction(this, playbookTask2));
                }
            } else {
                ActionButton3 actionButton34 = this.coverView;
                if (actionButton34 != null) {
                    actionButton34.setText(ResourceUtils.getString(R.string.dev));
                }
                ActionButton3 actionButton35 = this.coverView;
                if (actionButton35 != null) {
                    // Rule not applied: the dev text is shown and a PlaybookStepApplyAction is
                    // attached, throttled the same way.
                    ViewUtils4.setThrottledClick(500L, actionButton35, new PlaybookStepApplyAction(this, playbookTask2));
                }
            }
            // Visibility 0 is set only after the text and click action are in place. The method
            // then returns, so the later state checks never run for state 0.
            ActionButton3 actionButton36 = this.coverView;
            if (actionButton36 != null) {
                ViewVisibility.setVisibility(0, actionButton36);
                return;
            }
            return;
        }
        // This branch does not call bindTaskContent and never changes the image view's content or
        // visibility; setContentDimmed only resets its alpha.
        if (i2 == 2 || i2 == 8) {
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(ResourceUtils.getString(2131856173));
            }
            setContentDimmed(false);
            StyledTextView styledTextView2 = this.descView;
            if (styledTextView2 != null) {
                ViewHider2.hide(styledTextView2);
            }
            LiveIconView liveIconView = this.iconView;
            if (liveIconView != null) {
                liveIconView.setIconAttr(R.attr.ddt);
            }
            // The e81 drawable is tinted with the f36 theme color, or with 0 when that attribute
            // does not resolve.
            Drawable drawable2 = this.itemView.getContext().getDrawable(R.drawable.e81);
            // Only a GradientDrawable can be tinted. Any other drawable type yields null, and
            // setBackground(null) then clears the icon background.
            GradientDrawable gradientDrawable = drawable2 instanceof GradientDrawable ? (GradientDrawable) drawable2 : null;
            if (gradientDrawable != null) {
                Integer color = AttrResolver.resolveColor(R.attr.f36, this.itemView.getContext());
                gradientDrawable.setColor(color != null ? color.intValue() : 0);
            }
            View view = this.iconView;
            if (view != null) {
                view.setBackground(gradientDrawable);
            }
            ActionButton3 actionButton37 = this.coverView;
            if (actionButton37 != null) {
                ViewHider2.hide(actionButton37);
                return;
            }
            return;
        }
        if (i2 != 4) {
            return;
        }
        // Passing playState 4 means bindTaskContent always shows the icon, never the custom image.
        // The tag line gets alpha 0.35 because the state is not 0.
        bindTaskContent(playbookTask, playbookTaskItem2, 4);
        setContentDimmed(true);
        ActionButton3 actionButton38 = this.coverView;
        if (actionButton38 != null) {
            ViewHider2.hide(actionButton38);
        }
    }

    /**
     * Shapes an image request. It adds a solid placeholder when colorCode is nonzero. It then
     * either fixes the size from the spec's aspectRatio with center crop or, when there is no
     * positive ratio, aligns the image to the start edge. Example: with bannerHeight 200 and
     * aspectRatio 1.5, the request is resized to roundToInt(300.0) by 200 pixels.
     */
    public final void loadImage(ImageRequestBuilder3 imageRequestBuilder3, int colorCode, ImageSpec imageSpec) {
        if (colorCode != 0) {
            imageRequestBuilder3.placeholder(new ColorDrawable(ColorUtils3.resolveColor(colorCode, this.itemView)));
        }
        // A ratio of 0 or below counts as unknown and falls through to start alignment without any
        // resize.
        if (imageSpec.aspectRatio > 0.0f) {
            StringBuilder builder = StringBuilderUtils.obtain().append("loadDesc: ratio").append(imageSpec.aspectRatio).append(" height:");
            // The height comes from the shared PlaybookDetailTaskViewHolder.bannerHeight, not from
            // this view's size.
            int height = PlaybookDetailTaskViewHolder.bannerHeight;
            Logger13.debug("PlaybookDetailTaskViewHolder", StringBuilderUtils.release(builder.append(height)));
            imageRequestBuilder3.resize(NumberUtils.roundToInt(height * imageSpec.aspectRatio), height);
            imageRequestBuilder3.scaleType(ImageView.ScaleType.CENTER_CROP);
            return;
        }
        boolean rtl = RtlUtils.isRtl(this.itemView.getContext());
        // FIT_END in right-to-left layouts and FIT_START otherwise keep the image against the
        // start edge of the reading direction.
        imageRequestBuilder3.scaleType(rtl ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
    }

    /**
     * Sets the icon, image and title alpha to 0.35 when z is true and to 1.0 otherwise. The tag
     * line is left out here because bindTaskContent sets its alpha from the task state.
     */
    public final void setContentDimmed(boolean z) {
        if (z) {
            LiveIconView liveIconView = this.iconView;
            if (liveIconView != null) {
                ViewUtils.setIconAlpha(liveIconView, 0.35f);
            }
            AnimatedImageView animatedImageView = this.imageView;
            if (animatedImageView != null) {
                ViewUtils.setImageAlpha(animatedImageView, 0.35f);
            }
            StyledTextView styledTextView = this.titleView;
            if (styledTextView != null) {
                ViewUtils.setTextAlpha(styledTextView, 0.35f);
            }
        } else {
            LiveIconView liveIconView2 = this.iconView;
            if (liveIconView2 != null) {
                ViewUtils.setIconAlpha(liveIconView2, 1.0f);
            }
            AnimatedImageView animatedImageView2 = this.imageView;
            if (animatedImageView2 != null) {
                ViewUtils.setImageAlpha(animatedImageView2, 1.0f);
            }
            StyledTextView styledTextView2 = this.titleView;
            if (styledTextView2 != null) {
                ViewUtils.setTextAlpha(styledTextView2, 1.0f);
            }
        }
    }

    /**
     * Fills the title, tag line and icon or image for one task. The custom image is used only when
     * playState is 0 and the spec has a urlLoader or an existing file. Every other case shows the
     * icon on the item's iconBackgroundColor. Errors while setting the custom image are caught and
     * logged, so binding continues.
     */
    public final void bindTaskContent(PlaybookTask taskInUse, PlaybookTaskItem item, int playState) {
        StyledTextView styledTextView = this.titleView;
        if (styledTextView != null) {
            styledTextView.setText(taskInUse.detail.title);
        }
        StyledTextView styledTextView2 = this.descView;
        List<String> list = taskInUse.detail.tags;
        // Null or empty tags hide the tag line. Otherwise it is made visible with alpha 1.0 in
        // state 0 and 0.35 in any other state.
        if (list == null || list.isEmpty()) {
            ViewUtils4.setVisible(styledTextView2, false);
        } else {
            if (styledTextView2 != null) {
                ViewUtils.applyAlpha(taskInUse.detail.state == 0 ? 1.0f : 0.35f, styledTextView2);
            }
            ViewUtils4.setVisible(styledTextView2, true);
            // Tags are joined with " · " between entries, so tags x and y become "x · y".
            String joinedTags = ListUtils3.joinToString(taskInUse.detail.tags, " · ", null, null, 0, null, null, 62);
            if (styledTextView2 != null) {
                styledTextView2.setText(joinedTags);
            }
        }
        ImageSpec imageSpec = taskInUse.detail.image;
        // The custom image counts as usable when a spec exists and either has a urlLoader or
        // points to a file that exists on disk. Example: a spec with no urlLoader and a missing
        // file falls back to the icon.
        if (imageSpec == null || (imageSpec.urlLoader == null && !ViewUtils4.isTrue(imageSpec.file != null ? Boolean.valueOf(imageSpec.file.exists()) : null))) {
            LiveIconView liveIconView = this.iconView;
            if (liveIconView != null) {
                ViewVisibility.setVisibility(0, liveIconView);
            }
            AnimatedImageView animatedImageView = this.imageView;
            if (animatedImageView != null) {
                ViewHider2.hide(animatedImageView);
            }
            LiveIconView liveIconView2 = this.iconView;
            // ATTR icons are resolved as theme attributes through setIconAttr; any other iconType
            // passes the value straight to setIcon.
            if (taskInUse.detail.iconType == IconSourceType.ATTR) {
                if (liveIconView2 != null) {
                    liveIconView2.setIconAttr(taskInUse.detail.icon);
                }
            } else if (liveIconView2 != null) {
                liveIconView2.setIcon(taskInUse.detail.icon);
            }
            // The same e81 background shape is tinted with the item's iconBackgroundColor.
            Drawable drawable = this.itemView.getContext().getDrawable(R.drawable.e81);
            GradientDrawable gradientDrawable = drawable instanceof GradientDrawable ? (GradientDrawable) drawable : null;
            if (gradientDrawable != null) {
                gradientDrawable.setColor(item.iconBackgroundColor);
            }
            View view = this.iconView;
            if (view != null) {
                view.setBackground(gradientDrawable);
            }
        } else if (playState == 0) {
            LiveIconView liveIconView3 = this.iconView;
            if (liveIconView3 != null) {
                ViewVisibility.setVisibility(4, liveIconView3);
            }
            AnimatedImageView animatedImageView2 = this.imageView;
            if (animatedImageView2 != null) {
                ViewVisibility.setVisibility(0, animatedImageView2);
            }
            // Any Throwable from here on is logged under the PlaybookDetailTaskViewHolder tag, and
            // the views stay as far as the binding got.
            try {
                TaskDetail2 taskDetail = taskInUse.detail;
                ImageSpec imageSpec2 = taskDetail.image;
                // The spec is read again from the detail; a null spec here hides the image view.
                if (imageSpec2 != null) {
                    File file = imageSpec2.file;
                    int i = imageSpec2.color;
                    AnimatedImageView animatedImageView3 = this.imageView;
                    if (animatedImageView3 != null) {
                        ViewUtils.setImageAlpha(animatedImageView3, taskDetail.state != 0 ? 0.35f : 1.0f);
                    }
                    // An existing local file wins over the urlLoader. The request is built from
                    // the file with 8 dp corners, gets its placeholder and sizing from loadImage,
                    // is set to autoplay and is sent into the image view. urlLoader is then not
                    // called.
                    if (ViewUtils4.isTrue(file != null ? Boolean.valueOf(file.exists()) : null)) {
                        ImageRequestBuilder4 requestBuilder = ((ImageRequestBuilder3) this.imageLoaderLazy.getValue()).load(file);
                        requestBuilder.cornerRadius(DpConverter.dpToPx(8));
                        loadImage(requestBuilder, i, imageSpec2);
                        requestBuilder.autoPlay = true;
                        requestBuilder.into(this.imageView);
                    } else {
                        // Without a file, a nonzero color is drawn as a rounded rectangle (shape 0
                        // is GradientDrawable.RECTANGLE), placeholderSize on each side, turned
                        // into a bitmap and shown start-aligned. A color of 0 makes the image view
                        // invisible instead.
                        if (i != 0) {
                            GradientDrawable gradientDrawable2 = new GradientDrawable();
                            gradientDrawable2.setShape(0);
                            gradientDrawable2.setCornerRadius(DpConverter.dpToPx(8));
                            gradientDrawable2.setColor(ColorUtils3.resolveColor(i, this.itemView));
                            int i2 = PlaybookDetailTaskViewHolder.placeholderSize;
                            gradientDrawable2.setBounds(0, 0, i2, i2);
                            Bitmap bitmap = BitmapUtils2.toBitmap(gradientDrawable2, i2, i2, null);
                            CoverImageView coverImageView = this.imageView;
                            if (coverImageView != null) {
                                coverImageView.setImageBitmap(bitmap);
                            }
                            ImageView imageView = this.imageView;
                            if (imageView != null) {
                                imageView.setScaleType(RtlUtils.isRtl(this.itemView.getContext()) ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
                            }
                        } else {
                            AnimatedImageView animatedImageView4 = this.imageView;
                            if (animatedImageView4 != null) {
                                ViewVisibility.setVisibility(4, animatedImageView4);
                            }
                        }
                        // The urlLoader receives a TaskImageUrlsCallback that holds this holder,
                        // the color and the spec.
                        Function1 function1 = imageSpec2.urlLoader;
                        if (function1 != null) {
                            function1.invoke(new TaskImageUrlsCallback(this, i, imageSpec2));
                        }
                    }
                } else {
                    ViewUtils4.setVisible(this.imageView, false);
                }
            } catch (Throwable th) {
                Logger13.error("PlaybookDetailTaskViewHolder", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setCustomImageV2, throwableMessage=").append(th.getMessage())));
            }
        } else {
            // Any playState other than 0 shows the icon even when a custom image exists, with the
            // same icon and background setup as the no-image path.
            LiveIconView liveIconView4 = this.iconView;
            if (liveIconView4 != null) {
                ViewVisibility.setVisibility(0, liveIconView4);
            }
            AnimatedImageView animatedImageView5 = this.imageView;
            if (animatedImageView5 != null) {
                ViewHider2.hide(animatedImageView5);
            }
            LiveIconView liveIconView5 = this.iconView;
            if (taskInUse.detail.iconType == IconSourceType.ATTR) {
                if (liveIconView5 != null) {
                    liveIconView5.setIconAttr(taskInUse.detail.icon);
                }
            } else if (liveIconView5 != null) {
                liveIconView5.setIcon(taskInUse.detail.icon);
            }
            Drawable drawable2 = this.itemView.getContext().getDrawable(R.drawable.e81);
            GradientDrawable gradientDrawable3 = drawable2 instanceof GradientDrawable ? (GradientDrawable) drawable2 : null;
            if (gradientDrawable3 != null) {
                gradientDrawable3.setColor(item.iconBackgroundColor);
            }
            View view2 = this.iconView;
            if (view2 != null) {
                view2.setBackground(gradientDrawable3);
            }
        }
    }
}
