/*
 * Maps an employee row with a name, two display fields and links to a contract and to skills. The
 * contract is fetched only when first read, so a loaded employee may hold an uninitialized
 * contract reference, while skills sit in a many-to-many join. The shorter constructor leaves
 * color and shortId null, and the longer one chains to it before setting them.
 */
package org.bravotia.employeerostering.domain.employee;

import java.util.Set;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.skill.Skill;

@Entity
public class Employee extends AbstractPersistable {

    private String name;

    /**
     * Lazy, so loading an employee does not query its contract; reading anything but the
     * contract's id needs an open session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Contract contract;

    /**
     * Mapped through a join table; the set passed to a constructor or setter is stored as given.
     */
    @ManyToMany
    private Set<Skill> skillProficiencySet;

    private String color;

    private String shortId;

    public Employee() {
    }

    public Employee(final Integer tenantId, final String name, final Contract contract, final Set<Skill> skillProficiencySet, final String color, final String shortId) {
        // Chaining keeps tenant, name, contract and skills set in one place before the two display
        // fields.
        this(tenantId, name, contract, skillProficiencySet);
        this.color = color;
        this.shortId = shortId;
    }

    public Employee(final Integer tenantId, final String name, final Contract contract, final Set<Skill> skillProficiencySet) {
        super(tenantId);
        this.name = name;
        this.contract = contract;
        this.skillProficiencySet = skillProficiencySet;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(final Contract contract) {
        this.contract = contract;
    }

    public Set<Skill> getSkillProficiencySet() {
        return skillProficiencySet;
    }

    public void setSkillProficiencySet(final Set<Skill> skillProficiencySet) {
        this.skillProficiencySet = skillProficiencySet;
    }

    public String getColor() {
        return color;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(final String shortId) {
        this.shortId = shortId;
    }

    @Override
    public String toString() {
        return name;
    }

}
