/*
 * Starts without Phone.atMenu to check that the loading bar ends on the intro. It then checks that
 * FIRE opens the menu at Start2play and that LEFT wraps to Exit at index 7.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadingBarAndIntroLeadToTheMenuWhichWraps() {
		Phone phone = new Phone();
		phone.waitFor("the loading bar to fill", () -> WeightLifting_N60.state == 1);
		assertEquals(phone.midlet.intro, phone.current());

		phone.key(Canvas.FIRE);
		phone.waitFor("the menu", () -> WeightLifting_N60.state == 2);
		assertEquals("Start2play", phone.midlet.menu[WeightLifting_N60.menuIndex]);

		phone.key(Canvas.LEFT);
		phone.waitFor("the last item", () -> WeightLifting_N60.menuIndex == 7);
		assertEquals("Exit", phone.midlet.menu[WeightLifting_N60.menuIndex]);
	}
}
