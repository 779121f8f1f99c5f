/*
 * Builds a fixed table that pairs each AutofillLogicKeys parameter key with a handler taking an
 * AutofillHolder, and gives that table to the base class through getInternalLogics. The table is
 * created once per instance, at construction, so its order and contents stay the same for every
 * call.
 */
package app.ui

class AdAutofillInternalLogics(vararg args: Any?) : AdBaseLogic(*args) {
    /**
     * Nineteen entries, paramKey0 through paramKey18 in order, each lambda passing the holder on
     * to one method of this class; JvmField exposes the array to Java as a plain field with no
     * getter.
     */
    @JvmField
    val logics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AutofillLogicKeys.paramKey0) { holder: AutofillHolder -> close(holder) },
        InternalLogic(AutofillLogicKeys.paramKey1) { holder: AutofillHolder -> back(holder) },
        InternalLogic(AutofillLogicKeys.paramKey2) { holder: AutofillHolder -> v2(holder) },
        InternalLogic(AutofillLogicKeys.paramKey3) { holder: AutofillHolder -> v3(holder) },
        InternalLogic(AutofillLogicKeys.paramKey4) { holder: AutofillHolder -> v4(holder) },
        InternalLogic(AutofillLogicKeys.paramKey5) { holder: AutofillHolder -> open(holder) },
        InternalLogic(AutofillLogicKeys.paramKey6) { holder: AutofillHolder -> v6(holder) },
        InternalLogic(AutofillLogicKeys.paramKey7) { holder: AutofillHolder -> v7(holder) },
        InternalLogic(AutofillLogicKeys.paramKey8) { holder: AutofillHolder -> v8(holder) },
        InternalLogic(AutofillLogicKeys.paramKey9) { holder: AutofillHolder -> v9(holder) },
        InternalLogic(AutofillLogicKeys.paramKey10) { holder: AutofillHolder -> v10(holder) },
        InternalLogic(AutofillLogicKeys.paramKey11) { holder: AutofillHolder -> v11(holder) },
        InternalLogic(AutofillLogicKeys.paramKey12) { holder: AutofillHolder -> v12(holder) },
        InternalLogic(AutofillLogicKeys.paramKey13) { holder: AutofillHolder -> v13(holder) },
        InternalLogic(AutofillLogicKeys.paramKey14) { holder: AutofillHolder -> v14(holder) },
        InternalLogic(AutofillLogicKeys.paramKey15) { holder: AutofillHolder -> clickEvent(holder) },
        InternalLogic(AutofillLogicKeys.paramKey16) { holder: AutofillHolder -> appRewardCenter(holder) },
        InternalLogic(AutofillLogicKeys.paramKey17) { holder: AutofillHolder -> v17(holder) },
        InternalLogic(AutofillLogicKeys.paramKey18) { holder: AutofillHolder -> v18(holder) },
    )

    /**
     * Passing null to the vararg constructor gives AdBaseLogic an args array holding one null
     * element, not an empty array.
     */
    constructor() : this(null)

    /**
     * Returns the same array instance built at construction, not a copy, so any change to its
     * elements is seen by later callers.
     */
    override fun getInternalLogics(): Array<InternalLogic<*>> = logics
}
