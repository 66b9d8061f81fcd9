/*
 * A mutable holder whose public fields are set directly.
 */
package app.runtime;

import android.content.Context;
import android.os.Bundle;

public final class RequestBuilder {
    public Context context;
    public RequestConfig config;
    public Bundle extras;
    public RequestSource source;

    public final RequestSpec build() {
        // Passes the builder itself to RequestSpec.
        return new RequestSpec(this);
    }
}
