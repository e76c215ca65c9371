/*
 * Receives annotation arguments by name; two methods hand back further visitors, another argument
 * visitor or an array visitor, for the caller to fill.
 */
package metadata;

import constants.ClassLiteralValue;
import names.ClassId;
import names.Name;

public interface AnnotationArgumentVisitor
{
    void onPrepare(Name name, ClassLiteralValue value);

    AnnotationArgumentVisitor createNestedSerializer(ClassId classId, Name name);

    void onNotify(Name name, ClassId classId, Name entryName);

    void setOption(Name name, Object value);

    AnnotationArrayVisitor createTypeHandler(Name name);
}
