/*
 * Only nests the TypeConverter interface, which maps a value and reports its DataType.
 */
package app.services;

import types.DataType;

public final class TypeConverterHolder
{
    public interface TypeConverter
    {
        Object transformData(Object value);

        DataType getDataType();
    }
}
