/*
 * Maps an integer command id to a newly built CommandEntry, or to null when the id is not
 * recognised. The single static entry point subtracts a fixed base from the id and divides the
 * resulting offset by 500 to choose a block. Blocks 0 through 5 hand the offset to a per-block
 * helper method, and block 6 builds its entry inline. No state is kept between calls, and every
 * match constructs a fresh command object and a fresh entry, so calls may come in any order.
 */
package app.ui;
import effects.GradMaster;

/**
 * The class has no fields and only static code here, so nothing needs initialising before
 * createPage is called.
 */
public final class CommandFactory {

    /**
     * Returns null for any id whose block has no outer case, and for any offset that has no entry
     * inside block 6, so callers must check the result. Worked example: commandId 2130775000 gives
     * offset 3031 and block 3031 / 500 = 6, and the inner switch wraps a new SetupSplinePro. The
     * subtraction is plain int arithmetic and wraps on overflow. Ids of -16711680 or lower wrap to
     * offsets between 16711679 and 2147483647, whose blocks lie far above 6, so they end at the
     * final null.
     */
    public static CommandEntry createPage(int commandId) {
        // Offset from the first id; every block of 500 ids is resolved by its own method
        final int page = commandId - 2130771969;

        // Java integer division truncates toward zero. Offsets 0 to 499 give block 0, and so do
        // negative offsets -1 to -499. Offsets of -500 or less give a negative block that matches
        // no case and falls through to the final return.
        switch (page / 500) {
            // Because of the truncating division, createItem is reached both with offsets 0..499
            // and with negative offsets down to -499, which come from ids just below the base.
            case 0:
                return createItem(page);

            // Each helper receives the whole offset, not the remainder within its block. For
            // example, commandId 2130772711 gives offset 742, block 1, and the call
            // createSecondBlock(742).
            case 1:
                return createSecondBlock(page);

            // Offsets 1000..1499 arrive here unchanged, so offset 1200 is passed as 1200 and not
            // as 200.
            case 2:
                return createThirdBlock(page);

            // Offsets 1500..1999.
            case 3:
                return createFourthBlock(page);

            // Offsets 2000..2499.
            case 4:
                return createFifthBlock(page);

            // Offsets 2500..2999; this is the last block resolved through a helper method.
            case 5:
                return createSixthBlock(page);

            // Block 6 covers offsets 3000..3499 and is resolved inline. Only offsets 3000..3162
            // have entries, so the remaining 337 offsets of this block reach the inner default.
            case 6:
                // Every case wraps a new command object together with two more arguments. The
                // first is a boolean that is false everywhere except offsets 3057 and 3058. The
                // second is either null or a boxed integer constant. The labels run without gaps
                // from 3000 to 3162, so a new command appended here takes 3163. It must also stay
                // below 3500, or the outer switch never routes its id to this block.
                switch (page) {
                    // Offset 3000 is the first id of block 6, which is commandId 2130774969.
                    case 3000: return new CommandEntry(new Snippet(), false, null);
                    case 3001: return new CommandEntry(new InColor(), false, null);
                    // First entry with a non-null third argument. Integer.valueOf boxes the
                    // constant to fill the parameter that the neighbouring cases pass as null. The
                    // boxed constants in this switch rise with the offset, starting from
                    // 2131824554 here.
                    case 3002: return new CommandEntry(new SingleLayerCurveIcon(), false, Integer.valueOf(2131824554));
                    case 3003: return new CommandEntry(new Sharpen(), false, null);
                    case 3004: return new CommandEntry(new ClarityColorCast(), false, null);
                    case 3005: return new CommandEntry(new Denoise(), false, null);
                    case 3006: return new CommandEntry(new GaussianBlur(), false, null);
                    case 3007: return new CommandEntry(new LensBlur(), false, null);
                    case 3008: return new CommandEntry(new HSL(), false, Integer.valueOf(2131824555));
                    case 3009: return new CommandEntry(new SingleLayerLut(), false, null);
                    case 3010: return new CommandEntry(new SRGBtoProPhoto(), false, Integer.valueOf(2131824556));
                    case 3011: return new CommandEntry(new ProPhotoToSRGB(), false, Integer.valueOf(2131824557));
                    case 3012: return new CommandEntry(new SRGBtoHDR(), false, null);
                    case 3013: return new CommandEntry(new LuminanceMaskDarks(), false, Integer.valueOf(2131824558));
                    case 3014: return new CommandEntry(new LuminanceMaskLights(), false, Integer.valueOf(2131824559));
                    case 3015: return new CommandEntry(new BlackPoint(), false, null);
                    case 3016: return new CommandEntry(new WhitePoint(), false, null);
                    case 3017: return new CommandEntry(new WbEyedropper(), false, null);
                    case 3018: return new CommandEntry(new DrawLine(), false, null);
                    case 3019: return new CommandEntry(new DrawParametricSpline(), false, null);
                    case 3020: return new CommandEntry(new AdvancedFiltersSettings(), false, Integer.valueOf(2131824560));
                    case 3021: return new CommandEntry(new ShowOriginalCaption(), false, null);
                    case 3022: return new CommandEntry(new ShowOriginalHideChrome(), false, null);
                    case 3023: return new CommandEntry(new ShowOriginalSetOnlyUncompressed(), false, null);
                    case 3024: return new CommandEntry(new FaceDetectorEyeEffects(), false, null);
                    case 3025: return new CommandEntry(new SnippetWithLayerBlur(), false, null);
                    case 3026: return new CommandEntry(new Twinkle(), false, Integer.valueOf(2131824561));
                    case 3027: return new CommandEntry(new Autocontrast(), false, null);
                    case 3028: return new CommandEntry(new AutocontrastSrgb(), false, null);
                    case 3029: return new CommandEntry(new SetupSpline(), false, null);
                    case 3030: return new CommandEntry(new SetupLut(), false, null);
                    case 3031: return new CommandEntry(new SetupSplinePro(), false, null);
                    case 3032: return new CommandEntry(new SetupLutPro(), false, null);
                    case 3033: return new CommandEntry(new SetupMetadataPro(), false, null);
                    case 3034: return new CommandEntry(new MosaicPro(), false, Integer.valueOf(2131824562));
                    case 3035: return new CommandEntry(new GaussianBlurPro(), false, Integer.valueOf(2131824563));
                    case 3036: return new CommandEntry(new TwirlCav2(), false, null);
                    case 3037: return new CommandEntry(new WbEyedropperForPage(), false, null);
                    case 3038: return new CommandEntry(new Blackout(), false, null);
                    case 3039: return new CommandEntry(new BlurredMaskForPage(), false, null);
                    case 3040: return new CommandEntry(new SetOnlyUncompressed(), false, null);
                    case 3041: return new CommandEntry(new VideoCompatibilityApp(), false, null);
                    case 3042: return new CommandEntry(new LocalChange(), false, Integer.valueOf(2131824564));
                    case 3043: return new CommandEntry(new BlurredMaskForEyedropper(), false, null);
                    case 3044: return new CommandEntry(new LoadLocalsFromMask(), false, null);
                    case 3045: return new CommandEntry(new DrawMask(), false, null);
                    case 3046: return new CommandEntry(new RelightPage(), false, Integer.valueOf(2131824565));
                    case 3047: return new CommandEntry(new DarksLightsPage(), false, Integer.valueOf(2131824566));
                    case 3048: return new CommandEntry(new DrawGradient(), false, null);
                    case 3049: return new CommandEntry(new DrawSquareMask(), false, null);
                    case 3050: return new CommandEntry(new PerspectivePage(), false, Integer.valueOf(2131824567));
                    case 3051: return new CommandEntry(new PortraitPage(), false, null);
                    case 3052: return new CommandEntry(new TunnelFixer(), false, null);
                    case 3053: return new CommandEntry(new SetupPerspective(), false, null);
                    case 3054: return new CommandEntry(new PickCommand(), false, null);
                    case 3055: return new CommandEntry(new MassPick(), false, null);
                    case 3056: return new CommandEntry(new SetInputAutomaticImages(), false, null);
                    // This and offset 3058 below are the only two entries in this switch whose
                    // boolean argument is true.
                    case 3057: return new CommandEntry(new HdrPageAdaptive(), true, null);
                    case 3058: return new CommandEntry(new HdrPageNormal(), true, null);
                    case 3059: return new CommandEntry(new ProcessByOrder(), false, null);
                    case 3060: return new CommandEntry(new TempSfd(), false, null);
                    case 3061: return new CommandEntry(new Overexposure(), false, Integer.valueOf(2131824568));
                    case 3062: return new CommandEntry(new BlueHour(), false, null);
                    case 3063: return new CommandEntry(new SelectiveColorPage(), false, Integer.valueOf(2131824569));
                    case 3064: return new CommandEntry(new VignettePage(), false, Integer.valueOf(2131824570));
                    case 3065: return new CommandEntry(new FilmGrainPage(), false, Integer.valueOf(2131824571));
                    case 3066: return new CommandEntry(new Gopro(), false, null);
                    case 3067: return new CommandEntry(new TestCameraRaw(), false, null);
                    case 3068: return new CommandEntry(new Supersharp(), false, Integer.valueOf(2131824572));
                    case 3069: return new CommandEntry(new CameraRawTiff(), false, null);
                    case 3070: return new CommandEntry(new SelectivePickOrder(), false, null);
                    case 3071: return new CommandEntry(new AlignAverage(), false, null);
                    case 3072: return new CommandEntry(new GrainPage(), false, Integer.valueOf(2131824573));
                    case 3073: return new CommandEntry(new ColorBlend(), false, Integer.valueOf(2131824574));
                    case 3074: return new CommandEntry(new ClarityColorCastPage(), false, null);
                    case 3075: return new CommandEntry(new PickLdr(), false, null);
                    case 3076: return new CommandEntry(new PickSplit(), false, null);
                    case 3077: return new CommandEntry(new AlignFft(), false, null);
                    case 3078: return new CommandEntry(new RaptorTraffic(), false, null);
                    case 3079: return new CommandEntry(new RaptorAnalemma(), false, null);
                    case 3080: return new CommandEntry(new LinearTonemapping(), false, null);
                    case 3081: return new CommandEntry(new Nightscape(), false, Integer.valueOf(2131824575));
                    case 3082: return new CommandEntry(new SharpnessPage(), false, Integer.valueOf(2131824576));
                    case 3083: return new CommandEntry(new BwPage(), false, Integer.valueOf(2131824577));
                    // GradMaster is the one command type here that comes in through the import
                    // from the effects package. The other types are named without an import in
                    // this file.
                    case 3084: return new CommandEntry(new GradMaster(), false, Integer.valueOf(2131824578));
                    case 3085: return new CommandEntry(new LevelsAdjustmentPage(), false, Integer.valueOf(2131824579));
                    case 3086: return new CommandEntry(new CreateLayersUnified(), false, null);
                    case 3087: return new CommandEntry(new ShadowsHighlights(), false, Integer.valueOf(2131824580));
                    case 3088: return new CommandEntry(new ShadowsHighlightsMap(), false, Integer.valueOf(2131824581));
                    case 3089: return new CommandEntry(new DirectedBlur(), false, Integer.valueOf(2131824582));
                    case 3090: return new CommandEntry(new LensBlurMap(), false, null);
                    case 3091: return new CommandEntry(new Exif(), false, null);
                    case 3092: return new CommandEntry(new FaceTool(), false, null);
                    case 3093: return new CommandEntry(new ShapeIconDrawable2(), false, Integer.valueOf(2131824583));
                    case 3094: return new CommandEntry(new LoadSnippet(), false, null);
                    case 3095: return new CommandEntry(new SafePcMode(), false, null);
                    case 3096: return new CommandEntry(new SceneChartPreview(), false, null);
                    case 3097: return new CommandEntry(new SceneChartPreviewPage(), false, null);
                    case 3098: return new CommandEntry(new TestSceneChartXyz(), false, null);
                    case 3099: return new CommandEntry(new IccProfileDecoder(), false, null);
                    case 3100: return new CommandEntry(new ImitateFullHdOut(), false, null);
                    case 3101: return new CommandEntry(new TestWithResize(), false, null);
                    case 3102: return new CommandEntry(new CombinePreviewSnippet(), false, null);
                    case 3103: return new CommandEntry(new FixFaceWarp(), false, null);
                    case 3104: return new CommandEntry(new PreviewThresholdDebug(), false, null);
                    case 3105: return new CommandEntry(new SetupThreshold(), false, null);
                    case 3106: return new CommandEntry(new DrawThreshold(), false, null);
                    case 3107: return new CommandEntry(new ShowHdrAuto(), false, null);
                    case 3108: return new CommandEntry(new GenerateGrainPreview(), false, null);
                    case 3109: return new CommandEntry(new ShowHdrAdaptive(), false, null);
                    case 3110: return new CommandEntry(new ShowHdrNormal(), false, null);
                    case 3111: return new CommandEntry(new DoubleShadowsAll(), false, null);
                    case 3112: return new CommandEntry(new ChartanaliseReport(), false, null);
                    case 3113: return new CommandEntry(new WriteDng(), false, null);
                    case 3114: return new CommandEntry(new ReadDng(), false, null);
                    case 3115: return new CommandEntry(new ShaderTest(), false, null);
                    case 3116: return new CommandEntry(new TestSharpDebug(), false, null);
                    // The boxed constants jump at this point. The previous non-null one, at offset
                    // 3093, is 2131824583, and this one is 2131824588, so the values 2131824584 to
                    // 2131824587 never appear in this method.
                    case 3117: return new CommandEntry(new TestSkipTiles(), false, Integer.valueOf(2131824588));
                    case 3118: return new CommandEntry(new ChartSquareCheckOnly(), false, null);
                    case 3119: return new CommandEntry(new LensCorrectionPage(), false, null);
                    case 3120: return new CommandEntry(new CropPage(), false, Integer.valueOf(2131824589));
                    case 3121: return new CommandEntry(new Posterize(), false, null);
                    case 3122: return new CommandEntry(new Divide(), false, null);
                    case 3123: return new CommandEntry(new TextureWizardPage(), false, null);
                    case 3124: return new CommandEntry(new GraduatedFilterPage(), false, null);
                    case 3125: return new CommandEntry(new SmoothSkinPage(), false, null);
                    case 3126: return new CommandEntry(new GeometricAdjustmentsPage(), false, null);
                    case 3127: return new CommandEntry(new CustomCurvePage(), false, null);
                    case 3128: return new CommandEntry(new ToneMappingPage(), false, Integer.valueOf(2131824590));
                    case 3129: return new CommandEntry(new DoublePage(), false, null);
                    case 3130: return new CommandEntry(new ClarityContrastSaturationPage(), false, null);
                    case 3131: return new CommandEntry(new EyeBrightenPage(), false, null);
                    case 3132: return new CommandEntry(new ChromaticAberrationPage(), false, null);
                    case 3133: return new CommandEntry(new FixFacesPage(), false, Integer.valueOf(2131824591));
                    case 3134: return new CommandEntry(new InpaintingPage2(), false, null);
                    case 3135: return new CommandEntry(new InpaintingAuto(), false, null);
                    case 3136: return new CommandEntry(new TemplateSmooth(), false, Integer.valueOf(2131824592));
                    case 3137: return new CommandEntry(new SplitToningPage(), false, Integer.valueOf(2131824593));
                    case 3138: return new CommandEntry(new FlixihOrgtPage(), false, null);
                    case 3139: return new CommandEntry(new WhiteBalancePage(), false, Integer.valueOf(2131824594));
                    case 3140: return new CommandEntry(new TemplateTestDetector(), false, null);
                    case 3141: return new CommandEntry(new RemoveObjects(), false, Integer.valueOf(2131824595));
                    case 3142: return new CommandEntry(new ResaveWithImagemagick(), false, null);
                    case 3143: return new CommandEntry(new SplitToningMap(), false, null);
                    case 3144: return new CommandEntry(new ExtendedVignetting(), false, Integer.valueOf(2131824596));
                    case 3145: return new CommandEntry(new AddNoise(), false, Integer.valueOf(2131824597));
                    case 3146: return new CommandEntry(new LabModePage(), false, Integer.valueOf(2131824598));
                    case 3147: return new CommandEntry(new BlackoutMap(), false, null);
                    case 3148: return new CommandEntry(new BlurredMaskForAlign(), false, null);
                    case 3149: return new CommandEntry(new SaveLayersOneLayerAdaptive(), false, null);
                    case 3150: return new CommandEntry(new TextMask(), false, null);
                    case 3151: return new CommandEntry(new FaxPage(), false, null);
                    case 3152: return new CommandEntry(new RemoveHoles(), false, Integer.valueOf(2131824599));
                    case 3153: return new CommandEntry(new ReadText(), false, Integer.valueOf(2131824600));
                    case 3154: return new CommandEntry(new HuePage(), false, Integer.valueOf(2131824601));
                    case 3155: return new CommandEntry(new GrainFromJson(), false, Integer.valueOf(2131824602));
                    case 3156: return new CommandEntry(new DetectSilicons(), false, Integer.valueOf(2131824603));
                    case 3157: return new CommandEntry(new TestBitmapSrc(), false, null);
                    case 3158: return new CommandEntry(new PhotoFilter(), false, Integer.valueOf(2131824604));
                    case 3159: return new CommandEntry(new DrawNoise(), false, null);
                    case 3160: return new CommandEntry(new PickWatershedBitmask(), false, null);
                    case 3161: return new CommandEntry(new Watershed(), false, Integer.valueOf(2131824605));
                    // Last mapped offset, which is commandId 2130775131. Its boxed constant,
                    // 2131824606, is the highest in this switch.
                    case 3162: return new CommandEntry(new DespeckleDust(), false, Integer.valueOf(2131824606));
                    // Offsets 3163..3499 belong to block 6 but have no command. They return null
                    // here and never reach the return after the outer switch.
                    default:
                        return null;
                }
        }
        // Reached only when the block number matches no outer case. That covers offsets of -500 or
        // less, offsets of 3500 or more, and offsets produced by int overflow. Block 6 never gets
        // here, because its inner switch returns on every path, including its default.
        return null;
    }
}
