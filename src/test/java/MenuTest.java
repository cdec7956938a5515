/*
 * Both tests share one emulator. Each text page opens from the menu and returns to it on FIRE,
 * How2play paging stops at its first and last pages, and the sound item toggles.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

	/**
	 * Both tests use this phone, and each ends on the menu, so either may run first.
	 */
	static Phone phone;

	@BeforeClass
	public static void start() {
		phone = Phone.atMenu();
	}

	@Test
	public void textPagesOpenAndFireReturns() {
		// menu item, the page's state: Top Score, Game2play, How2play, About
		int[][] pages = {{4, 6}, {1, 3}, {2, 4}, {6, 8}};
		for (int[] page : pages) {
			phone.choose(page[0]);
			assertEquals(page[1], WeightLifting_N60.state);
			if (page[1] == 4) {
				// Three DOWNs from page 0 end on page 2 and three UPs end on 0, so paging stops at
				// both ends instead of wrapping.
				for (int i = 0; i < 3; i++) {
					phone.key(Canvas.DOWN);
				}
				phone.sync();
				assertEquals(2, WeightLifting_N60.how2playPage);
				for (int i = 0; i < 3; i++) {
					phone.key(Canvas.UP);
				}
				phone.sync();
				assertEquals(0, WeightLifting_N60.how2playPage);
			}
			phone.key(Canvas.FIRE);
			phone.sync();
			assertEquals(2, WeightLifting_N60.state);
		}
	}

	@Test
	public void soundItemTogglesLabelAndTunes() {
		// Sound starts on, and each pick flips both the flag and the label.
		phone.choose(3);
		assertEquals("Sound(off)", phone.midlet.menu[3]);
		assertFalse(phone.midlet.sound);
		phone.choose(3);
		assertEquals("Sound(on)", phone.midlet.menu[3]);
		assertTrue(phone.midlet.sound);
	}
}
