/*
 * Checks the bitsliced rounds over CipherState by filling each word with seeded random longs,
 * running one round in place and comparing the words it leaves. run requires at least one word to
 * change, then the test asserts a relation among the end words, such as s0 being s98 AND s99.
 * Because the seed is fixed, a second randomState call rebuilds the exact starting state to
 * compare against.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/** Each round runs over the CipherState it was given, in place, to the end state its comments tell. */
public class BlockTransformTest {

    private static CipherState randomState() throws IllegalAccessException {
        CipherState state = new CipherState();
        // The fixed seed 17 makes every call yield the same words, which run relies on for its
        // before-state.
        Random random = new Random(17);
        // Every declared field is written with setLong, so each must accept a long.
        for (Field word : CipherState.class.getDeclaredFields()) {
            word.setLong(state, random.nextLong());
        }
        return state;
    }

    private static CipherState run(Function<CipherState, BlockTransform> round) throws IllegalAccessException {
        CipherState state = randomState();
        // Both arguments are null, so the round must take all its input from the state it was
        // built on.
        round.apply(state).processBlock(null, null);
        // A round that changed nothing fails here instead of being judged by the equalities alone.
        assertNotEquals(0, changedWords(randomState(), state));
        return state;
    }

    private static int changedWords(CipherState before, CipherState after) throws IllegalAccessException {
        int changed = 0;
        for (Field word : CipherState.class.getDeclaredFields()) {
            changed += word.getLong(before) != word.getLong(after) ? 1 : 0;
        }
        return changed;
    }

    @Test
    public void eachRoundLeavesTheEndStateItsCommentsTell() throws IllegalAccessException {
        CipherState s = run(BitslicePermutation::new);
        // Both sides read the round's end words, so a relation holds only if inputs like s98 and
        // s99 keep their final values once the output is written.
        assertEquals(s.s99 ^ s.s98, s.s120);
        assertEquals(s.s98 & ~s.s99, s.s63);
        assertEquals(s.s98 & s.s99, s.s0);

        s = run(BitslicedSboxRound::new);
        assertEquals(s.wab & ~s.wT, s.waL);
        assertEquals(s.wT & ~s.wab, s.wcb);

        s = run(PermutationRound::new);
        assertEquals(s.cz & ~s.A, s.bx);

        s = run(StatePermuter::new);
        assertEquals(~s.bK, s.U);

        s = run(StateRoundFunction::new);
        assertEquals((s.word97 ^ (s.word27 | s.word35)) | s.word57, s.word130);
    }
}
