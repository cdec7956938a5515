/*
 * Plays three lifts at the default 200 and checks the name form. It then checks that the entry is
 * saved locally through SaveGame and that Play Again restarts at attempt 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameEndTest {

	@Test
	public void bestLiftIsSavedLocallyAndPlayAgainStartsAfresh() throws Exception {
		Phone phone = Phone.atMenu();
		WeightLifting_N60 m = phone.midlet;
		phone.playGame();
		assertEquals(200, m.storedWeight);

		phone.key(Canvas.FIRE);
		phone.sync();
		assertEquals(13, WeightLifting_N60.state);
		phone.press(-7);
		phone.waitFor("the name form", () -> phone.current() == m.nameForm);

		// OK with the name still empty leaves the form on screen.
		phone.command("OK");
		phone.sync();
		assertSame(m.nameForm, phone.current());

		m.name.setString("Ann");
		phone.command("OK");
		phone.waitFor("the menu", () -> WeightLifting_N60.state == 2 && phone.current() == m.intro);
		assertEquals("Ann", m.names[0]);
		// The whole saved string is compared, so any change to the record's layout fails here.
		assertEquals("Ann@200/A*0~B^0(C)0", SaveGame.getGameData());

		phone.waitFor("Play Again", () -> m.menu[0].equals("Play Again"));
		phone.choose(0);
		phone.waitFor("the weight screen", () -> phone.current() == m.gameCanvas);
		assertEquals(1, m.attempt);
		assertEquals(0, m.menuFire);
	}
}
