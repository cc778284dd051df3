package com.pelvalix.vfighter;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 
 * SegmentEffects is a container class used for storing colllections of explosion segments to be drawn.
 * Class provides methods for rolling up all the animations in one rather than having each animation try
 * to update itself.
 * 
 */
public class SegmentEffects{
	
   	/**
   	 * Each shape is five x,y,z vertices. Each edge array pairs vertex indices into a closed loop
   	 * 0-1-2-3-4-0.
   	 */
   	int triangleVerts[]  = {  0, 10, 0, 10, -10, 0, 20, 0, 0, 10, 10, 0, 10, 20, 0 };

   	// Hold an array of points of the shapes of the fragment to be generated
   	int triangleEdges[] = {   0, 1, 1, 2, 2, 3, 3, 4, 4, 0 };
   
   	int arrowVerts[]  = {  0, 10, 0, 10, -10, 0, 20, 0, 0, 10, 10, 0, 10, 20, 0 };

   	// Hold an array of points of the shapes of the fragment to be generated
   	int arrowEdges[] = {   0, 1, 1, 2, 2, 3, 3, 4, 4, 0 };
   
   	int crossVerts[]  = {  0, 10, 0, -10, 0, 0, 0, -10, 0, 10, -10, 0, 0, 0, 0 };

   	// Hold an array of points of the shapes of the fragment to be generated
   	int crossEdges[] = {   0, 1, 1, 2, 2, 3, 3, 4, 4, 0 };
    
	// Vector for holding the explosion segments to be drawn
	Vector segments = new Vector();
	
	/**
	 * Adds a segment fragment to the drawing array at the passed world coordinates 
	 * @param color The line colour of the fragment
	 * @param worldX The firework source xposition in 3d space
	 * @param worldY The firework source yposition in 3d space
	 * @param worldZ The firework source zposition in 3d space
	 * @param segNum The type of fragment we are adding to the array
	 */
	public void addSegment(int color, int worldX, int worldY, int worldZ, int segNum){
		
	    // Any segNum other than 0 or 1 adds nothing.
	    if(segNum == 0){
			segments.addElement(new ExplosionEffect(triangleVerts, triangleEdges, color, worldX, worldY, worldZ, 3,  2));
		}else
		    if(segNum == 1){
			    segments.addElement(new ExplosionEffect(crossVerts, crossEdges, color, worldX, worldY, worldZ, -4,  2));
		    }		
	}
	
	
	public void addDefaultSegments(int color, int worldX, int worldY, int worldZ){
	
	    segments.addElement(new ExplosionEffect(triangleVerts, triangleEdges, color, worldX, worldY, worldZ, 3,  2));
	    segments.addElement(new ExplosionEffect(crossVerts, crossEdges, color, worldX, worldY, worldZ, -4, 2));
	}
	
	/**
	 * Adds multiple segments to the drawing array at the passed world coordinates 
	 *
	 */
	public void addSegmentSet(int color, int worldX, int worldY, int worldZ, int frameLimit){

         // The four effects differ only in shape and in the two step arguments. frameLimit is
         // passed through to every effect. arrowVerts is paired with triangleEdges, which has the
         // same pairs as arrowEdges.
         segments.addElement(new ExplosionEffect(triangleVerts, triangleEdges, color, worldX, worldY, worldZ, 3, 2, frameLimit));	
         segments.addElement(new ExplosionEffect(arrowVerts, triangleEdges, color, worldX, worldY, worldZ, 6, 3, frameLimit));
         segments.addElement(new ExplosionEffect(crossVerts, crossEdges, color, worldX, worldY, worldZ, -4, 2, frameLimit));	
         segments.addElement(new ExplosionEffect(triangleVerts, triangleEdges, color, worldX, worldY, worldZ,-2, -3, frameLimit));

	}
	
	/**
	 * Scan through the explosion segments and draw each one to the screen using the passed graphics context
	 * @param g The game graphics context
	 */
    public void drawAll( Graphics g){
    
    	// Effects are painted in the order they were added, so later ones draw over earlier ones.
    	for(Enumeration e = segments.elements(); e.hasMoreElements();){
    		((ExplosionEffect)e.nextElement()).paint(g);
    	}
    }   
    
    /**
     * Provide some remove functionality such that when the segments are no longer required, they are removed from the
     * drawing buffer
     *
     */
    public void removeFinished(){
    	
    	ExplosionEffect e;
    	// update() both advances an effect and reports whether it is still running. Effects that
    	// return false are taken out of the vector, and the index stays on the one that moves up.
    	for(int i = 0; i < segments.size(); i++){
    		e = (ExplosionEffect)segments.elementAt(i);
    		
    		if(!e.update()){
    			segments.removeElementAt(i--);
    		}
    	}
    	
    }
	
}
