/*
 * Runs one boss enemy: a red wireframe body carrying destructible parts. These are green WireShape
 * segments, yellow GuardShape guards, two TargetGroup targets and, past the first stage, a core.
 * The constructor builds the parts that mode selects. Each tick isVisible slides the stage from
 * depth 900 to 600, then checks shots, moves sparks, fires and checks defeat; render draws. A
 * destroyed linked segment removes its index from a guard's links, and a guard left with no links
 * becomes exposed. Guard hits shrink the shield bar until beginFinish runs. Every part projects
 * through the shared renderer, but only while needsTransform is set.
 */
package com.pelvalix.vfighter;

import java.util.Enumeration;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The slide-in and attack stages
public class BattleStage extends Layer {
	/**
	 * Vertex triples (x, y, z) in model units, giving 14 vertices; bodyEdges holds 16 index pairs
	 * into them.
	 */
	int[] bodyVerts={15,-2,0,17,0,0,15,0,0,0,10,0,-15,0,0,-17,0,0,-15,-2,0,-12,-2,0,-8,0,0,8,0,0,12,-2,0,-5,5,0,5,5,0,5,5,0};
	int[] bodyEdges={0,1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10,0,7,4,10,2,11,12,12,13,13,11};
	/**
	 * Each segment is four corner vertices; checkStrikes uses vertices 0 and 3 as opposite corners
	 * of its hit box, so upperSeg0 spans x -15..-11 and y -6..-2 before transform.
	 */
	int[] upperSeg0={-15,-2,0,-12,-2,0,-9,-4,0,-11,-6,0};
	int[] upperSeg1={-11,-6,0,-9,-4,0,-6,-6,0,-8,-9,0};
	int[] upperSeg2={-8,-9,0,-6,-6,0,-3,-8,0,-5,-12,0};
	int[] upperSeg3={-5,-12,0,-3,-8,0,0,-10,0,0,-17,0};
	int[] upperSeg4={0,-17,0,0,-10,0,3,-8,0,5,-12,0};
	int[] upperSeg5={5,-12,0,3,-8,0,6,-6,0,8,-9,0};
	int[] upperSeg6={8,-9,0,6,-6,0,9,-4,0,11,-6,0};
	int[] upperSeg7={11,-6,0,9,-4,0,12,-2,0,15,-2,0};
	/**
	 * The lower row; these get indices 0-5 in the first stage and 8-13 in the others, which is
	 * what guard link lists name.
	 */
	int[] lowerSeg0={-9,-4,0,-6,0,0,-4,0,0,-6,-6,0};
	int[] lowerSeg1={-6,-6,0,-4,0,0,-2,0,0,-3,-8,0};
	int[] lowerSeg2={-3,-8,0,-2,0,0,0,0,0,0,-10,0};
	int[] lowerSeg3={0,-10,0,0,0,0,2,0,0,3,-8,0};
	int[] lowerSeg4={3,-8,0,2,0,0,4,0,0,6,-6,0};
	int[] lowerSeg5={6,-6,0,4,0,0,6,0,0,9,-4,0};
	/**
	 * Closes a four-vertex loop; shared by every segment and by both side targets.
	 */
	int[] quadEdges={0,1,1,2,2,3,3,0};
	/**
	 * checkStrikes tests guards as two boxes: vertices 0 and 4, then 4 and 3. For the head guard
	 * that is x -3..0 and x 0..3, both over y -10..-8.
	 */
	int[] headGuardVerts={-3,-8,0,-3,-5,0,3,-5,0,3,-8,0,0,-10,0};
	int[] headGuardEdges={0,1,1,2,2,3,3,4,4,0};
	int[] leftGuardVerts={-8,-4,0,-8,-3,0,-4,-3,0,-4,-4,0,-6,-6,0};
	int[] leftGuardEdges={0,1,1,2,2,3,3,4,4,0};
	int[] rightGuardVerts={4,-4,0,4,-3,0,8,-3,0,8,-4,0,6,-6,0};
	int[] rightGuardEdges={0,1,1,2,2,3,3,4,4,0};
	/**
	 * Hit box from vertices 0 and 3; planAttack fires zone 0 sparks from vertex 0 and zone 1
	 * sparks from vertex 3.
	 */
	int[] leftTargetVerts={-12,-2,0,-8,0,0,-6,0,0,-9,-4,0};
	int[] rightTargetVerts={9,-4,0,6,0,0,8,0,0,12,-2,0};
	/**
	 * planAttack spawns core sparks from vertex 2, the point (0, 3, 0).
	 */
	int[] coreVerts={-5,5,0,5,5,0,0,3,0};
	int[] coreEdges={0,1,1,2,0,2};
	int std=10;
	int offset=0;
	int offset0=0;
	int midlevel;
	int midlevel1;
	int midlevel3;
	int midlevel2;
	int base=4;
	int lowLimit=80;
	int highLimit=100;
	int stepSize=10;
	int counter=0;
	int ticks=0;
	/**
	 * One point per body vertex, rewritten in place each time the body is reprojected.
	 */
	ProjectedPoint[] bodyPoints;  
	int vertexCount;
	int edgeCount;
	/**
	 * planAttack counts attackTimer up to attackDelay, and spawnSpark resets it. A delay of 0
	 * never fires, because the timer leaves 0 on the first tick and never equals 0 again.
	 */
	int attackDelay; 
	int attackTimer; 
	boolean alive=true;
	EnemyWave enemies=null; 
	TransformMatrix renderer;
	FighterGameCanvas game=null; 
	/**
	 * sparks below is sized from sparkCount, so it must stay declared first.
	 */
	int sparkCount=6; 
	Particle[] playerShots; 
	Particle[] sparks=new Particle[sparkCount];
	int bodyColor=16711680; 
	int segmentColor=65280;
	int guardColor=16776960; 
	int targetColor=16711935;
	/**
	 * Live WireShapes; segmentCount tracks its size, and checkStrikes indexes it by position, not
	 * by WireShape.index.
	 */
	Vector segments; 
	Vector targets;
	Vector guards; 
	Vector cores=null;
	/**
	 * Starts true and stays true through slide-in and finishing; isVisible clears it after each
	 * attack-phase tick, so parts then keep their last projection.
	 */
	boolean needsTransform=true;
	/**
	 * Incremented by each WireShape constructor; targetCount is incremented by TargetGroup for
	 * zones 0 and 1.
	 */
	int segmentCount=0; 
	int segmentPoints=0;
	/**
	 * Set to the number of guards added below and lowered whenever checkStrikes removes one.
	 */
	int guardCount; 
	int targetCount=0; 
	int burstCount=50; 
	Random rand;
	Random rand2;
	/**
	 * Set by beginFinish; while true isVisible only shakes the stage.
	 */
	boolean finishing=false;
	Timer finishTimer;
	TimerTask finishTask; 
	int mode; 
	FighterMoveData levels = null;
	/**
	 * Scratch holder; a new Vector is made for each guard, so each GuardShape keeps a separate
	 * list.
	 */
	Vector guardLinks; 
	boolean shieldExposed=false; // Has this stage's shield broken?
	/**
	 * Total guard hits across all guards; shield() reports the shield gone when hitsTaken reaches
	 * it.
	 */
	int shieldTotal;
	int barStep; // Shield bar shrinks by this much per guard hit
	int ShieldW=60;
	int ShieldH=5;
	int barWidth=ShieldW; 
	/**
	 * The bar frame ends 5 pixels left of GameConfig.screenWidth. These initializers run in textual
	 * order, so ShieldW and ShieldH must stay declared above them.
	 */
	int frameX=GameConfig.screenWidth-5-ShieldW;
	int fillX=frameX;
	/**
	 * With ShieldH 5 the bar sits at y 43.
	 */
	int barY=38+ShieldH;
	int hitsTaken=0;
  
