/*
 * Entity with only the inherited id, version and tenant; employees refer to it lazily.
 */
package org.bravotia.employeerostering.domain.contract;

import jakarta.persistence.Entity;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Contract extends AbstractPersistable {
}
