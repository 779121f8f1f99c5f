/*
 * Packs 569 one-argument function bodies behind a single Function1 type. Each instance carries an
 * integer selector, $t, and invoke hands its argument to the body whose index equals that
 * selector. A call enters through invoke, passes one switch on $t and reaches exactly one invoke$N
 * call, and that call's result is returned as is. The only state this class itself declares is the
 * final selector, so each instance's choice of body is fixed once $t is set. A private generic
 * helper can throw any Throwable, checked or not, from a method that declares no checked
 * exceptions.
 */
package kotlin.jvm.internal;

import app.LambdaBase;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so invoke takes and returns plain Object and no type checks happen
 * on the way in or out; a caller that casts the result must match what the body chosen by $t
 * returns. Every instance runs the same dispatch code, and only the value of $t tells two
 * instances apart. Because the class extends LambdaBase, each body receives an object that is both
 * a LambdaBase and a Function1.
 */
public class AFwS191S0000000_23_I1 extends LambdaBase implements Function1 {
    /**
     * Selector read by invoke on every call. Values 0 through 568 each reach a body; anything
     * else, including negative numbers, takes the default branch and returns null without calling
     * any body. The field is public, so other code can read it, and final, so an instance cannot
     * be switched to another body after its selector is set.
     */
    public final int $t;

