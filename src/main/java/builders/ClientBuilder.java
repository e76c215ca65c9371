/*
 * Builds a LocationClientImpl from the settings alone, whatever kind the builder was made with.
 */
package builders;

import android.content.Context;

import apiclient.ClientSettings;
import app.services.LocationClientImpl;

public final class ClientBuilder
{
    public final int kind;

    public ClientBuilder(final int kind) {
        this.kind = kind;
    }

    public Object buildClient(final Context context, final ClientSettings settings) {
        return new LocationClientImpl(settings);
    }
}
