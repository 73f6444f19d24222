package distances;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import Utils.Edge;

public class DistancesTest {

	private static final String R = "src/test/resources/";

	/** The merge walk skips an edge of the second list whose source is smaller, then matches. */
	@Test
	public void simpleHammingMergeWalk() throws Exception {
		Hamming ham = new Hamming("one", "two") {
			{
				edges1 = new ArrayList<Edge>(Arrays.asList(new Edge(1, 2), new Edge(3, 4)));
				edges2 = new ArrayList<Edge>(Arrays.asList(new Edge(1, 2), new Edge(2, 5), new Edge(3, 4)));
			}
		};
		assertEquals(1, ham.computeSimpleDistance());
	}

	/** One B instance against three or four A instances: each substitution costs 2. */
	@Test
	public void levenshteinSizeCorrection() throws Exception {
		// gap -2, even: table 4 plus 2/4, over the costlier model's 6
		assertEquals(4.5 / 6, new Levenshtein(R + "lev1.dot", R + "lev3.dot").doComparison(), 1e-12);
		// gap 3, odd: table 5 less (3-1)/4, over 8
		assertEquals(4.5 / 8, new Levenshtein(R + "lev4.dot", R + "lev1.dot").doComparison(), 1e-12);
	}

	@Test
	public void centralityVectorsPaddedWithZeros() throws Exception {
		CentralityDistance cd = new CentralityDistance("one", "two");
		assertEquals(3.0, cd.euclidianDistance(new double[] {1, 2, 3}, new double[] {1, 2}), 1e-12);
		assertEquals(5.0, cd.manhattanDistance(new double[] {1}, new double[] {4, -2}), 1e-12);
	}
}
