/*
 * Takes string elements one call at a time, with a separate end call.
 */
package metadata;

public interface AnnotationArrayVisitor
{
    void visitString(String value);

    void visitEnd();
}
