package com.pelvalix.vfighter;

import javax.microedition.lcdui.Graphics;

/**
 * A single point drawn as a 2x2 box through TransformMatrix. speed is the z step per move.
 */
public class Particle {

   int x;
   int y;
   int z;
   
   int velocityX;
   int velocityY;
   int speed = 60;
   int color;
   boolean active;
   boolean dirty;
   
   TransformMatrix renderer;
   ProjectedPoint[] parts;
   int[] offsets = {-5, 5, 0};
   int partCount;
   
   public Particle(int c)
   {
      color = c;
      active = false;
      renderer = new TransformMatrix();
      // offsets holds x, y, z triples; three values give partCount 1.
      partCount = offsets.length / 3;
      parts = new ProjectedPoint[partCount];
      for(int i = 0; i < partCount; i++)
      {
         parts[i] = new ProjectedPoint();
         parts[i].x = offsets[(i*3)+0];
         parts[i].y = offsets[(i*3)+1];
         parts[i].z = offsets[(i*3)+2];
      }
   }
   
   public Particle()
   {
      active = false;
      renderer = new TransformMatrix();
      partCount = offsets.length / 3;
      parts = new ProjectedPoint[partCount];
      for(int i = 0; i < partCount; i++)
      {
         parts[i] = new ProjectedPoint();
         parts[i].x = offsets[(i*3)+0];
         parts[i].y = offsets[(i*3)+1];
         parts[i].z = offsets[(i*3)+2];
      }
   }
   
   public void spawn(int x, int y, int z)
   {
      this.x = x;
      this.y = y;
      this.z = z;
      active = true;
      dirty = true;
   }
   
   public void spawnFromGame(int x, int y, int z, FighterGameCanvas c)
   {
      this.x = x;
      this.y = y;
      this.z = z;
      active = true;
      dirty = true;
   }
   
   public void spawnAt(int c, int x, int y, int z)
   {
      color = c;
      this.x = x;
      this.y = y;
      this.z = z;
      active = true;
      dirty = true;
   }
   
   public void spawnScaled(int c, int x, int y, int z, int xv, int yv, int speed)
   {
      color = c;
      // Inputs are in thousandths and truncated, e.g. 25999 becomes 25.
      this.x = x / 1000;
      this.y = y / 1000;
      this.z = z / 1000;
      velocityX = xv;
      velocityY = yv;
      this.speed = speed;
      active = true;
      dirty = true;
   }
   
   public void draw(Graphics g)
   {
      if(active)
      {
         renderer.reset();
         renderer.translate(x, y, z);
         renderer.transformPointsDivided(parts, partCount);
         // Only the first point is projected and drawn.
         parts[0].project();
         g.setColor(color);
         g.fillRect(parts[0].screenX, parts[0].screenY, 2, 2);
      }
   }
   
   public void rise()
   {
      // With the default speed 60, a particle rising from z 100 goes inactive after 15 calls
      // (100 + 15*60 = 1000).
      z += speed;
      if( z >= 1000 )
         active = false;
   }
   
   public void fall()
   {
      z -= speed;
      if( z <= 100 )
         active = false;
   }
   
   public void move()
   {
      z -= speed;
      if( z <= 100 )
         active = false;
      
      // x and y still move on the call that deactivates the particle.
      x += velocityX;
      y += velocityY;
   }
   
   public boolean collidesWith(Layer l)
   {
      // Compares x to l.worldX, y to l.worldY and z to l.worldZ. It hits when they are within 24
      // on every axis, e.g. x 10 and l.worldX 30: 10 <= 54 and 34 >= 30.
      if( (x <= l.worldX+24) && (x+24 >= l.worldX) &&
          (y <= l.worldY+24) && (y+24 >= l.worldY) &&
          (z <= l.worldZ+24) && (z+24 >= l.worldZ))
      {
         // A hit deactivates the particle, so it counts only once.
         active = false;
         return true;
      }
      return false;
   }
   
   public boolean collidesBelow(Layer l)
   {
      // The z test only asks for z <= 2 * l.worldZ, e.g. up to 400 when worldZ is 200.
      // There is no lower bound.
      if( (x <= l.worldX+32) && (x+32 >= l.worldX) &&
          (y <= l.worldY+32) && (y+32 >= l.worldY) &&
          ((z - l.worldZ) <= l.worldZ))
      {
         active = false;
         return true;
      }
      return false;
   }
}
