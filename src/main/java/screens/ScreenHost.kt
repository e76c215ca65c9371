/*
 * Holds one Android View, fixed at construction.
 */
package screens

import android.view.View

class ScreenHost(@JvmField val view: View)
