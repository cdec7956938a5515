import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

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
		System.arraycopy(new String[] {"--rms", "memory", "--appclassloader", "system", "WeightLifting_N60"}, 0, args, 0, 5);
		System.arraycopy(extra, 0, args, 5, extra.length);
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

	static void waitFor(String what, Condition condition) {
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

	// Returns once the events sent so far have been handled.
	void sync() {
		AtomicBoolean done = new AtomicBoolean();
		midlet.display.callSerially(() -> done.set(true));
		waitFor("the events sent", done::get);
	}

	// Moves the menu to item and picks it.
	void choose(int item) {
		waitFor("the menu", () -> WeightLifting_N60.state == 2 && current() == midlet.intro);
		for (int i = (item - WeightLifting_N60.menuIndex + 8) % 8; i > 0; i--) {
			key(Canvas.RIGHT);
		}
		key(Canvas.FIRE);
		sync();
	}

	// The command labelled label on the screen, or null.
	Command findCommand(String label) throws Exception {
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		for (Object c : (Vector<?>) getCommands.invoke(current())) {
			if (((Command) c).getLabel().equals(label)) {
				return (Command) c;
			}
		}
		return null;
	}

	// The soft key labelled label pressed on the screen.
	void command(String label) throws Exception {
		Command c = findCommand(label);
		Assert.assertNotNull("no " + label + " on the screen", c);
		display().commandAction(c, current());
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

	// Waits for n paints of the game canvas.
	void paints(int n) {
		for (int i = 0; i < n; i++) {
			int tick = midlet.gameTick;
			waitFor("a paint", () -> midlet.gameTick != tick);
		}
	}

	// Alternates RIGHT and LEFT, a pair a paint, until done holds.
	void tapUntil(String done, Condition condition) {
		waitFor(done, () -> {
			key(Canvas.RIGHT);
			key(Canvas.LEFT);
			paints(1);
			return condition.holds();
		});
	}

	// Picks the weight on screen and starts the clean: power to the OK light, FIRE held across a
	// paint.
	void clean() {
		WeightLifting_N60 m = midlet;
		int fire = m.gameCanvas.getKeyCode(Canvas.FIRE);
		waitFor("the weight screen", () -> current() == m.gameCanvas && m.menuFire == 0);
		key(Canvas.FIRE);
		waitFor("the POWER bar", () -> m.stage == 2);
		tapUntil("the OK light", () -> m.powerMeter >= 57);
		press(fire);
		waitFor("the clean", () -> m.stage == 3);
		release(fire);
	}

	// FIRE at the JERK bar once bar holds, held across two paints. The bar is read on the event
	// thread as the press is queued, so at most one paint moves it before the press is sampled.
	void jerk(BooleanSupplier bar) {
		int fire = midlet.gameCanvas.getKeyCode(Canvas.FIRE);
		AtomicBoolean pressed = new AtomicBoolean();
		waitFor("the JERK bar", () -> {
			midlet.display.callSerially(() -> {
				if (midlet.centreStep >= 6 && bar.getAsBoolean()) {
					press(fire);
					pressed.set(true);
				}
			});
			sync();
			return pressed.get();
		});
		paints(2);
		release(fire);
	}

	// The JERK bar rising into the green zone.
	boolean green() {
		return midlet.barDir == 0 && midlet.barLevel == 48;
	}

	// Lifts the weight on screen: the clean, FIRE at the green JERK bar, KEEP filled. Returns when
	// the attempt is over.
	void lift() {
		int attempt = midlet.attempt;
		clean();
		jerk(this::green);
		tapUntil("the KEEP lights", () -> midlet.stage == 5);
		waitFor("the next attempt", () -> midlet.attempt != attempt);
	}

	// A whole game, three lifts at the weight on screen, up to the result screen.
	void playGame() {
		choose(0);
		for (int i = 0; i < 3; i++) {
			lift();
		}
		waitFor("the result", () -> WeightLifting_N60.state == 10 && current() == midlet.intro);
	}

	// The score server's stand-in, stubs/ScoreServer.java, started as the README starts it.
	static Process scoreServer(int port) throws IOException {
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java", "" + port).inheritIO().start();
		waitFor("the score server", () -> {
			try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
				return true;
			} catch (IOException e) {
				return false;
			}
		});
		return server;
	}

	static int freePort() throws IOException {
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			return s.getLocalPort();
		}
	}

	// The descriptor of stubs/, pointed at the stand-in on port.
	static String jad(int port) throws IOException {
		File jad = File.createTempFile("WeightLifting_N60", ".jad");
		jad.deleteOnExit();
		String text = new String(Files.readAllBytes(Paths.get("stubs/WeightLifting_N60.jad")), StandardCharsets.UTF_8);
		Files.write(jad.toPath(), text.replace("127.0.0.1:8060", "127.0.0.1:" + port).getBytes(StandardCharsets.UTF_8));
		return jad.getPath();
	}

	static String get(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
