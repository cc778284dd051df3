package com.pelvalix.vfighter;

import javax.microedition.lcdui.Graphics;

/**
 * A four-vertex wireframe pyramid that orbits in x/y and moves toward the viewer by fadeStep on
 * each isVisible call until z reaches 100.
 */
public class WireframeSprite extends Layer {
    // Vertices of the pyramid
    long[] vertexCoords = { 20, 0,   0,
    		                0,  20, 0,
    		                -20,  0,   0,
    		                0,   0, -20
    };
    
    // Hold an array of points of the shapes of the pyramid to be drawn
    int[] edgeIndices = { 0, 1, 1, 2, 2, 0, 0, 3, 1, 3, 2, 3  
    };
    
    int angleStepX = 10;  // Rotation step per frame
    int angleStepY = 10;
    int angleStepZ = 10;
    int orbitAngle, orbitTilt, orbitStepA, orbitStepB, fadeStep;
    
    int orbitRadiusX = 80; // Radius of the orbit around camera
    int orbitRadiusY = 100; // Radius for second orbit element
    
    // Set up a variable to hold the angle of the shape
    int angleX = 0;
    int angleZ = 0;
    int angleY = 0;
        
    // Projected points of the pyramid
    ProjectedPoint[] points;
    
    // Total number of points in the point array
    int pointCount, edgeCount;
    
    // Store how frequently we are to fire
    int fireInterval;
    int fireTimer;
    
    // Store whether the ship is alive
    boolean alive;
    
    // Store a link to the current wave in the game
    EnemyWave wave = null;
    
    // Transformation matrix for rotating and translating the points
    TransformMatrix trig;
    
    public WireframeSprite(int spawnTime, int orbitA, int orbitT, int stepA, int stepB, 
    		               int fadeRate, int scoreValue, 
    		               int interval, int color, int kind, int entryIndex){     	
    	// render uses color as the line colour. The state field always starts at 0.
    	this.state = 0;
    	this.spawnTime = spawnTime;
    	this.orbitAngle = orbitA;
    	this.orbitTilt = orbitT;
    	this.orbitStepA = stepA;
    	this.orbitStepB = stepB;
    	this.fadeStep = fadeRate;
    	this.scoreValue = scoreValue;
    	this.fireInterval = interval;
    	this.kind = kind;
    	this.entryIndex = entryIndex;
    	this.color = color;
    	this.alive = true;
    	this.fireTimer = 0;
    	this.worldX = 0;
    	this.worldY = 0;
    	// Starts at z 1000. With fadeStep 10, isVisible returns false on its 90th call (1000 -
    	// 90*10 = 100).
    	this.worldZ = 1000;
    	
    	trig = new TransformMatrix();
        // Count the points and edges of the pyramid
        pointCount = vertexCoords.length / 3;
        // 12 / 3 = 4 points and 12 / 2 = 6 edges.
        edgeCount = edgeIndices.length / 2;
        
        points = new ProjectedPoint[pointCount];
        
        // Construct the projected point array of using the vertex array
        for(int pc=0; pc < pointCount; pc++){
            points[pc] = new ProjectedPoint();
            points[pc].x = vertexCoords[pc*3+0];
            points[pc].y = vertexCoords[pc*3+1];
            points[pc].z = vertexCoords[pc*3+2];
        }
    } 
    
    public void render(Graphics graphic){
    	if(this.alive){
    	   // Reset and rotate our matrix
           trig.reset();
           // Rotation is applied before translation, so the pyramid spins about its own origin and
           // then moves to x, y, z.
           trig.rotate(angleX, angleY, angleZ);
           trig.translate(this.worldX, this.worldY, this.worldZ);
    	
    	   // transform the points into their destination
      	   trig.transformPointsDivided(points, pointCount);
      	
      	   // project onto view plane
      	   points[0].project();
      	   points[1].project();
      	   points[2].project();
      	   points[3].project();
   
           graphic.setColor(this.color);
           //draw lines between projected points to construct the shape
           graphic.drawLine(points[0].screenX, points[0].screenY, points[1].screenX, points[1].screenY);
           graphic.drawLine(points[1].screenX, points[1].screenY, points[2].screenX, points[2].screenY);
           graphic.drawLine(points[2].screenX, points[2].screenY, points[0].screenX, points[0].screenY);
           graphic.drawLine(points[0].screenX, points[0].screenY, points[3].screenX, points[3].screenY);
           graphic.drawLine(points[1].screenX, points[1].screenY, points[3].screenX, points[3].screenY);
           graphic.drawLine(points[2].screenX, points[2].screenY, points[3].screenX, points[3].screenY);          
    	}
    }
    
