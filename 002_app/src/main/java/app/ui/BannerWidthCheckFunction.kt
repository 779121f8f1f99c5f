/*
 * Acts as a one-argument function reference to BottomBannerChecker.checkWidthValid, but evaluates
 * the width rule itself. A result built from a pooled StringBuilder message and the over-width
 * exit type means the banner fails. Null means it passes, and this includes a null width key or a
 * key missing from widthValidMap.
 */
package app.ui

import kotlin.jvm.functions.Function1

class BannerWidthCheckFunction(receiver: BottomBannerChecker) : FunctionReferenceBase(1, receiver, BottomBannerChecker::class.java, "checkWidthValid", "checkWidthValid(Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBottomBannerRecommendShowChecker\$CheckerMeta;)Lcom/ss/android/ugc/aweme/tako/otherpage/feed/banner/utils/TakoBBRRShowConditionResult;", 0), Function1<CheckerMeta, ShowConditionResult?> {
    override fun invoke(meta: CheckerMeta): ShowConditionResult? {
        val key = meta.widthKey
        if (key != null && meta.widthValidMap[key] == false) {
            return ShowConditionResult(StringBuilderPool.release(StringBuilderPool.acquire().append("checkWidthValid, recContent: ").append(meta.recContent)
                    .append(" width is invalid")), ExitType.TYPE_OVER_WIDTH_EXIT.value)
        }
        return null
    }
}
