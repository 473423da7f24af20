/*
 * Registers a bytecode provider whose proxy factories wrap Hibernate's own, so lazy references to
 * Employee and EmployeeAvailability are instances of fixed classes instead of generated ones. Each
 * wrapper decides once, in postInstantiate, whether its entity is in the map. getProxy then either
 * forwards to Hibernate's factory or builds an instance of the fixed class and attaches
 * Hibernate's Byte Buddy interceptor, fed with the values saved earlier. Basic proxies and every
 * other service of the provider come unchanged from Hibernate.
 */
package org.bravotia.employeerostering.domain.employee;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.internal.bytebuddy.BytecodeProviderImpl;
import org.hibernate.bytecode.spi.BasicProxyFactory;
import org.hibernate.bytecode.spi.BytecodeProvider;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.internal.util.ReflectHelper;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyFactory;
import org.hibernate.proxy.pojo.bytebuddy.ByteBuddyInterceptor;
import org.hibernate.service.spi.ServiceContributor;
import org.hibernate.type.CompositeType;

/**
 * Makes Hibernate hand out Employee$HibernateProxy$02v1p8on and
 * EmployeeAvailability$HibernateProxy$PZy5H50v as the lazy references of their entities. Every
 * other entity keeps the proxy class Hibernate generates.
 */
public class EmployeeProxyContributor implements ServiceContributor {

    /**
     * Keyed by exact entity class, so a subclass of Employee would still get Hibernate's proxy.
     * Each proxy class must implement ProxyConfiguration, through which getProxy sets the
     * interceptor, and HibernateProxy, to which it is cast.
     */
    private static final Map<Class<?>, Supplier<ProxyConfiguration>> PROXY_CONSTRUCTORS = Map.of(
            Employee.class, Employee$HibernateProxy$02v1p8on::new,
            EmployeeAvailability.class, EmployeeAvailability$HibernateProxy$PZy5H50v::new);

    @Override
    public void contribute(final StandardServiceRegistryBuilder serviceRegistryBuilder) {
        // Hibernate's own Byte Buddy provider, so that it still serves everything else, such as
        // the deserialization of proxies, which looks for this class.
        serviceRegistryBuilder.addService(BytecodeProvider.class, new BytecodeProviderImpl() {
            @Override
            public ProxyFactoryFactory getProxyFactoryFactory() {
                // Captured once per call so the returned wrapper can delegate everything it does
                // not change.
                final ProxyFactoryFactory hibernateFactoryFactory = super.getProxyFactoryFactory();
                return new ProxyFactoryFactory() {
                    @Override
                    public ProxyFactory buildProxyFactory(final SessionFactoryImplementor sessionFactory) {
                        // Hibernate's factory is built and wrapped for every entity, because
                        // entities missing from the map still rely on it.
                        return new EntityProxyFactory(hibernateFactoryFactory.buildProxyFactory(sessionFactory));
                    }

                    @Override
                    public BasicProxyFactory buildBasicProxyFactory(final Class superClassOrInterface) {
                        // Basic proxies are not entity references and pass through untouched.
                        return hibernateFactoryFactory.buildBasicProxyFactory(superClassOrInterface);
                    }
                };
            }
        });
    }

    /**
     * Hibernate builds one ProxyFactory per entity and calls postInstantiate once, before any
     * getProxy.
     */
    private static class EntityProxyFactory implements ProxyFactory {

        /**
         * Initialized and used only for entities missing from the map; for mapped ones it is never
         * set up and must not be called.
         */
        private final ProxyFactory hibernateProxyFactory;
        /**
         * Doubles as the mode flag: null after postInstantiate means every call goes to
         * Hibernate's factory.
         */
        private Supplier<ProxyConfiguration> proxyConstructor;
        /**
         * This and the fields below are filled only for mapped entities and handed to each new
         * interceptor.
         */
        private String entityName;
        private Class<?> persistentClass;
        private Class<?>[] interfaces;
        private Method getIdentifierMethod;
        private Method setIdentifierMethod;
        private CompositeType componentIdType;
        private boolean overridesEquals;

        EntityProxyFactory(final ProxyFactory hibernateProxyFactory) {
            this.hibernateProxyFactory = hibernateProxyFactory;
        }

        @Override
        public void postInstantiate(final String entityName, final Class<?> persistentClass, final Set<Class<?>> interfaces, final Method getIdentifierMethod, final Method setIdentifierMethod, final CompositeType componentIdType) {
            // A miss hands the whole setup to Hibernate's factory and stores nothing here.
            proxyConstructor = PROXY_CONSTRUCTORS.get(persistentClass);
            if (proxyConstructor == null) {
                hibernateProxyFactory.postInstantiate(entityName, persistentClass, interfaces, getIdentifierMethod, setIdentifierMethod, componentIdType);
                return;
            }
            this.entityName = entityName;
            this.persistentClass = persistentClass;
            // Copied to an array because the interceptor's constructor takes one.
            this.interfaces = interfaces.toArray(new Class<?>[0]);
            this.getIdentifierMethod = getIdentifierMethod;
            this.setIdentifierMethod = setIdentifierMethod;
            this.componentIdType = componentIdType;
            // Computed once per entity and true for both mapped ones, which inherit
            // AbstractPersistable's equals; the interceptor uses it to decide whether equals and
            // hashCode on the proxy fall back to identity.
            this.overridesEquals = ReflectHelper.overridesEquals(persistentClass);
        }

        @Override
        public HibernateProxy getProxy(final Object id, final SharedSessionContractImplementor session) {
            if (proxyConstructor == null) {
                return hibernateProxyFactory.getProxy(id, session);
            }
            // A new proxy object and interceptor for every call, each bound to one id and one
            // session.
            final ProxyConfiguration proxy = proxyConstructor.get();
            // The interceptor answers the identifier getter from the id it holds and loads the
            // entity through the session on the first other call.
            proxy.$$_hibernate_set_interceptor(new ByteBuddyInterceptor(entityName, persistentClass, interfaces, id, getIdentifierMethod, setIdentifierMethod, componentIdType, session, overridesEquals));
            return (HibernateProxy) proxy;
        }

    }

}
