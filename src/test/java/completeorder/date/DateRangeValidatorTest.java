/*
 * Pins DateRangeValidator on day/month/year strings. From 01/01/2026, 29/06/2026 is within range
 * and 30/06/2026 is not. A second date earlier than the first, an empty date, or one that cannot
 * be read all count as within range. formatDate takes year, month and day and prints
 * day/month/year without zero padding, so (2026, 3, 5) gives "5/3/2026".
 */
package completeorder.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateRangeValidatorTest {
    private final DateRangeValidator validator = new DateRangeValidator();

    @Test
    public void rangeRules() {
        assertTrue(validator.isWithinRange("01/01/2026", "29/06/2026"));
        assertFalse(validator.isWithinRange("01/01/2026", "30/06/2026"));
        // an earlier second date, an empty or an unreadable date all pass
        assertTrue(validator.isWithinRange("30/06/2026", "01/01/2025"));
        assertTrue(validator.isWithinRange("", "30/06/2026"));
        assertTrue(validator.isWithinRange("soon", "30/06/2027"));
        assertEquals("5/3/2026", validator.formatDate(2026, 3, 5));
    }
}
