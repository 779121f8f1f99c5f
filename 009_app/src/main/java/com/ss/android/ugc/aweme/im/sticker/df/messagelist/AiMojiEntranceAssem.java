/*
 * Drives the AI emoji entrance card shown in the DM message list. onViewCreated styles the card
 * and icon, attaches the click and action listeners, loads the hero image and reports an
 * "intro_card" event. When session info is available, it also passes the bound model's
 * entryProtocol to the avatar service for the conversation. onBind goes through bindBanner, which
 * shows either the banner text or the card, never both. The choice depends on the model's
 * showBanner flag and on whether the last avatar time is more than 24 hours old. The session state
 * is set up lazily in the constructor and read through getSessionInfo.
 */
package com.ss.android.ugc.aweme.im.sticker.df.messagelist;

import app.ui.ActionButton;
import app.ui.AiMojiEntryModel;
import app.ui.AiMojiFeature;
import app.ui.AiMojiLinkSpan;
import app.ui.AiMojiLoadCoroutine;
import app.ui.AppDispatchers;
import app.ui.AssemBindState;
import app.ui.AssemBindable;
import app.ui.AssemBoundState;
import app.ui.AssemHost;
import app.ui.AssemStateFactory;
import app.ui.AssemStateLazy;
import app.ui.AttrResolver;
import app.ui.ButtonClickListener;
import app.ui.CornerRadiusDp;
import app.ui.CoroutineLauncher;
import app.ui.DarkModeHelper;
import app.ui.DmSessionState;
import app.ui.DpConverter;
import app.ui.EntranceActionListener;
import app.ui.EventReporter;
import app.ui.FeatureFlagChecker;
import app.ui.GradientDrawableBuilder;
import app.ui.IconClickListener;
import app.ui.ImageLoader;
import app.ui.ImageRequest;
import app.ui.LazyButtonView;
import app.ui.LazyCardView;
import app.ui.LazyDividerView;
import app.ui.LazyFactory;
import app.ui.LazyHeroImage;
import app.ui.LazyIconView;
import app.ui.LazyTextView;
import app.ui.LazyTitleText;
import app.ui.LazyValue;
import app.ui.PowerItemHolder;
import app.ui.RoundedBackgroundHelper;
import app.ui.StringResolver;
import app.ui.TuxTextStyler;
import app.ui.ViewUtils;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

public final class AiMojiEntranceAssem extends ReusedUISlotAssem<AiMojiEntranceAssem> implements AssemBindable<AiMojiEntryModel> {
   public final LazyValue cardView = LazyFactory.create(new LazyCardView(this));
   public final LazyValue introText = LazyFactory.create(new LazyTextView(this));
   public final LazyValue divider = LazyFactory.create(new LazyDividerView(this));
   public final LazyValue icon = LazyFactory.create(new LazyIconView(this));
   public final LazyValue button = LazyFactory.create(new LazyButtonView(this));
   public final LazyValue bannerText = LazyFactory.create(new LazyTitleText(this));
   public final LazyValue heroImage = LazyFactory.create(new LazyHeroImage(this));
   /**
    * Assigned in the constructor as an AssemStateLazy over DmSessionState; getSessionInfo reads
    * it.
    */
   public final AssemStateLazy sessionState;

   /**
    * Accepts any data, so the cast in onBind is the only type check.
    */
   public final boolean canBind(Object data) {
      return true;
   }

   public final int getLayoutId() {
      // The same flag that picks the layout is checked again in onViewCreated to choose the icon
      // background and the way the hero image is loaded.
      return FeatureFlagChecker.isEnabled() ? 2080702571 : 2080702570;
   }

   public final void onBind(Object data) {
      this.bindBanner((AiMojiEntryModel)data);
   }