	/**
	 * mode must be one of levels' four BOSS_ kinds. segmentHits is hits per segment, guardHits hits
	 * per guard and targetHits hits per target.
	 */
	public BattleStage(FighterGameCanvas game, int spawnTime, int segmentHits, int segmentPoints, int targetHits, int guardHits, int shieldPoints, int attackDelay,int mode, FighterMoveData levels) { 
		this.spawnTime=spawnTime;
		// scoreValue holds shieldPoints, which beginFinish hands to addScore.
		scoreValue=shieldPoints;
		this.mode=mode;
		this.levels=levels;
		this.attackDelay=attackDelay;
		this.game=game;
		this.segmentPoints=segmentPoints;
		midlevel=0;
		midlevel1=0;
		midlevel3=0;
		midlevel2=0;
		base=2;
		attackTimer=0;
		worldX=0; // Set drawing coordinates 
		worldY=0;
		worldZ=900; // Start far away
		rand=new java.util.Random(3);
		rand2=new java.util.Random(2); 
		renderer=new TransformMatrix(); 
		playerShots=game.player.getShots(); 

    	// Store total number of vertices and edges for this shape			
		vertexCount=bodyVerts.length/3; 
		edgeCount=bodyEdges.length/2;
			
		// Add the vertices from the wireframe to list
		bodyPoints=new ProjectedPoint[vertexCount];
		for (int i=0; i<vertexCount; i++) {
			bodyPoints[i]=new ProjectedPoint();
			bodyPoints[i].x=bodyVerts[i*3+0];
			bodyPoints[i].y=bodyVerts[i*3+1];
			bodyPoints[i].z=bodyVerts[i*3+2];
		}
			
		// Add the segments, guards and targets for this mode
		segments=new Vector();
		guards=new Vector(); 
		targets=new Vector(); 

		// Stage one links segments 2 and 3 to the head guard, so the guard appears only after both
		// die. cores stays null here, which render's mode check relies on.
		if(mode==levels.BOSS_STAGE1) { 
			segments.addElement(new WireShape(this, lowerSeg0, quadEdges, false, segmentHits,0));
			segments.addElement(new WireShape(this, lowerSeg1, quadEdges, false, segmentHits,1)); 
			segments.addElement(new WireShape(this, lowerSeg2, quadEdges, true, segmentHits,2));
			segments.addElement(new WireShape(this, lowerSeg3, quadEdges, true, segmentHits,3));
			segments.addElement(new WireShape(this, lowerSeg4, quadEdges, false, segmentHits,4));
			segments.addElement(new WireShape(this, lowerSeg5, quadEdges, false, segmentHits,5));

			guardLinks=new Vector();
			guardLinks.addElement(new Integer(2));
			guardLinks.addElement(new Integer(3));
			guards.addElement(new GuardShape(this, headGuardVerts, headGuardEdges, guardHits, guardLinks, false));
			guardCount=1; 
			shieldTotal=guardHits;
		} else if(mode==levels.BOSS_STAGE2) { 
			// Fourteen segments: upper row indices 0-7, lower row 8-13. Linked segments 10 and 11
			// unlock the head guard.
			segments.addElement(new WireShape(this, upperSeg0, quadEdges, false, segmentHits,0));
			segments.addElement(new WireShape(this, upperSeg1, quadEdges, false, segmentHits,1));
			segments.addElement(new WireShape(this, upperSeg2, quadEdges, false, segmentHits,2));
			segments.addElement(new WireShape(this, upperSeg3, quadEdges, false, segmentHits,3));
			segments.addElement(new WireShape(this, upperSeg4, quadEdges, false, segmentHits,4));
			segments.addElement(new WireShape(this, upperSeg5, quadEdges, false, segmentHits,5));
			segments.addElement(new WireShape(this, upperSeg6, quadEdges, false, segmentHits,6));
			segments.addElement(new WireShape(this, upperSeg7, quadEdges, false, segmentHits,7)); 
			segments.addElement(new WireShape(this, lowerSeg0, quadEdges, false, segmentHits,8));
			segments.addElement(new WireShape(this, lowerSeg1, quadEdges, false, segmentHits,9)); 
			segments.addElement(new WireShape(this, lowerSeg2, quadEdges, true, segmentHits,10));
			segments.addElement(new WireShape(this, lowerSeg3, quadEdges, true, segmentHits,11));
			segments.addElement(new WireShape(this, lowerSeg4, quadEdges, false, segmentHits,12));
			segments.addElement(new WireShape(this, lowerSeg5, quadEdges, false, segmentHits,13));

			guardLinks=new Vector();
			guardLinks.addElement(new Integer(10));
			guardLinks.addElement(new Integer(11));
			guards.addElement(new GuardShape(this, headGuardVerts, headGuardEdges, guardHits, guardLinks, false));
			
			cores=new Vector();
			cores.addElement(new TargetGroup(this, coreVerts, coreEdges, targetHits, 2, true));
			guardCount=1;
			shieldTotal=guardHits;
		} else if(mode==levels.BOSS_STAGE3) { 
			// Two guards: the left one waits on segments 1, 8 and 9, and the right one on 6, 12
			// and 13.
			segments.addElement(new WireShape(this, upperSeg0, quadEdges, false, segmentHits,0));
			segments.addElement(new WireShape(this, upperSeg1, quadEdges, true, segmentHits,1));
			segments.addElement(new WireShape(this, upperSeg2, quadEdges, false, segmentHits,2));
			segments.addElement(new WireShape(this, upperSeg3, quadEdges, false, segmentHits,3));
			segments.addElement(new WireShape(this, upperSeg4, quadEdges, false, segmentHits,4));
			segments.addElement(new WireShape(this, upperSeg5, quadEdges, false, segmentHits,5));
			segments.addElement(new WireShape(this, upperSeg6, quadEdges, true, segmentHits,6));
			segments.addElement(new WireShape(this, upperSeg7, quadEdges, false, segmentHits,7)); 
			segments.addElement(new WireShape(this, lowerSeg0, quadEdges, true, segmentHits,8));
			segments.addElement(new WireShape(this, lowerSeg1, quadEdges, true, segmentHits,9)); 
			segments.addElement(new WireShape(this, lowerSeg2, quadEdges, false, segmentHits,10));
			segments.addElement(new WireShape(this, lowerSeg3, quadEdges, false, segmentHits,11));
			segments.addElement(new WireShape(this, lowerSeg4, quadEdges, true, segmentHits,12));
			segments.addElement(new WireShape(this, lowerSeg5, quadEdges, true, segmentHits,13));

			guardLinks=new Vector();
			guardLinks.addElement(new Integer(1));
			guardLinks.addElement(new Integer(8));
			guardLinks.addElement(new Integer(9));
			guards.addElement(new GuardShape(this, leftGuardVerts, leftGuardEdges, guardHits, guardLinks, false)); // Left guard
			guardLinks=new Vector();
			guardLinks.addElement(new Integer(6));
			guardLinks.addElement(new Integer(12));
			guardLinks.addElement(new Integer(13));
			guards.addElement(new GuardShape(this, rightGuardVerts, rightGuardEdges, guardHits, guardLinks, false)); // Right guard

			cores=new Vector();
			cores.addElement(new TargetGroup(this, coreVerts, coreEdges, targetHits, 2, true));
			guardCount=2;
			shieldTotal=guardHits*2;
		} else if(mode==levels.BOSS_STAGE4) { 
			// The head guard is built with last set. It stays hidden and cannot be hit while any
			// other guard remains, and exposing it does not set shieldExposed by itself.
			segments.addElement(new WireShape(this, upperSeg0, quadEdges, false, segmentHits,0));
			segments.addElement(new WireShape(this, upperSeg1, quadEdges, true, segmentHits,1));
			segments.addElement(new WireShape(this, upperSeg2, quadEdges, false, segmentHits,2));
			segments.addElement(new WireShape(this, upperSeg3, quadEdges, false, segmentHits,3));
			segments.addElement(new WireShape(this, upperSeg4, quadEdges, false, segmentHits,4));
			segments.addElement(new WireShape(this, upperSeg5, quadEdges, false, segmentHits,5));
			segments.addElement(new WireShape(this, upperSeg6, quadEdges, true, segmentHits,6));
			segments.addElement(new WireShape(this, upperSeg7, quadEdges, false, segmentHits,7)); 
			segments.addElement(new WireShape(this, lowerSeg0, quadEdges, true, segmentHits,8));
			segments.addElement(new WireShape(this, lowerSeg1, quadEdges, true, segmentHits,9)); 
			segments.addElement(new WireShape(this, lowerSeg2, quadEdges, true, segmentHits,10));
			segments.addElement(new WireShape(this, lowerSeg3, quadEdges, true, segmentHits,11));
			segments.addElement(new WireShape(this, lowerSeg4, quadEdges, true, segmentHits,12));
			segments.addElement(new WireShape(this, lowerSeg5, quadEdges, true, segmentHits,13));

			guardLinks=new Vector(); // Setup head guard 
			guardLinks.addElement(new Integer(10));
			guardLinks.addElement(new Integer(11));
			guards.addElement(new GuardShape(this, headGuardVerts, headGuardEdges, guardHits, guardLinks, true));
			guardLinks=new Vector();
			guardLinks.addElement(new Integer(1));
			guardLinks.addElement(new Integer(8));
			guardLinks.addElement(new Integer(9));
			guards.addElement(new GuardShape(this, leftGuardVerts, leftGuardEdges, guardHits, guardLinks, false)); // Left guard
			guardLinks=new Vector();
			guardLinks.addElement(new Integer(6));
			guardLinks.addElement(new Integer(12));
			guardLinks.addElement(new Integer(13));
			guards.addElement(new GuardShape(this, rightGuardVerts, rightGuardEdges, guardHits, guardLinks, false)); // Right guard

			cores=new Vector();
			cores.addElement(new TargetGroup(this, coreVerts, coreEdges, targetHits, 2, true));
			guardCount=3;
			shieldTotal=guardHits*3;
		}
		
		// shieldTotal must be non-zero here, which needs a known mode and guardHits above 0.
		// Example: guardHits 4 with three guards gives 12 and a step of 5, emptying the 60-pixel bar
		// exactly; a shieldTotal of 7 gives 8, leaving 4 pixels.
		barStep=ShieldW/shieldTotal;
		// A shieldTotal above 60 divides to 0; forcing 1 keeps the bar moving on each hit.
		if(barStep==0)
			barStep=1;
		
		// These two constructors raise targetCount to 2; zone 0 is the left target and zone 1 the
		// right.
		targets.addElement(new TargetGroup(this, leftTargetVerts, quadEdges, targetHits, 0, true));
		targets.addElement(new TargetGroup(this, rightTargetVerts, quadEdges, targetHits, 1, true));
		
		// Fills the pool so render and updateEffects find a Particle in every slot.
		for (int i=0; i<sparkCount; i++) {
			sparks[i]=new Particle();
		}
	}
  
