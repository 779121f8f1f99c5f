/*
 * Implements thirteen one-argument callbacks in one class. Each constructor stores a captured
 * object in first, a boolean in flag and a case number in kind. invoke switches on kind and casts
 * both its argument and first to the types that case expects. Depending on the case, it either
 * returns an edited copy of a state object or fills in a builder and returns Unit. Kind 7 builds a
 * kind-6 instance of this class for its nested cover entry, so the two share the captured model
 * and flag. A kind outside 0 to 12 makes invoke return null.
 */
package kotlin.jvm.internal;

import X._02qW;
import X._03W0;

import app.ui.AlertBuilder;
import app.ui.AssemConfig2;
import app.ui.AssemDefaultPolicy;
import app.ui.AudioRequest;
import app.ui.CellUserInfo;
import app.ui.CollectIconState;
import app.ui.CollectMusicEvent;
import app.ui.ComponentBuilder;
import app.ui.ConfigUpdater;
import app.ui.FragmentUtils3;
import app.ui.LambdaBase;
import app.ui.ListUtils3;
import app.ui.ModelCopier2;
import app.ui.MusicAssemState;
import app.ui.Resolver;
import app.ui.TabListHelper;
import app.ui.TextRenderer;
import app.ui.ValueHolder5;
import app.ui.ViewConstants2;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.detail.prefab.DetailCoverAssem;
import com.ss.android.ugc.aweme.detail.prefab.HeaderBasicInfoAssem;
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel;
import com.ss.android.ugc.aweme.models.RssArticle;
import com.ss.android.ugc.aweme.music.OriginMusicListNewFragment;
import com.ss.android.ugc.aweme.music.assem.MusicStatusAssem;
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse;
import com.ss.android.ugc.aweme.template.TemplateAnchorConfig;
import com.ss.android.ugc.aweme.template.TemplateDetailFragment;
import com.ss.android.ugc.aweme.template.assem.TemplateCoverAssem;
import com.ss.android.ugc.aweme.template.datamodel.TemplateDetailModel;
import com.ss.android.ugc.aweme.template.datamodel.TemplateStructModel;
import com.ss.android.ugc.aweme.util.MiniDramaPagePerformanceMonitor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas merged into a single class; {@link #kind} picks the body that runs.
 */
public class AwS98S0110000_24_I1 extends LambdaBase implements Function1 {
   /**
    * Fixed per instance; it selects the case in invoke and also decides which runtime type first
    * must have.
    */
   public final int kind;
   /**
    * The cast in invoke depends on kind: 0 OriginMusicListNewFragment, 1 CollectMusicEvent, 2
    * MusicStatusAssem, 3 UIAssem, 4 SeriesCenterListResponse, 5 TemplateDetailFragment, 6 and 7
    * TemplateDetailModel, 8 RssArticle, 9 AudioRequest, 10 and 11 _03W0, 12
    * SeriesPanelSquareViewModel. A mismatch throws ClassCastException only when invoke runs, not
    * at construction.
    */
   public Object first;
   /**
    * Chooses between two variants inside a case, for example the large or small cover size in
    * kinds 5 and 6.
    */
   public boolean flag;

   /**
    * The overloads differ only in the static type of the captured object and the argument order.
    * Each one stores the same three fields.
    */
   public AwS98S0110000_24_I1(final _03W0 host, final boolean flag, final int kind) {
      // Passes the arity 1 up, which matches the one argument invoke takes.
      super(1);
      this.kind = kind;
      this.first = host;
      this.flag = flag;
   }

   public AwS98S0110000_24_I1(final CollectMusicEvent event, final boolean flag, final int kind) {
      super(1);
      this.kind = kind;
      this.first = event;
      this.flag = flag;
   }

   public AwS98S0110000_24_I1(final AudioRequest request, final boolean flag, final int kind) {
      super(1);
      this.kind = kind;
      this.flag = flag;
      this.first = request;
   }

   public AwS98S0110000_24_I1(final UIAssem assem, final boolean flag, final int kind) {
      super(1);
      this.kind = kind;
      this.flag = flag;
      this.first = assem;
   }

   public AwS98S0110000_24_I1(final OriginMusicListNewFragment fragment, final boolean flag, final int kind) {
      super(1);
      this.kind = kind;
      this.flag = flag;
      this.first = fragment;
   }

   public AwS98S0110000_24_I1(final SeriesCenterListResponse response, final boolean flag, final int kind) {
      super(1);
      this.kind = kind;
      this.first = response;
      this.flag = flag;
   }

   public AwS98S0110000_24_I1(final TemplateDetailFragment fragment, final boolean flag, final int kind) {
      super(1);
      this.kind = kind;
      this.first = fragment;
      this.flag = flag;
   }

   public AwS98S0110000_24_I1(final TemplateDetailModel model, final boolean flag, final int kind) {
      super(1);
      this.kind = kind;
      this.first = model;
      this.flag = flag;
   }

   public AwS98S0110000_24_I1(final boolean flag, final SeriesPanelSquareViewModel model, final int kind) {
      super(1);
      this.kind = kind;
      this.flag = flag;
      this.first = model;
   }

   public AwS98S0110000_24_I1(final boolean flag, final RssArticle article, final int kind) {
      super(1);
      this.kind = kind;
      this.flag = flag;
      this.first = article;
   }

   public AwS98S0110000_24_I1(final boolean flag, final MusicStatusAssem assem, final int kind) {
      super(1);
      this.kind = kind;
      this.flag = flag;
      this.first = assem;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         // A null CellUserInfo passes through as null. Otherwise the copy's new holder is true
         // only when flag is false and the fragment reports a visible user hint.
         case 0:
            CellUserInfo info = (CellUserInfo) o;
            if (info != null) {
               return CellUserInfo.copy(info, null, null, null,
                     new ValueHolder5<>(!this.flag && ((OriginMusicListNewFragment) this.first).getUserVisibleHint()), 3967);
            }
            return null;
         case 1:
            // The copy takes the event's value together with flag; the remaining arguments are
            // passed through as given.
            return CollectIconState.copy((CollectIconState) o, ((CollectMusicEvent) this.first).value, this.flag, null, 4);
         case 2:
            ModelCopier2 copier = (ModelCopier2) o;
            // The status view is refreshed only when flag is set and the tab list is null or has
            // no entries. With flag false, nothing happens.
            if (this.flag) {
               List tabs = TabListHelper.getTabList(copier);
               if (tabs == null || tabs.isEmpty()) {
                  ((MusicStatusAssem) this.first).updateStatusView();
               }
            }
            return Unit.INSTANCE;
         case 3:
            float scale = ViewConstants2.SCALE;
            // The copy carries flag and a value resolved from the host of the captured assem.
            return TextRenderer.copy((TextRenderer) o, this.flag,
                  Resolver.resolve(FragmentUtils3.getHost((UIAssem) this.first)), false, false, 26);
         case 4:
            MiniDramaPagePerformanceMonitor.PagePerformanceEvent event = (MiniDramaPagePerformanceMonitor.PagePerformanceEvent) o;
            // The numeric status code becomes text, so a status_code of 0 is stored as "0".
            event.errorCode = String.valueOf(((SeriesCenterListResponse) this.first).status_code);
            String statusMsg = ((SeriesCenterListResponse) this.first).status_msg;
            // fails fast when the response carries no message
            statusMsg.toString();
            event.errorMsg = statusMsg;
            // Maps the boolean to 1 or 0; cacheSource below is set to "none" in either case.
            event.isCacheData = this.flag ? 1 : 0;
            event.cacheSource = "none";
            return Unit.INSTANCE;
         case 5:
            ComponentBuilder coverBuilder = (ComponentBuilder) o;
            coverBuilder.assemClass = _02qW.LIZ(TemplateCoverAssem.class);
            coverBuilder.policy = AssemDefaultPolicy.DEFAULT;
            TemplateAnchorConfig config = ((TemplateDetailFragment) this.first).anchorConfig;
            String coverIcon;
            // Either a missing anchor config or a missing cover icon falls back to an empty
            // img_url.
            if (config == null || (coverIcon = config.getCoverIcon()) == null) {
               coverIcon = "";
            }

            coverBuilder.put(coverIcon, "img_url");
            // With flag true the cover is 120 by 120 dp with radius 10; with flag false it is 80
            // by 80 dp with radius 8. Height matches width because both ternaries pick 120 when
            // flag is true.
            coverBuilder.put(this.flag ? 120 : 80, "width_dp");
            coverBuilder.put(!this.flag ? 80 : 120, "height_dp");
            coverBuilder.put(this.flag ? 10 : 8, "rounded_corner_radius");
            coverBuilder.put("CENTER_CROP", "scale_type");
            return Unit.INSTANCE;
         case 6:
            ComponentBuilder detailCoverBuilder = (ComponentBuilder) o;
            detailCoverBuilder.assemClass = _02qW.LIZ(DetailCoverAssem.class);
            detailCoverBuilder.policy = AssemDefaultPolicy.DEFAULT;
            TemplateStructModel templateInfo = ((TemplateDetailModel) this.first).getTemplateInfo();
            UrlModel thumbnailUrl;
            List<String> urlList;
            Object firstUrl;
            // Any null link in the chain from template info to thumbnail to URL list leaves
            // firstUrl null. String.valueOf then stores the text "null" as img_url, whereas case 5
            // falls back to an empty string.
            if (templateInfo != null && (thumbnailUrl = templateInfo.getThumbnailUrl()) != null
                  && (urlList = thumbnailUrl.getUrlList()) != null) {
               firstUrl = ListUtils3.firstOrNull(urlList);
            } else {
               firstUrl = null;
            }

            detailCoverBuilder.put(String.valueOf(firstUrl), "img_url");
            // Uses the same size rule as case 5: 120/120/10 when flag is true, 80/80/8 otherwise.
            detailCoverBuilder.put(this.flag ? 120 : 80, "width_dp");
            detailCoverBuilder.put(!this.flag ? 80 : 120, "height_dp");
            detailCoverBuilder.put(this.flag ? 10 : 8, "rounded_corner_radius");
            detailCoverBuilder.put("CENTER_CROP", "scale_type");
            return Unit.INSTANCE;
         case 7:
            AssemConfig2 headerConfig = (AssemConfig2) o;
            headerConfig.assemClass = _02qW.LIZ(HeaderBasicInfoAssem.class);
            headerConfig.policy = AssemDefaultPolicy.DEFAULT;
            headerConfig.put(Boolean.FALSE, "is_image_right");
            // The nested cover config is a kind-6 callback that shares this model and flag, so the
            // header cover follows the case 6 sizing.
            headerConfig.nested("cover", new AwS98S0110000_24_I1((TemplateDetailModel) this.first, this.flag, 6));
            headerConfig.nested("desc", AFwS192S0000000_24_I1.get$arr$(323));
            return Unit.INSTANCE;
         case 8:
            // The article guid is boxed and passed only when flag is false. With flag true that
            // slot receives null.
            return ConfigUpdater.copy((ConfigUpdater) o, null, null, null, false,
                  this.flag ? null : Integer.valueOf(((RssArticle) this.first).guid), 15);
         case 9:
            AudioRequest request = (AudioRequest) this.first;
            // The state copy gets 1 or 0 from flag, the request's source, and its payload wrapped
            // in a new holder.
            return MusicAssemState.copy((MusicAssemState) o, this.flag ? 1 : 0, request.source,
                  new ValueHolder5<>(request.payload), null, 8);
         case 10:
            ((AlertBuilder) o).host = (_03W0) this.first;
            ((AlertBuilder) o).content(new AwS22S0010000_24_I1(this.flag, 40));
            ((AlertBuilder) o).positiveAction(AFwS192S0000000_24_I1.get$arr$(699));
            ((AlertBuilder) o).negativeAction(AFwS192S0000000_24_I1.get$arr$(701));
            return Unit.INSTANCE;
         case 11:
            ((AlertBuilder) o).host = (_03W0) this.first;
            ((AlertBuilder) o).content(new AwS22S0010000_24_I1(this.flag, 41));
            ((AlertBuilder) o).positiveAction(AFwS192S0000000_24_I1.get$arr$(707));
            ((AlertBuilder) o).negativeAction(AFwS192S0000000_24_I1.get$arr$(708));
            return Unit.INSTANCE;
         case 12:
            // State is set only when flag is false; with flag true the call has no effect.
            if (!this.flag) {
               ((SeriesPanelSquareViewModel) this.first).setState(AFwS192S0000000_24_I1.get$arr$(754));
            }

            return Unit.INSTANCE;
         default:
            return null;
      }
   }
}
