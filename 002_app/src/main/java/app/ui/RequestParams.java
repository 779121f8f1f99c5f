package app.ui;

public final class RequestParams {

    public final RequestCallback<Object> callback;
    public final String name;
    public final Long id;

    /**
     * Request parameters; each bit set in the mask replaces the matching argument with null.
     *
     * @param callback    bit 1
     * @param name        bit 2
     * @param id          bit 4
     * @param defaultMask bits of the arguments to leave unset
     */
    public RequestParams(
            RequestCallback callback,
            String name,
            Long id,
            int defaultMask
    ) {
        // For example, mask 5 (1|4) nulls callback and id and keeps name. Mask 0 keeps all three
        // arguments.
        RequestCallback callbackValue = (defaultMask & 1) != 0 ? null : callback;
        String nameValue = (defaultMask & 2) != 0 ? null : name;
        Long idValue = (defaultMask & 4) != 0 ? null : id;
        this.callback = callbackValue;
        this.name = nameValue;
        this.id = idValue;
    }

    /**
     * Request parameters with all values unset.
     */
    public RequestParams() {
        // Mask 7 sets all three bits, so every field ends up null regardless of the arguments.
        this(null, null, null, 7);
    }

}
