/*
 * Turns the fields of one EnigmaAlgorithmParam into a JSON algorithm graph string, stores it back
 * on that object, logs it and returns the object. The graph links a blit node to an enigma node,
 * and the enigma node's integer parameters are read from the param fields.
 */
package app.ui;

public final class EnigmaAlgorithmConfigBuilder {
    /**
     * One instance is shared by every build call.
     */
    public final EnigmaAlgorithmParam params = new EnigmaAlgorithmParam();

    public final EnigmaAlgorithmParam buildAlgorithmParam() {
        EnigmaAlgorithmParam param = this.params;

        // The JSON is joined from literal fragments, so any edit must keep every brace, quote and
        // comma balanced. Field values go in unquoted, as numbers.
        param.algorithmConfig = StringBuilderUtils.release(StringBuilderUtils.acquire()
                .append("{   \"version\": \"1.0\",   \"mode\":    2,   \"name\":    \"AlgorithmGraph_ecRgUcf7dhb9dzco8d9bfb5dccWd\",   \"size\":    {      \"width\":   0,      \"height\":  0   },   \"nodes\":   [{         \"name\":    \"blit_0\",         \"type\":    \"blit\",         \"config\":  {            \"keyMaps\": {               \"intParam\":    {               },               \"floatParam\":  {               },               \"stringParam\": {               },               \"pathParam\":   {               }            }         }      }, {         \"name\":    \"enigma\",         \"type\":    \"enigma\",         \"config\":  {            \"keyMaps\": {               \"intParam\":    {                  \"enigma_scan_mode\": ")
                .append(param.scanMode).append(",                  \"enigma_run_mode\": ").append(param.runMode ? 1 : 0)
                .append(",                  \"enigma_enhance_camera\": ").append(param.enhanceCamera ? 1 : 0)
                .append(",                  \"enigma_auto_zoom_in\": ").append(param.autoZoomIn ? 1 : 0)
                .append(",                  \"enigma_decode_multiple\": ").append(param.decodeMultiple ? 1 : 0)
                .append(",                  \"enigma_code_type\": ").append(param.codeType)
                .append(",                  \"enigma_enable_rf\": 1,                  \"enigma_call_type\": 0               },               \"floatParam\":  {               },               \"stringParam\": {               }            }         }      }],   \"links\":   [{      \"fromNode\":    \"blit_0\",      \"fromIndex\":   0,      \"toNode\":  \"enigma\",      \"toIndex\": 0   }]}"));

        // Logs the finished JSON, so the exact graph can be read back.
        AlgorithmLogger.log("VEBachQRCodeParam", StringBuilderUtils.release(StringBuilderUtils.acquire().append("config json:\n").append(param.algorithmConfig)));

        // Returns the same instance on each call, so a later build overwrites algorithmConfig on
        // the object earlier callers hold.
        return this.params;
    }
}
