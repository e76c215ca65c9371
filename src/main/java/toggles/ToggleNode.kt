/*
 * Holds a checked flag and a function that takes a boolean.
 */
package toggles

class ToggleNode(@JvmField val checked: Boolean, @JvmField val onToggle: (Boolean) -> Unit)
