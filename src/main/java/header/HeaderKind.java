/*
 * Header kinds with numeric ids, plus a lookup map from id to kind.
 */
package header;

import java.util.HashMap;
import java.util.Map;

public enum HeaderKind
{
    UNKNOWN(0), CLASS(1), FILE_FACADE(2), SYNTHETIC_CLASS(3), MULTIFILE_CLASS(4), MULTIFILE_CLASS_PART(5);

    public static final Map<Integer, HeaderKind> entryById = new HashMap<>();
    public final int id;

    static {
        for (HeaderKind kind : values()) {
            entryById.put(kind.id, kind);
        }
        // Id 0 is dropped after the map is filled, so looking up 0 gives null and UNKNOWN is never
        // found by id.
        entryById.remove(0);
    }

    HeaderKind(int id) {
        this.id = id;
    }
}
