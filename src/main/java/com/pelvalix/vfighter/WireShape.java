package com.pelvalix.vfighter;

import javax.microedition.lcdui.Graphics;

/**
 * A segment takes hits shots to destroy, and a linked one clears guard link index when destroyed.
 * The constructor adds to stage.segmentCount, so every instance must also be added to the
 * stage's segments.
 */
class WireShape { // Green segments
	ProjectedPoint[] shape; 
	int[] edges;
	boolean linked=false;
	boolean visible=true;
	int 	hits=0;
	int index;
 	int vertexCount;
	int 	edgeCount;
	private final BattleStage stage; 
 
	public WireShape(BattleStage stage, int[] verts, int[] edges, boolean linked, int hitCount, int index) {
		this.stage=stage;
		this.linked=false;
		visible=true;
		hits=0;
		this.edges=edges;
		this.linked=linked;
		hits=hitCount;
		this.index=index;
		this.stage.segmentCount++;
		
		// Store total number of vertices and edges for this shape
		vertexCount=verts.length/3; 
		edgeCount=edges.length/2; 
		
		shape=new ProjectedPoint[vertexCount];
		
		// Add the vertices from the wireframe to list (new ProjectedPoint vertices)
		for (int i=0; i<vertexCount; i++) {
			shape[i]=new ProjectedPoint();
			shape[i].x=verts[i*3+0];
			shape[i].y=verts[i*3+1];
			shape[i].z=verts[i*3+2];
		}
	}
	
	public void draw(Graphics g, TransformMatrix t) {
		if (visible==false) return;

		if (stage.needsTransform==true) { 
			// Update transformation matrix only when needed
			for(int i=0; i<vertexCount; i++) { 
				t.transformPoint(shape[i]);
				shape[i].project();
			}
		} 
		
		for (int i=0;i<edgeCount;i++) 
			g.drawLine(shape[edges[i*2]].screenX, shape[edges[i*2]].screenY, shape[edges[i*2+1]].screenX, shape[edges[i*2+1]].screenY);
	}
}