  	/**
  	 * The body transform builds renderer first. Segment, guard, target and core draws reuse
  	 * renderer and only reproject while needsTransform is set, so this block must run before them.
  	 */
  	public void render(Graphics g) {      
		if(alive==false) return; // Do not draw inactive stages 
		
		// Rebuilds renderer from scratch each time so worldX, worldY and worldZ changes, such as
		// shaking, take effect.
		if(needsTransform==true) { // Update transformation matrix only when needed
			renderer.reset(); 
			renderer.scale(10, 10, 1); 
			renderer.translate(worldX, worldY, worldZ); // Move into position
			for(int i=0; i<vertexCount; i++) { 
				renderer.transformPoint(bodyPoints[i]);
				bodyPoints[i].project();
			}
		} 
	
		// Set drawing colour to red and draw the body
		g.setColor(bodyColor); 
		// Each edge is a pair of indices into bodyPoints.
		for (int i=0; i<edgeCount; i++) {
			g.drawLine(bodyPoints[bodyEdges[i*2]].screenX, bodyPoints[bodyEdges[i*2]].screenY, bodyPoints[bodyEdges[i*2+1]].screenX, bodyPoints[bodyEdges[i*2+1]].screenY);
		}
    
		// Draw the active green wireframes
		if(segmentCount>0) {
			g.setColor(segmentColor);
			Enumeration en=segments.elements();
			while(en.hasMoreElements()) { 
				WireShape segment=(WireShape) en.nextElement(); 
				segment.draw(g,renderer); 
			}
		}	
		
		// Draw active shield elements
		Enumeration guardEnum=guards.elements();
		g.setColor(16776960);
		while(guardEnum.hasMoreElements()) { 
			GuardShape guard=(GuardShape) guardEnum.nextElement();
			guard.draw(g,renderer);
		}
    
		// Draw targets
		if(targetCount>0) {
			g.setColor(targetColor);
			Enumeration targetEnum=targets.elements();
			while(targetEnum.hasMoreElements()) { 
				TargetGroup target=(TargetGroup) targetEnum.nextElement();
				target.draw(g,renderer);
			}
		}

		// Only stages two to four build a core; cores is null in stage one.
		if(mode!=levels.BOSS_STAGE1) {
			g.setColor(16711680);
			TargetGroup core=(TargetGroup) cores.elementAt(0);
			core.draw(g,renderer);
		}
		
		// Draw particles
		for (int i=0; i<sparkCount; i++)
			sparks[i].draw(g);
    
		// The bar shows once a non-last guard has been exposed.
		if(shieldExposed==true) drawBar(g);
	}
  	
