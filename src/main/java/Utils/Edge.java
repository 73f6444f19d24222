package Utils;

import java.util.ArrayList;

/**
 * One edge of a parsed graph: its source and target ids.
 */
public class Edge {
	
	private int s;
	private int t;
	
	public Edge(int s, int t) {
		super();
		this.s = s;
		this.t = t;
	}

	public int getS() {
		return s;
	}

	public int getT() {
		return t;
	}
	/**
	 * True when the list holds an edge with the same source and the same target.
	 */
	public boolean containedIn(ArrayList<Edge> edges){
		for (Edge e : edges){
			if (e.s==this.s && e.t==this.t) return true;
		}
		return false;
	}
	/**
	 * True when the list holds this edge in either direction.
	 */
	public boolean containedBoth(ArrayList<Edge> edges){
		for (Edge e : edges){
			if ((e.s==this.s && e.t==this.t) || (e.s==this.t && e.t==this.s)) return true;
		}
		return false;
	}
	public String toString(){
		return "("+s+","+t+")";
	}
	

}
