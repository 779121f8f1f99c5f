/*
 * Opens the AIGC page for a middle-entry token only when the navigator's providers agree: a token
 * is present, render data exists, the token's awemeId matches the current one, the feature is
 * enabled and the summary's jump page type is PAGE_MIDDLE. Otherwise nothing happens.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Top1MiddleEntryOpenRef extends FunctionReferenceBase implements Function1<EntryToken, Unit> {
   public Top1MiddleEntryOpenRef(Object navigator) {
      super(1, navigator, Top1AigcNavigator.class, "openMiddleIfValid", "openMiddleIfValid(Lcom/ss/android/ugc/aweme/search/pages/result/aigc/landingpage/Top1AIGCMiddleEntryToken;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      EntryToken token = (EntryToken)o;
      Top1AigcNavigator navigator = (Top1AigcNavigator)this.receiver;
      if (navigator.providers.tokenProvider.invoke() != null) {
         SearchPovCardRenderData renderData = (SearchPovCardRenderData)navigator.providers.renderDataProvider.invoke();
         if (renderData != null) {
            long awemeId = ((Number)navigator.providers.awemeIdProvider.invoke()).longValue();
            // For example, a token with awemeId 42 while the provider reports 43 leaves sameAweme
            // false, so no page opens.
            boolean sameAweme = awemeId == token.awemeId;
            boolean enabled = (Boolean)navigator.providers.enabledProvider.invoke();
            Top1Summary summary = renderData.getTop1Summary();
            // A null summary compares null to PAGE_MIDDLE, which is false, so render data without
            // a summary never opens the page.
            boolean middlePage = (summary != null ? summary.getJumpPageType() : null) == PageType2.PAGE_MIDDLE;
            if (sameAweme && enabled && middlePage) {
               navigator.openAigcPage(renderData);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
