/*
 * Exercises EmployeeAvailability with no database: turning a view's wall-clock times into offsets
 * across a daylight-saving change, the derived duration, the UTC copy and the validity rule.
 */
package org.bravotia.employeerostering.domain.employee;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EmployeeAvailabilityTest {

    @Test
    void availabilityRules() {
        // The clocks in Brussels go forward at 02:00 that night, so 01:00 to 05:00 is 3 hours.
        final EmployeeAvailabilityView view = new EmployeeAvailabilityView(1,
                LocalDateTime.parse("2026-03-29T01:00"), LocalDateTime.parse("2026-03-29T05:00"),
                EmployeeAvailabilityState.UNAVAILABLE);
        // A null employee is accepted here; only times, state and tenant are checked.
        final EmployeeAvailability availability = new EmployeeAvailability(ZoneId.of("Europe/Brussels"), view, null);
        assertEquals(OffsetDateTime.parse("2026-03-29T01:00+01:00"), availability.getStartDateTime());
        assertEquals(OffsetDateTime.parse("2026-03-29T05:00+02:00"), availability.getEndDateTime());
        // The wall-clock gap would be 4 hours; the instant gap is 3 because the offset grows from
        // +01:00 to +02:00 between the ends.
        assertEquals(Duration.ofHours(3), availability.getDuration());
        assertEquals(1, availability.getTenantId());
        assertTrue(availability.isValid());

        // Set first so the copy's id can be checked against it.
        availability.setId(7L);
        final EmployeeAvailability utc = availability.inTimeZone(ZoneOffset.UTC);
        // Each offset is subtracted: 01:00+01:00 is 00:00Z and 05:00+02:00 is 03:00Z, still 3
        // hours apart.
        assertEquals(OffsetDateTime.parse("2026-03-29T00:00Z"), utc.getStartDateTime());
        assertEquals(OffsetDateTime.parse("2026-03-29T03:00Z"), utc.getEndDateTime());
        assertEquals(7L, utc.getId());
        assertEquals(EmployeeAvailabilityState.UNAVAILABLE, utc.getState());

        final OffsetDateTime time = availability.getStartDateTime();
        // Equal ends, then a missing end, then a missing start; all three are invalid.
        assertFalse(new EmployeeAvailability(1, null, time, time).isValid());
        assertFalse(new EmployeeAvailability(1, null, time, null).isValid());
        assertFalse(new EmployeeAvailability(1, null, null, time).isValid());
    }

}
