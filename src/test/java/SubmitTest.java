/*
 * Submits a game's best lift of 200 while the score server is down. It then starts the server and
 * checks that Try Again delivers the entry.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SubmitTest {

	@Test
	public void bestLiftIsSentAndTriedAgainWhenTheServerWasDown() throws Exception {
		int port = Phone.freePort();
		Phone phone = Phone.atMenu("--propertiesjad", Phone.jad(port));
		WeightLifting_N60 m = phone.midlet;
		phone.playGame();

		phone.key(Canvas.FIRE);
		phone.waitFor("the submit prompt", () -> WeightLifting_N60.state == 13);
		phone.key(Canvas.FIRE);
		phone.waitFor("the name form", () -> phone.current() == m.nameForm);
		// The name form shows this space, but the server returns an underscore. The stub only
		// URL-decodes what it is sent, so the game itself replaces the space.
		m.name.setString("Al B-1");
		phone.command("OK");
		phone.waitFor("Submit Points", () -> phone.current() == m.subPts);
		assertEquals("Name Al B-1\nScore 200\n", phone.formText());

		phone.command("OK");
		// The failed send stays on the form and offers Try Again instead of returning to the menu.
		phone.waitFor("the failure", () -> phone.formText().contains("Connection Failed") && phone.findCommand("Try Again") != null);

		Process server = Phone.scoreServer(port);
		try {
			phone.command("Try Again");
			phone.waitFor("the menu", () -> WeightLifting_N60.state == 2 && phone.current() == m.intro);
			// Reads the list back from the server directly, without going through the game.
			String top = Phone.get("http://127.0.0.1:" + port + "/wapsite/ShowScore.asp?game=WeightLifting_N60&series=60&top=10");
			assertEquals("Al_B-1~~200", top);
		} finally {
			server.destroy();
		}
	}
}
