/*
 * Checks that one LEFT from the menu's first item wraps to the last item, Exit, and that FIRE
 * there ends the MIDlet.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void lastItemEndsTheMIDlet() {
		Phone phone = Phone.atMenu();
		phone.key(Canvas.LEFT);
		phone.press(phone.midlet.intro.getKeyCode(Canvas.FIRE));
		phone.waitFor("the MIDlet to end", () -> MIDletBridge.getMIDletContext(phone.midlet) == null);
	}
}
