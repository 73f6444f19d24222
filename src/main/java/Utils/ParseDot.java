/*
 * Turns DOT files into JGraphT directed weighted graphs whose edge weights come from three
 * configurable costs: composition, reference and feature. getGraphFromDot reads edge lines and
 * node lines. For each node it adds one vertex per attribute, and it records node and attribute
 * vertices under the node's class name in classVariables. getGraphFromScaffoldDot reads edge lines
 * only. Both record the path and finish through sortVertex, which rebuilds the graph with vertices
 * in id order. classVariables grows with every getGraphFromDot call on the same object.
 */
package Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultWeightedEdge;

public class ParseDot {


	/**
	 * Weight for "diamond" edges in full files and for unlabeled edges in scaffold files.
	 */
	private double compoWeight ; 
	private double referenceWeight;
	private double featureweight ;

	//class name -> its instance and attribute vertices
	private Hashtable<String, ArrayList<String>> classVariables;
	private String filePath ; 

	/**
	 * The arguments are the composition, reference and feature weights, in that order.
	 */
	public ParseDot(double c, double r, double  f) {
		//init
		classVariables = new Hashtable<String, ArrayList<String>>() ;  
		//update
		compoWeight=c;
		referenceWeight=r;
		featureweight=f;
	}

	//by default:
	public ParseDot( ) {
		//init
		classVariables = new Hashtable<String, ArrayList<String>>() ;  
		//update
		compoWeight=3;
		referenceWeight=2;
		featureweight=1;
	}

