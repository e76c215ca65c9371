/*
 * Wraps a string and gives it back unchanged through asString.
 */
package names;

public final class Name
{
    private final String name;

    public Name(String name) {
        this.name = name;
    }

    public String asString() {
        return name;
    }
}
