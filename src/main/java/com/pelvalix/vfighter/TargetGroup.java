package com.pelvalix.vfighter;

import javax.microedition.lcdui.Graphics;

/**
 * verts holds vertex triples and edges edge pairs. Zones 0 and 1 are counted in stage.targetCount;
 * zone 2 is the core, left out of that count.
 */
class TargetGroup { // Destructible targets
	ProjectedPoint[] shape; 
	int[] edges;
	int vertexCount;
	int 	edgeCount;
	boolean visible;
	int 	hits;
	int size;
	int zone;
	private final BattleStage stage; 
 
	public TargetGroup(BattleStage stage, int[] verts, int[] edges, int hitCount, int zone, boolean shown) {
		this.stage=stage;
		hits=0; size=7;
		visible=shown;
		this.zone=zone;
		hits=hitCount;
		this.edges=edges;
		if(zone!=2)
			this.stage.targetCount++;
		
		// Store total number of vertices and edges for this shape
		vertexCount=verts.length/3; 
		edgeCount=edges.length/2; 

		shape=new ProjectedPoint[vertexCount]; 

		// Add the vertices from the wireframe to list
		for (int i=0; i<vertexCount; i++) {
			shape[i]=new ProjectedPoint();
			shape[i].x=verts[i*3+0];
			shape[i].y=verts[i*3+1];
			shape[i].z=verts[i*3+2];
		}
	}
	
	/**
	 * Reprojects with the stage's shared matrix only while needsTransform is set. An invisible
	 * target keeps its old screen points.
	 */
	public void draw(Graphics g, TransformMatrix t) {
		if (visible==false) return;

		if (stage.needsTransform==true) { // Update transformation matrix only when needed
			for(int i=0; i<vertexCount; i++) { 
				t.transformPoint(shape[i]);
				shape[i].project();
			}
		} 
	
		for (int i=0;i<edgeCount;i++) 
			g.drawLine(shape[edges[i*2]].screenX, shape[edges[i*2]].screenY, shape[edges[i*2+1]].screenX, shape[edges[i*2+1]].screenY);
	}
}
