/*
 * ControlModel's current value is whatever value holds at that moment; ControlState pairs a spec
 * with a mutable progress.
 */
package controls

import components.ComponentSpec

class ControlModel(@JvmField var value: Any?) {
  fun currentValue(): Any? = value
}

class ControlState(@JvmField val spec: ComponentSpec, @JvmField var progress: Float)
