/*
 * Checks that PriorityMapping turns every Priority into an int and back into the same constant,
 * that DEFAULT maps to 0 and 2 maps to HIGHEST, and that fromValue rejects 3 with
 * IllegalArgumentException.
 */
package app.priority;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.transport.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityMappingTest {
    @Test
    public void mapsBothWays() {
        for (Priority priority : Priority.values()) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)));
        }
        assertEquals(0, PriorityMapping.toValue(Priority.DEFAULT));
        assertEquals(Priority.HIGHEST, PriorityMapping.fromValue(2));
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
    }
}
