/*
 * Keeps the caller's set by reference, so later changes to that set show through here.
 */
package introspection;

import java.util.Set;

/** The attribute names that inspection shows. */
public final class IntrospectableData
{
    public final Set<String> keys;

    public IntrospectableData(Set<String> keys) {
        this.keys = keys;
    }
}