	// Advance the stage; returns false once it is inactive or the player is out of lives
	public boolean isVisible() {
		if(alive==false) return false; // Inactive
	  
		if(finishing==true) {
			shake();
			needsTransform=true;
			return true;
		}
    
		// Slide in until in position
		if(worldZ>600) { 
			worldZ-=4;
			return true;
		}
		
		checkStrikes(); // Check to see if hit
		updateEffects(); // Update particle effects
		planAttack(); // Attack if possible
		if(checkDefeat()==true) return false;
		needsTransform=false;
		return true;
	}
  
	/**
	 * Tests each fresh shot against segments, then targets, then guards once shieldExposed is set.
	 */
	public void checkStrikes() {
		ProjectedPoint pa=null; ProjectedPoint pb=null;
	  	
		// Check each of the player's shots
		for (int j=0; j<playerShots.length; j++) {
			boolean shotDone=false;
			
			// dirty false marks a shot that has already hit something.
			if (playerShots[j].active==false || playerShots[j].dirty==false) continue; // Inactive shot
			
			// >>> 1 clears the sign bit, so the remainder is 0-3; a 3 also plays a sound.
			int fragment=(rand.nextInt() >>> 1) % 4;
						
			ProjectedPoint pc=playerShots[j].parts[0];
			
			// Check wireframe segments
			for(int i=0;i<segmentCount;i++) {
				WireShape segment=(WireShape) segments.elementAt(i);
				pa=segment.shape[0];
				pb=segment.shape[3]; // Extremes

				// The two vertices span the box either way round, as the mirrored shapes on the
				// right side have vertex 0 on the box's right.
				if(spans(pc.screenX, pa.screenX, pb.screenX)) {
					if(spans(pc.screenY, pa.screenY, pb.screenY)) {
						playerShots[j].dirty=false; playerShots[j].active=false;
						game.effects.addSegment(segmentColor, (int) pc.projX, (int) pc.projY, worldZ, fragment);
						if(fragment==3) game.soundPlayer.play(1,0);
					
						segment.hits--;
						// The segment is removed on its last hit. shotDone is set only for a
						// linked segment, so a shot that destroys an unlinked one still reaches
						// the target and guard tests.
						if(segment.hits==0) {
							game.effects.addDefaultSegments(segmentColor, (int) pc.projX, (int) pc.projY, worldZ);
							game.soundPlayer.play(1,0);
							game.addScore(segmentPoints);
						
							segments.removeElementAt(i);
							playerShots[j].dirty=false;
							if(segment.linked==true) {
								clearGuard(segment.index);
								shotDone=true;
							}
							segmentCount--;
							break;
						}
					}
				}
			}
			if(shotDone==true) continue;

			// Check targets
			for(int i=0;i<targetCount;i++) {
				TargetGroup target=(TargetGroup) targets.elementAt(i);
				pa=target.shape[0];
				pb=target.shape[3]; // Extremes

				if(spans(pc.screenX, pa.screenX, pb.screenX)) {
					if(spans(pc.screenY, pa.screenY, pb.screenY)) {
						playerShots[j].dirty=false; playerShots[j].active=false;
						target.hits--;
						game.effects.addSegment(targetColor, (int) pc.projX, (int) pc.projY, worldZ, fragment);
						if(fragment==3) game.soundPlayer.play(1,0);
					
						if(target.hits==0) {
							game.effects.addDefaultSegments(targetColor, (int) pc.projX, (int) pc.projY, worldZ);
							game.soundPlayer.play(1,0); shotDone=true;
							targets.removeElementAt(i);
							targetCount--;
							break;
						}
					}
				}
			}
			// Guards are tested only after clearGuard sets shieldExposed.
			if(shotDone==true || shieldExposed==false) continue;

			// Guard collision
			for(int i=0; i<guardCount; i++) { 
				GuardShape guard=(GuardShape) guards.elementAt(i);
				// Skips unexposed guards and the last guard while other guards remain.
				if(guard.exposed==false || (guard.lastGuard==true && guardCount>1)) continue;
				pa=guard.shape[0];
				pb=guard.shape[4]; // Extremes

				if(spans(pc.screenX, pa.screenX, pb.screenX) && spans(pc.screenY, pa.screenY, pb.screenY)) {
					playerShots[j].dirty=false; playerShots[j].active=false;
					game.effects.addSegment(guardColor, (int) pc.projX, (int) pc.projY, worldZ, fragment);
					if(fragment==3) game.soundPlayer.play(1,0);
				
					guard.hits--;
					if(guard.hits==0) {
						game.effects.addDefaultSegments(guardColor, (int) pc.projX, (int) pc.projY, worldZ);
						game.soundPlayer.play(1,0);
					
						// i-- keeps the loop on the guard that shifts into this slot.
						guards.removeElementAt(i);
						guardCount--; i--;
					}
					// Every guard hit, not just a kill, counts toward shieldTotal. Stage one with
					// guardHits 3 finishes on the third hit and returns at once, leaving later
					// shots for the next tick.
					if(shield()==false) {
						beginFinish(); return;
					} 
				} else {
					pa=guard.shape[4];
					pb=guard.shape[3]; // Extremes

					if(spans(pc.screenX, pa.screenX, pb.screenX)) {
						if(spans(pc.screenY, pa.screenY, pb.screenY)) {
							playerShots[j].dirty=false; playerShots[j].active=false;
							game.effects.addSegment(guardColor, (int) pc.projX, (int) pc.projY, worldZ, fragment);
							if(fragment==3) game.soundPlayer.play(1,0);
						
							guard.hits--;
							if(guard.hits==0) {
								game.effects.addDefaultSegments(guardColor, (int) pc.projX, (int) pc.projY, worldZ);
								game.soundPlayer.play(1,0);
							
								guards.removeElementAt(i);
								guardCount--; i--;
							}
							if(shield()==false) {
								beginFinish(); return;
							}
						}
					}
				}
			}
		}
	}	
  
