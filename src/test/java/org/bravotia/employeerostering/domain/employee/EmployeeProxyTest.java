/*
 * Checks the fixed proxy classes end to end through the employeerostering persistence unit, with
 * one session factory shared by all tests. Each test stores rows in one transaction, then reopens
 * them as references in a later session. It asserts the proxy class, that the id is readable
 * without loading, and that getters and setters reach the real entity. It also covers a missing
 * row, a closed session and Java serialization. Rows are never deleted, so each test works only
 * with the ids it just generated.
 */
package org.bravotia.employeerostering.domain.employee;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Set;

import jakarta.persistence.EntityNotFoundException;
import jakarta.persistence.Persistence;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.hibernate.Hibernate;
import org.hibernate.LazyInitializationException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EmployeeProxyTest {

    private static SessionFactory sessionFactory;

    @BeforeAll
    static void open() {
        // Unwrapping exposes Hibernate's SessionFactory, so the tests can use inTransaction,
        // fromTransaction and openSession.
        sessionFactory = Persistence.createEntityManagerFactory("employeerostering").unwrap(SessionFactory.class);
    }

    @AfterAll
    static void close() {
        sessionFactory.close();
    }

    @Test
    void lazyEmployee() {
        final Contract contract = new Contract();
        final Skill skill = new Skill();
        final Employee stored = new Employee(1, "Ann", contract, Set.of(skill), "#ff0000", "ANN");
        // Contract and skill are persisted with the employee, since its links have no cascade.
        sessionFactory.inTransaction(session -> {
            session.persist(contract);
            session.persist(skill);
            session.persist(stored);
        });

        sessionFactory.inTransaction(session -> {
            // No query runs here; the reference is built by the contributor's getProxy.
            final Employee reference = session.getReference(Employee.class, stored.getId());
            assertInstanceOf(Employee$HibernateProxy$02v1p8on.class, reference);
            assertEquals(stored.getId(), reference.getId());
            // The id getter above was answered by the interceptor, so the entity is still not
            // loaded.
            assertFalse(Hibernate.isInitialized(reference));
            // The first other getter loads the row through the open session.
            assertEquals("Ann", reference.getName());
            assertEquals("#ff0000", reference.getColor());
            assertEquals("ANN", reference.getShortId());
            // Contract is lazy and not in the contributor's map, so this is Hibernate's own proxy,
            // whose id is read without loading.
            assertEquals(contract.getId(), reference.getContract().getId());
            assertEquals(Set.of(skill), reference.getSkillProficiencySet());
            // unproxy returns the loaded target, a plain Employee.
            assertEquals(Employee.class, Hibernate.unproxy(reference).getClass());
            // Equality holds both ways because the instance checks accept the proxy subclass and
            // the ids match.
            assertEquals(stored, reference);
            assertEquals(reference, stored);
            assertEquals(stored.hashCode(), reference.hashCode());
            assertEquals("Ann", reference.toString());
            // The change reaches the managed entity behind the proxy and is flushed at commit,
            // which the next read confirms.
            reference.setName("Anna");
        });
        assertEquals("Anna", sessionFactory.fromTransaction(session -> session.find(Employee.class, stored.getId()).getName()));

        sessionFactory.inSession(session -> {
            // No row has id -1, but getReference does not check; the miss appears on first access
            // as EntityNotFoundException.
            final Employee missing = session.getReference(Employee.class, -1L);
            assertThrows(EntityNotFoundException.class, missing::getName);
        });
    }

    @Test
    void lazyAvailability() {
        final Employee employee = new Employee(1, "Bob", null, Set.of());
        final EmployeeAvailabilityView view = new EmployeeAvailabilityView(1,
                LocalDateTime.parse("2026-03-29T01:00"), LocalDateTime.parse("2026-03-29T05:00"),
                EmployeeAvailabilityState.UNAVAILABLE);
        // Same Brussels times as the unit test, so the stored offsets are +01:00 and +02:00.
        final EmployeeAvailability stored = new EmployeeAvailability(ZoneId.of("Europe/Brussels"), view, employee);
        sessionFactory.inTransaction(session -> {
            session.persist(employee);
            // The employee is persisted too, because the availability's link has no cascade.
            session.persist(stored);
        });

        sessionFactory.inTransaction(session -> {
            final EmployeeAvailability reference = session.getReference(EmployeeAvailability.class, stored.getId());
            assertInstanceOf(EmployeeAvailability$HibernateProxy$PZy5H50v.class, reference);
            // Derived methods run on the loaded target, so duration and validity match the stored
            // ends.
            assertEquals(Duration.ofHours(3), reference.getDuration());
            assertTrue(reference.isValid());
            // 00:00Z is the stored 01:00+01:00 moved to offset zero.
            assertEquals(OffsetDateTime.parse("2026-03-29T00:00Z"), reference.inTimeZone(ZoneOffset.UTC).getStartDateTime());
            assertEquals(EmployeeAvailabilityState.UNAVAILABLE, reference.getState());
            // The employee link is lazy, so it is itself a fixed-class proxy, and reading its name
            // loads it.
            assertInstanceOf(Employee$HibernateProxy$02v1p8on.class, reference.getEmployee());
            assertEquals("Bob", reference.getEmployee().getName());
            // Changed through the proxy and flushed at commit; the next transaction reads DESIRED
            // back.
            reference.setState(EmployeeAvailabilityState.DESIRED);
        });
        assertEquals(EmployeeAvailabilityState.DESIRED,
                sessionFactory.fromTransaction(session -> session.find(EmployeeAvailability.class, stored.getId()).getState()));

        // getReference needs no query, so it succeeds; closing the session before first access
        // makes that access throw LazyInitializationException.
        final Session closed = sessionFactory.openSession();
        final EmployeeAvailability unloaded = closed.getReference(EmployeeAvailability.class, stored.getId());
        closed.close();
        assertThrows(LazyInitializationException.class, unloaded::getState);
    }

    @Test
    void serializedReferenceKeepsItsId() throws Exception {
        final Employee employee = new Employee(1, "Cy", null, Set.of());
        sessionFactory.inTransaction(session -> session.persist(employee));

        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Resources close in reverse order, so the stream is closed before the session, and the
        // reference is never loaded.
        try (Session session = sessionFactory.openSession(); ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            final Employee reference = session.getReference(Employee.class, employee.getId());
            assertInstanceOf(Employee$HibernateProxy$02v1p8on.class, reference);
            out.writeObject(reference);
        }
        // Read with no session open; the id getter still works because the interceptor holds the
        // id.
        final Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(employee.getId(), ((Employee) read).getId());
        // Still uninitialized after the round trip, so no load happened while writing or reading.
        assertFalse(Hibernate.isInitialized(read));
    }

}
