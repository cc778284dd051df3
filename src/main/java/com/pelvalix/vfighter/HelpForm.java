package com.pelvalix.vfighter;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * A form for displaying help to the user in the game.
 * 
 */
public class HelpForm extends Form implements CommandListener{

	private Command backCommand = new Command("Back", Command.BACK, 1);
	/**
	 * Commands carrying this " " label get no handling in commandAction, so the blank command does
	 * nothing when chosen.
	 */
	private Command blankCommand = new Command(" ",  Command.OK, 1);
	
	private VFighterMIDlet midlet;
	
	/**
	 * Create the form
	 */
	public HelpForm(VFighterMIDlet m){
		
		super("Help");
		midlet = m;
		
		try {
			// The resource is read one byte at a time. CR (13) becomes "\n" and LF (10) is
			// dropped, so a CRLF pair gives one line break.
			InputStream ins = this.getClass().getResourceAsStream("/com/pelvalix/vfighter/res/help.txt");
		
			StringBuffer helpTextBuf = new StringBuffer();
			byte[] buff = new byte[1];

			while (ins.read(buff) != -1){
				if(buff[0] == Byte.parseByte("13")){
				  // Use newline character for linebreaks
				  helpTextBuf.append(new String("\n")); 
				}else if(buff[0] == Byte.parseByte("10")){
				  continue;				  
				}else{
				  helpTextBuf.append(new String(buff));
				}
			}
			
			ins.close();
            this.append(helpTextBuf.toString());
		}catch(IOException e){
		}
		
    	// Setup command handlers
    	this.setCommandListener(this);
    	this.addCommand(blankCommand);
    	this.addCommand(backCommand);

	}

    public void commandAction(Command command, Displayable displayable){
		
		// Back returns to the menu when no game is running, otherwise to the pause menu.
		if(command == backCommand){
			// Determine whether we return to menu or pause screen
			if(midlet.game == null){
			   midlet.showMenuFromHelp();
			}else{
			   midlet.showPauseMenu();	
			}
		}

	}

}
