/*
 * Checks the id-based equality rule with two plain entity classes, with no database.
 */
package org.bravotia.employeerostering.domain.common;

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class AbstractPersistableTest {

    @Test
    void equalOnlyWithTheSameClassAndId() {
        final Contract contract = new Contract();
        final Contract other = new Contract();
        // Both ids are still null, and a null id never equals another instance.
        assertNotEquals(contract, other);
        contract.setId(1L);
        other.setId(1L);
        assertEquals(contract, other);
        final Skill skill = new Skill();
        skill.setId(1L);
        // Same id, but Skill and Contract are unrelated classes, so neither instance check passes.
        assertNotEquals(contract, skill);
    }

}