   public final void onViewCreated(View view) {
      // In dark mode the rounded background helper is used. Otherwise a color attribute is
      // resolved from the view's context and applied only when it resolves to a non-null value.
      float radius = CornerRadiusDp.VALUE;
      ((CardView)this.cardView.getValue()).setRadius(radius);
      if (DarkModeHelper.isDarkMode()) {
         RoundedBackgroundHelper.applyRoundedBackground((View)this.cardView.getValue(), radius);
      } else {
         Integer color = AttrResolver.resolveColor(2131100646, view.getContext());
         if (color != null) {
            int colorValue = color;
            ((CardView)this.cardView.getValue()).setCardBackgroundColor(colorValue);
         }
      }

      TuxTextStyler.apply((TuxTextView)this.bannerText.getValue());
      ViewUtils.setClickListener((ActionButton)this.button.getValue(), new ButtonClickListener(this));
      ViewUtils.setIconClickListener((TuxIconView)this.icon.getValue(), new IconClickListener(this));
      // Gives the icon a pill-shaped background with a 200 dp corner radius when the feature flag
      // is on.
      if (FeatureFlagChecker.isEnabled()) {
         View iconView = (View)this.icon.getValue();
         GradientDrawableBuilder background = new GradientDrawableBuilder();
         background.colorRes = 2131100594;
         background.cornerRadius = DpConverter.dpToPx(200);
         iconView.setBackground(background.build(((View)this.icon.getValue()).getContext()));
      }

      TuxTextView intro = (TuxTextView)this.introText.getValue();
      ((TextView)intro).setText(2131827379);
      intro.setTuxFont(33);
      // 8 is View.GONE, so the divider is always hidden here.
      ViewUtils.setViewVisibility(8, (View)this.divider.getValue());
      ((ActionButton)this.button.getValue()).setActionListener(new EntranceActionListener(view));
      if (FeatureFlagChecker.isEnabled()) {
         // Runs in the assem's lifecycleScope on the IO dispatcher, so the load is tied to this
         // assem's lifecycle.
         CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), AppDispatchers.IO, null, new AiMojiLoadCoroutine(this, null), 2);
      } else {
         // When the flag is off, the hero image URL comes from the avatar service settings and is
         // loaded straight into the hero SmartImageView.
         ImageRequest request = ImageLoader.load(AiMojiFeature.getService().getAvatarSettings().heroImageUrl);
         request.into((SmartImageView)this.heroImage.getValue());
         ViewUtils.loadImage(request);
      }

      EventReporter.report("intro_card", null, null, 14);
      // The avatar URL is updated only when session state exists and carries session info.
      SessionInfo info = this.getSessionInfo();
      if (info != null) {
         IIMSocialAvatarService service = AiMojiFeature.getService();
         String conversationId = info.getConversationId();
         AssemBindState bindState = ((ReusedAssem)this).bindState;
         service.updateAvatarUrl(conversationId, ((AiMojiEntryModel)(bindState != null ? ((AssemBoundState)(Object)bindState).item : null)).entryProtocol);
      }

   }

   /**
    * The state is expired only when the last avatar time is non-zero and the current wall-clock
    * time is more than 24 hours past it. In that case it also asks the service to retry the avatar
    * download. For example, lastTime T and now T+25h count as expired, while lastTime 0 never
    * does.
    */
   public final void bindBanner(AiMojiEntryModel model) {
      long lastTime = AiMojiFeature.getService().getLastAvatarTime();
      boolean expired;
      if (lastTime != 0L && System.currentTimeMillis() > lastTime + TimeUnit.HOURS.toMillis(24L)) {
         AiMojiFeature.getService().retryAvatarDownload();
         expired = true;
      } else {
         expired = false;
      }

      // With no banner requested and nothing expired, the banner text is hidden (8, View.GONE) and
      // the card is shown (0, View.VISIBLE).
      if (!model.showBanner && !expired) {
         ViewUtils.setVisibility((TuxTextView)this.bannerText.getValue(), 8);
         ViewUtils.setCardVisibility((CardView)this.cardView.getValue(), 0);
      } else {
         TextView bannerView = (TextView)this.bannerText.getValue();
         AiMojiLinkSpan linkSpan = new AiMojiLinkSpan(this);
         String linkText = StringResolver.getString(2131827417);
         // The resolved link text is placed into the template string. The bold and link spans are
         // then laid over that substring.
         SpannableString text = SpannableString.valueOf(((ReusedUIAssem)this).getContainerView().getContext().getString(2131826550, linkText));
         int start = b0.LJJJJ(text, linkText, 0, false, 6);
         // end is start plus the link text length, so both spans cover exactly the link text.
         int end = linkText.length() + start;
         StyleSpan boldSpan = new StyleSpan(1);
         // Span failures are ignored so the text is still shown
         try {
            text.setSpan(boldSpan, start, end, 17);
         } catch (Throwable e) {
         }

         try {
            text.setSpan(linkSpan, start, end, 17);
         } catch (Throwable e) {
         }

         bannerView.setText(text);
         ViewUtils.setVisibility((TuxTextView)this.bannerText.getValue(), 0);
         // When the banner is shown, the card is hidden, so only one of the two is visible at a
         // time.
         ViewUtils.setCardVisibility((CardView)this.cardView.getValue(), 8);
      }

   }

   /**
    * Returns null when the DmSessionState is not available; callers must check for null.
    */
   public final SessionInfo getSessionInfo() {
      DmSessionState state = (DmSessionState)this.sessionState.getValue();
      SessionInfo info;
      if (state != null) {
         info = state.sessionInfo;
      } else {
         info = null;
      }

      return info;
   }

   public final void unBind() {
   }

   /**
    * The state factory is wrapped lazily, so DmSessionState is only resolved on the first getValue
    * call. The supervisor-prepared flag is captured at construction time and passed along.
    */
   public AiMojiEntranceAssem() {
      boolean supervisorPrepared = ((AssemHost)this).checkSupervisorPrepared();
      Class stateClass = DmSessionState.class;
      AssemStateFactory factory = new AssemStateFactory(this, stateClass, null);
      this.sessionState = new AssemStateLazy(supervisorPrepared, (Function0)factory);
   }

   public final void onRecycled() {
   }

   public final void onSlotEvent(Object message) {
   }

   public final void bindWithPayloads(PowerItemHolder holder, List payload) {
      onBind(holder);
   }
}
