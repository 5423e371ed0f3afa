/*
 * Checks that a new challenge accepts its first finished day, returning true from addFinishDay and
 * holding exactly one date.
 */
package com.welvavik.pressure.bp.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChallengeModelTest {

    @Test
    public void theFirstFinishedDayOfANewChallengeIsKept() {
        ChallengeModel challenge = new ChallengeModel();
        assertTrue(challenge.addFinishDay(1_000L));
        assertEquals(1, challenge.getDates().size());
    }
}
