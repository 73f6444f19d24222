/*
 * Tests for the DOT graph readers and for instance comparison, each reading fixture files under
 * the resource folder and checking the vertices, edges, weights, printed text or costs they yield.
 * The undirected reader is checked by vertex and edge sets; the instance splitter is checked by
 * capturing what it prints. The weighted reader is built with three weights and checked edge by
 * edge. The last test builds instances by hand and checks their comparison cost in both
 * directions.
 */
package Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.jgrapht.UndirectedGraph;
import org.jgrapht.graph.DefaultDirectedWeightedGraph;
import org.jgrapht.graph.DefaultEdge;
import org.jgrapht.graph.DefaultWeightedEdge;
import org.junit.Test;

public class ReadersTest {

	/**
	 * Relative path, so the tests must run with the project root as working directory.
	 */
	private static final String R = "src/test/resources/";

	@Test
	public void undirectedGraphLeavesOutStruct1Edges() throws Exception {
		UndirectedGraph<String, DefaultEdge> g = new Parser().getGraphFromDot(R + "a.dot");
		assertEquals(new java.util.HashSet<String>(Arrays.asList("struct1", "struct2", "struct3", "struct4")), g.vertexSet());
		assertEquals(2, g.edgeSet().size());
		// Both remaining edges touch struct3, and the undirected graph finds them in either vertex
		// order.
		assertTrue(g.containsEdge("struct3", "struct2"));
		assertTrue(g.containsEdge("struct3", "struct4"));
		// an attribute line is no vertex, and an edge keeps its undeclared endpoints
		g = new Parser().getGraphFromDot(R + "edges.dot");
		assertEquals(new java.util.HashSet<String>(Arrays.asList("struct2", "struct3")), g.vertexSet());
		assertTrue(g.containsEdge("struct2", "struct3"));
	}

	@Test
	public void prettyPrintShowsParsedInstances() throws Exception {
		InstanceOfClassSpliter spliter = new InstanceOfClassSpliter(R + "a.dot");
		// The instances are parsed first, so prettyPrint has something to show.
		spliter.getAVectorofClassInstances();
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes every printed line reach the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			spliter.prettyPrint();
		} finally {
			// Restoring in finally keeps later tests printing to the real console even when
			// prettyPrint throws.
			System.setOut(out);
		}
		assertTrue(buffer.toString().contains("Ins[id=2,Type=Book,Attributes=(Dune,412),Edges=([3,Author])]"));
		assertTrue(buffer.toString().contains("Ins[id=3,Type=Author,Attributes=(Herbert),Edges=()]"));
	}

	@Test
	public void edgeWeightsByKindAndAttributeVertices() throws Exception {
		// The three weights come back below as 5.0, 2.0 and 1.0 on the edges read from the file.
		ParseDot parser = new ParseDot(5, 2, 1);
		DefaultDirectedWeightedGraph<String, DefaultWeightedEdge> g = parser.getGraphFromDot(R + "a.dot");
		assertEquals(5.0, g.getEdgeWeight(g.getEdge("1", "2")), 0);
		assertEquals(2.0, g.getEdgeWeight(g.getEdge("2", "3")), 0);
		assertEquals(2.0, g.getEdgeWeight(g.getEdge("3", "2")), 0);
		assertEquals(2.0, g.getEdgeWeight(g.getEdge("4", "3")), 0);
		// Edges are directed: 4 to 3 exists but 3 to 4 does not.
		assertEquals(null, g.getEdge("3", "4"));
		assertEquals(1.0, g.getEdgeWeight(g.getEdge("1", "a2_1")), 0);
		assertEquals(Arrays.asList("1", "a1_1", "a2_1"), parser.getClassVariables().get("Library"));
		assertEquals(Arrays.asList("3", "a1_3"), parser.getClassVariables().get("Author"));
		// Node ids come first, then attribute vertices grouped by attribute index, so this check
		// depends on the vertex set keeping insertion order.
		assertEquals(Arrays.asList("1", "2", "3", "4", "a1_1", "a1_2", "a1_3", "a1_4", "a2_1", "a2_2", "a2_4"),
				new ArrayList<String>(g.vertexSet()));
		// the first attribute of node 12 and the eleventh of node 2 are two vertices
		assertEquals(14, new ParseDot().getGraphFromDot(R + "attr.dot").vertexSet().size());

		g = new ParseDot(5, 2, 1).getGraphFromScaffoldDot(R + "s2.dot");
		assertEquals(3.0, g.getEdgeWeight(g.getEdge("1", "2")), 0);
		assertEquals(5.0, g.getEdgeWeight(g.getEdge("3", "2")), 0);
	}

	@Test
	public void instanceCompareToAndCost() {
		InstanceofClass book2 = new InstanceofClass("Book", 2);
		book2.setAttributes(new ArrayList<String>(Arrays.asList("Dune", "412")));
		book2.getEdges().add(new Link(3, "Author"));
		InstanceofClass book4 = new InstanceofClass("Book", 4);
		book4.setAttributes(new ArrayList<String>(Arrays.asList("Emma", "412")));
		InstanceofClass author = new InstanceofClass("Author", 3);
		author.setAttributes(new ArrayList<String>(Arrays.asList("Herbert")));
		// other id, one other attribute, one link the other lacks
		assertEquals(3, book2.compareTo(book4));
		// only this instance's links count
		assertEquals(2, book4.compareTo(book2));
		// another type costs the whole instance
		assertEquals(4, book2.compareTo(author));
		// Counting this instance's own parts: book2 is id 1, two attributes 2 and one link 1,
		// giving 4; author is id 1 and one attribute 1, giving 2.
		assertEquals(2, author.compareTo(book2));
		// a repeated value is paired by its own position
		InstanceofClass twice = new InstanceofClass("Book", 4);
		twice.setAttributes(new ArrayList<String>(Arrays.asList("412", "412")));
		// Same id and no links: the first position differs and the second matches, so the cost is
		// 1.
		assertEquals(1, twice.compareTo(book4));
	}
}
