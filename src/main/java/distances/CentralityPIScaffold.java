/*
 * Runs the same centrality computation on scaffold dot files; only the graph loading changes, and
 * matrix entries are built as in CentralityPI.
 */
package distances;

import Utils.ParseDot;

import java.io.IOException;

public class CentralityPIScaffold  extends CentralityPI {

	public CentralityPIScaffold(String file) {
		super(file);
	}

	
	private void parseDotFileintoGraph(double w1, double w2, double w3)throws IOException {
		this.parser = new ParseDot(w1, w2, w3);
		this.graph = this.parser.getGraphFromScaffoldDot(file);
	}
	
	/**
	 * This method is private, so it does not override the base reader. It takes effect because the
	 * overriding matrixGenerator calls it, and puissanceIteree then uses the parser it sets to
	 * fill class scores.
	 */
	private void parseDotFileintoGraph()throws IOException {
		this.parser = new ParseDot();
		this.graph = this.parser.getGraphFromScaffoldDot(file);
	}

	@Override
	public double [][] matrixGenerator()throws	IOException{
		this.parseDotFileintoGraph();
		int N = graph.vertexSet().size();
		String v = "";
		String u ="";
		String [] vertex = new String[N] ;
		int k = 0;
		for (String s: graph.vertexSet()) {
			vertex[k] = s;
			k++;
		}

		double[][]	A =	new double[N][N];
		for (int i=0;i<N;i++) {
			v = vertex[i];
			for( int j=0;j<N;j++) {
				u= vertex[j];
				if (graph.containsEdge(v, u)) {
					A[i][j] = graph.getEdgeWeight(graph.getEdge(v, u))/graph.edgesOf(u).size();
				} else {
					A[i][j] = 0.01;
				}
			}
		}

		return A;
	}

}
