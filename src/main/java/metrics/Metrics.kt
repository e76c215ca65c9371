/*
 * scaledValue rounds value times density to nearest, so 10 at 2.75 gives 28; packedSize puts width
 * in the high 32 bits and height in the low.
 */
package metrics

import kotlin.math.roundToInt

class MetricsProvider(private val density: Float) {
  fun scaledValue(value: Int): Int = (value * density).roundToInt()
}

class PackedSizeSource(private val width: Int, private val height: Int) {
  fun packedSize(): Long = (width.toLong() shl 32) or height.toLong()
}

class PackedSize(@JvmField val packed: Long)
