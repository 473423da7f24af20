/*
 * Turns the command line into employee availabilities, writes them in one transaction of the JPA
 * unit named employeerostering, then reads each one back in a second entity manager and prints its
 * fields. The first argument is a zone id, and each following group of four is a name, an ISO
 * local start and end, and a state constant. Only the generated ids cross from the writing phase
 * to the reading phase, so what is printed comes from the database rather than from the objects
 * built here.
 */
package org.bravotia.employeerostering;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.Persistence;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;

/**
 * Stores an employee and an availability for each group of arguments, then prints each
 * availability as read through a lazy reference.
 */
public class EmployeeRosteringExample {

    /**
     * Tenant given to every employee and availability this program stores.
     */
    private static final Integer TENANT_ID = 0;

    public static void main(final String[] args) {
        // A zone plus whole groups of four gives lengths 5, 9, 13 and so on; 6 or 8, for example,
        // fail the modulo test and exit with status 2.
        if (args.length < 5 || args.length % 4 != 1) {
            System.err.println("usage: EmployeeRosteringExample <zone id> (<employee name> <start> <end> <state>)...");
            System.exit(2);
        }
        final ZoneId zoneId = ZoneId.of(args[0]);
        final EntityManagerFactory entityManagerFactory = Persistence.createEntityManagerFactory("employeerostering");

        final List<Long> availabilityIds = new ArrayList<>();
        final EntityManager storing = entityManagerFactory.createEntityManager();
        storing.getTransaction().begin();
        for (int i = 1; i < args.length; i += 4) {
            // Each group makes its own employee row, even when two groups repeat a name; it has no
            // contract and an empty skill set.
            final Employee employee = new Employee(TENANT_ID, args[i], null, Set.of());
            final EmployeeAvailabilityView view = new EmployeeAvailabilityView(TENANT_ID,
                    LocalDateTime.parse(args[i + 1]), LocalDateTime.parse(args[i + 2]),
                    EmployeeAvailabilityState.valueOf(args[i + 3]));
            // The constructor places the wall-clock start and end in the zone from the first
            // argument.
            final EmployeeAvailability availability = new EmployeeAvailability(zoneId, view, employee);
            storing.persist(employee);
            storing.persist(availability);
            // The id is all that carries over to the reading phase.
            availabilityIds.add(availability.getId());
        }
        // Commit flushes the inserts, and closing detaches every entity, so nothing below is
        // served from this persistence context.
        storing.getTransaction().commit();
        storing.close();

        // No transaction is begun for reading; the lazy loads below run through this entity
        // manager until it is closed.
        final EntityManager reading = entityManagerFactory.createEntityManager();
        for (final Long id : availabilityIds) {
            // No query runs yet; the first getter on the reference loads the row.
            final EmployeeAvailability availability = reading.getReference(EmployeeAvailability.class, id);
            final Employee employee = availability.getEmployee();
            // Same instants at offset zero, so 09:00+02:00 prints as 07:00Z.
            final EmployeeAvailability utc = availability.inTimeZone(ZoneOffset.UTC);
            // Printing the runtime classes shows whether the availability and its employee came
            // back as proxies rather than plain entities.
            System.out.println(String.join(" ", availability.getClass().getSimpleName(),
                    employee.getClass().getSimpleName(), employee.getName(),
                    availability.getStartDateTime().toString(), availability.getEndDateTime().toString(),
                    availability.getDuration().toString(), availability.getState().name(),
                    String.valueOf(availability.isValid()),
                    utc.getStartDateTime().toString(), utc.getEndDateTime().toString()));
        }
        reading.close();
        entityManagerFactory.close();
    }

}
