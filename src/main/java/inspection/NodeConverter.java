/*
 * Builds nested LinkedHashMaps for inspection, so keys come out in a fixed order: the name, then
 * the kept attributes in the node's order, then the children.
 */
package inspection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dom.DomNode;
import introspection.IntrospectableData;

public final class NodeConverter
{
    /** The node's name, the attributes the data shows, and its children, converted alike. */
    public static Map<String, Object> convert(DomNode node, IntrospectableData data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", node.name);
        for (Map.Entry<String, Object> attribute : node.attributes.entrySet()) {
            // Example: node div with {id=a, style=b} and keys {id} gives {name=div, id=a,
            // children=[]}. An attribute called name that the keys list would replace the node's
            // name.
            if (data.keys.contains(attribute.getKey())) {
                map.put(attribute.getKey(), attribute.getValue());
            }
        }
        List<Object> children = new ArrayList<>();
        for (DomNode child : node.children) {
            children.add(convert(child, data));
        }
        // Always present, as an empty list for a leaf, and put last so it overrides any attribute
        // named children.
        map.put("children", children);
        return map;
    }
}
