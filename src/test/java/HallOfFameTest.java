/*
 * Opens the Hall of Fame three times. The first time, -7 at the info screen backs out. The second
 * time, -6 with no server running falls back to the menu after the failed fetch. The third time,
 * the stub server holds two entries and FIRE lists them best first.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class HallOfFameTest {

	/**
	 * The Hall of Fame item's menu index, as passed to Phone.choose.
	 */
	static final int HALL_OF_FAME = 5;

	@Test
	public void topScoresAreFetchedAndListed() throws Exception {
		int port = Phone.freePort();
		// The descriptor points the game's score URLs at port, where the server is started only
		// later.
		Phone phone = Phone.atMenu("--propertiesjad", Phone.jad(port));
		WeightLifting_N60 m = phone.midlet;

		phone.choose(HALL_OF_FAME);
		phone.waitFor("the info screen", () -> WeightLifting_N60.state == 7);
		phone.press(-7);
		phone.waitFor("the menu", () -> WeightLifting_N60.state == 2);

		phone.choose(HALL_OF_FAME);
		phone.waitFor("the info screen", () -> WeightLifting_N60.state == 7);
		phone.press(-6);
		phone.waitFor("the failed fetch to end on the menu", () -> WeightLifting_N60.state == 2 && phone.current() == m.intro);

		Process server = Phone.scoreServer(port);
		try {
			String submit = "http://127.0.0.1:" + port + "/wapsite/SubmitScore.asp?game=WeightLifting_N60&series=60";
			// Bob's lower score goes in first, so the expected order shows that the list is sorted
			// by score and not by arrival.
			Phone.get(submit + "&name=Bob&score=240");
			Phone.get(submit + "&name=Ann&score=250");

			phone.choose(HALL_OF_FAME);
			phone.waitFor("the info screen", () -> WeightLifting_N60.state == 7);
			phone.key(Canvas.FIRE);
			phone.waitFor("the list", () -> phone.current() == m.scoreForm && phone.findCommand("Back") != null);
			assertEquals("Top 10 scores\n1. Ann - 250\n2. Bob - 240\n", phone.formText());

			phone.command("Back");
			phone.waitFor("the menu", () -> WeightLifting_N60.state == 2 && phone.current() == m.intro);
		} finally {
			server.destroy();
		}
	}
}
