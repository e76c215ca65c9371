/*
 * An element tree node with its name, attributes and child nodes, all kept as the given
 * references; NodeConverter walks it.
 */
package dom;

import java.util.List;
import java.util.Map;

public final class DomNode
{
    public final String name;
    public final Map<String, Object> attributes;
    public final List<DomNode> children;

    public DomNode(String name, Map<String, Object> attributes, List<DomNode> children) {
        this.name = name;
        this.attributes = attributes;
        this.children = children;
    }
}
