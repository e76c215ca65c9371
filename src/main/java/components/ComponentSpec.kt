/*
 * Names a component; the name is fixed at construction.
 */
package components

class ComponentSpec(@JvmField val name: String)
