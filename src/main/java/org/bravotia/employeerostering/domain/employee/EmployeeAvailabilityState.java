package org.bravotia.employeerostering.domain.employee;

/**
 * What an employee says of a period.
 */
public enum EmployeeAvailabilityState {
    DESIRED,
    UNDESIRED,
    UNAVAILABLE
}