	/**
	 * Sort vertex by numeric id 
	 * @param g : a JGraphT graph to sort
	 * @return : a new JGraphT graph with sorted vertex 
	 */
	public DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> sortVertex (DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g){
		ArrayList<String> vertex = new ArrayList<String>(g.vertexSet());
		Collections.sort(vertex, new Comparator<String>() {
			@Override
			public int compare(String e1, String e2) {
				try {
					// Subtracting ints can overflow for ids far apart. Numeric ids come first, then
					// the other names, such as "a1_12", in string order.
					return Integer.parseInt(e1) -  Integer.parseInt(e2);
				} 
				catch (Exception e) {
					// String order puts "a11_2" before "a2_3", since characters are compared one
					// at a time.
					return e1.matches("[0-9]+") ? -1 : e2.matches("[0-9]+") ? 1 : e1.compareTo(e2);
				}  
			}
		});	
		// Vertices go into the new graph in sorted order, which is the order its vertex set then
		// lists them.
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g1 = new DefaultDirectedWeightedGraph<String, DefaultWeightedEdge>(DefaultWeightedEdge.class); 

		for (String s: vertex){
			g1.addVertex(s);
		}

		for (DefaultWeightedEdge ee :g.edgeSet()){
			// Edges keep their endpoints and weights; only the vertex order changes.
			DefaultWeightedEdge copy = g1.addEdge(g.getEdgeSource(ee), g.getEdgeTarget(ee));
			g1.setEdgeWeight(copy, g.getEdgeWeight(ee));
		}
		// Clears only the local parameter; the caller's graph is untouched.
		g=null;
		return g1;
	}


	
	public DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> getGraphFromDot(String filePath) throws IOException {

		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> graphResult= new DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> (DefaultWeightedEdge.class );
		BufferedReader lireDot = new BufferedReader(new FileReader(new File(filePath)));
		this.setFilePath(filePath);
		String line =null;	String source=null; String cible=null; String label=null;
		while ((line = lireDot.readLine())!=null){
			// An edge line may name nodes before their node lines appear; addVertex ignores a
			// vertex that is already present.
			if (line.contains("--")){
				line=line.replace(" ", "");
				line=line.replace("struct", "");
				source = line.substring(0,line.indexOf('-'));
				cible= line.substring(line.indexOf('-')+2,line.indexOf('['));

				graphResult.addVertex(source);
				graphResult.addVertex(cible);

				// A pair added twice keeps its single edge, since this graph type allows no
				// parallel edges, and its weight is set again.
				if (line.contains("diamond")){
					graphResult.addEdge(source, cible);
					graphResult.setEdgeWeight(graphResult.getEdge(source, cible), compoWeight);
				}
				else if (line.contains("both")){
					// "both" yields an edge in each direction, each with the reference weight.
					graphResult.addEdge(source, cible);
					graphResult.setEdgeWeight(graphResult.getEdge(source, cible), referenceWeight);
					graphResult.addEdge(cible, source);
					graphResult.setEdgeWeight(graphResult.getEdge(cible, source), referenceWeight);
				}

				else if (line.contains("forward")){
					graphResult.addEdge(source, cible);
					graphResult.setEdgeWeight(graphResult.getEdge(source, cible), referenceWeight);
				}
				else {
					// Lines with none of the keywords get the same weight as "forward".
					graphResult.addEdge(source, cible);
					graphResult.setEdgeWeight(graphResult.getEdge(source, cible), referenceWeight);

				}
			}
			else if (line.contains(";")){
				line=line.replace("struct", "");
				line=line.replace(" ", "");
				if (line.contains("[")){
					label=line.substring(0, line.indexOf('['));
					source=label;
					String className = line.substring(line.indexOf(':')+1, line.indexOf('|'));
					if (classVariables.get(className)==null) classVariables.put(className, new ArrayList<String>());
					classVariables.get(className).add(label);
					graphResult.addVertex(label);
					// Two "=" signs are not counted as attributes: a node line with five "=" gives
					// vertices a1 to a3.
					int nbAttr=MyString.CountOccurences(line, '=');
					//Les atributs
					for (int i=1 ; i<=nbAttr -2 ; i++){
						// Attribute vertices are named "a" + index + "_" + node id, so "a1_12" and
						// "a11_2" stay apart.
						graphResult.addVertex("a"+i+"_"+label);
						
						graphResult.addEdge(source, "a"+i+"_"+label);
						
						graphResult.setEdgeWeight(graphResult.getEdge(source, "a"+i+"_"+label), featureweight);
						// Attribute vertices are listed under the class right after their node.
						classVariables.get(className).add("a"+i+"_"+label);
					}
				}
			}

		}
		lireDot.close();

		graphResult = sortVertex(graphResult);

		return graphResult;

	}
	public DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> getGraphFromScaffoldDot(String filePath) throws IOException {

		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> graphResult= new DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> (DefaultWeightedEdge.class );
		BufferedReader lireDot = new BufferedReader(new FileReader(new File(filePath)));
		this.setFilePath(filePath);
		String line =null;	String source=null; String cible=null;
		while ((line = lireDot.readLine())!=null){
			if (line.contains("--")){
				source = line.substring(0,line.indexOf('-'));
				// Spaces are not removed here, so the target ends one character before "["; "3--5
				// [" gives "3" and "5".
				cible= line.substring(line.indexOf('-')+2,line.indexOf('[')-1);

				graphResult.addVertex(source);
				graphResult.addVertex(cible);

				// With the default weights both branches give 3: 2+1 for labeled edges and 3 for
				// the rest.
				if (line.contains("label")){
					graphResult.addEdge(source, cible);
					graphResult.setEdgeWeight(graphResult.getEdge(source, cible), referenceWeight+featureweight);
				}
				else {
					graphResult.addEdge(source, cible);
					graphResult.setEdgeWeight(graphResult.getEdge(source, cible), compoWeight);

				}
			}
		}
		lireDot.close();

		graphResult = sortVertex(graphResult);

		return graphResult;

	}
	
	
	

	/**
	 * Returns the live table, so callers see later additions and can change it.
	 */
	public Hashtable<String, ArrayList<String>> getClassVariables() {
		return classVariables;
	}
	
	public void classVariablesPrettyPrint(){
		for (String classe: classVariables.keySet()){
			System.out.print(classe+": ");
			for (String i : classVariables.get(classe)){
				System.out.print(i + " ");
			}
			System.out.println();
		}
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

}
