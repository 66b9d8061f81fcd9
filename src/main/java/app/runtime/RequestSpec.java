/*
 * Freezes a RequestBuilder's context, config, extras and source into final fields.
 */
package app.runtime;

import android.content.Context;
import android.os.Bundle;

/**
 * A request as RequestBuilder built it.
 */
public final class RequestSpec {
    public final Context context;
    public final RequestConfig config;
    public final Bundle extras;
    public final RequestSource source;

    /**
     * Each field is read once here, so later builder changes don't reach the spec, though the
     * extras Bundle is the same object.
     */
    public RequestSpec(RequestBuilder builder) {
        this.context = builder.context;
        this.config = builder.config;
        this.extras = builder.extras;
        this.source = builder.source;
    }
}
