/*
 * Measures how far apart two graph files are by comparing per-class centrality totals.
 * computeBothDistances runs CentralityPI's power iteration on each file, lines up the two class
 * maps over the union of class names, and stores the Manhattan and Euclidean distances in fields
 * that the getters and toString read. Those fields stay 0.0 until computeBothDistances has run.
 */
package distances;

import java.io.IOException;
import java.util.ArrayList;

public class CentralityDistance {
    protected String graph0;
    protected String graph1;
    protected double euclide;
    protected double manhattan;

    

    public CentralityDistance(String graph0, String graph1) {
        this.graph0 = graph0;
        this.graph1 = graph1;
    }
    public double getEuclide() {
		return euclide;
	}
	public double getManhattan() {
		return manhattan;
	}
	public void computeBothDistances() throws IOException{
        CentralityPI Cone = new CentralityPI(graph0);
		Cone.puissanceIteree();
		CentralityPI  Ctwo = new CentralityPI(graph1);
		Ctwo.puissanceIteree();
		Ctwo.getClassCentralities();
		// Each graph's class vector follows its own hashtable order, so both vectors are taken
		// over one list of class names; a class missing from a graph counts as 0.0.
		ArrayList<String> classes = new ArrayList<String>(Cone.getClassCentralities().keySet());
		// Names from the second graph are appended after the first graph's, each at most once, so
		// both arrays share one index per class.
		for (String classe : Ctwo.getClassCentralities().keySet()) {
			if (!classes.contains(classe)) classes.add(classe);
		}
		double [] V1 = new double[classes.size()];
		double [] V2 = new double[classes.size()];
		for (int i = 0; i < classes.size(); i++) {
			// Example: if the first graph gives {A:0.5, B:0.2}, the second {B:0.1, C:0.4} and
			// classes comes out as A, B, C, then V1={0.5,0.2,0} and V2={0,0.1,0.4}, so Manhattan
			// is 1.0 and Euclidean is sqrt(0.42), about 0.648.
			V1[i] = Cone.getClassCentralities().getOrDefault(classes.get(i), 0.0);
			V2[i] = Ctwo.getClassCentralities().getOrDefault(classes.get(i), 0.0);
		}
		manhattan = manhattanDistance(V1, V2);
		euclide = euclidianDistance(V1,V2);

    }

    /**
     * Swaps the arguments so V1 is never the longer one; entries past its end count as squared
     * distance from 0.
     */
    protected double euclidianDistance(double[] V1, double[] V2) {
		double distance = 0.0;
		if ( V1.length <= V2.length ) {
			for (int i =0; i < V1.length; i++) {
				distance += Math.abs((V1[i]-V2[i])*(V1[i]-V2[i]));
			}
			for (int i =V1.length; i < V2.length; i++) {
				distance += Math.abs((V2[i]*V2[i]));
			}
		return Math.sqrt(distance);
		} else { 			
			return euclidianDistance(V2,V1);
		}
	}

	
	/**
	 * Sums absolute differences, taking the longer vector's extra entries against 0; for example,
	 * {1,2} and {1,0,3} give 0+2+3=5.
	 */
	protected double manhattanDistance(double[] V1, double[] V2) throws IOException{
		double distance = 0.0;
		if ( V1.length <= V2.length ) {
			for (int i =0; i < V1.length; i++) {
				distance += Math.abs(V1[i]-V2[i]);
			}
			for (int i =V1.length; i < V2.length; i++) {
				distance += Math.abs(V2[i]);
			}
		} else { 			
			return manhattanDistance(V2,V1);
		}
		return distance;
	}
	
	@Override
	public String toString() {
		return "CentralityDistance ["+this.graph0+","+this.graph1+", euclide=" + euclide + ", manhattan=" + manhattan + "]";
	}

	


}
