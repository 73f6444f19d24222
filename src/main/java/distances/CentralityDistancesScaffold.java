/*
 * Gives the same two distances for scaffold graphs, read through CentralityPIScaffold, but
 * compares the raw per-vertex centrality vectors: entries pair up by index in each graph's vertex
 * order, and a longer vector's extra entries are measured against zero.
 */
package distances;

import java.io.IOException;

public class CentralityDistancesScaffold extends CentralityDistance {


	public CentralityDistancesScaffold(String graph0, String graph1) {
		super(graph0, graph1);
	}

	@Override
	public void computeBothDistances() throws IOException{
        CentralityPIScaffold Cone = new CentralityPIScaffold(this.graph0);
		Cone.puissanceIteree();
		double [] V1 = Cone.getCentralityVector();
		CentralityPIScaffold  Ctwo = new CentralityPIScaffold(this.graph1);
		Ctwo.puissanceIteree();
		Ctwo.getClassCentralities();
		double [] V2 = Ctwo.getCentralityVector();
		manhattan = manhattanDistance(V1, V2);
		euclide = euclidianDistance(V1,V2);
	}

	 

}
