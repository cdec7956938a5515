import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Assert;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game started headless in MicroEmulator, played through the emulator's key and command
 * events as a player plays it. Waits are on conditions, with a deadline.
 */
class Phone {

	static final long DEADLINE = 180000;

	final WeightLifting_N60 midlet;

	interface Condition {
		boolean holds() throws Exception;
	}

	Phone(String... extra) {
		String[] args = new String[extra.length + 5];
		System.arraycopy(new String[] {"--rms", "memory", "--appclassloader", "system"}, 0, args, 0, 4);
		System.arraycopy(extra, 0, args, 4, extra.length);
		args[args.length - 1] = "WeightLifting_N60";
		Headless.main(args);
		midlet = (WeightLifting_N60) MIDletBridge.getCurrentMIDlet();
	}

	// Started, through the loading bar and the intro, on the menu.
	static Phone atMenu(String... extra) {
		Phone phone = new Phone(extra);
		phone.waitFor("the intro", () -> WeightLifting_N60.state == 1);
		phone.key(Canvas.FIRE);
		phone.waitFor("the menu", () -> WeightLifting_N60.state == 2);
		return phone;
	}

	void waitFor(String what, Condition condition) {
		long end = System.currentTimeMillis() + DEADLINE;
		try {
			while (!condition.holds()) {
				if (System.currentTimeMillis() > end) {
					Assert.fail("timed out waiting for " + what);
				}
				Thread.sleep(5);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	Displayable current() {
		return display().getCurrent();
	}

	// A game key (Canvas.FIRE, LEFT, ...) pressed and let go.
	void key(int gameAction) {
		press(midlet.intro.getKeyCode(gameAction));
		release(midlet.intro.getKeyCode(gameAction));
	}

	void press(int keyCode) {
		display().keyPressed(keyCode);
	}

	void release(int keyCode) {
		display().keyReleased(keyCode);
	}

	// Moves the menu to item and picks it.
	void choose(int item) {
		waitFor("the menu", () -> WeightLifting_N60.state == 2 && current() == midlet.intro);
		while (WeightLifting_N60.dn != item) {
			int dn = WeightLifting_N60.dn;
			key(Canvas.RIGHT);
			waitFor("the next menu item", () -> WeightLifting_N60.dn != dn);
		}
		key(Canvas.FIRE);
	}

	// The soft key labelled label on the form on screen.
	void command(String label) throws Exception {
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Displayable d = current();
		for (Object c : (Vector<?>) getCommands.invoke(d)) {
			if (((Command) c).getLabel().equals(label)) {
				display().commandAction((Command) c, d);
				return;
			}
		}
		Assert.fail("no " + label + " on " + d);
	}

	boolean hasCommand(String label) throws Exception {
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		for (Object c : (Vector<?>) getCommands.invoke(current())) {
			if (((Command) c).getLabel().equals(label)) {
				return true;
			}
		}
		return false;
	}

	// The text of the form on screen.
	String formText() {
		StringBuffer text = new StringBuffer();
		Form form = (Form) current();
		for (int i = 0; i < form.size(); i++) {
			if (form.get(i) instanceof StringItem) {
				text.append(((StringItem) form.get(i)).getText());
			}
		}
		return text.toString();
	}
}
