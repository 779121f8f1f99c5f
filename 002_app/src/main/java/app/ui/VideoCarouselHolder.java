/*
 * Binds a video item in a carousel to a player view. bind converts the VideoItemModel into an
 * Aweme and sets up the player view with the video's size, length and shared PdpMuteHelper. It
 * then shows or hides an optional disclaimer label and starts loading the cover bitmap, which
 * CoverImageCallback later sets on the player view. Attaching to the window prepares the player
 * view and registers it as a player listener; detaching pauses the player and unregisters it. For
 * this reason, bind must have supplied a player before either of these runs.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import online.lihon.tiktok.R;

public final class VideoCarouselHolder extends BaseViewHolder11 {
    public Aweme aweme;
    /**
     * Set to true in the constructor and not changed in this class.
     */
    public boolean playerAttached;
    public final Object itemData;
    public DescVideoCallback playerLogListener;
    public final PlayerViewHolder2 playerViewHolder;
    public PdpMuteHelper player;

    public VideoCarouselHolder(RectAnimHolder rectAnimHolder, Object obj) {
        super(rectAnimHolder);
        this.itemData = obj;
        this.playerViewHolder = rectAnimHolder.getPlayerViewV2FromXml();
        this.playerAttached = true;
    }

    @Override
    public final <T extends ItemModelBase> void bind(int i, T t) {
        // Hides the view with id player_view (8 is View.GONE) at the start of every bind.
        ViewUtils.setVisibilityOf(8, this.itemView.findViewById(R.id.player_view));
        // The model must be a VideoItemModel; any other type throws ClassCastException.
        VideoItemModel videoItemModel = (VideoItemModel) t;
        Aweme aweme2 = videoItemModel.toAweme();
        this.aweme = aweme2;
        PdpMuteHelper pdpMuteHelper = videoItemModel.player;
        // Without a player, only aweme is updated and the view keeps its previous setup.
        if (!(pdpMuteHelper == null)) {
            this.player = pdpMuteHelper;
            Video video = aweme2.getVideo();
            if (!(video == null)) {
                PlayerViewHolder2 playerViewHolder2 = this.playerViewHolder;
                playerViewHolder2.setVideoSize(new VideoSize2(video.getWidth(), video.getHeight()));
                playerViewHolder2.setVideoLength(video.getVideoLength());
                PdpMuteHelper pdpMuteHelper2 = this.player;
                if (pdpMuteHelper2 == null) {
                    pdpMuteHelper2 = null;
                }
                playerViewHolder2.setPlayer(pdpMuteHelper2);
                PdpMuteHelper pdpMuteHelper3 = this.player;
                // The video is given to the player only if it has none yet, so later binds that
                // share that player keep the first video. Assigning it also resets retryCount to 0
                // and binds the Aweme to the media player when one exists.
                if ((pdpMuteHelper3 != null ? pdpMuteHelper3 : null).video == null) {
                    if (pdpMuteHelper3 == null) {
                        pdpMuteHelper3 = null;
                    }
                    pdpMuteHelper3.video = video;
                    pdpMuteHelper3.retryCount = 0;
                    if (pdpMuteHelper3 == null) {
                        pdpMuteHelper3 = null;
                    }
                    Aweme aweme3 = this.aweme;
                    AwemeListener awemeListener = pdpMuteHelper3.mediaPlayer;
                    if (awemeListener != null) {
                        awemeListener.bindAweme(aweme3);
                    }
                }
                // The log listener is attached only if it was set before bind.
                DescVideoCallback descVideoCallback = this.playerLogListener;
                if (descVideoCallback != null) {
                    playerViewHolder2.setPlayerLogListener(descVideoCallback);
                }
                playerViewHolder2.getVideoSurfaceFromXml().setSurfaceTextureListener(new VideoSurfaceListener3(this));
                // The disclaimer label is created on first need and anchored bottom-start with a
                // 20dp start margin and a 74dp bottom margin. It stays hidden until text is
                // applied.
                if (videoItemModel.richText != null) {
                    PlayerViewHolder2 playerViewHolder22 = this.playerViewHolder;
                    if (playerViewHolder22.disclaimerTextView == null) {
                        playerViewHolder22.disclaimerTextView = new TuxTextView(playerViewHolder22.getContext(), null, 6, 0);
                        TuxTextView tuxTextView = playerViewHolder22.disclaimerTextView;
                        if (tuxTextView != null) {
                            // -2 is WRAP_CONTENT for both sizes, and 80 is Gravity.BOTTOM.
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 80);
                            layoutParams.setMarginStart(DimenUtils.roundToPx(DpConverter.dp(20)));
                            layoutParams.bottomMargin = DimenUtils.roundToPx(DpConverter.dp(74));
                            ViewUtils.setLayoutParams(tuxTextView, layoutParams);
                            playerViewHolder22.addView(tuxTextView);
                            ViewHider3.hide(tuxTextView);
                        }
                    }
                    PlayerViewHolder2 playerViewHolder23 = this.playerViewHolder;
                    ECRichText eCRichText = videoItemModel.richText;
                    TextView textView = playerViewHolder23.disclaimerTextView;
                    if (textView != null) {
                        if (eCRichText == null) {
                            ViewHider3.hide(textView);
                        } else {
                            RichTextBuilder richTextBuilder = new RichTextBuilder(textView, "pdp_carousel_disclaimer_label");
                            RichTextBuilder.apply(richTextBuilder, eCRichText, null, null, false, null, null, 126);
                            textView.setText(richTextBuilder.text);
                            TuxTextView tuxTextView2 = playerViewHolder23.disclaimerTextView;
                            if (tuxTextView2 != null) {
                                ViewHider3.show(tuxTextView2);
                            }
                        }
                    }
                } else {
                    // Items without rich text hide any label left over from an earlier bind.
                    TuxTextView disclaimerTextView = this.playerViewHolder.getDisclaimerTextView();
                    if (disclaimerTextView != null) {
                        ViewHider3.hide(disclaimerTextView);
                    }
                }
                // The cover is fetched as an ARGB_8888 bitmap in the item view's context and
                // delivered to CoverImageCallback.
                BitmapLoader11 request = ImageLoader.loadUrl(UrlModelConverter.convert(video.getCover()));
                request.context(this.itemView.getContext());
                request.bitmapConfig = Bitmap.Config.ARGB_8888;
                request.fetchBitmap(new CoverImageCallback(this));
            }
        }
    }

    @Override
    public final void onViewAttachedToWindow() {
        // Each attach adds the player view as a listener and each detach removes it, so
        // registration stays paired with window presence.
        this.playerViewHolder.prepare();
        PdpMuteHelper pdpMuteHelper = this.player;
        if (pdpMuteHelper == null) {
            pdpMuteHelper = null;
        }
        pdpMuteHelper.addListener(this.playerViewHolder);
    }

    @Override
    public final void onViewDetachedFromWindow() {
        PdpMuteHelper pdpMuteHelper = this.player;
        if (pdpMuteHelper == null) {
            pdpMuteHelper = null;
        }
        // Pausing first stops playback for an off-screen item before the view stops receiving
        // player events.
        pdpMuteHelper.pause();
        PdpMuteHelper pdpMuteHelper2 = this.player;
        if (pdpMuteHelper2 == null) {
            pdpMuteHelper2 = null;
        }
        pdpMuteHelper2.removeListener(this.playerViewHolder);
    }
}
