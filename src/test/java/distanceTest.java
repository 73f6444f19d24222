import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The command-line uses, run through distance.main as a user starts them.
 */
public class distanceTest {

	private static final String R = "src/test/resources/";

	/** Runs main and returns what it printed on standard output and standard error. */
	private String run(String... args) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream capture = new PrintStream(buffer, true);
		System.setOut(capture);
		System.setErr(capture);
		try {
			distance.main(args);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString().replace("\r", "");
	}

	@Test
	public void noArgumentsPrintsUsage() throws Exception {
		String usage = run();
		assertTrue(usage.startsWith("To compute different distances between two models:\n"));
		assertTrue(usage.contains("java -jar gDistances.jar graph1.dot graph2.dot -s"));
		assertTrue(usage.contains("-m2: Compute Manhattan distance (ordered version)"));
	}

	@Test
	public void comparesTwoModelGraphs() throws Exception {
		assertEquals("hamming [" + R + "a.dot," + R + "b.dotHamming=2HammingOrder=2HammingCycle=1]\n"
				+ "CentralityDistance [" + R + "a.dot," + R + "b.dot, euclide=0.8558610968557097, manhattan=1.1912661900638088]\n"
				+ "Levenshtein=0.21428571428571427\n", run(R + "a.dot", R + "b.dot"));
		assertEquals("hamming [" + R + "a.dot," + R + "a.dotHamming=0HammingOrder=0HammingCycle=0]\n"
				+ "CentralityDistance [" + R + "a.dot," + R + "a.dot, euclide=0.0, manhattan=0.0]\n"
				+ "Levenshtein=0.0\n", run(R + "a.dot", R + "a.dot"));
		// matches past the shorter list's size and after a target mismatch, classes compared by name,
		// and no instance for the graph attribute line
		assertEquals("hamming [" + R + "d.dot," + R + "c.dotHamming=2HammingOrder=2HammingCycle=1]\n"
				+ "CentralityDistance [" + R + "d.dot," + R + "c.dot, euclide=0.9668980845039976, manhattan=1.4664728338689266]\n"
				+ "Levenshtein=0.42857142857142855\n", run(R + "d.dot", R + "c.dot"));
		assertTrue(run(R + "c.dot", R + "d.dot").contains("Hamming=2HammingOrder=2HammingCycle=1]"));
	}

	/** The reversed edge 3--2 against 2--3 matches in the cycles broken distance only. */
	@Test
	public void comparesTwoScaffoldGraphs() throws Exception {
		assertEquals("hamming [" + R + "s1.dot," + R + "s2.dotHamming=2HammingOrder=2HammingCycle=1]\n"
				+ "CentralityDistance [" + R + "s1.dot," + R + "s2.dot, euclide=0.6455095743115736, manhattan=1.13818218204024]\n",
				run(R + "s1.dot", R + "s2.dot", "-s"));
	}

	@Test
	public void argumentErrors() throws Exception {
		assertEquals("There are too few arguments !!\n", run(R + "a.dot"));
		assertEquals("Invalid file types !!\n", run("a.txt", R + "b.dot"));
		assertEquals("I do not know your third option\n", run(R + "a.dot", R + "b.dot", "-x"));
	}
}
