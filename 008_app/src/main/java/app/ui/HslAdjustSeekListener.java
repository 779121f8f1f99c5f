/*
 * Drives one HSL channel slider (hue, saturation or lightness, fixed per instance) for the
 * fragment's selected color. On a progress change flagged by z, it turns progress into a signed
 * offset and writes it into the selected HslColorItem. It then moves the value bubble over the
 * thumb, updates that channel's label and launches a coroutine in the fragment's lifecycle scope
 * to store the value under an hsl key. When tracking stops, it hides the bubble, refreshes the
 * selected row and reports an analytics event. Both paths share the fragment's adapterState and
 * panelHolder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment;
import com.bytedance.ies.nle.editor_jni.NLEHSLColorType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class HslAdjustSeekListener implements SliderListener {

    /**
     * Selects which offset, track, row, label and key suffix every branch below uses.
     */
    public final HslChannel channel;

    public final HSLAdjustFragment fragment;

    public HslAdjustSeekListener(HSLAdjustFragment hSLAdjustFragment2, HslChannel hslChannel) {
        super();
        this.fragment = hSLAdjustFragment2;
        this.channel = hslChannel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (seekBar == null) {
            return;
        }
        // Only changes with z true are handled; with z false nothing runs, not even the save.
        if (!z) {
            return;
        }
        // Reads the bar's current progress rather than the i argument.
        int progress = seekBar.getProgress();
        // Progress 100 is the zero offset, and reaching it fires FeedbackHelper to mark the
        // midpoint; a missing context just skips this.
        if (progress == 100) {
            Context context = this.fragment.getContext();
            if (context != null) {
                new FeedbackHelper(context).trigger(0);
            }
        }

        // Without a selected color the method stops here, so no bubble, label or save update
        // happens.
        HslColorItem colorItem = this.fragment.adapterState.getSelectedItem();
        if (colorItem == null) {
            return;
        }

        // Slider progress runs 0..200, the stored offset -100..100
        int offset = progress - 100;
        NLEHSLColorType type = colorItem.colorType;
        HslColorEntry value;
        // Progress 130 gives offset 30, and 60 gives -40. Only this channel's component is set;
        // the other two stay null, so the merge below leaves them untouched.
        switch (this.channel) {
            case HUE:
                value = new HslColorEntry(type, Integer.valueOf(offset), null, null, 12);
                break;
            case SATURATION:
                value = new HslColorEntry(type, null, Integer.valueOf(offset), null, 10);
                break;
            case LIGHTNESS:
                value = new HslColorEntry(type, null, null, Integer.valueOf(offset), 6);
                break;
            default:
                throw new NoWhenBranchError();
        }
        // Copies each non-null component into the selected item, which changes exactly one offset
        // per call.
        HslColorItem item = this.fragment.adapterState.selected;
        if (item != null) {
            Integer num = value.hue;
            if (num != null) {
                item.hueOffset = num;
            }
            Integer num2 = value.saturation;
            if (num2 != null) {
                item.saturationOffset = num2;
            }
            Integer num3 = value.luminance;
            if (num3 != null) {
                item.luminanceOffset = num3;
            }
        }

        HSLAdjustFragment hSLAdjustFragment2 = this.fragment;
        HslChannel hslChannel2 = this.channel;
        HslPanelHolder hslPanelHolder = hSLAdjustFragment2.panelHolder;
        // The bubble is positioned only when the panel holder exists.
        if (hslPanelHolder != null) {
            LinearLayout linearLayout = hslPanelHolder.bubbleLayout;
            TextView textView = hslPanelHolder.valueView;
            ViewUtils.setVisibility(0, linearLayout);
            int left;
            switch (hslChannel2) {
                case HUE:
                    left = hslPanelHolder.hueTrack.getLeft();
                    break;
                case SATURATION:
                    left = hslPanelHolder.saturationTrack.getLeft();
                    break;
                case LIGHTNESS:
                    left = hslPanelHolder.luminanceTrack.getLeft();
                    break;
                default:
                    throw new NoWhenBranchError();
            }
            // Thumb x starts at the track's left plus the bar's start padding.
            int paddingStart = left + seekBar.getPaddingStart();
            int top2;
            switch (hslChannel2) {
                case HUE:
                    top2 = ((View) hslPanelHolder.hueRow).getTop();
                    break;
                case SATURATION:
                    top2 = ((View) hslPanelHolder.saturationRow).getTop();
                    break;
                case LIGHTNESS:
                    top2 = ((View) hslPanelHolder.luminanceRow).getTop();
                    break;
                default:
                    throw new NoWhenBranchError();
            }
            // The vertical anchor sums the getTop values of the bar, the row and the slider
            // container, each relative to its own parent.
            int top3 = seekBar.getTop() + top2 + hslPanelHolder.sliderContainer.getTop();
            int bubbleWidth = DensityUtils.roundToInt(DimensionUtils.dpToPx(40));
            int bubbleHeight = DensityUtils.roundToInt(DimensionUtils.dpToPx(36));
            float currentProgress = seekBar.getProgress();
            int max = seekBar.getMax();
            // Adds the progress fraction of the usable width (width minus start padding twice),
            // and a max below 1 counts as 1 to avoid dividing by zero. For example, left 40,
            // padding 20, width 440, max 200 and progress 150 give 60 + 0.75 × 400 = 360.
            float paddingStart2 = paddingStart + currentProgress / (max < 1 ? 1 : max) * (seekBar.getWidth() - seekBar.getPaddingStart() * 2);
            Context context2 = hSLAdjustFragment2.getContext();
            boolean isRtl = context2 != null && DrawableUtils.isRtl(context2);
            float halfWidth = bubbleWidth / 2.0f;
            // Centers the bubble on the thumb by subtracting half its 40 dp width, with the sign
            // flipped for RTL. The 36 dp height is subtracted so the bubble sits above the anchor.
            ViewUtils.setTranslationX(linearLayout, isRtl ? halfWidth - paddingStart2 : paddingStart2 - halfWidth);
            ViewUtils.setTranslationY(linearLayout, top3 - bubbleHeight);
            // The bubble shows the bare offset, such as 30 or -40, without the plus sign the label
            // adds.
            textView.setText(String.valueOf(seekBar.getProgress() - 100));
        }
        HSLAdjustFragment hSLAdjustFragment3 = this.fragment;
        HslChannel hslChannel3 = this.channel;
        // The channel label gets a plus for positive offsets: 30 becomes +30, while 0 and -40 stay
        // unchanged.
        switch (hslChannel3) {
            case HUE: {
                String valueOf = String.valueOf(value.hue);
                Integer num4 = value.hue;
                String valueOf2 = (num4 == null || num4.intValue() <= 0) ? valueOf : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('+').append(valueOf));
                HslPanelHolder hslPanelHolder2 = hSLAdjustFragment3.panelHolder;
                if (hslPanelHolder2 != null) {
                    TextView textView2 = hslPanelHolder2.hueValueView;
                    if (textView2 != null) {
                        textView2.setText(valueOf2);
                    }
                }
                break;
            }
            case SATURATION: {
                String valueOf3 = String.valueOf(value.saturation);
                Integer num5 = value.saturation;
                String valueOf4 = (num5 == null || num5.intValue() <= 0) ? valueOf3 : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('+').append(valueOf3));
                HslPanelHolder hslPanelHolder3 = hSLAdjustFragment3.panelHolder;
                if (hslPanelHolder3 != null) {
                    TextView textView3 = hslPanelHolder3.saturationValueView;
                    if (textView3 != null) {
                        textView3.setText(valueOf4);
                    }
                }
                break;
            }
            case LIGHTNESS: {
                String valueOf5 = String.valueOf(value.luminance);
                Integer num6 = value.luminance;
                String valueOf6 = (num6 == null || num6.intValue() <= 0) ? valueOf5 : StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('+').append(valueOf5));
                HslPanelHolder hslPanelHolder4 = hSLAdjustFragment3.panelHolder;
                if (hslPanelHolder4 != null) {
                    TextView textView4 = hslPanelHolder4.luminanceValueView;
                    if (textView4 != null) {
                        textView4.setText(valueOf6);
                    }
                }
                break;
            }
            default:
                throw new NoWhenBranchError();
        }
        HSLAdjustFragment hSLAdjustFragment4 = this.fragment;
        HslChannel hslChannel4 = this.channel;
        Integer intObj;
        String str;
        // The key is hsl + colorTypeName + a channel suffix; if colorTypeName gives Red, a hue
        // change saves under hslRed_h.
        switch (hslChannel4) {
            case HUE:
                intObj = value.hue;
                str = "_h";
                break;
            case SATURATION:
                intObj = value.saturation;
                str = "_s";
                break;
            case LIGHTNESS:
                intObj = value.luminance;
                str = "_l";
                break;
            default:
                throw new NoWhenBranchError();
        }
        // A null component falls back to 0.
        int hslValue = intObj != null ? intObj.intValue() : 0;
        String colorName = HSLAdjustFragment.colorTypeName(value.colorType);
        String str2 = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("hsl").append(colorName).append(str));
        // Each flagged change launches a save in the fragment's lifecycle scope, and that scope
        // cancels unfinished saves once the fragment is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(hSLAdjustFragment4), null, null,
                new UpdateHslValueAction(hSLAdjustFragment4, str2, hslValue, null), 3);
    }

    @Override
    public void onTrackingStarted(int i) {
    }

    @Override
    public void onTrackingStopped(int i) {
        HslPanelHolder hslPanelHolder = this.fragment.panelHolder;
        if (hslPanelHolder != null) {
            LinearLayout bubbleLayout = hslPanelHolder.bubbleLayout;
            if (bubbleLayout != null) {
                // Visibility 4 (View.INVISIBLE) hides the bubble but keeps its layout space;
                // onProgressChanged shows it again with 0.
                ViewUtils.setVisibility(4, bubbleLayout);
            }
        }
        // With no selected color, neither the refresh nor the analytics event happens.
        HslColorItem hslColorItem = this.fragment.adapterState.getSelectedItem();
        if (hslColorItem == null) {
            return;
        }
        HslColorAdapter hslColorAdapterState = this.fragment.adapterState;
        HslColorItem selected = hslColorAdapterState.selected;
        if (selected != null) {
            // Rebinds only the selected row, so its view reflects the new offsets.
            hslColorAdapterState.notifyItemChanged(hslColorAdapterState.items.indexOf(selected));
        }
        HSLAdjustFragment hSLAdjustFragment2 = this.fragment;
        HslChannel hslChannel = this.channel;
        // LinkedHashMap keeps color ahead of slider_name in the reported parameters.
        HashMap<String, String> map = new LinkedHashMap<>();
        // The enum name is lowercased with Locale.ROOT, so the result does not depend on the
        // device language.
        map.put("color", hslColorItem.colorType.name().toLowerCase(Locale.ROOT));
        String sliderName;
        switch (hslChannel) {
            case HUE:
                sliderName = "h";
                break;
            case SATURATION:
                sliderName = "s";
                break;
            case LIGHTNESS:
                sliderName = "l";
                break;
            default:
                throw new NoWhenBranchError();
        }
        map.put("slider_name", sliderName);
        EventReporter.report(PassThroughLookup.resolve(hSLAdjustFragment2), "filter_adjust_hsl_action", map);
    }
}
