/*
 * Holds an int array produced by the LazyFactory.create block from ArrayHelper.getIntArray. A
 * Resources.NotFoundException yields an empty IntArray instead.
 */
package app.ui

import android.content.res.Resources

object FallbackIntArrayLazyHolder {
    val lazyValue = LazyFactory.create {
        try {
            ArrayHelper.getIntArray("6JJE3URAp lsm;TF#iE|cSeyoPKd|N^*{SEk+tfr9cG@f5W.})l~qMfElP~ppp`LL\$m@\$CU~ym}1{xYpJG<NhLV}]^\$wYbBL_R;wA2w)5UT:63$@zQ.jeq4ffO8BqL<\"}laY,Xk\"Be^=3 !raF(pW\"?0}xi0UZ_%Lw:&o_?j*J9ZOlc)@]KRKu8Xhz\$71f|e\"~7KE=*Xn.nI>:JZ")
        } catch (e: Resources.NotFoundException) {
            IntArray(0)
        }
    }
}
