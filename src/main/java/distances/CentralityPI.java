/*
 * Scores each vertex of a weighted directed graph read from a dot file by power iteration, then
 * totals those scores per class. puissanceIteree drives the work: matrixGenerator parses the file
 * into the graph and parser fields and builds a square matrix, and the loop multiplies and
 * renormalizes a vector until it settles. The result is stored as an array, as a vertex-keyed map
 * and as a class-keyed map. The class step reads the parser and N set earlier, so the getters hold
 * results only after puissanceIteree has run.
 */
package distances;

import Utils.ParseDot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

public class CentralityPI {
	/**
	 * Convergence threshold on the Euclidean distance between two successive unit vectors.
	 */
	private final static double EPSILON = 0.1;
	protected	String file;
	protected	ParseDot parser;
	protected	DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> graph;	
	protected	double inRatio, outRatio; 
	protected	Hashtable<String, Double> centralities = new Hashtable<String, Double>();
	protected	Hashtable<String, Double> classCentralities = new Hashtable<String, Double>();
	/**
	 * Vertex count from the last puissanceIteree run; it also sizes the class array.
	 */
	private		int N;
	protected	double [] CentralityVector;
	protected	double [] ClassCentralityVector;
	
	public CentralityPI(String file){
		this.file = file;
		this.inRatio = 6.0;
		this.outRatio = 2.0;
	}
	
	private void parseDotFileintoGraph(double w1, double w2, double w3)throws IOException{
		this.parser = new ParseDot(w1, w2, w3);
		this.graph = this.parser.getGraphFromDot(file);
	}
	
	public Hashtable<String, Double> getCentralities() {
		return centralities;
	}

	public void setCentralities(Hashtable<String, Double> centralities) {
		this.centralities = centralities;
	}

	public  Hashtable<String, Double> getClassCentralities() {
		return classCentralities;
	}

	public void setClassCentralities(Hashtable<String, Double> classCentralities) {
		this.classCentralities = classCentralities;
	}
	public double[] getCentralityVector() {
		return CentralityVector;
	}
	
	public double[] getClassCentralityVector() {
		return ClassCentralityVector;
	}

	private void parseDotFileintoGraph()throws IOException{
		this.parser = new ParseDot();
		this.graph = this.parser.getGraphFromDot(file);
	}
	
	public double [][] matrixGenerator()throws	IOException{
	 this.parseDotFileintoGraph();
	 int	N =	graph.vertexSet().size();
	 String v = "";
	 String u = "";
	 String [] vertex = new String[N] ;
	 int k = 0;
	 // Row and column k both stand for the k-th vertex of this walk; fillCentralityVector later
	 // relies on vertexSet giving the same order.
	 for (String s: graph.vertexSet()) {
		 vertex[k] = s;
		 k++;
	 }
	 
	 double[][]	A =	new double[N][N];
	 for (int i=0;i<N;i++) {
		 v = vertex[i];
		 for( int j=0;j<N;j++) {
			 u =vertex[j];
			 if (graph.containsEdge(v, u)) {
				  // Splits the edge weight over every edge touching the target u; for example,
				  // weight 3 with two edges at u gives 1.5. Since u has this edge itself, the
				  // divisor is at least 1.
				  A[i][j] = graph.getEdgeWeight(graph.getEdge(v, u))/graph.edgesOf(u).size();
			 } else {
				 // Pairs with no edge get a small positive entry rather than 0.
				 A[i][j] = 0.01;
			 }
		 }
	 }
	 return A;
	}

	public void puissanceIteree()throws IOException{
		double[][] matrix = matrixGenerator();
		N = matrix.length;
		double[] Czero = new double[N];
		double[] C = new double[N];
		double[] Z = new double[N];
		double lambda = 0.0;
		
		// Starts every vertex at 1/N; because each pass renormalizes, only the direction of this
		// start vector matters.
		for(int i=0;i<N;i++) C[i]=1.0/N;
		do {
			Czero = C;
			Z = multVectMat(matrix, C);
			C = normalize(Z);
			// normalize and minus return new arrays, so Czero still holds the previous vector
			// here.
			lambda = euclidianNorm(minus(C,Czero));
		} while (lambda > EPSILON);
		CentralityVector = C;
		fillCentralityVector(C);
		fillclassCentralityVector();
	}
	
	private double[] minus(double[] X, double[] Y) {
		double[] Z = new double[X.length];
		for (int i = 0; i < X.length; i++) {
			Z[i] = X[i]-Y[i];
		}
		return Z;
	}

	private double[] normalize(double[] X) {
		double[] Z = new double[X.length];
		double z = this.euclidianNorm(X);
		for (int i = 0; i < X.length; i++) {
			Z[i] = X[i]/z;
		}
		return Z;
	}
	

	/**
	 * Computes matrix times vector: Res[i] is row i dotted with the vector.
	 */
	private double[] multVectMat(double[][] matrix, double[] vector) {
		double[] Res = new double[vector.length];
		for (int i = 0; i < vector.length; i++) {
			Res[i] = 0.0;
			for ( int j = 0; j < matrix.length; j++) {
				Res[i] += vector[j]*matrix[i][j];
			}
		}
		return Res;
	}

	public double euclidianNorm(double[] X) {
		double s = 0.0;
		for (double x:X) s+=x*x;
		return Math.sqrt(s); 
	}
	
	private void fillCentralityVector(double [] X) {
		int k = 0;
		for (String s : graph.vertexSet()) {
			 centralities.put(s, X[k]);
			 k++;
		 }
	}
	
	private double  sumSomeCentralityValues (ArrayList<String> liste) {
		double sum = 0.0;
		for (String vertex : liste) {
			sum += Math.abs(centralities.get(vertex));
		}
		return sum;
	}
	
	public void printCentralityVector() {
		for (String s: centralities.keySet()) {
			System.out.println("C("+s+")="+centralities.get(s));
		}
	}
	
	private void fillclassCentralityVector() {
		int i = 0;
		// Holds one slot per class in the parser's class-table order and is sized by vertex count,
		// so unused slots stay 0.0.
		double [] S = new double[N];
		for (String classe : parser.getClassVariables().keySet()) {
			// A class's score is the sum of the absolute centralities of its listed vertices.
			double pivot = sumSomeCentralityValues(parser.getClassVariables().get(classe));
			S[i] = pivot;
			i++;
			classCentralities.put(classe, pivot);
		}
		this.ClassCentralityVector = S;
	}
	
	public void printClassCentralityVector() {
		for (String s: classCentralities.keySet()) {
			System.out.println("C("+s+")="+classCentralities.get(s));
		}
	}
	
	public void printMatrix(double[][] matrix) {
		for (int i = 0; i < matrix.length; i++) {
			for( int j = 0; j < matrix.length;j++) {
				System.out.print(matrix[i][j]+" ");
			}
			System.out.println("");
		}
	}
	
public void printVector(double[] C) {
		System.out.print("C");
		System.out.print(": ");
			for( int j = 0; j < C.length;j++) {
				System.out.print(C[j]+" ");
			}
			System.out.println("");
		}


public void printVector(String name, double[] C) {
	System.out.print(name);
	System.out.print(": ");
	for( int j = 0; j < C.length;j++) {
		System.out.print(C[j]+" ");
	}
	System.out.println("");
	}
}
