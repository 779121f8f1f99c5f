/*
 * Builds and shows a bottom sheet offering an AI group shot. It inflates a layout, loads a locally
 * stored image into it, sets a caption with an optional highlighted phrase, wires the close icon
 * and action button, and shows the sheet through the activity's fragment manager. When isPopup is
 * true it also writes a timestamp and the configured popup version to Keva, under keys that end
 * with PopupKevaHolder's current key. Every call then reports an entrance event, inbox popup or
 * inbox banner depending on isPopup, and returns the sheet.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bytedance.keva.Keva;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import kotlin.text.b0;

/**
 * AI group shot popup.
 */
@PopupKey(value = "dm_try_ai_group_shot_popup")
public final class AiGroupShotPopup extends BasePopup<DialogFragment> {

    /**
     * Null until showPopup runs, then holds the sheet built there.
     */
    public TuxSheet sheet;
    public final HostActivity activity;
    /**
     * Chooses between the popup and banner paths: only popup shows write Keva entries, and it
     * picks which entrance value is reported.
     */
    public final boolean isPopup;

    public AiGroupShotPopup(HostActivity hostActivity, ChatPopupConfig chatPopupConfig, boolean z) {
        super(chatPopupConfig);
        this.activity = hostActivity;
        this.isPopup = z;
    }

    public final int getPriority() {
        return 492;
    }

    public final Object showPopup(TaskContext taskContext) {
        View aiShotView = ViewUtils.inflate(R.layout.a4z, ViewUtils.getContentView(this.activity), null);
        SmartImageView imgView = aiShotView.findViewById(R.id.cs4);
        TuxTextView tuxTextView = aiShotView.findViewById(R.id.cs3);
        ButtonView buttonView = aiShotView.findViewById(R.id.cs1);
        TuxIconView tuxIconView = aiShotView.findViewById(R.id.cs2);

        String str = ChatRuntime.INSTANCE.getSettings().getImagePath();
        if (str != null) {
            String uriStr = StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("file://")
                            .append(str)
            );
            ImageRequest imageRequest = ImageLoader.load(uriStr);
            // ARGB_8888 decodes the image with a full alpha channel and 8 bits per color channel.
            imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888;
            imageRequest.into(imgView);
            ViewUtils.load(imageRequest);
        }

        // Any nonzero popupHideText hides the caption (8 is View.GONE), and no caption text is
        // built. Only a value of zero builds and sets the text.
        if (AIGroupShotConfig2.getConfig().popupHideText != 0) {
            ViewUtils.setViewVisibility(tuxTextView, 8);
        } else {
            String originText = activity.getString(R.string.iil);
            String grpAiTxt = activity.getString(R.string.iik);
            // The result is used as the start of grpAiTxt inside originText, and the color is
            // applied only when it is above 0. A phrase at position 0, or a negative result,
            // leaves the caption uncolored. Example: in "Try group AI now" with grpAiTxt "group
            // AI", a start of 4 colors the span from 4 to 12.
            int lastIndexOf = b0.LJJJJ(originText, grpAiTxt, 0, false, 6);
            SpannableString spannableString = new SpannableString(originText);
            if (lastIndexOf > 0) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(StringResources2.getColor(R.color.j1));
                int length = grpAiTxt.length() + lastIndexOf;
                // Any failure from setSpan is swallowed, so the caption is still set, just without
                // the color.
                try {
                    spannableString.setSpan(foregroundColorSpan, lastIndexOf, length, 33);
                } catch (Throwable th) {
                    // Ignored
                }
            }
            tuxTextView.setText(spannableString);
        }

        ViewUtils.setOnClickListener(tuxIconView, new PopupCloseListener(aiShotView));
        ViewUtils.setButtonClickListener(buttonView, new InboxBannerClickListener(this, aiShotView));

        // Header and footer are cleared and the peek height is zero, so the sheet shows only the
        // inflated view.
        SheetBuilder sheetBuilder = new SheetBuilder(false);
        TuxSheet tuxSheet = sheetBuilder.sheet;
        tuxSheet.contentView = aiShotView;
        tuxSheet.headerView = null;
        tuxSheet.footerView = null;
        sheetBuilder.setPeekHeight(0);
        this.sheet = sheetBuilder.sheet;

        if (this.sheet != null) {
            this.sheet.show(activity.getSupportFragmentManager(), "AiGroupShotPop");
        }

        if (isPopup) {
            Keva keva = PopupKevaHolder.keva;
            StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append("reportBottomPopupShow show version = ")
                            .append(AIGroupShotConfig2.getConfig().popupVersion)
            );
            // The key is refreshed before it is read for both Keva entries, so the two reads below
            // see the refreshed value.
            PopupKevaHolder.refreshKey();
            Keva instance = PopupKevaHolder.keva;
            
            StringBuilder sb1 = StringBuilderUtils.newBuilder();
            sb1.append("popup_last_show_timestamp_");
            sb1.append(PopupKevaHolder.getKey());
            String key1 = StringBuilderUtils.build(sb1);
            // Stored in milliseconds as the current time plus one day, not as the bare show time.
            instance.storeLong(key1, System.currentTimeMillis() + 86400000L); // 24 hours

            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append("popup_last_show_version_");
            sb2.append(PopupKevaHolder.getKey());
            String key2 = StringBuilderUtils.build(sb2);
            instance.storeInt(key2, AIGroupShotConfig2.getConfig().popupVersion);
        }
        
        // Reported on every call, even when the sheet was null and nothing was shown.
        ChatRuntime.INSTANCE.getNotifier().show(
                "notification_page",
                this.isPopup ? AiGroupShotEntrance.INBOX_POPUP : AiGroupShotEntrance.INBOX_BANNER,
                EntranceMode.START_GROUP_CHAT,
                null
        );

        // May be null if the builder produced no sheet. Callers get whatever was stored in the
        // field.
        return this.sheet;
    }
}