	// True when v lies between a and b, whichever of the two is lower
	boolean spans(int v, int a, int b) {
		return v>=Math.min(a, b) && v<=Math.max(a, b);
	}
  
	public void drawBar(Graphics g) {
		g.setColor(16711680); // Set colour to red
		// fillX moves right as barWidth shrinks by the same step, so the fill's right edge stays
		// at frameX+60. The extra pixel matches drawRect, which covers width+1 by height+1.
		g.fillRect(fillX, barY, barWidth+1, ShieldH+1);
		g.setColor(16777215); 
		g.drawRect(frameX, barY, ShieldW, ShieldH); 
	}
	
	// Shrink the shield bar; returns false once the shield is used up
	public boolean shield() {
		// With barStep 20, one hit moves fillX 20 right and leaves a 40-pixel fill.
		hitsTaken++; fillX+=barStep; barWidth-=barStep;
		if(hitsTaken==shieldTotal) return false;
		return true;
	}
  
	/**
	 * i is a WireShape.index. Only the first unexposed guard listing it loses that link, and the
	 * method returns right after, so the shortened list is not iterated further.
	 */
	public void clearGuard(int i) {
		Integer key=new Integer(i);
		Enumeration en=guards.elements();
		while(en.hasMoreElements()) { 
			GuardShape guard=(GuardShape) en.nextElement();
			if(guard.exposed==true) continue;
			
			int size=guard.links.size(); 
			for(int n=0; n<size; n++) { 
				if(key.equals(((Integer) guard.links.elementAt(n)))) {
					guard.links.removeElementAt(n);
			
					// A guard is exposed when its last link goes. Only non-last guards turn on
					// shieldExposed, and with it the guard tests and the bar.
					if(guard.links.size()==0) {
						if(guard.lastGuard==true)
							guard.exposed=true;
						else {
							guard.exposed=true;
							shieldExposed=true;
						}
					}return;
				}
			}
		}
	}
  
