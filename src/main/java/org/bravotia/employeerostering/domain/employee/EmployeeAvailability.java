/*
 * Maps a period an employee marks as desired, undesired or unavailable, held as two offset
 * date-times and a state. The view constructor gives a view's wall-clock times offsets in a chosen
 * zone, and inTimeZone later re-expresses the same instants at another offset in a new,
 * unpersisted copy. getDuration and isValid are derived from the two stored ends, and the employee
 * link stays lazy.
 */
package org.bravotia.employeerostering.domain.employee;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;

@Entity
public class EmployeeAvailability extends AbstractPersistable {

    @ManyToOne(fetch = FetchType.LAZY)
    private Employee employee;

    /**
     * Keeps the offset it was built with, so rows for the same instant may show different offsets.
     */
    private OffsetDateTime startDateTime;

    private OffsetDateTime endDateTime;

    /**
     * Stored by constant name, so renaming a constant breaks existing rows while reordering
     * constants does not.
     */
    @Enumerated(EnumType.STRING)
    private EmployeeAvailabilityState state;

    public EmployeeAvailability() {
    }

    public EmployeeAvailability(final ZoneId zoneId, final EmployeeAvailabilityView availabilityView, final Employee employee) {
        // atZone applies the zone's rules: a time in a spring-forward gap moves later by the gap,
        // so in Europe/Brussels a local 02:30 on that night becomes 03:30+02:00, and a time in an
        // autumn overlap takes the earlier offset.
        this(availabilityView.getTenantId(), employee,
                availabilityView.getStartDateTime().atZone(zoneId).toOffsetDateTime(),
                availabilityView.getEndDateTime().atZone(zoneId).toOffsetDateTime());
        // The four-argument constructor leaves state null, so it is set here.
        this.state = availabilityView.getState();
    }

    public EmployeeAvailability(final Integer tenantId, final Employee employee, final OffsetDateTime startDateTime, final OffsetDateTime endDateTime) {
        super(tenantId);
        this.employee = employee;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(final Employee employee) {
        this.employee = employee;
    }

    public OffsetDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(final OffsetDateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public OffsetDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(final OffsetDateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public EmployeeAvailabilityState getState() {
        return state;
    }

    public void setState(final EmployeeAvailabilityState state) {
        this.state = state;
    }

    public Duration getDuration() {
        // Measured between instants, so offsets count: 01:00+01:00 to 05:00+02:00 is 3 hours. The
        // result is negative when end precedes start.
        return Duration.between(startDateTime, endDateTime);
    }

    public boolean isValid() {
        // Equal ends are invalid, so a zero-length period fails too.
        return startDateTime != null && endDateTime != null && startDateTime.isBefore(endDateTime);
    }

    public EmployeeAvailability inTimeZone(final ZoneId zoneId) {
        final EmployeeAvailability availability = new EmployeeAvailability(getTenantId(), employee,
                startDateTime.atZoneSameInstant(zoneId).toOffsetDateTime(),
                endDateTime.atZoneSameInstant(zoneId).toOffsetDateTime());
        // Id and version are copied so the copy equals the original under the id rule; state is
        // copied because the constructor does not take it.
        availability.setId(getId());
        availability.setVersion(getVersion());
        availability.setState(state);
        return availability;
    }

    @Override
    public String toString() {
        // The employee is left out: it may be a proxy that is not loaded.
        return startDateTime + "/" + endDateTime + " " + state;
    }

}
