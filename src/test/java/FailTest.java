/*
 * Plays a game in which every attempt fails. The first fails through FIRE at the red JERK bar, and
 * the next two fail when the energy runs out. The test then checks that no weight is stored and
 * that -7 at the submit prompt leads back to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class FailTest {

	@Test
	public void threeFailedAttemptsAndNoNameIsAsked() {
		Phone phone = Phone.atMenu();
		WeightLifting_N60 m = phone.midlet;
		phone.choose(0);

		// FIRE while the JERK bar is red fails the lift.
		phone.clean();
		phone.jerk(() -> m.barDir == 0 && m.barLevel == 20);
		phone.waitFor("the lifter to drop", () -> m.collapsed == 1);
		assertEquals(3, m.stage);
		phone.waitFor("attempt 2", () -> m.attempt == 2 && m.menuFire == 0);
		assertEquals(0, m.storedWeight);
		assertEquals(0, m.winFlag);

		// Attempts 2 and 3 get only FIRE at the weight screen and no taps, so collapsed goes to 1
		// and then back to 0 as each attempt ends.
		for (int attempt = 2; attempt <= 3; attempt++) {
			phone.key(Canvas.FIRE);
			phone.waitFor("the energy to run out", () -> m.collapsed == 1);
			phone.waitFor("the attempt to end", () -> m.collapsed == 0);
		}
		phone.waitFor("the result", () -> WeightLifting_N60.state == 10 && phone.current() == m.intro);
		assertEquals(0, m.storedWeight);

		phone.key(Canvas.FIRE);
		phone.sync();
		// State 13 is the submit prompt, which SubmitTest also waits for.
		assertEquals(13, WeightLifting_N60.state);
		phone.press(-7);
		phone.sync();
		// With nothing stored, -7 returns to the menu, where GameEndTest reaches the name form
		// with 200 stored.
		assertEquals(2, WeightLifting_N60.state);
		assertSame(m.intro, phone.current());
	}
}