	/**
	 * Starting from 0, worldX and worldY flip between 0 and 20 each tick.
	 */
	public void shake() {
		if(worldX<20) { 
			worldX+=20;
		} else {
			worldX-=20;
		}
		if(worldY<20) {
			worldY+=20;
		} else {
			worldY-=20;	
		}
	}
  
	/**
	 * Scores scoreValue, then shakes until a timer task 3000 ms later removes the stage, bursts it
	 * into burstCount pieces, and either ends the game or boosts the player.
	 */
	public void beginFinish() {
		// scoreValue holds the constructor's shieldPoints.
		game.addScore(scoreValue);
		finishing=true;
		needsTransform=true;
		finishTimer=new java.util.Timer();
		finishTask=new java.util.TimerTask() {
			public void run() {
				// Cancelling first makes the task run once, despite the 1000 ms period below. It
				// runs on the Timer's own thread.
				finishTimer.cancel();
				needsTransform=false;
				alive=false;
				finishing=false;
				game.effects.addSegmentSet(bodyColor, worldX, worldY, worldZ, burstCount);	
				// After the last wave the game is flagged to end; otherwise the player gets a
				// boost of 4000.
				if(game.level+1>levels.WAVE_COUNT) {
					game.gameOverTimeout=true;
				} else {
					// Turbo-boost player to next level
					game.player.startBoost(4000);
				}
			}
		};
		
		game.soundPlayer.play(2,0);
			
		// First run after 3000 ms, then every 1000 ms until cancelled.
		finishTimer.schedule(finishTask,3000,1000);
	}
	
