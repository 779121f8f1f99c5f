/*
 * Submit handler for the interest card. It turns the view model's selected interest IDs into tags,
 * submits them through the reselection service, records the current item, registers an
 * InterestCardPageListener and asks the pager to move one page on. When a pager ability lookup
 * returns null, it instead launches the delay task with 0L and finishes the submit itself.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent;
import com.ss.android.ugc.aweme.feed.interest.card.InterestCardViewModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.service.interest.IInterestReselectionService;
import com.ss.android.ugc.aweme.service.interest.model.InterestTag;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterestCardSubmitLambda extends LambdaBase implements Function1 {
    public final InterestCardCellComponent component;

    @Override
    public final Object invoke(Object used) {
        // The argument must be a Number, or the cast throws.
        Number num = (Number) used;
        InterestCardCellComponent cardComponent = this.component;
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("setOnSubmitListener, count: ").append(num.intValue()));
        cardComponent.getClass();
        InterestCardViewModel model = component.getViewModel();
        List list = ListUtils2.toList(model.selectedInterestIds);
        // Capacity is taken from the list's size.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        for (String str : (List<String>) list) {
            // Each ID becomes a tag with an empty second field and a null third.
            arrayList.add(new InterestTag(str, "", null));
        }
        IInterestReselectionService service = model.reselectionService;
        // Submission is skipped when the view model has no service; its NoOpUnitLambda callback
        // ignores the result.
        if (service != null) {
            service.submitInterests(arrayList, new NoOpUnitLambda());
        }
        InterestCardCellComponent cell = component;
        // Item params must be VideoItemParams, or the cast throws.
        cell.currentAweme = ((VideoItemParams) ParamsResolver.getItemParams(cell)).getAweme();
        IViewPagerComponentAbility value = (IViewPagerComponentAbility) component.viewPagerAbility.getValue();
        if (value != null) {
            // Registered before the scroll, so a selection caused by scrollToPage can reach the
            // listener.
            value.addPageChangeListener(new InterestCardPageListener(component));
        }
        IViewPagerAbility value2 = (IViewPagerAbility) component.viewPagerAbility.getValue();
        if (value2 != null) {
            int currentPosition = value2.getCurrentPosition();
            IViewPagerComponentAbility value3 = (IViewPagerComponentAbility) component.viewPagerAbility.getValue();
            if (value3 != null) {
                // Targets the page after the current one, e.g. position 3 scrolls to 4.
                Boolean valueOf = Boolean.valueOf(value3.scrollToPage(currentPosition + 1));
                // Boolean.valueOf never returns null, so once scrollToPage is called the method
                // returns whether it reports true or false.
                if (valueOf != null) {
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached only when an ability lookup returned null, so no scroll was requested and the
        // submit is finished here instead of by the listener.
        InterestCardCellComponent target = component;
        target.getClass();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(target), null, null, new InterestCardDelayTask(0L, target, null), 3);
        target.onSubmitFinished();
        return Unit.INSTANCE;
    }

    public InterestCardSubmitLambda(InterestCardCellComponent component) {
        super(1);
        this.component = component;
    }
}
