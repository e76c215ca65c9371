/*
 * Prop holders whose progress may be null; SlotView keeps its event value untyped.
 */
package expo.modules.ui

class CircularWavyProgressIndicatorProps(@JvmField val progress: Float?)

class LinearWavyProgressIndicatorProps(@JvmField val progress: Float?)

class CircularProgressIndicatorProps(@JvmField val progress: Float?)

class SlotView(@JvmField val onSlotEvent: Any?)
