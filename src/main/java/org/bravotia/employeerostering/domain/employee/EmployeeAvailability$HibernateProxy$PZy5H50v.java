/*
 * Stands in for an EmployeeAvailability by subclassing it and routing its accessors, its derived
 * queries (getDuration, isValid, inTimeZone), equals, hashCode, toString, clone and the
 * HibernateProxy methods through ProxyConfiguration.InterceptorDispatcher. Each override passes
 * the dispatcher a Method resolved once in the static block, its arguments, a stub value and the
 * interceptor stored in the single instance field. What any call returns is therefore decided by
 * the interceptor that $$_hibernate_set_interceptor installs, and the proxy holds none of the
 * results itself. Before that setter runs, calls arrive at the dispatcher with a null interceptor.
 * Failures pass through sneakyThrow without wrapping.
 */
package org.bravotia.employeerostering.domain.employee;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;

/**
 * Because it extends EmployeeAvailability, the proxy can be returned wherever an
 * EmployeeAvailability is expected, including from inTimeZone on another instance. The overrides
 * never reach the superclass bodies themselves.
 */
public class EmployeeAvailability$HibernateProxy$PZy5H50v
    extends EmployeeAvailability
    implements HibernateProxy, ProxyConfiguration
{

    /**
     * This field is null until $$_hibernate_set_interceptor runs, and it is read fresh by every
     * delegating call. It is the only state that differs between two instances of this proxy.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    private static final Method hashCodeMethod;
    private static final Method getDurationMethod;
    private static final Method hibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method setStartDateTimeMethod;
    private static final Method getStartDateTimeMethod;
    private static final Method getVersionMethod;
    private static final Method cloneMethod;
    private static final Method setStateMethod;
    private static final Method inTimeZoneMethod;
    private static final Method getEmployeeMethod;
    private static final Method toStringMethod;
    private static final Method getStateMethod;
    private static final Method isValidMethod;
    private static final Method setEmployeeMethod;
    private static final Method getEndDateTimeMethod;
    private static final Method setVersionMethod;
    private static final Method equalsMethod;
    private static final Method getTenantIdMethod;
    private static final Method setTenantIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setEndDateTimeMethod;
    private static final Method setIdMethod;

    static {
        try {
            // hashCode and equals are looked up through AbstractPersistable here. getMethod on a
            // superclass can only return a declaration visible from that class, so the Method
            // handed to the interceptor is the one AbstractPersistable exposes.
            hashCodeMethod = AbstractPersistable.class.getMethod("hashCode");
            getDurationMethod = EmployeeAvailability.class.getMethod("getDuration");
            hibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getIdMethod = AbstractPersistable.class.getMethod("getId");
            setStartDateTimeMethod = EmployeeAvailability.class.getMethod("setStartDateTime", OffsetDateTime.class);
            getStartDateTimeMethod = EmployeeAvailability.class.getMethod("getStartDateTime");
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setStateMethod = EmployeeAvailability.class.getMethod("setState", EmployeeAvailabilityState.class);
            // Lookups with parameters succeed only on an exact match of the declared parameter
            // types. inTimeZone needs ZoneId.class, setEmployee needs Employee.class, and the
            // date-time setters need OffsetDateTime.class.
            inTimeZoneMethod = EmployeeAvailability.class.getMethod("inTimeZone", ZoneId.class);
            getEmployeeMethod = EmployeeAvailability.class.getMethod("getEmployee");
            toStringMethod = EmployeeAvailability.class.getMethod("toString");
            getStateMethod = EmployeeAvailability.class.getMethod("getState");
            isValidMethod = EmployeeAvailability.class.getMethod("isValid");
            setEmployeeMethod = EmployeeAvailability.class.getMethod("setEmployee", Employee.class);
            getEndDateTimeMethod = EmployeeAvailability.class.getMethod("getEndDateTime");
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
            equalsMethod = AbstractPersistable.class.getMethod("equals", Object.class);
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setEndDateTimeMethod = EmployeeAvailability.class.getMethod("setEndDateTime", OffsetDateTime.class);
            setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
        } catch (final Throwable t) {
            // Once this initializer has failed with ExceptionInInitializerError, the JVM marks the
            // class as erroneous, and later attempts to use it throw NoClassDefFoundError instead
            // of retrying the lookups.
            throw sneakyThrow(t);
        }
    }

    /**
     * This constructor forwards the zone, view and employee unchanged to the superclass
     * constructor. Whatever that constructor does runs while the interceptor field is still null.
     */
    public EmployeeAvailability$HibernateProxy$PZy5H50v(final ZoneId zoneId, final EmployeeAvailabilityView availabilityView, final Employee employee) {
        super(zoneId, availabilityView, employee);
    }

    public EmployeeAvailability$HibernateProxy$PZy5H50v(final Integer tenantId, final Employee employee, final OffsetDateTime startDateTime, final OffsetDateTime endDateTime) {
        super(tenantId, employee, startDateTime, endDateTime);
    }

    public EmployeeAvailability$HibernateProxy$PZy5H50v() {
        super();
    }

    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        try {
            // The empty argument array reflects clone's zero parameters. Any throwable from the
            // interceptor, including CloneNotSupportedException, reaches the caller as is.
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        try {
            // The other object is passed through untouched, so comparing this proxy with a plain
            // EmployeeAvailability or with another proxy is left entirely to the interceptor. The
            // false stub avoids a NullPointerException when unboxing.
            return ((boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{ obj }, false, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public int hashCode() {
        try {
            // 0 is used as the stub because the int cast would fail on null. A hash that stays
            // consistent with equals depends on the interceptor answering both calls the same way.
            return ((int) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Long getId() {
        try {
            return ((Long) ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Long getVersion() {
        try {
            return ((Long) ProxyConfiguration.InterceptorDispatcher.intercept(this, getVersionMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Integer getTenantId() {
        try {
            return ((Integer) ProxyConfiguration.InterceptorDispatcher.intercept(this, getTenantIdMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setTenantId(final Integer tenantId) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setTenantIdMethod, new Object[]{ tenantId }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setVersion(final Long version) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setVersionMethod, new Object[]{ version }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setId(final Long id) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{ id }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String toString() {
        try {
            return ((String) ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public EmployeeAvailabilityState getState() {
        try {
            // The cast accepts null or an EmployeeAvailabilityState. Any other result type from
            // the interceptor fails here with ClassCastException.
            return ((EmployeeAvailabilityState) ProxyConfiguration.InterceptorDispatcher.intercept(this, getStateMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setState(final EmployeeAvailabilityState state) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setStateMethod, new Object[]{ state }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isValid() {
        try {
            // false is the stub for the same unboxing reason as equals. If the dispatcher ever
            // falls back to it, the availability reads as not valid.
            return ((boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, isValidMethod, new Object[ 0 ], false, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Duration getDuration() {
        try {
            // Although the duration is derived, the proxy does not compute it from its own
            // getStartDateTime and getEndDateTime. The call is forwarded as one Method, like a
            // stored field.
            return ((Duration) ProxyConfiguration.InterceptorDispatcher.intercept(this, getDurationMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setStartDateTime(final OffsetDateTime time) {
        try {
            // The start and end setters are separate dispatched calls, and nothing in this class
            // relates the two values to each other between them.
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setStartDateTimeMethod, new Object[]{ time }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setEndDateTime(final OffsetDateTime time) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setEndDateTimeMethod, new Object[]{ time }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setEmployee(final Employee employee) {
        try {
            // The employee reference is handed to the interceptor exactly as given, with null
            // passed through unchanged.
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setEmployeeMethod, new Object[]{ employee }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public EmployeeAvailability inTimeZone(final ZoneId zoneId) {
        try {
            // The zone is passed as the single argument. The result is whatever
            // EmployeeAvailability the interceptor returns, whether this instance, another object
            // or null, and any subclass passes the cast.
            return ((EmployeeAvailability) ProxyConfiguration.InterceptorDispatcher.intercept(this, inTimeZoneMethod, new Object[]{ zoneId }, null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Employee getEmployee() {
        try {
            // The cast accepts any Employee subclass, so the value returned may itself be a proxy
            // type rather than a plain Employee.
            return ((Employee) ProxyConfiguration.InterceptorDispatcher.intercept(this, getEmployeeMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public OffsetDateTime getStartDateTime() {
        try {
            return ((OffsetDateTime) ProxyConfiguration.InterceptorDispatcher.intercept(this, getStartDateTimeMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public OffsetDateTime getEndDateTime() {
        try {
            return ((OffsetDateTime) ProxyConfiguration.InterceptorDispatcher.intercept(this, getEndDateTimeMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object writeReplace() {
        try {
            // Serialization writes the object returned here in place of this proxy, so the
            // interceptor chooses the serialized form.
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        try {
            // Like every other override, this passes the current interceptor field, so the answer
            // depends on whether $$_hibernate_set_interceptor has run.
            return ((LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateLazyInitializerMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor) {
        // The setter only assigns the field. Every delegating call after this one uses the new
        // interceptor, and there is no check against replacing one that is already set.
        $$_hibernate_interceptor = interceptor;
    }

    // Rethrows the given throwable as is, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The erased cast lets a checked throwable leave methods such as getEmployee, which
        // declare none. The method never returns normally.
        throw (T) thrown;
    }

}
