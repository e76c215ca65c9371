/*
 * A named feature whose version is exposed only through getVersion.
 */
package features;

public final class Feature
{
    public final String name;
    private final long version;

    public Feature(final String name, final long version) {
        this.name = name;
        this.version = version;
    }

    public long getVersion() {
        return version;
    }
}
