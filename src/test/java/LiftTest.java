/*
 * Lifts 210 on attempt 1 while checking KEEP's rule that keys must alternate. It then uses attempt
 * 2's weight screen to check the weight limits.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LiftTest {

	@Test
	public void liftedWeightIsKeptAndCongratulated() {
		Phone phone = Phone.atMenu();
		WeightLifting_N60 m = phone.midlet;
		phone.choose(0);
		// Two RIGHTs take the default 200 to 210, so each RIGHT adds 5.
		phone.key(Canvas.RIGHT);
		phone.key(Canvas.RIGHT);
		phone.sync();
		assertEquals(210, m.weight);

		int attempt = m.attempt;
		phone.clean();
		phone.jerk(phone::green);
		// KEEP takes RIGHT and LEFT in turn: a second RIGHT adds nothing.
		phone.waitFor("the KEEP taps", () -> m.Press3 == 1);
		phone.key(Canvas.RIGHT);
		phone.paints(2);
		phone.key(Canvas.RIGHT);
		phone.sync();
		assertEquals(4, m.keepEnergy);
		phone.key(Canvas.LEFT);
		phone.sync();
		// The LEFT after a RIGHT counts and adds 3, taking keepEnergy from 4 to 7.
		assertEquals(7, m.keepEnergy);
		phone.tapUntil("the KEEP lights", () -> m.stage == 5);
		phone.waitFor("the next attempt", () -> m.attempt != attempt);
		assertEquals(210, m.storedWeight);
		phone.waitFor("attempt 2's Congrats screen", () -> m.attempt == 2 && m.menuFire == 0 && m.winFlag == 1);

		// Thirty RIGHTs from 210 would reach 360, so 320 is the upper limit. Thirty LEFTs from
		// there would reach 170, so the weight stops at 200, the lower limit.
		for (int i = 0; i < 30; i++) {
			phone.key(Canvas.RIGHT);
		}
		phone.sync();
		assertEquals(320, m.weight);
		for (int i = 0; i < 30; i++) {
			phone.key(Canvas.LEFT);
		}
		phone.sync();
		assertEquals(200, m.weight);
	}
}
