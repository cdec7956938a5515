import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LiftTest {

	@Test
	public void liftedWeightIsKeptAndCongratulated() {
		Phone phone = Phone.atMenu();
		WeightLifting_N60 m = phone.midlet;
		phone.choose(0);
		phone.key(Canvas.RIGHT);
		phone.key(Canvas.RIGHT);
		phone.sync();
		assertEquals(210, m.weight);

		phone.lift();
		assertEquals(210, m.storedWeight);
		phone.waitFor("attempt 2's Congrats screen", () -> m.attempt == 2 && m.menuFire == 0 && m.winFlag == 1);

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
