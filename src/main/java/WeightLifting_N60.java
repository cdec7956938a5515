/*
 * Runs a weightlifting game as a MIDlet whose screens all read and write the fields of one MIDlet
 * object. A timer task started in startApp runs every 80 ms and calls the scroll method of
 * whichever screen the static state selects; each scroll either repaints or counts down to a
 * network request. In the game canvas, each unpaused paint is one game step. It advances gameTick,
 * moves the lift through its stages (weight choice, power, centre and jerk, pull-up and keep, then
 * a win or a collapse) and draws the frames through centre, pullup and lost. The key handlers only
 * set meters and flags for the next paint to read. After three attempts the best lift can be filed
 * under a name in a four-slot table, which is saved through SaveGame as one delimited string, and
 * it can be sent to the score server over HTTP; the hall of fame is listed from that server.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Holds all game state in instance fields that the nested screens reach through their owner
 * reference. The screen id and the screen size are static fields that every screen shares.
 */
public class WeightLifting_N60 extends MIDlet {

   	/**
   	 * subPts and scoreForm stay null until they are first created, by the name form and by the
   	 * intro canvas. FieldMover calls subPts in state 11 and scoreForm in state 12.
   	 */
   	Display display;
   	Intro intro;
  	GameCanvas gameCanvas;
	SubmitPoints subPts;
	ShowScore scoreForm;

	/**
	 * These are replaced by a fresh pair in each startApp, and only that pair is ever scheduled.
	 */
	FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();

	/**
	 * checkPause freezes the game canvas: its paint draws only the PAUSED band, and every game key
	 * except the pause key is ignored. yes records that the player chose to submit online, and the
	 * name form reads it to pick the next screen. sound is checked before the power, win and
	 * game-over tunes start.
	 */
	public boolean checkPause;
	public boolean yes;
	public boolean sound = true;
	
	/**
	 * game and gameend form a handshake with the menu. Each unpaused game paint sets game to 1 and
	 * gameend to 0, which labels the first item Continue2play. The game-over screen sets the
	 * reverse, and the next menu paint then shows Play Again, resets the game once and clears
	 * gameend. count paces the loading bar and the blinking joystick.
	 */
	public static byte count,gamePaint,game,gameend,add;
	/**
	 * state selects the screen: 0 loading, 1 splash, 2 menu, 3 Game2play, 4 How2play, 6 top score,
	 * 7 hall-of-fame prompt, 8 About, 10 game (or the game-over screen when the intro canvas is
	 * current), 11 submit form, 12 hall-of-fame form, 13 submit prompt.
	 */
	public static int state, screenWidth, screenHeight,menuIndex,how2playPage,score;
	/**
	 * Entries 0 and 3 are rewritten at runtime (Continue2play or Play Again, and the sound label),
	 * and the order of the items must stay in step with the index tests in KeyFire.
	 */
	public String[] menu = {"Start2play","Game2play","How2play","Sound(on)", "Top Score", "Hall of Fame", "About","Exit" }; 

	/**
	 * Each string is one screen line; Game2play draws them 13 pixels apart from y 30, so the tenth
	 * line sits at y 147.
	 */
	public String[] game2play = {
		"It’s time to let those muscles ","rip at Athens 2004. Bring your","‘A’ game and show us how much","you can lift in this extreme ",
		"competition. Select the weight","you want to lift and go. You","only get 3 attempts for a ","successful lift. The world ","record is held at 263 kgs.","Think you can beat that? "
	};
	/**
	 * Empty entries are drawn as blank lines and still count toward the 11 lines of each How2play
	 * page.
	 */
	public String[] how2play = {
		"Watch the GREEN energy bar ", "below, you have to lift the ", "weight before you run out of ", "energy.","","Weightlifting involves 3 stages:","",
		"During the 1st stage, the Clean", "stage, alternate between keys","LEFT and RIGHT quickly for ",
		"power. ","","Press FIRE when the “OK” ", "light is illuminated to lift the","barbell higher.","","During the 2nd stage, the ‘Jerk’ ","action, Press the FIRE key",
		"when the JERK bar is green in ", "colour. Pressing the FIRE ", "key at any other point of time ", "results in a failure to lift the ",
		"","weight.", "","In the 3rd stage, the Keep ", "stage, tap LEFT and RIGHT ","alternately for power to KEEP ", "the barbell held high. You have",
		"to hold the barbell up for 3 ", "seconds to successfully lift the ","weight."
	};
	public String[] about = {
		"Copyright © Examplesoft Ltd." , "For any enquiries, send an" , "email to games@examplesoft.example" , "Visit us at www.examplesoft.example"
	};

	/**
	 * These players are created and prefetched in each startApp and closed in pauseApp. The power,
	 * win and game-over sites stop all four before starting one.
	 */
	Player intros,power,win,over;

	/**
	 * store holds the saved table in the delimited form that restartGame parses; tempName is swap
	 * space for Sorting; playerName is the last name accepted by the name form.
	 */
	String store,tempName,playerName;
	// The score server's base address, from the Score-Server application property.
	String scoreServer;
	/**
	 * names and scores are parallel arrays. Slots 0 to 2 are the table that the Top Score screen
	 * shows, and slot 3 takes a new result before Sorting, so after sorting it holds the entry
	 * that dropped out. The defaults stay when no saved string parses.
	 */
	String[] names = {"A","B","C","D"};
	int[] scores = {0,0,0,0};
	/**
	 * temp and xch are scratch values for Sorting: temp holds a score during a swap, and xch
	 * counts the swaps in one pass.
	 */
	public int temp;
	public int xch;
	/**
	 * This form is built during field initialisation, before the constructor body runs, and its
	 * constructor assigns the name field below. Later name forms are created afresh and replace
	 * both.
	 */
	public Entername nameForm = new Entername(this); 
	public TextField name;

	/**
	 * These images are loaded in startApp. The game draws plates wt1 to wt3 on each side by level,
	 * mirroring the left side with DirectGraphics.
	 */
	public Image imgintro, load, joy, back, lose, rod;
	public Image stand, pos1, pos1a, clean1, clean2, clean3, clean3a, clean4, clean4a, jerk1, jerk1a, jerk2, tr;
	public Image wt1, wt2, wt3, wt4, win1, win2, unit1, unit2;
	/**
	 * gameTick counts unpaused game paints from 0 to 100 and then wraps, and every animation step
	 * and meter decay keys off its remainders. menuTick and gameMoveTick count timer ticks to
	 * blink arrows. powerMeter is the POWER meter (0 to 57). Press1 is its LEFT/RIGHT alternation:
	 * 1 waits for RIGHT, 2 waits for LEFT and 0 is disarmed. winFlag marks that the last attempt
	 * ended in a lift.
	 */
	int winFlag, dist1, energySnap, keepEnergy, menuTick, gameTick, spare, Press2, Press1, index, powerMeter, fireFlag4, fireFlag5;
	/**
	 * weight is the chosen load in 5 kg steps from 200 to 320, and level is its plate count (1 to
	 * 3). storedWeight is the best successful lift of the game, and attempt is the try number.
	 * barLevel and barDir drive the JERK marker. centreStep, pullStep and lostStep pick animation
	 * frames. resetFlag 0 makes the end of paint start a new attempt. fireFlag2 and savedPower
	 * sample powerMeter on FIRE.
	 */
	int barLevel, pullStep, lostStep, centreStep, spareStep, resetFlag, storedWeight, attempt, level, barDir, fireFlag2, savedPower, weight;

	/**
	 * stage runs 1 stand, 2 power, 3 centre and jerk, 4 pull-up and keep, 5 win. menuFire 1 means
	 * FIRE was pressed on the weight screen. collapsed 1 means the energy ran out and the fall is
	 * playing. energyPhase picks the energy drain rate, fourthCount counts win paints, and
	 * fireFlag3 samples barLevel into savedBar on FIRE.
	 */
	int gameMoveTick, menuFire, fourthCount, savedEnergyPhase, fireFlag3, energyPhase, collapsed, stage, manX, manY, counter, chest;
	/**
	 * energyLeft is the width in pixels of the green energy bar: 123 on a fresh game and 122 after
	 * each attempt reset. At zero or below the attempt collapses. Press3 is the KEEP tap
	 * alternation, armed by the last pullup frame.
	 */
	int Press3, thirdCount, savedBar, light, Press4, savedKeep, energyLeft;

	// Constructor
	public WeightLifting_N60() {
		System.out.println(sound);
		// Both canvases keep this object as their owner, and the GameCanvas constructor seeds the
		// lift fields. Players, images and the timer are left to startApp.
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}

	/**
	 * Draws one frame of the stage-3 lift from the floor to the chest. s is centreStep shifted to
	 * 1 to 6 and capped, so centreStep 0 draws frame 1 and centreStep 7 draws frame 6. Frame 1
	 * resets energyLeft to the snapshot taken at the stage-2 FIRE and switches the drain to phase
	 * 1. Every frame clears lostStep, so a collapse starts at its first frame.
	 */
	public void centre(Graphics g, int s) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		int X = 37;
		int Y = 55;

		s++;
		lostStep = 0;

		if (s > 6) {
			s = 6;
		}

