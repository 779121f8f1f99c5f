/*
 * Builds a list from an array of six IndustryCategory constants through ListUtils.listOf, creating
 * a new array on each invoke. InteractLazyHolder uses it as the initializer of
 * consultingCategories.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConsultingCategoryFactory extends LambdaBase implements Function0 {
    public ConsultingCategoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ListUtils.listOf(
                new IndustryCategory[]{IndustryCategory.PROFESSIONAL_CONSULTATION, IndustryCategory.COURSE_AND_TEACHING,
                        IndustryCategory.AUTOMOTIVE, IndustryCategory.REAL_ESTATE, IndustryCategory.LOCAL_SERVICE,
                        IndustryCategory.CUSTOM_GOOD_WHOLESALE});
    }
}
