import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class PauseTest {

	@Test
	public void pauseFreezesAndTheMenuContinuesTheAttempt() {
		Phone phone = Phone.atMenu();
		WeightLifting_N60 m = phone.midlet;
		phone.choose(0);
		phone.key(Canvas.FIRE);
		phone.waitFor("the lifter", () -> m.menuFire == 1);

		phone.press(-7);
		phone.sync();
		int tick = m.gameTick;
		int moves = m.gameMoveTick;
		phone.waitFor("five timer ticks", () -> m.gameMoveTick > moves + 5);
		phone.sync();
		assertEquals(tick, m.gameTick);

		phone.press(-7);
		phone.paints(1);

		phone.press(-6);
		phone.waitFor("Continue2play", () -> WeightLifting_N60.state == 2 && m.menu[0].equals("Continue2play"));
		phone.choose(0);
		assertSame(m.gameCanvas, phone.current());
		assertEquals(1, m.attempt);
		assertEquals(1, m.menuFire);
	}
}
