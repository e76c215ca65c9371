/*
 * Covers small standalone types: the bounded view that ImmutableObjectList keeps over an array,
 * DirectExecutor's synchronous run, StatusResult's Parcel round trip, and the annotations and
 * defaults of NotificationActionRecord read by reflection. Each test is independent of the others.
 */
package app.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import com.google.android.gms.common.api.Status;
import expo.modules.kotlin.records.*;
import expo.modules.notifications.notifications.categories.NotificationActionRecord;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallFilesTest {
    @Test
    public void immutableObjectListReadsOnlyItsSlots() {
        // A size of 2 over a three-element array limits reads and copies to the first two slots,
        // so index 2 is out of bounds even though the array has a third element.
        ImmutableObjectList list = new ImmutableObjectList(2, new Object[]{"a", "b", "c"});
        assertEquals("b", list.get(1));
        assertThrows(IndexOutOfBoundsException.class, () -> list.get(2));
        // A null slot throws NullPointerException on get rather than returning null.
        assertThrows(NullPointerException.class, () -> new ImmutableObjectList(1, new Object[1]).get(0));
        Object[] copy = new Object[2];
        assertEquals(2, list.copyInto(copy));
        assertArrayEquals(new Object[]{"a", "b"}, copy);
        // The list is read-only, so add throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
    }

    @Test
    public void directExecutorRunsBeforeReturning() {
        Thread[] ran = new Thread[1];
        // execute runs the task on the calling thread before returning, so the thread seen inside
        // is the test thread.
        DirectExecutor.INSTANCE.execute(() -> ran[0] = Thread.currentThread());
        assertSame(Thread.currentThread(), ran[0]);
    }

    @Test
    public void statusResultSurvivesParcel() {
        Parcel parcel = Parcel.obtain();
        new StatusResult(new Status(8, "busy")).writeToParcel(parcel, 0);
        // The read position must go back to 0 before createFromParcel, otherwise reading would
        // start after the written data.
        parcel.setDataPosition(0);
        StatusResult back = StatusResult.CREATOR.createFromParcel(parcel);
        assertEquals(8, back.status.getStatusCode());
        assertEquals("busy", back.status.getStatusMessage());
    }

    @Test
    public void notificationActionRecordDeclaresFieldsAndDefaults() throws Exception {
        Class<?> type = NotificationActionRecord.class;
        // identifier carries @Required, while textInput carries @Field but not @Required and so
        // may stay null.
        assertTrue(type.getDeclaredField("identifier").isAnnotationPresent(Required.class));
        java.lang.reflect.Field textInput = type.getDeclaredField("textInput");
        assertTrue(textInput.isAnnotationPresent(Field.class));
        assertFalse(textInput.isAnnotationPresent(Required.class));
        NotificationActionRecord record = new NotificationActionRecord();
        // A new record starts with an empty identifier, no text input, and options that open the
        // app to the foreground.
        assertEquals("", record.getIdentifier());
        assertNull(record.getTextInput());
        assertTrue(record.getOptions().getOpensAppToForeground());
    }
}
