/*
 * A host exposes its mutable value, and a node keeps a nullable host plus a cache slot that starts
 * null.
 */
package nodes

class NodeHost(@JvmField var value: Any?) {
  fun currentValue(): Any? = value
}

class CachingNode(@JvmField val host: NodeHost?) {
  @JvmField var cachedValue: Any? = null
}