	public boolean checkDefeat() {
		// Zero lives marks the stage inactive, so isVisible returns false.
		if(game.player.lives==0) {
			alive=false;
			return true;
		} else return false;
	}
	
	public void planAttack() {
		ProjectedPoint point=null;
		
		// Once the timer reaches attackDelay it stays there until spawnSpark resets it, so a tick
		// that fires nothing tries again on the next tick.
		if(attackTimer==attackDelay && attackTimer!=0) {
			int pick;
			if(mode!=levels.BOSS_STAGE1) {
				// Picks 0-4 outside stage one. With the shield exposed, 3 fires a core spark and
				// then may also fire from targets, while 4 fires from the core alone.
				pick=(rand.nextInt() >>> 1) % 5;
				if(shieldExposed==true && pick==3) {
					TargetGroup core=(TargetGroup) cores.elementAt(0);
					point=core.shape[2];
					spawnSpark(point, 2);
				} else if(shieldExposed==true && pick==4) {
					TargetGroup core=(TargetGroup) cores.elementAt(0);
					point=core.shape[2];
					spawnSpark(point, 2);
					return;
				}
			} else {
				pick=(rand.nextInt() >>> 1) % 3;
			}
	
			// With no targets left, the return skips the timer reset, so the stage fires only core
			// sparks.
			if(targets.isEmpty()) return;
			for(int i=0;i<targetCount;i++) {
				TargetGroup target=(TargetGroup) targets.elementAt(i);
				if(target.visible==false) continue;

				// A pick of 0 or 1 fires from the target in that zone. If the left target is gone,
				// pick 0 matches nothing and nothing fires this tick.
				if(pick==target.zone) {
					if(pick==0) 
						spawnSpark(target.shape[0], 0);
					else 
						spawnSpark(target.shape[3], 1);
					return;
				} else if(pick==2 || pick==3) { 
					// With both targets alive, pick 2 or 3 fires from each: the first target's
					// vertex 0 and the second's vertex 3.
					if(targetCount==2) { 
						spawnSpark(target.shape[0], 0);
						point=((TargetGroup) targets.elementAt(i+1)).shape[3];
						spawnSpark(point, 1);
						return;
					} else {
						if(target.zone==0)
							spawnSpark(target.shape[0], 0);
						else
							spawnSpark(target.shape[3], 1);
						return;
					}
				}
			}
		} else attackTimer++;
	}
	
