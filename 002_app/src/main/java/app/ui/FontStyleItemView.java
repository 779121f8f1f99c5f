/*
 * Shows one font choice: its name, drawn in the font's own typeface once BoardResourceLoader
 * supplies one, and a loading icon driven by the data's downloadStatus. startDownloadIfNeeded
 * hands the data to BoardResourceLoader.downloadFont with this view as the FontDownloadCallback
 * and marks it 3. The callback methods then update status and icon and pass each event to an
 * optional outer callback.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bytedance.android.livesdk.model.SMBBoardFontStyle;
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

import java.util.Locale;

import online.lihon.tiktok.R;

/**
 * View that represents a single font style item in the list
 */
public final class FontStyleItemView extends FrameLayout implements FontDownloadCallback {

    public final View textBackgroundView;
    public final NameTextView nameText;
    /**
     * Hidden for status 1, shown spinning for 3, and shown still with another drawable for 2.
     */
    public final ImageView loadingIcon;
    /**
     * Both backgrounds are built once in the constructor as solid rectangles with a 99dp corner
     * radius. They differ only in fill color.
     */
    public final Drawable selectedBackground;
    public final Drawable normalBackground;

    /**
     * Created when status 3 is shown; cancelled and set to null when status 2 is shown.
     */
    @Nullable
    public ObjectAnimator rotationAnimator;
    /**
     * Source of the label and of downloadStatus, which this view both reads and writes.
     * bindFontData replaces it only with non-null data.
     */
    @Nullable
    public BoardTextFontStyleData fontData;
    @Nullable
    public FontDownloadCallback callback;

    /**
     * Inflates R.layout.h61 into this frame and prepares both backgrounds. The name starts in the
     * f1p color until setTextFontTypeLayoutBackground changes it.
     */
    public FontStyleItemView(Context context) {
        super(context, null);

        View view = ViewUtils.inflate(R.layout.h61, ViewUtils.getLayoutInflater(context), this);
        nameText = view.findViewById(R.id.za2);
        loadingIcon = view.findViewById(R.id.x68);
        textBackgroundView = view.findViewById(R.id.txt_bg);

        // The 99dp value is converted to pixels and truncated to int before it is used as the
        // corner radius.
        int radiusValue = (int) ResourceUtils.dpToPx(99.0f);
        //选中
        ColorUtils3.getColor(R.attr.f2h, context);
        int selectedColor = ColorUtils3.getColor(R.attr.f2h, context);
        ResourceUtils.dpToPx(2.0f);
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        selectedDrawable.setColor(selectedColor);
        selectedDrawable.setCornerRadius((float) radiusValue);
        this.selectedBackground = selectedDrawable;

        //未选中
        ColorUtils3.getColor(R.attr.f2b, context);
        int normalColor = ColorUtils3.getColor(R.attr.f2b, context);
        ResourceUtils.dpToPx(2.0f);
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setColor(normalColor);
        normalDrawable.setCornerRadius((float) radiusValue);
        this.normalBackground = normalDrawable;

        nameText.setTextColor(ColorUtils3.getColor(R.attr.f1p, context));

    }

    /**
     * Chooses the label in this order, treating empty strings as absent: the StarlingManager
     * string for the smb display name, the one for the raw display name, the smb name, the raw
     * name, the smb identifier, then the raw identifier. For example, smb name "Bold" with no
     * string under "ttlive_boards_gbFonts_bold", and raw name "Serif" with one under
     * "ttlive_boards_gbFonts_serif", gives that second string. Null input changes nothing.
     */
    private void setFontDataInternal(@Nullable BoardTextFontStyleData fontData) {
        if (fontData != null) {
            String fontStyleName = "";
            this.fontData = fontData;
            SMBBoardFontStyle smbData = fontData.smbFontStyle;
            /**
             * 获取smb的字体名
             */
            String fn = (smbData != null ? smbData.fontDisplayName : null);
            // Empty names become null, so each later check needs only a null test.
            if (fn != null && fn.length() > 0) {
            } else {
                fn = null;
            }
            /**
             * fontData style原始字段的名称
             */
            String rawName = fontData.fontDisplayName;
            if (rawName != null && rawName.length() > 0) {
            } else {
                rawName = null;
            }
            /**
             * fontDataTmp带最终值了
             */
            String fontDataTmp = null;

            /**
             * 在这里只从starling中获取值
             */
            if (fn != null) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("ttlive_boards_gbFonts_");
                // Locale.ROOT keeps the key independent of the device locale; a Turkish locale
                // would otherwise lower "I" to a dotless i.
                String lowerCase = fn.toLowerCase(Locale.ROOT);
                sb.append(lowerCase);
                String key = StringBuilderUtils.release(sb);

                StarlingManager starling = StarlingManager.getInstance();

                String starlingValue = starling.getString(key);
                if (starlingValue != null && starlingValue.length() > 0) {
                    fontDataTmp = starlingValue;
                }
            }
            // The raw name is looked up only when the smb name gave no string.
            if (fontDataTmp == null && rawName != null) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("ttlive_boards_gbFonts_");
                String lowerCase = rawName.toLowerCase(Locale.ROOT);
                sb.append(lowerCase);
                String key = StringBuilderUtils.release(sb);

                StarlingManager starling = StarlingManager.getInstance();

                String starlingValue = starling.getString(key);
                if (starlingValue != null && starlingValue.length() > 0) {
                    fontDataTmp = starlingValue;
                }
            }

