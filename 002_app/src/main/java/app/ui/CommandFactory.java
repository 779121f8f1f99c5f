/*
 * Turns an integer index into a newly built CommandEntry through one large switch in a static
 * method. The method has no fields or other shared state, so calls are independent and may come in
 * any order. Each case creates a new command object and wraps it in a CommandEntry with a boolean
 * flag and, for some indices, a third int value boxed with Integer.valueOf. The covered indices
 * are exactly 0 through 499, and anything outside that span yields null, so callers must test the
 * result before using it. Of the 500 entries, 23 pass true as the flag, 179 add the third value,
 * and the other 298 pass false alone.
 */
package app.ui;

import addon.Command309;
import addon.Command424;
import addon.Command440;
import addon.Command445;
import addon.Command482;

/*
 * Maps an index to a newly created CommandEntry.
 */
public final class CommandFactory {

    // Returns null for an index that has no entry.
    public static CommandEntry createItem(int i) {
        // The switch runs on the raw index with no range check before it. Every label from 0
        // through 499 appears exactly once, so any int in that span reaches a case, and anything
        // else, negatives included, falls to default. Each case returns at once, so no label falls
        // through into the next. New entries can be inserted or reordered without tracking break
        // statements, but a duplicate label would not compile.
        switch (i) {
            // Index 0 shows the three-argument shape: a new Command0, false, and an int literal
            // boxed with Integer.valueOf. The third value goes to the constructor as an Integer
            // object, not a primitive. Across the table these values mostly rise by one from each
            // three-argument entry to the next: 2131823511 here, then 2131823512 at index 1.
            case 0:
                // A new Command0 and a new CommandEntry are allocated on every call. Two calls
                // with index 0 therefore give two distinct objects, so any caching or comparison
                // by reference has to happen in the caller.
                return new CommandEntry(new Command0(), false, Integer.valueOf(2131823511));
            case 1:
                return new CommandEntry(new Command1(), false, Integer.valueOf(2131823512));
            // Index 2 uses the two-argument constructor, so nothing is passed as a third value.
            // Moving an entry from one form to the other only changes which CommandEntry
            // constructor is called, and what each form stores is decided inside CommandEntry.
            case 2:
                return new CommandEntry(new Command2(), false);
            case 3:
                return new CommandEntry(new Command3(), false);
            case 4:
                return new CommandEntry(new Command4(), false);
            case 5:
                return new CommandEntry(new Command5(), false);
            case 6:
                return new CommandEntry(new Command6(), false);
            case 7:
                return new CommandEntry(new Command7(), false);
            case 8:
                return new CommandEntry(new Command8(), false);
            case 9:
                return new CommandEntry(new Command9(), false);
            case 10:
                return new CommandEntry(new Command10(), false);
            // The third values are not computed from the index. Index 11 gets 2131823513, the next
            // value after index 1's 2131823512, because indices 2 through 10 take none. So
            // 2131823511 plus 11 would be wrong here.
            case 11:
                return new CommandEntry(new Command11(), false, Integer.valueOf(2131823513));
            case 12:
                return new CommandEntry(new Command12(), false, Integer.valueOf(2131823514));
            // Index 13 takes no third value, yet index 14 still continues the count: index 12 ends
            // at 2131823514 and index 14 resumes at 2131823515.
            case 13:
                return new CommandEntry(new Command13(), false);
            // Indices 14 through 18 form a run of five three-argument entries, with values
            // 2131823515 up to 2131823519, one higher per index.
            case 14:
                return new CommandEntry(new Command14(), false, Integer.valueOf(2131823515));
            case 15:
                return new CommandEntry(new Command15(), false, Integer.valueOf(2131823516));
            case 16:
                return new CommandEntry(new Command16(), false, Integer.valueOf(2131823517));
            case 17:
                return new CommandEntry(new Command17(), false, Integer.valueOf(2131823518));
            case 18:
                return new CommandEntry(new Command18(), false, Integer.valueOf(2131823519));
            // Indices 19 through 42, twenty-four in all, use only the two-argument form with
            // false, so the next third value after index 18's 2131823519 comes at index 43.
            case 19:
                return new CommandEntry(new Command19(), false);
            case 20:
                return new CommandEntry(new Command20(), false);
            case 21:
                return new CommandEntry(new Command21(), false);
            case 22:
                return new CommandEntry(new Command22(), false);
            case 23:
                return new CommandEntry(new Command23(), false);
            case 24:
                return new CommandEntry(new Command24(), false);
            case 25:
                return new CommandEntry(new Command25(), false);
            case 26:
                return new CommandEntry(new Command26(), false);
            case 27:
                return new CommandEntry(new Command27(), false);
            case 28:
                return new CommandEntry(new Command28(), false);
            case 29:
                return new CommandEntry(new Command29(), false);
            case 30:
                return new CommandEntry(new Command30(), false);
            case 31:
                return new CommandEntry(new Command31(), false);
            case 32:
                return new CommandEntry(new Command32(), false);
            case 33:
                return new CommandEntry(new Command33(), false);
            case 34:
                return new CommandEntry(new Command34(), false);
            case 35:
                return new CommandEntry(new Command35(), false);
            case 36:
                return new CommandEntry(new Command36(), false);
            case 37:
                return new CommandEntry(new Command37(), false);
            case 38:
                return new CommandEntry(new Command38(), false);
            case 39:
                return new CommandEntry(new Command39(), false);
            case 40:
                return new CommandEntry(new Command40(), false);
            case 41:
                return new CommandEntry(new Command41(), false);
            case 42:
                return new CommandEntry(new Command42(), false);
            // Indices 43 through 56 form a run of fourteen three-argument entries. For example,
            // createItem(43) returns an entry with false and 2131823520, and createItem(56)
            // returns one with 2131823533, since thirteen steps of one from 520 reach 533.
            case 43:
                return new CommandEntry(new Command43(), false, Integer.valueOf(2131823520));
            case 44:
                return new CommandEntry(new Command44(), false, Integer.valueOf(2131823521));
            case 45:
                return new CommandEntry(new Command45(), false, Integer.valueOf(2131823522));
            case 46:
                return new CommandEntry(new Command46(), false, Integer.valueOf(2131823523));
            case 47:
                return new CommandEntry(new Command47(), false, Integer.valueOf(2131823524));
            case 48:
                return new CommandEntry(new Command48(), false, Integer.valueOf(2131823525));
            case 49:
                return new CommandEntry(new Command49(), false, Integer.valueOf(2131823526));
            case 50:
                return new CommandEntry(new Command50(), false, Integer.valueOf(2131823527));
            case 51:
                return new CommandEntry(new Command51(), false, Integer.valueOf(2131823528));
            case 52:
                return new CommandEntry(new Command52(), false, Integer.valueOf(2131823529));
            case 53:
                return new CommandEntry(new Command53(), false, Integer.valueOf(2131823530));
            case 54:
                return new CommandEntry(new Command54(), false, Integer.valueOf(2131823531));
            case 55:
                return new CommandEntry(new Command55(), false, Integer.valueOf(2131823532));
            case 56:
                return new CommandEntry(new Command56(), false, Integer.valueOf(2131823533));
            // Indices 57 through 61 drop back to the two-argument form, and index 62 picks up the
            // count at 2131823534, one above index 56's value.
            case 57:
                return new CommandEntry(new Command57(), false);
            case 58:
                return new CommandEntry(new Command58(), false);
            case 59:
                return new CommandEntry(new Command59(), false);
            case 60:
                return new CommandEntry(new Command60(), false);
            case 61:
                return new CommandEntry(new Command61(), false);
            // Indices 62 through 72 give eleven consecutive three-argument entries. Their values
            // run from 2131823534 to 2131823544, so index 72 carries 534 plus 10.
            case 62:
                return new CommandEntry(new Command62(), false, Integer.valueOf(2131823534));
            case 63:
                return new CommandEntry(new Command63(), false, Integer.valueOf(2131823535));
            case 64:
                return new CommandEntry(new Command64(), false, Integer.valueOf(2131823536));
            case 65:
                return new CommandEntry(new Command65(), false, Integer.valueOf(2131823537));
            case 66:
                return new CommandEntry(new Command66(), false, Integer.valueOf(2131823538));
            case 67:
                return new CommandEntry(new Command67(), false, Integer.valueOf(2131823539));
            case 68:
                return new CommandEntry(new Command68(), false, Integer.valueOf(2131823540));
            case 69:
                return new CommandEntry(new Command69(), false, Integer.valueOf(2131823541));
            case 70:
                return new CommandEntry(new Command70(), false, Integer.valueOf(2131823542));
            case 71:
                return new CommandEntry(new Command71(), false, Integer.valueOf(2131823543));
            case 72:
                return new CommandEntry(new Command72(), false, Integer.valueOf(2131823544));
            // Index 73 sits alone between two three-argument entries, and index 74 gets
            // 2131823545, one above index 72's 2131823544, not two.
            case 73:
                return new CommandEntry(new Command73(), false);
            case 74:
                return new CommandEntry(new Command74(), false, Integer.valueOf(2131823545));
            case 75:
                return new CommandEntry(new Command75(), false);
            case 76:
                return new CommandEntry(new Command76(), false);
            case 77:
                return new CommandEntry(new Command77(), false);
            case 78:
                return new CommandEntry(new Command78(), false);
            case 79:
                return new CommandEntry(new Command79(), false);
            case 80:
                return new CommandEntry(new Command80(), false);
            case 81:
                return new CommandEntry(new Command81(), false);
            case 82:
                return new CommandEntry(new Command82(), false);
            case 83:
                return new CommandEntry(new Command83(), false);
            case 84:
                return new CommandEntry(new Command84(), false);
            case 85:
                return new CommandEntry(new Command85(), false);
            case 86:
                return new CommandEntry(new Command86(), false);
            case 87:
                return new CommandEntry(new Command87(), false, Integer.valueOf(2131823546));
            case 88:
                return new CommandEntry(new Command88(), false);
            // Index 89 is the first entry whose flag is true. Like every true entry in this table,
            // it uses the two-argument form, so true is never paired with a third value; all 179
            // three-argument entries pass false.
            case 89:
                return new CommandEntry(new Command89(), true);
            // Index 90 takes 2131823547. The previous three-argument entry is index 87 with
            // 2131823546, and indices 88 and 89 in between take none.
            case 90:
                return new CommandEntry(new Command90(), false, Integer.valueOf(2131823547));
            case 91:
                return new CommandEntry(new Command91(), false);
            case 92:
                return new CommandEntry(new Command92(), false);
            // Indices 93 through 98 are six consecutive three-argument entries, 2131823548 through
            // 2131823553. Index 99 takes none, and index 100 continues at 2131823554.
            case 93:
                return new CommandEntry(new Command93(), false, Integer.valueOf(2131823548));
            case 94:
                return new CommandEntry(new Command94(), false, Integer.valueOf(2131823549));
            case 95:
                return new CommandEntry(new Command95(), false, Integer.valueOf(2131823550));
            case 96:
                return new CommandEntry(new Command96(), false, Integer.valueOf(2131823551));
            case 97:
                return new CommandEntry(new Command97(), false, Integer.valueOf(2131823552));
            case 98:
                return new CommandEntry(new Command98(), false, Integer.valueOf(2131823553));
            case 99:
                return new CommandEntry(new Command99(), false);
            // Indices 100 through 104 run 2131823554 to 2131823558. Index 106 gets 2131823559
            // after index 105 skips the third value.
            case 100:
                return new CommandEntry(new Command100(), false, Integer.valueOf(2131823554));
            case 101:
                return new CommandEntry(new Command101(), false, Integer.valueOf(2131823555));
            case 102:
                return new CommandEntry(new Command102(), false, Integer.valueOf(2131823556));
            case 103:
                return new CommandEntry(new Command103(), false, Integer.valueOf(2131823557));
            case 104:
                return new CommandEntry(new Command104(), false, Integer.valueOf(2131823558));
            case 105:
                return new CommandEntry(new Command105(), false);
            case 106:
                return new CommandEntry(new Command106(), false, Integer.valueOf(2131823559));
            case 107:
                return new CommandEntry(new Command107(), false);
            case 108:
                return new CommandEntry(new Command108(), false);
            case 109:
                return new CommandEntry(new Command109(), false, Integer.valueOf(2131823560));
            case 110:
                return new CommandEntry(new Command110(), false, Integer.valueOf(2131823561));
            case 111:
                return new CommandEntry(new Command111(), false, Integer.valueOf(2131823562));
            case 112:
                return new CommandEntry(new Command112(), false, Integer.valueOf(2131823563));
            case 113:
                return new CommandEntry(new Command113(), false);
            case 114:
                return new CommandEntry(new Command114(), false, Integer.valueOf(2131823564));
            case 115:
                return new CommandEntry(new Command115(), false);
            case 116:
                return new CommandEntry(new Command116(), false);
            // Indices 117 through 122 run 2131823565 to 2131823570, six values one apart. Indices
            // 123 through 129 then take none.
            case 117:
                return new CommandEntry(new Command117(), false, Integer.valueOf(2131823565));
            case 118:
                return new CommandEntry(new Command118(), false, Integer.valueOf(2131823566));
            case 119:
                return new CommandEntry(new Command119(), false, Integer.valueOf(2131823567));
            case 120:
                return new CommandEntry(new Command120(), false, Integer.valueOf(2131823568));
            case 121:
                return new CommandEntry(new Command121(), false, Integer.valueOf(2131823569));
            case 122:
                return new CommandEntry(new Command122(), false, Integer.valueOf(2131823570));
            case 123:
                return new CommandEntry(new Command123(), false);
            // Index 124 passes true, as do indices 126, 128 and 129, while indices 125 and 127 in
            // between pass false. Each entry's flag is set by its own case, not by a range of
            // indices.
            case 124:
                return new CommandEntry(new Command124(), true);
            case 125:
                return new CommandEntry(new Command125(), false);
            case 126:
                return new CommandEntry(new Command126(), true);
            case 127:
                return new CommandEntry(new Command127(), false);
            case 128:
                return new CommandEntry(new Command128(), true);
            case 129:
                return new CommandEntry(new Command129(), true);
            case 130:
                return new CommandEntry(new Command130(), false, Integer.valueOf(2131823571));
            case 131:
                return new CommandEntry(new Command131(), false, Integer.valueOf(2131823572));
            case 132:
                return new CommandEntry(new Command132(), false);
            case 133:
                return new CommandEntry(new Command133(), false);
            case 134:
                return new CommandEntry(new Command134(), false);
            // Indices 135 through 143 are nine consecutive three-argument entries. Index 135 gets
            // 2131823573 and index 143 gets 2131823581, that is 573 plus 8.
            case 135:
                return new CommandEntry(new Command135(), false, Integer.valueOf(2131823573));
            case 136:
                return new CommandEntry(new Command136(), false, Integer.valueOf(2131823574));
            case 137:
                return new CommandEntry(new Command137(), false, Integer.valueOf(2131823575));
            case 138:
                return new CommandEntry(new Command138(), false, Integer.valueOf(2131823576));
            case 139:
                return new CommandEntry(new Command139(), false, Integer.valueOf(2131823577));
            case 140:
                return new CommandEntry(new Command140(), false, Integer.valueOf(2131823578));
            case 141:
                return new CommandEntry(new Command141(), false, Integer.valueOf(2131823579));
            case 142:
                return new CommandEntry(new Command142(), false, Integer.valueOf(2131823580));
            case 143:
                return new CommandEntry(new Command143(), false, Integer.valueOf(2131823581));
            case 144:
                return new CommandEntry(new Command144(), false);
            case 145:
                return new CommandEntry(new Command145(), false, Integer.valueOf(2131823582));
            case 146:
                return new CommandEntry(new Command146(), false, Integer.valueOf(2131823583));
            case 147:
                return new CommandEntry(new Command147(), false, Integer.valueOf(2131823584));
            case 148:
                return new CommandEntry(new Command148(), false);
            case 149:
                return new CommandEntry(new Command149(), false);
            // Indices 150 through 156 run 2131823585 to 2131823591, one per index, before a
            // two-entry break at indices 157 and 158.
            case 150:
                return new CommandEntry(new Command150(), false, Integer.valueOf(2131823585));
            case 151:
                return new CommandEntry(new Command151(), false, Integer.valueOf(2131823586));
            case 152:
                return new CommandEntry(new Command152(), false, Integer.valueOf(2131823587));
            case 153:
                return new CommandEntry(new Command153(), false, Integer.valueOf(2131823588));
            case 154:
                return new CommandEntry(new Command154(), false, Integer.valueOf(2131823589));
            case 155:
                return new CommandEntry(new Command155(), false, Integer.valueOf(2131823590));
            case 156:
                return new CommandEntry(new Command156(), false, Integer.valueOf(2131823591));
            case 157:
                return new CommandEntry(new Command157(), false);
            case 158:
                return new CommandEntry(new Command158(), false);
            // Indices 159 through 170 form the longest run after index 56: twelve entries from
            // 2131823592 to 2131823603. For example, index 165 sits six steps in and carries
            // 2131823598.
            case 159:
                return new CommandEntry(new Command159(), false, Integer.valueOf(2131823592));
            case 160:
                return new CommandEntry(new Command160(), false, Integer.valueOf(2131823593));
            case 161:
                return new CommandEntry(new Command161(), false, Integer.valueOf(2131823594));
            case 162:
                return new CommandEntry(new Command162(), false, Integer.valueOf(2131823595));
            case 163:
                return new CommandEntry(new Command163(), false, Integer.valueOf(2131823596));
            case 164:
                return new CommandEntry(new Command164(), false, Integer.valueOf(2131823597));
            case 165:
                return new CommandEntry(new Command165(), false, Integer.valueOf(2131823598));
            case 166:
                return new CommandEntry(new Command166(), false, Integer.valueOf(2131823599));
            case 167:
                return new CommandEntry(new Command167(), false, Integer.valueOf(2131823600));
            case 168:
                return new CommandEntry(new Command168(), false, Integer.valueOf(2131823601));
            case 169:
                return new CommandEntry(new Command169(), false, Integer.valueOf(2131823602));
            case 170:
                return new CommandEntry(new Command170(), false, Integer.valueOf(2131823603));
            case 171:
                return new CommandEntry(new Command171(), false);
            case 172:
                return new CommandEntry(new Command172(), false, Integer.valueOf(2131823604));
            case 173:
                return new CommandEntry(new Command173(), false, Integer.valueOf(2131823605));
            case 174:
                return new CommandEntry(new Command174(), false, Integer.valueOf(2131823606));
            case 175:
                return new CommandEntry(new Command175(), false, Integer.valueOf(2131823607));
            case 176:
                return new CommandEntry(new Command176(), false);
            // Indices 177 and 178 pass true, index 179 switches back to false with a third value,
            // and index 180 is true again.
            case 177:
                return new CommandEntry(new Command177(), true);
            case 178:
                return new CommandEntry(new Command178(), true);
            // Index 179 carries 2131823608, one above index 175's 2131823607, because indices 176
            // through 178 add no third value.
            case 179:
                return new CommandEntry(new Command179(), false, Integer.valueOf(2131823608));
            case 180:
                return new CommandEntry(new Command180(), true);
            // Index 181 carries 2131823610, not 2131823609: no case in this method passes
            // 2131823609. The values therefore cannot be rebuilt by counting three-argument
            // entries from the first one.
            case 181:
                return new CommandEntry(new Command181(), false, Integer.valueOf(2131823610));
            case 182:
                return new CommandEntry(new Command182(), false);
            case 183:
                return new CommandEntry(new Command183(), false, Integer.valueOf(2131823611));
            case 184:
                return new CommandEntry(new Command184(), false, Integer.valueOf(2131823612));
            case 185:
                return new CommandEntry(new Command185(), false, Integer.valueOf(2131823613));
            case 186:
                return new CommandEntry(new Command186(), false);
            case 187:
                return new CommandEntry(new Command187(), false, Integer.valueOf(2131823614));
            case 188:
                return new CommandEntry(new Command188(), false, Integer.valueOf(2131823615));
            case 189:
                return new CommandEntry(new Command189(), false, Integer.valueOf(2131823616));
            case 190:
                return new CommandEntry(new Command190(), false, Integer.valueOf(2131823617));
            case 191:
                return new CommandEntry(new Command191(), false);
            case 192:
                return new CommandEntry(new Command192(), false);
            case 193:
                return new CommandEntry(new Command193(), false, Integer.valueOf(2131823618));
            // Indices 194 through 204, eleven in all, are plain two-argument entries with false,
            // so index 193's 2131823618 is followed directly by index 205's 2131823619.
            case 194:
                return new CommandEntry(new Command194(), false);
            case 195:
                return new CommandEntry(new Command195(), false);
            case 196:
                return new CommandEntry(new Command196(), false);
            case 197:
                return new CommandEntry(new Command197(), false);
            case 198:
                return new CommandEntry(new Command198(), false);
            case 199:
                return new CommandEntry(new Command199(), false);
            case 200:
                return new CommandEntry(new Command200(), false);
            case 201:
                return new CommandEntry(new Command201(), false);
            case 202:
                return new CommandEntry(new Command202(), false);
            case 203:
                return new CommandEntry(new Command203(), false);
            case 204:
                return new CommandEntry(new Command204(), false);
            // Index 205 carries 2131823619 and index 207 carries 2131823620. Index 206 between
            // them passes only false.
            case 205:
                return new CommandEntry(new Command205(), false, Integer.valueOf(2131823619));
            case 206:
                return new CommandEntry(new Command206(), false);
            case 207:
                return new CommandEntry(new Command207(), false, Integer.valueOf(2131823620));
            case 208:
                return new CommandEntry(new Command208(), false);
            case 209:
                return new CommandEntry(new Command209(), false);
            case 210:
                return new CommandEntry(new Command210(), false);
            case 211:
                return new CommandEntry(new Command211(), false, Integer.valueOf(2131823621));
            case 212:
                return new CommandEntry(new Command212(), false, Integer.valueOf(2131823622));
            case 213:
                return new CommandEntry(new Command213(), false);
            case 214:
                return new CommandEntry(new Command214(), false);
            case 215:
                return new CommandEntry(new Command215(), false);
            case 216:
                return new CommandEntry(new Command216(), false, Integer.valueOf(2131823623));
            case 217:
                return new CommandEntry(new Command217(), false);
            case 218:
                return new CommandEntry(new Command218(), false, Integer.valueOf(2131823624));
            case 219:
                return new CommandEntry(new Command219(), false, Integer.valueOf(2131823625));
            case 220:
                return new CommandEntry(new Command220(), false, Integer.valueOf(2131823626));
            case 221:
                return new CommandEntry(new Command221(), false);
            case 222:
                return new CommandEntry(new Command222(), false);
            // Index 223 passes true and, like the other true entries, carries no third value.
            // Indices 224 and 225 resume the three-argument form with 2131823627 and 2131823628.
            case 223:
                return new CommandEntry(new Command223(), true);
            case 224:
                return new CommandEntry(new Command224(), false, Integer.valueOf(2131823627));
            case 225:
                return new CommandEntry(new Command225(), false, Integer.valueOf(2131823628));
            case 226:
                return new CommandEntry(new Command226(), false);
            case 227:
                return new CommandEntry(new Command227(), false);
            case 228:
                return new CommandEntry(new Command228(), false, Integer.valueOf(2131823629));
            case 229:
                return new CommandEntry(new Command229(), false);
            case 230:
                return new CommandEntry(new Command230(), false);
            case 231:
                return new CommandEntry(new Command231(), false);
            case 232:
                return new CommandEntry(new Command232(), false);
            case 233:
                return new CommandEntry(new Command233(), false, Integer.valueOf(2131823630));
            case 234:
                return new CommandEntry(new Command234(), false);
            case 235:
                return new CommandEntry(new Command235(), false);
            case 236:
                return new CommandEntry(new Command236(), false, Integer.valueOf(2131823631));
            case 237:
                return new CommandEntry(new Command237(), false);
            case 238:
                return new CommandEntry(new Command238(), false, Integer.valueOf(2131823632));
            case 239:
                return new CommandEntry(new Command239(), false);
            case 240:
                return new CommandEntry(new Command240(), false);
            case 241:
                return new CommandEntry(new Command241(), false);
            case 242:
                return new CommandEntry(new Command242(), false);
            case 243:
                return new CommandEntry(new Command243(), false);
            case 244:
                return new CommandEntry(new Command244(), false);
            case 245:
                return new CommandEntry(new Command245(), false);
            case 246:
                return new CommandEntry(new Command246(), false);
            case 247:
                return new CommandEntry(new Command247(), false);
            case 248:
                return new CommandEntry(new Command248(), false, Integer.valueOf(2131823633));
            case 249:
                return new CommandEntry(new Command249(), false, Integer.valueOf(2131823634));
            case 250:
                return new CommandEntry(new Command250(), false);
            // Indices 251 through 258 are eight consecutive three-argument entries. Index 251
            // carries 2131823635 and index 258 carries 2131823642, which is 635 plus 7.
            case 251:
                return new CommandEntry(new Command251(), false, Integer.valueOf(2131823635));
            case 252:
                return new CommandEntry(new Command252(), false, Integer.valueOf(2131823636));
            case 253:
                return new CommandEntry(new Command253(), false, Integer.valueOf(2131823637));
            case 254:
                return new CommandEntry(new Command254(), false, Integer.valueOf(2131823638));
            case 255:
                return new CommandEntry(new Command255(), false, Integer.valueOf(2131823639));
            case 256:
                return new CommandEntry(new Command256(), false, Integer.valueOf(2131823640));
            case 257:
                return new CommandEntry(new Command257(), false, Integer.valueOf(2131823641));
            case 258:
                return new CommandEntry(new Command258(), false, Integer.valueOf(2131823642));
            case 259:
                return new CommandEntry(new Command259(), false);
            case 260:
                return new CommandEntry(new Command260(), false, Integer.valueOf(2131823643));
            case 261:
                return new CommandEntry(new Command261(), false, Integer.valueOf(2131823644));
            case 262:
                return new CommandEntry(new Command262(), false);
            case 263:
                return new CommandEntry(new Command263(), false, Integer.valueOf(2131823645));
            case 264:
                return new CommandEntry(new Command264(), false);
            case 265:
                return new CommandEntry(new Command265(), false);
            case 266:
                return new CommandEntry(new Command266(), false);
            case 267:
                return new CommandEntry(new Command267(), false);
            case 268:
                return new CommandEntry(new Command268(), false);
            case 269:
                return new CommandEntry(new Command269(), false, Integer.valueOf(2131823646));
            case 270:
                return new CommandEntry(new Command270(), false, Integer.valueOf(2131823647));
            case 271:
                return new CommandEntry(new Command271(), false, Integer.valueOf(2131823648));
            case 272:
                return new CommandEntry(new Command272(), false);
            case 273:
                return new CommandEntry(new Command273(), false);
            case 274:
                return new CommandEntry(new Command274(), false, Integer.valueOf(2131823649));
            case 275:
                return new CommandEntry(new Command275(), false, Integer.valueOf(2131823650));
            case 276:
                return new CommandEntry(new Command276(), false);
            case 277:
                return new CommandEntry(new Command277(), false);
            // Index 278 is the only entry with a true flag between index 223 and index 449; every
            // other index in that stretch passes false.
            case 278:
                return new CommandEntry(new Command278(), true);
            case 279:
                return new CommandEntry(new Command279(), false);
            case 280:
                return new CommandEntry(new Command280(), false);
            case 281:
                return new CommandEntry(new Command281(), false, Integer.valueOf(2131823651));
            case 282:
                return new CommandEntry(new Command282(), false);
            case 283:
                return new CommandEntry(new Command283(), false, Integer.valueOf(2131823652));
            case 284:
                return new CommandEntry(new Command284(), false, Integer.valueOf(2131823653));
            // Indices 285 through 299, fifteen in all, take the two-argument form with false.
            // Index 300 then gets 2131823654, one above index 284's 2131823653.
            case 285:
                return new CommandEntry(new Command285(), false);
            case 286:
                return new CommandEntry(new Command286(), false);
            case 287:
                return new CommandEntry(new Command287(), false);
            case 288:
                return new CommandEntry(new Command288(), false);
            case 289:
                return new CommandEntry(new Command289(), false);
            case 290:
                return new CommandEntry(new Command290(), false);
            case 291:
                return new CommandEntry(new Command291(), false);
            case 292:
                return new CommandEntry(new Command292(), false);
            case 293:
                return new CommandEntry(new Command293(), false);
            case 294:
                return new CommandEntry(new Command294(), false);
            case 295:
                return new CommandEntry(new Command295(), false);
            case 296:
                return new CommandEntry(new Command296(), false);
            case 297:
                return new CommandEntry(new Command297(), false);
            case 298:
                return new CommandEntry(new Command298(), false);
            case 299:
                return new CommandEntry(new Command299(), false);
            // Index 300 is a lone three-argument entry. The next one is index 318 with 2131823655,
            // after seventeen plain entries from index 301 through 317.
            case 300:
                return new CommandEntry(new Command300(), false, Integer.valueOf(2131823654));
            case 301:
                return new CommandEntry(new Command301(), false);
            case 302:
                return new CommandEntry(new Command302(), false);
            case 303:
                return new CommandEntry(new Command303(), false);
            case 304:
                return new CommandEntry(new Command304(), false);
            case 305:
                return new CommandEntry(new Command305(), false);
            case 306:
                return new CommandEntry(new Command306(), false);
            case 307:
                return new CommandEntry(new Command307(), false);
            case 308:
                return new CommandEntry(new Command308(), false);
            // Command309 resolves through the single-type import from package addon rather than
            // from app.ui, and so do Command424, Command440, Command445 and Command482. Moving or
            // renaming those classes means changing the import list as well as the case.
            case 309:
                return new CommandEntry(new Command309(), false);
            case 310:
                return new CommandEntry(new Command310(), false);
            case 311:
                return new CommandEntry(new Command311(), false);
            case 312:
                return new CommandEntry(new Command312(), false);
            case 313:
                return new CommandEntry(new Command313(), false);
            case 314:
                return new CommandEntry(new Command314(), false);
            case 315:
                return new CommandEntry(new Command315(), false);
            case 316:
                return new CommandEntry(new Command316(), false);
            case 317:
                return new CommandEntry(new Command317(), false);
            // Index 318 carries 2131823655, and the next three-argument entry, index 322, carries
            // 2131823656. The values stay consecutive here even though the indices jump by four.
            case 318:
                return new CommandEntry(new Command318(), false, Integer.valueOf(2131823655));
            case 319:
                return new CommandEntry(new Command319(), false);
            case 320:
                return new CommandEntry(new Command320(), false);
            case 321:
                return new CommandEntry(new Command321(), false);
            // Index 322 carries 2131823656. Two more three-argument entries follow before index
            // 418: index 332 with 2131823657 and index 334 with 2131823658.
            case 322:
                return new CommandEntry(new Command322(), false, Integer.valueOf(2131823656));
            case 323:
                return new CommandEntry(new Command323(), false);
            // Index 324 breaks the naming pattern by building a GamepadIcon instead of a class
            // named after its index, so a search for Command324 will not find this entry. In every
            // other respect it matches its neighbours: false and no third value.
            case 324:
                return new CommandEntry(new GamepadIcon(), false);
            case 325:
                return new CommandEntry(new Command325(), false);
            case 326:
                return new CommandEntry(new Command326(), false);
            case 327:
                return new CommandEntry(new Command327(), false);
            case 328:
                return new CommandEntry(new Command328(), false);
            case 329:
                return new CommandEntry(new Command329(), false);
            case 330:
                return new CommandEntry(new Command330(), false);
            case 331:
                return new CommandEntry(new Command331(), false);
            case 332:
                return new CommandEntry(new Command332(), false, Integer.valueOf(2131823657));
            case 333:
                return new CommandEntry(new Command333(), false);
            // Index 334, with 2131823658, is the last three-argument entry before index 418. Index
            // 418 resumes at 2131823674, so the values are not consecutive across this stretch.
            case 334:
                return new CommandEntry(new Command334(), false, Integer.valueOf(2131823658));
            // Indices 335 through 417 form the longest plain stretch in the table: eighty-three
            // entries that each pass only a new command and false.
            case 335:
                return new CommandEntry(new Command335(), false);
            case 336:
                return new CommandEntry(new Command336(), false);
            case 337:
                return new CommandEntry(new Command337(), false);
            case 338:
                return new CommandEntry(new Command338(), false);
            case 339:
                return new CommandEntry(new Command339(), false);
            case 340:
                return new CommandEntry(new Command340(), false);
            case 341:
                return new CommandEntry(new Command341(), false);
            case 342:
                return new CommandEntry(new Command342(), false);
            case 343:
                return new CommandEntry(new Command343(), false);
            case 344:
                return new CommandEntry(new Command344(), false);
            case 345:
                return new CommandEntry(new Command345(), false);
            case 346:
                return new CommandEntry(new Command346(), false);
            case 347:
                return new CommandEntry(new Command347(), false);
            case 348:
                return new CommandEntry(new Command348(), false);
            case 349:
                return new CommandEntry(new Command349(), false);
            case 350:
                return new CommandEntry(new Command350(), false);
            case 351:
                return new CommandEntry(new Command351(), false);
            case 352:
                return new CommandEntry(new Command352(), false);
            case 353:
                return new CommandEntry(new Command353(), false);
            case 354:
                return new CommandEntry(new Command354(), false);
            case 355:
                return new CommandEntry(new Command355(), false);
            case 356:
                return new CommandEntry(new Command356(), false);
            case 357:
                return new CommandEntry(new Command357(), false);
            case 358:
                return new CommandEntry(new Command358(), false);
            case 359:
                return new CommandEntry(new Command359(), false);
            case 360:
                return new CommandEntry(new Command360(), false);
            case 361:
                return new CommandEntry(new Command361(), false);
            case 362:
                return new CommandEntry(new Command362(), false);
            case 363:
                return new CommandEntry(new Command363(), false);
            case 364:
                return new CommandEntry(new Command364(), false);
            case 365:
                return new CommandEntry(new Command365(), false);
            case 366:
                return new CommandEntry(new Command366(), false);
            case 367:
                return new CommandEntry(new Command367(), false);
            case 368:
                return new CommandEntry(new Command368(), false);
            case 369:
                return new CommandEntry(new Command369(), false);
            case 370:
                return new CommandEntry(new Command370(), false);
            case 371:
                return new CommandEntry(new Command371(), false);
            case 372:
                return new CommandEntry(new Command372(), false);
            case 373:
                return new CommandEntry(new Command373(), false);
            case 374:
                return new CommandEntry(new Command374(), false);
            case 375:
                return new CommandEntry(new Command375(), false);
            case 376:
                return new CommandEntry(new Command376(), false);
            case 377:
                return new CommandEntry(new Command377(), false);
            case 378:
                return new CommandEntry(new Command378(), false);
            case 379:
                return new CommandEntry(new Command379(), false);
            case 380:
                return new CommandEntry(new Command380(), false);
            case 381:
                return new CommandEntry(new Command381(), false);
            case 382:
                return new CommandEntry(new Command382(), false);
            case 383:
                return new CommandEntry(new Command383(), false);
            case 384:
                return new CommandEntry(new Command384(), false);
            case 385:
                return new CommandEntry(new Command385(), false);
            case 386:
                return new CommandEntry(new Command386(), false);
            case 387:
                return new CommandEntry(new Command387(), false);
            case 388:
                return new CommandEntry(new Command388(), false);
            case 389:
                return new CommandEntry(new Command389(), false);
            case 390:
                return new CommandEntry(new Command390(), false);
            case 391:
                return new CommandEntry(new Command391(), false);
            case 392:
                return new CommandEntry(new Command392(), false);
            case 393:
                return new CommandEntry(new Command393(), false);
            case 394:
                return new CommandEntry(new Command394(), false);
            case 395:
                return new CommandEntry(new Command395(), false);
            case 396:
                return new CommandEntry(new Command396(), false);
            case 397:
                return new CommandEntry(new Command397(), false);
            case 398:
                return new CommandEntry(new Command398(), false);
            case 399:
                return new CommandEntry(new Command399(), false);
            case 400:
                return new CommandEntry(new Command400(), false);
            case 401:
                return new CommandEntry(new Command401(), false);
            case 402:
                return new CommandEntry(new Command402(), false);
            case 403:
                return new CommandEntry(new Command403(), false);
            case 404:
                return new CommandEntry(new Command404(), false);
            case 405:
                return new CommandEntry(new Command405(), false);
            case 406:
                return new CommandEntry(new Command406(), false);
            case 407:
                return new CommandEntry(new Command407(), false);
            case 408:
                return new CommandEntry(new Command408(), false);
            case 409:
                return new CommandEntry(new Command409(), false);
            case 410:
                return new CommandEntry(new Command410(), false);
            case 411:
                return new CommandEntry(new Command411(), false);
            case 412:
                return new CommandEntry(new Command412(), false);
            case 413:
                return new CommandEntry(new Command413(), false);
            case 414:
                return new CommandEntry(new Command414(), false);
            case 415:
                return new CommandEntry(new Command415(), false);
            case 416:
                return new CommandEntry(new Command416(), false);
            case 417:
                return new CommandEntry(new Command417(), false);
            // Index 418 carries 2131823674. It is fifteen values above index 334's 2131823658,
            // even though no index in between passes a third value, so a value for a new entry
            // cannot be inferred from its neighbours.
            case 418:
                return new CommandEntry(new Command418(), false, Integer.valueOf(2131823674));
            case 419:
                return new CommandEntry(new Command419(), false);
            case 420:
                return new CommandEntry(new Command420(), false);
            case 421:
                return new CommandEntry(new Command421(), false);
            case 422:
                return new CommandEntry(new Command422(), false);
            case 423:
                return new CommandEntry(new Command423(), false, Integer.valueOf(2131823675));
            // Command424 comes from the addon import like Command309, but it is built the same way
            // as the local classes, with false and no third value.
            case 424:
                return new CommandEntry(new Command424(), false);
            case 425:
                return new CommandEntry(new Command425(), false);
            case 426:
                return new CommandEntry(new Command426(), false);
            case 427:
                return new CommandEntry(new Command427(), false);
            case 428:
                return new CommandEntry(new Command428(), false);
            case 429:
                return new CommandEntry(new Command429(), false);
            case 430:
                return new CommandEntry(new Command430(), false);
            case 431:
                return new CommandEntry(new Command431(), false, Integer.valueOf(2131823676));
            case 432:
                return new CommandEntry(new Command432(), false);
            case 433:
                return new CommandEntry(new Command433(), false, Integer.valueOf(2131823677));
            case 434:
                return new CommandEntry(new Command434(), false, Integer.valueOf(2131823678));
            case 435:
                return new CommandEntry(new Command435(), false);
            case 436:
                return new CommandEntry(new Command436(), false, Integer.valueOf(2131823679));
            case 437:
                return new CommandEntry(new Command437(), false, Integer.valueOf(2131823680));
            case 438:
                return new CommandEntry(new Command438(), false, Integer.valueOf(2131823681));
            case 439:
                return new CommandEntry(new Command439(), false);
            // Command440 is also taken from the addon import. Here the imported class still goes
            // with the three-argument form, carrying 2131823682, so an import says nothing about
            // which constructor is used.
            case 440:
                return new CommandEntry(new Command440(), false, Integer.valueOf(2131823682));
            case 441:
                return new CommandEntry(new Command441(), false);
            case 442:
                return new CommandEntry(new Command442(), false);
            // Indices 443 through 448 are six consecutive three-argument entries, 2131823683 to
            // 2131823688. Command445, in the middle of the run, comes from the addon import.
            case 443:
                return new CommandEntry(new Command443(), false, Integer.valueOf(2131823683));
            case 444:
                return new CommandEntry(new Command444(), false, Integer.valueOf(2131823684));
            // Command445 resolves through the addon import. Its value, 2131823685, fits the run
            // exactly, two above index 443's 2131823683.
            case 445:
                return new CommandEntry(new Command445(), false, Integer.valueOf(2131823685));
            case 446:
                return new CommandEntry(new Command446(), false, Integer.valueOf(2131823686));
            case 447:
                return new CommandEntry(new Command447(), false, Integer.valueOf(2131823687));
            case 448:
                return new CommandEntry(new Command448(), false, Integer.valueOf(2131823688));
            // Index 449 passes true and is the first entry with a true flag since index 278.
            case 449:
                return new CommandEntry(new Command449(), true);
            case 450:
                return new CommandEntry(new Command450(), false);
            // Index 451 carries 2131823690, which is two above index 448's 2131823688: no case in
            // this method passes 2131823689.
            case 451:
                return new CommandEntry(new Command451(), false, Integer.valueOf(2131823690));
            case 452:
                return new CommandEntry(new Command452(), false, Integer.valueOf(2131823691));
            case 453:
                return new CommandEntry(new Command453(), false);
            case 454:
                return new CommandEntry(new Command454(), false, Integer.valueOf(2131823692));
            case 455:
                return new CommandEntry(new Command455(), false, Integer.valueOf(2131823693));
            case 456:
                return new CommandEntry(new Command456(), false, Integer.valueOf(2131823694));
            case 457:
                return new CommandEntry(new Command457(), false);
            case 458:
                return new CommandEntry(new Command458(), false);
            case 459:
                return new CommandEntry(new Command459(), false);
            // Index 460 carries 2131823703, which is higher than every value from index 462
            // through 485 (2131823695 to 2131823702). The third values are therefore not ordered
            // by index, and index 488 continues with 2131823704.
            case 460:
                return new CommandEntry(new Command460(), false, Integer.valueOf(2131823703));
            case 461:
                return new CommandEntry(new Command461(), false);
            case 462:
                return new CommandEntry(new Command462(), false, Integer.valueOf(2131823695));
            case 463:
                return new CommandEntry(new Command463(), false);
            case 464:
                return new CommandEntry(new Command464(), false, Integer.valueOf(2131823696));
            // Indices 465, 466 and 467 all pass true in a row. Index 468 returns to false with no
            // third value.
            case 465:
                return new CommandEntry(new Command465(), true);
            case 466:
                return new CommandEntry(new Command466(), true);
            case 467:
                return new CommandEntry(new Command467(), true);
            case 468:
                return new CommandEntry(new Command468(), false);
            case 469:
                return new CommandEntry(new Command469(), false);
            case 470:
                return new CommandEntry(new Command470(), false);
            case 471:
                return new CommandEntry(new Command471(), false);
            case 472:
                return new CommandEntry(new Command472(), false);
            case 473:
                return new CommandEntry(new Command473(), false, Integer.valueOf(2131823697));
            case 474:
                return new CommandEntry(new Command474(), false);
            case 475:
                return new CommandEntry(new Command475(), false);
            case 476:
                return new CommandEntry(new Command476(), false, Integer.valueOf(2131823698));
            // Indices 477 through 481 are five consecutive true entries, the longest such run in
            // the table, and each uses the two-argument form.
            case 477:
                return new CommandEntry(new Command477(), true);
            case 478:
                return new CommandEntry(new Command478(), true);
            case 479:
                return new CommandEntry(new Command479(), true);
            case 480:
                return new CommandEntry(new Command480(), true);
            case 481:
                return new CommandEntry(new Command481(), true);
            // Command482 comes from the addon import. It opens a run of four three-argument
            // entries, indices 482 through 485, carrying 2131823699 to 2131823702.
            case 482:
                return new CommandEntry(new Command482(), false, Integer.valueOf(2131823699));
            case 483:
                return new CommandEntry(new Command483(), false, Integer.valueOf(2131823700));
            case 484:
                return new CommandEntry(new Command484(), false, Integer.valueOf(2131823701));
            case 485:
                return new CommandEntry(new Command485(), false, Integer.valueOf(2131823702));
            case 486:
                return new CommandEntry(new Command486(), false);
            case 487:
                return new CommandEntry(new Command487(), false);
            // Index 488 carries 2131823704. That is the value after index 460's 2131823703, not
            // after index 485's 2131823702, so the count here follows index 460.
            case 488:
                return new CommandEntry(new Command488(), false, Integer.valueOf(2131823704));
            case 489:
                return new CommandEntry(new Command489(), false);
            // Indices 490 and 491 carry 2131823705 and 2131823706, the highest third values in the
            // table. Every entry after index 491 uses the two-argument form.
            case 490:
                return new CommandEntry(new Command490(), false, Integer.valueOf(2131823705));
            case 491:
                return new CommandEntry(new Command491(), false, Integer.valueOf(2131823706));
            // Indices 492 and 493 pass true. Indices 494 and 495 pass false, then indices 496 and
            // 497 pass true again.
            case 492:
                return new CommandEntry(new Command492(), true);
            case 493:
                return new CommandEntry(new Command493(), true);
            case 494:
                return new CommandEntry(new Command494(), false);
            case 495:
                return new CommandEntry(new Command495(), false);
            // Index 496 begins the last pair of true entries, 496 and 497. The final two indices,
            // 498 and 499, pass false.
            case 496:
                return new CommandEntry(new Command496(), true);
            case 497:
                return new CommandEntry(new Command497(), true);
            case 498:
                return new CommandEntry(new Command498(), false);
            // Index 499 is the highest covered label. Adding an entry at 500 or above needs its
            // own case, because until one exists such an index falls to default and returns null.
            case 499:
                return new CommandEntry(new Command499(), false);
            // Default catches every int outside 0 through 499, for example -1, 500 or
            // Integer.MIN_VALUE. It throws nothing and builds no object; the caller just gets
            // null. Because the labels form one unbroken run starting at 0, a caller counting
            // upward from 0 meets its first null at exactly 500.
            default:
                return null;
        }
    }
}