    // Routes the call to the lambda body selected by $t; unknown values yield null.
    @Override
    public final Object invoke(Object statusCallback) {
        // Each case N calls invoke$N, checked case by case from 0 to 568, so the selector value is
        // also the suffix of the body that runs. The argument is passed on untouched, and no null
        // check is made here, so a null argument reaches the chosen body as null. Passing this as
        // the first argument gives the body access to $t and to any state the instance carries. No
        // try block wraps the calls, so any exception thrown by a body leaves invoke unchanged.
        switch ($t) {
            // Lowest accepted selector. Worked example: an instance whose $t is 0 runs only this
            // branch, calls invoke$0(this, x) with its own argument x, and returns whatever that
            // call returns.
            case 0:
                // Each branch returns at once, so control never falls through into the next case.
                // If a return were dropped, the next body would also run and its result would
                // replace this one.
                return invoke$0(this, statusCallback);
            case 1:
                return invoke$1(this, statusCallback);
            // A second trace: an instance with $t equal to 2 skips cases 0 and 1, runs invoke$2
            // once, and returns that result; cases 3 and later are never reached for this call.
            case 2:
                return invoke$2(this, statusCallback);
            case 3:
                return invoke$3(this, statusCallback);
            case 4:
                return invoke$4(this, statusCallback);
            case 5:
                return invoke$5(this, statusCallback);
            case 6:
                return invoke$6(this, statusCallback);
            case 7:
                return invoke$7(this, statusCallback);
            case 8:
                return invoke$8(this, statusCallback);
            case 9:
                return invoke$9(this, statusCallback);
            case 10:
                return invoke$10(this, statusCallback);
            case 11:
                return invoke$11(this, statusCallback);
            case 12:
                return invoke$12(this, statusCallback);
            case 13:
                return invoke$13(this, statusCallback);
            case 14:
                return invoke$14(this, statusCallback);
            case 15:
                return invoke$15(this, statusCallback);
            case 16:
                return invoke$16(this, statusCallback);
            case 17:
                return invoke$17(this, statusCallback);
            case 18:
                return invoke$18(this, statusCallback);
            case 19:
                return invoke$19(this, statusCallback);
            case 20:
                return invoke$20(this, statusCallback);
            case 21:
                return invoke$21(this, statusCallback);
            case 22:
                return invoke$22(this, statusCallback);
            case 23:
                return invoke$23(this, statusCallback);
            case 24:
                return invoke$24(this, statusCallback);
            case 25:
                return invoke$25(this, statusCallback);
            case 26:
                return invoke$26(this, statusCallback);
            case 27:
                return invoke$27(this, statusCallback);
            case 28:
                return invoke$28(this, statusCallback);
            case 29:
                return invoke$29(this, statusCallback);
            case 30:
                return invoke$30(this, statusCallback);
            case 31:
                return invoke$31(this, statusCallback);
            case 32:
                return invoke$32(this, statusCallback);
            case 33:
                return invoke$33(this, statusCallback);
            case 34:
                return invoke$34(this, statusCallback);
            case 35:
                return invoke$35(this, statusCallback);
            case 36:
                return invoke$36(this, statusCallback);
            case 37:
                return invoke$37(this, statusCallback);
            case 38:
                return invoke$38(this, statusCallback);
            case 39:
                return invoke$39(this, statusCallback);
            case 40:
                return invoke$40(this, statusCallback);
            case 41:
                return invoke$41(this, statusCallback);
            case 42:
                return invoke$42(this, statusCallback);
            case 43:
                return invoke$43(this, statusCallback);
            case 44:
                return invoke$44(this, statusCallback);
            case 45:
                return invoke$45(this, statusCallback);
            case 46:
                return invoke$46(this, statusCallback);
            case 47:
                return invoke$47(this, statusCallback);
            case 48:
                return invoke$48(this, statusCallback);
            case 49:
                return invoke$49(this, statusCallback);
            case 50:
                return invoke$50(this, statusCallback);
            case 51:
                return invoke$51(this, statusCallback);
            case 52:
                return invoke$52(this, statusCallback);
            case 53:
                return invoke$53(this, statusCallback);
            case 54:
                return invoke$54(this, statusCallback);
            case 55:
                return invoke$55(this, statusCallback);
            case 56:
                return invoke$56(this, statusCallback);
            case 57:
                return invoke$57(this, statusCallback);
            case 58:
                return invoke$58(this, statusCallback);
            case 59:
                return invoke$59(this, statusCallback);
            case 60:
                return invoke$60(this, statusCallback);
            case 61:
                return invoke$61(this, statusCallback);
            case 62:
                return invoke$62(this, statusCallback);
            case 63:
                return invoke$63(this, statusCallback);
            case 64:
                return invoke$64(this, statusCallback);
            case 65:
                return invoke$65(this, statusCallback);
            case 66:
                return invoke$66(this, statusCallback);
            case 67:
                return invoke$67(this, statusCallback);
            case 68:
                return invoke$68(this, statusCallback);
            case 69:
                return invoke$69(this, statusCallback);
            case 70:
                return invoke$70(this, statusCallback);
            case 71:
                return invoke$71(this, statusCallback);
            case 72:
                return invoke$72(this, statusCallback);
            case 73:
                return invoke$73(this, statusCallback);
            case 74:
                return invoke$74(this, statusCallback);
            case 75:
                return invoke$75(this, statusCallback);
            case 76:
                return invoke$76(this, statusCallback);
            case 77:
                return invoke$77(this, statusCallback);
            case 78:
                return invoke$78(this, statusCallback);
            case 79:
                return invoke$79(this, statusCallback);
            case 80:
                return invoke$80(this, statusCallback);
            case 81:
                return invoke$81(this, statusCallback);
            case 82:
                return invoke$82(this, statusCallback);
            case 83:
                return invoke$83(this, statusCallback);
            case 84:
                return invoke$84(this, statusCallback);
            case 85:
                return invoke$85(this, statusCallback);
            case 86:
                return invoke$86(this, statusCallback);
            case 87:
                return invoke$87(this, statusCallback);
            case 88:
                return invoke$88(this, statusCallback);
            case 89:
                return invoke$89(this, statusCallback);
            case 90:
                return invoke$90(this, statusCallback);
            case 91:
                return invoke$91(this, statusCallback);
            case 92:
                return invoke$92(this, statusCallback);
            case 93:
                return invoke$93(this, statusCallback);
            case 94:
                return invoke$94(this, statusCallback);
            case 95:
                return invoke$95(this, statusCallback);
            case 96:
                return invoke$96(this, statusCallback);
            case 97:
                return invoke$97(this, statusCallback);
            case 98:
                return invoke$98(this, statusCallback);
            case 99:
                return invoke$99(this, statusCallback);
            case 100:
                return invoke$100(this, statusCallback);
            case 101:
                return invoke$101(this, statusCallback);
            case 102:
                return invoke$102(this, statusCallback);
            case 103:
                return invoke$103(this, statusCallback);
            case 104:
                return invoke$104(this, statusCallback);
            case 105:
                return invoke$105(this, statusCallback);
            case 106:
                return invoke$106(this, statusCallback);
            case 107:
                return invoke$107(this, statusCallback);
            case 108:
                return invoke$108(this, statusCallback);
            case 109:
                return invoke$109(this, statusCallback);
            case 110:
                return invoke$110(this, statusCallback);
            case 111:
                return invoke$111(this, statusCallback);
            case 112:
                return invoke$112(this, statusCallback);
            case 113:
                return invoke$113(this, statusCallback);
            case 114:
                return invoke$114(this, statusCallback);
            case 115:
                return invoke$115(this, statusCallback);
            case 116:
                return invoke$116(this, statusCallback);
            case 117:
                return invoke$117(this, statusCallback);
            case 118:
                return invoke$118(this, statusCallback);
            case 119:
                return invoke$119(this, statusCallback);
            case 120:
                return invoke$120(this, statusCallback);
            case 121:
                return invoke$121(this, statusCallback);
            case 122:
                return invoke$122(this, statusCallback);
            case 123:
                return invoke$123(this, statusCallback);
            case 124:
                return invoke$124(this, statusCallback);
            case 125:
                return invoke$125(this, statusCallback);
            case 126:
                return invoke$126(this, statusCallback);
            case 127:
                return invoke$127(this, statusCallback);
            case 128:
                return invoke$128(this, statusCallback);
            case 129:
                return invoke$129(this, statusCallback);
            case 130:
                return invoke$130(this, statusCallback);
            case 131:
                return invoke$131(this, statusCallback);
            case 132:
                return invoke$132(this, statusCallback);
            case 133:
                return invoke$133(this, statusCallback);
            case 134:
                return invoke$134(this, statusCallback);
            case 135:
                return invoke$135(this, statusCallback);
            case 136:
                return invoke$136(this, statusCallback);
            case 137:
                return invoke$137(this, statusCallback);
            case 138:
                return invoke$138(this, statusCallback);
            case 139:
                return invoke$139(this, statusCallback);
            case 140:
                return invoke$140(this, statusCallback);
            case 141:
                return invoke$141(this, statusCallback);
            case 142:
                return invoke$142(this, statusCallback);
            case 143:
                return invoke$143(this, statusCallback);
            case 144:
                return invoke$144(this, statusCallback);
            case 145:
                return invoke$145(this, statusCallback);
            case 146:
                return invoke$146(this, statusCallback);
            case 147:
                return invoke$147(this, statusCallback);
            case 148:
                return invoke$148(this, statusCallback);
            case 149:
                return invoke$149(this, statusCallback);
            case 150:
                return invoke$150(this, statusCallback);
            case 151:
                return invoke$151(this, statusCallback);
            case 152:
                return invoke$152(this, statusCallback);
            case 153:
                return invoke$153(this, statusCallback);
            case 154:
                return invoke$154(this, statusCallback);
            case 155:
                return invoke$155(this, statusCallback);
            case 156:
                return invoke$156(this, statusCallback);
            case 157:
                return invoke$157(this, statusCallback);
            case 158:
                return invoke$158(this, statusCallback);
            case 159:
                return invoke$159(this, statusCallback);
            case 160:
                return invoke$160(this, statusCallback);
            case 161:
                return invoke$161(this, statusCallback);
            case 162:
                return invoke$162(this, statusCallback);
            case 163:
                return invoke$163(this, statusCallback);
            case 164:
                return invoke$164(this, statusCallback);
            case 165:
                return invoke$165(this, statusCallback);
            case 166:
                return invoke$166(this, statusCallback);
            case 167:
                return invoke$167(this, statusCallback);
            case 168:
                return invoke$168(this, statusCallback);
            case 169:
                return invoke$169(this, statusCallback);
            case 170:
                return invoke$170(this, statusCallback);
            case 171:
                return invoke$171(this, statusCallback);
            case 172:
                return invoke$172(this, statusCallback);
            case 173:
                return invoke$173(this, statusCallback);
            case 174:
                return invoke$174(this, statusCallback);
            case 175:
                return invoke$175(this, statusCallback);
            case 176:
                return invoke$176(this, statusCallback);
            case 177:
                return invoke$177(this, statusCallback);
            case 178:
                return invoke$178(this, statusCallback);
            case 179:
                return invoke$179(this, statusCallback);
            case 180:
                return invoke$180(this, statusCallback);
            case 181:
                return invoke$181(this, statusCallback);
            case 182:
                return invoke$182(this, statusCallback);
            case 183:
                return invoke$183(this, statusCallback);
            case 184:
                return invoke$184(this, statusCallback);
            case 185:
                return invoke$185(this, statusCallback);
            case 186:
                return invoke$186(this, statusCallback);
            case 187:
                return invoke$187(this, statusCallback);
            case 188:
                return invoke$188(this, statusCallback);
            case 189:
                return invoke$189(this, statusCallback);
            case 190:
                return invoke$190(this, statusCallback);
            case 191:
                return invoke$191(this, statusCallback);
            case 192:
                return invoke$192(this, statusCallback);
            case 193:
                return invoke$193(this, statusCallback);
            case 194:
                return invoke$194(this, statusCallback);
            case 195:
                return invoke$195(this, statusCallback);
            case 196:
                return invoke$196(this, statusCallback);
            case 197:
                return invoke$197(this, statusCallback);
            case 198:
                return invoke$198(this, statusCallback);
            case 199:
                return invoke$199(this, statusCallback);
            case 200:
                return invoke$200(this, statusCallback);
            case 201:
                return invoke$201(this, statusCallback);
            case 202:
                return invoke$202(this, statusCallback);
            case 203:
                return invoke$203(this, statusCallback);
            case 204:
                return invoke$204(this, statusCallback);
            case 205:
                return invoke$205(this, statusCallback);
            case 206:
                return invoke$206(this, statusCallback);
            case 207:
                return invoke$207(this, statusCallback);
            case 208:
                return invoke$208(this, statusCallback);
            case 209:
                return invoke$209(this, statusCallback);
            case 210:
                return invoke$210(this, statusCallback);
            case 211:
                return invoke$211(this, statusCallback);
            case 212:
                return invoke$212(this, statusCallback);
            case 213:
                return invoke$213(this, statusCallback);
            case 214:
                return invoke$214(this, statusCallback);
            case 215:
                return invoke$215(this, statusCallback);
            case 216:
                return invoke$216(this, statusCallback);
            case 217:
                return invoke$217(this, statusCallback);
            case 218:
                return invoke$218(this, statusCallback);
            case 219:
                return invoke$219(this, statusCallback);
            case 220:
                return invoke$220(this, statusCallback);
            case 221:
                return invoke$221(this, statusCallback);
            case 222:
                return invoke$222(this, statusCallback);
            case 223:
                return invoke$223(this, statusCallback);
            case 224:
                return invoke$224(this, statusCallback);
            case 225:
                return invoke$225(this, statusCallback);
            case 226:
                return invoke$226(this, statusCallback);
            case 227:
                return invoke$227(this, statusCallback);
            case 228:
                return invoke$228(this, statusCallback);
            case 229:
                return invoke$229(this, statusCallback);
            case 230:
                return invoke$230(this, statusCallback);
            case 231:
                return invoke$231(this, statusCallback);
            case 232:
                return invoke$232(this, statusCallback);
            case 233:
                return invoke$233(this, statusCallback);
            case 234:
                return invoke$234(this, statusCallback);
            case 235:
                return invoke$235(this, statusCallback);
            case 236:
                return invoke$236(this, statusCallback);
            case 237:
                return invoke$237(this, statusCallback);
            case 238:
                return invoke$238(this, statusCallback);
            case 239:
                return invoke$239(this, statusCallback);
            case 240:
                return invoke$240(this, statusCallback);
            case 241:
                return invoke$241(this, statusCallback);
            case 242:
                return invoke$242(this, statusCallback);
            case 243:
                return invoke$243(this, statusCallback);
            case 244:
                return invoke$244(this, statusCallback);
            case 245:
                return invoke$245(this, statusCallback);
            case 246:
                return invoke$246(this, statusCallback);
            case 247:
                return invoke$247(this, statusCallback);
            case 248:
                return invoke$248(this, statusCallback);
            case 249:
                return invoke$249(this, statusCallback);
            case 250:
                return invoke$250(this, statusCallback);
            case 251:
                return invoke$251(this, statusCallback);
            case 252:
                return invoke$252(this, statusCallback);
            case 253:
                return invoke$253(this, statusCallback);
            case 254:
                return invoke$254(this, statusCallback);
            case 255:
                return invoke$255(this, statusCallback);
            // $t is an int, so selectors above 255 need no special handling. A selector of 256
            // reaches invoke$256 in the same way a selector of 0 reaches invoke$0.
            case 256:
                return invoke$256(this, statusCallback);
            case 257:
                return invoke$257(this, statusCallback);
            case 258:
                return invoke$258(this, statusCallback);
            case 259:
                return invoke$259(this, statusCallback);
            case 260:
                return invoke$260(this, statusCallback);
            case 261:
                return invoke$261(this, statusCallback);
            case 262:
                return invoke$262(this, statusCallback);
            case 263:
                return invoke$263(this, statusCallback);
            case 264:
                return invoke$264(this, statusCallback);
            case 265:
                return invoke$265(this, statusCallback);
            case 266:
                return invoke$266(this, statusCallback);
            case 267:
                return invoke$267(this, statusCallback);
            case 268:
                return invoke$268(this, statusCallback);
            case 269:
                return invoke$269(this, statusCallback);
            case 270:
                return invoke$270(this, statusCallback);
            case 271:
                return invoke$271(this, statusCallback);
            case 272:
                return invoke$272(this, statusCallback);
            case 273:
                return invoke$273(this, statusCallback);
            case 274:
                return invoke$274(this, statusCallback);
            case 275:
                return invoke$275(this, statusCallback);
            case 276:
                return invoke$276(this, statusCallback);
            case 277:
                return invoke$277(this, statusCallback);
            case 278:
                return invoke$278(this, statusCallback);
            case 279:
                return invoke$279(this, statusCallback);
            case 280:
                return invoke$280(this, statusCallback);
            case 281:
                return invoke$281(this, statusCallback);
            case 282:
                return invoke$282(this, statusCallback);
            case 283:
                return invoke$283(this, statusCallback);
            case 284:
                return invoke$284(this, statusCallback);
            case 285:
                return invoke$285(this, statusCallback);
            case 286:
                return invoke$286(this, statusCallback);
            case 287:
                return invoke$287(this, statusCallback);
            case 288:
                return invoke$288(this, statusCallback);
            case 289:
                return invoke$289(this, statusCallback);
            case 290:
                return invoke$290(this, statusCallback);
            case 291:
                return invoke$291(this, statusCallback);
            case 292:
                return invoke$292(this, statusCallback);
            case 293:
                return invoke$293(this, statusCallback);
            case 294:
                return invoke$294(this, statusCallback);
            case 295:
                return invoke$295(this, statusCallback);
            case 296:
                return invoke$296(this, statusCallback);
            case 297:
                return invoke$297(this, statusCallback);
            case 298:
                return invoke$298(this, statusCallback);
            case 299:
                return invoke$299(this, statusCallback);
            case 300:
                return invoke$300(this, statusCallback);
            case 301:
                return invoke$301(this, statusCallback);
            case 302:
                return invoke$302(this, statusCallback);
            case 303:
                return invoke$303(this, statusCallback);
            case 304:
                return invoke$304(this, statusCallback);
            case 305:
                return invoke$305(this, statusCallback);
            case 306:
                return invoke$306(this, statusCallback);
            case 307:
                return invoke$307(this, statusCallback);
            case 308:
                return invoke$308(this, statusCallback);
            case 309:
                return invoke$309(this, statusCallback);
            case 310:
                return invoke$310(this, statusCallback);
            case 311:
                return invoke$311(this, statusCallback);
            case 312:
                return invoke$312(this, statusCallback);
            case 313:
                return invoke$313(this, statusCallback);
            case 314:
                return invoke$314(this, statusCallback);
            case 315:
                return invoke$315(this, statusCallback);
            case 316:
                return invoke$316(this, statusCallback);
            case 317:
                return invoke$317(this, statusCallback);
            case 318:
                return invoke$318(this, statusCallback);
            case 319:
                return invoke$319(this, statusCallback);
            case 320:
                return invoke$320(this, statusCallback);
            case 321:
                return invoke$321(this, statusCallback);
            case 322:
                return invoke$322(this, statusCallback);
            case 323:
                return invoke$323(this, statusCallback);
            case 324:
                return invoke$324(this, statusCallback);
            case 325:
                return invoke$325(this, statusCallback);
            case 326:
                return invoke$326(this, statusCallback);
            case 327:
                return invoke$327(this, statusCallback);
            case 328:
                return invoke$328(this, statusCallback);
            case 329:
                return invoke$329(this, statusCallback);
            case 330:
                return invoke$330(this, statusCallback);
            case 331:
                return invoke$331(this, statusCallback);
            case 332:
                return invoke$332(this, statusCallback);
            case 333:
                return invoke$333(this, statusCallback);
            case 334:
                return invoke$334(this, statusCallback);
            case 335:
                return invoke$335(this, statusCallback);
            case 336:
                return invoke$336(this, statusCallback);
            case 337:
                return invoke$337(this, statusCallback);
            case 338:
                return invoke$338(this, statusCallback);
            case 339:
                return invoke$339(this, statusCallback);
            case 340:
                return invoke$340(this, statusCallback);
            case 341:
                return invoke$341(this, statusCallback);
            case 342:
                return invoke$342(this, statusCallback);
            case 343:
                return invoke$343(this, statusCallback);
            case 344:
                return invoke$344(this, statusCallback);
            case 345:
                return invoke$345(this, statusCallback);
            case 346:
                return invoke$346(this, statusCallback);
            case 347:
                return invoke$347(this, statusCallback);
            case 348:
                return invoke$348(this, statusCallback);
            case 349:
                return invoke$349(this, statusCallback);
            case 350:
                return invoke$350(this, statusCallback);
            case 351:
                return invoke$351(this, statusCallback);
            case 352:
                return invoke$352(this, statusCallback);
            case 353:
                return invoke$353(this, statusCallback);
            case 354:
                return invoke$354(this, statusCallback);
            case 355:
                return invoke$355(this, statusCallback);
            case 356:
                return invoke$356(this, statusCallback);
            case 357:
                return invoke$357(this, statusCallback);
            case 358:
                return invoke$358(this, statusCallback);
            case 359:
                return invoke$359(this, statusCallback);
            case 360:
                return invoke$360(this, statusCallback);
            case 361:
                return invoke$361(this, statusCallback);
            case 362:
                return invoke$362(this, statusCallback);
            case 363:
                return invoke$363(this, statusCallback);
            case 364:
                return invoke$364(this, statusCallback);
            case 365:
                return invoke$365(this, statusCallback);
            case 366:
                return invoke$366(this, statusCallback);
            case 367:
                return invoke$367(this, statusCallback);
            case 368:
                return invoke$368(this, statusCallback);
            case 369:
                return invoke$369(this, statusCallback);
            case 370:
                return invoke$370(this, statusCallback);
            case 371:
                return invoke$371(this, statusCallback);
            case 372:
                return invoke$372(this, statusCallback);
            case 373:
                return invoke$373(this, statusCallback);
            case 374:
                return invoke$374(this, statusCallback);
            case 375:
                return invoke$375(this, statusCallback);
            case 376:
                return invoke$376(this, statusCallback);
            case 377:
                return invoke$377(this, statusCallback);
            case 378:
                return invoke$378(this, statusCallback);
            case 379:
                return invoke$379(this, statusCallback);
            case 380:
                return invoke$380(this, statusCallback);
            case 381:
                return invoke$381(this, statusCallback);
            case 382:
                return invoke$382(this, statusCallback);
            case 383:
                return invoke$383(this, statusCallback);
            case 384:
                return invoke$384(this, statusCallback);
            case 385:
                return invoke$385(this, statusCallback);
            case 386:
                return invoke$386(this, statusCallback);
            case 387:
                return invoke$387(this, statusCallback);
            case 388:
                return invoke$388(this, statusCallback);
            case 389:
                return invoke$389(this, statusCallback);
            case 390:
                return invoke$390(this, statusCallback);
            case 391:
                return invoke$391(this, statusCallback);
            case 392:
                return invoke$392(this, statusCallback);
            case 393:
                return invoke$393(this, statusCallback);
            case 394:
                return invoke$394(this, statusCallback);
            case 395:
                return invoke$395(this, statusCallback);
            case 396:
                return invoke$396(this, statusCallback);
            case 397:
                return invoke$397(this, statusCallback);
            case 398:
                return invoke$398(this, statusCallback);
            case 399:
                return invoke$399(this, statusCallback);
            case 400:
                return invoke$400(this, statusCallback);
            case 401:
                return invoke$401(this, statusCallback);
            case 402:
                return invoke$402(this, statusCallback);
            case 403:
                return invoke$403(this, statusCallback);
            case 404:
                return invoke$404(this, statusCallback);
            case 405:
                return invoke$405(this, statusCallback);
            case 406:
                return invoke$406(this, statusCallback);
            case 407:
                return invoke$407(this, statusCallback);
            case 408:
                return invoke$408(this, statusCallback);
            case 409:
                return invoke$409(this, statusCallback);
            case 410:
                return invoke$410(this, statusCallback);
            case 411:
                return invoke$411(this, statusCallback);
            case 412:
                return invoke$412(this, statusCallback);
            case 413:
                return invoke$413(this, statusCallback);
            case 414:
                return invoke$414(this, statusCallback);
            case 415:
                return invoke$415(this, statusCallback);
            case 416:
                return invoke$416(this, statusCallback);
            case 417:
                return invoke$417(this, statusCallback);
            case 418:
                return invoke$418(this, statusCallback);
            case 419:
                return invoke$419(this, statusCallback);
            case 420:
                return invoke$420(this, statusCallback);
            case 421:
                return invoke$421(this, statusCallback);
            case 422:
                return invoke$422(this, statusCallback);
            case 423:
                return invoke$423(this, statusCallback);
            case 424:
                return invoke$424(this, statusCallback);
            case 425:
                return invoke$425(this, statusCallback);
            case 426:
                return invoke$426(this, statusCallback);
            case 427:
                return invoke$427(this, statusCallback);
            case 428:
                return invoke$428(this, statusCallback);
            case 429:
                return invoke$429(this, statusCallback);
            case 430:
                return invoke$430(this, statusCallback);
            case 431:
                return invoke$431(this, statusCallback);
            case 432:
                return invoke$432(this, statusCallback);
            case 433:
                return invoke$433(this, statusCallback);
            case 434:
                return invoke$434(this, statusCallback);
            case 435:
                return invoke$435(this, statusCallback);
            case 436:
                return invoke$436(this, statusCallback);
            case 437:
                return invoke$437(this, statusCallback);
            case 438:
                return invoke$438(this, statusCallback);
            case 439:
                return invoke$439(this, statusCallback);
            case 440:
                return invoke$440(this, statusCallback);
            case 441:
                return invoke$441(this, statusCallback);
            case 442:
                return invoke$442(this, statusCallback);
            case 443:
                return invoke$443(this, statusCallback);
            case 444:
                return invoke$444(this, statusCallback);
            case 445:
                return invoke$445(this, statusCallback);
            case 446:
                return invoke$446(this, statusCallback);
            case 447:
                return invoke$447(this, statusCallback);
            case 448:
                return invoke$448(this, statusCallback);
            case 449:
                return invoke$449(this, statusCallback);
            case 450:
                return invoke$450(this, statusCallback);
            case 451:
                return invoke$451(this, statusCallback);
            case 452:
                return invoke$452(this, statusCallback);
            case 453:
                return invoke$453(this, statusCallback);
            case 454:
                return invoke$454(this, statusCallback);
            case 455:
                return invoke$455(this, statusCallback);
            case 456:
                return invoke$456(this, statusCallback);
            case 457:
                return invoke$457(this, statusCallback);
            case 458:
                return invoke$458(this, statusCallback);
            case 459:
                return invoke$459(this, statusCallback);
            case 460:
                return invoke$460(this, statusCallback);
            case 461:
                return invoke$461(this, statusCallback);
            case 462:
                return invoke$462(this, statusCallback);
            case 463:
                return invoke$463(this, statusCallback);
            case 464:
                return invoke$464(this, statusCallback);
            case 465:
                return invoke$465(this, statusCallback);
            case 466:
                return invoke$466(this, statusCallback);
            case 467:
                return invoke$467(this, statusCallback);
            case 468:
                return invoke$468(this, statusCallback);
            case 469:
                return invoke$469(this, statusCallback);
            case 470:
                return invoke$470(this, statusCallback);
            case 471:
                return invoke$471(this, statusCallback);
            case 472:
                return invoke$472(this, statusCallback);
            case 473:
                return invoke$473(this, statusCallback);
            case 474:
                return invoke$474(this, statusCallback);
            case 475:
                return invoke$475(this, statusCallback);
            case 476:
                return invoke$476(this, statusCallback);
            case 477:
                return invoke$477(this, statusCallback);
            case 478:
                return invoke$478(this, statusCallback);
            case 479:
                return invoke$479(this, statusCallback);
            case 480:
                return invoke$480(this, statusCallback);
            case 481:
                return invoke$481(this, statusCallback);
            case 482:
                return invoke$482(this, statusCallback);
            case 483:
                return invoke$483(this, statusCallback);
            case 484:
                return invoke$484(this, statusCallback);
            case 485:
                return invoke$485(this, statusCallback);
            case 486:
                return invoke$486(this, statusCallback);
            case 487:
                return invoke$487(this, statusCallback);
            case 488:
                return invoke$488(this, statusCallback);
            case 489:
                return invoke$489(this, statusCallback);
            case 490:
                return invoke$490(this, statusCallback);
            case 491:
                return invoke$491(this, statusCallback);
            case 492:
                return invoke$492(this, statusCallback);
            case 493:
                return invoke$493(this, statusCallback);
            case 494:
                return invoke$494(this, statusCallback);
            case 495:
                return invoke$495(this, statusCallback);
            case 496:
                return invoke$496(this, statusCallback);
            case 497:
                return invoke$497(this, statusCallback);
            case 498:
                return invoke$498(this, statusCallback);
            case 499:
                return invoke$499(this, statusCallback);
            case 500:
                return invoke$500(this, statusCallback);
            case 501:
                return invoke$501(this, statusCallback);
            case 502:
                return invoke$502(this, statusCallback);
            case 503:
                return invoke$503(this, statusCallback);
            case 504:
                return invoke$504(this, statusCallback);
            case 505:
                return invoke$505(this, statusCallback);
            case 506:
                return invoke$506(this, statusCallback);
            case 507:
                return invoke$507(this, statusCallback);
            case 508:
                return invoke$508(this, statusCallback);
            case 509:
                return invoke$509(this, statusCallback);
            case 510:
                return invoke$510(this, statusCallback);
            case 511:
                return invoke$511(this, statusCallback);
            case 512:
                return invoke$512(this, statusCallback);
            case 513:
                return invoke$513(this, statusCallback);
            case 514:
                return invoke$514(this, statusCallback);
            case 515:
                return invoke$515(this, statusCallback);
            case 516:
                return invoke$516(this, statusCallback);
            case 517:
                return invoke$517(this, statusCallback);
            case 518:
                return invoke$518(this, statusCallback);
            case 519:
                return invoke$519(this, statusCallback);
            case 520:
                return invoke$520(this, statusCallback);
            case 521:
                return invoke$521(this, statusCallback);
            case 522:
                return invoke$522(this, statusCallback);
            case 523:
                return invoke$523(this, statusCallback);
            case 524:
                return invoke$524(this, statusCallback);
            case 525:
                return invoke$525(this, statusCallback);
            case 526:
                return invoke$526(this, statusCallback);
            case 527:
                return invoke$527(this, statusCallback);
            case 528:
                return invoke$528(this, statusCallback);
            case 529:
                return invoke$529(this, statusCallback);
            case 530:
                return invoke$530(this, statusCallback);
            case 531:
                return invoke$531(this, statusCallback);
            case 532:
                return invoke$532(this, statusCallback);
            case 533:
                return invoke$533(this, statusCallback);
            case 534:
                return invoke$534(this, statusCallback);
            case 535:
                return invoke$535(this, statusCallback);
            case 536:
                return invoke$536(this, statusCallback);
            case 537:
                return invoke$537(this, statusCallback);
            case 538:
                return invoke$538(this, statusCallback);
            case 539:
                return invoke$539(this, statusCallback);
            case 540:
                return invoke$540(this, statusCallback);
            case 541:
                return invoke$541(this, statusCallback);
            case 542:
                return invoke$542(this, statusCallback);
            case 543:
                return invoke$543(this, statusCallback);
            case 544:
                return invoke$544(this, statusCallback);
            case 545:
                return invoke$545(this, statusCallback);
            case 546:
                return invoke$546(this, statusCallback);
            case 547:
                return invoke$547(this, statusCallback);
            case 548:
                return invoke$548(this, statusCallback);
            case 549:
                return invoke$549(this, statusCallback);
            case 550:
                return invoke$550(this, statusCallback);
            case 551:
                return invoke$551(this, statusCallback);
            case 552:
                return invoke$552(this, statusCallback);
            case 553:
                return invoke$553(this, statusCallback);
            case 554:
                return invoke$554(this, statusCallback);
            case 555:
                return invoke$555(this, statusCallback);
            case 556:
                return invoke$556(this, statusCallback);
            case 557:
                return invoke$557(this, statusCallback);
            case 558:
                return invoke$558(this, statusCallback);
            case 559:
                return invoke$559(this, statusCallback);
            case 560:
                return invoke$560(this, statusCallback);
            case 561:
                return invoke$561(this, statusCallback);
            case 562:
                return invoke$562(this, statusCallback);
            case 563:
                return invoke$563(this, statusCallback);
            case 564:
                return invoke$564(this, statusCallback);
            case 565:
                return invoke$565(this, statusCallback);
            case 566:
                return invoke$566(this, statusCallback);
            case 567:
                return invoke$567(this, statusCallback);
            // Highest accepted selector. A new body with index 569 needs its own case placed
            // before default. Without that case, an instance whose $t is 569 lands in default and
            // quietly returns null instead of running the new body.
            case 568:
                return invoke$568(this, statusCallback);
            // Every selector outside 0..568 ends here. For example, $t equal to 569 or to -1
            // returns null and calls no body.
            default:
                // A null from this branch looks the same to the caller as a body that itself
                // returns null, so a null result cannot tell the caller whether the selector was
                // out of range.
                return null;
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so it checks nothing at runtime, and the
        // throwable that was passed in is thrown exactly as it is, with its original class and
        // stack trace. At a call site T can be inferred as RuntimeException, so the caller does
        // not have to declare or catch a checked exception. The declared return type lets a caller
        // write throw rethrow$(e), which keeps the compiler's flow analysis satisfied, but the
        // method never returns normally. If thrown is null, the throw statement raises a
        // NullPointerException instead.
        throw (T) thrown;
    }
}
