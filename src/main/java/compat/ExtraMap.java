/*
 * A HashMap of strings with no behaviour of its own.
 */
package compat;

import java.util.HashMap;

public final class ExtraMap extends HashMap<String, String>
{
}
