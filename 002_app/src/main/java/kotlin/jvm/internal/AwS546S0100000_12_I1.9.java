/*
 * Implements one Function1 that can play the part of many different one-argument functions, picked
 * per instance by the int caseIndex. A call to invoke hands its single argument, along with the
 * instance itself, to the body method whose number equals caseIndex, and returns that body's
 * result unchanged. caseIndex is final, so an instance runs the same body for its whole life. The
 * only state read here is that index; whatever each body reads comes through the instance passed
 * to it. Any index outside 0 to 272 makes invoke return null instead of running a body, and
 * rethrow gives code in this class a way to throw a checked exception through invoke, whose
 * signature declares none.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1, so invoke takes and returns plain Object and this class checks no
 * types on the way in or out; any cast of obj to a concrete type, and the failure if it does not
 * match, happens inside the chosen body. The class also extends LambdaBase, and the state held
 * there is not read by the dispatch below. caseIndex is public and final, so callers can read
 * which body an instance will run, but nothing can change it after construction.
 */
public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {
    // Selects which merged lambda body invoke() runs
    public final int caseIndex;

    // Throws any Throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased to Throwable at runtime, so it never raises
        // ClassCastException and the original throwable is thrown as is, with its own class and
        // stack trace. At a call site T is usually inferred as RuntimeException, so the caller
        // needs no throws clause even when x is a checked exception. The method never returns
        // normally. Its RuntimeException return type exists so that a caller can write throw
        // rethrow(e) and the compiler treats that point as ending control flow. If x is null, the
        // throw statement raises a NullPointerException instead.
        throw (T) x;
    }

    /**
     * There is no try or catch here, so any exception thrown by the selected body, checked ones
     * included when they are sent through rethrow, reaches the caller of invoke unchanged. The
     * override has exactly the Function1 signature, so the instance can be passed anywhere a
     * one-argument function is expected.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case label N calls the body with the same number N, for every label from 0 to 272,
        // which makes 273 bodies in all. Every case ends in a return, so control never falls
        // through into the next case. A new body therefore needs its own case label whose number
        // matches its suffix, or a caseIndex set to that number will land in default and produce
        // null.
        switch (caseIndex) {
            case 0:
                // For example, an instance built with caseIndex 0 ends up here. The instance
                // itself is passed as the first argument, ahead of obj, so the body reaches this
                // instance's fields through that parameter rather than through an implicit
                // receiver.
                return invoke$0((AwS546S0100000_12_I1) this, obj);
            case 1:
                return invoke$1((AwS546S0100000_12_I1) this, obj);
            case 2:
                return invoke$2((AwS546S0100000_12_I1) this, obj);
            case 3:
                return invoke$3((AwS546S0100000_12_I1) this, obj);
            case 4:
                return invoke$4((AwS546S0100000_12_I1) this, obj);
            case 5:
                return invoke$5((AwS546S0100000_12_I1) this, obj);
            case 6:
                return invoke$6((AwS546S0100000_12_I1) this, obj);
            case 7:
                return invoke$7((AwS546S0100000_12_I1) this, obj);
            case 8:
                return invoke$8((AwS546S0100000_12_I1) this, obj);
            case 9:
                return invoke$9((AwS546S0100000_12_I1) this, obj);
            case 10:
                return invoke$10((AwS546S0100000_12_I1) this, obj);
            case 11:
                return invoke$11((AwS546S0100000_12_I1) this, obj);
            case 12:
                return invoke$12((AwS546S0100000_12_I1) this, obj);
            case 13:
                return invoke$13((AwS546S0100000_12_I1) this, obj);
            case 14:
                return invoke$14((AwS546S0100000_12_I1) this, obj);
            case 15:
                return invoke$15((AwS546S0100000_12_I1) this, obj);
            case 16:
                return invoke$16((AwS546S0100000_12_I1) this, obj);
            case 17:
                return invoke$17((AwS546S0100000_12_I1) this, obj);
            case 18:
                return invoke$18((AwS546S0100000_12_I1) this, obj);
            case 19:
                return invoke$19((AwS546S0100000_12_I1) this, obj);
            case 20:
                return invoke$20((AwS546S0100000_12_I1) this, obj);
            case 21:
                return invoke$21((AwS546S0100000_12_I1) this, obj);
            case 22:
                return invoke$22((AwS546S0100000_12_I1) this, obj);
            case 23:
                return invoke$23((AwS546S0100000_12_I1) this, obj);
            case 24:
                return invoke$24((AwS546S0100000_12_I1) this, obj);
            case 25:
                return invoke$25((AwS546S0100000_12_I1) this, obj);
            case 26:
                return invoke$26((AwS546S0100000_12_I1) this, obj);
            case 27:
                return invoke$27((AwS546S0100000_12_I1) this, obj);
            case 28:
                return invoke$28((AwS546S0100000_12_I1) this, obj);
            case 29:
                return invoke$29((AwS546S0100000_12_I1) this, obj);
            case 30:
                return invoke$30((AwS546S0100000_12_I1) this, obj);
            case 31:
                return invoke$31((AwS546S0100000_12_I1) this, obj);
            case 32:
                return invoke$32((AwS546S0100000_12_I1) this, obj);
            case 33:
                return invoke$33((AwS546S0100000_12_I1) this, obj);
            case 34:
                return invoke$34((AwS546S0100000_12_I1) this, obj);
            case 35:
                return invoke$35((AwS546S0100000_12_I1) this, obj);
            case 36:
                return invoke$36((AwS546S0100000_12_I1) this, obj);
            case 37:
                return invoke$37((AwS546S0100000_12_I1) this, obj);
            case 38:
                return invoke$38((AwS546S0100000_12_I1) this, obj);
            case 39:
                return invoke$39((AwS546S0100000_12_I1) this, obj);
            case 40:
                return invoke$40((AwS546S0100000_12_I1) this, obj);
            case 41:
                return invoke$41((AwS546S0100000_12_I1) this, obj);
            case 42:
                return invoke$42((AwS546S0100000_12_I1) this, obj);
            case 43:
                return invoke$43((AwS546S0100000_12_I1) this, obj);
            case 44:
                return invoke$44((AwS546S0100000_12_I1) this, obj);
            case 45:
                return invoke$45((AwS546S0100000_12_I1) this, obj);
            case 46:
                return invoke$46((AwS546S0100000_12_I1) this, obj);
            case 47:
                return invoke$47((AwS546S0100000_12_I1) this, obj);
            case 48:
                return invoke$48((AwS546S0100000_12_I1) this, obj);
            case 49:
                return invoke$49((AwS546S0100000_12_I1) this, obj);
            case 50:
                // For example, caseIndex 50 skips every earlier label and runs only this body, so
                // a call such as f.invoke(x) on that instance returns exactly what invoke$50
                // returns for x.
                return invoke$50((AwS546S0100000_12_I1) this, obj);
            case 51:
                return invoke$51((AwS546S0100000_12_I1) this, obj);
            case 52:
                return invoke$52((AwS546S0100000_12_I1) this, obj);
            case 53:
                return invoke$53((AwS546S0100000_12_I1) this, obj);
            case 54:
                return invoke$54((AwS546S0100000_12_I1) this, obj);
            case 55:
                return invoke$55((AwS546S0100000_12_I1) this, obj);
            case 56:
                return invoke$56((AwS546S0100000_12_I1) this, obj);
            case 57:
                return invoke$57((AwS546S0100000_12_I1) this, obj);
            case 58:
                return invoke$58((AwS546S0100000_12_I1) this, obj);
            case 59:
                return invoke$59((AwS546S0100000_12_I1) this, obj);
            case 60:
                return invoke$60((AwS546S0100000_12_I1) this, obj);
            case 61:
                return invoke$61((AwS546S0100000_12_I1) this, obj);
            case 62:
                return invoke$62((AwS546S0100000_12_I1) this, obj);
            case 63:
                return invoke$63((AwS546S0100000_12_I1) this, obj);
            case 64:
                return invoke$64((AwS546S0100000_12_I1) this, obj);
            case 65:
                return invoke$65((AwS546S0100000_12_I1) this, obj);
            case 66:
                return invoke$66((AwS546S0100000_12_I1) this, obj);
            case 67:
                return invoke$67((AwS546S0100000_12_I1) this, obj);
            case 68:
                return invoke$68((AwS546S0100000_12_I1) this, obj);
            case 69:
                return invoke$69((AwS546S0100000_12_I1) this, obj);
            case 70:
                return invoke$70((AwS546S0100000_12_I1) this, obj);
            case 71:
                return invoke$71((AwS546S0100000_12_I1) this, obj);
            case 72:
                return invoke$72((AwS546S0100000_12_I1) this, obj);
            case 73:
                return invoke$73((AwS546S0100000_12_I1) this, obj);
            case 74:
                return invoke$74((AwS546S0100000_12_I1) this, obj);
            case 75:
                return invoke$75((AwS546S0100000_12_I1) this, obj);
            case 76:
                return invoke$76((AwS546S0100000_12_I1) this, obj);
            case 77:
                return invoke$77((AwS546S0100000_12_I1) this, obj);
            case 78:
                return invoke$78((AwS546S0100000_12_I1) this, obj);
            case 79:
                return invoke$79((AwS546S0100000_12_I1) this, obj);
            case 80:
                return invoke$80((AwS546S0100000_12_I1) this, obj);
            case 81:
                return invoke$81((AwS546S0100000_12_I1) this, obj);
            case 82:
                return invoke$82((AwS546S0100000_12_I1) this, obj);
            case 83:
                return invoke$83((AwS546S0100000_12_I1) this, obj);
            case 84:
                return invoke$84((AwS546S0100000_12_I1) this, obj);
            case 85:
                return invoke$85((AwS546S0100000_12_I1) this, obj);
            case 86:
                return invoke$86((AwS546S0100000_12_I1) this, obj);
            case 87:
                return invoke$87((AwS546S0100000_12_I1) this, obj);
            case 88:
                return invoke$88((AwS546S0100000_12_I1) this, obj);
            case 89:
                return invoke$89((AwS546S0100000_12_I1) this, obj);
            case 90:
                return invoke$90((AwS546S0100000_12_I1) this, obj);
            case 91:
                return invoke$91((AwS546S0100000_12_I1) this, obj);
            case 92:
                return invoke$92((AwS546S0100000_12_I1) this, obj);
            case 93:
                return invoke$93((AwS546S0100000_12_I1) this, obj);
            case 94:
                return invoke$94((AwS546S0100000_12_I1) this, obj);
            case 95:
                return invoke$95((AwS546S0100000_12_I1) this, obj);
            case 96:
                return invoke$96((AwS546S0100000_12_I1) this, obj);
            case 97:
                return invoke$97((AwS546S0100000_12_I1) this, obj);
            case 98:
                return invoke$98((AwS546S0100000_12_I1) this, obj);
            case 99:
                return invoke$99((AwS546S0100000_12_I1) this, obj);
            case 100:
                // Around the middle of the range the rule stays the same: caseIndex 100 runs only
                // invoke$100, and the instance and obj reach that body in the same order as in
                // every other case.
                return invoke$100((AwS546S0100000_12_I1) this, obj);
            case 101:
                return invoke$101((AwS546S0100000_12_I1) this, obj);
            case 102:
                return invoke$102((AwS546S0100000_12_I1) this, obj);
            case 103:
                return invoke$103((AwS546S0100000_12_I1) this, obj);
            case 104:
                return invoke$104((AwS546S0100000_12_I1) this, obj);
            case 105:
                return invoke$105((AwS546S0100000_12_I1) this, obj);
            case 106:
                return invoke$106((AwS546S0100000_12_I1) this, obj);
            case 107:
                return invoke$107((AwS546S0100000_12_I1) this, obj);
            case 108:
                return invoke$108((AwS546S0100000_12_I1) this, obj);
            case 109:
                return invoke$109((AwS546S0100000_12_I1) this, obj);
            case 110:
                return invoke$110((AwS546S0100000_12_I1) this, obj);
            case 111:
                return invoke$111((AwS546S0100000_12_I1) this, obj);
            case 112:
                return invoke$112((AwS546S0100000_12_I1) this, obj);
            case 113:
                return invoke$113((AwS546S0100000_12_I1) this, obj);
            case 114:
                return invoke$114((AwS546S0100000_12_I1) this, obj);
            case 115:
                return invoke$115((AwS546S0100000_12_I1) this, obj);
            case 116:
                return invoke$116((AwS546S0100000_12_I1) this, obj);
            case 117:
                return invoke$117((AwS546S0100000_12_I1) this, obj);
            case 118:
                return invoke$118((AwS546S0100000_12_I1) this, obj);
            case 119:
                return invoke$119((AwS546S0100000_12_I1) this, obj);
            case 120:
                return invoke$120((AwS546S0100000_12_I1) this, obj);
            case 121:
                return invoke$121((AwS546S0100000_12_I1) this, obj);
            case 122:
                return invoke$122((AwS546S0100000_12_I1) this, obj);
            case 123:
                return invoke$123((AwS546S0100000_12_I1) this, obj);
            case 124:
                return invoke$124((AwS546S0100000_12_I1) this, obj);
            case 125:
                return invoke$125((AwS546S0100000_12_I1) this, obj);
            case 126:
                return invoke$126((AwS546S0100000_12_I1) this, obj);
            case 127:
                return invoke$127((AwS546S0100000_12_I1) this, obj);
            case 128:
                return invoke$128((AwS546S0100000_12_I1) this, obj);
            case 129:
                return invoke$129((AwS546S0100000_12_I1) this, obj);
            case 130:
                return invoke$130((AwS546S0100000_12_I1) this, obj);
            case 131:
                return invoke$131((AwS546S0100000_12_I1) this, obj);
            case 132:
                return invoke$132((AwS546S0100000_12_I1) this, obj);
            case 133:
                return invoke$133((AwS546S0100000_12_I1) this, obj);
            case 134:
                return invoke$134((AwS546S0100000_12_I1) this, obj);
            case 135:
                return invoke$135((AwS546S0100000_12_I1) this, obj);
            case 136:
                return invoke$136((AwS546S0100000_12_I1) this, obj);
            case 137:
                return invoke$137((AwS546S0100000_12_I1) this, obj);
            case 138:
                return invoke$138((AwS546S0100000_12_I1) this, obj);
            case 139:
                return invoke$139((AwS546S0100000_12_I1) this, obj);
            case 140:
                return invoke$140((AwS546S0100000_12_I1) this, obj);
            case 141:
                return invoke$141((AwS546S0100000_12_I1) this, obj);
            case 142:
                return invoke$142((AwS546S0100000_12_I1) this, obj);
            case 143:
                return invoke$143((AwS546S0100000_12_I1) this, obj);
            case 144:
                return invoke$144((AwS546S0100000_12_I1) this, obj);
            case 145:
                return invoke$145((AwS546S0100000_12_I1) this, obj);
            case 146:
                return invoke$146((AwS546S0100000_12_I1) this, obj);
            case 147:
                return invoke$147((AwS546S0100000_12_I1) this, obj);
            case 148:
                return invoke$148((AwS546S0100000_12_I1) this, obj);
            case 149:
                return invoke$149((AwS546S0100000_12_I1) this, obj);
            case 150:
                // caseIndex 150 reaches this call. No case here depends on any other case, so
                // editing one body cannot change the result for a different index.
                return invoke$150((AwS546S0100000_12_I1) this, obj);
            case 151:
                return invoke$151((AwS546S0100000_12_I1) this, obj);
            case 152:
                return invoke$152((AwS546S0100000_12_I1) this, obj);
            case 153:
                return invoke$153((AwS546S0100000_12_I1) this, obj);
            case 154:
                return invoke$154((AwS546S0100000_12_I1) this, obj);
            case 155:
                return invoke$155((AwS546S0100000_12_I1) this, obj);
            case 156:
                return invoke$156((AwS546S0100000_12_I1) this, obj);
            case 157:
                return invoke$157((AwS546S0100000_12_I1) this, obj);
            case 158:
                return invoke$158((AwS546S0100000_12_I1) this, obj);
            case 159:
                return invoke$159((AwS546S0100000_12_I1) this, obj);
            case 160:
                return invoke$160((AwS546S0100000_12_I1) this, obj);
            case 161:
                return invoke$161((AwS546S0100000_12_I1) this, obj);
            case 162:
                return invoke$162((AwS546S0100000_12_I1) this, obj);
            case 163:
                return invoke$163((AwS546S0100000_12_I1) this, obj);
            case 164:
                return invoke$164((AwS546S0100000_12_I1) this, obj);
            case 165:
                return invoke$165((AwS546S0100000_12_I1) this, obj);
            case 166:
                return invoke$166((AwS546S0100000_12_I1) this, obj);
            case 167:
                return invoke$167((AwS546S0100000_12_I1) this, obj);
            case 168:
                return invoke$168((AwS546S0100000_12_I1) this, obj);
            case 169:
                return invoke$169((AwS546S0100000_12_I1) this, obj);
            case 170:
                return invoke$170((AwS546S0100000_12_I1) this, obj);
            case 171:
                return invoke$171((AwS546S0100000_12_I1) this, obj);
            case 172:
                return invoke$172((AwS546S0100000_12_I1) this, obj);
            case 173:
                return invoke$173((AwS546S0100000_12_I1) this, obj);
            case 174:
                return invoke$174((AwS546S0100000_12_I1) this, obj);
            case 175:
                return invoke$175((AwS546S0100000_12_I1) this, obj);
            case 176:
                return invoke$176((AwS546S0100000_12_I1) this, obj);
            case 177:
                return invoke$177((AwS546S0100000_12_I1) this, obj);
            case 178:
                return invoke$178((AwS546S0100000_12_I1) this, obj);
            case 179:
                return invoke$179((AwS546S0100000_12_I1) this, obj);
            case 180:
                return invoke$180((AwS546S0100000_12_I1) this, obj);
            case 181:
                return invoke$181((AwS546S0100000_12_I1) this, obj);
            case 182:
                return invoke$182((AwS546S0100000_12_I1) this, obj);
            case 183:
                return invoke$183((AwS546S0100000_12_I1) this, obj);
            case 184:
                return invoke$184((AwS546S0100000_12_I1) this, obj);
            case 185:
                return invoke$185((AwS546S0100000_12_I1) this, obj);
            case 186:
                return invoke$186((AwS546S0100000_12_I1) this, obj);
            case 187:
                return invoke$187((AwS546S0100000_12_I1) this, obj);
            case 188:
                return invoke$188((AwS546S0100000_12_I1) this, obj);
            case 189:
                return invoke$189((AwS546S0100000_12_I1) this, obj);
            case 190:
                return invoke$190((AwS546S0100000_12_I1) this, obj);
            case 191:
                return invoke$191((AwS546S0100000_12_I1) this, obj);
            case 192:
                return invoke$192((AwS546S0100000_12_I1) this, obj);
            case 193:
                return invoke$193((AwS546S0100000_12_I1) this, obj);
            case 194:
                return invoke$194((AwS546S0100000_12_I1) this, obj);
            case 195:
                return invoke$195((AwS546S0100000_12_I1) this, obj);
            case 196:
                return invoke$196((AwS546S0100000_12_I1) this, obj);
            case 197:
                return invoke$197((AwS546S0100000_12_I1) this, obj);
            case 198:
                return invoke$198((AwS546S0100000_12_I1) this, obj);
            case 199:
                return invoke$199((AwS546S0100000_12_I1) this, obj);
            case 200:
                // caseIndex 200 reaches this call. The label and the method suffix still agree
                // here, and they do so for every case in the switch.
                return invoke$200((AwS546S0100000_12_I1) this, obj);
            case 201:
                return invoke$201((AwS546S0100000_12_I1) this, obj);
            case 202:
                return invoke$202((AwS546S0100000_12_I1) this, obj);
            case 203:
                return invoke$203((AwS546S0100000_12_I1) this, obj);
            case 204:
                return invoke$204((AwS546S0100000_12_I1) this, obj);
            case 205:
                return invoke$205((AwS546S0100000_12_I1) this, obj);
            case 206:
                return invoke$206((AwS546S0100000_12_I1) this, obj);
            case 207:
                return invoke$207((AwS546S0100000_12_I1) this, obj);
            case 208:
                return invoke$208((AwS546S0100000_12_I1) this, obj);
            case 209:
                return invoke$209((AwS546S0100000_12_I1) this, obj);
            case 210:
                return invoke$210((AwS546S0100000_12_I1) this, obj);
            case 211:
                return invoke$211((AwS546S0100000_12_I1) this, obj);
            case 212:
                return invoke$212((AwS546S0100000_12_I1) this, obj);
            case 213:
                return invoke$213((AwS546S0100000_12_I1) this, obj);
            case 214:
                return invoke$214((AwS546S0100000_12_I1) this, obj);
            case 215:
                return invoke$215((AwS546S0100000_12_I1) this, obj);
            case 216:
                return invoke$216((AwS546S0100000_12_I1) this, obj);
            case 217:
                return invoke$217((AwS546S0100000_12_I1) this, obj);
            case 218:
                return invoke$218((AwS546S0100000_12_I1) this, obj);
            case 219:
                return invoke$219((AwS546S0100000_12_I1) this, obj);
            case 220:
                return invoke$220((AwS546S0100000_12_I1) this, obj);
            case 221:
                return invoke$221((AwS546S0100000_12_I1) this, obj);
            case 222:
                return invoke$222((AwS546S0100000_12_I1) this, obj);
            case 223:
                return invoke$223((AwS546S0100000_12_I1) this, obj);
            case 224:
                return invoke$224((AwS546S0100000_12_I1) this, obj);
            case 225:
                return invoke$225((AwS546S0100000_12_I1) this, obj);
            case 226:
                return invoke$226((AwS546S0100000_12_I1) this, obj);
            case 227:
                return invoke$227((AwS546S0100000_12_I1) this, obj);
            case 228:
                return invoke$228((AwS546S0100000_12_I1) this, obj);
            case 229:
                return invoke$229((AwS546S0100000_12_I1) this, obj);
            case 230:
                return invoke$230((AwS546S0100000_12_I1) this, obj);
            case 231:
                return invoke$231((AwS546S0100000_12_I1) this, obj);
            case 232:
                return invoke$232((AwS546S0100000_12_I1) this, obj);
            case 233:
                return invoke$233((AwS546S0100000_12_I1) this, obj);
            case 234:
                return invoke$234((AwS546S0100000_12_I1) this, obj);
            case 235:
                return invoke$235((AwS546S0100000_12_I1) this, obj);
            case 236:
                return invoke$236((AwS546S0100000_12_I1) this, obj);
            case 237:
                return invoke$237((AwS546S0100000_12_I1) this, obj);
            case 238:
                return invoke$238((AwS546S0100000_12_I1) this, obj);
            case 239:
                return invoke$239((AwS546S0100000_12_I1) this, obj);
            case 240:
                return invoke$240((AwS546S0100000_12_I1) this, obj);
            case 241:
                return invoke$241((AwS546S0100000_12_I1) this, obj);
            case 242:
                return invoke$242((AwS546S0100000_12_I1) this, obj);
            case 243:
                return invoke$243((AwS546S0100000_12_I1) this, obj);
            case 244:
                return invoke$244((AwS546S0100000_12_I1) this, obj);
            case 245:
                return invoke$245((AwS546S0100000_12_I1) this, obj);
            case 246:
                return invoke$246((AwS546S0100000_12_I1) this, obj);
            case 247:
                return invoke$247((AwS546S0100000_12_I1) this, obj);
            case 248:
                return invoke$248((AwS546S0100000_12_I1) this, obj);
            case 249:
                return invoke$249((AwS546S0100000_12_I1) this, obj);
            case 250:
                // caseIndex 250 reaches this call. Like every other case, it returns the body's
                // result directly, so a null returned by the body reaches the caller as null.
                return invoke$250((AwS546S0100000_12_I1) this, obj);
            case 251:
                return invoke$251((AwS546S0100000_12_I1) this, obj);
            case 252:
                return invoke$252((AwS546S0100000_12_I1) this, obj);
            case 253:
                return invoke$253((AwS546S0100000_12_I1) this, obj);
            case 254:
                return invoke$254((AwS546S0100000_12_I1) this, obj);
            case 255:
                return invoke$255((AwS546S0100000_12_I1) this, obj);
            case 256:
                return invoke$256((AwS546S0100000_12_I1) this, obj);
            case 257:
                return invoke$257((AwS546S0100000_12_I1) this, obj);
            case 258:
                return invoke$258((AwS546S0100000_12_I1) this, obj);
            case 259:
                return invoke$259((AwS546S0100000_12_I1) this, obj);
            case 260:
                return invoke$260((AwS546S0100000_12_I1) this, obj);
            case 261:
                return invoke$261((AwS546S0100000_12_I1) this, obj);
            case 262:
                return invoke$262((AwS546S0100000_12_I1) this, obj);
            case 263:
                return invoke$263((AwS546S0100000_12_I1) this, obj);
            case 264:
                return invoke$264((AwS546S0100000_12_I1) this, obj);
            case 265:
                return invoke$265((AwS546S0100000_12_I1) this, obj);
            case 266:
                return invoke$266((AwS546S0100000_12_I1) this, obj);
            case 267:
                return invoke$267((AwS546S0100000_12_I1) this, obj);
            case 268:
                return invoke$268((AwS546S0100000_12_I1) this, obj);
            case 269:
                return invoke$269((AwS546S0100000_12_I1) this, obj);
            case 270:
                return invoke$270((AwS546S0100000_12_I1) this, obj);
            case 271:
                return invoke$271((AwS546S0100000_12_I1) this, obj);
            case 272:
                // This is the last case with a body, so 272 is the highest index that runs one.
                // The lowest is 0, set by the first label.
                return invoke$272((AwS546S0100000_12_I1) this, obj);
            // Indexes below 0 or above 272, such as -1 or 273, run no body and have no other
            // effect on the instance or on obj. A caller cannot tell this outcome apart from a
            // body that itself returned null, so a wrong caseIndex shows up only through the null
            // result, not as an exception thrown here.
            default:
                // Returning null instead of throwing means that a caller which then treats the
                // result as non-null fails at that later point, not inside invoke.
                return null;
        }
    }
}
