package org.bravotia.employeerostering.domain.employee.view;

import java.time.LocalDateTime;

import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;

/**
 * What a caller sends to create an availability. Its start and end are wall-clock times, given a
 * zone by the entity's constructor.
 */
public class EmployeeAvailabilityView {

    private final Integer tenantId;
    private final LocalDateTime startDateTime;
    private final LocalDateTime endDateTime;
    private final EmployeeAvailabilityState state;

    public EmployeeAvailabilityView(final Integer tenantId, final LocalDateTime startDateTime, final LocalDateTime endDateTime, final EmployeeAvailabilityState state) {
        this.tenantId = tenantId;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.state = state;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public LocalDateTime getStartDateTime() {
        return startDateTime;
    }

    public LocalDateTime getEndDateTime() {
        return endDateTime;
    }

    public EmployeeAvailabilityState getState() {
        return state;
    }

}