	/**
	 * Uses the first idle particle. If all sparkCount particles are busy nothing spawns, but
	 * attackTimer still resets.
	 */
	public void spawnSpark(ProjectedPoint point, int kind) {
		int i;
	
		// Find unused particle position
		for (i=0; i<sparkCount; i++) 
			if (sparks[i].active==false) break; // Unused slot available
		if(i<sparkCount) {
			int dx; int dy; 
			// Core sparks draw dx and dy from 0-89, and dx below 45 is negated: 30 becomes -30,
			// while 60 stays 60.
			if(kind==2) {
				dx=(rand.nextInt() >>> 1) % 90;
				dy=(rand.nextInt() >>> 1) % 90;
				if(dx<45)
					dx=-1*dx;
			} else {
				// Target sparks use dx 0-44 with dy equal, a diagonal path; kind 1 mirrors dx.
				dx=(rand.nextInt() >>> 1) % 45;
				dy=dx;
			}
		
			if(kind==1)
				dx=-1*dx;
		
			sparks[i].spawnScaled(16777215, (int) point.projX, (int) point.projY, (int) point.depth, dx, dy, 40);
		}
		
		attackTimer=0;
	}
  
	// Update particle effects
	public void updateEffects() {
		// Moves active sparks; one that meets the player destroys it, but only while
		// PlayerShip.flashTimer is 0.
		for (int i=0; i<sparkCount; i++) {
			Particle p=sparks[i];
			
			if (p.active==false) continue;

			p.move(); 
			
			if(PlayerShip.flashTimer==0 && p.collidesBelow(game.player)) game.player.destroy();
		}
	}
}
