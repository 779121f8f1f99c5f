/*
 * Holds a lazy EcElement read from EcElementExperiment.getArr(360), alongside a fixed EcElement
 * built from two string lists.
 */
package app.ui

import com.bytedance.ies.ugc.statisticlogger.btm.EcElement

object EcElementHolder {
    val ecElementLazy = LazyFactory.createLazy {
        EcElementExperiment.getArr(360)
    }

    /**
     * This fixed EcElement is built eagerly with the object, independent of the lazy value, from a
     * first list of seven entries and a second list of nine, in the order shown.
     */
    val ecElement = EcElement(
        listFactory.listOf(
            "a2270.b0482",
            "a2270.b0865",
            "a2270.b6661",
            "a2270.b4197",
            "a2270.b1478",
            "a2270.b4891",
            "a2270.b58272"
        ),
        listFactory.listOf(
            "c7998.d5945",
            "c20736",
            "c4314.d09588",
            "c7617.d8588",
            "c7617.d8034",
            "c07603.d0839",
            "c7068.d5479",
            "c3091.d84820",
            "c9855.d40179"
        )
    )
}
