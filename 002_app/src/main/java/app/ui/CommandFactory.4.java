/*
 * Maps an integer command code to a newly built CommandEntry through a single static method. A
 * switch holds 500 labels, 2000 through 2499, and each label builds one icon object and wraps it
 * in a CommandEntry together with a boolean flag, sometimes adding a third int argument. Ten codes
 * pass null where the others pass an icon. Nothing is cached or stored, so each call allocates
 * fresh objects and calls may come in any order. Codes with no label fall through to a null
 * return, which callers must tell apart from an entry built with a null icon.
 */
package app.ui;
import extras.Icon2198;
import extras.Icon2322;
import extras.Icon2364;
import extras.Icon2443;
import extras.Icon2472;

/**
 * Declares no fields, so no state survives between calls and nothing has to be set up before
 * createEntry is used. Because the class is final, it cannot be subclassed, and the code table can
 * only be changed by editing the switch below.
 */
public final class CommandFactory {

    /**
     * Returns whatever the case whose label equals code constructs, with no lookup structure
     * besides the switch. The result takes one of three shapes: an icon plus a boolean, an icon
     * plus a boolean plus an int, or null plus false. Each call runs the constructors again, so
     * two calls with the same code return two distinct CommandEntry objects with two distinct
     * icons, and comparing results by reference will not find them equal. Every icon constructor
     * that a matched case names runs on each call.
     */
    public static CommandEntry createEntry(int code) {
        // Codes 2000..2499 map to their entries; any other code gives null.

        switch (code) {

            // Worked example: createEntry(2000) matches here, constructs one Icon2000 and returns
            // an entry built from that icon and false through the two-argument constructor. A
            // second call with 2000 builds a second, separate Icon2000 and entry.
            case 2000: {
                return new CommandEntry(new Icon2000(), false);
            }
            case 2001: {
                return new CommandEntry(new Icon2001(), false);
            }
            case 2002: {
                // First use of the three-argument constructor. createEntry(2002) yields an entry
                // built from an Icon2002, false and 2131824183. The int is a literal written into
                // each case rather than derived from the code, so changing one case's value
                // affects no other case.
                return new CommandEntry(new Icon2002(), false, 2131824183);
            }
            case 2003: {
                return new CommandEntry(new Icon2003(), false);
            }
            case 2004: {
                return new CommandEntry(new Icon2004(), false);
            }
            case 2005: {
                return new CommandEntry(new Icon2005(), false);
            }
            case 2006: {
                return new CommandEntry(new Icon2006(), false);
            }
            case 2007: {
                return new CommandEntry(new Icon2007(), false);
            }
            case 2008: {
                return new CommandEntry(new Icon2008(), false);
            }
            case 2009: {
                return new CommandEntry(new Icon2009(), false);
            }
            case 2010: {
                return new CommandEntry(new Icon2010(), false);
            }
            case 2011: {
                return new CommandEntry(new Icon2011(), false);
            }
            case 2012: {
                // Codes 2012 and 2013 are the first to pass true as the flag. Across the whole
                // switch, 17 codes pass true, and each of them uses the two-argument form, so no
                // entry combines a true flag with a third int.
                return new CommandEntry(new Icon2012(), true);
            }
            case 2013: {
                return new CommandEntry(new Icon2013(), true);
            }
            case 2014: {
                // The third value here is 2131824185, while case 2002 used 2131824183 and no case
                // in between passes a third int. The literals therefore cannot be computed from
                // the code or from a neighbouring case by a fixed offset; each must be read from
                // its own line.
                return new CommandEntry(new Icon2014(), false, 2131824185);
            }
            case 2015: {
                return new CommandEntry(new Icon2015(), false);
            }
            case 2016: {
                return new CommandEntry(new Icon2016(), false);
            }
            case 2017: {
                return new CommandEntry(new Icon2017(), false);
            }
            case 2018: {
                return new CommandEntry(new Icon2018(), false);
            }
            case 2019: {
                return new CommandEntry(new Icon2019(), false);
            }
            case 2020: {
                return new CommandEntry(new Icon2020(), false);
            }
            case 2021: {
                return new CommandEntry(new Icon2021(), false);
            }
            case 2022: {
                // From this pair on, the third values mostly climb by one from each case that has
                // one to the next: 2022 gives 2131824186 and 2023 gives 2131824187. Two-argument
                // cases in between take no value from that sequence, so 2024 and 2025 leave the
                // run untouched.
                return new CommandEntry(new Icon2022(), false, 2131824186);
            }
            case 2023: {
                return new CommandEntry(new Icon2023(), false, 2131824187);
            }
            case 2024: {
                return new CommandEntry(new Icon2024(), false);
            }
            case 2025: {
                return new CommandEntry(new Icon2025(), false);
            }
            case 2026: {
                return new CommandEntry(new Icon2026(), false, 2131824188);
            }
            case 2027: {
                return new CommandEntry(new Icon2027(), false);
            }
            case 2028: {
                return new CommandEntry(new Icon2028(), false);
            }
            case 2029: {
                return new CommandEntry(new Icon2029(), false, 2131824189);
            }
            case 2030: {
                return new CommandEntry(new Icon2030(), false, 2131824190);
            }
            case 2031: {
                return new CommandEntry(new Icon2031(), false, 2131824191);
            }
            case 2032: {
                return new CommandEntry(new Icon2032(), false);
            }
            case 2033: {
                return new CommandEntry(new Icon2033(), false);
            }
            case 2034: {
                return new CommandEntry(new Icon2034(), false);
            }
            case 2035: {
                return new CommandEntry(new Icon2035(), false);
            }
            case 2036: {
                return new CommandEntry(new Icon2036(), false, 2131824192);
            }
            case 2037: {
                return new CommandEntry(new Icon2037(), false);
            }
            case 2038: {
                return new CommandEntry(new Icon2038(), false);
            }
            case 2039: {
                return new CommandEntry(new Icon2039(), false);
            }
            case 2040: {
                // Code 2040 builds a ProfileVectorIcon rather than a class named after its code.
                // Only the constructor call decides which class a code gets, so class names need
                // not match the number. Replacing this class means changing this line, since no
                // import in this file names it.
                return new CommandEntry(new ProfileVectorIcon(), false);
            }
            case 2041: {
                return new CommandEntry(new Icon2041(), false);
            }
            case 2042: {
                return new CommandEntry(new Icon2042(), false);
            }
            case 2043: {
                return new CommandEntry(new Icon2043(), false);
            }
            case 2044: {
                return new CommandEntry(new Icon2044(), false);
            }
            case 2045: {
                return new CommandEntry(new Icon2045(), false);
            }
            case 2046: {
                return new CommandEntry(new Icon2046(), false, 2131824193);
            }
            case 2047: {
                // Code 2047 passes true, while its neighbours 2046 and 2048 both pass false with a
                // third int. The flag and the third argument are chosen code by code and do not
                // follow from a code's position in the range.
                return new CommandEntry(new Icon2047(), true);
            }
            case 2048: {
                return new CommandEntry(new Icon2048(), false, 2131824194);
            }
            case 2049: {
                // Code 2049 is the fourth code to pass true. Like every true case, it uses two
                // arguments, and case 2048 above and case 2051 below carry the consecutive values
                // 2131824194 and 2131824195 around it.
                return new CommandEntry(new Icon2049(), true);
            }
            case 2050: {
                return new CommandEntry(new Icon2050(), false);
            }
            case 2051: {
                return new CommandEntry(new Icon2051(), false, 2131824195);
            }
            case 2052: {
                return new CommandEntry(new Icon2052(), false, 2131824196);
            }
            case 2053: {
                return new CommandEntry(new Icon2053(), false);
            }
            case 2054: {
                return new CommandEntry(new Icon2054(), false);
            }
            case 2055: {
                return new CommandEntry(new Icon2055(), false);
            }
            case 2056: {
                return new CommandEntry(new Icon2056(), false);
            }
            case 2057: {
                return new CommandEntry(new Icon2057(), false, 2131824197);
            }
            case 2058: {
                return new CommandEntry(new Icon2058(), false, 2131824198);
            }
            case 2059: {
                return new CommandEntry(new Icon2059(), false);
            }
            case 2060: {
                return new CommandEntry(new Icon2060(), false, 2131824199);
            }
            case 2061: {
                return new CommandEntry(new Icon2061(), false, 2131824200);
            }
            case 2062: {
                return new CommandEntry(new Icon2062(), false);
            }
            case 2063: {
                return new CommandEntry(new Icon2063(), false);
            }
            case 2064: {
                return new CommandEntry(new Icon2064(), false);
            }
            case 2065: {
                // Codes 2065 and 2066 form the second adjacent pair that passes true, after 2012
                // and 2013. The switch has two more such pairs later, 2166 with 2167 and 2207 with
                // 2208.
                return new CommandEntry(new Icon2065(), true);
            }
            case 2066: {
                return new CommandEntry(new Icon2066(), true);
            }
            case 2067: {
                return new CommandEntry(new Icon2067(), false);
            }
            case 2068: {
                return new CommandEntry(new Icon2068(), false, 2131824201);
            }
            case 2069: {
                return new CommandEntry(new Icon2069(), false, 2131824202);
            }
            case 2070: {
                return new CommandEntry(new Icon2070(), false);
            }
            case 2071: {
                return new CommandEntry(new Icon2071(), false, 2131824203);
            }
            case 2072: {
                return new CommandEntry(new Icon2072(), false);
            }
            case 2073: {
                return new CommandEntry(new Icon2073(), false, 2131824204);
            }
            case 2074: {
                return new CommandEntry(new Icon2074(), false);
            }
            case 2075: {
                return new CommandEntry(new Icon2075(), false, 2131824205);
            }
            case 2076: {
                return new CommandEntry(new Icon2076(), false);
            }
            case 2077: {
                return new CommandEntry(new Icon2077(), false);
            }
            case 2078: {
                return new CommandEntry(new Icon2078(), false, 2131824206);
            }
            case 2079: {
                return new CommandEntry(new Icon2079(), false);
            }
            case 2080: {
                return new CommandEntry(new Icon2080(), false);
            }
            case 2081: {
                return new CommandEntry(new Icon2081(), false, 2131824207);
            }
            case 2082: {
                return new CommandEntry(new Icon2082(), false, 2131824208);
            }
            case 2083: {
                // Code 2083 passes true and is followed by 2084 and 2085, which pass false with
                // 2131824209 and 2131824210. The true case between 2082's 2131824208 and 2084's
                // value does not interrupt the run of third values.
                return new CommandEntry(new Icon2083(), true);
            }
            case 2084: {
                return new CommandEntry(new Icon2084(), false, 2131824209);
            }
            case 2085: {
                return new CommandEntry(new Icon2085(), false, 2131824210);
            }
            case 2086: {
                // Code 2086 builds a RingedStarIcon and still uses the three-argument form, with
                // 2131824211, the value right after case 2085's. A class whose name departs from
                // the numbered pattern can carry the third int just like any other.
                return new CommandEntry(new RingedStarIcon(), false, 2131824211);
            }
            case 2087: {
                return new CommandEntry(new Icon2087(), false);
            }
            case 2088: {
                // Code 2088 builds a TwoLayerIcon through the two-argument form. As with case
                // 2040, the class has no import, so it is one of the app.ui classes.
                return new CommandEntry(new TwoLayerIcon(), false);
            }
            case 2089: {
                return new CommandEntry(new Icon2089(), false);
            }
            case 2090: {
                return new CommandEntry(new Icon2090(), false);
            }
            case 2091: {
                return new CommandEntry(new Icon2091(), false);
            }
            case 2092: {
                return new CommandEntry(new Icon2092(), false, 2131824212);
            }
            case 2093: {
                return new CommandEntry(new Icon2093(), false);
            }
            case 2094: {
                return new CommandEntry(new Icon2094(), false, 2131824213);
            }
            case 2095: {
                return new CommandEntry(new Icon2095(), false, 2131824214);
            }
            case 2096: {
                return new CommandEntry(new Icon2096(), false);
            }
            case 2097: {
                return new CommandEntry(new Icon2097(), false, 2131824215);
            }
            case 2098: {
                return new CommandEntry(new Icon2098(), false, 2131824216);
            }
            case 2099: {
                return new CommandEntry(new Icon2099(), false, 2131824217);
            }
            case 2100: {
                // Codes 2097 through 2101 all use the three-argument form, with values 2131824215
                // to 2131824219, one per code. In a run like this, each literal differs from its
                // neighbour only in its last digits, so any reordering of cases has to keep each
                // value with its own code.
                return new CommandEntry(new Icon2100(), false, 2131824218);
            }
            case 2101: {
                return new CommandEntry(new Icon2101(), false, 2131824219);
            }
            case 2102: {
                return new CommandEntry(new Icon2102(), false);
            }
            case 2103: {
                return new CommandEntry(new Icon2103(), false, 2131824220);
            }
            case 2104: {
                return new CommandEntry(new Icon2104(), false, 2131824221);
            }
            case 2105: {
                return new CommandEntry(new Icon2105(), false);
            }
            case 2106: {
                return new CommandEntry(new Icon2106(), false, 2131824222);
            }
            case 2107: {
                return new CommandEntry(new Icon2107(), false, 2131824223);
            }
            case 2108: {
                // Code 2108 passes true between 2107 and 2109, which carry 2131824223 and
                // 2131824224. The numbering of third values simply continues past it.
                return new CommandEntry(new Icon2108(), true);
            }
            case 2109: {
                return new CommandEntry(new Icon2109(), false, 2131824224);
            }
            case 2110: {
                return new CommandEntry(new Icon2110(), false);
            }
            case 2111: {
                return new CommandEntry(new Icon2111(), false);
            }
            case 2112: {
                return new CommandEntry(new Icon2112(), false);
            }
            case 2113: {
                return new CommandEntry(new Icon2113(), false, 2131824225);
            }
            case 2114: {
                return new CommandEntry(new Icon2114(), false, 2131824226);
            }
            case 2115: {
                return new CommandEntry(new Icon2115(), false);
            }
            case 2116: {
                return new CommandEntry(new Icon2116(), false);
            }
            case 2117: {
                return new CommandEntry(new Icon2117(), false);
            }
            case 2118: {
                return new CommandEntry(new Icon2118(), false);
            }
            case 2119: {
                return new CommandEntry(new Icon2119(), false);
            }
            case 2120: {
                return new CommandEntry(new Icon2120(), false, 2131824227);
            }
            case 2121: {
                return new CommandEntry(new Icon2121(), false, 2131824228);
            }
            case 2122: {
                return new CommandEntry(new Icon2122(), false, 2131824229);
            }
            case 2123: {
                // Code 2123 passes true. Cases 2122 and 2124 around it carry 2131824229 and
                // 2131824230, again showing that a true case takes no value from the sequence.
                return new CommandEntry(new Icon2123(), true);
            }
            case 2124: {
                return new CommandEntry(new Icon2124(), false, 2131824230);
            }
            case 2125: {
                return new CommandEntry(new Icon2125(), false);
            }
            case 2126: {
                return new CommandEntry(new Icon2126(), false, 2131824231);
            }
            case 2127: {
                return new CommandEntry(new Icon2127(), false);
            }
            case 2128: {
                return new CommandEntry(new Icon2128(), false);
            }
            case 2129: {
                return new CommandEntry(new Icon2129(), false);
            }
            case 2130: {
                return new CommandEntry(new Icon2130(), false);
            }
            case 2131: {
                return new CommandEntry(new Icon2131(), false, 2131824232);
            }
            case 2132: {
                return new CommandEntry(new Icon2132(), false);
            }
            case 2133: {
                return new CommandEntry(new Icon2133(), false);
            }
            case 2134: {
                // Codes 2134, 2135 and 2136 use consecutive values 2131824233 to 2131824235, and
                // 2138 to 2140 continue with 2131824236 to 2131824238 after the two-argument case
                // 2137.
                return new CommandEntry(new Icon2134(), false, 2131824233);
            }
            case 2135: {
                return new CommandEntry(new Icon2135(), false, 2131824234);
            }
            case 2136: {
                return new CommandEntry(new Icon2136(), false, 2131824235);
            }
            case 2137: {
                return new CommandEntry(new Icon2137(), false);
            }
            case 2138: {
                return new CommandEntry(new Icon2138(), false, 2131824236);
            }
            case 2139: {
                return new CommandEntry(new Icon2139(), false, 2131824237);
            }
            case 2140: {
                return new CommandEntry(new Icon2140(), false, 2131824238);
            }
            case 2141: {
                return new CommandEntry(new Icon2141(), false);
            }
            case 2142: {
                return new CommandEntry(new Icon2142(), false, 2131824239);
            }
            case 2143: {
                return new CommandEntry(new Icon2143(), false, 2131824240);
            }
            case 2144: {
                return new CommandEntry(new Icon2144(), false);
            }
            case 2145: {
                return new CommandEntry(new Icon2145(), false, 2131824241);
            }
            case 2146: {
                return new CommandEntry(new Icon2146(), false);
            }
            case 2147: {
                return new CommandEntry(new Icon2147(), false);
            }
            case 2148: {
                return new CommandEntry(new Icon2148(), false);
            }
            case 2149: {
                return new CommandEntry(new Icon2149(), false);
            }
            case 2150: {
                // Codes 2150 to 2155 form an unbroken run of six three-argument cases, with values
                // 2131824242 to 2131824247. Cases 2156 and 2157 then drop back to the two-argument
                // form.
                return new CommandEntry(new Icon2150(), false, 2131824242);
            }
            case 2151: {
                return new CommandEntry(new Icon2151(), false, 2131824243);
            }
            case 2152: {
                return new CommandEntry(new Icon2152(), false, 2131824244);
            }
            case 2153: {
                return new CommandEntry(new Icon2153(), false, 2131824245);
            }
            case 2154: {
                return new CommandEntry(new Icon2154(), false, 2131824246);
            }
            case 2155: {
                return new CommandEntry(new Icon2155(), false, 2131824247);
            }
            case 2156: {
                return new CommandEntry(new Icon2156(), false);
            }
            case 2157: {
                return new CommandEntry(new Icon2157(), false);
            }
            case 2158: {
                return new CommandEntry(new Icon2158(), false, 2131824248);
            }
            case 2159: {
                // Code 2159 passes true. The next third value, 2131824249 in case 2160, follows on
                // from 2131824248 in case 2158.
                return new CommandEntry(new Icon2159(), true);
            }
            case 2160: {
                return new CommandEntry(new Icon2160(), false, 2131824249);
            }
            case 2161: {
                return new CommandEntry(new Icon2161(), false, 2131824250);
            }
            case 2162: {
                return new CommandEntry(new Icon2162(), false, 2131824251);
            }
            case 2163: {
                return new CommandEntry(new Icon2163(), false);
            }
            case 2164: {
                return new CommandEntry(new Icon2164(), false, 2131824252);
            }
            case 2165: {
                return new CommandEntry(new Icon2165(), false, 2131824253);
            }
            case 2166: {
                // Codes 2166 and 2167 are the third adjacent pair passing true. Worked example:
                // createEntry(2167) returns an entry built from a new Icon2167 and true, with no
                // third int.
                return new CommandEntry(new Icon2166(), true);
            }
            case 2167: {
                return new CommandEntry(new Icon2167(), true);
            }
            case 2168: {
                return new CommandEntry(new Icon2168(), false);
            }
            case 2169: {
                return new CommandEntry(new Icon2169(), false, 2131824254);
            }
            case 2170: {
                return new CommandEntry(new Icon2170(), false);
            }
            case 2171: {
                return new CommandEntry(new Icon2171(), false, 2131824255);
            }
            case 2172: {
                return new CommandEntry(new Icon2172(), false);
            }
            case 2173: {
                return new CommandEntry(new Icon2173(), false);
            }
            case 2174: {
                return new CommandEntry(new Icon2174(), false);
            }
            case 2175: {
                return new CommandEntry(new Icon2175(), false);
            }
            case 2176: {
                return new CommandEntry(new Icon2176(), false);
            }
            case 2177: {
                return new CommandEntry(new Icon2177(), false);
            }
            case 2178: {
                return new CommandEntry(new Icon2178(), false);
            }
            case 2179: {
                // Code 2179 passes true inside a stretch of two-argument cases from 2172 to 2180.
                // There, only the flag tells the entries apart, apart from their icon classes.
                return new CommandEntry(new Icon2179(), true);
            }
            case 2180: {
                return new CommandEntry(new Icon2180(), false);
            }
            case 2181: {
                return new CommandEntry(new Icon2181(), false, 2131824256);
            }
            case 2182: {
                return new CommandEntry(new Icon2182(), false, 2131824257);
            }
            case 2183: {
                return new CommandEntry(new Icon2183(), false);
            }
            case 2184: {
                return new CommandEntry(new Icon2184(), false);
            }
            case 2185: {
                return new CommandEntry(new Icon2185(), false);
            }
            case 2186: {
                return new CommandEntry(new Icon2186(), false, 2131824258);
            }
            case 2187: {
                return new CommandEntry(new Icon2187(), false);
            }
            case 2188: {
                return new CommandEntry(new Icon2188(), false);
            }
            case 2189: {
                return new CommandEntry(new Icon2189(), false, 2131824259);
            }
            case 2190: {
                return new CommandEntry(new Icon2190(), false);
            }
            case 2191: {
                return new CommandEntry(new Icon2191(), false);
            }
            case 2192: {
                return new CommandEntry(new Icon2192(), false, 2131824260);
            }
            case 2193: {
                return new CommandEntry(new Icon2193(), false, 2131824261);
            }
            case 2194: {
                return new CommandEntry(new Icon2194(), false, 2131824262);
            }
            case 2195: {
                return new CommandEntry(new Icon2195(), false, 2131824263);
            }
            case 2196: {
                return new CommandEntry(new Icon2196(), false);
            }
            case 2197: {
                return new CommandEntry(new Icon2197(), false);
            }
            case 2198: {
                // Icon2198 is one of the five classes imported from extras, so this case builds
                // that package's class. It passes 2131824264, starting a run of six consecutive
                // values through case 2203.
                return new CommandEntry(new Icon2198(), false, 2131824264);
            }
            case 2199: {
                return new CommandEntry(new Icon2199(), false, 2131824265);
            }
            case 2200: {
                return new CommandEntry(new Icon2200(), false, 2131824266);
            }
            case 2201: {
                return new CommandEntry(new Icon2201(), false, 2131824267);
            }
            case 2202: {
                return new CommandEntry(new Icon2202(), false, 2131824268);
            }
            case 2203: {
                return new CommandEntry(new Icon2203(), false, 2131824269);
            }
            case 2204: {
                return new CommandEntry(new Icon2204(), false);
            }
            case 2205: {
                return new CommandEntry(new Icon2205(), false, 2131824270);
            }
            case 2206: {
                return new CommandEntry(new Icon2206(), false);
            }
            case 2207: {
                // Codes 2207 and 2208 are the last adjacent pair passing true. Case 2209 carries
                // 2131824271, the next value after case 2205's 2131824270.
                return new CommandEntry(new Icon2207(), true);
            }
            case 2208: {
                return new CommandEntry(new Icon2208(), true);
            }
            case 2209: {
                return new CommandEntry(new Icon2209(), false, 2131824271);
            }
            case 2210: {
                return new CommandEntry(new Icon2210(), false);
            }
            case 2211: {
                return new CommandEntry(new Icon2211(), false, 2131824272);
            }
            case 2212: {
                return new CommandEntry(new Icon2212(), false, 2131824273);
            }
            case 2213: {
                return new CommandEntry(new Icon2213(), false, 2131824274);
            }
            case 2214: {
                return new CommandEntry(new Icon2214(), false);
            }
            case 2215: {
                return new CommandEntry(new Icon2215(), false);
            }
            case 2216: {
                return new CommandEntry(new Icon2216(), false);
            }
            case 2217: {
                return new CommandEntry(new Icon2217(), false, 2131824275);
            }
            case 2218: {
                return new CommandEntry(new Icon2218(), false, 2131824276);
            }
            case 2219: {
                return new CommandEntry(new Icon2219(), false, 2131824277);
            }
            case 2220: {
                // Codes 2217 to 2221 use consecutive values 2131824275 to 2131824279. After them
                // comes a long stretch, 2222 to 2231, of two-argument cases with false.
                return new CommandEntry(new Icon2220(), false, 2131824278);
            }
            case 2221: {
                return new CommandEntry(new Icon2221(), false, 2131824279);
            }
            case 2222: {
                return new CommandEntry(new Icon2222(), false);
            }
            case 2223: {
                return new CommandEntry(new Icon2223(), false);
            }
            case 2224: {
                return new CommandEntry(new Icon2224(), false);
            }
            case 2225: {
                return new CommandEntry(new Icon2225(), false);
            }
            case 2226: {
                return new CommandEntry(new Icon2226(), false);
            }
            case 2227: {
                return new CommandEntry(new Icon2227(), false);
            }
            case 2228: {
                return new CommandEntry(new Icon2228(), false);
            }
            case 2229: {
                return new CommandEntry(new Icon2229(), false);
            }
            case 2230: {
                return new CommandEntry(new Icon2230(), false);
            }
            case 2231: {
                return new CommandEntry(new Icon2231(), false);
            }
            case 2232: {
                // Code 2232 ends that two-argument stretch with 2131824280, the value right after
                // 2221's. The long gap in codes leaves no gap in the numbering of third values.
                return new CommandEntry(new Icon2232(), false, 2131824280);
            }
            case 2233: {
                return new CommandEntry(new Icon2233(), false);
            }
            case 2234: {
                return new CommandEntry(new Icon2234(), false);
            }
            case 2235: {
                return new CommandEntry(new Icon2235(), false);
            }
            case 2236: {
                return new CommandEntry(new Icon2236(), false, 2131824281);
            }
            case 2237: {
                return new CommandEntry(new Icon2237(), false);
            }
            case 2238: {
                return new CommandEntry(new Icon2238(), false);
            }
            case 2239: {
                return new CommandEntry(new Icon2239(), false);
            }
            case 2240: {
                return new CommandEntry(new Icon2240(), false);
            }
            case 2241: {
                return new CommandEntry(new Icon2241(), false);
            }
            case 2242: {
                return new CommandEntry(new Icon2242(), false);
            }
            case 2243: {
                // Codes 2243, 2244 and 2245 carry 2131824282 to 2131824284. Case 2251 continues
                // with 2131824285 after five two-argument cases.
                return new CommandEntry(new Icon2243(), false, 2131824282);
            }
            case 2244: {
                return new CommandEntry(new Icon2244(), false, 2131824283);
            }
            case 2245: {
                return new CommandEntry(new Icon2245(), false, 2131824284);
            }
            case 2246: {
                return new CommandEntry(new Icon2246(), false);
            }
            case 2247: {
                return new CommandEntry(new Icon2247(), false);
            }
            case 2248: {
                return new CommandEntry(new Icon2248(), false);
            }
            case 2249: {
                return new CommandEntry(new Icon2249(), false);
            }
            case 2250: {
                return new CommandEntry(new Icon2250(), false);
            }
            case 2251: {
                return new CommandEntry(new Icon2251(), false, 2131824285);
            }
            case 2252: {
                return new CommandEntry(new Icon2252(), false);
            }
            case 2253: {
                return new CommandEntry(new Icon2253(), false);
            }
            case 2254: {
                return new CommandEntry(new Icon2254(), false);
            }
            case 2255: {
                return new CommandEntry(new Icon2255(), false);
            }
            case 2256: {
                return new CommandEntry(new Icon2256(), false);
            }
            case 2257: {
                return new CommandEntry(new Icon2257(), false);
            }
            case 2258: {
                return new CommandEntry(new Icon2258(), false);
            }
            case 2259: {
                return new CommandEntry(new Icon2259(), false);
            }
            case 2260: {
                return new CommandEntry(new Icon2260(), false);
            }
            case 2261: {
                // Code 2261 passes true, within a run of two-argument cases that stretches from
                // 2252 to 2273.
                return new CommandEntry(new Icon2261(), true);
            }
            case 2262: {
                return new CommandEntry(new Icon2262(), false);
            }
            case 2263: {
                return new CommandEntry(new Icon2263(), false);
            }
            case 2264: {
                return new CommandEntry(new Icon2264(), false);
            }
            case 2265: {
                return new CommandEntry(new Icon2265(), false);
            }
            case 2266: {
                return new CommandEntry(new Icon2266(), false);
            }
            case 2267: {
                return new CommandEntry(new Icon2267(), false);
            }
            case 2268: {
                // Code 2268 builds a WatchLaterIcon rather than a numbered class. Like the other
                // specially named classes, it has no import and so belongs to app.ui.
                return new CommandEntry(new WatchLaterIcon(), false);
            }
            case 2269: {
                return new CommandEntry(new Icon2269(), false);
            }
            case 2270: {
                return new CommandEntry(new Icon2270(), false);
            }
            case 2271: {
                return new CommandEntry(new Icon2271(), false);
            }
            case 2272: {
                return new CommandEntry(new Icon2272(), false);
            }
            case 2273: {
                return new CommandEntry(new Icon2273(), false);
            }
            case 2274: {
                // Codes 2274, 2275 and 2276 resume the third values at 2131824286 to 2131824288,
                // following 2251's 2131824285.
                return new CommandEntry(new Icon2274(), false, 2131824286);
            }
            case 2275: {
                return new CommandEntry(new Icon2275(), false, 2131824287);
            }
            case 2276: {
                return new CommandEntry(new Icon2276(), false, 2131824288);
            }
            case 2277: {
                return new CommandEntry(new Icon2277(), false);
            }
            case 2278: {
                return new CommandEntry(new Icon2278(), false);
            }
            case 2279: {
                return new CommandEntry(new Icon2279(), false);
            }
            case 2280: {
                // Code 2280 passes null where other cases pass an icon object, so
                // createEntry(2280) returns a non-null CommandEntry rather than the null returned
                // for an unknown code. Callers must check the icon as well as the entry itself.
                // This case also uses false and no third int.
                return new CommandEntry(null, false);
            }
            case 2281: {
                // Codes 2281 to 2283 carry 2131824289 to 2131824291, so the null-icon case above
                // takes no value from the sequence either.
                return new CommandEntry(new Icon2281(), false, 2131824289);
            }
            case 2282: {
                return new CommandEntry(new Icon2282(), false, 2131824290);
            }
            case 2283: {
                return new CommandEntry(new Icon2283(), false, 2131824291);
            }
            case 2284: {
                return new CommandEntry(new Icon2284(), false);
            }
            case 2285: {
                return new CommandEntry(new Icon2285(), false);
            }
            case 2286: {
                return new CommandEntry(new Icon2286(), false);
            }
            case 2287: {
                return new CommandEntry(new Icon2287(), false, 2131824292);
            }
            case 2288: {
                return new CommandEntry(new Icon2288(), false, 2131824293);
            }
            case 2289: {
                return new CommandEntry(new Icon2289(), false);
            }
            case 2290: {
                return new CommandEntry(new Icon2290(), false, 2131824294);
            }
            case 2291: {
                return new CommandEntry(new Icon2291(), false);
            }
            case 2292: {
                return new CommandEntry(new Icon2292(), false, 2131824295);
            }
            case 2293: {
                return new CommandEntry(new Icon2293(), false);
            }
            case 2294: {
                return new CommandEntry(new Icon2294(), false);
            }
            case 2295: {
                return new CommandEntry(new Icon2295(), false);
            }
            case 2296: {
                return new CommandEntry(new Icon2296(), false);
            }
            case 2297: {
                return new CommandEntry(new Icon2297(), false);
            }
            case 2298: {
                return new CommandEntry(new Icon2298(), false, 2131824296);
            }
            case 2299: {
                return new CommandEntry(new Icon2299(), false);
            }
            case 2300: {
                // Code 2300 is the last to pass true. Every case from 2301 to 2499 passes false.
                return new CommandEntry(new Icon2300(), true);
            }
            case 2301: {
                return new CommandEntry(new Icon2301(), false);
            }
            case 2302: {
                return new CommandEntry(new Icon2302(), false, 2131824297);
            }
            case 2303: {
                return new CommandEntry(new Icon2303(), false);
            }
            case 2304: {
                return new CommandEntry(new Icon2304(), false);
            }
            case 2305: {
                return new CommandEntry(new Icon2305(), false);
            }
            case 2306: {
                return new CommandEntry(new Icon2306(), false);
            }
            case 2307: {
                return new CommandEntry(new Icon2307(), false);
            }
            case 2308: {
                return new CommandEntry(new Icon2308(), false, 2131824298);
            }
            case 2309: {
                return new CommandEntry(new Icon2309(), false, 2131824299);
            }
            case 2310: {
                return new CommandEntry(new Icon2310(), false);
            }
            case 2311: {
                return new CommandEntry(new Icon2311(), false);
            }
            case 2312: {
                return new CommandEntry(new Icon2312(), false);
            }
            case 2313: {
                return new CommandEntry(new Icon2313(), false);
            }
            case 2314: {
                return new CommandEntry(new Icon2314(), false, 2131824300);
            }
            case 2315: {
                return new CommandEntry(new Icon2315(), false, 2131824301);
            }
            case 2316: {
                return new CommandEntry(new Icon2316(), false);
            }
            case 2317: {
                return new CommandEntry(new Icon2317(), false);
            }
            case 2318: {
                return new CommandEntry(new Icon2318(), false, 2131824302);
            }
            case 2319: {
                return new CommandEntry(new Icon2319(), false);
            }
            case 2320: {
                return new CommandEntry(new Icon2320(), false);
            }
            case 2321: {
                return new CommandEntry(new Icon2321(), false, 2131824303);
            }
            case 2322: {
                // Icon2322 comes from the extras import and uses the two-argument form. An extras
                // class is built the same way as an app.ui one, so the package of a class changes
                // nothing in the entry's shape.
                return new CommandEntry(new Icon2322(), false);
            }
            case 2323: {
                return new CommandEntry(new Icon2323(), false);
            }
            case 2324: {
                return new CommandEntry(new Icon2324(), false, 2131824304);
            }
            case 2325: {
                return new CommandEntry(new Icon2325(), false);
            }
            case 2326: {
                return new CommandEntry(new Icon2326(), false);
            }
            case 2327: {
                return new CommandEntry(new Icon2327(), false);
            }
            case 2328: {
                return new CommandEntry(new Icon2328(), false);
            }
            case 2329: {
                return new CommandEntry(new Icon2329(), false);
            }
            case 2330: {
                return new CommandEntry(new Icon2330(), false);
            }
            case 2331: {
                return new CommandEntry(new Icon2331(), false);
            }
            case 2332: {
                return new CommandEntry(new Icon2332(), false);
            }
            case 2333: {
                return new CommandEntry(new Icon2333(), false);
            }
            case 2334: {
                return new CommandEntry(new Icon2334(), false, 2131824305);
            }
            case 2335: {
                return new CommandEntry(new Icon2335(), false);
            }
            case 2336: {
                return new CommandEntry(new Icon2336(), false);
            }
            case 2337: {
                return new CommandEntry(new Icon2337(), false);
            }
            case 2338: {
                return new CommandEntry(new Icon2338(), false);
            }
            case 2339: {
                // Code 2339 builds a SettingsIconVector, the last specially named class in the
                // switch. It passes false with no third int.
                return new CommandEntry(new SettingsIconVector(), false);
            }
            case 2340: {
                // Codes 2340 through 2348, nine in a row, each build an entry from null and false,
                // the same shape as case 2280. Together with 2280, that makes ten codes whose
                // entries carry no icon object. Giving one of them an icon only needs null
                // replaced here, since nothing else in this method treats them differently.
                return new CommandEntry(null, false);
            }
            case 2341: {
                return new CommandEntry(null, false);
            }
            case 2342: {
                return new CommandEntry(null, false);
            }
            case 2343: {
                return new CommandEntry(null, false);
            }
            case 2344: {
                return new CommandEntry(null, false);
            }
            case 2345: {
                return new CommandEntry(null, false);
            }
            case 2346: {
                return new CommandEntry(null, false);
            }
            case 2347: {
                return new CommandEntry(null, false);
            }
            case 2348: {
                return new CommandEntry(null, false);
            }
            case 2349: {
                // Code 2349 brings icons back and uses 2131824306, the value right after case
                // 2334's 2131824305.
                return new CommandEntry(new Icon2349(), false, 2131824306);
            }
            case 2350: {
                return new CommandEntry(new Icon2350(), false);
            }
            case 2351: {
                return new CommandEntry(new Icon2351(), false, 2131824307);
            }
            case 2352: {
                return new CommandEntry(new Icon2352(), false, 2131824308);
            }
            case 2353: {
                return new CommandEntry(new Icon2353(), false);
            }
            case 2354: {
                return new CommandEntry(new Icon2354(), false);
            }
            case 2355: {
                return new CommandEntry(new Icon2355(), false);
            }
            case 2356: {
                return new CommandEntry(new Icon2356(), false);
            }
            case 2357: {
                return new CommandEntry(new Icon2357(), false);
            }
            case 2358: {
                return new CommandEntry(new Icon2358(), false);
            }
            case 2359: {
                return new CommandEntry(new Icon2359(), false);
            }
            case 2360: {
                return new CommandEntry(new Icon2360(), false);
            }
            case 2361: {
                return new CommandEntry(new Icon2361(), false, 2131824309);
            }
            case 2362: {
                return new CommandEntry(new Icon2362(), false);
            }
            case 2363: {
                return new CommandEntry(new Icon2363(), false, 2131824310);
            }
            case 2364: {
                // Icon2364 is built from the extras import and carries 2131824311. It follows case
                // 2363's 2131824310 directly, so the package an icon comes from does not affect
                // the numbering either.
                return new CommandEntry(new Icon2364(), false, 2131824311);
            }
            case 2365: {
                return new CommandEntry(new Icon2365(), false);
            }
            case 2366: {
                return new CommandEntry(new Icon2366(), false);
            }
            case 2367: {
                return new CommandEntry(new Icon2367(), false);
            }
            case 2368: {
                return new CommandEntry(new Icon2368(), false);
            }
            case 2369: {
                return new CommandEntry(new Icon2369(), false);
            }
            case 2370: {
                return new CommandEntry(new Icon2370(), false, 2131824312);
            }
            case 2371: {
                return new CommandEntry(new Icon2371(), false, 2131824313);
            }
            case 2372: {
                return new CommandEntry(new Icon2372(), false);
            }
            case 2373: {
                return new CommandEntry(new Icon2373(), false, 2131824314);
            }
            case 2374: {
                return new CommandEntry(new Icon2374(), false, 2131824315);
            }
            case 2375: {
                return new CommandEntry(new Icon2375(), false, 2131824316);
            }
            case 2376: {
                return new CommandEntry(new Icon2376(), false);
            }
            case 2377: {
                return new CommandEntry(new Icon2377(), false);
            }
            case 2378: {
                return new CommandEntry(new Icon2378(), false, 2131824317);
            }
            case 2379: {
                return new CommandEntry(new Icon2379(), false);
            }
            case 2380: {
                return new CommandEntry(new Icon2380(), false);
            }
            case 2381: {
                return new CommandEntry(new Icon2381(), false);
            }
            case 2382: {
                return new CommandEntry(new Icon2382(), false);
            }
            case 2383: {
                return new CommandEntry(new Icon2383(), false, 2131824318);
            }
            case 2384: {
                return new CommandEntry(new Icon2384(), false);
            }
            case 2385: {
                return new CommandEntry(new Icon2385(), false, 2131824319);
            }
            case 2386: {
                return new CommandEntry(new Icon2386(), false);
            }
            case 2387: {
                return new CommandEntry(new Icon2387(), false);
            }
            case 2388: {
                return new CommandEntry(new Icon2388(), false);
            }
            case 2389: {
                return new CommandEntry(new Icon2389(), false);
            }
            case 2390: {
                return new CommandEntry(new Icon2390(), false, 2131824320);
            }
            case 2391: {
                return new CommandEntry(new Icon2391(), false, 2131824321);
            }
            case 2392: {
                return new CommandEntry(new Icon2392(), false, 2131824322);
            }
            case 2393: {
                return new CommandEntry(new Icon2393(), false);
            }
            case 2394: {
                return new CommandEntry(new Icon2394(), false);
            }
            case 2395: {
                return new CommandEntry(new Icon2395(), false, 2131824323);
            }
            case 2396: {
                return new CommandEntry(new Icon2396(), false);
            }
            case 2397: {
                return new CommandEntry(new Icon2397(), false);
            }
            case 2398: {
                return new CommandEntry(new Icon2398(), false);
            }
            case 2399: {
                return new CommandEntry(new Icon2399(), false);
            }
            case 2400: {
                return new CommandEntry(new Icon2400(), false);
            }
            case 2401: {
                // Codes 2401 and 2402 use 2131824324 and 2131824325, after case 2395's 2131824323
                // and five two-argument cases.
                return new CommandEntry(new Icon2401(), false, 2131824324);
            }
            case 2402: {
                return new CommandEntry(new Icon2402(), false, 2131824325);
            }
            case 2403: {
                return new CommandEntry(new Icon2403(), false);
            }
            case 2404: {
                return new CommandEntry(new Icon2404(), false);
            }
            case 2405: {
                return new CommandEntry(new Icon2405(), false);
            }
            case 2406: {
                return new CommandEntry(new Icon2406(), false);
            }
            case 2407: {
                return new CommandEntry(new Icon2407(), false);
            }
            case 2408: {
                return new CommandEntry(new Icon2408(), false);
            }
            case 2409: {
                return new CommandEntry(new Icon2409(), false);
            }
            case 2410: {
                // Codes 2410 to 2414 form a run of five consecutive values, 2131824326 to
                // 2131824330. Case 2416 resumes at 2131824331 after the two-argument case 2415.
                return new CommandEntry(new Icon2410(), false, 2131824326);
            }
            case 2411: {
                return new CommandEntry(new Icon2411(), false, 2131824327);
            }
            case 2412: {
                return new CommandEntry(new Icon2412(), false, 2131824328);
            }
            case 2413: {
                return new CommandEntry(new Icon2413(), false, 2131824329);
            }
            case 2414: {
                return new CommandEntry(new Icon2414(), false, 2131824330);
            }
            case 2415: {
                return new CommandEntry(new Icon2415(), false);
            }
            case 2416: {
                return new CommandEntry(new Icon2416(), false, 2131824331);
            }
            case 2417: {
                return new CommandEntry(new Icon2417(), false, 2131824332);
            }
            case 2418: {
                return new CommandEntry(new Icon2418(), false, 2131824333);
            }
            case 2419: {
                return new CommandEntry(new Icon2419(), false);
            }
            case 2420: {
                return new CommandEntry(new Icon2420(), false);
            }
            case 2421: {
                return new CommandEntry(new Icon2421(), false);
            }
            case 2422: {
                return new CommandEntry(new Icon2422(), false);
            }
            case 2423: {
                return new CommandEntry(new Icon2423(), false);
            }
            case 2424: {
                return new CommandEntry(new Icon2424(), false, 2131824334);
            }
            case 2425: {
                return new CommandEntry(new Icon2425(), false);
            }
            case 2426: {
                return new CommandEntry(new Icon2426(), false);
            }
            case 2427: {
                return new CommandEntry(new Icon2427(), false, 2131824335);
            }
            case 2428: {
                return new CommandEntry(new Icon2428(), false, 2131824336);
            }
            case 2429: {
                return new CommandEntry(new Icon2429(), false);
            }
            case 2430: {
                return new CommandEntry(new Icon2430(), false);
            }
            case 2431: {
                return new CommandEntry(new Icon2431(), false, 2131824337);
            }
            case 2432: {
                return new CommandEntry(new Icon2432(), false, 2131824338);
            }
            case 2433: {
                return new CommandEntry(new Icon2433(), false, 2131824339);
            }
            case 2434: {
                return new CommandEntry(new Icon2434(), false);
            }
            case 2435: {
                return new CommandEntry(new Icon2435(), false);
            }
            case 2436: {
                return new CommandEntry(new Icon2436(), false);
            }
            case 2437: {
                return new CommandEntry(new Icon2437(), false);
            }
            case 2438: {
                // Code 2438 carries 2131824340, and the extras class in case 2443 follows with
                // 2131824341. That is the highest value before the lower pair used by codes 2450
                // and 2451.
                return new CommandEntry(new Icon2438(), false, 2131824340);
            }
            case 2439: {
                return new CommandEntry(new Icon2439(), false);
            }
            case 2440: {
                return new CommandEntry(new Icon2440(), false);
            }
            case 2441: {
                return new CommandEntry(new Icon2441(), false);
            }
            case 2442: {
                return new CommandEntry(new Icon2442(), false);
            }
            case 2443: {
                // Icon2443 is the fourth extras import used here. Worked example:
                // createEntry(2443) returns an entry built from the extras Icon2443, false and
                // 2131824341.
                return new CommandEntry(new Icon2443(), false, 2131824341);
            }
            case 2444: {
                return new CommandEntry(new Icon2444(), false);
            }
            case 2445: {
                return new CommandEntry(new Icon2445(), false);
            }
            case 2446: {
                return new CommandEntry(new Icon2446(), false);
            }
            case 2447: {
                return new CommandEntry(new Icon2447(), false);
            }
            case 2448: {
                return new CommandEntry(new Icon2448(), false);
            }
            case 2449: {
                return new CommandEntry(new Icon2449(), false);
            }
            case 2450: {
                // Codes 2450 and 2451 carry 2131823748 and 2131823749, lower than every other
                // third value in the switch. The values are therefore not ordered by code
                // throughout, and finding a code from its value needs a search of every case, not
                // a step through the ascending run.
                return new CommandEntry(new Icon2450(), false, 2131823748);
            }
            case 2451: {
                return new CommandEntry(new Icon2451(), false, 2131823749);
            }
            case 2452: {
                return new CommandEntry(new Icon2452(), false);
            }
            case 2453: {
                return new CommandEntry(new Icon2453(), false);
            }
            case 2454: {
                return new CommandEntry(new Icon2454(), false);
            }
            case 2455: {
                return new CommandEntry(new Icon2455(), false);
            }
            case 2456: {
                return new CommandEntry(new Icon2456(), false);
            }
            case 2457: {
                return new CommandEntry(new Icon2457(), false);
            }
            case 2458: {
                return new CommandEntry(new Icon2458(), false);
            }
            case 2459: {
                return new CommandEntry(new Icon2459(), false);
            }
            case 2460: {
                return new CommandEntry(new Icon2460(), false);
            }
            case 2461: {
                return new CommandEntry(new Icon2461(), false);
            }
            case 2462: {
                return new CommandEntry(new Icon2462(), false);
            }
            case 2463: {
                return new CommandEntry(new Icon2463(), false);
            }
            case 2464: {
                return new CommandEntry(new Icon2464(), false);
            }
            case 2465: {
                return new CommandEntry(new Icon2465(), false);
            }
            case 2466: {
                // Code 2466 resumes with 2131824345. The values 2131824342 to 2131824344 appear in
                // no case of this switch, so the run after 2443 is not continuous.
                return new CommandEntry(new Icon2466(), false, 2131824345);
            }
            case 2467: {
                return new CommandEntry(new Icon2467(), false, 2131824346);
            }
            case 2468: {
                return new CommandEntry(new Icon2468(), false);
            }
            case 2469: {
                return new CommandEntry(new Icon2469(), false);
            }
            case 2470: {
                return new CommandEntry(new Icon2470(), false);
            }
            case 2471: {
                return new CommandEntry(new Icon2471(), false, 2131824347);
            }
            case 2472: {
                // Icon2472 is the last of the five extras imports and uses the two-argument form,
                // between case 2471's 2131824347 and case 2473's 2131824348.
                return new CommandEntry(new Icon2472(), false);
            }
            case 2473: {
                return new CommandEntry(new Icon2473(), false, 2131824348);
            }
            case 2474: {
                return new CommandEntry(new Icon2474(), false, 2131824349);
            }
            case 2475: {
                return new CommandEntry(new Icon2475(), false, 2131824350);
            }
            case 2476: {
                return new CommandEntry(new Icon2476(), false);
            }
            case 2477: {
                return new CommandEntry(new Icon2477(), false, 2131824351);
            }
            case 2478: {
                return new CommandEntry(new Icon2478(), false, 2131824352);
            }
            case 2479: {
                return new CommandEntry(new Icon2479(), false, 2131824353);
            }
            case 2480: {
                return new CommandEntry(new Icon2480(), false);
            }
            case 2481: {
                return new CommandEntry(new Icon2481(), false);
            }
            case 2482: {
                return new CommandEntry(new Icon2482(), false);
            }
            case 2483: {
                return new CommandEntry(new Icon2483(), false);
            }
            case 2484: {
                return new CommandEntry(new Icon2484(), false, 2131824354);
            }
            case 2485: {
                return new CommandEntry(new Icon2485(), false, 2131824355);
            }
            case 2486: {
                return new CommandEntry(new Icon2486(), false, 2131824356);
            }
            case 2487: {
                return new CommandEntry(new Icon2487(), false, 2131824357);
            }
            case 2488: {
                return new CommandEntry(new Icon2488(), false, 2131824358);
            }
            case 2489: {
                return new CommandEntry(new Icon2489(), false);
            }
            case 2490: {
                // Code 2490 carries 2131824360, after 2488's 2131824358. No case in this switch
                // uses 2131824359, and case 2489 between them passes no third int.
                return new CommandEntry(new Icon2490(), false, 2131824360);
            }
            case 2491: {
                return new CommandEntry(new Icon2491(), false);
            }
            case 2492: {
                return new CommandEntry(new Icon2492(), false);
            }
            case 2493: {
                return new CommandEntry(new Icon2493(), false);
            }
            case 2494: {
                return new CommandEntry(new Icon2494(), false);
            }
            case 2495: {
                // Code 2495 carries 2131824361. The cases from 2491 to 2494 and from 2496 to 2498
                // around it use the two-argument form.
                return new CommandEntry(new Icon2495(), false, 2131824361);
            }
            case 2496: {
                return new CommandEntry(new Icon2496(), false);
            }
            case 2497: {
                return new CommandEntry(new Icon2497(), false);
            }
            case 2498: {
                return new CommandEntry(new Icon2498(), false);
            }
            case 2499: {
                // Highest code handled, closing the range that began at 2000. createEntry(2499)
                // returns an entry built from an Icon2499, false and 2131824362, the largest third
                // value in the switch. Any code of 2500 or more has no label and goes on to the
                // final return.
                return new CommandEntry(new Icon2499(), false, 2131824362);
            }
        }
        // Reached only when no label matched, for example with createEntry(1999),
        // createEntry(2500) or any negative code. Returning null rather than throwing leaves the
        // check to the caller. An unmatched code yields null, while codes such as 2280 yield a
        // CommandEntry built with a null icon, so the two cases must be tested separately.
        return null;
    }

}
