package com.ss.android.ugc.aweme.log

import app.ui.AdBaseLogic
import app.ui.AdEventLogicKeys
import app.ui.AdFeatureKeys
import app.ui.AutofillLogicKeys
import app.ui.FeedLogicKeys
import app.ui.InternalLogic
import app.ui.LiveLogicKeys
import app.ui.NetworkLogicKeys
import app.ui.PlayerLogicKeys
import app.ui.ShareLogicKeys
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1

class AdWebEventLogger(vararg args: Any?) : AdBaseLogic(*args), IAdWebEventLogger {

    // Built once per instance: each logic key paired with the factory that creates its logic.
    @JvmField
    val logics: Array<InternalLogic<*>?> = arrayOf(
            InternalLogic(AdFeatureKeys.LOGIC_KEY_191, AFwS215S0000000_37_I1.`get$arr$`(191)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_166, AFwS207S0000000_33_I1.`get$arr$`(166)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_183, AFwS215S0000000_37_I1.`get$arr$`(183)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_201, AFwS215S0000000_37_I1.`get$arr$`(201)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_140, AFwS207S0000000_33_I1.`get$arr$`(140)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_155, AFwS207S0000000_33_I1.`get$arr$`(155)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_216, AFwS215S0000000_37_I1.`get$arr$`(216)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_180, AFwS215S0000000_37_I1.`get$arr$`(180)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_182, AFwS215S0000000_37_I1.`get$arr$`(182)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_136, AFwS207S0000000_33_I1.`get$arr$`(136)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_138, AFwS207S0000000_33_I1.`get$arr$`(138)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_141, AFwS207S0000000_33_I1.`get$arr$`(141)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_178, AFwS215S0000000_37_I1.`get$arr$`(178)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_144, AFwS207S0000000_33_I1.`get$arr$`(144)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_146, AFwS207S0000000_33_I1.`get$arr$`(146)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_147, AFwS207S0000000_33_I1.`get$arr$`(147)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_149, AFwS207S0000000_33_I1.`get$arr$`(149)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_187, AFwS215S0000000_37_I1.`get$arr$`(187)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_152, AFwS207S0000000_33_I1.`get$arr$`(152)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_153, AFwS207S0000000_33_I1.`get$arr$`(153)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_196, AFwS215S0000000_37_I1.`get$arr$`(196)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_197, AFwS215S0000000_37_I1.`get$arr$`(197)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_156, AFwS207S0000000_33_I1.`get$arr$`(156)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_158, AFwS207S0000000_33_I1.`get$arr$`(158)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_161, AFwS207S0000000_33_I1.`get$arr$`(161)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_158, AFwS207S0000000_33_I1.`get$arr$`(162)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_163, AFwS207S0000000_33_I1.`get$arr$`(163)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_206, AFwS215S0000000_37_I1.`get$arr$`(206)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_165, AFwS207S0000000_33_I1.`get$arr$`(165)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_212, AFwS215S0000000_37_I1.`get$arr$`(212)),

            InternalLogic(ShareLogicKeys.LOGIC_KEY_215, AFwS215S0000000_37_I1.`get$arr$`(215)),

            InternalLogic(ShareLogicKeys.LOGIC_KEY_169, AFwS207S0000000_33_I1.`get$arr$`(169)),

            InternalLogic(ShareLogicKeys.LOGIC_KEY_218, AFwS215S0000000_37_I1.`get$arr$`(218)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_135, AFwS207S0000000_33_I1.`get$arr$`(135)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_137, AFwS207S0000000_33_I1.`get$arr$`(137)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_139, AFwS207S0000000_33_I1.`get$arr$`(139)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_142, AFwS207S0000000_33_I1.`get$arr$`(142)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_143, AFwS207S0000000_33_I1.`get$arr$`(143)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_145, AFwS207S0000000_33_I1.`get$arr$`(145)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_148, AFwS207S0000000_33_I1.`get$arr$`(148)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_150, AFwS207S0000000_33_I1.`get$arr$`(150)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_151, AFwS207S0000000_33_I1.`get$arr$`(151)),

            InternalLogic(AutofillLogicKeys.LOGIC_KEY_189, AFwS215S0000000_37_I1.`get$arr$`(189)),

            InternalLogic(AutofillLogicKeys.LOGIC_KEY_192, AFwS215S0000000_37_I1.`get$arr$`(192)),

            InternalLogic(AutofillLogicKeys.LOGIC_KEY_194, AFwS215S0000000_37_I1.`get$arr$`(194)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_154, AFwS207S0000000_33_I1.`get$arr$`(154)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_198, AFwS215S0000000_37_I1.`get$arr$`(198)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_157, AFwS207S0000000_33_I1.`get$arr$`(157)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_159, AFwS207S0000000_33_I1.`get$arr$`(159)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_203, AFwS215S0000000_37_I1.`get$arr$`(203)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_164, AFwS207S0000000_33_I1.`get$arr$`(164)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_207, AFwS215S0000000_37_I1.`get$arr$`(207)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_209, AFwS215S0000000_37_I1.`get$arr$`(209)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_167, AFwS207S0000000_33_I1.`get$arr$`(167)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_213, AFwS215S0000000_37_I1.`get$arr$`(213)),

            InternalLogic(NetworkLogicKeys.LOGIC_KEY_168, AFwS207S0000000_33_I1.`get$arr$`(168)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_170, AFwS207S0000000_33_I1.`get$arr$`(170)),

            InternalLogic(AdFeatureKeys.LOGIC_KEY_171, AFwS215S0000000_37_I1.`get$arr$`(171)),

            InternalLogic(PlayerLogicKeys.LOGIC_KEY_173, AFwS215S0000000_37_I1.`get$arr$`(173)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_176, AFwS215S0000000_37_I1.`get$arr$`(176)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_179, AFwS215S0000000_37_I1.`get$arr$`(179)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_181, AFwS215S0000000_37_I1.`get$arr$`(181)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_184, AFwS215S0000000_37_I1.`get$arr$`(184)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_185, AFwS215S0000000_37_I1.`get$arr$`(185)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_186, AFwS215S0000000_37_I1.`get$arr$`(186)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_188, AFwS215S0000000_37_I1.`get$arr$`(188)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_190, AFwS215S0000000_37_I1.`get$arr$`(190)),

            InternalLogic(LiveLogicKeys.LOGIC_KEY_193, AFwS215S0000000_37_I1.`get$arr$`(193)),

            InternalLogic(LiveLogicKeys.LOGIC_KEY_195, AFwS215S0000000_37_I1.`get$arr$`(195)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_199, AFwS215S0000000_37_I1.`get$arr$`(199)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_200, AFwS215S0000000_37_I1.`get$arr$`(200)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_160, AFwS207S0000000_33_I1.`get$arr$`(160)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_202, AFwS215S0000000_37_I1.`get$arr$`(202)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_204, AFwS215S0000000_37_I1.`get$arr$`(204)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_205, AFwS215S0000000_37_I1.`get$arr$`(205)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_208, AFwS215S0000000_37_I1.`get$arr$`(208)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_210, AFwS215S0000000_37_I1.`get$arr$`(210)),

            InternalLogic(AdEventLogicKeys.LOGIC_KEY_211, AFwS215S0000000_37_I1.`get$arr$`(211)),

            InternalLogic(FeedLogicKeys.LOGIC_KEY_214, AFwS215S0000000_37_I1.`get$arr$`(214)),

            InternalLogic(FeedLogicKeys.LOGIC_KEY_217, AFwS215S0000000_37_I1.`get$arr$`(217)),

            InternalLogic(FeedLogicKeys.LOGIC_KEY_172, AFwS215S0000000_37_I1.`get$arr$`(172)),

            InternalLogic(FeedLogicKeys.LOGIC_KEY_174, AFwS215S0000000_37_I1.`get$arr$`(174)),

            InternalLogic(FeedLogicKeys.LOGIC_KEY_175, AFwS215S0000000_37_I1.`get$arr$`(175)),

            InternalLogic(FeedLogicKeys.LOGIC_KEY_177, AFwS215S0000000_37_I1.`get$arr$`(177))
    )

    constructor() : this(null)

    override fun getInternalLogics(): Array<InternalLogic<*>?> {
        return logics
    }
}
