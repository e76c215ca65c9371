/*
 * Computes a width from four edge positions and two measure specs.
 */
package widget;

public interface MeasureCallback
{
    int measureWidth(int left, int top, int right, int bottom, int widthSpec, int heightSpec);
}