            //starling获取不到就从字体数据取值
            if (fontDataTmp == null) {
                String displayName = fn != null ? fn : rawName;
                if (displayName != null) {
                    fontDataTmp = displayName;
                } else {
                    SMBBoardFontStyle fallbackStyle = fontData.smbFontStyle;
                    String on = (fallbackStyle != null ? fallbackStyle.fontIdentifier : null);
                    if (on != null && on.length() > 0) {
                        fontDataTmp = on;
                    } else {
                        fontDataTmp = fontData.fontIdentifier;
                        if (fontDataTmp == null) {
                            fontDataTmp = "";
                        }
                    }
                }
            }
            fontStyleName = fontDataTmp;
            // An empty result leaves nameText showing whatever it had before.
            if (fontStyleName.length() > 0) {
                nameText.setText(fontStyleName);
            }
        }
    }

    /**
     * Binds the data and label, applies the typeface BoardResourceLoader returns for the font key
     * if there is one, and refreshes the icon. With null input the previous fontData stays and
     * gets the refresh.
     */
    public void bindFontData(@Nullable BoardTextFontStyleData fontData) {
        setFontDataInternal(fontData);

        // Set the font family if available
        BoardTextFontStyleData α = this.fontData;
        if (α != null) {
            Typeface typeface;
            typeface = BoardResourceLoader.getTypeface(α.getFontKey());
            if (typeface != null) {
                nameText.setTypeface(typeface);
            }
        }
        // Set download status
        updateLoadingIndicator();
    }

    /**
     * Refreshes the icon first, then decides from the stored fontData. It stops when that data
     * exists but is not status 1; otherwise it forwards to the outer callback and applies the
     * typeface.
     */
    @Override
    public void applyFontStyle(BoardTextFontStyleData data, boolean success) {
        updateLoadingIndicator();

        BoardTextFontStyleData α = this.fontData;
        boolean isDownloaded;
        if (α != null) {
            isDownloaded = α.downloadStatus == 1;
        } else{
            isDownloaded = false;
        }
        // Past this check the data is null or status 1, so the outer callback receives null with
        // false, or the data with true.
        if (α != null && !isDownloaded) {
            return;
        }
        FontDownloadCallback cb = this.callback;
        if (cb != null) {
            boolean downloaded;
            if (α != null){
                downloaded = α.downloadStatus==1;
            }else{
                downloaded = false;
            }
            cb.applyFontStyle(α,downloaded);
        }
        BoardTextFontStyleData β = this.fontData;

        if (β != null) {
            Typeface typeface=null;
            typeface = BoardResourceLoader.getTypeface(β.getFontKey());
            if (typeface != null) {
                nameText.setTypeface(typeface);
            }
        }
    }

    /**
     * Sets the stored data to status 2 for either value of the flag, which switches the icon to
     * the still drawable. It then forwards the flag.
     */
    @Override
    public void onDownloadStateChanged(boolean downloading) {
        BoardTextFontStyleData data = this.fontData;
        if (data != null) {
            data.downloadStatus=2;
            updateLoadingIndicator();
        }

        FontDownloadCallback cb = this.callback;
        if (cb != null) {
            cb.onDownloadStateChanged(downloading);
        }
    }
    /**
     * The visibility values 4 and 0 equal View.INVISIBLE and View.VISIBLE. Null data, a null
     * status or any value other than 1, 2 or 3 leaves the icon as it is.
     */
    public void updateLoadingIndicator() {
        BoardTextFontStyleData data = this.fontData;
        if (data == null) {
            return;
        }
        Integer state = data.downloadStatus;
        if (state != null) {
            if (state == 1) {
                ViewUtils.setVisibility(4, loadingIcon);
                return;
            }
            if (state != null) {
                if (state == 3) {
                    ViewUtils.setVisibility(0, loadingIcon);
                    loadingIcon.setImageDrawable(getContext().getDrawable(R.drawable.coa));
                    // For status 3 the spinner makes one full turn every 800 ms and repeats
                    // without end until status 2 cancels it.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0.0f, 360.0f);
                    rotationAnimator = animator;
                    if (animator != null) {
                        animator.setDuration(800L);
                    }
                    if (rotationAnimator != null) {
                        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
                    }
                    if (rotationAnimator != null) {
                        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    }
                    if (rotationAnimator != null) {
                        ViewUtils.startAnimator(rotationAnimator);
                    }
                } else if (state == 2) {
                    ViewUtils.setVisibility(0, loadingIcon);
                    if (rotationAnimator != null) {
                        rotationAnimator.cancel();
                    }
                    rotationAnimator = null;

                    // The rotation is reset so the still icon is not left at the angle where the
                    // spinner stopped.
                    ViewUtils.setRotation(loadingIcon, 0.0f);
                    loadingIcon.setImageDrawable(getContext().getDrawable(R.drawable.co_));
                }
            }
        }
    }

    /**
     * Get downloaded state
     */
    public boolean isDownloaded() {
        // True only for non-null data whose status is 1.
        BoardTextFontStyleData data = fontData;
        return data != null && data.downloadStatus==1;
    }

    /**
     * Start download the font if needed
     * @return true if already downloaded and can be applied now
     */
    public boolean startDownloadIfNeeded() {
        BoardTextFontStyleData data = this.fontData;
        if (data == null) {
            return false;
        }
        Integer state = data.downloadStatus;
        if (state == 1) {
            return true;
        }
        // A download already marked 3 only refreshes the spinner; downloadFont is not called
        // again.
        if (state == 3) {
            updateLoadingIndicator();
            return false;
        }
        ResourceUtils.ensureInit();
        boolean skipDownload = false;
        try {
            // An exception while reading the flag counts as the flag being off, so the download
            // goes ahead.
            skipDownload = FeatureFlagHolder.instance.isEnabled();
        } catch (Exception e) {
        }
        // no download is started while the flag is on
        if(skipDownload) return false;

        // The status is marked 3 after the hand-off so the refresh below shows the spinner.
        // Returning false tells the caller not to apply the font yet.
        BoardTextFontStyleData data2 = this.fontData;
        if (data2 != null) {
            Context context = getContext();
            BoardResourceLoader.downloadFont(context, data2, this);
            data2.downloadStatus=3;
        }

        updateLoadingIndicator();
        return false;
    }

    /**
     * Get the font data
     */
    @Nullable
    public BoardTextFontStyleData getFontData() {
        return fontData;
    }

    /**
     * Set the callback for download events
     */
    public void setDownloadCallback(@Nullable FontDownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Replaces the data, null included, without touching the label, typeface or icon, unlike
     * bindFontData.
     */
    public void setFontData(@Nullable BoardTextFontStyleData data) {
        this.fontData = data;
    }

    /**
     * The value 1 gives selectedBackground with text color f29; 0 and every other value give
     * normalBackground with f2h.
     */
    public void setTextFontTypeLayoutBackground(int i) {
        Drawable selectedBackground = null;
        int selectedColor = 0;
        if (i != 0) {
            if (i != 1) {
                selectedBackground = normalBackground;
                selectedColor = ColorUtils3.getColor(R.attr.f2h, getContext());
            } else {
                selectedBackground = this.selectedBackground;
                selectedColor = ColorUtils3.getColor(R.attr.f29, getContext());
            }
        } else {
            selectedBackground = normalBackground;
            selectedColor = ColorUtils3.getColor(R.attr.f2h, getContext());
        }

        textBackgroundView.setBackground(selectedBackground);
        nameText.setTextColor(selectedColor);
    }
}
