package Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.SimpleGraph;

/**
 * This parser allows you to translate DOT format files into java object (using JGraphT)
 */
public class Parser {

	/**
	 * Simple parse the dot and store it into a JGraphT result
	 * @param filePath : DOT file 
	 * @return the parsed graph
	 * @throws IOException
	 */
	public UndirectedGraph<String, DefaultEdge> getGraphFromDot(String filePath) throws IOException {
	
		
		// A simple undirected graph: self-loops and parallel edges are not allowed.
		UndirectedGraph<String, DefaultEdge> graphResult = new SimpleGraph <String, DefaultEdge> (DefaultEdge.class);

		BufferedReader lireDot = new BufferedReader(new FileReader(new File(filePath)));
		
		String line = null;	String source=null; String cible=null; String label=null;
		
		while ((line = lireDot.readLine())!=null){
			
			if (line.contains("--")){
				// This assumes one space on each side of "--", as in "a -- b [".
				source = line.substring(0,line.indexOf('-')-1);
				cible = line.substring(line.indexOf('-')+3,line.indexOf('[')-1);
				System.out.println(source+"--"+cible);
				// Self-loops and any edge touching "struct1" are dropped.
				if (cible.equals(source) || source.equals("struct1") || cible.equals("struct1"))
				{
				}
				else {
					try {
						// addEdge throws when an endpoint is missing; the vertices are then added,
						// and the edge after them.
						graphResult.addEdge(source, cible);
				} catch (Exception e) {
					graphResult.addVertex(source);
					graphResult.addVertex(cible);
					graphResult.addEdge(source, cible);

				}
				}
			}
			
			else if (line.contains(";") && line.contains("[")){
				label = line.substring(0,line.indexOf('[')-1);
				graphResult.addVertex(label);
			}

		}
		lireDot.close();


		return graphResult;

	}


	
	/**
	 * Parse a dot to a list of edges
	 * @param dot : dot file to parse
	 * @return an ArrayList containing the edges
	 * @throws IOException
	 */
	public ArrayList<Edge> dot2list (String dot) throws IOException{
		ArrayList<Edge> edges = new ArrayList<Edge>() ;
		BufferedReader lireDot = new BufferedReader(new FileReader(new File(dot)));

		String line = null;	String source=null; String cible=null; 

		while ((line = lireDot.readLine())!=null){
			if (line.contains("--")){
				
				// Fixed offsets assume "struct" prefixes of six characters, as in "struct1 --
				// struct2 [", which gives 1 and 2.
				source = line.substring(6,line.indexOf('-')-1);
				cible = line.substring(line.indexOf('-')+9,line.indexOf('[')-1);
				Edge edge= new Edge(Integer.parseInt(source), Integer.parseInt(cible));
				edges.add(edge);
			}
		}
		lireDot.close();

		return edges;

	}
	
	
	/**
	 * Parse a scaffold dot to a list of edges
	 * @param dot : dot file to parse
	 * @return an ArrayList containing the edges
	 * @throws IOException
	 */
	
	public ArrayList<Edge> scaffold2list (String dot) throws IOException{
		ArrayList<Edge> edges = new ArrayList<Edge>() ;
		BufferedReader lireDot = new BufferedReader(new FileReader(new File(dot)));

		String line = null;	String source=null; String cible=null; 

		while ((line = lireDot.readLine())!=null){
			if (line.contains("--")){
				
				source = line.substring(0,line.indexOf('-'));
				// The target starts after the last '-', so the id itself must not contain '-'.
				cible = line.substring(line.lastIndexOf('-')+1,line.indexOf('[')-1);
				Edge edge= new Edge(Integer.parseInt(source), Integer.parseInt(cible));
				edges.add(edge);
			}
		}
		lireDot.close();

		return edges;

	}



}
