/*
 * Turns one integer into a one-argument function: an instance is built with a number, and each
 * later call is routed to the handler with that number. The class is both a LambdaBase and a
 * Function1 over nullable values, so it can be passed wherever such a function is expected. Its
 * only state is the number, which is fixed at construction and is never changed, so every call on
 * one instance takes the same branch. Arguments and results pass through unchanged in both
 * directions. A number with no matching handler makes each call return null and does nothing else.
 */
package kotlin.jvm.internal

import lambda.LambdaBase
import kotlin.jvm.functions.Function1

open class AssemInvokeAdapter(@JvmField val kind: Int) : LambdaBase(), Function1<Any?, Any?> {

    /**
     * Passes the adapter itself as the first argument, so each handler can read kind or any state
     * added by a subclass. The caller's argument goes second, exactly as received, including null.
     * The handler's result is returned unchanged, so the nullability of the result is up to the
     * handler.
     */
    final override fun invoke(o: Any?): Any? {
        // Every branch from 0 to 153 calls the handler with the same number and returns its
        // result. For example, kind = 42 calls invoke42(this, o). Values outside that range, such
        // as -1 or 154, fall to else, so no handler runs and the result is null. A new handler
        // needs its own branch here, placed before else.
        return when (kind) {

            // 0..7
            0 -> invoke0(this,o); 1 -> invoke1(this,o); 2 -> invoke2(this,o); 3 -> invoke3(this,o); 4 -> invoke4(this,o); 5 -> invoke5(this,o); 6 -> invoke6(this,o); 7 -> invoke7(this,o)
            // 8..15
            8 -> invoke8(this,o); 9 -> invoke9(this,o); 10 -> invoke10(this,o); 11 -> invoke11(this,o); 12 -> invoke12(this,o); 13 -> invoke13(this,o); 14 -> invoke14(this,o); 15 -> invoke15(this,o)
            // 16..23
            16 -> invoke16(this,o); 17 -> invoke17(this,o); 18 -> invoke18(this,o); 19 -> invoke19(this,o); 20 -> invoke20(this,o); 21 -> invoke21(this,o); 22 -> invoke22(this,o); 23 -> invoke23(this,o)
            // 24..31
            24 -> invoke24(this,o); 25 -> invoke25(this,o); 26 -> invoke26(this,o); 27 -> invoke27(this,o); 28 -> invoke28(this,o); 29 -> invoke29(this,o); 30 -> invoke30(this,o); 31 -> invoke31(this,o)
            // 32..39
            32 -> invoke32(this,o); 33 -> invoke33(this,o); 34 -> invoke34(this,o); 35 -> invoke35(this,o); 36 -> invoke36(this,o); 37 -> invoke37(this,o); 38 -> invoke38(this,o); 39 -> invoke39(this,o)
            // 40..47
            40 -> invoke40(this,o); 41 -> invoke41(this,o); 42 -> invoke42(this,o); 43 -> invoke43(this,o); 44 -> invoke44(this,o); 45 -> invoke45(this,o); 46 -> invoke46(this,o); 47 -> invoke47(this,o)
            // 48..55
            48 -> invoke48(this,o); 49 -> invoke49(this,o); 50 -> invoke50(this,o); 51 -> invoke51(this,o); 52 -> invoke52(this,o); 53 -> invoke53(this,o); 54 -> invoke54(this,o); 55 -> invoke55(this,o)
            // 56..63
            56 -> invoke56(this,o); 57 -> invoke57(this,o); 58 -> invoke58(this,o); 59 -> invoke59(this,o); 60 -> invoke60(this,o); 61 -> invoke61(this,o); 62 -> invoke62(this,o); 63 -> invoke63(this,o)
            // 64..71
            64 -> invoke64(this,o); 65 -> invoke65(this,o); 66 -> invoke66(this,o); 67 -> invoke67(this,o); 68 -> invoke68(this,o); 69 -> invoke69(this,o); 70 -> invoke70(this,o); 71 -> invoke71(this,o)
            // 72..79
            72 -> invoke72(this,o); 73 -> invoke73(this,o); 74 -> invoke74(this,o); 75 -> invoke75(this,o); 76 -> invoke76(this,o); 77 -> invoke77(this,o); 78 -> invoke78(this,o); 79 -> invoke79(this,o)
            // 80..87
            80 -> invoke80(this,o); 81 -> invoke81(this,o); 82 -> invoke82(this,o); 83 -> invoke83(this,o); 84 -> invoke84(this,o); 85 -> invoke85(this,o); 86 -> invoke86(this,o); 87 -> invoke87(this,o)
            // 88..95
            88 -> invoke88(this,o); 89 -> invoke89(this,o); 90 -> invoke90(this,o); 91 -> invoke91(this,o); 92 -> invoke92(this,o); 93 -> invoke93(this,o); 94 -> invoke94(this,o); 95 -> invoke95(this,o)
            // 96..103
            96 -> invoke96(this,o); 97 -> invoke97(this,o); 98 -> invoke98(this,o); 99 -> invoke99(this,o); 100 -> invoke100(this,o); 101 -> invoke101(this,o); 102 -> invoke102(this,o); 103 -> invoke103(this,o)
            // 104..111
            104 -> invoke104(this,o); 105 -> invoke105(this,o); 106 -> invoke106(this,o); 107 -> invoke107(this,o); 108 -> invoke108(this,o); 109 -> invoke109(this,o); 110 -> invoke110(this,o); 111 -> invoke111(this,o)
            // 112..119
            112 -> invoke112(this,o); 113 -> invoke113(this,o); 114 -> invoke114(this,o); 115 -> invoke115(this,o); 116 -> invoke116(this,o); 117 -> invoke117(this,o); 118 -> invoke118(this,o); 119 -> invoke119(this,o)
            // 120..127
            120 -> invoke120(this,o); 121 -> invoke121(this,o); 122 -> invoke122(this,o); 123 -> invoke123(this,o); 124 -> invoke124(this,o); 125 -> invoke125(this,o); 126 -> invoke126(this,o); 127 -> invoke127(this,o)
            // 128..135
            128 -> invoke128(this,o); 129 -> invoke129(this,o); 130 -> invoke130(this,o); 131 -> invoke131(this,o); 132 -> invoke132(this,o); 133 -> invoke133(this,o); 134 -> invoke134(this,o); 135 -> invoke135(this,o)
            // 136..143
            136 -> invoke136(this,o); 137 -> invoke137(this,o); 138 -> invoke138(this,o); 139 -> invoke139(this,o); 140 -> invoke140(this,o); 141 -> invoke141(this,o); 142 -> invoke142(this,o); 143 -> invoke143(this,o)
            // 144..149
            144 -> invoke144(this,o); 145 -> invoke145(this,o); 146 -> invoke146(this,o); 147 -> invoke147(this,o); 148 -> invoke148(this,o); 149 -> invoke149(this,o)
            // 150..153
            150 -> invoke150(this,o); 151 -> invoke151(this,o); 152 -> invoke152(this, o); 153 -> invoke153(this, o)

            else -> null
        }
    }

    // Throws the given throwable unchanged, whatever its type.
    private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException { throw thrown }
}
