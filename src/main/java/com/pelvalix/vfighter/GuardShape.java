package com.pelvalix.vfighter;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A guard stays hidden until its links are cleared. links is the Vector passed in, and clearGuard
 * empties it; linkTotal keeps the starting size.
 */
class GuardShape { // Yellow segments
	ProjectedPoint[] shape; 
	int[] edges;
	int 	vertexCount;
	int 	edgeCount;
	boolean exposed;
	int 	hits;
	int linkTotal;
	Vector links;
	boolean lastGuard;
	private final BattleStage stage;
 
	public GuardShape(BattleStage stage, int[] verts, int[] edges, int hitCount, Vector linkList, boolean last) {
		this.stage=stage;
		hits=0;
		links=new Vector();
		lastGuard=last;
		exposed=false;

		// Store total number of vertices and edges for this shape
		this.edges=edges;
		hits=hitCount;
		links=linkList;
		linkTotal=links.size();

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
		// Projects even while hidden. The stage stops reprojecting once in position, and a guard
		// exposed later still needs current screen points for hit tests.
		if (stage.needsTransform==true) { 
			// Update transformation matrix only when needed
			for(int i=0; i<vertexCount; i++) { 
				t.transformPoint(shape[i]);
				shape[i].project();
			}
		} 
		
		if (exposed==false) return;
		if (lastGuard==true && stage.guardCount>1) return;

		for (int i=0;i<edgeCount;i++) 
			g.drawLine(shape[edges[i*2]].screenX, shape[edges[i*2]].screenY, shape[edges[i*2+1]].screenX, shape[edges[i*2+1]].screenY);
	}
}
