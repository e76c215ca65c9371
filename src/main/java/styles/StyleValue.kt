/*
 * Wraps one nullable style value in a field fixed at construction.
 */
package styles

class StyleValue(@JvmField val value: Any?)
