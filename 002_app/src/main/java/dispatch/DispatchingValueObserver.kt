/*
 * Routes every change notification to one of 560 numbered handler functions, picked by an integer
 * that is fixed when the observer is built. A caller creates an instance with an id. Whatever
 * invokes the observer then calls onChanged, which reads the id and calls the matching
 * onChangedCallbackN with the observer itself and the new value. The id is the only state, and it
 * never changes after construction. So one instance always reaches the same handler, and many
 * instances can share a single class. The companion object holds a private helper that throws a
 * Throwable without checking its type.
 */
package dispatch

import app.ui.ValueObserver

/*
 * Passes each change on to the handler selected by `callback_id`.
 */
open class DispatchingValueObserver(callback_param: Int) : ValueObserver {

	@JvmField
	val callback_id = callback_param

	/**
	 * Marked final, so a subclass of this open class can add members but cannot replace the
	 * routing. Any per-instance behaviour must happen inside the chosen handler, which receives
	 * the instance itself as its first argument. The nullable value is passed through as received,
	 * with no cast, null check or conversion here. The handler's result is discarded, because the
	 * when below is used as a statement. Nothing here catches errors, so an exception thrown by a
	 * handler propagates straight to the caller of onChanged.
	 */
	final override fun onChanged(value: Any?) {
		// callback_id is read once, and at most one branch runs per call. There is no else branch.
		// Because the when is a statement and not an expression, Kotlin does not require it to
		// cover every Int. Any id without a matching constant therefore falls through silently,
		// and the call returns normally with no handler invoked and no error.
		when (this.callback_id) {
			// Worked example: DispatchingValueObserver(0).onChanged("x") matches this branch and
			// calls onChangedCallback0(observer, "x"), where observer is the same instance. Every
			// other branch follows the same pattern: constant k calls onChangedCallbackk with the
			// same two arguments.
			0 -> onChangedCallback0(this, value)

			// The mapping from number to handler is written out by hand for each value, not
			// computed. The constant on each branch and the number in the called function's name
			// must agree. A mismatch would send changes to the wrong handler without any error at
			// compile time or run time.
			1 -> onChangedCallback1(this, value)

			2 -> onChangedCallback2(this, value)

			3 -> onChangedCallback3(this, value)

			4 -> onChangedCallback4(this, value)

			5 -> onChangedCallback5(this, value)

			6 -> onChangedCallback6(this, value)

			7 -> onChangedCallback7(this, value)

			8 -> onChangedCallback8(this, value)

			9 -> onChangedCallback9(this, value)

			10 -> onChangedCallback10(this, value)

			11 -> onChangedCallback11(this, value)

			12 -> onChangedCallback12(this, value)

			13 -> onChangedCallback13(this, value)

			14 -> onChangedCallback14(this, value)

			15 -> onChangedCallback15(this, value)

			16 -> onChangedCallback16(this, value)

			17 -> onChangedCallback17(this, value)

			18 -> onChangedCallback18(this, value)

			19 -> onChangedCallback19(this, value)

			20 -> onChangedCallback20(this, value)

			21 -> onChangedCallback21(this, value)

			22 -> onChangedCallback22(this, value)

			23 -> onChangedCallback23(this, value)

			24 -> onChangedCallback24(this, value)

			25 -> onChangedCallback25(this, value)

			26 -> onChangedCallback26(this, value)

			27 -> onChangedCallback27(this, value)

			28 -> onChangedCallback28(this, value)

			29 -> onChangedCallback29(this, value)

			30 -> onChangedCallback30(this, value)

			31 -> onChangedCallback31(this, value)

			32 -> onChangedCallback32(this, value)

			33 -> onChangedCallback33(this, value)

			34 -> onChangedCallback34(this, value)

			35 -> onChangedCallback35(this, value)

			36 -> onChangedCallback36(this, value)

			37 -> onChangedCallback37(this, value)

			38 -> onChangedCallback38(this, value)

			39 -> onChangedCallback39(this, value)

			40 -> onChangedCallback40(this, value)

			41 -> onChangedCallback41(this, value)

			// Example: two instances both built with 42 each route here, so both call
			// onChangedCallback42 on every change. They differ only in the observer instance
			// passed as the first argument. Instances that share an id are interchangeable as far
			// as routing goes.
			42 -> onChangedCallback42(this, value)

			43 -> onChangedCallback43(this, value)

			44 -> onChangedCallback44(this, value)

			45 -> onChangedCallback45(this, value)

			46 -> onChangedCallback46(this, value)

			47 -> onChangedCallback47(this, value)

			48 -> onChangedCallback48(this, value)

			49 -> onChangedCallback49(this, value)

			50 -> onChangedCallback50(this, value)

			51 -> onChangedCallback51(this, value)

			52 -> onChangedCallback52(this, value)

			53 -> onChangedCallback53(this, value)

			54 -> onChangedCallback54(this, value)

			55 -> onChangedCallback55(this, value)

			56 -> onChangedCallback56(this, value)

			57 -> onChangedCallback57(this, value)

			58 -> onChangedCallback58(this, value)

			59 -> onChangedCallback59(this, value)

			60 -> onChangedCallback60(this, value)

			61 -> onChangedCallback61(this, value)

			62 -> onChangedCallback62(this, value)

			63 -> onChangedCallback63(this, value)

			64 -> onChangedCallback64(this, value)

			65 -> onChangedCallback65(this, value)

			66 -> onChangedCallback66(this, value)

			67 -> onChangedCallback67(this, value)

			68 -> onChangedCallback68(this, value)

			69 -> onChangedCallback69(this, value)

			70 -> onChangedCallback70(this, value)

			71 -> onChangedCallback71(this, value)

			72 -> onChangedCallback72(this, value)

			73 -> onChangedCallback73(this, value)

			74 -> onChangedCallback74(this, value)

			75 -> onChangedCallback75(this, value)

			76 -> onChangedCallback76(this, value)

			77 -> onChangedCallback77(this, value)

			78 -> onChangedCallback78(this, value)

			79 -> onChangedCallback79(this, value)

			80 -> onChangedCallback80(this, value)

			81 -> onChangedCallback81(this, value)

			82 -> onChangedCallback82(this, value)

			83 -> onChangedCallback83(this, value)

			84 -> onChangedCallback84(this, value)

			85 -> onChangedCallback85(this, value)

			86 -> onChangedCallback86(this, value)

			87 -> onChangedCallback87(this, value)

			88 -> onChangedCallback88(this, value)

			89 -> onChangedCallback89(this, value)

			90 -> onChangedCallback90(this, value)

			91 -> onChangedCallback91(this, value)

			92 -> onChangedCallback92(this, value)

			93 -> onChangedCallback93(this, value)

			94 -> onChangedCallback94(this, value)

			95 -> onChangedCallback95(this, value)

			96 -> onChangedCallback96(this, value)

			97 -> onChangedCallback97(this, value)

			98 -> onChangedCallback98(this, value)

			99 -> onChangedCallback99(this, value)

			100 -> onChangedCallback100(this, value)

			101 -> onChangedCallback101(this, value)

			102 -> onChangedCallback102(this, value)

			103 -> onChangedCallback103(this, value)

			104 -> onChangedCallback104(this, value)

			105 -> onChangedCallback105(this, value)

			106 -> onChangedCallback106(this, value)

			107 -> onChangedCallback107(this, value)

			108 -> onChangedCallback108(this, value)

			109 -> onChangedCallback109(this, value)

			110 -> onChangedCallback110(this, value)

			111 -> onChangedCallback111(this, value)

			112 -> onChangedCallback112(this, value)

			113 -> onChangedCallback113(this, value)

			114 -> onChangedCallback114(this, value)

			115 -> onChangedCallback115(this, value)

			116 -> onChangedCallback116(this, value)

			117 -> onChangedCallback117(this, value)

			118 -> onChangedCallback118(this, value)

			119 -> onChangedCallback119(this, value)

			120 -> onChangedCallback120(this, value)

			121 -> onChangedCallback121(this, value)

			122 -> onChangedCallback122(this, value)

			123 -> onChangedCallback123(this, value)

			124 -> onChangedCallback124(this, value)

			125 -> onChangedCallback125(this, value)

			126 -> onChangedCallback126(this, value)

			127 -> onChangedCallback127(this, value)

			128 -> onChangedCallback128(this, value)

			129 -> onChangedCallback129(this, value)

			130 -> onChangedCallback130(this, value)

			131 -> onChangedCallback131(this, value)

			// Null is not filtered. For example, onChanged(null) on an instance built with 132
			// calls onChangedCallback132(observer, null), so each handler has to accept a null
			// value itself.
			132 -> onChangedCallback132(this, value)

			133 -> onChangedCallback133(this, value)

			134 -> onChangedCallback134(this, value)

			135 -> onChangedCallback135(this, value)

			136 -> onChangedCallback136(this, value)

			137 -> onChangedCallback137(this, value)

			138 -> onChangedCallback138(this, value)

			139 -> onChangedCallback139(this, value)

			140 -> onChangedCallback140(this, value)

			141 -> onChangedCallback141(this, value)

			142 -> onChangedCallback142(this, value)

			143 -> onChangedCallback143(this, value)

			144 -> onChangedCallback144(this, value)

			145 -> onChangedCallback145(this, value)

			146 -> onChangedCallback146(this, value)

			147 -> onChangedCallback147(this, value)

			148 -> onChangedCallback148(this, value)

			149 -> onChangedCallback149(this, value)

			150 -> onChangedCallback150(this, value)

			151 -> onChangedCallback151(this, value)

			152 -> onChangedCallback152(this, value)

			153 -> onChangedCallback153(this, value)

			154 -> onChangedCallback154(this, value)

			155 -> onChangedCallback155(this, value)

			156 -> onChangedCallback156(this, value)

			157 -> onChangedCallback157(this, value)

			158 -> onChangedCallback158(this, value)

			159 -> onChangedCallback159(this, value)

			160 -> onChangedCallback160(this, value)

			161 -> onChangedCallback161(this, value)

			162 -> onChangedCallback162(this, value)

			163 -> onChangedCallback163(this, value)

			164 -> onChangedCallback164(this, value)

			165 -> onChangedCallback165(this, value)

			166 -> onChangedCallback166(this, value)

			167 -> onChangedCallback167(this, value)

			168 -> onChangedCallback168(this, value)

			169 -> onChangedCallback169(this, value)

			170 -> onChangedCallback170(this, value)

			171 -> onChangedCallback171(this, value)

			172 -> onChangedCallback172(this, value)

			173 -> onChangedCallback173(this, value)

			174 -> onChangedCallback174(this, value)

			175 -> onChangedCallback175(this, value)

			176 -> onChangedCallback176(this, value)

			177 -> onChangedCallback177(this, value)

			178 -> onChangedCallback178(this, value)

			179 -> onChangedCallback179(this, value)

			180 -> onChangedCallback180(this, value)

			181 -> onChangedCallback181(this, value)

			182 -> onChangedCallback182(this, value)

			183 -> onChangedCallback183(this, value)

			184 -> onChangedCallback184(this, value)

			185 -> onChangedCallback185(this, value)

			186 -> onChangedCallback186(this, value)

			187 -> onChangedCallback187(this, value)

			188 -> onChangedCallback188(this, value)

			189 -> onChangedCallback189(this, value)

			190 -> onChangedCallback190(this, value)

			191 -> onChangedCallback191(this, value)

			192 -> onChangedCallback192(this, value)

			193 -> onChangedCallback193(this, value)

			194 -> onChangedCallback194(this, value)

			195 -> onChangedCallback195(this, value)

			196 -> onChangedCallback196(this, value)

			197 -> onChangedCallback197(this, value)

			198 -> onChangedCallback198(this, value)

			199 -> onChangedCallback199(this, value)

			200 -> onChangedCallback200(this, value)

			201 -> onChangedCallback201(this, value)

			202 -> onChangedCallback202(this, value)

			203 -> onChangedCallback203(this, value)

			204 -> onChangedCallback204(this, value)

			205 -> onChangedCallback205(this, value)

			206 -> onChangedCallback206(this, value)

			207 -> onChangedCallback207(this, value)

			208 -> onChangedCallback208(this, value)

			209 -> onChangedCallback209(this, value)

			210 -> onChangedCallback210(this, value)

			211 -> onChangedCallback211(this, value)

			212 -> onChangedCallback212(this, value)

			213 -> onChangedCallback213(this, value)

			214 -> onChangedCallback214(this, value)

			215 -> onChangedCallback215(this, value)

			216 -> onChangedCallback216(this, value)

			217 -> onChangedCallback217(this, value)

			218 -> onChangedCallback218(this, value)

			219 -> onChangedCallback219(this, value)

			220 -> onChangedCallback220(this, value)

			221 -> onChangedCallback221(this, value)

			222 -> onChangedCallback222(this, value)

			223 -> onChangedCallback223(this, value)

			224 -> onChangedCallback224(this, value)

			225 -> onChangedCallback225(this, value)

			226 -> onChangedCallback226(this, value)

			227 -> onChangedCallback227(this, value)

			228 -> onChangedCallback228(this, value)

			229 -> onChangedCallback229(this, value)

			230 -> onChangedCallback230(this, value)

			231 -> onChangedCallback231(this, value)

			232 -> onChangedCallback232(this, value)

			233 -> onChangedCallback233(this, value)

			234 -> onChangedCallback234(this, value)

			235 -> onChangedCallback235(this, value)

			236 -> onChangedCallback236(this, value)

			237 -> onChangedCallback237(this, value)

			238 -> onChangedCallback238(this, value)

			239 -> onChangedCallback239(this, value)

			240 -> onChangedCallback240(this, value)

			241 -> onChangedCallback241(this, value)

			242 -> onChangedCallback242(this, value)

			243 -> onChangedCallback243(this, value)

			244 -> onChangedCallback244(this, value)

			245 -> onChangedCallback245(this, value)

			246 -> onChangedCallback246(this, value)

			247 -> onChangedCallback247(this, value)

			248 -> onChangedCallback248(this, value)

			249 -> onChangedCallback249(this, value)

			250 -> onChangedCallback250(this, value)

			251 -> onChangedCallback251(this, value)

			252 -> onChangedCallback252(this, value)

			253 -> onChangedCallback253(this, value)

			254 -> onChangedCallback254(this, value)

			255 -> onChangedCallback255(this, value)

			256 -> onChangedCallback256(this, value)

			257 -> onChangedCallback257(this, value)

			258 -> onChangedCallback258(this, value)

			259 -> onChangedCallback259(this, value)

			260 -> onChangedCallback260(this, value)

			261 -> onChangedCallback261(this, value)

			262 -> onChangedCallback262(this, value)

			263 -> onChangedCallback263(this, value)

			264 -> onChangedCallback264(this, value)

			265 -> onChangedCallback265(this, value)

			266 -> onChangedCallback266(this, value)

			267 -> onChangedCallback267(this, value)

			268 -> onChangedCallback268(this, value)

			269 -> onChangedCallback269(this, value)

			270 -> onChangedCallback270(this, value)

			271 -> onChangedCallback271(this, value)

			// If onChangedCallback272 throws, the exception leaves onChanged unchanged, because
			// the when has no try block around any branch. Since only one branch ever runs, no
			// other handler is affected by the failure.
			272 -> onChangedCallback272(this, value)

			273 -> onChangedCallback273(this, value)

			274 -> onChangedCallback274(this, value)

			275 -> onChangedCallback275(this, value)

			276 -> onChangedCallback276(this, value)

			277 -> onChangedCallback277(this, value)

			278 -> onChangedCallback278(this, value)

			279 -> onChangedCallback279(this, value)

			280 -> onChangedCallback280(this, value)

			281 -> onChangedCallback281(this, value)

			282 -> onChangedCallback282(this, value)

			283 -> onChangedCallback283(this, value)

			284 -> onChangedCallback284(this, value)

			285 -> onChangedCallback285(this, value)

			286 -> onChangedCallback286(this, value)

			287 -> onChangedCallback287(this, value)

			288 -> onChangedCallback288(this, value)

			289 -> onChangedCallback289(this, value)

			290 -> onChangedCallback290(this, value)

			291 -> onChangedCallback291(this, value)

			292 -> onChangedCallback292(this, value)

			293 -> onChangedCallback293(this, value)

			294 -> onChangedCallback294(this, value)

			295 -> onChangedCallback295(this, value)

			296 -> onChangedCallback296(this, value)

			297 -> onChangedCallback297(this, value)

			298 -> onChangedCallback298(this, value)

			299 -> onChangedCallback299(this, value)

			300 -> onChangedCallback300(this, value)

			301 -> onChangedCallback301(this, value)

			302 -> onChangedCallback302(this, value)

			303 -> onChangedCallback303(this, value)

			304 -> onChangedCallback304(this, value)

			305 -> onChangedCallback305(this, value)

			306 -> onChangedCallback306(this, value)

			307 -> onChangedCallback307(this, value)

			308 -> onChangedCallback308(this, value)

			309 -> onChangedCallback309(this, value)

			310 -> onChangedCallback310(this, value)

			311 -> onChangedCallback311(this, value)

			312 -> onChangedCallback312(this, value)

			313 -> onChangedCallback313(this, value)

			314 -> onChangedCallback314(this, value)

			315 -> onChangedCallback315(this, value)

			316 -> onChangedCallback316(this, value)

			317 -> onChangedCallback317(this, value)

			318 -> onChangedCallback318(this, value)

			319 -> onChangedCallback319(this, value)

			320 -> onChangedCallback320(this, value)

			321 -> onChangedCallback321(this, value)

			322 -> onChangedCallback322(this, value)

			323 -> onChangedCallback323(this, value)

			324 -> onChangedCallback324(this, value)

			325 -> onChangedCallback325(this, value)

			326 -> onChangedCallback326(this, value)

			327 -> onChangedCallback327(this, value)

			328 -> onChangedCallback328(this, value)

			329 -> onChangedCallback329(this, value)

			330 -> onChangedCallback330(this, value)

			331 -> onChangedCallback331(this, value)

			332 -> onChangedCallback332(this, value)

			333 -> onChangedCallback333(this, value)

			334 -> onChangedCallback334(this, value)

			335 -> onChangedCallback335(this, value)

			336 -> onChangedCallback336(this, value)

			337 -> onChangedCallback337(this, value)

			338 -> onChangedCallback338(this, value)

			339 -> onChangedCallback339(this, value)

			340 -> onChangedCallback340(this, value)

			341 -> onChangedCallback341(this, value)

			342 -> onChangedCallback342(this, value)

			343 -> onChangedCallback343(this, value)

			344 -> onChangedCallback344(this, value)

			345 -> onChangedCallback345(this, value)

			346 -> onChangedCallback346(this, value)

			347 -> onChangedCallback347(this, value)

			348 -> onChangedCallback348(this, value)

			349 -> onChangedCallback349(this, value)

			350 -> onChangedCallback350(this, value)

			351 -> onChangedCallback351(this, value)

			352 -> onChangedCallback352(this, value)

			353 -> onChangedCallback353(this, value)

			354 -> onChangedCallback354(this, value)

			355 -> onChangedCallback355(this, value)

			356 -> onChangedCallback356(this, value)

			357 -> onChangedCallback357(this, value)

			358 -> onChangedCallback358(this, value)

			359 -> onChangedCallback359(this, value)

			360 -> onChangedCallback360(this, value)

			361 -> onChangedCallback361(this, value)

			362 -> onChangedCallback362(this, value)

			363 -> onChangedCallback363(this, value)

			364 -> onChangedCallback364(this, value)

			365 -> onChangedCallback365(this, value)

			366 -> onChangedCallback366(this, value)

			367 -> onChangedCallback367(this, value)

			368 -> onChangedCallback368(this, value)

			369 -> onChangedCallback369(this, value)

			370 -> onChangedCallback370(this, value)

			371 -> onChangedCallback371(this, value)

			372 -> onChangedCallback372(this, value)

			373 -> onChangedCallback373(this, value)

			374 -> onChangedCallback374(this, value)

			375 -> onChangedCallback375(this, value)

			376 -> onChangedCallback376(this, value)

			377 -> onChangedCallback377(this, value)

			378 -> onChangedCallback378(this, value)

			379 -> onChangedCallback379(this, value)

			380 -> onChangedCallback380(this, value)

			381 -> onChangedCallback381(this, value)

			382 -> onChangedCallback382(this, value)

			383 -> onChangedCallback383(this, value)

			384 -> onChangedCallback384(this, value)

			385 -> onChangedCallback385(this, value)

			386 -> onChangedCallback386(this, value)

			387 -> onChangedCallback387(this, value)

			388 -> onChangedCallback388(this, value)

			389 -> onChangedCallback389(this, value)

			390 -> onChangedCallback390(this, value)

			391 -> onChangedCallback391(this, value)

			392 -> onChangedCallback392(this, value)

			393 -> onChangedCallback393(this, value)

			394 -> onChangedCallback394(this, value)

			395 -> onChangedCallback395(this, value)

			396 -> onChangedCallback396(this, value)

			397 -> onChangedCallback397(this, value)

			398 -> onChangedCallback398(this, value)

			399 -> onChangedCallback399(this, value)

			// The class holds no mutable state; the only field is callback_id, which never
			// changes. Concurrent calls to onChanged on the same instance therefore share nothing
			// here except that read-only id. Any coordination between such calls depends entirely
			// on what the handler itself does.
			400 -> onChangedCallback400(this, value)

			401 -> onChangedCallback401(this, value)

			402 -> onChangedCallback402(this, value)

			403 -> onChangedCallback403(this, value)

			404 -> onChangedCallback404(this, value)

			405 -> onChangedCallback405(this, value)

			406 -> onChangedCallback406(this, value)

			407 -> onChangedCallback407(this, value)

			408 -> onChangedCallback408(this, value)

			409 -> onChangedCallback409(this, value)

			410 -> onChangedCallback410(this, value)

			411 -> onChangedCallback411(this, value)

			412 -> onChangedCallback412(this, value)

			413 -> onChangedCallback413(this, value)

			414 -> onChangedCallback414(this, value)

			415 -> onChangedCallback415(this, value)

			416 -> onChangedCallback416(this, value)

			417 -> onChangedCallback417(this, value)

			418 -> onChangedCallback418(this, value)

			419 -> onChangedCallback419(this, value)

			420 -> onChangedCallback420(this, value)

			421 -> onChangedCallback421(this, value)

			422 -> onChangedCallback422(this, value)

			423 -> onChangedCallback423(this, value)

			424 -> onChangedCallback424(this, value)

			425 -> onChangedCallback425(this, value)

			426 -> onChangedCallback426(this, value)

			427 -> onChangedCallback427(this, value)

			428 -> onChangedCallback428(this, value)

			429 -> onChangedCallback429(this, value)

			430 -> onChangedCallback430(this, value)

			431 -> onChangedCallback431(this, value)

			432 -> onChangedCallback432(this, value)

			433 -> onChangedCallback433(this, value)

			434 -> onChangedCallback434(this, value)

			435 -> onChangedCallback435(this, value)

			436 -> onChangedCallback436(this, value)

			437 -> onChangedCallback437(this, value)

			438 -> onChangedCallback438(this, value)

			439 -> onChangedCallback439(this, value)

			440 -> onChangedCallback440(this, value)

			441 -> onChangedCallback441(this, value)

			442 -> onChangedCallback442(this, value)

			443 -> onChangedCallback443(this, value)

			444 -> onChangedCallback444(this, value)

			445 -> onChangedCallback445(this, value)

			446 -> onChangedCallback446(this, value)

			447 -> onChangedCallback447(this, value)

			448 -> onChangedCallback448(this, value)

			449 -> onChangedCallback449(this, value)

			450 -> onChangedCallback450(this, value)

			451 -> onChangedCallback451(this, value)

			452 -> onChangedCallback452(this, value)

			453 -> onChangedCallback453(this, value)

			454 -> onChangedCallback454(this, value)

			455 -> onChangedCallback455(this, value)

			456 -> onChangedCallback456(this, value)

			457 -> onChangedCallback457(this, value)

			458 -> onChangedCallback458(this, value)

			459 -> onChangedCallback459(this, value)

			460 -> onChangedCallback460(this, value)

			461 -> onChangedCallback461(this, value)

			462 -> onChangedCallback462(this, value)

			463 -> onChangedCallback463(this, value)

			464 -> onChangedCallback464(this, value)

			465 -> onChangedCallback465(this, value)

			466 -> onChangedCallback466(this, value)

			467 -> onChangedCallback467(this, value)

			468 -> onChangedCallback468(this, value)

			469 -> onChangedCallback469(this, value)

			470 -> onChangedCallback470(this, value)

			471 -> onChangedCallback471(this, value)

			472 -> onChangedCallback472(this, value)

			473 -> onChangedCallback473(this, value)

			474 -> onChangedCallback474(this, value)

			475 -> onChangedCallback475(this, value)

			476 -> onChangedCallback476(this, value)

			477 -> onChangedCallback477(this, value)

			478 -> onChangedCallback478(this, value)

			479 -> onChangedCallback479(this, value)

			480 -> onChangedCallback480(this, value)

			481 -> onChangedCallback481(this, value)

			482 -> onChangedCallback482(this, value)

			483 -> onChangedCallback483(this, value)

			484 -> onChangedCallback484(this, value)

			485 -> onChangedCallback485(this, value)

			486 -> onChangedCallback486(this, value)

			487 -> onChangedCallback487(this, value)

			488 -> onChangedCallback488(this, value)

			489 -> onChangedCallback489(this, value)

			490 -> onChangedCallback490(this, value)

			491 -> onChangedCallback491(this, value)

			492 -> onChangedCallback492(this, value)

			493 -> onChangedCallback493(this, value)

			494 -> onChangedCallback494(this, value)

			495 -> onChangedCallback495(this, value)

			496 -> onChangedCallback496(this, value)

			497 -> onChangedCallback497(this, value)

			498 -> onChangedCallback498(this, value)

			499 -> onChangedCallback499(this, value)

			500 -> onChangedCallback500(this, value)

			501 -> onChangedCallback501(this, value)

			502 -> onChangedCallback502(this, value)

			503 -> onChangedCallback503(this, value)

			504 -> onChangedCallback504(this, value)

			505 -> onChangedCallback505(this, value)

			506 -> onChangedCallback506(this, value)

			507 -> onChangedCallback507(this, value)

			508 -> onChangedCallback508(this, value)

			509 -> onChangedCallback509(this, value)

			510 -> onChangedCallback510(this, value)

			511 -> onChangedCallback511(this, value)

			512 -> onChangedCallback512(this, value)

			513 -> onChangedCallback513(this, value)

			514 -> onChangedCallback514(this, value)

			515 -> onChangedCallback515(this, value)

			516 -> onChangedCallback516(this, value)

			517 -> onChangedCallback517(this, value)

			518 -> onChangedCallback518(this, value)

			519 -> onChangedCallback519(this, value)

			520 -> onChangedCallback520(this, value)

			521 -> onChangedCallback521(this, value)

			522 -> onChangedCallback522(this, value)

			523 -> onChangedCallback523(this, value)

			524 -> onChangedCallback524(this, value)

			525 -> onChangedCallback525(this, value)

			526 -> onChangedCallback526(this, value)

			527 -> onChangedCallback527(this, value)

			528 -> onChangedCallback528(this, value)

			529 -> onChangedCallback529(this, value)

			530 -> onChangedCallback530(this, value)

			531 -> onChangedCallback531(this, value)

			532 -> onChangedCallback532(this, value)

			533 -> onChangedCallback533(this, value)

			534 -> onChangedCallback534(this, value)

			535 -> onChangedCallback535(this, value)

			536 -> onChangedCallback536(this, value)

			537 -> onChangedCallback537(this, value)

			538 -> onChangedCallback538(this, value)

			539 -> onChangedCallback539(this, value)

			540 -> onChangedCallback540(this, value)

			541 -> onChangedCallback541(this, value)

			542 -> onChangedCallback542(this, value)

			543 -> onChangedCallback543(this, value)

			544 -> onChangedCallback544(this, value)

			545 -> onChangedCallback545(this, value)

			546 -> onChangedCallback546(this, value)

			547 -> onChangedCallback547(this, value)

			548 -> onChangedCallback548(this, value)

			549 -> onChangedCallback549(this, value)

			550 -> onChangedCallback550(this, value)

			551 -> onChangedCallback551(this, value)

			552 -> onChangedCallback552(this, value)

			553 -> onChangedCallback553(this, value)

			554 -> onChangedCallback554(this, value)

			555 -> onChangedCallback555(this, value)

			556 -> onChangedCallback556(this, value)

			557 -> onChangedCallback557(this, value)

			558 -> onChangedCallback558(this, value)

			// 559 is the highest id handled. Supporting id 560 would need both a new branch here
			// and a matching onChangedCallback560 function. Without the branch, such an instance
			// would silently do nothing on every change.
			559 -> onChangedCallback559(this, value)

		}
	}

	/**
	 * Holds a class-level helper with no access to any instance. Being private, rethrow can only
	 * be called from code inside this class or its companion, not from subclasses or other files.
	 */
	companion object {
		// Throws the given throwable as it is, without wrapping it.
		@Suppress("UNCHECKED_CAST")
		private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
			// T is used only in this cast. Because generic types are erased at run time, the cast
			// is checked only against Throwable, so it cannot fail and the original object is
			// thrown unchanged, with its own type and stack trace. The function never returns
			// normally. Its RuntimeException return type lets a caller write throw rethrow(e), so
			// flow analysis treats that call site as ending the path.
			throw thrown as T
		}
	}

}
