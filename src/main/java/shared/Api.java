/*
 * Groups an API's name, client builder and client key, all fixed, with a value field that stays
 * null until assigned.
 */
package shared;

import builders.ClientBuilder;
import clientkey.ClientKey;

public final class Api
{
    public final String name;
    public final ClientBuilder builder;
    public final ClientKey key;
    public Object value;

    public Api(final String name, final ClientBuilder builder, final ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
