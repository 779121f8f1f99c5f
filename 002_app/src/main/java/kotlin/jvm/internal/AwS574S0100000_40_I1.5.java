/*
 * Bundles many distinct one-argument function bodies behind a single Function1 type, and selects
 * one by the integer stored in kind each time invoke runs. A caller gets an instance whose kind is
 * already set and calls invoke with one argument. invoke then forwards the instance itself plus
 * that argument to the matching invoke$N method and hands back whatever that method returns. The
 * only state read here is kind, and because it is final, one object runs the same body on every
 * call.
 */
package kotlin.jvm.internal;

import lambdas.LambdaBase;
import kotlin.jvm.functions.Function1;

// Routes each kind to its own invoke$N body; unknown kinds yield null.
public class AwS574S0100000_40_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the body to run. The switch handles 0 through 291 inclusive, which is 292 bodies,
     * and every other int, negative ones included, falls to the default branch. Because the field
     * is public and final, other code can read it but nothing can reassign it after construction,
     * so the mapping from an instance to its body never changes between calls.
     */
    public final int kind;

    /**
     * Implements the single abstract method of Function1 with raw Object types, so no cast or type
     * check happens at this level. Whatever the argument is, null included, it is passed along
     * unchanged, and any checking of it is left to the selected body.
     */
    @Override
    public final Object invoke(Object statusCallback) {
        // The case labels form one unbroken run from 0 to 291 with no gaps, which lets the
        // compiler emit a jump table, so choosing a body costs the same for kind 0 as for kind
        // 291. Every branch returns directly, so control never falls through from one label into
        // the next. A gap left when editing would still compile but would send that value to
        // default.
        switch (kind) {
            // Each branch passes this first, so the body receives the instance, including kind and
            // whatever it inherits from LambdaBase, and passes the caller's argument second. For
            // kind 0 the call is invoke$0(this, arg), and its result comes back unchanged, with no
            // wrapping or conversion.
            case 0: return invoke$0(this, statusCallback);
            case 1: return invoke$1(this, statusCallback);
            case 2: return invoke$2(this, statusCallback);
            case 3: return invoke$3(this, statusCallback);
            case 4: return invoke$4(this, statusCallback);
            case 5: return invoke$5(this, statusCallback);
            case 6: return invoke$6(this, statusCallback);
            case 7: return invoke$7(this, statusCallback);
            case 8: return invoke$8(this, statusCallback);
            case 9: return invoke$9(this, statusCallback);
            case 10: return invoke$10(this, statusCallback);
            case 11: return invoke$11(this, statusCallback);
            case 12: return invoke$12(this, statusCallback);
            case 13: return invoke$13(this, statusCallback);
            case 14: return invoke$14(this, statusCallback);
            case 15: return invoke$15(this, statusCallback);
            case 16: return invoke$16(this, statusCallback);
            case 17: return invoke$17(this, statusCallback);
            case 18: return invoke$18(this, statusCallback);
            case 19: return invoke$19(this, statusCallback);
            case 20: return invoke$20(this, statusCallback);
            case 21: return invoke$21(this, statusCallback);
            case 22: return invoke$22(this, statusCallback);
            case 23: return invoke$23(this, statusCallback);
            case 24: return invoke$24(this, statusCallback);
            case 25: return invoke$25(this, statusCallback);
            case 26: return invoke$26(this, statusCallback);
            case 27: return invoke$27(this, statusCallback);
            case 28: return invoke$28(this, statusCallback);
            case 29: return invoke$29(this, statusCallback);
            case 30: return invoke$30(this, statusCallback);
            case 31: return invoke$31(this, statusCallback);
            case 32: return invoke$32(this, statusCallback);
            case 33: return invoke$33(this, statusCallback);
            case 34: return invoke$34(this, statusCallback);
            case 35: return invoke$35(this, statusCallback);
            case 36: return invoke$36(this, statusCallback);
            case 37: return invoke$37(this, statusCallback);
            case 38: return invoke$38(this, statusCallback);
            case 39: return invoke$39(this, statusCallback);
            case 40: return invoke$40(this, statusCallback);
            case 41: return invoke$41(this, statusCallback);
            case 42: return invoke$42(this, statusCallback);
            case 43: return invoke$43(this, statusCallback);
            case 44: return invoke$44(this, statusCallback);
            case 45: return invoke$45(this, statusCallback);
            // Every label matches its method suffix, as here, where kind 46 runs invoke$46.
            // Renumbering a label without renaming its method, or the reverse, would make that
            // value run a different body with no error at compile time or run time.
            case 46: return invoke$46(this, statusCallback);
            case 47: return invoke$47(this, statusCallback);
            case 48: return invoke$48(this, statusCallback);
            case 49: return invoke$49(this, statusCallback);
            case 50: return invoke$50(this, statusCallback);
            case 51: return invoke$51(this, statusCallback);
            case 52: return invoke$52(this, statusCallback);
            case 53: return invoke$53(this, statusCallback);
            case 54: return invoke$54(this, statusCallback);
            case 55: return invoke$55(this, statusCallback);
            case 56: return invoke$56(this, statusCallback);
            case 57: return invoke$57(this, statusCallback);
            case 58: return invoke$58(this, statusCallback);
            case 59: return invoke$59(this, statusCallback);
            case 60: return invoke$60(this, statusCallback);
            case 61: return invoke$61(this, statusCallback);
            case 62: return invoke$62(this, statusCallback);
            case 63: return invoke$63(this, statusCallback);
            case 64: return invoke$64(this, statusCallback);
            case 65: return invoke$65(this, statusCallback);
            case 66: return invoke$66(this, statusCallback);
            case 67: return invoke$67(this, statusCallback);
            case 68: return invoke$68(this, statusCallback);
            case 69: return invoke$69(this, statusCallback);
            case 70: return invoke$70(this, statusCallback);
            case 71: return invoke$71(this, statusCallback);
            case 72: return invoke$72(this, statusCallback);
            case 73: return invoke$73(this, statusCallback);
            case 74: return invoke$74(this, statusCallback);
            case 75: return invoke$75(this, statusCallback);
            case 76: return invoke$76(this, statusCallback);
            case 77: return invoke$77(this, statusCallback);
            case 78: return invoke$78(this, statusCallback);
            case 79: return invoke$79(this, statusCallback);
            case 80: return invoke$80(this, statusCallback);
            case 81: return invoke$81(this, statusCallback);
            case 82: return invoke$82(this, statusCallback);
            case 83: return invoke$83(this, statusCallback);
            case 84: return invoke$84(this, statusCallback);
            case 85: return invoke$85(this, statusCallback);
            case 86: return invoke$86(this, statusCallback);
            case 87: return invoke$87(this, statusCallback);
            case 88: return invoke$88(this, statusCallback);
            case 89: return invoke$89(this, statusCallback);
            case 90: return invoke$90(this, statusCallback);
            case 91: return invoke$91(this, statusCallback);
            case 92: return invoke$92(this, statusCallback);
            case 93: return invoke$93(this, statusCallback);
            case 94: return invoke$94(this, statusCallback);
            case 95: return invoke$95(this, statusCallback);
            case 96: return invoke$96(this, statusCallback);
            case 97: return invoke$97(this, statusCallback);
            case 98: return invoke$98(this, statusCallback);
            case 99: return invoke$99(this, statusCallback);
            // No try block surrounds any branch. An exception thrown by a body, for example by
            // invoke$100 when kind is 100, therefore reaches the caller of invoke directly instead
            // of being turned into a null result.
            case 100: return invoke$100(this, statusCallback);
            case 101: return invoke$101(this, statusCallback);
            case 102: return invoke$102(this, statusCallback);
            case 103: return invoke$103(this, statusCallback);
            case 104: return invoke$104(this, statusCallback);
            case 105: return invoke$105(this, statusCallback);
            case 106: return invoke$106(this, statusCallback);
            case 107: return invoke$107(this, statusCallback);
            case 108: return invoke$108(this, statusCallback);
            case 109: return invoke$109(this, statusCallback);
            case 110: return invoke$110(this, statusCallback);
            case 111: return invoke$111(this, statusCallback);
            case 112: return invoke$112(this, statusCallback);
            case 113: return invoke$113(this, statusCallback);
            case 114: return invoke$114(this, statusCallback);
            case 115: return invoke$115(this, statusCallback);
            case 116: return invoke$116(this, statusCallback);
            case 117: return invoke$117(this, statusCallback);
            case 118: return invoke$118(this, statusCallback);
            case 119: return invoke$119(this, statusCallback);
            case 120: return invoke$120(this, statusCallback);
            case 121: return invoke$121(this, statusCallback);
            case 122: return invoke$122(this, statusCallback);
            case 123: return invoke$123(this, statusCallback);
            case 124: return invoke$124(this, statusCallback);
            case 125: return invoke$125(this, statusCallback);
            case 126: return invoke$126(this, statusCallback);
            case 127: return invoke$127(this, statusCallback);
            case 128: return invoke$128(this, statusCallback);
            case 129: return invoke$129(this, statusCallback);
            case 130: return invoke$130(this, statusCallback);
            case 131: return invoke$131(this, statusCallback);
            case 132: return invoke$132(this, statusCallback);
            case 133: return invoke$133(this, statusCallback);
            case 134: return invoke$134(this, statusCallback);
            case 135: return invoke$135(this, statusCallback);
            // Nothing at this level reads or changes statusCallback. What the argument means, and
            // whether null is acceptable, is decided only inside the selected body.
            case 136: return invoke$136(this, statusCallback);
            case 137: return invoke$137(this, statusCallback);
            case 138: return invoke$138(this, statusCallback);
            case 139: return invoke$139(this, statusCallback);
            case 140: return invoke$140(this, statusCallback);
            case 141: return invoke$141(this, statusCallback);
            case 142: return invoke$142(this, statusCallback);
            case 143: return invoke$143(this, statusCallback);
            case 144: return invoke$144(this, statusCallback);
            case 145: return invoke$145(this, statusCallback);
            case 146: return invoke$146(this, statusCallback);
            case 147: return invoke$147(this, statusCallback);
            case 148: return invoke$148(this, statusCallback);
            case 149: return invoke$149(this, statusCallback);
            case 150: return invoke$150(this, statusCallback);
            case 151: return invoke$151(this, statusCallback);
            case 152: return invoke$152(this, statusCallback);
            case 153: return invoke$153(this, statusCallback);
            case 154: return invoke$154(this, statusCallback);
            case 155: return invoke$155(this, statusCallback);
            case 156: return invoke$156(this, statusCallback);
            case 157: return invoke$157(this, statusCallback);
            case 158: return invoke$158(this, statusCallback);
            case 159: return invoke$159(this, statusCallback);
            case 160: return invoke$160(this, statusCallback);
            case 161: return invoke$161(this, statusCallback);
            case 162: return invoke$162(this, statusCallback);
            case 163: return invoke$163(this, statusCallback);
            case 164: return invoke$164(this, statusCallback);
            case 165: return invoke$165(this, statusCallback);
            // Dispatch keeps no cache or counter. Calling invoke twice on an instance whose kind
            // is 166 runs invoke$166 twice, so any repeated effect depends only on what that body
            // does.
            case 166: return invoke$166(this, statusCallback);
            case 167: return invoke$167(this, statusCallback);
            case 168: return invoke$168(this, statusCallback);
            case 169: return invoke$169(this, statusCallback);
            case 170: return invoke$170(this, statusCallback);
            case 171: return invoke$171(this, statusCallback);
            case 172: return invoke$172(this, statusCallback);
            case 173: return invoke$173(this, statusCallback);
            case 174: return invoke$174(this, statusCallback);
            case 175: return invoke$175(this, statusCallback);
            case 176: return invoke$176(this, statusCallback);
            case 177: return invoke$177(this, statusCallback);
            case 178: return invoke$178(this, statusCallback);
            case 179: return invoke$179(this, statusCallback);
            case 180: return invoke$180(this, statusCallback);
            case 181: return invoke$181(this, statusCallback);
            case 182: return invoke$182(this, statusCallback);
            case 183: return invoke$183(this, statusCallback);
            case 184: return invoke$184(this, statusCallback);
            case 185: return invoke$185(this, statusCallback);
            case 186: return invoke$186(this, statusCallback);
            case 187: return invoke$187(this, statusCallback);
            case 188: return invoke$188(this, statusCallback);
            case 189: return invoke$189(this, statusCallback);
            case 190: return invoke$190(this, statusCallback);
            case 191: return invoke$191(this, statusCallback);
            case 192: return invoke$192(this, statusCallback);
            case 193: return invoke$193(this, statusCallback);
            case 194: return invoke$194(this, statusCallback);
            case 195: return invoke$195(this, statusCallback);
            case 196: return invoke$196(this, statusCallback);
            case 197: return invoke$197(this, statusCallback);
            case 198: return invoke$198(this, statusCallback);
            case 199: return invoke$199(this, statusCallback);
            case 200: return invoke$200(this, statusCallback);
            case 201: return invoke$201(this, statusCallback);
            case 202: return invoke$202(this, statusCallback);
            case 203: return invoke$203(this, statusCallback);
            case 204: return invoke$204(this, statusCallback);
            case 205: return invoke$205(this, statusCallback);
            case 206: return invoke$206(this, statusCallback);
            case 207: return invoke$207(this, statusCallback);
            case 208: return invoke$208(this, statusCallback);
            case 209: return invoke$209(this, statusCallback);
            case 210: return invoke$210(this, statusCallback);
            case 211: return invoke$211(this, statusCallback);
            case 212: return invoke$212(this, statusCallback);
            case 213: return invoke$213(this, statusCallback);
            case 214: return invoke$214(this, statusCallback);
            case 215: return invoke$215(this, statusCallback);
            case 216: return invoke$216(this, statusCallback);
            case 217: return invoke$217(this, statusCallback);
            case 218: return invoke$218(this, statusCallback);
            case 219: return invoke$219(this, statusCallback);
            case 220: return invoke$220(this, statusCallback);
            case 221: return invoke$221(this, statusCallback);
            case 222: return invoke$222(this, statusCallback);
            case 223: return invoke$223(this, statusCallback);
            case 224: return invoke$224(this, statusCallback);
            case 225: return invoke$225(this, statusCallback);
            // Each branch uses the same call shape, the instance followed by the argument, with
            // the result returned as Object. A body added for a new kind must accept those two
            // arguments and return something assignable to Object to fit this pattern.
            case 226: return invoke$226(this, statusCallback);
            case 227: return invoke$227(this, statusCallback);
            case 228: return invoke$228(this, statusCallback);
            case 229: return invoke$229(this, statusCallback);
            case 230: return invoke$230(this, statusCallback);
            case 231: return invoke$231(this, statusCallback);
            case 232: return invoke$232(this, statusCallback);
            case 233: return invoke$233(this, statusCallback);
            case 234: return invoke$234(this, statusCallback);
            case 235: return invoke$235(this, statusCallback);
            case 236: return invoke$236(this, statusCallback);
            case 237: return invoke$237(this, statusCallback);
            case 238: return invoke$238(this, statusCallback);
            case 239: return invoke$239(this, statusCallback);
            case 240: return invoke$240(this, statusCallback);
            case 241: return invoke$241(this, statusCallback);
            case 242: return invoke$242(this, statusCallback);
            case 243: return invoke$243(this, statusCallback);
            case 244: return invoke$244(this, statusCallback);
            case 245: return invoke$245(this, statusCallback);
            case 246: return invoke$246(this, statusCallback);
            case 247: return invoke$247(this, statusCallback);
            case 248: return invoke$248(this, statusCallback);
            case 249: return invoke$249(this, statusCallback);
            case 250: return invoke$250(this, statusCallback);
            case 251: return invoke$251(this, statusCallback);
            case 252: return invoke$252(this, statusCallback);
            case 253: return invoke$253(this, statusCallback);
            case 254: return invoke$254(this, statusCallback);
            case 255: return invoke$255(this, statusCallback);
            // kind is read once when the switch is entered, so the branch for a call is settled
            // before any body runs. Because the field is final, no body can change it for a later
            // call either.
            case 256: return invoke$256(this, statusCallback);
            case 257: return invoke$257(this, statusCallback);
            case 258: return invoke$258(this, statusCallback);
            case 259: return invoke$259(this, statusCallback);
            case 260: return invoke$260(this, statusCallback);
            case 261: return invoke$261(this, statusCallback);
            case 262: return invoke$262(this, statusCallback);
            case 263: return invoke$263(this, statusCallback);
            case 264: return invoke$264(this, statusCallback);
            case 265: return invoke$265(this, statusCallback);
            case 266: return invoke$266(this, statusCallback);
            case 267: return invoke$267(this, statusCallback);
            case 268: return invoke$268(this, statusCallback);
            case 269: return invoke$269(this, statusCallback);
            case 270: return invoke$270(this, statusCallback);
            case 271: return invoke$271(this, statusCallback);
            case 272: return invoke$272(this, statusCallback);
            case 273: return invoke$273(this, statusCallback);
            case 274: return invoke$274(this, statusCallback);
            case 275: return invoke$275(this, statusCallback);
            case 276: return invoke$276(this, statusCallback);
            case 277: return invoke$277(this, statusCallback);
            case 278: return invoke$278(this, statusCallback);
            case 279: return invoke$279(this, statusCallback);
            case 280: return invoke$280(this, statusCallback);
            case 281: return invoke$281(this, statusCallback);
            case 282: return invoke$282(this, statusCallback);
            case 283: return invoke$283(this, statusCallback);
            case 284: return invoke$284(this, statusCallback);
            case 285: return invoke$285(this, statusCallback);
            case 286: return invoke$286(this, statusCallback);
            case 287: return invoke$287(this, statusCallback);
            case 288: return invoke$288(this, statusCallback);
            case 289: return invoke$289(this, statusCallback);
            case 290: return invoke$290(this, statusCallback);
            // Highest handled selector: kind 291 runs invoke$291, and 292 is the first value that
            // reaches default. To add a body, append case 292 with a matching invoke$292 so the
            // run of labels stays contiguous.
            case 291: return invoke$291(this, statusCallback);
            // Values outside 0 to 291, such as -1 or 292, return null without calling any body or
            // throwing, so a wrongly set kind produces no error here. Callers cannot tell this
            // result apart from a selected body that itself returns null.
            default: return null;
        }
    }
}
