/*
 * Pauses a running attempt with -7 and checks that painting stops while the timer runs on. It then
 * uses -6 to reach the menu, whose first item continues the same attempt. Finally, the emulator
 * pauses and resumes the MIDlet, and the timer must keep its pace.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class PauseTest {

	@Test
	public void pauseFreezesAndTheMenuContinuesTheAttempt() throws Exception {
		Phone phone = Phone.atMenu();
		WeightLifting_N60 m = phone.midlet;
		phone.choose(0);
		phone.key(Canvas.FIRE);
		phone.waitFor("the lifter", () -> m.menuFire == 1);

		phone.press(-7);
		phone.sync();
		// gameTick counts paints, as in Phone.paints, while gameMoveTick counts timer ticks.
		int tick = m.gameTick;
		int moves = m.gameMoveTick;
		phone.waitFor("five timer ticks", () -> m.gameMoveTick > moves + 5);
		phone.sync();
		assertEquals(tick, m.gameTick);

		// A second -7 resumes the attempt, and at least one paint must follow.
		phone.press(-7);
		phone.paints(1);

		phone.press(-6);
		phone.waitFor("Continue2play", () -> WeightLifting_N60.state == 2 && m.menu[0].equals("Continue2play"));
		phone.choose(0);
		assertSame(m.gameCanvas, phone.current());
		assertEquals(1, m.attempt);
		assertEquals(1, m.menuFire);

		// The phone pauses the MIDlet (MicroEmulator does when its window is iconified) and
		// resumes it: the game stays on screen and the timer keeps its 80 ms.
		MIDletAccess access = MIDletBridge.getMIDletAccess(m);
		access.pauseApp();
		access.startApp();
		phone.sync();
		assertSame(m.gameCanvas, phone.current());
		long start = System.currentTimeMillis();
		int ticks = m.gameMoveTick;
		phone.waitFor("25 timer ticks", () -> m.gameMoveTick >= ticks + 25);
		// 25 ticks span 24 intervals, or at least 1920 ms at 80 ms each. Checking against 24 * 75
		// = 1800 ms leaves slack for timing.
		assertTrue(System.currentTimeMillis() - start >= 24 * 75);
	}
}