    public boolean isVisible(){
    	// isVisible also advances movement, spin and firing, so it must run once per frame.
    	this.worldZ = this.worldZ - this.fadeStep;
    	
    	if(this.worldZ <= 100){
    	   alive = false;
    	   return false;
    	}
    		
		// Calculate the x ande y position in the world
    	if(this.orbitAngle == 360){
    	   this.orbitAngle = 0;
    	}
		// The sine result is divided by 1000. For example, radius 80 with a sine of 707 gives x =
		// 80*707/1000 = 56.
		this.worldX = (int)(this.orbitRadiusX * trig.sin(this.orbitAngle) / 1000);
    	
		if(this.orbitTilt == 360){
    	   this.orbitTilt = 0;
    	}
		this.worldY = (int)(this.orbitRadiusY * trig.cos(this.orbitTilt) / 1000);
		
		// After the step, both orbit angles are pulled back into the 0..360 range. A step no
		// larger than 360 in either direction keeps them there.
		this.orbitAngle -= this.orbitStepA;
		if(this.orbitAngle < 0){
	       this.orbitAngle += 360;
	    }
		
		if(this.orbitAngle > 360){
		   this.orbitAngle -= 360;
		}
		this.orbitTilt -= this.orbitStepB;
		if(this.orbitTilt < 0){
		   this.orbitTilt += 360;
		}
		
		if(this.orbitTilt > 360){
		   this.orbitTilt -= 360;
		}
		
		
		// The spin angles wrap to 10, not to 0, once they reach 360.
		angleX += angleStepX;
        if(angleX >= 360){
            angleX = 10;
        }
        
        angleY += angleStepY;
        if(angleY >= 360){
            angleY = 10;
        }
        
        angleZ += angleStepZ;
        if(angleZ >= 360){
            angleZ = 10;
        }

        // The counter runs 0..fireInterval, so an interval of 5 fires on every sixth call. An
        // interval of 0 never fires. setWave must have been called before the first shot. If
        // every slot is active, the shot is skipped but the timer still resets.
        if( this.fireTimer == this.fireInterval && this.fireTimer != 0){
        	// Find a free enemy slot and arm the enemy
    	    for(int es=0; es < wave.maxShots; es++){
    		    if( !wave.enemyShots[es].active ){
    		        // This ship is not armed for player attack, so arm it and fire
    		        wave.enemyShots[es].spawnAt(0xffffff, this.worldX, this.worldY, this.worldZ);
    		        break;
    	        }
    	    }
        	
        	this.fireTimer = 0;
        }else{
        	this.fireTimer++;
        }
     
        return true;
    }
    
    // Tell the bullet object which wave its in
    public void setWave(EnemyWave currentWave){
        this.wave = currentWave;
    }
    
   /**
    * Each object is treated as a 24-unit cube from its x, y, z. Touching faces count as a hit
    * because the tests use <= and >=. Only this sprite is marked dead.
    */
   public boolean onCollide(Particle item){
    	// For simplicity sake we treat both items as boxes.
    	int top1 = this.worldX; // the x coordinate of the top of the first square  
    	int bottom1 = this.worldX + 24; // the x coordinate of the bottom of the first square  
    	int top2 = item.x; // the x coordinate of the top of the second square
    	int bottom2 = item.x + 24; // the x coordinate of the bottom of the second square
    	
    	int left1 = this.worldY; // the y coordinate of the left of the first square
    	int right1 = this.worldY + 24; // the y coordinate of the right of the first square 
    	int left2 = item.y; // the y coordinate of the left of the second square 
    	int right2 = item.y + 24; // the y coordinate of the right of the second square 
		
    	int frontZ1 = this.worldZ; 
    	int backZ1  = this.worldZ + 24;
    	int frontZ2 = item.z;
    	int backZ2  = item.z + 24;
    	
    	if (top1 <= bottom2 && bottom1 >= top2 && left1 <= right2
    		&& right1 >= left2 && frontZ1 <= backZ2 && backZ1 >= frontZ2){
    		this.alive = false;
    		return true;
    	}else{
    	    return false;
    	}       
    }
    
    /**
     * Same 24-unit cube overlap test as onCollide, against the player ship. Only this sprite is
     * marked dead.
     */
    public boolean onHit(PlayerShip ship){ 
    	int top1 = this.worldX; // the x coordinate of the top of the first square  
    	int bottom1 = this.worldX + 24; // the x coordinate of the bottom of the first square  
    	int top2 = ship.worldX; // the x coordinate of the top of the second square
    	int bottom2 = ship.worldX + 24; // the x coordinate of the bottom of the second square
    	
    	int left1 = this.worldY; // the y coordinate of the left of the first square
    	int right1 = this.worldY + 24; // the y coordinate of the right of the first square 
    	int left2 = ship.worldY; // the y coordinate of the left of the second square 
    	int right2 = ship.worldY + 24; // the y coordinate of the right of the second square 
		
    	int frontZ1 = this.worldZ; 
    	int backZ1  = this.worldZ + 24;
    	int frontZ2 = ship.worldZ;
    	int backZ2  = ship.worldZ + 24;
    	
    	if (top1 <= bottom2 && bottom1 >= top2 && left1 <= right2
    		&& right1 >= left2 && frontZ1 <= backZ2 && backZ1 >= frontZ2){
    		// Set the bullet to be no longer alive because it has hit the main ship
    		this.alive = false;
    		return true;
    	}else{
    	    return false;
    	}
    }
}