		if (s == 1) {
			energyLeft = energySnap;			
			energyPhase = 1;
						
			g.drawImage(clean1, X + 1, Y + 28, g.TOP | g.LEFT);

			// Plates depend on level: level 1 draws wt1 on each side, level 2 adds wt2 three
			// pixels further in, and level 3 adds wt3 three more. The left copy is flipped
			// horizontally so the two sides mirror. The same pattern repeats in every frame below,
			// with only the height changing.
			if (level == 1) {
				dg.drawImage(wt1, X + 3, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 54, g.TOP | g.LEFT);
			}else if(level==2)
			{
				dg.drawImage(wt1, X + 3, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 54, g.TOP | g.LEFT);	
				
				dg.drawImage(wt2, X + 6, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 94, 82 + 54, g.TOP | g.LEFT);				
				
			}else if(level==3){

				dg.drawImage(wt1, X + 3, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 54, g.TOP | g.LEFT);	
				
				dg.drawImage(wt2, X + 6, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 94, 82 + 54, g.TOP | g.LEFT);	

				dg.drawImage(wt3, X + 9, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt3, X + 91, 82 + 54, g.TOP | g.LEFT);	
		}
		} else if (s == 2) {

			g.drawImage(clean2, X + 1, Y + 33, g.TOP | g.LEFT);
			
			if (level == 1) {
			dg.drawImage(wt1, X + 3, 82 + 28, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
			g.drawImage(wt1, X + 97, 82 + 28, g.TOP | g.LEFT);
			}else if(level==2)
			{
				dg.drawImage(wt1, X + 3, 82 + 28, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 28, g.TOP | g.LEFT);	
				
				dg.drawImage(wt2, X + 6, 82 + 28, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 94, 82 + 28, g.TOP | g.LEFT);				
				
			}else if(level==3){

				dg.drawImage(wt1, X + 3, 82 + 28, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 28, g.TOP | g.LEFT);	
				
				dg.drawImage(wt2, X + 6, 82 + 28, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 94, 82 + 28, g.TOP | g.LEFT);	

				dg.drawImage(wt3, X + 9, 82 + 28, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt3, X + 91, 82 + 28, g.TOP | g.LEFT);	
		}


		} else if (s == 3) {

			// Frames 3, 4 and 5 are identical. On every fourth gameTick they draw clean3 with
			// plates at y 103, and otherwise clean3a with plates at y 104, so the held pose
			// alternates without rising.
			if (gameTick % 4 == 0) {
				g.drawImage(clean3, X + 1, Y + 43, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 21, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 21, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 9, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 91, 82 + 21, g.TOP | g.LEFT);	
			}


			} else {

				g.drawImage(clean3a, X + 1, Y + 43, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 22, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 22, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 9, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 91, 82 + 22, g.TOP | g.LEFT);	
			}

			}

		} else if (s == 4) {

			if (gameTick % 4 == 0) {
				g.drawImage(clean3, X + 1, Y + 43, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 21, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 21, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 9, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 91, 82 + 21, g.TOP | g.LEFT);	
			}

			} else {

				g.drawImage(clean3a, X + 1, Y + 43, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 22, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 22, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 9, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 91, 82 + 22, g.TOP | g.LEFT);	
			}

			}

		} else if (s == 5) {

			if (gameTick % 4 == 0) {
				g.drawImage(clean3, X + 1, Y + 43, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 21, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 3, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 21, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 21, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 9, 82 + 21, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 91, 82 + 21, g.TOP | g.LEFT);	
			}

			} else {

				g.drawImage(clean3a, X + 1, Y + 43, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 22, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 3, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 97, 82 + 22, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 6, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 94, 82 + 22, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 9, 82 + 22, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 91, 82 + 22, g.TOP | g.LEFT);	
			}

			}

		} else if (s == 6) {

			// Reaching the chest frame disarms the power taps, so LEFT and RIGHT can no longer
			// raise powerMeter after this.
			Press1 = 0;			

			// The chest pose alternates the same way: clean4 with plates at y 68 on every fourth
			// gameTick, and clean4a with plates at y 70 otherwise.
			if (gameTick % 4 == 0) {
				g.drawImage(clean4, X - 1, Y + 7, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 1, 13 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 13 + 55, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 1, 13 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 95, 13 + 55, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 4, 13 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 92, 13 + 55, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 1, 13 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 95, 13 + 55, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 4, 13 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 92, 13 + 55, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 7, 13 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 89, 13 + 55, g.TOP | g.LEFT);	
			}
			} else {

				g.drawImage(clean4a, X - 1, Y + 7, g.TOP | g.LEFT);
				
				if (level == 1) {
				dg.drawImage(wt1, X + 1, 15 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 15 + 55, g.TOP | g.LEFT);
				}else if(level==2)
				{
					dg.drawImage(wt1, X + 1, 15 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 95, 15 + 55, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 4, 15 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 92, 15 + 55, g.TOP | g.LEFT);				
					
				}else if(level==3){

					dg.drawImage(wt1, X + 1, 15 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 95, 15 + 55, g.TOP | g.LEFT);	
					
					dg.drawImage(wt2, X + 4, 15 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 92, 15 + 55, g.TOP | g.LEFT);	

					dg.drawImage(wt3, X + 7, 15 + 55, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 89, 15 + 55, g.TOP | g.LEFT);	
			}
		}
	}
}

	/**
	 * Draws the failure animation. s is lostStep shifted to 1 and capped at 2, so frame 1 shows
	 * the standing figure with the bar on the floor and every later step shows the lose figure.
	 * Clearing Press1 and Press3 stops LEFT and RIGHT from filling either meter while the attempt
	 * fails.
	 */
	public void lost(Graphics g, int s) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		int X = 37;
		s++;

		if (s > 2) {
			s = 2;
		}
		Press1 = 0;
		Press3 = 0;

		if (s == 1) {
			g.drawImage(stand, X + 23, 4 + 51, g.TOP | g.LEFT);
			g.drawImage(rod, X + 1, 115 + 51, g.TOP | g.LEFT);
			
			if (level == 1) {
			dg.drawImage(wt1, X + 9, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
			g.drawImage(wt1, X + 85, 103 + 51, g.TOP | g.LEFT);
			}
			if(level==2)
			{
				dg.drawImage(wt1, X + 9, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 85, 103 + 51, g.TOP | g.LEFT);
				
				dg.drawImage(wt2, X + 12, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 82, 103 + 51, g.TOP | g.LEFT);
				}
			if(level==3)
			{
				dg.drawImage(wt1, X + 9, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 85, 103 + 51, g.TOP | g.LEFT);
				
				dg.drawImage(wt2, X + 12, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 82, 103 + 51, g.TOP | g.LEFT);
				
				dg.drawImage(wt3, X + 15, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt3, X + 79, 103 + 51, g.TOP | g.LEFT);
			
			}
		} else if (s == 2) {
			g.drawImage(lose, X + 27, 50 + 51, g.TOP | g.LEFT);
			g.drawImage(rod, X + 1, 115 + 51, g.TOP | g.LEFT);
			
			if (level == 1) {
				dg.drawImage(wt1, X + 9, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 85, 103 + 51, g.TOP | g.LEFT);
				}
			if(level==2)
			{
					dg.drawImage(wt1, X + 9, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 85, 103 + 51, g.TOP | g.LEFT);
					
					dg.drawImage(wt2, X + 12, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 82, 103 + 51, g.TOP | g.LEFT);
				}
		    if(level==3)
			{
					dg.drawImage(wt1, X + 9, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt1, X + 85, 103 + 51, g.TOP | g.LEFT);
					
					dg.drawImage(wt2, X + 12, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt2, X + 82, 103 + 51, g.TOP | g.LEFT);
					
					dg.drawImage(wt3, X + 15, 103 + 51, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
					g.drawImage(wt3, X + 79, 103 + 51, g.TOP | g.LEFT);

			}		

		}
	}

	/**
	 * Draws the stage-4 jerk overhead. s is pullStep shifted to 1 to 3 and capped. Frame 1 resets
	 * energyLeft to the snapshot taken at the stage-3 FIRE and switches the drain to phase 2.
	 * Frames 1 and 2 are the two jerk1 poses, and frame 3 holds the bar overhead. Each frame
	 * clears lostStep, as centre does.
	 */
	public void pullup(Graphics g, int s) {
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);
		int X = 38;
		int Y = -20;
		lostStep = 0;
		s++;

		if (s > 3) {
			s = 3;
		}

		if (s == 1) {
			energyLeft = energySnap;
			energyPhase = 2;
				
			g.drawImage(jerk1, X - 1, Y + 71, g.TOP | g.LEFT);
			
			if (level == 1) {
				dg.drawImage(wt1, X + 1, 44, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 44, g.TOP | g.LEFT);
			}
			else if(level==2)
			{
				dg.drawImage(wt1, X + 1, 44, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 44, g.TOP | g.LEFT);
			
				dg.drawImage(wt2, X + 4, 44, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 92, 44, g.TOP | g.LEFT);
				}
			else if(level==3)
			{
				dg.drawImage(wt1, X + 1, 44, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 44, g.TOP | g.LEFT);
				
				dg.drawImage(wt2, X + 4, 44, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 92, 44, g.TOP | g.LEFT);
				
				dg.drawImage(wt3, X + 7, 44, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt3, X + 89, 44, g.TOP | g.LEFT);

			}
		} else if (s == 2) {

			g.drawImage(jerk1a, X - 1, Y + 71, g.TOP | g.LEFT);
			
			if (level == 1) {
				dg.drawImage(wt1, X + 1, 45, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 45, g.TOP | g.LEFT);
			}else if(level==2)
			{
				dg.drawImage(wt1, X + 1, 45, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 45, g.TOP | g.LEFT);	
			
				dg.drawImage(wt2, X + 4, 45, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 92, 45, g.TOP | g.LEFT);
				}
			else if(level==3)
			{
				dg.drawImage(wt1, X + 1, 45, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 95, 45, g.TOP | g.LEFT);
				
				dg.drawImage(wt2, X + 4, 45, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 92, 45, g.TOP | g.LEFT);
				
				dg.drawImage(wt3, X + 7, 45, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt3, X + 89, 45, g.TOP | g.LEFT);

			}
		} else if (s == 3) {
			Press1 = 0;
			Press2 = 0;
			// Only the final jerk frame arms KEEP tapping, and it also disarms the power inputs.
			// Once armed, the taps alternate it between 1 and 2.
			if (Press3 == 0) {
				Press3 = 1;
			}

			g.drawImage(jerk2, X - 1, Y + 59, g.TOP | g.LEFT);
			
			if (level == 1) {
				dg.drawImage(wt1, X, 31, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 98, 31, g.TOP | g.LEFT);
			}else if(level==2)
			{
				dg.drawImage(wt1, X, 31, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 98, 31, g.TOP | g.LEFT);
			
				dg.drawImage(wt2, X + 3, 31, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 95, 31, g.TOP | g.LEFT);
				}
			else if(level==3)
			{
				dg.drawImage(wt1, X, 31, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt1, X + 98, 31, g.TOP | g.LEFT);
				
				dg.drawImage(wt2, X + 3, 31, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt2, X + 95, 31, g.TOP | g.LEFT);
				
				dg.drawImage(wt3, X + 6, 31, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
				g.drawImage(wt3, X + 92, 31, g.TOP | g.LEFT);

			}
		}
	}

	/**
	 * Restores the state of a fresh first attempt, matching the GameCanvas constructor, with no
	 * best lift yet. The saved scores are not touched.
	 */
	public void PlayAgain()
	{
	    level = 1;
	    storedWeight = 0;
    	attempt = 1;
    	Press1 = 1;
		Press2 = 0;
		Press3 = 0;
		Press4 = 0;
		manX = 60;
		manY = 60;
		barLevel = 0;
		pullStep = 0;
		lostStep = 0;
		counter = 0;
		thirdCount = 0;
		chest = 0;
		collapsed = 0;
		menuFire = 0;
		gameTick = 0;
		stage = 1;
		centreStep = 0;
		resetFlag = 1;
		fireFlag2 = 0;
		savedPower = 0;
		powerMeter = 0;
		energySnap = 0;
		fireFlag3 = 0;
		savedBar = 0;
		winFlag = 0;
		keepEnergy = 0;
		savedEnergyPhase = 0;
		energyPhase = 0;
		fourthCount = 0;
		// 200 is the lowest selectable weight, so the weight screen opens at its left limit with
		// the left arrow hidden.
		weight = 200;
		// A fresh game starts with 123 energy, while the reset between attempts in paint gives
		// 122.
		energyLeft = 123;
	}
	
	/**
	 * Fills an arc whose bounding box is centred on (x, y); with as 0 and aa 360 it is a filled
	 * circle. Example: ellipse(g, 86, 185, 10, 10, 0, 360, c) fills the circle in the box from
	 * (81, 180), which is the OK light of the power stage.
	 */
	public void ellipse(Graphics g, int x, int y, int w, int h, int as, int aa, int fc) {
		g.setColor(fc);
		g.fillArc(x - (w / 2), y - (h / 2), w, h, as, aa);
	}

	/**
	 * Ends the game after the third attempt. State 10 on the intro canvas is the game-over screen,
	 * whose paint flips the game and gameend handshake so the menu offers Play Again.
	 */
	public void End() {
		state = 10;
		display.setCurrent(intro);
	}

	/**
	 * Bubble-sorts scores into descending order and moves the names with them. A pass with no swap
	 * ends the sort early, and equal scores keep their order because only a strictly smaller left
	 * score swaps. Example: {250, 240, 0, 245} becomes {250, 240, 245, 0} in pass one and {250,
	 * 245, 240, 0} in pass two, and pass three swaps nothing and stops.
	 */
	public void Sorting() {
		for (int i = 0; i < scores.length; i++) {
			xch = 0;
			for (int j = 0; j < (scores.length - i - 1); j++) {
				if (scores[j] < scores[j + 1]) {
					temp = scores[j];
					tempName = names[j];

					scores[j] = scores[j + 1];
					names[j] = names[j + 1];

					scores[j + 1] = temp;
					names[j + 1] = tempName;

					xch++;
				}
			}
			if (xch == 0) {
				break;
			}
		}
	}

	// Reads the saved top scores, stored as name@score/name*score~name^score(name)score
	void restartGame(String restPts) {
		// Each field is cut between the first occurrences of two delimiters, so names must not
		// contain them, which the name form ensures. An exception, such as one from a null or
		// malformed string, stops parsing and leaves the entries not yet reached at their
		// defaults. Example: Ann@250/Bob*240~Cy^230(Di)0 gives Ann 250, Bob 240, Cy 230 and Di 0.
		try {
			names[0] = restPts.substring(0,restPts.indexOf('@' ));
			scores[0] = Integer.parseInt(restPts.substring(restPts.indexOf('@' )+1,restPts.indexOf('/' )));
			names[1] = restPts.substring(restPts.indexOf('/' )+1,restPts.indexOf('*' ));
			scores[1] = Integer.parseInt(restPts.substring(restPts.indexOf('*' )+1,restPts.indexOf('~' )));
			names[2] = restPts.substring(restPts.indexOf('~' )+1,restPts.indexOf('^' ));
			scores[2] = Integer.parseInt(restPts.substring(restPts.indexOf('^' )+1,restPts.indexOf('(' )));
			names[3] = restPts.substring(restPts.indexOf('(' )+1,restPts.indexOf(')' ));
			scores[3] = Integer.parseInt(restPts.substring(restPts.indexOf(')' )+1,restPts.length()));			
			
		} catch (Exception e) {
			System.out.println("Here is an exception in reading Game settings" + e);		
		}
	}

	/**
	 * Runs on the first start and again on every resume after pauseApp. It reads the server
	 * property, reloads the saved table, recreates the four players and the images, and schedules
	 * a new timer.
	 */
	public void startApp() {
		scoreServer = getAppProperty("Score-Server");
		store = SaveGame.getGameData();
		restartGame(store);
		try {
			intros = Manager.createPlayer(getClass().getResourceAsStream("/intros.mid"), "audio/midi");
			intros.prefetch();
			intros.realize();

			power = Manager.createPlayer(getClass().getResourceAsStream("/power.mid"), "audio/midi");
			power.prefetch();
			power.realize();

			win = Manager.createPlayer(getClass().getResourceAsStream("/win.mid"), "audio/midi");
			win.prefetch();
			win.realize();

			over = Manager.createPlayer(getClass().getResourceAsStream("/over.mid"), "audio/midi");
			over.prefetch();
			over.realize();
		} catch (IOException e) {
			System.out.println(e);
		} catch (MediaException e) {
			System.out.println(e);
		}
		// The first image that fails to load ends this block, so that image and every image after
		// it are not loaded on this start.
		try {
			imgintro = Image.createImage("/intro.gif");
			back = Image.createImage("/bg.gif");
			load = Image.createImage("/loading.gif");
			joy = Image.createImage("/joystick.png");
			tr = Image.createImage("/tr.gif");
			clean4 = Image.createImage("/7.gif");
			clean4a = Image.createImage("/7a.gif");
			unit1 = Image.createImage("/unit1.gif");
			unit2 = Image.createImage("/unit2.gif");
			jerk1 = Image.createImage("/8.gif");
			jerk1a = Image.createImage("/8a.gif");
			jerk2 = Image.createImage("/9.gif");
			rod = Image.createImage("/rod.gif");
			lose = Image.createImage("/lose.gif");
			wt1 = Image.createImage("/wt1.gif");
			wt2 = Image.createImage("/wt2.gif");
			wt3 = Image.createImage("/wt3.gif");
			stand = Image.createImage("/1.gif");
			win1 = Image.createImage("/win1.gif");
			win2 = Image.createImage("/win2.gif");
			pos1 = Image.createImage("/3.gif");
			pos1a = Image.createImage("/3a.gif");
			clean1 = Image.createImage("/4.gif");
			clean2 = Image.createImage("/5.gif");
			clean3 = Image.createImage("/6.gif");
			clean3a = Image.createImage("/6a.gif");			
		} catch (Exception e) {}

		// A cancelled Timer cannot schedule again, and a TimerTask can be scheduled only once, so
		// each start builds both anew. The task then runs at once and every 80 ms after that.
		mover = new FieldMover(this);
		timer = new Timer();
		timer.schedule(mover, 0, 80);

		// On a resume the screen the player left stays.
		if (display.getCurrent() == null) {
			display.setCurrent(intro);
		}
	}	

	// The timer and the players are released while paused, and startApp creates them again.
	public void pauseApp() {
		timer.cancel();
		try {
			intros.close();
			power.close();
			win.close();
			over.close();
		} catch (Exception e) {
		}
	}

	public void destroyApp(boolean unconditional) {}

	/**
	 * Timer task that drives whichever screen state names by calling that screen's scroll on each
	 * period. It runs on the timer thread, so the network requests started from the forms' scroll
	 * methods block this thread and not key handling.
	 */
	static class FieldMover extends TimerTask {

		private final WeightLifting_N60 owner;

		FieldMover(WeightLifting_N60 owner) {
			this.owner = owner;
		}

		public void run() {

			// State 10 repaints the game canvas even while the intro canvas shows the game-over
			// screen. Every state other than 10, 11 and 12 goes to the intro canvas.
			if (state == 10) {
				owner.gameCanvas.scroll();
			} else if (state == 11) {
				owner.subPts.scroll();
			} else if (state == 12) {
				owner.scoreForm.scroll();
			} else {
				owner.intro.scroll();
			}
		}
	}

	/**
	 * Hall-of-fame form. The intro canvas sets cnt to 1, scroll then shows a wait line and, on the
	 * tenth count, fetches the top scores and lists them. The Back command appears only once a
	 * response has been formatted, and a failed fetch returns to the menu by itself.
	 */
	static class ShowScore extends Form implements CommandListener {

		private String table[][];
		private String raw;
		private Command cmBack;
		private Alert altErr;
		int cnt;
		/**
		 * TOP is both the number of rows asked of the server and the number listed. table keeps
		 * ROW + 1 rows, so the split loop can fill one row past the last one shown.
		 */
		public static final int TOP = 10;
		public static final int ROW = TOP;
		public static final int COL = 2;
		private final WeightLifting_N60 owner;

		ShowScore(WeightLifting_N60 owner) {
			super("Hall of fame");
			this.owner = owner;

			cmBack = new Command("Back", Command.BACK, 1);
			altErr = new Alert("Connection Error");

			altErr.setString("Couldn't retrieve data from the server.");
			altErr.setType(AlertType.ERROR);
			altErr.setTimeout(3000);

			this.setCommandListener(this);
		}

		/**
		 * cnt 1 appends the wait line, and each timer tick then adds one, so the fetch starts on
		 * the tenth tick after cnt is set. formatScore sets cnt back to 0, which stops the
		 * counting. After a failed fetch, cnt keeps rising past 10, so the fetch is not started
		 * again.
		 */
		public void scroll() {
			if (cnt == 10) {
				getScore();
			}

			if (cnt == 1) {
				this.append("Please wait while retrieving online scores...");
			}
			if (cnt > 0) {
				cnt++;
			}
		}

		/**
		 * Makes a blocking HTTP GET. When the server sends a length, exactly that many bytes are
		 * read; otherwise reading continues to the end of the stream. Each byte becomes one char,
		 * so only single-byte text comes through unchanged. Any exception empties the form and
		 * returns to the menu. The finally block closes what was opened and catches the failure
		 * when the stream or the connection is still null.
		 */
		public void getScore() {
			HttpConnection hc = null;
			InputStream in = null;
			try {
				table = new String[ROW + 1][COL];

				int index;
				int length;
				int ch;
				raw = "";
				hc = (HttpConnection) Connector.open(owner.scoreServer + "/wapsite/ShowScore.asp?game=WeightLifting_N60&series=60&top=" + TOP);
				in = hc.openInputStream();

				hc.getType();
				length = (int) hc.getLength();
				hc.getResponseCode();

				if (length > 0) {
					for (index = 0; index < length && (ch = in.read()) != -1; index++) {
						raw += (char) ch;
					}
				} else {
					while ((ch = in.read()) != -1) {
						raw += (char) ch;
					}
				}
				formatScore();

			} catch (Exception ex) {
				state = 2;
				owner.display.setCurrent(owner.intro);
				while (this.size() > 0) {
					this.delete(this.size() - 1);
				}
				ex.printStackTrace();
			} finally {
				try {
					in.close();
				} catch (Exception e) {
				}
				try {
					hc.close();
				} catch (Exception e) {
				}
			}
		}

		/**
		 * Splits raw into rows of COL cells on the two-character separator ~~. A separator ends a
		 * name cell and moves to the score, or ends a score and starts the next row; a lone ~
		 * stays in the text. Example: Ann~~250~~Bob~~240 gives rows {Ann, 250} and {Bob, 240}.
		 * Splitting stops once a separator would open a row past ROW.
		 */
		private void formatScore() {
			//Format the scores
			try {
				// Removes the wait line appended by scroll; the loop further down clears anything
				// left.
				this.delete(0);
				int row = 0;
				int col = 0;

				table[row][col] = "";

				for (int index = 0; index < raw.length(); index++) {
					if (raw.charAt(index) == '~' && index + 1 < raw.length() && raw.charAt(index + 1) == '~') {
						if (col == (COL - 1)) {
							if (row >= ROW) {
								break;
							}
							row++;
							col = 0;
						} else {
							col++;
						}
						table[row][col] = "";
						index++;
					} else {
						table[row][col] += raw.charAt(index);
					}
				}

				//Remove loading item
				try {
					while (this.size() > 0) {
						this.delete(this.size() - 1);
					}
				} catch (Exception e) {	}
				this.append("Top " + TOP + " scores\n");
				for (int i = 0; i < TOP; i++) {
					// Rows with a missing or empty name, or the text null, are skipped, so fewer
					// than TOP lines may appear. The rank printed is the row index plus one, so
					// the ranks keep any gaps.
					if (table[i][0] != null && table[i][0].length() != 0 && !table[i][0].equals("null")) {
						this.append(""+(i+1)+". "+table[i][0] + " - " + table[i][1] + "\n");
					}
				}
				cnt = 0;
			} catch (Exception e) {

			}
			// Added even when formatting threw, so the player can leave once any response has been
			// read.
			this.addCommand(cmBack);
		}

		/**
		 * Back returns to the menu and empties the form; the next Hall of Fame visit builds a new
		 * form in its place.
		 */
		public void commandAction(Command c, Displayable d) {
			if (c == cmBack) {
				state = 2;
				owner.display.setCurrent(owner.intro);
				while (this.size() > 0) {
					this.delete(this.size() - 1);
				}
				this.removeCommand(cmBack);
				return;
			}
		}
		//end of nested class ShowScore	
	}

	/**
	 * Form that sends one score to the server. setData shows the name and score with an OK
	 * command. OK or Try Again sets cnt to 1, and scroll calls subPoints nine ticks later on the
	 * timer thread. Success returns to the menu, while failure shows Connection Failed and offers
	 * Try Again. checkSub lets only the first OK or Try Again of each round count.
	 */
	static class SubmitPoints extends Form implements CommandListener {

		private Command cmCancel;
		private Command cmOK;
		private Command cmTry;
		private TextField txtName;

		private String strName;
		private int points;
		private int checkSub;
		public int cnt;
		private final WeightLifting_N60 owner;

		SubmitPoints(WeightLifting_N60 owner) {
			super("Submit Points");

			this.owner = owner;

			cmOK = new Command("OK", Command.SCREEN, 1);
			cmTry = new Command("Try Again", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);

			this.addCommand(cmCancel);
			this.setCommandListener(this);
		}

		/**
		 * Counting starts only once cnt is set: from 1 it reaches 10 on the ninth tick and then
		 * keeps rising, so each OK or Try Again sends one request.
		 */
		public void scroll() {
			if (cnt > 0) {
				cnt++;
			}

			if (cnt == 10) {
				subPoints();
			}
		}

		// Percent-encodes ASCII characters other than letters, digits and '_' so the name stays a single query value
		private static String encodeName(String s) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c >= 0x80) {
					sb.append(c);
				} else {
					// Example: '.' (0x2E) becomes %2E, and a tab (0x9) becomes %09, with the zero
					// padding keeping two hex digits.
					String hex = Integer.toHexString(c).toUpperCase();
					sb.append('%');
					if (hex.length() < 2) {
						sb.append('0');
					}
					sb.append(hex);
				}
			}
			return sb.toString();
		}

		public void subPoints() {
			HttpConnection hc = null;
			try {
				// Spaces in the name become '_' before encoding, so the server receives
				// underscores where the player typed spaces.
				hc = (HttpConnection) Connector.open(owner.scoreServer + "/wapsite/SubmitScore.asp?game=WeightLifting_N60&name=" + encodeName(strName.replace(' ', '_')) + "&score=" + points + "&series=60");
				// Asking for the response code sends the request, and a failed connection throws
				// here. The reply body is never read.
				hc.getResponseCode();

				// Success empties the form and removes its commands; Cancel stays, and the next
				// submission builds a new form anyway.
				while (this.size() > 0) {
					this.delete(this.size() - 1);
				}
				this.removeCommand(cmOK);
				this.removeCommand(cmTry);
				state = 2;
				owner.display.setCurrent(owner.intro);

			} catch (Exception e) {
				e.printStackTrace();
				this.removeCommand(cmOK);
				this.addCommand(cmTry);
				while (this.size() >= 1) {
					this.delete(this.size() - 1);
				}
				// Clearing checkSub lets the next Try Again count. cnt keeps counting past 10
				// until Try Again sets it back to 1.
				checkSub = 0;
				this.append("Connection Failed\n");
			} finally {
				try {
					hc.close();
				} catch (Exception e) {
				}
			}
		}

		public void commandAction(Command c, Displayable d) {
			// Cancel switches state to 2, so the timer stops calling scroll, and a request still
			// counting down is never sent.
			if (c == cmCancel) {
				while (this.size() > 0) {
					this.delete(this.size() - 1);
				}
				this.removeCommand(cmOK);
				this.removeCommand(cmTry);
				state = 2;
				owner.display.setCurrent(owner.intro);
				checkSub = 0;
				return;
			} else {
				if (c == cmOK) {
					checkSub++;

					if (checkSub == 1) {
						cnt = 1;
						this.append("Submiting your score please wait...");
					}
				} else if (c == cmTry) {
					checkSub++;

					if (checkSub == 1) {
						cnt = 1;
						// Keeps the first item, which after a failure is the Connection Failed
						// line, and adds the wait line under it.
						while (this.size() > 1) {
							this.delete(this.size() - 1);
						}

						this.append("Submiting your score please wait...");
					}
				}
			}
		}

		/**
		 * Resets both counters and appends the summary and OK; each call appends another summary
		 * item, so it is called once per new form.
		 */
		public void setData(int points, String strName) {
			this.points = points;
			cnt = 0;
			checkSub = 0;

			this.strName = strName;
			this.append("Name " + strName + "\n" + "Score " + points + "\n");
			this.addCommand(cmOK);
		}

		public int getData() {
			return points;
		}
	}

	/**
	 * Name form shown after the submit prompt. OK with a non-empty name files the best lift in
	 * slot 3, sorts the table, saves it, and then goes to the submit form when the player chose
	 * Yes, or to the menu otherwise. Cancel goes to the menu without saving.
	 */
	static class Entername extends Form implements CommandListener {
		private Command cmCancel;
		private Command cmOK;
		private final WeightLifting_N60 owner;

		Entername(WeightLifting_N60 owner) {
			super("Enter Your Name");

			this.owner = owner;

			cmOK = new Command("OK", Command.SCREEN, 1);
			cmCancel = new Command("Cancel", Command.CANCEL, 1);
			// A new field is created for each form and stored in the owner, so the field that
			// commandAction reads belongs to this form. Input is capped at 7 characters.
			owner.name = new TextField("Your name:", "", 7, TextField.ANY);

			this.addCommand(cmOK);
			this.addCommand(cmCancel);
			this.append(owner.name);
			this.setCommandListener(this);
		}

		public void commandAction(Command c, Displayable d) {
			if (c == cmOK) {

				// An empty name leaves the form open and changes nothing.
				if (owner.name.getString().length() != 0) {
					owner.playerName = owner.name.getString();
					owner.scores[3] = owner.storedWeight;
					// The save format's delimiters are stored as '_', so the table parses back.
					owner.names[3] = owner.playerName.replace('@', '_').replace('/', '_').replace('*', '_').replace('~', '_').replace('^', '_').replace('(', '_').replace(')', '_');
					owner.Sorting();
					// Rebuilt in the layout that restartGame parses. Example: for the sorted table
					// Ann 250, Bob 245, Cy 240, Di 0, this gives Ann@250/Bob*245~Cy^240(Di)0.
					owner.store =  owner.names[0]+"@" +owner.scores[0]+"/" +owner.names[1] +"*"+owner.scores[1]+ "~"+owner.names[2]+"^" + owner.scores[2] +"(" +owner.names[3] +")" +owner.scores[3];
					SaveGame.saveGame(owner.store);
					// Together with game 0, which the game-over screen set, this makes the next
					// menu paint offer Play Again and reset the game.
					gamePaint = 0;
					gameend = 1;
					
					if(owner.yes)
					{
						state = 11;
						owner.subPts = new SubmitPoints(owner);
						owner.subPts.setData(owner.storedWeight, owner.playerName);
						owner.display.setCurrent(owner.subPts);
					}else
					{
						state = 2;
						owner.display.setCurrent(owner.intro);		
					}
					

				}
			} else if (c == cmCancel) {
				state = 2;
				owner.display.setCurrent(owner.intro);
			}
		}
	}

	/**
	 * Full-screen game view in which paint is the whole game loop. Each unpaused paint advances
	 * gameTick, steps the current stage, samples the FIRE flags, moves the meters and decays them
	 * by level, and starts the next attempt once resetFlag drops to 0. The key handlers only
	 * change meters, alternation flags and FIRE flags.
	 */
	public static class GameCanvas extends FullCanvas {

		private final WeightLifting_N60 owner;

		public GameCanvas(WeightLifting_N60 owner) {
			this.owner = owner;
			// The intro canvas is built first, so the shared sizes end up as this canvas's
			// dimensions.
			screenWidth = getWidth();
			screenHeight = getHeight();
			owner.level = 1;
    		owner.Press1 = 1;
			owner.Press2 = 0;
			owner.manX = 60;
			owner.manY = 60;
			owner.barLevel = 0;
			owner.pullStep = 0;
			owner.lostStep = 0;
			owner.chest = 0;
			owner.collapsed = 0;
			owner.menuFire = 0;
			owner.gameTick = 0;
			owner.stage = 1;
			owner.centreStep = 0;
			owner.resetFlag = 1;
			owner.fireFlag2 = 0;
			owner.savedPower = 0;
			owner.powerMeter = 0;
			owner.energySnap = 0;
			owner.fireFlag3 = 0;
			owner.savedBar = 0;
			owner.keepEnergy = 0;
			owner.fireFlag5 = 0;
			owner.savedEnergyPhase = 0;
			owner.energyPhase = 0;
			owner.fourthCount = 0;
			owner.weight = 200;			
			owner.attempt = 1;
			owner.energyLeft = 123;			
		}

		public void paint(Graphics g) {

			// While paused nothing advances, and the else branch only draws the PAUSED band.
			if (!owner.checkPause) {
				game = 1;
				gameend = 0;
			
				final DirectGraphics dg = DirectUtils.getDirectGraphics(g);

				
				// resetFlag stays 1 through a whole attempt. The end of a win or of a collapse
				// sets it to 0, and the block at the end of paint then starts the next attempt.
				if (owner.resetFlag == 1) {

					g.drawImage(owner.back, 0, 0, g.TOP | g.LEFT);

					// Until FIRE, the weight-selection screen is drawn over the background.
					if (owner.menuFire != 1) {
						
					dg.setARGBColor(0x00100B55);
					g.fillRect(0,0,screenWidth,screenHeight);						
						
						int arrowY = 35;

						// arrows blink and are hidden at the weight limits
						if (owner.gameMoveTick % 6 != 0) {
							// The left arrow is hidden at 200 and the right arrow at 320, the two
							// weight limits. Both arrows skip every sixth timer tick, which makes
							// them blink.
							if (owner.weight !=200) {
								dg.fillTriangle(2, arrowY + 3, 10, arrowY - 1, 10, arrowY + 7, 0xFF787CA0);
							}

							if (owner.weight !=320) {
								dg.fillTriangle(174, arrowY + 3, 174 - 8, arrowY - 1, 174 - 8, arrowY + 7, 0xFF787CA0);
							}
						}

						g.setColor(0xFFFFFF);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString("" + owner.weight, screenWidth / 2, arrowY, Graphics.TOP | Graphics.HCENTER);

						g.setColor(0xFFFFFF);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString("Select Weight to Lift", screenWidth / 2, 15, Graphics.TOP | Graphics.HCENTER);

						g.setColor(0xFFFFFF);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString("Attempt " + owner.attempt, screenWidth / 2, 60, Graphics.TOP | Graphics.HCENTER);

						// From the second attempt on, this reports the previous attempt: Congrats
						// when it won, since winFlag is cleared at each FIRE and set in stage 5,
						// and the failure text otherwise.
						if (owner.attempt > 1) {
							if (owner.storedWeight > 0 && (owner.attempt == 2 || owner.attempt == 3) && owner.winFlag == 1) {
								g.drawString("Congrats", screenWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);
								g.drawString("You lifted " + owner.storedWeight + " kg's.", screenWidth / 2, 90 + 14, Graphics.TOP | Graphics.HCENTER);
							} else {
								
								g.drawString("Not enough power", screenWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);
								g.drawString("in there!", screenWidth / 2, 90 + 14, Graphics.TOP | Graphics.HCENTER);
								g.drawString("Try harder", screenWidth / 2, 90 + 28, Graphics.TOP | Graphics.HCENTER);
							}
						}					
						
						g.setColor(0xFFFFFF);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
						g.drawString("Press FIRE", screenWidth / 2, screenHeight - 12, Graphics.TOP | Graphics.HCENTER);

					}

					// Level follows weight in 5 kg steps: 200 to 230 is level 1, 235 to 260 level
					// 2, and 265 to 320 level 3. Example: 245 gives level 2. The level sets the
					// plates drawn and the meter decay rates.
					if ((owner.weight >= 200) && (owner.weight <= 230)) {
						owner.level = 1;
					} else if ((owner.weight > 230) && (owner.weight <= 260)) {
						owner.level = 2;
					} else if ((owner.weight > 260) && (owner.weight <= 320)) {
						owner.level = 3;
					}

				
						// gameTick runs from 0 to 100 and wraps, so every remainder test below
						// cycles over 101 paints. It counts on every unpaused paint, including the
						// weight screen.
						owner.gameTick++;

						if (owner.gameTick > 100) {
							owner.gameTick = 0;
						}					
					

					// After FIRE the lifter stands until gameTick next hits a multiple of 25,
					// which takes at most 25 paints, and then stage 2 begins.
					if (owner.stage == 1 && owner.menuFire == 1) {
						g.drawImage(owner.stand, owner.manX, owner.manY, g.TOP | g.LEFT);

						if (owner.gameTick % 25 == 0) {
							owner.stage++;
						}

					} else if (owner.stage == 2 && owner.collapsed != 1) {

							int gameTick = owner.gameTick;
							// The clean1 pose shows for the three paints starting at gameTick 20,
							// 40, 60 and 80, and the pos1 stance shows otherwise; pos1a is drawn
							// over it whenever gameTick is a multiple of 15.
							if (gameTick == 20 || gameTick == 21 || gameTick == 22 || gameTick == 40 || gameTick == 41 || gameTick == 42 || gameTick == 60 || gameTick == 61 || gameTick == 62 || gameTick == 80 || gameTick == 81 || gameTick == 82) {
								g.drawImage(owner.clean1, 38, 64 + 19, g.TOP | g.LEFT);
								
								if (owner.level == 1) {
							
									dg.drawImage(owner.wt1, 40, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt1, 134, 82 + 54, g.TOP | g.LEFT);
								}else if(owner.level==2)
						{
								   	dg.drawImage(owner.wt1, 40, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt1, 134, 82 + 54, g.TOP | g.LEFT);	
									
									dg.drawImage(owner.wt2, 43, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt2, 131, 82 + 54, g.TOP | g.LEFT);				
									
								}else if(owner.level==3){
		
									dg.drawImage(owner.wt1, 40, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt1, 134, 82 + 54, g.TOP | g.LEFT);	
									
									dg.drawImage(owner.wt2, 43, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt2, 131, 82 + 54, g.TOP | g.LEFT);	
		
									dg.drawImage(owner.wt3, 46, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt3, 128, 82 + 54, g.TOP | g.LEFT);	
								}

							} else {
								g.drawImage(owner.pos1, 38, 82 + 12, g.TOP | g.LEFT);
								
								if (owner.level == 1) {
							
									dg.drawImage(owner.wt1, 40, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt1, 134, 82 + 54, g.TOP | g.LEFT);
								}else if(owner.level==2)
						{
								   	dg.drawImage(owner.wt1, 40, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt1, 134, 82 + 54, g.TOP | g.LEFT);	
									
									dg.drawImage(owner.wt2, 43, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt2, 131, 82 + 54, g.TOP | g.LEFT);				
									
								}else if(owner.level==3){
	
									dg.drawImage(owner.wt1, 40, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt1, 134, 82 + 54, g.TOP | g.LEFT);	
									
									dg.drawImage(owner.wt2, 43, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt2, 131, 82 + 54, g.TOP | g.LEFT);	
		
									dg.drawImage(owner.wt3, 46, 82 + 54, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
									g.drawImage(owner.wt3, 128, 82 + 54, g.TOP | g.LEFT);	
								}							
								}

							if (owner.gameTick % 15 == 0) {
								g.drawImage(owner.pos1a, 37, 82 + 12, g.TOP | g.LEFT);

							}

						// savedPower is copied from powerMeter below, after this check, so the
						// change happens one paint after FIRE. powerMeter is clamped to 57 only
						// when full, so only a FIRE while the OK light is lit moves on. A FIRE
						// with a lower meter changes nothing and can be repeated.
						if (owner.savedPower >= 57) {
							owner.stage = 3;
						}
					} else if (owner.stage == 3 && owner.powerMeter > 55 && owner.collapsed != 1) {
						// Stage 3 runs only while powerMeter stays above 55; it is 57 on entry,
						// and only the stage-2 decay lowers it.
						owner.lostStep = 0;
						owner.centre(g, owner.centreStep);

						if (owner.gameTick % 8 == 0) {
							owner.centreStep++;
						}

						// Once the chest frame is reached, centreStep holds at 6 and the JERK bar
						// below starts moving.
						if (owner.centreStep >= 6) {
							owner.centreStep = 6;
							owner.stage = 3;
							owner.powerMeter = 57;
							owner.chest++;
						}

						// savedBar is the bar value sampled on FIRE. A sample in the green zone
						// (above 45) starts stage 4, and a sample from 1 to 45 fails the attempt.
						if (owner.savedBar > 45) {
							owner.stage = 4;
						} else if (owner.savedBar > 0) {
							owner.energyLeft = 0;
						}

					} else if (owner.stage == 4 && owner.collapsed != 1) {
						// Stage 4 keeps the power taps disarmed on every paint.
						owner.Press1 = 0;								
						owner.pullup(g, owner.pullStep);

						if (owner.gameTick % 8 == 0) {
							owner.pullStep++;
						}

						// pullStep stops at 3, which pullup also caps, so the overhead frame stays
						// while the player taps for KEEP.
						if (owner.pullStep > 3) {
							owner.pullStep = 3;
							owner.stage = 4;
							owner.thirdCount++;
						}

						// KEEP counts as full from 55 here, and the clamp further down does the
						// same from 54. Either way a tap that reaches 54 ends stage 4 by the next
						// paint.
						if (owner.keepEnergy >= 55) {
							owner.keepEnergy = 57;
						}

						if (owner.keepEnergy >= 57) {
							owner.stage = 5;
						}
					}

					if (owner.stage == 5) {
						g.setColor(0xffffff);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

						// The best lift is kept across attempts, so a win at a lower weight does
						// not lower it.
						if (owner.storedWeight < owner.weight) {
							owner.storedWeight =owner.weight;
						}

						// From the third win paint, the bar is drawn on the floor beside the win
						// pose.
						if (owner.fourthCount > 2) {

							g.drawImage(owner.rod, 36, 115 + 56, g.TOP | g.LEFT);
							
							if (owner.level == 1) {
							
								dg.drawImage(owner.wt1, 46, 103 + 56, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
								g.drawImage(owner.wt1, 122, 103 + 56, g.TOP | g.LEFT);
								}
							if(owner.level==2)
							{
								dg.drawImage(owner.wt1, 46, 103 + 56, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
								g.drawImage(owner.wt1, 122, 103 + 56, g.TOP | g.LEFT);
								
								dg.drawImage(owner.wt2, 49, 103 + 56, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
								g.drawImage(owner.wt2, 119, 103 + 56, g.TOP | g.LEFT);
								}
							if(owner.level==3)
							{
								dg.drawImage(owner.wt1, 46, 103 + 56, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
								g.drawImage(owner.wt1, 122, 103 + 56, g.TOP | g.LEFT);
								
								dg.drawImage(owner.wt2, 49, 103 + 56, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
								g.drawImage(owner.wt2, 119, 103 + 56, g.TOP | g.LEFT);
								
								dg.drawImage(owner.wt3, 52, 103 + 56, g.TOP | g.LEFT, dg.FLIP_HORIZONTAL);
								g.drawImage(owner.wt3, 116, 103 + 56, g.TOP | g.LEFT);
							
							}
						}

						owner.winFlag= 1;

						if (owner.gameTick % 3 == 0) {
							g.drawImage(owner.win2, 37, 4 + 35, g.TOP | g.LEFT);
						} else {
							g.drawImage(owner.win1, 37, 4 + 35, g.TOP | g.LEFT);
						}

						owner.fourthCount++;

						// After 12 win paints the attempt ends through resetFlag.
						if (owner.fourthCount > 12) {

							owner.resetFlag = 0;
						}

						// fourthCount is 3 and then 4 here, so the win tune is stopped and started
						// on two consecutive paints.
						if ((owner.fourthCount > 2) && (owner.fourthCount < 5) && (owner.sound)) {

							try {
								owner.intros.stop();
								owner.win.stop();
								owner.power.stop();
								owner.over.stop();
								owner.win.start();
							}

							catch (Exception e) {
							}
						}

					}

					// Running out of energy ends any stage except a win; a jerk FIRE outside the
					// green zone gets here by setting energyLeft to 0. Once collapsed, the stage
					// branches above are skipped, and lost draws the fall until lostStep passes 6,
					// which takes seven increments, one per multiple of 8 in gameTick.
					if (owner.energyLeft <= 0 && owner.stage != 5) {
						owner.collapsed = 1;

						owner.lost(g, owner.lostStep);

						if (owner.gameTick % 8 == 0) {
							owner.lostStep++;
						}

						if (owner.lostStep > 6) {
							owner.resetFlag = 0;
						}

					}

					// A sample is taken only while the flag is 1: keyPressed sets it, this paint
					// copies and clears it, and keyReleased sets 2, so one FIRE press yields at
					// most one sample.
					if (owner.fireFlag2 == 1) {
						owner.savedPower = owner.powerMeter;
						owner.fireFlag2 = 0;
					}

					// The sample is taken before the bar moves below, so savedBar equals the
					// marker position drawn on this paint.
					if (owner.fireFlag3 == 1) {
						owner.savedBar = owner.barLevel;
						owner.fireFlag3 = 0;
					}

					// The JERK bar is drawn once the centre animation is done, with its marker at
					// barLevel + 8. The zone box at x 45 to 61 is green while barLevel is 46 to 57
					// and red otherwise.
					if (owner.stage == 3 && owner.centreStep >= 6 && owner.collapsed != 1) {
						g.setColor(0xff0000);
						g.drawRect(9, 180, 57, 14);
						g.fillRect(10, 181, 55, 12);
						g.setColor(0xff0000);
						g.fillRect(10, 181, owner.barLevel, 12);

						if (owner.barLevel > 45) {
							if (owner.barLevel <= 57) {
								g.setColor(0x00ff00);
							}
						}

						g.fillRect(45, 181, 17, 12);
						g.setColor(0xffffff);
						g.drawLine(owner.barLevel + 8, 181, owner.barLevel + 8, 181 + 12);
						g.drawLine(owner.barLevel + 9, 181, owner.barLevel + 9, 181 + 12);
						g.setColor(0x000000);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
						g.drawString("JERK", 17, 183, g.TOP | g.LEFT);
					}

					// barLevel rises by 4 from 0 while stage 3 is at the chest, turns at 55 or
					// above, and falls by 4 back to 0, so it visits 0, 4, up to 52, 56 and back
					// down. Only 48, 52 and 56 are above 45, so FIRE succeeds on three values of
					// each sweep.
					if (owner.barLevel < 55 && owner.stage == 3 && owner.centreStep >= 6 && owner.barDir == 0) {
						owner.barLevel += 4;
					} else if (owner.barDir == 1) {
						owner.barLevel -= 4;
					}

					if (owner.barLevel >= 55) {
						owner.barDir = 1;
					} else if (owner.barLevel <= 0) {
						owner.barDir = 0;
					}

					// Decay runs every fifth gameTick and depends on level. Example at level 1: a
					// powerMeter of 40 loses 4 and one of 20 loses 2, while values of 15 and below
					// never decay. At level 3, KEEP loses 14 from 40 up.
					if(owner.level==1)
					{					
						if (owner.gameTick % 5 == 0 && owner.stage == 2 && owner.powerMeter > 15 && owner.powerMeter < 35) {
							owner.powerMeter -= 2;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 2 && owner.powerMeter >= 35 && owner.powerMeter < 55) {
							owner.powerMeter -= 4;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 4 && owner.keepEnergy > 15 && owner.keepEnergy < 40 && owner.keepEnergy != 57) {
							owner.keepEnergy -= 2;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 4 && owner.keepEnergy >= 40 && owner.keepEnergy < 55 && owner.keepEnergy != 57) {
							owner.keepEnergy -= 5;
						}
					}else if(owner.level==2)
					{
						if (owner.gameTick % 5 == 0 && owner.stage == 2 && owner.powerMeter > 15 && owner.powerMeter < 35) {
							owner.powerMeter -= 3;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 2 && owner.powerMeter >= 35 && owner.powerMeter < 55) {
							owner.powerMeter -= 5;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 4 && owner.keepEnergy > 15 && owner.keepEnergy < 40 && owner.keepEnergy != 57) {
							owner.keepEnergy -= 4;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 4 && owner.keepEnergy >= 40 && owner.keepEnergy < 55 && owner.keepEnergy != 57) {
							owner.keepEnergy -= 8;
						}
					}else if(owner.level==3)
					{
						if (owner.gameTick % 5 == 0 && owner.stage == 2 && owner.powerMeter > 15 && owner.powerMeter < 35) {
							owner.powerMeter -= 4;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 2 && owner.powerMeter >= 35 && owner.powerMeter < 57) {
							owner.powerMeter -= 8;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 4 && owner.keepEnergy > 15 && owner.keepEnergy < 40 && owner.keepEnergy != 57) {
							owner.keepEnergy -= 3;
						} else if (owner.gameTick % 5 == 0 && owner.stage == 4 && owner.keepEnergy >= 40 && owner.keepEnergy < 55 && owner.keepEnergy != 57) {
							owner.keepEnergy -= 14;
						}
					}

					// Caps KEEP on every paint; 57 is the full value that the lights and the stage
					// checks use.
					if (owner.keepEnergy > 53) {
						owner.keepEnergy = 57;
					}
					
					// && binds before ||, so the meter is drawn in stage 2 only after FIRE started
					// the attempt, and in stage 4 always.
					if (owner.menuFire == 1 &&  owner.stage == 2 || owner.stage == 4) {

						g.setColor(0xffffff);
						g.fillRect(11, 182, 56, 11);

						g.setColor(0xff0000);

						// powerMeter and keepEnergy are used directly as the bar width in pixels.
						if (owner.stage == 2) {
							g.fillRect(11, 182, owner.powerMeter, 12);
						} else if (owner.stage == 4) {
							g.setColor(0xff0000);
							g.fillRect(11, 182, owner.keepEnergy, 12);
						}

						g.setColor(0x000000);
						g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

						if (owner.stage == 2) {
							g.drawString("POWER", 18, 183, g.TOP | g.LEFT);
						} else if (owner.stage == 4) {
							g.drawString("  KEEP", 18, 183, g.TOP | g.LEFT);

							g.setColor(0x73041E);

							g.fillRect(82, 180, 10, 10);
							g.drawImage(owner.unit2, 80, 178, g.TOP | g.LEFT);

							g.fillRect(99, 180, 10, 10);
							g.drawImage(owner.unit2, 80 + 17, 178, g.TOP | g.LEFT);

							g.fillRect(116, 180, 10, 10);
							g.drawImage(owner.unit2, 80 + 34, 178, g.TOP | g.LEFT);
						}
					}

					if (owner.stage == 2) {

						// Full power is clamped to 57 and lights the OK circle; this is the value
						// FIRE must capture to pass stage 2.
						if (owner.powerMeter >= 57) {
							owner.powerMeter = 57;
							owner.ellipse(g, 86, 185, 10, 10, 0, 360, 0xFC0404);

							g.drawImage(owner.unit2, 80, 178, g.TOP | g.LEFT);
						} else {

							owner.ellipse(g, 86, 185, 10, 10, 0, 360, 0x73041E);

							g.drawImage(owner.unit2, 80, 178, g.TOP | g.LEFT);
						}

					}

					if (owner.menuFire == 1 && (owner.stage == 2 || owner.stage == 3 || owner.stage == 4 || owner.stage == 5)) {

						// Energy drains one unit every third gameTick in phases 0 and 2, and every
						// fourth in phase 1, the centre animation. Example: a fresh 123 in phase 0
						// drains on 34 of every 101 paints, so it empties in about 365 paints.
						if ((owner.gameTick % 3 == 0 && owner.energyPhase == 0) || (owner.gameTick % 4 == 0 && owner.energyPhase == 1) || (owner.gameTick % 3 == 0 && owner.energyPhase == 2)) {
							owner.energyLeft--;
						}

						g.drawImage(owner.unit1, -1, 180 - 2, g.TOP | g.LEFT);

						g.setColor(0x00FBC6);
						g.fillRect(3, 197 + 2, owner.energyLeft, 4);
					}

					// The three KEEP lights turn red above 45, 50 and 54. Example: a keepEnergy of
					// 52 lights the first two.
					if (owner.keepEnergy > 45) {

						if (owner.keepEnergy <= 57) {
							g.setColor(0xFC0404);
							g.fillRect(82, 180, 10, 10);

							g.drawImage(owner.unit2, 80, 178, g.TOP | g.LEFT);
						}
					}

					if (owner.keepEnergy > 50) {

						if (owner.keepEnergy <= 57) {
							g.fillRect(82 + 17, 180, 10, 10);

							g.drawImage(owner.unit2, 80 + 17, 178, g.TOP | g.LEFT);
						}
					}

					if (owner.keepEnergy > 54) {

						if (owner.keepEnergy <= 57) {
							g.fillRect(82 + 34, 180, 10, 10);

							g.drawImage(owner.unit2, 80 + 34, 178, g.TOP | g.LEFT);
						}
					}

				}

				// Starts the next attempt on the weight screen: stage 1, menuFire 0, attempt plus
				// one, and every meter and frame counter cleared. weight and storedWeight are
				// kept, so the same load is offered again. The fourth attempt calls End, and the
				// fields are still reset after it.
				if (owner.resetFlag == 0) {
					owner.stage = 1;
					owner.manX = 58;
					owner.manY = 63;
					owner.gameTick = 0;
					owner.attempt++;

					if (owner.attempt > 3) {
						owner.End();
					}

					owner.energyLeft = 122;
					owner.menuFire = 0;
					owner.counter = 0;
					owner.chest = 0;
					owner.thirdCount = 0;
					owner.light = 0;
					owner.Press1 = 1;
					owner.Press2 = 0;
					owner.Press3 = 0;
					owner.Press4 = 0;
					owner.barLevel = 0;
					owner.centreStep = 0;
					owner.pullStep = 0;
					owner.lostStep = 0;
					owner.spareStep = 0;
					owner.collapsed = 0;
					owner.fireFlag2 = 0;
					owner.powerMeter = 0;
					owner.savedPower = 0;
					owner.energySnap = 0;
					owner.fireFlag3 = 0;
					owner.savedBar = 0;
					owner.keepEnergy = 0;
					owner.fireFlag5 = 0;
					owner.savedEnergyPhase = 0;
					owner.energyPhase = 0;
					owner.fourthCount = 0;
					owner.resetFlag = 1;
				}

				// gamePaint counts game paints and stops at 2; the name form and the menu key set
				// it back to 0.
				gamePaint++;

				if (gamePaint >= 2) {
					gamePaint = 2;
				}

			} else {
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				g.setColor(0x0);
				g.fillRect(0, screenHeight / 2 - 10, screenWidth, 20);
				g.setColor(0xFFFFFF);
				g.drawString("PAUSED", screenWidth / 2, screenHeight / 2 - 5, Graphics.TOP | Graphics.HCENTER);
			}
		}

		/**
		 * The timer calls this every 80 ms in state 10. repaint only requests a paint, so the lift
		 * advances as paints are served.
		 */
		public void scroll() {
			this.repaint();
			owner.gameMoveTick++;
		}

		public void keyPressed(int key) {
			switch (getGameAction(key)) {
				case LEFT:
					{
						if (owner.checkPause == false) {
							if (owner.menuFire == 0) {
								// Weight changes only on the weight screen, in 5 kg steps clamped
								// to 200 and 320.
								owner.weight -= 5;

								if (owner.weight <= 200) {
									owner.weight = 200;
								}
							}

							// Power and KEEP taps must alternate: RIGHT adds 4 and arms LEFT, and
							// LEFT adds 3 and arms RIGHT, so repeating one key adds nothing.
							// Example: RIGHT, LEFT, RIGHT, LEFT from 0 gives 14 power.
							if (owner.Press1 == 2) {
								owner.Press1 = 1;
								owner.powerMeter += 3;
							}
							if (owner.Press3 == 2) {
								owner.Press3 = 1;
								owner.keepEnergy += 3;
								owner.light += 10;
							}
						}
						break;
					}
				case RIGHT:
					{
						if (owner.checkPause == false) {
							if (owner.menuFire == 0) {
								owner.weight += 5;

								if (owner.weight >= 320) {
									owner.weight = 320;
								}
							}

							if (owner.stage == 2) {
								if (owner.Press1 == 1) {
									owner.Press1 = 2;
									owner.powerMeter += 4;
								}
							}

							if (owner.stage == 4) {
								if (owner.Press3 == 1) {
									owner.Press3 = 2;
									owner.keepEnergy += 4;
									owner.light += 10;
								}
							}
						}
						break;
					}
				case FIRE:
					{
						if (owner.checkPause == false) {
							// FIRE on the weight screen starts the attempt; stage stays 1 until
							// the stand pose times out.
							if (owner.stage == 1) {
								owner.menuFire = 1;
								owner.winFlag = 0;
									
							}

							if (owner.stage == 2) {
								owner.fireFlag2 = 1;
								// Each stage-2 FIRE records the current energy, and the first
								// centre frame resets energyLeft to it.
								owner.energySnap = owner.energyLeft;

								if (owner.sound) {
									try {
										owner.intros.stop();
										owner.win.stop();
										owner.power.stop();
										owner.over.stop();
										owner.power.start();
									} catch (Exception e) {
									}
								}
							}

							if (owner.stage == 3) {
								owner.fireFlag3 = 1;
								// Each stage-3 FIRE records the current energy, and the first
								// pullup frame resets energyLeft to it.
								owner.energySnap = owner.energyLeft;								

								if (owner.sound) {
									try {
										
										owner.intros.stop();
										owner.win.stop();
										owner.power.stop();
										owner.over.stop();
										owner.power.start();
									} catch (Exception e) {
									}
								}
							}
						}
					}
					break;

				default:
					//for key no. -6 for go to menu	
					if (key == -6) {
						if (owner.checkPause == false) {
							// All game fields are left as they are, so the first menu item resumes
							// the attempt.
							gamePaint = 0;
							state = 2;
							owner.display.setCurrent(owner.intro);
						}
					}
					//for key no. -7 for pause game
					if (key == -7) {
						owner.checkPause = !owner.checkPause;
						this.repaint();
					}
					break;
				}
		}

		/**
		 * Setting the flags to 2 rather than 0 ends the press for sampling; paint copies a value
		 * only while its flag is 1.
		 */
		public void keyReleased(int key) {
			switch (getGameAction(key)) {
				case FIRE:
					if (owner.checkPause == false) {
						owner.fireFlag2 = 2;
						owner.fireFlag3 = 2;
					}
					break;
				}
		}
		//end of nested class GameCanvas				
	}

	/**
	 * Canvas for every screen other than the game, chosen by state: loading, splash, menu, text
	 * pages, the two prompts and the game-over screen. keyPressed moves between them, and KeyFire
	 * handles the menu.
	 */
	static public class Intro extends FullCanvas {
		private final WeightLifting_N60 owner;

		public Intro(WeightLifting_N60 owner) {
			this.owner = owner;
			screenWidth = getWidth();
			screenHeight = getHeight();
		}

		//paint method	
		public void paint(Graphics g) {
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);

			switch (state) {
				case 0:
					// count starts at 0 and each paint adds 1, so the bar grows 5 pixels a paint
					// and fills its 105 pixels at count 21, when the splash takes over and the
					// intro tune starts.
					count++;
					g.drawImage(owner.load, 0, 0, Graphics.TOP | Graphics.LEFT);
					g.setColor(0xFF0000);
					g.fillRect(39, 194, 105, 8);
					g.setColor(0x00000);
					g.fillRect(39, 194, count * 5, 8);

					if (count > 20) {
						state = 1;
						count = 0;

						try {
							owner.intros.stop();
							owner.intros.start();
						} catch (Exception e) {}
					}

					break;
				case 1:
					// count rises by 2 per paint and resets after passing 10, cycling through 2,
					// 4, 6, 8, 10 and 12, so the joystick is hidden only at 10, one paint in six.
					count++;
					g.setColor(0x00000);
					g.fillRect(0, 0, screenWidth, screenHeight);
					g.drawImage(owner.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
					g.setColor(0x00000000);
					g.fillRect(39, 194 - 2, 105, 8);
					g.setColor(0xffffff);
					count++;

					if (count % 5 == 0) {} else {
						g.drawImage(owner.joy, 39 + 3, 194 - 2, g.TOP | g.LEFT);
					}

					if (count > 10) {
						count = 0;
					}

					break;
				case 2:
					g.setColor(0x00000);
					g.fillRect(0, 0, screenWidth, screenHeight);
					g.drawImage(owner.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
					g.setColor(0xffffff);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

					int arrowY = 190;

					// blinking menu arrows
					if (owner.menuTick % 6 != 0) {
						dg.fillTriangle(2, arrowY + 4, 10, arrowY, 10, arrowY + 8, 0xFF787CA0);
						dg.fillTriangle(174, arrowY + 4, 174 - 8, arrowY, 174 - 8, arrowY + 8, 0xFF787CA0);
					}


					// PlayAgain runs only once per game over, because gameend is cleared right
					// after it.
					if (game == 1 && gameend == 0) {
						owner.menu[0] = "Continue2play";
					}
					
					if (gameend == 1 && game == 0) {
						owner.menu[0] = "Play Again";
						owner.PlayAgain();
						gameend = 0;
					}

					// Only the selected item is drawn, and LEFT and RIGHT cycle through the items.
					g.drawString(owner.menu[menuIndex], screenWidth / 2,screenHeight - 20, Graphics.TOP | Graphics.HCENTER);
					break;
				case 3:
					g.setColor(0x00000);
					g.fillRect(0, 0, screenWidth, screenHeight);
					g.setColor(0xFFCC00);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.drawString("©Examplesoft", screenWidth / 2, screenHeight - 12, Graphics.TOP | Graphics.HCENTER);
					g.drawString("Game2play", screenWidth / 2, 5, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

					for (int i = 0; i < owner.game2play.length; i++) {
						g.drawString(owner.game2play[i], 5, 30 + i * 13, g.TOP | g.LEFT);
					}


					break;
				case 4:
					g.setColor(0x00000);
					g.fillRect(0, 0, screenWidth, screenHeight);
					g.setColor(0xFFCC00);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.drawString("©Examplesoft", screenWidth / 2, screenHeight - 12, Graphics.TOP | Graphics.HCENTER);

					// The arrow at the bottom means more lines follow, and the rotated arrow at
					// the top means earlier lines exist. how2playPage ranges over 0..2.
					if (how2playPage == 0) {

						g.drawImage(owner.tr, screenWidth / 2, 145 + 30, Graphics.TOP | Graphics.HCENTER);
					} else if (how2playPage == 1) {
						g.drawImage(owner.tr, screenWidth / 2, 145 + 30, Graphics.TOP | Graphics.HCENTER);
						dg.drawImage(owner.tr, screenWidth / 2, 3 + 30, Graphics.TOP | Graphics.HCENTER, DirectGraphics.ROTATE_180);
					} else if (how2playPage == 2) {
						dg.drawImage(owner.tr, screenWidth / 2, 3 + 30, Graphics.TOP | Graphics.HCENTER, DirectGraphics.ROTATE_180);
					}

					g.drawString("How2play", screenWidth / 2, 5, g.TOP | g.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					// The clip is 143 pixels tall, exactly 11 lines of 13 pixels, so each page
					// shows lines how2playPage*11 .. how2playPage*11+10. The 32 lines fill three
					// pages.
					g.setClip(0, 30, screenWidth, 143);
					
					for (int i = how2playPage * 11; i < owner.how2play.length; i++) {
						g.drawString(owner.how2play[i], 5, 30 + (i - how2playPage * 11) * 13, g.TOP | g.LEFT);
					}

				
					break;
				case 6:
					g.setColor(0x00000);
					g.fillRect(0, 0, screenWidth, screenHeight);
					g.setColor(0xffffff);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					g.drawString("Top Score", screenWidth / 2, 5, g.TOP | g.HCENTER);

					g.drawString("Name", 12, 25, g.TOP | g.LEFT);
					g.drawString("Kgs", 90, 25, g.TOP | g.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.setColor(0xFFCC00);
					g.drawString("©Examplesoft", screenWidth / 2, screenHeight - 12, Graphics.TOP | Graphics.HCENTER);
					g.drawString("1.", 1, 40, g.TOP | g.LEFT);
					g.drawString("2.", 1, 60, g.TOP | g.LEFT);
					g.drawString("3.", 1, 80, g.TOP | g.LEFT);

					// Only slots 0 to 2 are listed; slot 3 holds the entry that fell out of the
					// table.
					for (int i = 0; i < owner.scores.length - 1; i++) {
						g.drawString(owner.names[i], 14, i * 20 + 40, Graphics.TOP | Graphics.LEFT);
						g.drawString(""+ owner.scores[i], 90, i * 20 + 40, Graphics.TOP | Graphics.LEFT);
					}

					break;
				case 7:
					g.setColor(0x00000);
					g.fillRect(0, 0, screenWidth, screenHeight);
					g.setColor(0xFFCC00);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
					// On the hall-of-fame prompt, Continue is drawn on the left and Back on the
					// right, matching FIRE or key -6 and key -7 in keyPressed.
					g.drawString("Hall of Fame", this.getWidth() / 2, 45, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));				
					g.drawString("Top 10 Scores",screenWidth / 2, 60, Graphics.TOP | Graphics.HCENTER);
					g.drawString("Downloading data may",screenWidth / 2, 75, Graphics.TOP | Graphics.HCENTER);
					g.drawString("take some time.",screenWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);					
					g.drawString("Note-This function is",screenWidth / 2, 105, Graphics.TOP | Graphics.HCENTER);					
					g.drawString("available  only with",screenWidth / 2, 120, Graphics.TOP | Graphics.HCENTER);
					g.drawString("compatible handsets &",screenWidth / 2, 135, Graphics.TOP | Graphics.HCENTER);
					g.drawString("operator networks.",screenWidth / 2, 150, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					g.drawString("Back", this.getWidth() - 2, this.getHeight()-12, Graphics.TOP | Graphics.RIGHT);
					g.drawString("Continue", 2, this.getHeight()-12, Graphics.TOP | Graphics.LEFT);


					break;
				case 8:
					g.setColor(0x00000);
					g.fillRect(0, 0, screenWidth, screenHeight);
					g.setColor(0xFFCC00);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.drawString("©Examplesoft", screenWidth / 2, screenHeight - 12, Graphics.TOP | Graphics.HCENTER);
					g.drawString("About", screenWidth / 2, 5, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

					for (int i = 0; i < owner.about.length; i++) {
						g.drawString(owner.about[i], 2, 40 + 15 * i, g.TOP | g.LEFT);
					}
					break;
				case 10:

					gameend = 1;
					game = 0;
					g.setColor(0x100B55);
					g.fillRect(0,0,this.getWidth(),this.getHeight());
					g.setColor(0xFFCC00);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					// storedWeight is the best lift of the game, and it is 0 when no attempt
					// succeeded.
					if(owner.storedWeight>0 ){
						g.drawString("Your best",screenWidth / 2, 32, Graphics.TOP | Graphics.HCENTER);
						g.drawString("Weightlift "+owner.storedWeight+" kgs.",screenWidth / 2, 44, Graphics.TOP | Graphics.HCENTER);
					} else {
						g.drawString("Not enough power",screenWidth / 2, 32, Graphics.TOP | Graphics.HCENTER);
						g.drawString("in there!",screenWidth / 2, 44 , Graphics.TOP | Graphics.HCENTER);
						g.drawString("Try harder",screenWidth / 2, 56, Graphics.TOP | Graphics.HCENTER);
					}
					
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));				
					g.drawString("Press FIRE to Continue",screenWidth / 2, screenHeight - 12, Graphics.TOP | Graphics.HCENTER);
					
					// The game-over tune is stopped and started again on every paint of this
					// screen.
					if (owner.sound) {
						try {
							owner.intros.stop();
							owner.win.stop();
							owner.power.stop();
							owner.over.stop();
							owner.over.start();
						} catch (Exception e) {
						}
					}
					break;
				case 13:
					// On the submit prompt, Yes is drawn on the left and No on the right, matching
					// FIRE or key -6 and key -7 in keyPressed.
					g.setColor(96,155,243);
					g.fillRect(0,0,this.getWidth(),this.getHeight());
					g.setColor(000,000,128);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
					g.drawString("Wanna compete with ",screenWidth / 2, 60, Graphics.TOP | Graphics.HCENTER);
					g.drawString("other gamers? Submit ",screenWidth / 2, 75, Graphics.TOP | Graphics.HCENTER);
					g.drawString("your score now...",screenWidth / 2, 90, Graphics.TOP | Graphics.HCENTER);					
					g.drawString("Note-This function is",screenWidth / 2, 105, Graphics.TOP | Graphics.HCENTER);					
					g.drawString("available  only with",screenWidth / 2, 120, Graphics.TOP | Graphics.HCENTER);
					g.drawString("compatible handsets &",screenWidth / 2, 135, Graphics.TOP | Graphics.HCENTER);
					g.drawString("operator networks.",screenWidth / 2, 150, Graphics.TOP | Graphics.HCENTER);
					g.drawString("Yes", 5, screenHeight-12, Graphics.TOP | Graphics.LEFT);
					g.drawString("No", screenWidth-15, screenHeight-12, Graphics.TOP | Graphics.LEFT);

					break;					
					}
		}

		/**
		 * The menu is the only way into How2play, so resetting the page while on the menu makes
		 * every visit open at page 0.
		 */
		public void scroll() {

			if (state == 2) {
				how2playPage = 0;
			}

			this.repaint();
			owner.menuTick++;
		}

		public void keyPressed(int key) {

			switch (getGameAction(key)) {

				case UP:
					// Pages 0 to 2 match the three 11-line pages of the How2play text.
					if(state==4)
					{
						how2playPage --;
						
						if(how2playPage<0)
						{
							how2playPage=0;
						}
					}					
					break;

				case LEFT:
					// Menu selection wraps: LEFT from the first item goes to the last one, Exit,
					// and RIGHT from Exit goes back to the first.
					if (state == 2) {
						menuIndex--;

						if (menuIndex < 0) {
							menuIndex = owner.menu.length - 1;
						}
					}
					break;
				case RIGHT:
					if (state == 2) {
						menuIndex++;

						if (menuIndex > owner.menu.length - 1) {
							menuIndex = 0;
						}
					}
					break;
				case DOWN:
					if(state==4)
					{
						how2playPage++;
						if(how2playPage>2)
						{
							how2playPage =2;
						}
					}
					break;
				case FIRE:
					// FIRE and key -6 act alike here: state 7 opens the hall of fame, 13 answers
					// Yes, and 10 moves on to the submit prompt. In every other state both go
					// through KeyFire.
					if (state == 10 || state == 7 || state == 13) {
						if (state == 7) {
							// A new form is built on each visit with cnt 1, so its scroll shows
							// the wait line and starts the fetch; state 12 hands the timer to it.
							owner.scoreForm = new ShowScore(owner);
							state=12;
							owner.scoreForm.cnt =1;

							owner.display.setCurrent(owner.scoreForm);
						}else if (state == 13) {
							// yes tells the name form to continue to the submit form after saving.
							owner.yes=true;
							owner.nameForm = new Entername(owner);		
							owner.display.setCurrent(owner.nameForm);
						}else if (state == 10) {
							state=13;
						}
					} else {
						KeyFire();
					}
					break;
				default :
					if (key == -6) {
						if (state == 10 || state == 7  || state == 13) {
							if (state == 7) {
								owner.scoreForm = new ShowScore(owner);
								owner.scoreForm.cnt =1;
								owner.display.setCurrent(owner.scoreForm);
								state=12;
							} 
							else if (state == 13) {
								owner.nameForm = new Entername(owner);
								owner.display.setCurrent(owner.nameForm);
								owner.yes=true;
							}
							else if (state == 10) {
								state=13;
							}
						} else {
							KeyFire();
						}
					} else if (key == -7) {
						// Key -7 is the right-hand choice on these screens: Back on the
						// hall-of-fame prompt and No on the submit prompt.
						if (state == 7) {
							state = 2;
						} 
						else if (state == 13) {
							owner.yes=false;
							owner.scores[3] = owner.storedWeight; 							
							// Answering No skips the name form when the best lift does not beat
							// any of the three shown scores, and a tie with all three also skips
							// it. Example: with a table of 250, 245 and 240, a best lift of 240
							// returns to the menu.
							if( owner.storedWeight <= owner.scores[0] &&  owner.storedWeight <= owner.scores[1] &&  owner.storedWeight <= owner.scores[2]){
								state = 2;
								owner.display.setCurrent(owner.intro);
								
							}else{							
							owner.nameForm = new Entername(owner);
							owner.display.setCurrent(owner.nameForm);
						}
					}
					}
					break;
				}
		}

		/**
		 * Menu selection menuIndex maps to state menuIndex + 2: 1→3 Game2play, 2→4 How2play, 4→6
		 * Top Score, 5→7 Hall of Fame, 6→8 About. 0 starts or continues the game, 3 toggles
		 * sound, and the last item exits.
		 */
		public void KeyFire() {

			if (state == 1) {
				state = 2;
			} else if (state == 2) {
				if (menuIndex == 0) {
					// State 10 with the game canvas current runs or resumes the game, using
					// whatever the last attempt, reset or PlayAgain left in the fields.
					state = 10;
					owner.display.setCurrent(owner.gameCanvas);
				} else if (menuIndex == 3) {
					// The label flips along with sound, so it shows the current setting.
					owner.menu[3] = owner.menu[3] == "Sound(on)"
					     ? "Sound(off)"
					     : "Sound(on)";
					owner.sound = !owner.sound;
					state = 2;
				} else if (menuIndex == owner.menu.length - 1) {
					// Exit ends the MIDlet directly, and destroyApp does nothing, so no state is
					// saved here.
					owner.destroyApp(false);
					owner.notifyDestroyed();
				} else {

					state = menuIndex + 2;
				}
			} else if (state == 3 || state == 4 || state == 6 || state==8 ) {
				// FIRE or key -6 on a text page returns to the menu.
				state = 2;
			}
		}
		//end of nested class
	}
	//end of main class	
}
