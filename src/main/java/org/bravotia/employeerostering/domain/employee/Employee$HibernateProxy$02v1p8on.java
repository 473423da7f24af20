/*
 * Stands in for an Employee by extending it and overriding its accessors, equals, hashCode,
 * toString and clone, plus the HibernateProxy methods. Each of those calls goes to
 * ProxyConfiguration.InterceptorDispatcher as a reflective Method, an argument array and a stub
 * value, along with the interceptor held in one instance field. The static block resolves those
 * Method objects once, at class initialization. $$_hibernate_set_interceptor installs the
 * interceptor that decides what the calls return, and any call made before it runs reaches the
 * dispatcher with a null interceptor. Exceptions on this path propagate unwrapped through
 * sneakyThrow.
 */
package org.bravotia.employeerostering.domain.employee;

import java.lang.reflect.Method;
import java.util.Set;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.skill.Skill;

/**
 * Subclassing Employee lets the proxy be passed wherever an Employee is expected. None of the
 * overrides calls super, so Employee's own bodies for these methods never run directly from here.
 */
public class Employee$HibernateProxy$02v1p8on
    extends Employee
    implements HibernateProxy, ProxyConfiguration
{

    /**
     * This field is the only per-instance state the overrides read. It stays null from
     * construction until $$_hibernate_set_interceptor is called, and each delegating method passes
     * its current value to the dispatcher on every call.
     */
    private ProxyConfiguration.Interceptor $$_hibernate_interceptor;
    private static final Method hibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method equalsMethod;
    private static final Method getVersionMethod;
    private static final Method cloneMethod;
    private static final Method setContractMethod;
    private static final Method setNameMethod;
    private static final Method getContractMethod;
    private static final Method setColorMethod;
    private static final Method hashCodeMethod;
    private static final Method setSkillProficiencySetMethod;
    private static final Method setVersionMethod;
    private static final Method setShortIdMethod;
    private static final Method getSkillProficiencySetMethod;
    private static final Method getNameMethod;
    private static final Method getTenantIdMethod;
    private static final Method setTenantIdMethod;
    private static final Method getColorMethod;
    private static final Method getShortIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setIdMethod;
    private static final Method toStringMethod;

    static {
        // Class.getMethod also finds inherited public methods, which is why the id, version and
        // tenant accessors are looked up on AbstractPersistable. Parameter types must match
        // exactly: for example, setVersion is resolved with Long.class, and long.class would not
        // find it.
        try {
            hibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            getIdMethod = AbstractPersistable.class.getMethod("getId");
            equalsMethod = Employee.class.getMethod("equals", Object.class);
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion");
            // Object.clone is protected, and getMethod returns only public members, so
            // getDeclaredMethod on Object is needed to obtain it.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            setContractMethod = Employee.class.getMethod("setContract", Contract.class);
            setNameMethod = Employee.class.getMethod("setName", String.class);
            getContractMethod = Employee.class.getMethod("getContract");
            setColorMethod = Employee.class.getMethod("setColor", String.class);
            hashCodeMethod = Employee.class.getMethod("hashCode");
            setSkillProficiencySetMethod = Employee.class.getMethod("setSkillProficiencySet", Set.class);
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
            setShortIdMethod = Employee.class.getMethod("setShortId", String.class);
            getSkillProficiencySetMethod = Employee.class.getMethod("getSkillProficiencySet");
            getNameMethod = Employee.class.getMethod("getName");
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId");
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
            getColorMethod = Employee.class.getMethod("getColor");
            getShortIdMethod = Employee.class.getMethod("getShortId");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
            toStringMethod = Employee.class.getMethod("toString");
        } catch (final Throwable t) {
            // A failed lookup, such as a NoSuchMethodException, is rethrown from the static
            // initializer, where the JVM wraps any non-Error throwable in
            // ExceptionInInitializerError. Writing it as a throw of sneakyThrow's result tells the
            // compiler this path ends, which keeps the static finals definitely assigned.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each constructor only forwards to the matching Employee constructor. The interceptor is
     * still null while super runs, so any overridden method that Employee's constructor invokes
     * goes to the dispatcher with a null interceptor.
     */
    public Employee$HibernateProxy$02v1p8on(final Integer tenantId, final String name, final Contract contract, final Set<Skill> skillProficiencySet, final String color, final String shortId) {
        super(tenantId, name, contract, skillProficiencySet, color, shortId);
    }

    public Employee$HibernateProxy$02v1p8on(final Integer tenantId, final String name, final Contract contract, final Set<Skill> skillProficiencySet) {
        super(tenantId, name, contract, skillProficiencySet);
    }

    public Employee$HibernateProxy$02v1p8on() {
        super();
    }

    @Override
    protected Object clone()
        throws CloneNotSupportedException
    {
        try {
            // clone takes no arguments, hence the empty array. Because every Throwable is caught
            // and passed to sneakyThrow, whatever the interceptor throws, checked or not, reaches
            // the caller unchanged, not only CloneNotSupportedException.
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Long getId() {
        try {
            // The fourth argument is the stub value the dispatcher can fall back on. Null suits
            // reference results like Long, and the cast accepts null or a Long but throws
            // ClassCastException for any other type.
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
            // Setters wrap their single argument in a one-element array that matches the Method's
            // parameter list, and they discard whatever the dispatcher returns. Whether the value
            // is stored anywhere is up to the interceptor.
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
    public boolean equals(final Object obj) {
        try {
            // The stub is false rather than null because the result is unboxed to a primitive
            // boolean, and a null would throw NullPointerException at the cast. The same reasoning
            // gives hashCode its stub of 0.
            return ((boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{ obj }, false, $$_hibernate_interceptor));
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
    public int hashCode() {
        try {
            return ((int) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getName() {
        try {
            return ((String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getNameMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setName(final String name) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{ name }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setSkillProficiencySet(final Set<Skill> skillProficiencySet) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setSkillProficiencySetMethod, new Object[]{ skillProficiencySet }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setContract(final Contract contract) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setContractMethod, new Object[]{ contract }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getShortId() {
        try {
            return ((String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getShortIdMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setShortId(final String shortId) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setShortIdMethod, new Object[]{ shortId }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Set<Skill> getSkillProficiencySet() {
        try {
            // The cast is to the raw Set type, so the Skill element type is not checked here.
            // Because of erasure, an element of another type would only surface as a
            // ClassCastException where it is read as a Skill.
            return ((Set) ProxyConfiguration.InterceptorDispatcher.intercept(this, getSkillProficiencySetMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Contract getContract() {
        try {
            return ((Contract) ProxyConfiguration.InterceptorDispatcher.intercept(this, getContractMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getColor() {
        try {
            return ((String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getColorMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void setColor(final String color) {
        try {
            ProxyConfiguration.InterceptorDispatcher.intercept(this, setColorMethod, new Object[]{ color }, null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object writeReplace() {
        try {
            // Java serialization calls writeReplace and writes the returned object in place of
            // this one, so the interceptor decides what a serialized proxy becomes.
            return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[ 0 ], null, $$_hibernate_interceptor);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public LazyInitializer getHibernateLazyInitializer() {
        try {
            return ((LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hibernateLazyInitializerMethod, new Object[ 0 ], null, $$_hibernate_interceptor));
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void $$_hibernate_set_interceptor(final ProxyConfiguration.Interceptor interceptor) {
        // This is the only write to the field. The new interceptor applies to every later call on
        // this instance, and calling the method again replaces the previous interceptor instead of
        // chaining the two.
        $$_hibernate_interceptor = interceptor;
    }

    // Rethrows the given throwable as is, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased at runtime,
        // so the original throwable leaves unchanged even when it is checked. The RuntimeException
        // return type only lets callers write throw sneakyThrow(t); the method never returns.
        throw (T) thrown;
    }

}
