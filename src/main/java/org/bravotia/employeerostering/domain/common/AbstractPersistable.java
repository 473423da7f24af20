/*
 * Base mapping the entities extend: a generated id, an optimistic-locking version and a tenant id.
 * Only the tenant is set by a constructor; id and version come from JPA or the setters. Equality
 * rests on the id alone and accepts a subclass on either side, so a lazy proxy can equal its
 * loaded entity.
 */
package org.bravotia.employeerostering.domain.common;

import java.util.Objects;

import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Version;

@MappedSuperclass
public abstract class AbstractPersistable {

    @Id
    @GeneratedValue
    private Long id;

    /**
     * JPA increments this on each update and compares it on write, so flushing a stale copy fails
     * instead of overwriting newer data.
     */
    @Version
    private Long version;

    private Integer tenantId;

    public AbstractPersistable() {
    }

    public AbstractPersistable(final Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(final Long version) {
        this.version = version;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(final Integer tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Either side may be a lazy proxy, a subclass of its entity. The other's id is read
        // through getId(), which a proxy answers without loading.
        return o instanceof AbstractPersistable other
                && (getClass().isInstance(other) || other.getClass().isInstance(this))
                && id != null && id.equals(other.getId());
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal objects share a non-null id; all unsaved instances hash
        // alike because a null id hashes to 0.
        return Objects.hashCode(id);
    }

}
