/*
 * requireHost returns a node's host, or throws IllegalStateException with a message when it has
 * none.
 */
package nodetree

import nodes.CachingNode
import nodes.NodeHost

object NodeTree {
  @JvmStatic fun requireHost(node: CachingNode): NodeHost = checkNotNull(node.host) { "Node is not attached to a host" }
}
