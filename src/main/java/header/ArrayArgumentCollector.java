/*
 * Gathers visited strings in order. At visitEnd it stores them as an array on the HeaderVisitor
 * held by the owner's target.
 */
package header;

import java.util.ArrayList;
import java.util.List;

import app.services.ServiceController;
import metadata.AnnotationArrayVisitor;

/**
 * Collects the strings of d1 (index 0) or d2 (index 1) into the owner's HeaderVisitor.
 */
public final class ArrayArgumentCollector implements AnnotationArrayVisitor
{
    private final ServiceController owner;
    private final int index;
    private final List<String> values = new ArrayList<>();

    public ArrayArgumentCollector(ServiceController owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void visitString(String value) {
        values.add(value);
    }

    @Override
    public void visitEnd() {
        // The owner's target must be a HeaderVisitor, or this cast throws ClassCastException.
        HeaderVisitor visitor = (HeaderVisitor) owner.target;
        String[] array = values.toArray(new String[0]);
        // Any index other than 0 writes strings.
        if (index == 0) {
            visitor.data = array;
        } else {
            visitor.strings = array;
        }
    }
}
