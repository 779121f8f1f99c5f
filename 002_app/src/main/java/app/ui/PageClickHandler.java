/*
 * Function reference to CardCarouselView.onPageClicked. A tap on the current card calls
 * onCardClicked with its position and item, and a tap on another card smoothly scrolls the pager
 * to it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageClickHandler extends FunctionReferenceBase implements Function1 {
    public PageClickHandler(Object obj) {
        super(1, obj, CardCarouselView.class, "onPageClicked", "onPageClicked(I)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        CardCarouselView cardCarouselView = (CardCarouselView) this.receiver;
        Object item = ListUtils3.getOrNull(intValue, cardCarouselView.adapter.items);
        // Positions whose item is not an AiThemeState are ignored.
        if ((item instanceof AiThemeState) && item != null) {
            if (intValue == cardCarouselView.viewPager.getCurrentItem()) {
                Function2 function2 = cardCarouselView.onCardClicked;
                if (function2 != null) {
                    function2.invoke(Integer.valueOf(intValue), item);
                }
            } else {
                cardCarouselView.viewPager.scrollToPosition(intValue, true);
            }
        }
        return Unit.INSTANCE;
    }
}
