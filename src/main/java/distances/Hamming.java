package distances;

import Utils.Edge;
import Utils.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Description: Classe de base permettant de d'obtenir la distance de Hamming entre deux reseaux.
 * 				Cette classe defini le calcul d'une distance simple et d'une distance ordonnee
 */

public abstract class Hamming {

	protected Parser parser;
	protected int max;
	protected int min;
	protected int dist;
	protected int distOrder;
	protected int distCycle;
	protected String dot1;
	protected String dot2;
	protected ArrayList<Edge> edges1;
	protected ArrayList<Edge> edges2;

	public Hamming(String dot1, String dot2) throws IOException{
		parser = new Parser();    
		this.dot1 = dot1;
		this.dot2 = dot2;
	}
	/** 
	 * Methode qui calcule la distance de Hamming simple entre les deux listes d'arcs
	 * @return 
	 * @throws IOException
	 */
	public int computeSimpleDistance() throws IOException {
		// Counts of edges; pareil counts edges matched in both lists.
		int dist = 0;
		int pareil = 0;
		int s1 = edges1.size();
		int s2 = edges2.size();
		int i= 0;
		int j = 0;
		// Merge walk assumes both lists are sorted by source, then target; edges are compared by
		// source then target with ==, so getS and getT must be primitive values.
		while (i < s1 && j < s2) {
			Edge e1 = edges1.get(i);
			Edge e2 = edges2.get(j);
			if(e1.getS() == e2.getS()) {
				if(e1.getT() != e2.getT() ) {
					dist ++;
					// Only the edge with the smaller target moves on, so a match further along is met.
					if (e1.getT() < e2.getT()) i++;
					else j++;
				} else {
					i++;
					j++;
					pareil++;
				}
			} else {
				if (e1.getS() < e2.getS()) {
					dist++;
					i++;
				} else {
					dist++; 
					j++;
				}
			}
		}
		int max; int min;
		if (s1 > s2) {
			max = s1;
			min = s2;
		} else {
			max = s2;
			min = s1;
		}
		// The merge count is overwritten: the result is the larger list size minus the matches,
		// e.g. 5 and 3 edges with 2 matches give 3.
		dist = max - pareil;
		this.max = max;
		this.min = min;
		this.dist = dist;
		return dist;

	}
	/** 
	 * Methode permettant de calculer la distance Hamming ordonee
	 * @return
	 */
	public int computeOrderedDistance() {
		int dist = 0;
		int min = 0;
		int max = 0;
		int pareil= 0;		
		// Sorts the stored lists in place; orderEdges returns the same list object it was given.
		ArrayList<Edge> edges1 = this.orderEdges(this.edges1);
		ArrayList<Edge> edges2 = this.orderEdges(this.edges2);
		int s1 = edges1.size(); 
		int s2 = edges2.size();
		if (s1 > s2) {
			max = s1;
			min = s2;
			// Each edge of the shorter list is looked up in the longer one.
			for (int i = 0;i< min; i++) {
				if (edges2.get(i).containedIn(edges1) ) {
					pareil ++;
				}		
			}
		} else {
			{
				max = s2;
				min = s1;
				for (int i = 0;i< min; i++) {
					if (edges1.get(i).containedIn(edges2) ) {
						pareil ++;
					}		
				}
			}
		}
		dist = max - pareil;
		this.max = max;
		this.min = min;
		this.distOrder = dist;
		return dist;
	}
	
	/**
	 * As computeOrderedDistance, but a match is decided by containedBoth instead of containedIn.
	 */
	public int computeCycledDistance() {
		int dist = 0;
		int min = 0;
		int max = 0;
		int pareil= 0;		
		ArrayList<Edge> edges1 = this.orderEdges(this.edges1);
		ArrayList<Edge> edges2 = this.orderEdges(this.edges2);
		int s1 = edges1.size(); 
		int s2 = edges2.size();
		if (s1 > s2) {
			max = s1;
			min = s2;
			for (int i = 0;i< min; i++) {
				if (edges2.get(i).containedBoth(edges1) ) {
					pareil ++;
				}		
			}
		} else {
			{
				max = s2;
				min = s1;
				for (int i = 0;i< min; i++) {
					if (edges1.get(i).containedBoth(edges2) ) {
						pareil ++;
					}		
				}
			}
		}
		dist = max - pareil;
		this.max = max;
		this.min = min;
		this.distCycle = dist;
		return dist;
	}
	
	/*
	 * Getters
	 */
	public int getMax() {
		return max;
	}
	public int getMin() {
		return min;
	}
	public int getDistance() {
		return this.dist;
	}
	@Override
	public String toString() {
		return "hamming ["+dot1+","+dot2+"Hamming="+dist
				+"HammingOrder="+this.distOrder+"HammingCycle="+this.distCycle+"]";
	}
	
	
	/*
	 * Order an arcs list
	 */
	private ArrayList<Edge> orderEdges(ArrayList<Edge> edges) {
		Collections.sort(edges, new Comparator<Edge>() {
			public int compare(Edge e1, Edge e2) {
				if ( e1.getS() < e2.getS()  ) {
					return -1;
				} else if (e1.getS() == e2.getS()) {
					if(e1.getT() < e2.getT())  return -1;
					else if (e1.getT() == e2.getT()) return 0;
					else return 1;
				}else {
					return 1;
				}
			}
		});
		return edges;
	}
	public void printEdges(){
		System.out.println("--------------Before---------------");
		// Reads both lists up to min, so a compute method must have run first or nothing is
		// printed.
		for (int i = 0; i < this.min; i++) {
			System.out.println(this.edges1.get(i)+ "--"+ this.edges2.get(i) );
		}
		System.out.println("--------------After---------------");
		for (int i = 0; i < this.min; i++) {
			System.out.println(this.edges1.get(i)+ "--"+ this.edges2.get(i) );
		}
	}
}
