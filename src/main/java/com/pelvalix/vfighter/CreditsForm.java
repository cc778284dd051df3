/*
 * Shows a credits screen: an uppercased header built from the MIDlet-Name, MIDlet-Version and
 * MIDlet-Edition application properties, followed by the text of the bundled about.txt resource,
 * all added as one string item. Back is the only command acted on, and it calls
 * midlet.showOptionsFromCredits.
 */
package com.pelvalix.vfighter;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class CreditsForm extends Form implements CommandListener {
    private Command backCommand = new Command("Back", Command.BACK, 1);
    private Command spacerCommand = new Command(" ", Command.OK, 1);
    private VFighterMIDlet midlet;
    
    public CreditsForm(VFighterMIDlet midlet) {
        super ("Credits");
        this.midlet = midlet;
        String newLine = null;
        StringBuffer sb = new StringBuffer();
        // StringBuffer appends a missing property as the text null, so an absent MIDlet-Edition
        // shows as NULL after toUpperCase.
        newLine = new StringBuffer()
          .append("\n")
          .append(midlet.getAppProperty("MIDlet-Name"))
          .append(" ")
          .append(midlet.getAppProperty("MIDlet-Version"))
          .append("\n")
          .append(midlet.getAppProperty("MIDlet-Edition"))
          .append("\n").toString().toUpperCase();   
       
        sb.append(newLine);
        
        try {
            InputStream is = getClass().getResourceAsStream("/com/pelvalix/vfighter/res/about.txt");        
            byte buff[] = new byte[1];
            
            // Reads one byte at a time. Byte 13 becomes a newline and byte 10 is dropped, so a CR
            // LF pair yields one line break.
            while (is.read(buff) != -1) {
                if (buff[0] == Byte.parseByte("13")) {
                    sb.append(new String("\n"));
                }
                else if (buff[0] == Byte.parseByte("10")) {
                    // skip
                }
                else {
                   sb.append(new String(buff));
                }
            }          
            is.close();               
            // The text is added only after the whole file is read, so an IOException leaves the
            // form with no text at all, header included.
            append(sb.toString());
        }
        catch (IOException e) {          
          
        }
        setCommandListener(this);
        addCommand(spacerCommand);
        addCommand(backCommand);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            midlet.showOptionsFromCredits();
        }
    }
}
